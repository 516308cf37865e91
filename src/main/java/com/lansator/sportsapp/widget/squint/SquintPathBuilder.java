/*
 * Builds closed four-corner Paths in a local box from (0,0) to (width, height), with one corner
 * moved inward so that one edge slants by an angle given in degrees. createPath picks a builder by
 * growth direction. The horizontal builders move a corner vertically and the vertical builders
 * move a corner horizontally, and each builder remaps a side that does not fit its axis. The
 * distance moved is |tan(angle)| times the width for horizontal growth, or times the height for
 * vertical growth.
 */
package com.lansator.sportsapp.widget.squint;

import android.graphics.Path;

public class SquintPathBuilder {
    /**
     * 创建斜的矩形
     *
     * @param angle          斜的角度
     * @param fromDirection  生长方向
     * @param squintDirec  倾斜方向
     */
    public static Path createPath(float width, float height, double angle, SquintTypes.Direction fromDirection, SquintTypes.Side squintDirec) {
        // Stays null when fromDirection matches none of the four cases; a null fromDirection
        // throws NullPointerException at the switch.
        Path path = null;

        switch (fromDirection) {
            case LEFT_TO_RIGHT:
                path = buildLeftToRight(width, height, angle, squintDirec);
                break;
            case RIGHT_TO_LEFT:
                path = buildRightToLeft(width, height, angle, squintDirec);
                break;
            case TOP_TO_BOTTOM:
                path = buildTopToBottom(width, height, angle, squintDirec);
                break;
            case BOTTOM_TO_TOP:
                path = buildBottomToTop(width, height, angle, squintDirec);
                break;
        }
        return path;
    }

    /**
     * 从左至右生长
     */
    private static Path buildLeftToRight(float startX, float startY, double extendOffset, SquintTypes.Side direction) {
        // Growth along x only slants the top or bottom, so LEFT and RIGHT fall back to BOTTOM. Any
        // side other than BOTTOM takes the else branch.
        if (direction == SquintTypes.Side.LEFT || direction == SquintTypes.Side.RIGHT) {
            direction = SquintTypes.Side.BOTTOM;
        }
        Path path = new Path();
        float offset;
        if (direction == SquintTypes.Side.BOTTOM) {
            // startX and startY receive the width and height, and extendOffset receives the angle.
            // Example: width 100, height 50 and 15° give offset ≈ 26.8, so the bottom-right corner
            // rises to (100, 23.2). An offset larger than the height puts that corner above y = 0.
            offset = (float) Math.abs(Math.tan(Math.toRadians(extendOffset)) * startX);
            // top left
            path.moveTo(0, 0);
            // top right
            path.lineTo(startX, 0);
            // bottom right
            path.lineTo(startX, startY - offset);
            // bottom left
            path.lineTo(0, startY);
        } else {
            // Here the top-right corner drops by offset instead.
            offset = (float) Math.abs(Math.tan(Math.toRadians(extendOffset)) * startX);
            // top left
            path.moveTo(0, 0);
            // top right
            path.lineTo(startX, offset);
            // bottom right
            path.lineTo(startX, startY);
            // bottom left
            path.lineTo(0, startY);
        }
        path.close();
        return path;
    }

    /**
     * 从右至左生长
     */
    private static Path buildRightToLeft(float startX, float startY, double extendOffset, SquintTypes.Side direction) {
        // Same remapping as buildLeftToRight, but the moved corner lies on the left end.
        if (direction == SquintTypes.Side.LEFT || direction == SquintTypes.Side.RIGHT) {
            direction = SquintTypes.Side.BOTTOM;
        }
        Path path = new Path();
        float offset;
        if (direction == SquintTypes.Side.BOTTOM) {
            // BOTTOM raises the bottom-left corner by offset; the else branch lowers the top-left
            // corner by offset.
            offset = (float) Math.abs(Math.tan(Math.toRadians(extendOffset)) * startX);
            // top left
            path.moveTo(0, 0);
            // top right
            path.lineTo(startX, 0);
            // bottom right
            path.lineTo(startX, startY);
            // bottom left
            path.lineTo(0, startY - offset);
        } else {
            offset = (float) Math.abs(Math.tan(Math.toRadians(extendOffset)) * startX);
            // top left
            path.moveTo(0, offset);
            // top right
            path.lineTo(startX, 0);
            // bottom right
            path.lineTo(startX, startY);
            // bottom left
            path.lineTo(0, startY);
        }
        path.close();
        return path;
    }

    /**
     * 从上至下生长
     */
    private static Path buildTopToBottom(float startX, float startY, double extendOffset, SquintTypes.Side direction) {

        // Growth along y only moves a corner sideways, so TOP and BOTTOM fall back to LEFT.
        if (direction == SquintTypes.Side.TOP || direction == SquintTypes.Side.BOTTOM) {
            direction = SquintTypes.Side.LEFT;
        }

        double deg = Math.tan(Math.toRadians(extendOffset));
        // The offset is measured along x and scales with height; for example, height 80 and 10°
        // give ≈ 14.1.
        float offset = (float) Math.abs(deg * startY);
        Path path = new Path();
        // LEFT pulls the bottom-right corner in to width - offset; the other side pushes the
        // bottom-left corner out to offset, and the top edge keeps its full width.
        if (direction == SquintTypes.Side.LEFT) {
            // left top
            path.moveTo(0, 0);
            // left bottom
            path.lineTo(0, startY);
            // right bottom
            path.lineTo(startX - offset, startY);
            // right top
            path.lineTo(startX, 0);
        } else {
            // left top
            path.moveTo(0, 0);
            // left bottom
            path.lineTo(offset, startY);
            // right bottom
            path.lineTo(startX, startY);
            // right top
            path.lineTo(startX, 0);
        }
        path.close();
        return path;
    }

    /**
     * 从下到上生长
     */
    private static Path buildBottomToTop(float startX, float startY, double extendOffset, SquintTypes.Side direction) {

        if (direction == SquintTypes.Side.TOP || direction == SquintTypes.Side.BOTTOM) {
            direction = SquintTypes.Side.LEFT;
        }

        double deg = Math.tan(Math.toRadians(extendOffset));
        float offset = (float) Math.abs(deg * startY);
        Path path = new Path();
        // Here the top edge is the shortened one: LEFT moves the top-right corner to width -
        // offset, and the other side moves the top-left corner to offset.
        if (direction == SquintTypes.Side.LEFT) {
            // left top
            path.moveTo(0, 0);
            // left bottom
            path.lineTo(0, startY);
            // right bottom
            path.lineTo(startX, startY);
            // right top
            path.lineTo(startX - offset, 0);
        } else {
            // left top
            path.moveTo(offset, 0);
            // right top
            path.lineTo(startX, 0);
            // right bottom
            path.lineTo(startX, startY);
            // left bottom
            path.lineTo(0, startY);
        }
        path.close();
        return path;
    }
}
