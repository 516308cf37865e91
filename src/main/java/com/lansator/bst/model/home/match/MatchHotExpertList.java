/*
 * Wraps a list of expert entries; getList returns it as stored, which may be null.
 */
package com.lansator.bst.model.home.match;

import java.util.List;

/**
 * 比赛的热门解说
 */
public class MatchHotExpertList {

    private List<MatchExpertEntity> list;

    public List<MatchExpertEntity> getList() {
        return list;
    }
}
