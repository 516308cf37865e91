package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 打赏的结果
 */
public class TipsResultModel extends ABaseModel {
}
