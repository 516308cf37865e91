/*
 * Holds a package detail: text fields, two prices as strings, a buy address, the is_buy flag and
 * the included TjListItem entries.
 */
package com.lansator.bst.model.product;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 套餐详情: 价格, 购买状态和包含的推介
 */
public class GroupDetail {

    private String id;
    private String title;
    private String desc;
    private String img;
    private String price;
    private String cur_price;
    private String buy_url;
    private boolean is_buy;
    private List<TjListItem> tj;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getCur_price() {
        return cur_price;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public List<TjListItem> getTj() {
        // Returns a shared immutable empty list when tj is null, so loops need no null check, but
        // adding to the result throws UnsupportedOperationException.
        return tj == null ? Collections.<TjListItem>emptyList() : tj;
    }
}
