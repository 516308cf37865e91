/*
 * Turns an HTML string into styled TextView content with clickable links and Glide-loaded images.
 * setHtmlText parses the string with HtmlCompat, then rebuilds the result in a fresh builder with
 * every span removed. Only URL, image, style, foreground and background color, alignment and
 * absolute-size spans are put back, at their original positions, and any other span type from the
 * parse is dropped. Each image is rebuilt around a drawable from loadImageDrawable and covered by
 * a LinkSpan that reports its source to the listener.
 */
package com.lansator.bst.common.image;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.lansator.html.HtmlCompat;

/**
 * Image Html Utils
 * 图文内容Html工具类
 */

public class ImageHtmlUtils {
    /**
     * Builds a new GlideImageGetter per image, and each retags the TextView, so forView ends up
     * returning the getter of the last image, whose clear cancels only its own loads.
     */
    public static Drawable loadImageDrawable(String imageUrl, TextView textView){
        return new GlideImageGetter(textView.getContext(), textView).getDrawable(imageUrl);
    }

    public static void setHtmlText(TextView textView, String text, LinkSpan.OnLinkClickListener listener){
        textView.setText(HtmlCompat.fromHtml(textView.getContext(), text, 0));
        // Without LinkMovementMethod, URLSpan and LinkSpan would never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence charSequence = textView.getText();

        // If the parse does not give a Spannable, the parsed text stays as it is, with no link
        // color and no image loading.
        if (charSequence instanceof Spannable) {
            int end = charSequence.length();
            Spannable spannable = (Spannable) textView.getText();
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            ImageSpan[] images = spannable.getSpans(0, end, ImageSpan.class);
            StyleSpan[] styleSpans = spannable.getSpans(0, end, StyleSpan.class);
            ForegroundColorSpan[] foregroundColorSpans = spannable.getSpans(0, end, ForegroundColorSpan.class);
            BackgroundColorSpan[] backgroundColorSpans = spannable.getSpans(0, end, BackgroundColorSpan.class);
            AlignmentSpan[] alignmentSpans = spannable.getSpans(0, end, AlignmentSpan.class);
            AbsoluteSizeSpan[] absoluteSizeSpans = spannable.getSpans(0, end, AbsoluteSizeSpan.class);

            // The builder copies the text, and clearSpans strips every copied span. Positions are
            // then read from the original spannable.
            SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
            style.clearSpans();

            for (URLSpan url : urls) {
                // Each link keeps its URLSpan and also gets a fixed ARGB foreground color over the
                // same range.
                style.setSpan(url, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF12ADFA")), spannable.getSpanStart(url),
                        spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (ImageSpan image : images) {
                // The parsed ImageSpan's drawable is discarded. The new span uses a Glide-backed
                // drawable for the same source, aligned to the baseline.
                style.setSpan(new ImageSpan(loadImageDrawable(image.getSource(), textView),
                                image.getSource(), DynamicDrawableSpan.ALIGN_BASELINE),
                        spannable.getSpanStart(image), spannable.getSpanEnd(image),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Covers the image range so tapping the picture reports its source; a null
                // listener makes taps do nothing.
                style.setSpan(new LinkSpan(image.getSource(), listener), spannable.getSpanStart(image),
                        spannable.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // This loop and the ones below re-attach the original span objects unchanged, only
            // forcing exclusive-exclusive flags so text inserted at a span's edge is not styled.
            for (StyleSpan styleSpan : styleSpans) {
                style.setSpan(styleSpan, spannable.getSpanStart(styleSpan),
                        spannable.getSpanEnd(styleSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (ForegroundColorSpan foreSpan : foregroundColorSpans) {
                style.setSpan(foreSpan, spannable.getSpanStart(foreSpan),
                        spannable.getSpanEnd(foreSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            for (BackgroundColorSpan backgroundSpan : backgroundColorSpans) {
                style.setSpan(backgroundSpan, spannable.getSpanStart(backgroundSpan),
                        spannable.getSpanEnd(backgroundSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            for (AlignmentSpan align : alignmentSpans) {
                style.setSpan(align, spannable.getSpanStart(align),
                        spannable.getSpanEnd(align),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            for (AbsoluteSizeSpan size : absoluteSizeSpans){
                style.setSpan(size, spannable.getSpanStart(size),
                        spannable.getSpanEnd(size),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Replaces the parsed text with the rebuilt copy.
            textView.setText(style);
        }
    }
}
