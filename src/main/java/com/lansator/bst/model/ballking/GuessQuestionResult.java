/*
 * Unwraps the list stored under the JSON key "Data"; getData returns null when the key is absent.
 */
package com.lansator.bst.model.ballking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The guess questions of a match, read with the envelope around them.
 */
public class GuessQuestionResult {

    @SerializedName("Data")
    private List<GuessQuestion> data;

    public List<GuessQuestion> getData() {
        return data;
    }
}
