/*
 * One page of the expert-online history rooms. hasNext tells the caller whether another page can
 * be requested after this one.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * 大咖在线的历史聊天室 (分页)
 */
public class DkOnlineHistoryMore {

    private boolean hasNext;
    private List<HomePageBean.ChatRoomsBean> list;

    public boolean hasNext() {
        return hasNext;
    }

    public List<HomePageBean.ChatRoomsBean> getList() {
        return list;
    }
}
