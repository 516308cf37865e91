/*
 * Three int counters with plain accessors; fields start at 0 and setters accept any int, including
 * negative values, without checks.
 */
package com.lansator.sportsapp.model;

public class NewsCommentCount {

    private int comment;

    private int approve;

    private int negative;

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public int getNegative() {
        return negative;
    }

    public void setNegative(int negative) {
        this.negative = negative;
    }

}
