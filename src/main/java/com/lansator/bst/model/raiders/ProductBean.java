/*
 * One recommended product inside a raiders group. It has getters and no setters, so nothing in
 * this class assigns its fields.
 */
package com.lansator.bst.model.raiders;

/**
 * 攻略里的一个推介产品; receive is whether SMS push is on for it.
 */
public class ProductBean {

    private String product_id;
    private String product_name;
    private String product_desc;
    private String img;
    /**
     * Both the current and the original price are strings, so comparing or subtracting them needs
     * parsing first.
     */
    private String now_price;
    private String ori_price;
    /**
     * Both flags are primitives, so an absent value reads as false.
     */
    private boolean is_buy;
    private boolean receive;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public String getImg() {
        return img;
    }

    public String getNow_price() {
        return now_price;
    }

    public String getOri_price() {
        return ori_price;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public boolean isReceive() {
        return receive;
    }
}
