/*
 * Holds a list of MessageData together with a picRoot string and an int hasNext.
 */
package com.lansator.sportsapp.model.socket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageListModel extends SocketBaseModel {

    private String picRoot;
    private int hasNext;

    /**
     * Starts as an empty ArrayList. getData returns an immutable empty list only after
     * setData(null), and adding to that result throws UnsupportedOperationException.
     */
    private List<MessageData> Data = new ArrayList<MessageData>();


    public List<MessageData> getData()
    {
        return Data == null? Collections.<MessageData>emptyList(): Data;

    }

    public void setData(List<MessageData> data) {
        Data = data;
    }

    public void setPicRoot(String picRoot) {
        this.picRoot = picRoot;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }


    public String getPicRoot() {
        return picRoot;
    }

    public int getHasNext() {
        return hasNext;
    }

}
