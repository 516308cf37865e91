/*
 * Process-wide settings read as static fields: site selection, fixed request parameters, paging
 * sizes, timing values and third-party platform keys. Most fields are mutable statics, so a value
 * assigned at startup is what every later reader sees. getSiteDomain and getNodeId work out the
 * node from siteType and the two domain fields, not from node or nodeId.
 */
package com.lansator.sportsapp.core;

/**
 * 应用配置：站点与节点、请求公共参数、分页、第三方平台的 key（占位值，真实值由各平台分配）。
 */
public class AppConfig {

    /** 站点节点：好球站与大富翁站 */
    public static final String SPORTS_DOMAIN = "1";
    public static final String DFW_DOMAIN = "2";
    /**
     * Mutable copies of the constants above. getSiteDomain reads these copies, so reassigning them
     * changes the node while the constants stay the same.
     */
    public static String sportsDomain = SPORTS_DOMAIN;
    public static String dfwDomain = DFW_DOMAIN;
    /** 当前站点：1 为好球站，其它为大富翁站 */
    public static int siteType = 1;
    public static String node = SPORTS_DOMAIN;
    public static String nodeId = SPORTS_DOMAIN;

    /** 应用标识（请求参数 app） */
    public static String sportType = "1";
    public static int appType = 1;
    public static String appName = "sportsapp";
    /** 客户端类型（请求参数 client） */
    public static String pageSizeCode = "android";
    public static String platformName = "Android";
    public static String platformCode = "android";
    public static String source = "Android";
    public static int sourceCode = 1;
    public static final int SOURCE = 1;
    public static final String URL_SOURCE = "1";
    public static final int WAY = 1;
    /** 语言：0 简体，1 繁体 */
    public static String selectedId = "0";
    public static String language = "zh";

    /** 分页大小 */
    public static final int PAGE_SIZE = 20;
    /**
     * Mutable counterpart of PAGE_SIZE. Both start at 20 but are independent, so changing pageSize
     * leaves PAGE_SIZE unchanged.
     */
    public static int pageSize = 20;

    /** 默认赔率公司 */
    public static int requestCode = 1;
    /** 下单的配送方式 */
    public static int versionCode = 1;
    /** 首页打开方式（通知渠道） */
    public static int loginState = 0;

    /** 轮询间隔 */
    public static long timeoutMillis = 30000;
    /** 淡入淡出动画时长 */
    public static long fadeDurationMillis = 300;

    public static boolean isLoading;
    public static boolean isRefreshing;
    /** 视频播放位置（毫秒），切换横竖屏时恢复 */
    public static int retryCount;

    /** 微信 */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String wxAppId = WX_APP_ID;
    public static String wxAppSecret = "YOUR_WX_APP_SECRET";
    /** 新浪微博 */
    public static String partnerId = "YOUR_WEIBO_APP_KEY";
    public static String thirdPartyKey = "YOUR_WEIBO_APP_SECRET";
    /** QQ */
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String secretKey = "YOUR_QQ_APP_KEY";
    /** 一键登录 */
    public static String sessionToken = "YOUR_ONEKEY_APP_ID";
    public static String deviceToken = "YOUR_ONEKEY_APP_KEY";

    /**
     * 当前站点的节点 id
     */
    public static String getSiteDomain() {
        // Any siteType other than 1 selects dfwDomain. With the defaults, siteType 2 or 0 yields
        // "2".
        return siteType == 1 ? sportsDomain : dfwDomain;
    }

    /**
     * Returns the same value as getSiteDomain and never reads the nodeId field, so assigning
     * nodeId does not change this result.
     */
    public static String getNodeId() {
        return getSiteDomain();
    }
}
