/*
 * Serializable holder for an activity's name, image and value plus its gift list, where each gift
 * has a name, value, product id, description and usage time. Fields have getters only and no
 * setters.
 */
package com.lansator.bst.model.product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐活动实体信息类
 *
 */

public class DayActivityInfo implements Serializable {

    private String name;
    private String img;
    private String val;
    private List<GiftListEntity> giftList;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getVal() {
        return val;
    }

    public List<GiftListEntity> getGiftList() {
        // A null list yields a fresh ArrayList on each call that is not stored, so additions made
        // to it are not kept in this object.
        return giftList == null ? new ArrayList<GiftListEntity>() : giftList;
    }

    public static class GiftListEntity implements Serializable {

        private String name;
        private String val;
        private String productId;
        private String desc;
        private String userTime;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getUserTime() {
            return userTime;
        }

        public String getVal() {
            return val;
        }

        public String getProductId() {
            return productId;
        }
    }
}
