/*
 * A response whose Data is a list of ExpertListData entries, returned directly by getData.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 专家推介列表; also posted on EventBus to ask the home page to reload its experts.
 */
public class ExpertFmModle extends ABaseModel {

    private List<ExpertListData> Data;

    public List<ExpertListData> getData() {
        return Data;
    }
}
