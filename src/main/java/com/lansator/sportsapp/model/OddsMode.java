package com.lansator.sportsapp.model;

/**
 * 全部赔率公司 (OddsApi.fetchOdds); no screen reads its content yet.
 */
public class OddsMode {
}
