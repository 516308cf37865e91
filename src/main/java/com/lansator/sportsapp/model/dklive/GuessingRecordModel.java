/*
 * Carries a picture root string and a list of guess records on top of the base model's fields.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.bst.model.guess.GuessModel;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class GuessingRecordModel extends ABaseModel {
    private String picRoot;

    public String getPicRoot() {
        return picRoot;
    }

    public void setPicRoot(String picRoot) {
        this.picRoot = picRoot;
    }

    private List<GuessModel> Data;

    public List<GuessModel> getData() {
        // A null list yields a fresh empty list on each call, so items added to that returned list
        // are not kept.
        return Data == null ? new ArrayList<GuessModel>() : Data;
    }

    public void setData(List<GuessModel> data) {
        Data = data;
    }
}
