/*
 * Describes one entry on the user's page (id, title, icon, count, url and a login flag) and
 * defines int codes for the known column kinds. hasNew turns count into a flag. equals and
 * hashCode compare entries by content, so equal entries can be found in lists or used as map keys.
 */
package com.lansator.bst.model.home.user;

import com.lansator.sportsapp.util.NumberUtil;

/**
 * 我的栏目
 */

public class UserColumn {

    /**
     * 商品服务
     */
    public static final int COLUMN_PRODUCT = 1;

    /**
     * 店铺
     */
    public static final int COLUMN_STORE = 13;
    /**
     * 盘
     */
    public static final int COLUMN_DK = 2;
    /**
     * 篮球
     */
    public static final int COLUMN_BK = 3;
    /**
     * 欧赔
     */
    public static final int COLUMN_ACTUARY = 4;

    /**
     * 盘路走势
     */
    public static final int COLUMN_ODDS_TREND = 14;

    public static final int COLUMN_QUICK_WIN = 40;

    /**
     * 充值
     */
    public static final int COLUMN_RECHARGE = 5;

    public static final int COLUMN_RECHARGE_RECORD = 41;

    /**
     * 消息
     */
    public static final int COLUMN_MESSAGE = 6;

    /**
     * 客服
     */
    public static final int COLUMN_CUSTOM_SERVICE = 7;


    public static final int COLUMN_ATTENTION = 8;

    /**
     * 购买记录
     */
    public static final int COLUMN_PURCHASE_HISTORY = 9;

    /**
     * 合作宝典
     */
    public static final int COLUMN_PARTNER = 10;

    /**
     * 浏览记录
     */
    public static final int COLUMN_BROWSER_HISTORY = 11;

    /**
     * 球队排名
     */
    public static final int COLUMN_TEAM_RANK = 12;
    /**
     * 经典赛事
     */
    public static final int COLUMN_MANAGE_CLUB = 38;

    public static final int COLUMN_TJ_AI = 37;

    public static final int COLUMN_GOLDEN_TOP = 51;

    /**
     * 完赞奖励
     */
    public static final int COLUMN_USER_REWARD = 42;

    /**
     * 免费商品
     */
    public static final int COLUMN_FREE_PRODUCT = 15;

    /**
     * 亚赔变化/欧赔变化
     */
    public static final int COLUMN_NEWS = 16;
    /**
     * 福利活动
     */
    public static final int COLUMN_WELFARE_ACTIVITY = 47;

    /**
     * id is a String while the COLUMN_ codes are ints, so matching an entry to a code requires
     * converting one side.
     */
    private String id;
    private String title;
    private String icon;
    private String count;
    private String url;
    /**
     * Exposed through needLogin(). It takes no part in equals or hashCode.
     */
    private boolean login;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }


    public String getUrl() {
        return url;
    }

    public String getCount() {
        return count;
    }

    public boolean needLogin() {
        return login;
    }

    /**
     * True only when NumberUtil.parseInt(count) is above zero. For example, "3" gives true and "0"
     * gives false.
     */
    public boolean hasNew() {

        return NumberUtil.parseInt(count) > 0;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserColumn column = (UserColumn) o;

        // id, title and icon are compared with equals directly, while url and count count as equal
        // when both are null. login is ignored, so two entries that differ only in login are
        // equal.
        if (!id.equals(column.id)) return false;
        if (!title.equals(column.title)) return false;
        if (!icon.equals(column.icon)) return false;
        if (url != null ? !url.equals(column.url) : column.url != null) return false;
        return count != null ? count.equals(column.count) : column.count == null;

    }

    @Override
    public int hashCode() {
        // Uses the same five fields in the same order as equals, with the usual 31 multiplier, so
        // equal entries get equal hashes. A null url or count contributes 0.
        int result = id.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + icon.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        return result;
    }
}
