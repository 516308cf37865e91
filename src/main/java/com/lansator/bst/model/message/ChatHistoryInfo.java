/*
 * Parses one chat history page. code and hasNext are top-level keys, while the messages sit under
 * the key "Data", which Gson's SerializedName maps onto the lowercase field.
 */
package com.lansator.bst.model.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a customer-service chat history, with its own result code (0 on success).
 */
public class ChatHistoryInfo {

    private int code;
    private boolean hasNext;
    @SerializedName("Data")
    private List<ChatHistoryItem> data;

    public int getCode() {
        return code;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public List<ChatHistoryItem> getData() {
        return data;
    }
}
