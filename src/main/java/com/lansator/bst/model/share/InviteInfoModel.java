/*
 * Wraps a response with an int status code and error message around one DataBean. The DataBean
 * holds two strings, a ShareModel and three lists. Each list getter returns an empty list instead
 * of null when its list was never set. HotsBean entries keep every value as a string, and only
 * their profit score getter substitutes a default. Values come in only through the setters; no
 * method combines fields.
 */
package com.lansator.bst.model.share;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteInfoModel {

    /**
     * Int status for the whole response, separate from the string code field that DataBean carries
     * at the next level down.
     */
    private int code;
    private String errMsg;
    /**
     * The capitalised name is used as it stands. getData returns it directly, so it is null until
     * setData is called.
     */
    private DataBean Data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Payload of the response. Its scalar getters return stored values as is, while its list
     * getters guard against null.
     */
    public static class DataBean {

        private String code;
        private String rule;
        private ShareModel share;
        private List<ShareUserPromotionModel> my_tj;
        private List<HotsBean> hots;
        private List<MoreTJModel> more;

        public ShareModel getShare() {
            return share;
        }

        public void setShare(ShareModel share) {
            this.share = share;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public List<ShareUserPromotionModel> getMy_tj() {
            // When my_tj is unset, a new ArrayList is built on each call, so items added to that
            // result are not kept; setMy_tj must store a list first. Once a list is set, that same
            // instance is returned and changes go into it.
            return my_tj == null ? new ArrayList<>() : my_tj;
        }

        public void setMy_tj(List<ShareUserPromotionModel> my_tj) {
            this.my_tj = my_tj;
        }

        public List<HotsBean> getHots() {
            // Same null rule as getMy_tj: an unset hots gives a fresh, unattached empty list on
            // each call.
            return hots == null ? new ArrayList<>() : hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        public List<MoreTJModel> getMore() {
            // Same fallback for more. The explicit type argument changes nothing about the result.
            return more == null ? new ArrayList<MoreTJModel>() : more;
        }

        public void setMore(List<MoreTJModel> more) {
            this.more = more;
        }

        /**
         * One entry of the hots list. All values are strings, so ranks and totals are not parsed
         * here.
         */
        public static class HotsBean {

            private String product_id;
            private String product_name;
            private String product_desc;

            private String head_url;
            private String product_rank;
            private String product_typename;

            private String week_total;
            private String profit_score;
            private String win_week_title;

            public String getProduct_desc() {
                return product_desc;
            }

            public void setProduct_desc(String product_desc) {
                this.product_desc = product_desc;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_rank() {
                return product_rank;
            }

            public void setProduct_rank(String product_rank) {
                this.product_rank = product_rank;
            }

            public String getProduct_typename() {
                return product_typename;
            }

            public void setProduct_typename(String product_typename) {
                this.product_typename = product_typename;
            }

            public String getWeek_total() {
                return week_total;
            }

            public void setWeek_total(String week_total) {
                this.week_total = week_total;
            }

            public String getProfit_score() {
                // TextUtils.isEmpty treats both null and "" as empty, so either one reads as "0".
                // For example, "" returns "0" and "12" returns "12". A value of only spaces is not
                // empty and comes back unchanged.
                return TextUtils.isEmpty(profit_score) ? "0" : profit_score;
            }

            public void setProfit_score(String profit_score) {
                this.profit_score = profit_score;
            }

            public String getWin_week_title() {
                return win_week_title;
            }

            public void setWin_week_title(String win_week_title) {
                this.win_week_title = win_week_title;
            }
        }

    }
}
