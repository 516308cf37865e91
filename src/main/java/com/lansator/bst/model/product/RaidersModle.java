/*
 * Holds one entry read from JSON whose snake_case field names are themselves the JSON keys, since
 * no field carries @SerializedName. Only getters are offered, so every value comes from
 * deserialization.
 */
package com.lansator.bst.model.product;

public class RaidersModle {

    /**
     * buy_week : 动态购买次数
     * expert_id : 红人id
     * expert_name : 红人名
     * head : 红人头像
     * summary : 摘要
     * win_title : 红人命中
     * win_week : 近n场命中场数
     * new_count : 近n场
     * new_match : 当前最新一单的比赛，无，空
     * new_match_time : 当前最新一单的比赛时间
     * new_read : 是否已读 ，true/false
     * new_msg_id : 当前最新一单的最新一个消息id
     * new_match_id : 当前最新一单的最新一个比赛id
     */

    private String buy_week;
    private String expert_id;
    private String expert_name;
    private String head;
    private String summary;
    private String win_title;
    private String win_week;
    /**
     * win_week and new_count are numbers carried as strings; nothing in this class converts them.
     */
    private String new_count;
    private String new_match;
    private String new_match_time;
    private String new_content;
    private String new_price;
    /**
     * new_read is a primitive boolean, so a missing key leaves it false, the same as an explicit
     * false.
     */
    private boolean new_read;
    private String new_msg_id;
    private String new_match_id;

    /**
     * Getters keep the underscore field names, as in getBuy_week, because renaming a field for
     * style would also change the JSON key it is read from.
     */
    public String getBuy_week() {
        return buy_week;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getHead() {
        return head;
    }

    //00-1,00-0,09-0,98-0
    public String getSummary() {
        return summary;
    }

    public String getWin_title() {
        return win_title;
    }

    public String getWin_week() {
        return win_week;
    }

    public String getNew_count() {
        return new_count;
    }

    public String getNew_match() {
        return new_match;
    }

    public String getNew_match_time() {
        return new_match_time;
    }

    public String getNew_content() {
        return new_content;
    }

    public String getNew_price() {
        return new_price;
    }

    public boolean isNew_read() {
        return new_read;
    }

    public String getNew_msg_id() {
        return new_msg_id;
    }

    public String getNew_match_id() {
        return new_match_id;
    }
}
