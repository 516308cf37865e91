/*
 * Parses the unionid answer with Gson into a single field.
 */
package com.lansator.bst.model.account;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * QQ 的 unionid 查询结果 (the JSON inside the callback(...) answer).
 */
public class QQUnionId {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    /**
     * Reads the JSON body; null when it is not valid JSON.
     */
    public static QQUnionId parser(String json) {
        // Gson's syntax errors are subclasses of JsonParseException, so malformed text returns
        // null here rather than throwing.
        try {
            return new Gson().fromJson(json, QQUnionId.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
