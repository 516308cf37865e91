/*
 * The expert shown above the scheme list, holding id, name and head strings that are readable only
 * through getters.
 */
package com.lansator.bst.model.scheme;

/**
 * 方案列表顶部的专家
 */
public class SchemeExpert {

    private String id;
    private String name;
    private String head;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }
}
