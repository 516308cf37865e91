/*
 * Wraps a list of AdvertiseItem as one item, keeping the caller's list itself rather than a copy.
 */
package com.lansator.bst.model.chattask;

import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * 聊天任务页顶部的广告
 */
public class ChatTaskADModel {

    private List<AdvertiseItem> adList;

    public ChatTaskADModel(List<AdvertiseItem> adList) {
        this.adList = adList;
    }

    public List<AdvertiseItem> getAdList() {
        return adList;
    }
}
