/*
 * Enums naming which way a slanted shape grows and which of its edges slants.
 */
package com.lansator.sportsapp.widget.squint;

/**
 * 斜角图形的生长方向与倾斜边
 */
public class SquintTypes {

    /** 生长方向 */
    public enum Direction {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    /** 倾斜的边 */
    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }
}
