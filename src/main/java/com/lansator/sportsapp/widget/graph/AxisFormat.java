/*
 * Formats x-axis label text, returning each label unchanged; subclasses can override format and
 * use the index.
 */
package com.lansator.sportsapp.widget.graph;

/**
 * 横轴刻度文字的格式，默认原样显示
 */
public class AxisFormat {

    public String format(int index, String label) {
        return label;
    }
}
