/*
 * Holds a response whose single Data object carries a header image, a follow entry's icon and
 * title, and a list of products. Callers read the nested beans through getters only. No field has
 * a setter, so the values come from whatever fills the private fields directly.
 */
package com.lansator.sportsapp.model.lottery;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 小额投资: 头图, 关注入口和产品
 */
public class SmallInvest extends ABaseModel {

    /**
     * Nothing in this class assigns it, so getData returns null until the field is filled
     * reflectively.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String adImg;
        private String followIcon;
        private String followTitle;
        /**
         * Has no initializer, so it stays null rather than empty unless filled; check it before
         * iterating.
         */
        private List<ProListBean> proList;

        public String getAdImg() {
            return adImg;
        }

        public String getFollowIcon() {
            return followIcon;
        }

        public String getFollowTitle() {
            return followTitle;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        /**
         * One product row. All six fields are strings, productId included, and none of them is
         * parsed or checked here.
         */
        public static class ProListBean {

            private String productId;
            private String productName;
            private String icon;
            private String summary;
            private String publisher;
            private String winInfo;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getIcon() {
                return icon;
            }

            public String getSummary() {
                return summary;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getWinInfo() {
                return winInfo;
            }
        }
    }
}
