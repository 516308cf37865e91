/*
 * Tags one list item with a view-type int and, depending on the constructor used, an
 * ExpertListData, a ConsultModel.QuestionsEntity or no payload.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.myquestion.ConsultModel;

public class ExpertPromotionModel {

    /**
     * Package-private, so classes in this package can write these directly; only typeView has a
     * public setter.
     */
    int typeView;
    ExpertListData mExpertListData;
    ConsultModel.QuestionsEntity questionsEntity;

    /**
     * Leaves questionsEntity null, so getQuestionsEntity returns null for items built here.
     */
    public ExpertPromotionModel(int typeView, ExpertListData mExpertListData) {
        this.typeView = typeView;
        this.mExpertListData = mExpertListData;
    }

    /**
     * Leaves mExpertListData null.
     */
    public ExpertPromotionModel(int typeView, ConsultModel.QuestionsEntity questionsEntity) {
        this.typeView = typeView;
        this.questionsEntity = questionsEntity;
    }

    public ConsultModel.QuestionsEntity getQuestionsEntity() {
        return questionsEntity;
    }

    public ExpertListData getmExpertListData() {
        return mExpertListData;
    }

    public int getTypeView() {
        return typeView;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }

    /**
     * Both payloads stay null.
     */
    public ExpertPromotionModel(int typeView) {
        this.typeView = typeView;
    }

}
