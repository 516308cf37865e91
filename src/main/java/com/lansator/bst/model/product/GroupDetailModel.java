/*
 * Holds a group's detail: ids, titles, a buy URL, image, prices as strings, integer profit and
 * remind counts, remind, receive and buy flags, and a list of TjsBean. Each TjsBean groups TjBean
 * entries under a date and a status, and each TjBean carries match, result, type, price and
 * product fields. All state is mutable through setters, and list getters substitute a new empty
 * ArrayList for null.
 */
package com.lansator.bst.model.product;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailModel {

    /**
     * Field names are snake_case with no name annotations, so any name-based JSON binding uses
     * them verbatim; renaming a field changes its key.
     */
    private String buy_url;
    private String id;
    private String title;
    private String sub_title;
    /**
     * The profit and count fields are primitive ints, so a missing value reads as 0,
     * indistinguishable from a real zero.
     */
    private int last_profit;
    private int this_profit;
    private int remind_count;
    private boolean is_remind;
    /**
     * is_receive and is_buy are primitive booleans and default to false when unset.
     */
    private boolean is_receive;
    private boolean is_buy;
    /**
     * Prices are kept as strings, so callers must parse them before any arithmetic.
     */
    private String ori_price;
    private String cur_price;
    private String desc;
    private String img;
    private List<TjsBean> tjs;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    /**
     * Reads the same is_remind field as isIs_remind below, so the two always agree.
     */
    public boolean is_remind() {
        return is_remind;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getLast_profit() {
        return last_profit;
    }

    public void setLast_profit(int last_profit) {
        this.last_profit = last_profit;
    }

    public int getThis_profit() {
        return this_profit;
    }

    public void setThis_profit(int this_profit) {
        this.this_profit = this_profit;
    }

    public int getRemind_count() {
        return remind_count;
    }

    public void setRemind_count(int remind_count) {
        this.remind_count = remind_count;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOri_price() {
        return ori_price;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
    }

    public String getCur_price() {
        return cur_price;
    }

    public void setCur_price(String cur_price) {
        this.cur_price = cur_price;
    }

    public List<TjsBean> getTjs() {
        // A null tjs yields a fresh ArrayList on each call that is not stored, so items added to
        // it are lost; use setTjs to replace the list.
        return tjs == null ? new ArrayList<TjsBean>() : tjs;
    }

    public void setTjs(List<TjsBean> tjs) {
        this.tjs = tjs;
    }

    /**
     * One dated group of TjBean entries with an integer status that defaults to 0.
     */
    public static class TjsBean {

        private String date;
        private List<TjBean> tj;
        private int status;

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<TjBean> getTj() {
            // Same fallback as getTjs: a new empty list each call when tj is null, discarded after
            // use.
            return tj == null ? new ArrayList<TjBean>() : tj;
        }

        public void setTj(List<TjBean> tj) {
            this.tj = tj;
        }

        /**
         * One entry within a dated group: message and match ids, match and start times, the
         * pairing, result and result code, type, number, price and product id.
         */
        public static class TjBean {

            private String msg_id;
            private String match_id;
            private String match_time;
            private String against;
            private String result;
            /**
             * A string here, distinct from the list field of the same name in TjsBean.
             */
            private String tj;
            private String analysis;
            private String num;
            private String tj_type;

            /**
             * result_code and status default to 0 when absent, whereas the string fields default
             * to null.
             */
            private int result_code;
            private String product_id;
            private int status;
            /**
             * Like the outer prices, kept as a string and never parsed in this class.
             */
            private String price;

            public int getResult_code() {
                return result_code;
            }

            public void setResult_code(int result_code) {
                this.result_code = result_code;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            /**
             * Declared among the methods but still an ordinary instance field of TjBean with its
             * own getter and setter.
             */
            private String start_time;

            public String getAgainst() {
                return against;
            }

            public void setAgainst(String against) {
                this.against = against;
            }


            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getTj() {
                return tj;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }




            public String getMatch_time() {
                return match_time;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public void setMsg_id(String msg_id) {
                this.msg_id = msg_id;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getMatch_id() {
                return match_id;
            }

            public void setMatch_id(String match_id) {
                this.match_id = match_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTj_type() {
                return tj_type;
            }

            public void setTj_type(String tj_type) {
                this.tj_type = tj_type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
