/*
 * Wraps a list of PropData under Data in an ABaseModel response.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 道具列表
 */
public class PropModel extends ABaseModel {

    /**
     * Null if nothing set it.
     */
    private List<PropData> Data;

    public List<PropData> getData() {
        return Data;
    }
}
