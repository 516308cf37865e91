/*
 * Describes one section of the page: a live flag, a name, an icon, a type and a list of entries,
 * each wrapping either a chat room or an activity from the sportsapp models. The getters hand back
 * the stored objects themselves, so callers share and can change the list.
 */
package com.lansator.bst.model.dkactvity;

import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * 大咖页的一个分区: 聊天室或活动
 */
public class ChatRoomAndActivityModel {

    private boolean live;
    private String name;
    private String icon;
    private String type;
    /**
     * May be null; getList does not swap in an empty list the way some other models do.
     */
    private List<ListBean> list;

    public boolean isLive() {
        return live;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Either chat or act is set.
     */
    public static class ListBean {

        /**
         * Check both fields for null before use, since nothing in this class keeps exactly one of
         * them set.
         */
        private HomePageBean.ChatRoomsBean chat;
        private DkActivity.ListBeanX.ListBean act;

        public HomePageBean.ChatRoomsBean getChat() {
            return chat;
        }

        public DkActivity.ListBeanX.ListBean getAct() {
            return act;
        }
    }
}
