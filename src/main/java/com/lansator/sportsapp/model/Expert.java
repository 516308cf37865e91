/*
 * Serves only as a container for ExpertListTopModel, a response whose Data holds a lottery url, a
 * list of match types and a list of product groups.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 名家推介的顶栏 (竞彩分类和推荐组)
 */
public class Expert {

    /**
     * Static nested, so it is created without an Expert instance.
     */
    public static class ExpertListTopModel extends ABaseModel {

        private DataBean Data;

        public DataBean getData() {
            return Data;
        }

        public static class DataBean {

            /**
             * lotteryUrl is a plain string, returned as stored.
             */
            private String lotteryUrl;
            private List<MatchListBean> matchList;
            private List<GroupListBean> groupList;

            public String getLotteryUrl() {
                return lotteryUrl;
            }

            public List<MatchListBean> getMatchList() {
                return matchList;
            }

            public List<GroupListBean> getGroupList() {
                return groupList;
            }

            public static class MatchListBean {

                /**
                 * An int type paired with a display name.
                 */
                private int type;
                private String name;

                public int getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }
            }

            public static class GroupListBean {

                /**
                 * Each group has an int product id, a name, an image, an int newCount and a gold
                 * flag read through isIsGold.
                 */
                private int productId;
                private String productName;
                private String img;
                private int newCount;
                private boolean isGold;

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getImg() {
                    return img;
                }

                public int getNewCount() {
                    return newCount;
                }

                public boolean isIsGold() {
                    return isGold;
                }
            }
        }
    }
}
