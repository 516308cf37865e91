package com.lansator.sportsapp.model;

/**
 * 积分兑换的结果
 */
public class IntegralModel extends ABaseModel {
}
