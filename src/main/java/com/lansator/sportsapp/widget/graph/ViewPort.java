/*
 * A plain settings object shared by GraphViewX and GraphViewY, which read it while measuring and
 * drawing; changes made after setViewPort take effect on each view's next measure or draw. Null
 * label lists are replaced with empty ones, so readers never need to check for null.
 */
package com.lansator.sportsapp.widget.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * 图的坐标区：横纵轴刻度文字、刻度间距（像素，0 表示铺满可用空间）、纵轴宽度、横轴高度、是否画网格
 */
public class ViewPort {

    private List<String> xLabels = new ArrayList<>();
    private List<String> yLabels = new ArrayList<>();
    private int xAxisSpace;
    private int yAxisSpace;
    private int yAxisWidth;
    private int xAxisHeight;
    private boolean drawGrid = true;

    public List<String> getXLabels() {
        return xLabels;
    }

    public void setXLabels(List<String> xLabels) {
        // The list itself is kept, not copied, so later edits by the caller change the axis.
        this.xLabels = xLabels == null ? new ArrayList<String>() : xLabels;
    }

    public List<String> getYLabels() {
        return yLabels;
    }

    public void setYLabels(List<String> yLabels) {
        this.yLabels = yLabels == null ? new ArrayList<String>() : yLabels;
    }

    public int getXAxisSpace() {
        return xAxisSpace;
    }

    public void setXAxisSpace(int xAxisSpace) {
        this.xAxisSpace = xAxisSpace;
    }

    public int getYAxisSpace() {
        return yAxisSpace;
    }

    public void setYAxisSpace(int yAxisSpace) {
        this.yAxisSpace = yAxisSpace;
    }

    public int getYAxisWidth() {
        return yAxisWidth;
    }

    public void setYAxisWidth(int yAxisWidth) {
        this.yAxisWidth = yAxisWidth;
    }

    public int getXAxisHeight() {
        return xAxisHeight;
    }

    public void setXAxisHeight(int xAxisHeight) {
        this.xAxisHeight = xAxisHeight;
    }

    public boolean isDrawGrid() {
        return drawGrid;
    }

    public void setDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
    }

    /** 纵向可画区的高度：有间距时按刻度数算，否则用给定高度 */
    int plotHeight(int available) {
        // Rows are the gaps between y labels, at least one; for example, 6 labels with a 30px step
        // give 150px. Without a step the argument is returned unchanged.
        int rows = Math.max(1, yLabels.size() - 1);
        return yAxisSpace > 0 ? rows * yAxisSpace : available;
    }
}
