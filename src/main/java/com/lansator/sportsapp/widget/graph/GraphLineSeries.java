/*
 * Holds one plotted line: its colour, its stroke width in pixels and its points. setPoints wraps
 * each supplied DataPoint in a Point, which forwards the coordinates and keeps the original
 * object, so a tapped point can be mapped back to its data.
 */
package com.lansator.sportsapp.widget.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条折线：颜色、线宽（像素）和各点
 */
public class GraphLineSeries {

    /** 折线上的点，带着原始数据 */
    public static class Point implements DataPoint {
        private final DataPoint dataPoint;

        public Point(DataPoint dataPoint) {
            this.dataPoint = dataPoint;
        }

        public DataPoint getDataPoint() {
            return dataPoint;
        }

        @Override
        public float getX() {
            return dataPoint.getX();
        }

        @Override
        public float getY() {
            return dataPoint.getY();
        }
    }

    private final int color;
    private final int lineWidth;
    private final List<Point> points = new ArrayList<>();

    public GraphLineSeries(int color, int lineWidth) {
        this.color = color;
        this.lineWidth = lineWidth;
    }

    public void setPoints(List<? extends DataPoint> dataPoints) {
        // Replaces any previous points, and null clears the line; the elements are wrapped in the
        // given order, which is the order in which they are joined when drawn.
        points.clear();
        if (dataPoints != null) {
            for (DataPoint dataPoint : dataPoints) {
                points.add(new Point(dataPoint));
            }
        }
    }

    /**
     * Returns the live internal list, so changes made to it show on the next draw.
     */
    public List<Point> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getLineWidth() {
        return lineWidth;
    }
}
