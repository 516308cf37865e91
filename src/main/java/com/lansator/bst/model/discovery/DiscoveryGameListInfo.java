/*
 * Pages game entries, each with id, name, img, desc and url strings, together with a hasNext flag
 * and a shop_url string.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class DiscoveryGameListInfo {

    /**
     * Fixed id value "1" published for callers; nothing in this class compares against it.
     */
    public static final String ID_BK = "1";

    private boolean hasNext;
    private List<ListEntity> list;
    /**
     * Gson fills this from the JSON key shop_url.
     */
    @SerializedName("shop_url")
    private String shopUrl;

    public String getShopUrl() {
        return shopUrl;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListEntity> getList() {
        // A null list reads as the shared immutable empty list.
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }


    public static class ListEntity {

        private String id;
        private String name;
        private String img;
        private String desc;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
