/*
 * Holds a filter option's id, name and colour string, all read-only through getters.
 */
package com.lansator.bst.model.home.homepage;

/**
 * 推介列表的一个筛选类型; color is #RRGGBB. toString is the name, which the filter pop-up shows.
 */
public class HomeFilterType {

    private String id;
    private String name;
    private String color;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    @Override
    public String toString() {
        // Returns null when name is unset, so anything that shows toString must accept null.
        return name;
    }
}
