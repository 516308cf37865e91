/*
 * Holds a VIP flag, a payment link with its description, and a list of HotProductList entries
 * behind plain getters and setters; the only logic is that the list getter never returns null.
 */
package com.lansator.bst.model.vip;

import java.util.ArrayList;
import java.util.List;

public class HotProductModel {
    private boolean is_vip;
    private String pay_url;
    private String pay_desc;
    private List<HotProductList> list;

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public void setPay_desc(String pay_desc) {
        this.pay_desc = pay_desc;
    }

    public List<HotProductList> getList() {
        // While list is null each call returns a fresh ArrayList that is not stored, so items
        // added to it are lost; call setList to keep a list.
        return list == null ? new ArrayList<HotProductList>() : list;
    }

    public void setList(List<HotProductList> list) {
        this.list = list;
    }
}
