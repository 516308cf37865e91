/*
 * A TagHandler that makes images clickable. For each img event it takes the ImageSpan covering the
 * last character of the output so far and lays an ImageClickSpan with that span's source over the
 * same character. Clicks go to the listener set through setListener.
 */
package com.lansator.bst.common.image;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class ImageTagHandler implements Html.TagHandler{
    private OnImageClickListener listener;

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Make the image at the end of the output clickable.
        if(tag.toLowerCase(Locale.getDefault()).equals("img")){
            // If no ImageSpan covers the last character, images[0] throws
            // ArrayIndexOutOfBoundsException; empty output gives a start of -1.
            final int len = output.length();

            final ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String url = images[0].getSource();

            output.setSpan(new ImageClickSpan(url), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public class ImageClickSpan extends ClickableSpan{
        private String url;

        public ImageClickSpan(String url){
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The listener is read at click time, so one set after parsing still gets clicks; with
            // none set, clicks are ignored.
            if(listener != null){
                listener.onImageClick(url, widget);
            }
        }
    }

    public interface OnImageClickListener{
        void onImageClick(String url, View widget);
    }
}
