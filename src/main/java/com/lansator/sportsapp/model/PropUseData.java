/*
 * Describes one user who sent props: id, type, name, head image, a total as text and an attention
 * flag.
 */
package com.lansator.sportsapp.model;

/**
 * 送道具的用户 (贡献榜的一行)
 */
public class PropUseData {

    private String expertId;
    private int expertType;
    private String nickName;
    private String headImg;
    /**
     * Text, so ordering rows by it needs parsing first.
     */
    private String totalVb;
    /**
     * The only field with a setter, so the row can be updated in place without reloading it.
     */
    private boolean attention;

    public String getExpertId() {
        return expertId;
    }

    public int getExpertType() {
        return expertType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getTotalVb() {
        return totalVb;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
