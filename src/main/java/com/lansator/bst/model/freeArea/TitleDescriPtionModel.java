/*
 * Holds a single title string, read-only through getTitle and null if unset.
 */
package com.lansator.bst.model.freeArea;

/**
 * 免费专区的分组标题
 */
public class TitleDescriPtionModel {

    private String title;

    public String getTitle() {
        return title;
    }
}
