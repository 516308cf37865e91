package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 数据精算购买结果（code/status/msg 见 ABaseModel）
 */
public class DataActuaryBuyResult extends ABaseModel {
}
