/*
 * Models the header block of a strategy view: one tip with icon, description and url, a plain more
 * string, and two ranking lists whose items share the TopBean shape. @SerializedName maps the
 * snake_case keys listed in the Javadoc onto camelCase fields. Both list getters replace null with
 * an immutable empty list, so rendering loops can run without null checks but must not modify the
 * result.
 */
package com.lansator.bst.model.worldCup;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class WorldCupStrategyHeader {
    /**
     * tip : {"icon":"","desc":"","url":""}
     * more :
     * win_top : [{"product_id":"","product_name":"","head_url":"","win_week_title":"","win_week":"","consume_week":""}]
     * consume_top : [{"product_id":"","product_name":"","head_url":"","win_week_title":"","win_week":"","consume_week":""}]
     */

    private TipEntity tip;
    /**
     * more is a bare string, not an object, and its getter returns null when the key is absent.
     */
    private String more;
    @SerializedName("win_top")
    private List<TopBean> winTop;
    /**
     * consume_top reuses TopBean, so each of its entries also has win_week fields and each win_top
     * entry has consume_week; which ones are filled depends on the input.
     */
    @SerializedName("consume_top")
    private List<TopBean> consumeTop;

    public TipEntity getTip() {
        return tip;
    }

    public String getMore() {
        return more;
    }

    public List<TopBean> getWinTop() {
        return winTop == null ? Collections.<TopBean>emptyList() : winTop;
    }

    public List<TopBean> getConsumeTop() {
        return consumeTop == null ? Collections.<TopBean>emptyList() : consumeTop;
    }

    /**
     * Getters only; when tip is absent, getTip returns null, so check it before reading these
     * fields.
     */
    public static class TipEntity {
        /**
         * icon :
         * desc :
         * url :
         */

        private String icon;
        private String desc;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * TopBean alone has setters, so ranking entries stay mutable after loading, and because the
     * getters hand out the stored lists, a change made through a setter shows wherever that entry
     * is read.
     */
    public static class TopBean {
        /**
         * product_id :
         * product_name :
         * head_url :
         * win_week_title :
         * win_week :
         * consume_week :
         */

        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("head_url")
        private String headUrl;
        @SerializedName("win_week_title")
        private String winWeekTitle;
        @SerializedName("win_week")
        private String winWeek;
        @SerializedName("consume_week")
        private String consumeWeek;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getWinWeekTitle() {
            return winWeekTitle;
        }

        public void setWinWeekTitle(String winWeekTitle) {
            this.winWeekTitle = winWeekTitle;
        }

        public String getWinWeek() {
            return winWeek;
        }

        public void setWinWeek(String winWeek) {
            this.winWeek = winWeek;
        }

        public String getConsumeWeek() {
            return consumeWeek;
        }

        public void setConsumeWeek(String consumeWeek) {
            this.consumeWeek = consumeWeek;
        }
    }
}
