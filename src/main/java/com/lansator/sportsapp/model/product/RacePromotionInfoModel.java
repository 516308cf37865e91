package com.lansator.sportsapp.model.product;

/**
 * 赛事推介详情的一项
 */
public class RacePromotionInfoModel {
}
