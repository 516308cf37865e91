/*
 * Holds three int ids for one dialog entry, read and written through plain getters and setters;
 * getName returns an int id, not text.
 */
package com.lansator.sportsapp.model;

/**
 * Describe:分享对话框条目实体
 */

public class DialogItem {

    private int bid;//后台定义的标识
    private int rid;//样式资源文件id
    private int name;//文字标识id

    public int getRId() {
        return rid;
    }

    public void setRId(int rid) {
        this.rid = rid;
    }

    public int getBId() {
        return bid;
    }

    public void setBId(int bid) {
        this.bid = bid;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }
}
