/*
 * Describes one guess question with two choices, its timing values, its result state and the
 * user's own answer as a nested GuessAnswerModel. It is a plain mutable bean: values arrive
 * through the setters. Several string getters replace null with "" so view code can use them
 * directly, while the remaining getters, including the numeric ones, pass the stored value through
 * unchanged.
 */
package com.lansator.bst.model.guess;

import android.text.TextUtils;

public class GuessModel {
    private String liveid;
    private String matchid;
    /**
     * Held as a long here, while GuessAnswerModel keeps its own on_time as a String, so copying a
     * value between the two needs a conversion.
     */
    private long on_time;
    private String qid;
    private String question;
    private String answer1;
    private String answer2;
    private String answer_right;
    private String answer_time;

    private String is_over;
    private int answer_count;

    /**
     * Stays null until setAnswer is called; unlike several string fields there is no fallback in
     * getAnswer, so callers must check it before reading the nested answer.
     */
    private GuessAnswerModel answer;
    private long timeMillis;

    private String answer1_rate;
    private String answer2_rate;

    public String getAnswer1_rate() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so the only case the
        // fallback changes is null, which becomes ""; getAnswer2_rate works the same way.
        return TextUtils.isEmpty(answer1_rate) ? "" : answer1_rate;
    }

    public void setAnswer1_rate(String answer1_rate) {
        this.answer1_rate = answer1_rate;
    }

    public String getAnswer2_rate() {
        return TextUtils.isEmpty(answer2_rate) ? "" : answer2_rate;
    }

    public void setAnswer2_rate(String answer2_rate) {
        this.answer2_rate = answer2_rate;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public String getIs_over() {
        return is_over;
    }

    public void setIs_over(String is_over) {
        this.is_over = is_over;
    }

    public GuessAnswerModel getAnswer() {
        return answer;
    }

    public void setAnswer(GuessAnswerModel answer) {
        this.answer = answer;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer1() {
        if (answer1 == null){
            return "";
        }
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        if (answer2==null){
            return "";
        }

        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer_right() {
        if (answer_right==null){
            return "";
        }
        return answer_right;
    }

    public void setAnswer_right(String answer_right) {
        this.answer_right = answer_right;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public long getOn_time() {
        return on_time;
    }

    public void setOn_time(long on_time) {
        this.on_time = on_time;
    }

    /**
     * Like timeMillis, this long defaults to 0 until its setter runs, so a 0 cannot be told apart
     * from a value that was never set.
     */
    private long answerTime;

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }
}
