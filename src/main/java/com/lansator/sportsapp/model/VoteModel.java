package com.lansator.sportsapp.model;

/**
 * 投票的结果
 */
public class VoteModel extends ABaseModel {
}
