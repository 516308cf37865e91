/*
 * One member service item: title, description, image and url strings, exposed through getters
 * only.
 */
package com.lansator.bst.model.vipWorld;

/**
 * 会员服务的一项
 */
public class VipWorldServiceItem {

    private String title;
    private String desc;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
