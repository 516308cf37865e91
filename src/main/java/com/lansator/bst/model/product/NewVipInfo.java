/*
 * Holds a VIP status answer: a payment link and text, a VIP flag, an amount breakdown and a
 * product list. getAmount and getProduct replace nulls with a new empty object or list that is not
 * stored back.
 */
package com.lansator.bst.model.product;

import java.util.ArrayList;

/*
是否是vip 和cp Id列表
 */
public class NewVipInfo {

    /**
     * These fields are package-private with no setters and are read from JSON keys of the same
     * names.
     */
    String pay_url;
    String pay_desc;
    boolean is_vip;
    private AmountEntiy amount;
    private ArrayList<ProductListItem> product;

    public String getPay_url() {
        return pay_url;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public AmountEntiy getAmount() {
        return null == amount ? new AmountEntiy() : amount;
    }

    public ArrayList<ProductListItem> getProduct() {
        return null == product ? new ArrayList<>() : product;
    }

    /**
     * Amount breakdown into total, commission and rebate, all Strings that are null when absent.
     */
    public static class AmountEntiy {

        private String total;
        private String commission;
        private String rebate;

        public String getTotal() {
            return total;
        }

        public String getCommission() {
            return commission;
        }

        public String getRebate() {
            return rebate;
        }
    }
}
