/*
 * Holds the keys shared by Intents and fragment arguments on the odds screens, the three play-type
 * codes sent as the playtype query value, and string flags.
 */
package com.lansator.sportsapp.biz.score;

/**
 * Package：com.lansator.sportsapp.biz.score
 * Description：比赛指数常量
 */
public class MatchOddsConstants {

    /**
     * Senders and readers must use the same constant, because each key serves both as an Intent
     * extra and as a fragment argument.
     */
    public static final String KEY_MATCH_ID = "params_match_id";
    public static final String KEY_LOTTERY = "params_lottery";
    public static final String KEY_COMPANY = "params_company";

    /**
     * 竞彩欧赔指数
     */
    public static final String LOTTERY_EP = "ep";
    /**
     * 竞彩亚盘指数
     */
    public static final String LOTTERY_AN = "an";
    /**
     * 竞彩大小球指数
     */
    public static final String LOTTERY_OU = "ou";

    public static final String FLAG_YES = "1";
    public static final String FLAG_NO = "0";
    public static final String INVALID_ID = "-1";
}
