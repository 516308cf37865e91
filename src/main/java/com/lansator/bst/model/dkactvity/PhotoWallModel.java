/*
 * Page of photo-wall entries together with a paging flag stored as text; the list getter never
 * returns null.
 */
package com.lansator.bst.model.dkactvity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhotoWallModel {

    @SerializedName("is_fenye")
    private String isFenye;
    private List<PhotoWallData> list;

    public List<PhotoWallData> getList() {
        // A null list yields a new empty ArrayList on each call, so anything added to it is not
        // kept.
        return list == null ? new ArrayList<PhotoWallData>() : list;
    }


    public String getIsFenye() {
        return isFenye;
    }

    public boolean isFenYe() {
        // Only the exact text "1" counts as true; null or any other value gives false.
        return "1".equals(isFenye);
    }
}
