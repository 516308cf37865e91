/*
 * Holds one promotion entry made of string fields and a share flag. Two of its getters add a fixed
 * label in front of the stored value instead of returning it raw, while setters store values
 * unchanged.
 */
package com.lansator.bst.model.share;

public class ShareUserPromotionModel {

    private String head_url;
    private String msg_id;
    private String date;
    /**
     * A primitive, so it reads as false when never set.
     */
    private boolean share;

    private String product_id;
    private String product_name;
    private String match;
    private String match_time;
    private String tj;
    private String analysis;

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getMatch_time() {
        // Prepends a fixed label and a tab. A null match_time still concatenates as the text
        // "null", so this getter never returns null.
        return "开赛:\t" + match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getTj() {
        // Adds a label the same way, and the raw tj value has no getter of its own. For example,
        // tj "X" yields the label, a tab, then "X".
        return "推介:\t" + tj;
    }

    public void setTj(String tj) {
        this.tj = tj;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }
}
