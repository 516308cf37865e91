/*
 * Wraps the weekly hot product list. @SerializedName maps the JSON key Data onto the lowercase
 * field data.
 */
package com.lansator.sportsapp.model.financial;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 一周热点推荐的产品
 */
public class WeekHotProductResult extends ABaseModel {

    @SerializedName("Data")
    private List<WeekHotProduct> data;

    public List<WeekHotProduct> getData() {
        return data;
    }
}
