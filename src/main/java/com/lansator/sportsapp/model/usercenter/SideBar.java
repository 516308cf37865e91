/*
 * Models the side-drawer response. data holds a display flag plus links and labels for service,
 * wallet, recharge, lottery, red packets, partners and the message center, and an items list of
 * menu entries. Every value is read-only except an item's num, which is the single mutable field,
 * so a screen can change a badge in place without fetching again.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 侧边栏: 菜单块, 钱包 / 充值 / 彩票入口和各页面地址
 */
public class SideBar extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * A primitive, so it reads false rather than null when it was never set.
         */
        private boolean showAccount;
        private String onlineService;
        private String consumeUrl;
        private String payUrl;
        private String payTitle;
        private String payIcon;
        private String payDesc;
        private String payLotteryUrl;
        private String payLotteryTitle;
        private String payLotteryIcon;
        private String redBagsUrl;
        /**
         * Amounts and counts here are strings; parse them before comparing, and expect null or
         * empty when the server sent no value.
         */
        private String redBagsAmount;
        private String partnersUrl;
        private String messageCenterUrl;
        private String messageCount;
        /**
         * Null until set, with no empty list as a default, so check it before iterating.
         */
        private List<ItemsBean> items;

        public boolean isShowAccount() {
            return showAccount;
        }

        public String getOnlineService() {
            return onlineService;
        }

        public String getConsumeUrl() {
            return consumeUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPayTitle() {
            return payTitle;
        }

        public String getPayIcon() {
            return payIcon;
        }

        public String getPayDesc() {
            return payDesc;
        }

        public String getPayLotteryUrl() {
            return payLotteryUrl;
        }

        public String getPayLotteryTitle() {
            return payLotteryTitle;
        }

        public String getPayLotteryIcon() {
            return payLotteryIcon;
        }

        public String getRedBagsUrl() {
            return redBagsUrl;
        }

        public String getRedBagsAmount() {
            return redBagsAmount;
        }

        public String getPartnersUrl() {
            return partnersUrl;
        }

        public String getMessageCenterUrl() {
            return messageCenterUrl;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * id "1" is the message entry, whose num the screen keeps up to date.
         */
        public static class ItemsBean {

            private String id;
            private String name;
            private String summary;
            private String icon;
            private String url;
            private String num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public String getNum() {
                return num;
            }

            /**
             * The only setter in this model. It replaces the string in place, so any adapter
             * holding the same ItemsBean shows the new count the next time it binds that row.
             */
            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
