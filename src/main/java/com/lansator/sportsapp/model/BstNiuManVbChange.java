package com.lansator.sportsapp.model;

/**
 * 活跃值兑换的结果
 */
public class BstNiuManVbChange extends ABaseModel {
}
