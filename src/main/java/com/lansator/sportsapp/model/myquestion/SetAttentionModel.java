package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 关注/取消关注约问专家的结果
 */
public class SetAttentionModel extends ABaseModel {
}
