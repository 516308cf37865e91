// Stand-in for AndBase com.ab.util.AbStrUtil: string checks and formatting.
package com.ab.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Random;

public class AbStrUtil {

    /** null, or only blanks */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** null and "null" become "", other text is trimmed */
    public static String parseEmpty(String str) {
        if (str == null || "null".equals(str.trim())) {
            return "";
        }
        return str.trim();
    }

    /** 中国大陆手机号：1开头的11位数字 */
    public static boolean isMobileNo(String str) {
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isEmail(String str) {
        return str != null && str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** only letters and digits */
    public static boolean isNumberLetter(String str) {
        return str != null && str.matches("^[A-Za-z0-9]+$");
    }

    /** four random digits, e.g. "0427" */
    public static String getFourRandom() {
        return String.format("%04d", new Random().nextInt(10000));
    }

    /**
     * The parts in [brackets] are shown in colour, the brackets dropped: the i-th part takes
     * colors[i], parts past the end of the array take its last colour.
     */
    public static Spanned formatColor(String str, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int part = 0;
        int pos = 0;
        while (pos < str.length()) {
            int open = str.indexOf('[', pos);
            int close = open < 0 ? -1 : str.indexOf(']', open + 1);
            if (close < 0) {
                builder.append(str.substring(pos));
                break;
            }
            builder.append(str.substring(pos, open));
            int start = builder.length();
            builder.append(str.substring(open + 1, close));
            int color = colors[Math.min(part++, colors.length - 1)];
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos = close + 1;
        }
        return builder;
    }
}
