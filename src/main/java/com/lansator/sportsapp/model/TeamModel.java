package com.lansator.sportsapp.model;

/**
 * 关注球队的结果
 */
public class TeamModel extends ABaseModel {
}
