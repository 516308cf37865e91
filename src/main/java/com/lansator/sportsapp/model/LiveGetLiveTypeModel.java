/*
 * Holds what a live-creation screen offers: a service phone number, a background image, and two
 * lists, the live types and the prices. Each list entry is a small nested type with getters only.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 创建直播的选项: 类型, 价格, 客服电话和背景图
 */
public class LiveGetLiveTypeModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String telephone;
        private String bgImg;
        private List<TypeListEntity> typeList;
        private List<PriceListEntity> priceList;

        public String getTelephone() {
            return telephone;
        }

        public String getBgImg() {
            return bgImg;
        }

        public List<TypeListEntity> getTypeList() {
            return typeList;
        }

        public List<PriceListEntity> getPriceList() {
            return priceList;
        }

        public static class TypeListEntity {

            /**
             * Field names are upper case, and the getters keep them as getFID and getFNAME.
             */
            private int FID;
            private String FNAME;

            public int getFID() {
                return FID;
            }

            public String getFNAME() {
                return FNAME;
            }
        }

        public static class PriceListEntity {

            /**
             * Each price is a string; parse it before comparing or summing.
             */
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
