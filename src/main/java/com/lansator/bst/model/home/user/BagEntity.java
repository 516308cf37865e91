/*
 * Carries the wallet block of the profile page: an AmountEntity with a total and two page
 * addresses, a shop address, and a list of menu entries, each with a name, description, icon and
 * address. Every getter returns its field as stored, so amount and menu may be null and total
 * stays a string.
 */
package com.lansator.bst.model.home.user;

import java.util.ArrayList;

/**
 * 个人页的钱包: 金额和入口, 商城地址和两个菜单 (合伙人, 分享)
 */
public class BagEntity {

    private AmountEntity amount;
    private String shop_url;
    private ArrayList<MenuEntity> menu;

    public AmountEntity getAmount() {
        return amount;
    }

    public String getShop_url() {
        return shop_url;
    }

    /**
     * The field is declared as ArrayList rather than List, so whatever fills it must supply an
     * ArrayList.
     */
    public ArrayList<MenuEntity> getMenu() {
        return menu;
    }

    public static class AmountEntity {

        private String total;
        private String bagUrl;
        private String scoreUrl;

        public String getTotal() {
            return total;
        }

        public String getBagUrl() {
            return bagUrl;
        }

        public String getScoreUrl() {
            return scoreUrl;
        }
    }

    public static class MenuEntity {

        private String name;
        private String desc;
        private String icon;
        private String url;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
