/*
 * One section of the expert-online screen: its name, icon and type, whether it is live or
 * followed, and the chat rooms listed under it. Name, icon, type and list can be replaced after
 * parsing, while live and focus are only read here.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * 大咖在线的一个分区 (直播 / 关注 / 其他) 及其聊天室
 */
public class DkOnline {

    private String name;
    private String icon;
    private String type;
    private boolean live;
    private boolean focus;
    /**
     * Rooms reuse the home page's chat-room model.
     */
    private List<HomePageBean.ChatRoomsBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isFocus() {
        return focus;
    }

    public List<HomePageBean.ChatRoomsBean> getList() {
        return list;
    }

    public void setList(List<HomePageBean.ChatRoomsBean> list) {
        this.list = list;
    }
}
