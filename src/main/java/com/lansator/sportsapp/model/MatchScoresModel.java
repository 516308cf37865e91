/*
 * Wraps one page of match rows from a response: a status code, a message, a next-page flag and a
 * list of MatchScoresItem.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchScoresModel {
    private int Code;
    private boolean IsHasNextPage;
    private String Message;
    private List<MatchScoresItem> Data;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setIsHasNextPage(boolean IsHasNextPage) {
        this.IsHasNextPage = IsHasNextPage;
    }

    public void setData(List<MatchScoresItem> Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsHasNextPage() {
        return IsHasNextPage;
    }

    public List<MatchScoresItem> getData() {
        // A missing list is returned as a new empty ArrayList, so items added to that returned
        // list are not kept in the model.
        return Data == null ? new ArrayList<MatchScoresItem>() : Data;
    }
}
