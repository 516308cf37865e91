/*
 * Holds the two filter choices for the eavesdrop list: experts and question types. Both entity
 * types return their name from toString, so they can go straight into views that render items with
 * toString. memberId and typeID carry the id behind each shown name.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 偷听列表的筛选项: 专家和问题类型
 */
public class AskLookersFilter extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private List<ExpertsEntity> experts;
        private List<QuestionTypeEntity> questionType;

        public List<ExpertsEntity> getExperts() {
            return experts;
        }

        public List<QuestionTypeEntity> getQuestionType() {
            return questionType;
        }
    }

    /**
     * toString is the name, which the filter pop-up shows.
     */
    public static class ExpertsEntity {

        /**
         * memberId identifies the expert; name is the only part shown.
         */
        private String memberId;
        private String name;

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns name as it is, null included.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * toString is the name, which the filter pop-up shows.
     */
    public static class QuestionTypeEntity {

        private String typeID;
        private String name;

        public String getTypeID() {
            return typeID;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
