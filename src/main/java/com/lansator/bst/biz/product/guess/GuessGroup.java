/*
 * Plain data holder for a group of guesses. Each GuessItem carries a question's title, type,
 * status, end time, closed flag, participant count, order, remark and its answer options. Both
 * list getters return a new empty ArrayList when the field is null, so readers such as
 * MatchGuessAdapter can call size() or get() without a null check.
 */
package com.lansator.bst.biz.product.guess;

import com.lansator.bst.model.ballking.GuessAnswer;

import java.util.ArrayList;
import java.util.List;

public class GuessGroup {

    private List<GuessItem> items;

    public List<GuessItem> getItems() {
        // The empty list is a fresh one that is not stored in the field, so items added to it are
        // lost; use setItems to attach a list.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<GuessItem> items) {
        this.items = items;
    }

    public static class GuessItem {

        private long timestamp;


        private int type;

        private String title;

        private int status;
        /**
         * MatchGuessAdapter parses this with the pattern yyyy/MM/dd HH:mm:ss to work out the
         * countdown.
         */
        private String endTime;
        /**
         * When true, MatchGuessAdapter draws the guess as closed and shows the win badge if a
         * selected answer is also the true one.
         */
        private boolean over;
        private int joinCount;
        private int order;
        private String remark;


     private List<GuessAnswer> answers;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isOver() {
            return over;
        }

        public void setOver(boolean over) {
            this.over = over;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<GuessAnswer> getAnswers() {

            // Same null fallback as getItems; MatchGuessAdapter binds an item fully only when this
            // list has exactly two entries.
            return answers == null?new ArrayList<>():answers;
        }

        public void setAnswers(List<GuessAnswer> answers) {
            this.answers = answers;
        }
    }
}
