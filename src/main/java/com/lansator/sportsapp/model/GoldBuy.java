/*
 * Holds a list of gold purchase options together with a String status and message.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoldBuy {

    private String Status;
    private String Msg;
    List<GoldBuyItem> Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<GoldBuyItem> getData() {
        // Lazily creates and stores an empty list, so later additions through the returned list
        // are kept, unlike getters that return a throwaway list.
        if (Data == null) {
            Data = new ArrayList<GoldBuyItem>();
        }
        return Data;
    }

    public void setData(List<GoldBuyItem> Data) {
        this.Data = Data;
    }
}
