/*
 * A Gson-mapped expert entry in which each field takes the JSON key named in its SerializedName,
 * such as expert_id. All fields are read-only strings, so a missing key leaves the field null.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

public class HomeHotExpertItem {

    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    @SerializedName("head")
    private String head;
    @SerializedName("productId")
    private String productId;
    @SerializedName("summary")
    private String summary;
    /**
     * The count arrives as a String, so callers must parse it before doing arithmetic.
     */
    @SerializedName("person")
    private String person;//订阅人数

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getHead() {
        return head;
    }

    public String getProductId() {
        return productId;
    }

    public String getSummary() {
        return summary;
    }

    public String getPerson() {
        return person;
    }
}
