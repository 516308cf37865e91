/*
 * Holds one point of a chart: an Integer height, which may be null, and a text label for the
 * horizontal axis, as in the sample value 150 at "02-21 00:00".
 */
package com.lansator.sportsapp.model.chart;

/**
 * Description : 图表数据模型类
 */
public class GraphViewDataModel {
    /**
     * paintY : 150
     * paintX : 02-21 00:00
     */

    private Integer paintY;
    private String paintX;

    public Integer getPaintY() {
        return paintY;
    }

    public void setPaintY(Integer paintY) {
        this.paintY = paintY;
    }

    public String getPaintX() {
        return paintX;
    }

    public void setPaintX(String paintX) {
        this.paintX = paintX;
    }

    public GraphViewDataModel(Integer paintY, String paintX) {
        this.paintY = paintY;
        this.paintX = paintX;
    }
}
