/*
 * Gson model for one batch of welfare items plus a hasNext flag, which reads false when the key is
 * absent. Each item exposes raw strings, and isValid derives a boolean from status alone.
 */
package com.lansator.bst.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class WelfareActListInfo {
    private List<WelfareItem> list;
    private boolean hasNext;

    public List<WelfareItem> getList() {
        // Falls back to an immutable empty list when "list" is missing, so callers can iterate
        // without a null check but must copy before adding.
        return list == null ? Collections.<WelfareItem>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class WelfareItem {
        @SerializedName("aid")
        private String aid;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("valid")
        private String valid;
        @SerializedName("img")
        private String img;
        @SerializedName("status")
        private String status;
        @SerializedName("url")
        private String url;

        /**
         * isValid reads status, not the valid field: only status "1" returns true, whatever valid
         * holds.
         */
        public boolean isValid() {
            return "1".equals(status);
        }

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getValid() {
            return valid;
        }

        public String getImg() {
            return img;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
