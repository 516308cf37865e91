/*
 * Holds one page of chat rooms plus a flag for whether another page follows; hasNext() is true
 * only for the exact text "1", and getList() never returns null.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.Collections;
import java.util.List;

public class DkLiveMore {

    /**
     * "hasNext": "1",
     * "list": []
     */

    private String hasNext;
    private List<HomePageBean.ChatRoomsBean> list;

    public boolean hasNext() {
        return "1".equals(hasNext);
    }

    public List<HomePageBean.ChatRoomsBean> getList() {
        return list == null ? Collections.<HomePageBean.ChatRoomsBean>emptyList() : list;
    }
}
