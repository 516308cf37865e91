package com.lansator.bst.model.user;

/**
 * 领取每日奖励的结果
 */
public class UserGetRewardDayResult {
}
