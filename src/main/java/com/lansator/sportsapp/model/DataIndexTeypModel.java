/*
 * A mutable tag holding a type label and a public select flag, set at construction and changeable
 * directly.
 */
package com.lansator.sportsapp.model;

/**
 * 数据页的分类标签; select marks the chosen one.
 */
public class DataIndexTeypModel {

    public String type;
    public boolean select;

    public DataIndexTeypModel(String type, boolean select) {
        this.type = type;
        this.select = select;
    }
}
