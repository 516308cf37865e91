/*
 * Groups text helpers around one core: colorBrackets removes bracket pairs and colors each
 * enclosed piece, and most public methods are aliases that convert colors or parse HTML before
 * calling it. The rest covers color validation, truncation, random suffixes, clipboard access,
 * UTF-8 Base64 in both directions and a digest handed to Md5Utils.
 */
package com.lansator.sportsapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import com.lansator.sportsapp.core.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.util.Random;

/**
 * 文字与字符串工具。
 * 着色：文本中用方括号括起的片段（如 "剩余场次: [3场]"）去掉括号后按顺序着色，第 i 段用 colors[i]，
 * 颜色不够时沿用最后一个；名字带 Html 的先按 HTML 解析（可含 &lt;br&gt;）。
 * 另有剪贴板、颜色解析、Base64 编解码、MD5 签名。
 */
public class SpanUtil {

    /**
     * One Random shared by every call to randomSuffix.
     */
    private static final Random RANDOM = new Random();

    private static SpannableStringBuilder colorBrackets(CharSequence text, int[] colors) {
        // Builds a new mutable copy, so spans from HTML input carry over; a null text becomes
        // empty.
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        int index = 0;
        int start = indexOf(sb, '[', 0);
        while (start >= 0) {
            int end = indexOf(sb, ']', start + 1);
            // An opening bracket with no closing one ends the loop and is left in the text, along
            // with everything after it.
            if (end < 0) {
                break;
            }
            // The closing bracket is deleted first so the opening index stays valid; deleting the
            // opening one then shifts the close left by one, hence the decrement. Example:
            // "a[bc]d" has start 1, end 4; the text becomes "abcd", end becomes 3, and the span
            // covers "bc".
            sb.delete(end, end + 1);
            sb.delete(start, start + 1);
            end--;
            // Empty brackets "[]" are removed without a span but still use up a color index.
            if (colors != null && colors.length > 0 && end > start) {
                int color = colors[Math.min(index, colors.length - 1)];
                sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index++;
            // The search continues right after the colored piece.
            start = indexOf(sb, '[', end);
        }
        return sb;
    }

    private static int indexOf(CharSequence s, char c, int from) {
        // CharSequence has no indexOf of its own; -1 means not found.
        for (int i = from; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    private static SpannableStringBuilder colorHtml(String html, int[] colors) {
        // Html.fromHtml turns tags into spans and line breaks first, so brackets are matched in
        // the rendered text, not in the markup.
        return colorBrackets(html == null ? "" : Html.fromHtml(html), colors);
    }

    private static int[] parseColors(String[] colors) {
        int[] result = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // An unparseable string becomes black, so colors still line up with bracket pieces by
            // position.
            result[i] = parseColor(colors[i], Color.BLACK);
        }
        return result;
    }

    public static SpannableStringBuilder colorText(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder colorText(String text, String[] colors) {
        return colorBrackets(text, parseColors(colors));
    }

    public static SpannableStringBuilder formatColor(String text, String[] colors) {
        return colorBrackets(text, parseColors(colors));
    }

    public static SpannableStringBuilder formatColor(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder colorize(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder colorize(String text, int color) {
        return colorBrackets(text, new int[]{color});
    }

    public static SpannableStringBuilder highlight(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder highlight(String text, int color) {
        return colorBrackets(text, new int[]{color});
    }

    public static SpannableStringBuilder setColors(String text, int color) {
        return colorBrackets(text, new int[]{color});
    }

    public static SpannableStringBuilder getColoredText(String text, int color) {
        return colorBrackets(text, new int[]{color});
    }

    public static SpannableStringBuilder applyColors(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder buildColorSpan(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder colorBracketText(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder colorSpan(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder coloredText(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder createColoredText(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder createSpanned(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder formatSpan(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder getColorSpan(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder getColorText(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder highlightColors(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder setColorSpans(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder toColorSpan(String text, int[] colors) {
        return colorBrackets(text, colors);
    }

    public static SpannableStringBuilder fromHtmlWithColors(String html, int[] colors) {
        return colorHtml(html, colors);
    }

    public static SpannableStringBuilder formatHtmlColors(String html, int[] colors) {
        return colorHtml(html, colors);
    }

    public static SpannableStringBuilder highlightBrackets(String html, int[] colors) {
        return colorHtml(html, colors);
    }

    /**
     * 解析 "#RRGGBB" / "#AARRGGBB" 一类的颜色，空串或无法解析时返回 defaultColor。
     */
    public static int parseColor(String color, int defaultColor) {
        // isValidColor parses once to test, and the value is parsed again to return it; both trim.
        return isValidColor(color) ? Color.parseColor(color.trim()) : defaultColor;
    }

    public static int parseColor(String color) {
        return parseColor(color, Color.BLACK);
    }

    public static int getColor(String color, int defaultColor) {
        return parseColor(color, defaultColor);
    }

    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color.trim());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * 超过 maxLength 个字符时截断并接上 suffix。
     */
    public static String ellipsize(String text, int maxLength, String suffix) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        // The suffix is added after maxLength characters, so "abcdef" with 3 and "..." gives
        // "abc..."; null text is returned as null.
        return text.substring(0, maxLength) + suffix;
    }

    /**
     * 4 位随机数字，用作消息 id 的后缀。
     */
    public static String randomSuffix() {
        // nextInt(9000) gives 0 to 8999, so the result is always 1000 to 9999 and always four
        // digits.
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 剪贴板上的文字，没有时为 null。
     */
    public static String getText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip and its item count are checked before reading item 0, so an empty clipboard
        // returns null instead of failing.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // getText is null for clip items that hold no text, such as a bare URI or intent.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    /**
     * UTF-8 文本的 Base64 编码（无换行）。
     */
    public static String encode(String text) {
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    public static String formatMessage(String text) {
        return encode(text);
    }

    /**
     * Base64 解码为 UTF-8 文本。
     */
    public static String decode(String base64) {
        try {
            // DEFAULT decoding accepts input both with and without line breaks, so it reads what
            // encode produces with NO_WRAP.
            return new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 请求签名：MD5（小写十六进制）。
     */
    public static String digest(String source) {
        return Md5Utils.md5Hex(source);
    }

    public static String getSign(String source) {
        return digest(source);
    }

    public static String hash(String source) {
        return digest(source);
    }

    public static String encrypt(String source) {
        return digest(source);
    }
}
