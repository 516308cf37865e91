/*
 * Wraps a single question's detail, reusing AskLookerList.QuestionsEntity as its Data.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 问题详情
 */
public class AskDetailInfo extends ABaseModel {

    private AskLookerList.QuestionsEntity Data;

    public AskLookerList.QuestionsEntity getData() {
        return Data;
    }
}
