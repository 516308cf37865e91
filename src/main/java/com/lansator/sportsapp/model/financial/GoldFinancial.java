/*
 * Holds the gold-financial response: a personal record, a not-bought record, and the current and
 * past scheme lists, each scheme carrying its own matches. Callers read everything through
 * getters. The only values a caller can change are buy on RetaliationBean and itemPosition on
 * MatchBean, which are set after loading so one record or match type can be drawn in more than one
 * way. Title, Lottery and Space are list item types that get their values only through their own
 * constructors.
 */
package com.lansator.sportsapp.model.financial;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 黄金理财: 成绩单, 最新和往期方案
 */
public class GoldFinancial extends ABaseModel {

    /**
     * There is no setter and no constructor, so only reflection can fill this field. A mapper that
     * matches on field names would look for the key Data with a capital D, so renaming the field
     * changes the key it expects. It stays null until filled.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * 列表的分组标题
     */
    public static class Title {

        /**
         * Fixed at construction and has no setter, so a different heading needs a new instance.
         */
        private String message;

        public Title(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 方案下的购彩入口
     */
    public static class Lottery {

        /**
         * Set only by the constructor; pointing to another URL needs a new instance.
         */
        private String lotteryUrl;

        public Lottery(String lotteryUrl) {
            this.lotteryUrl = lotteryUrl;
        }

        public String getLotteryUrl() {
            return lotteryUrl;
        }
    }

    /**
     * Carries no data, so only its type tells it apart from the other items in a mixed list.
     */
    public static class Space {
    }

    public static class DataBean {

        /**
         * Both records share one type. None of the four fields has a setter, and any of them is
         * null when the response leaves it out.
         */
        private RetaliationBean personalTranscripts;
        private RetaliationBean noBuyRetaliation;
        /**
         * newScheme and hisSchemes share SchemesBean, so one row layout can serve both lists.
         */
        private List<SchemesBean> newScheme;
        private List<SchemesBean> hisSchemes;

        public RetaliationBean getPersonalTranscripts() {
            return personalTranscripts;
        }

        public RetaliationBean getNoBuyRetaliation() {
            return noBuyRetaliation;
        }

        public List<SchemesBean> getNewScheme() {
            return newScheme;
        }

        public List<SchemesBean> getHisSchemes() {
            return hisSchemes;
        }

        /**
         * buy is set by the screen: true for the user's own record, false for the not-bought teaser.
         */
        public static class RetaliationBean {

            /**
             * Amounts and counts arrive as text. Showing them needs no conversion, but any
             * arithmetic needs parsing and a null check first.
             */
            private String receiveScheme;
            private String curRetaliation;
            private String totalRetaliation;
            private String times;
            /**
             * Stays false until setBuy is called.
             */
            private boolean buy;

            public String getReceiveScheme() {
                return receiveScheme;
            }

            public String getCurRetaliation() {
                return curRetaliation;
            }

            public String getTotalRetaliation() {
                return totalRetaliation;
            }

            public String getTimes() {
                return times;
            }

            public boolean isBuy() {
                return buy;
            }

            public void setBuy(boolean buy) {
                this.buy = buy;
            }
        }

        /**
         * resultStatus is the scheme's result code, sent as text.
         */
        public static class SchemesBean {

            /**
             * Compare it with equals, not ==. A missing code leaves it null.
             */
            private String resultStatus;
            /**
             * The scheme's own link, held apart from the Lottery item type above.
             */
            private String lotteryUrl;
            /**
             * May be null, so check it before iterating.
             */
            private List<MatchBean> match;

            public String getResultStatus() {
                return resultStatus;
            }

            public String getLotteryUrl() {
                return lotteryUrl;
            }

            public List<MatchBean> getMatch() {
                return match;
            }

            /**
             * itemPosition is set by the screen: 1 for a middle row of a scheme, 2 for its last row.
             */
            public static class MatchBean {

                private String league;
                private String matchTime;
                private String hTeam;
                private String aTeam;
                /**
                 * Odds and score are kept as received. A null or blank value must be handled
                 * before parsing it as a number.
                 */
                private String winOdd;
                private String drawOdd;
                private String loseOdd;
                private String score;
                private String desc;
                /**
                 * Stays 0 until setItemPosition runs. That is neither of the values the screen
                 * assigns, so an unset row can be told apart.
                 */
                private int itemPosition;

                public String getLeague() {
                    return league;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                /**
                 * The accessor names keep the field's lowercase first letter, so callers use
                 * gethTeam and getaTeam.
                 */
                public String gethTeam() {
                    return hTeam;
                }

                public String getaTeam() {
                    return aTeam;
                }

                public String getWinOdd() {
                    return winOdd;
                }

                public String getDrawOdd() {
                    return drawOdd;
                }

                public String getLoseOdd() {
                    return loseOdd;
                }

                public String getScore() {
                    return score;
                }

                public String getDesc() {
                    return desc;
                }

                public int getItemPosition() {
                    return itemPosition;
                }

                public void setItemPosition(int itemPosition) {
                    this.itemPosition = itemPosition;
                }
            }
        }
    }
}
