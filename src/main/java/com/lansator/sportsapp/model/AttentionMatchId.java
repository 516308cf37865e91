package com.lansator.sportsapp.model;

/**
 * 已关注比赛的 id, comma separated in Data; kept per user in the preference store.
 */
public class AttentionMatchId extends BaseModel {
}
