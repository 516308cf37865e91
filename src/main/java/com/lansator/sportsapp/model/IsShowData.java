/*
 * Holds display switches and settings: one boolean per feature, a default channel number, a
 * persons count and strings for a tickets link, a picture box and a theme. Unlike most models here
 * it does not extend ABaseModel, so it is the payload itself rather than a whole response. Every
 * field has only a getter.
 */
package com.lansator.sportsapp.model;

/**
 * 服务端下发的开关与展示配置：底部各栏目是否显示、默认栏目、头像框与主题等。
 */
public class IsShowData {
    /**
     * An int channel number, 0 when nothing set it.
     */
    private int defaultChannel;
    private String lotteryTicketsUrl;
    private int persons;
    /**
     * pictureBox and theme are plain strings; this class neither checks nor parses them.
     */
    private String pictureBox;
    private String theme;
    private boolean bargin;
    /**
     * These show flags start as false, so an unset flag reads as not shown.
     */
    private boolean showChat;
    private boolean showDiscover;
    private boolean showDkGroup;
    private boolean showExpert;
    private boolean showFlashLogin;
    private boolean showGroupchat;
    private boolean showJoint;
    private boolean showKing;
    private boolean showMine;
    private boolean showWorldCup;
    /**
     * showActivity has its getter last; the getters follow field order throughout.
     */
    private boolean showActivity;

    public int getDefaultChannel() {
        return defaultChannel;
    }

    public String getLotteryTicketsUrl() {
        return lotteryTicketsUrl;
    }

    public int getPersons() {
        return persons;
    }

    public String getPictureBox() {
        return pictureBox;
    }

    public String getTheme() {
        return theme;
    }

    public boolean isBargin() {
        return bargin;
    }

    public boolean isShowChat() {
        return showChat;
    }

    public boolean isShowDiscover() {
        return showDiscover;
    }

    public boolean isShowDkGroup() {
        return showDkGroup;
    }

    public boolean isShowExpert() {
        return showExpert;
    }

    public boolean isShowFlashLogin() {
        return showFlashLogin;
    }

    public boolean isShowGroupchat() {
        return showGroupchat;
    }

    public boolean isShowJoint() {
        return showJoint;
    }

    public boolean isShowKing() {
        return showKing;
    }

    public boolean isShowMine() {
        return showMine;
    }

    public boolean isShowWorldCup() {
        return showWorldCup;
    }

    public boolean isShowActivity() {
        return showActivity;
    }
}
