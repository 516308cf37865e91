/*
 * Holds the recommendation summary under Data: status and message texts, the user's ranking, a
 * new-tip count and three product lists for paused, received and recommended items. The only
 * mutable state is each RecommendBean's select flag, which a list can toggle while the user picks
 * products.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 推荐管家: 排名, 新推介, 已暂停 / 已领取 / 推荐的产品
 */
public class RecommendSteward extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * status picks which list the dialog shows; pauseIds are the paused products, comma separated.
     */
    public static class DataBean {

        private String status;
        private String url;
        private String msg;
        private String ranking;
        private String percent;
        /**
         * ranking, percent and newCount are strings, so a count like "5" must be parsed before
         * arithmetic.
         */
        private String newCount;
        /**
         * pauseIds and the pause list are filled independently and nothing here keeps them
         * consistent, so code using both should not assume they name the same products.
         */
        private String pauseIds;
        private List<RecommendBean> pause;
        private List<RecommendBean> receive;
        private List<RecommendBean> recommend;

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getMsg() {
            return msg;
        }

        public String getRanking() {
            return ranking;
        }

        public String getPercent() {
            return percent;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getPauseIds() {
            return pauseIds;
        }

        public List<RecommendBean> getPause() {
            return pause;
        }

        public List<RecommendBean> getReceive() {
            return receive;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class RecommendBean {

            private String productId;
            private String productName;
            private String img;
            /**
             * select starts false on every bean, and setSelect only changes this one bean, so
             * selecting a product does not clear the others.
             */
            private boolean select;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImg() {
                return img;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
