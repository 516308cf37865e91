/*
 * Point coordinates in axis steps, which GraphViewX turns into pixels.
 */
package com.lansator.sportsapp.widget.graph;

/**
 * 图上的一个点，坐标以刻度为单位：x 为第几个横轴刻度，y 为第几个纵轴刻度（可为小数）
 */
public interface DataPoint {
    float getX();

    float getY();
}
