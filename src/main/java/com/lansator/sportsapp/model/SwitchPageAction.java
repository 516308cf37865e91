/*
 * Describes a page switch: the target class is fixed at construction, while page and args are
 * optional and are set afterwards through setters.
 */
package com.lansator.sportsapp.model;

import android.os.Bundle;

/**
 * 页面切换：要显示的 Fragment 类、其中的标签页（page，-1 为不切换）和传给页面的参数。
 */
public class SwitchPageAction {
    private final Class<?> clazz;
    /**
     * A primitive, so it is 0 rather than -1 when setPage is never called.
     */
    private int page;
    private Bundle args;

    public SwitchPageAction(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Bundle getArgs() {
        return args;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }
}
