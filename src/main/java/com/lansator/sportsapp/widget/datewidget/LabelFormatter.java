/*
 * Checks a chart label for null or empty; format returns the fallback in that case and keeps
 * labels made only of spaces as they are.
 */
package com.lansator.sportsapp.widget.datewidget;

/**
 * 图表标签文本
 */
public final class LabelFormatter {
    private LabelFormatter() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * label 为空时用 fallback
     */
    public static String format(String label, String fallback) {
        return isEmpty(label) ? fallback : label;
    }
}
