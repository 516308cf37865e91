/*
 * Describes one prop with an id, an image, a price and a description, all through getters only.
 */
package com.lansator.sportsapp.model;

/**
 * 一个道具
 */
public class PropData {

    private int id;
    private String img;
    /**
     * Text, so parse it before any arithmetic.
     */
    private String price;
    private String desc;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }
}
