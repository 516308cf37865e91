/*
 * Holds one user's profile plus several counters, reached through getData() and then the DataBean
 * getters. Nothing in the class assigns the private fields, so they keep Java defaults (null, 0)
 * until something outside fills them, for example reflection-based deserialization, and callers
 * should expect null strings.
 */
package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 约问用户（专家）信息
 */
public class QuestionInfoModel extends ABaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allNewCount;
        private String id;
        private String name;
        private String headImage;
        /**
         * likedCount and qaIncome are kept as strings, unlike the int counts below, so they need
         * parsing before any arithmetic.
         */
        private String likedCount;
        private String qaIncome;
        private String description;
        private int answerCount;
        private int questionCount;

        public int getAllNewCount() {
            return allNewCount;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getLikedCount() {
            return likedCount;
        }

        public String getQaIncome() {
            return qaIncome;
        }

        public String getDescription() {
            return description;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
