package com.lansator.sportsapp.model.bookask;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 分享问题的结果
 */
public class QuestionShareResult extends ABaseModel {
}
