/*
 * Holds one product tab: a gid, name and type, all strings parsed by Gson from keys of the same
 * names.
 */
package com.lansator.bst.model.product.star;

/**
 * 产品-推介
 */

public class ProductStarTab {
    private String gid;
    private String name;
    private String type;

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
