/*
 * Holds the raiders groups; getList returns the field unchanged, so it may be null.
 */
package com.lansator.bst.model.raiders;

import java.util.List;

/**
 * 会员攻略列表
 */
public class RaidersModel {

    private List<RaidersListBean> list;

    public List<RaidersListBean> getList() {
        return list;
    }
}
