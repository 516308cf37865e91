/*
 * Supplies a chart point's x and y as double values.
 */
package com.lansator.sportsapp.widget.chart;

/**
 * 折线图上的一个点
 */
public interface ChartPoint {
    double getXValue();

    double getYValue();
}
