/*
 * Fixes hideLast to false on the six-argument DividerDecoration constructor, so every item, the
 * last one included, gets a divider.
 */
package com.lansator.bst.common.selectMedia.widget;

/**
 * A divider line after every item of a linear list, inset from the list's start and end.
 */
public class LinearDividerDecoration extends DividerDecoration {

    public LinearDividerDecoration(int orientation, int startInset, int endInset, int color, int size) {
        super(orientation, startInset, endInset, color, size, false);
    }
}
