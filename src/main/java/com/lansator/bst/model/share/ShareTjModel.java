/*
 * Tip-sharing response. It extends ABaseModel and nests its payload in Data, which has four parts:
 * the user's own tips, a friend block with that friend's tips, more-tips entries, and a gold block
 * with a day and its products. Every list getter falls back to an immutable empty list, but the
 * two object getters do not.
 */
package com.lansator.bst.model.share;

import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.Collections;
import java.util.List;

/**
 * 推介共享: 我的, 好友的, 更多和金牌推介
 */
public class ShareTjModel extends ABaseModel {

    /**
     * May be null, so callers check it before calling any DataBean getter.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<ShareUserPromotionModel> my_tj;
        /**
         * Unlike the lists, this may be null, so callers check it before reading the friend's
         * tips.
         */
        private FriendTjBean friend_tj;
        private List<MoreTJModel> more;
        /**
         * May be null as well; its products list is null-safe only once the block itself exists.
         */
        private GoldsBean golds;

        public List<ShareUserPromotionModel> getMy_tj() {
            return my_tj == null ? Collections.<ShareUserPromotionModel>emptyList() : my_tj;
        }

        public FriendTjBean getFriend_tj() {
            return friend_tj;
        }

        public List<MoreTJModel> getMore() {
            return more == null ? Collections.<MoreTJModel>emptyList() : more;
        }

        public GoldsBean getGolds() {
            return golds;
        }

        /**
         * is_relate is whether the user has a friend who shares.
         */
        public static class FriendTjBean {

            private String inviter_id;
            private String nickname;
            private String icon;
            /**
             * A primitive, so it reads false when absent even if tjs holds entries.
             */
            private boolean is_relate;
            private List<ShareUserPromotionModel> tjs;

            public String getInviter_id() {
                return inviter_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isIs_relate() {
                return is_relate;
            }

            public List<ShareUserPromotionModel> getTjs() {
                return tjs == null ? Collections.<ShareUserPromotionModel>emptyList() : tjs;
            }
        }

        public static class GoldsBean {

            private String day;
            /**
             * Returned through a null-safe getter as an immutable empty list when unset.
             */
            private List<ProductListItem> products;

            public String getDay() {
                return day;
            }

            public List<ProductListItem> getProducts() {
                return products == null ? Collections.<ProductListItem>emptyList() : products;
            }
        }
    }
}
