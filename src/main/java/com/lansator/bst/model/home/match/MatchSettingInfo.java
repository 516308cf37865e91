package com.lansator.bst.model.home.match;

/**
 * Describe：比赛设置
 */

public class MatchSettingInfo {
    private String goalSound; //进球之声 状态 0:否  1:是
    private String goalShock; //进球之震 状态 值 0:否  1:是
    private String onlyAttention;  //只显示已关注比赛 状态 值 0:否  1:是
    private String language;   //简繁人名语言 zh-hans、zh-hant
    private String noDisturb;   // 免打扰 0:否  1:是

    /**
     * Each setting has a raw string getter and a boolean view. Only the exact string "1" counts as
     * on; null, "0" or any other value reads as off.
     */
    public String getNoDisturb() {
        return noDisturb;
    }

    public boolean isNodisturb() {
        return "1".equals(noDisturb);
    }

    public String getGoalSound() {
        return goalSound;
    }

    public boolean isGoalSound() {

        return "1".equals(goalSound);

    }

    public String getGoalShock() {
        return goalShock;
    }

    public boolean isGoalShock() {
        return "1".equals(goalShock);
    }

    public String getOnlyAttention() {
        return onlyAttention;
    }

    public boolean isOnlyAttention() {
        return "1".equals(onlyAttention);
    }

    public String getLanguage() {
        return language;
    }
}
