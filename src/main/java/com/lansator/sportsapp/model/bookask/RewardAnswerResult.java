package com.lansator.sportsapp.model.bookask;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 打赏回答的结果
 */
public class RewardAnswerResult extends ABaseModel {
}
