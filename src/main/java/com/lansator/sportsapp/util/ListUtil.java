/*
 * Compares two lists element by element in order, treating a null element as equal only to null;
 * every public method runs this same check under another name.
 */
package com.lansator.sportsapp.util;

import java.util.List;

/**
 * 列表比较：刷新前判断数据是否变化。两个列表元素个数相同且逐个 equals 时视为相同；
 * 任一为 null（而另一不是同一对象）时视为不同。
 */
public class ListUtil {

    public static boolean isSame(List<?> a, List<?> b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i);
            Object y = b.get(i);
            // Example: [1, null] against [1, null] matches, while [1, 2] against [2, 1] differs
            // because order counts.
            if (x == null ? y != null : !x.equals(y)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSameList(List<?> a, List<?> b) {
        return isSame(a, b);
    }

    public static boolean isEqual(List<?> a, List<?> b) {
        return isSame(a, b);
    }

    public static boolean equalsList(List<?> a, List<?> b) {
        return isSame(a, b);
    }

    public static boolean insideOf(List<?> a, List<?> b) {
        return isSame(a, b);
    }
}
