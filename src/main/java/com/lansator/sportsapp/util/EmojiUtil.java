/*
 * Shows placeholders such as "[emo001]" in text as inline images. loadEmojis uses reflection to
 * fill two shared static maps between placeholder keys and drawable ids, and the getters run it on
 * first use. addEmojiSpans matches every key with one regex and covers each hit with a scaled
 * ImageSpan. BitmapSpan is a separate span that draws a bitmap itself.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.lansator.bstapplib.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * emoji 表情工具类
 */
public class EmojiUtil {
    /**
     * Upper bound of the numbers tried; each name is padded to three digits, so 87 gives "emo087".
     */
    private final static int EMOJI_COUNT = 87;
    private final static String EMOJI_PREFIX = "emo";
    private static Map<String, Integer> emojiNameToResId = new HashMap<>();//名字对应资源id的Map
    private static Map<Integer, String> emojiResIdToName = new TreeMap<>();//资源id对应名字的Map

    public static Map<String, Integer> getNameToResIdMap() {
        if (emojiNameToResId.size() == 0) {
            loadEmojis();
        }
        return emojiNameToResId;
    }

    public static Map<Integer, String> getResIdToNameMap() {
        if (emojiNameToResId.size() == 0) {
            loadEmojis();
        }
        return emojiResIdToName;
    }

    /**
     * 加载emoji表情，并放入Map中（通过反射获取资源id）
     */
    public static void loadEmojis() {
        // Returns at once when both maps hold entries, so later calls cost only two size checks.
        if (emojiNameToResId.size() > 0 && emojiResIdToName.size() > 0) {
            return;
        }
        int resId = 0;
        String key = "";
        // Example: i = 7 looks up field "emo007" with key "[emo007]", and i = 42 looks up field
        // "emo042".
        for (int i = 1; i <= EMOJI_COUNT; i++) {
            try {
                if (i < 10) {
                    // The field's static value is the int resource id, passed through a String and
                    // parsed back.
                    resId = Integer.parseInt(R.drawable.class.getDeclaredField(EMOJI_PREFIX + "00" + i).get(null).toString());
                    key = "[" + EMOJI_PREFIX + "00" + i + "]";
                } else if (i < 100) {
                    resId = Integer.parseInt(R.drawable.class.getDeclaredField(EMOJI_PREFIX + "0" + i).get(null).toString());
                    key = "[" + EMOJI_PREFIX + "0" + i + "]";
                } else {
                    resId = Integer.parseInt(R.drawable.class.getDeclaredField(EMOJI_PREFIX + i).get(null).toString());
                    key = "[" + EMOJI_PREFIX + i + "]";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            emojiNameToResId.put(key, resId);
            emojiResIdToName.put(resId, key);
        }
    }

    /**
     * Returns "" for null or empty text; otherwise returns a styled copy of text in which the
     * placeholders keep their characters but display as images.
     */
    public static CharSequence addEmojiSpans(Context context, CharSequence text) {
        loadEmojis();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher m = buildEmojiPattern().matcher(text);
        while (m.find()) {
            int resId = emojiNameToResId.get(m.group());
            Drawable dr = context.getResources().getDrawable(resId);
            // Scales to 14/16 of the intrinsic size, so a 32 by 32 drawable is bounded to 28 by
            // 28.
            dr.setBounds(0, 0, (int) (dr.getIntrinsicWidth() * 14f / 16), (int) (dr.getIntrinsicHeight() * 14f / 16));
            builder.setSpan(new ImageSpan(dr, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * 生产正则 用于识别内容中是否包含识别表情
     */
    private static Pattern buildEmojiPattern() {
        // Calling the getter loads the maps when they are empty, and the pattern is rebuilt on
        // every call.
        emojiNameToResId = getNameToResIdMap();
        // set pattern
        Set<String> specialStrings = emojiNameToResId.keySet();
        StringBuilder patternString = new StringBuilder(specialStrings.size() * 3);
        patternString.append('(');
        for (String s : specialStrings) {
            // Quoting makes the square brackets literal, so "[emo001]" is not read as a character
            // class.
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // Replaces the last '|' with a ')'
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    static class BitmapSpan extends DynamicDrawableSpan {
        Drawable drawable;

        public BitmapSpan(Context context, Bitmap bitmap) {
            super(DynamicDrawableSpan.ALIGN_BASELINE);
            initDrawable(context, bitmap);
        }

        public void initDrawable(Context context, Bitmap bitmap) {
            this.drawable = new BitmapDrawable(context.getResources(), bitmap);
            int w = this.drawable.getIntrinsicWidth();
            // A drawable without an intrinsic size reports -1; clamping to 0 keeps the bounds
            // non-negative.
            if (w <= 0)
                w = 0;
            int h = this.drawable.getIntrinsicHeight();
            if (h <= 0) {
                h = 0;
            }
            this.drawable.setBounds(0, 0, w, h);
        }

        @Override
        public Drawable getDrawable() {
            return this.drawable;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = this.drawable;
            canvas.save();
            // Places the image bottom on the line bottom: a bottom of 60 with an image height of
            // 40 gives transY 20.
            int transY = bottom - drawable.getBounds().bottom;
            if (mVerticalAlignment == ALIGN_BASELINE) {
                int len = text.length();
                // If any character of the whole text is a letter or digit, the image rises once by
                // the font descent; with a descent of 8 the example above gives 12.
                for (int i = 0; i < len; i++) {
                    if (Character.isLetterOrDigit(text.charAt(i))) {
                        transY -= paint.getFontMetricsInt().descent;
                        break;
                    }
                }
            }
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
