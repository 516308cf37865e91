/*
 * Holds one answer record for a guess question as plain mutable fields, linked to a question,
 * match and user by the string ids aid, matchid, uid and qid; GuessModel nests it under its answer
 * field.
 */
package com.lansator.bst.model.guess;

public class GuessAnswerModel {
    private String aid;
    private String matchid;
    private String uid;
    private String qid;
    private String my_answer;
    private String is_prize;
    /**
     * Typed Object, as is prize_gift, so any value shape set into it is kept as is; callers must
     * check the runtime type before casting it.
     */
    private Object prize_type;
    private Object prize_gift;
    private String is_lingqu;
    private String on_time;



    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    /**
     * Returns "" in place of null, as getIs_prize and getIs_lingqu also do, so callers can compare
     * or display the value without a null check; the other getters return the stored value
     * unchanged, null included.
     */
    public String getMy_answer() {
        if (my_answer==null){
            return "";
        }
        return my_answer;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public String getIs_prize() {
        if (is_prize==null){
            return "";
        }
        return is_prize;
    }

    public void setIs_prize(String is_prize) {
        this.is_prize = is_prize;
    }

    public Object getPrize_type() {
        return prize_type;
    }

    public void setPrize_type(Object prize_type) {
        this.prize_type = prize_type;
    }

    public Object getPrize_gift() {
        return prize_gift;
    }

    public void setPrize_gift(Object prize_gift) {
        this.prize_gift = prize_gift;
    }

    public String getIs_lingqu() {
        if (is_lingqu==null){
            return "";
        }
        return is_lingqu;
    }

    public void setIs_lingqu(String is_lingqu) {
        this.is_lingqu = is_lingqu;
    }

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }
}
