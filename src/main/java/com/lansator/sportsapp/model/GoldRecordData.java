/*
 * One page of gold records: a list of GoldRecordItem and a Count. The two are kept separately, so
 * Count need not match the list size.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordData {
    private List<GoldRecordItem> List;
    private int Count;

    public List<GoldRecordItem> getList() {
        // Stores the empty list it creates, so items added after a null read persist; the field is
        // named List, the same as its type.
        if (List == null) {
            List = new ArrayList<GoldRecordItem>();
        }
        return List;
    }

    public void setList(List<GoldRecordItem> List) {
        this.List = List;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
