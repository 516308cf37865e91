/*
 * Holds three lists, head, content and foot, mapped to their JSON names through Gson annotations.
 * Each list getter returns Collections.emptyList() in place of null, so callers can loop over the
 * result without a null check. They must not add to that fallback, because the immutable list
 * throws UnsupportedOperationException. ContentEntity is read-only: its six String fields have
 * getters but no setters, so only Gson or Java deserialization fills them.
 */
package com.lansator.sportsapp.model.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * socket 自动回复对象
 */

public class AutoMsgObject implements Serializable {

    /**
     * The TYPE_ constants are Strings, so compare them against ContentEntity.getType with equals,
     * not ==.
     */
    public static final String TYPE_NONE = "0";             //无事件

    public static final String TYPE_NEXT = "1";             //跳转下一个页面

    public static final String TYPE_URL = "2";              //跳转一个页面地址

    public static final String TYPE_PRODUCT = "3";          //跳到一个产品

    public static final String TYPE_TJ = "4";               //跳到一个推荐详情


    @SerializedName("foot")
    private List<String> foot;

    @SerializedName("head")
    private List<String> head;

    @SerializedName("content")
    private List<ContentEntity> content;

    public List<String> getHead() {
        return head == null ? Collections.<String>emptyList() : head;
    }

    public List<ContentEntity> getContent() {
        return content == null ? Collections.<ContentEntity>emptyList() : content;
    }

    public List<String> getFoot() {
        return foot == null ? Collections.<String>emptyList() : foot;
    }

    /**
     * Nothing here checks that type matches a TYPE_ constant; an unknown value or null passes
     * through getType unchanged.
     */
    public static class ContentEntity implements Serializable {

        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }

        @SerializedName("desc")
        private String desc;

        @SerializedName("oid")
        private String oid;


        @SerializedName("url")
        private String url;


        public String getDesc() {
            return desc;
        }


        public String getOid() {
            return oid;
        }


        public String getUrl() {
            return url;
        }
    }
}
