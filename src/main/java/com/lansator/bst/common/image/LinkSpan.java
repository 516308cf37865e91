/*
 * A ClickableSpan that passes its stored url and the tapped view to an OnLinkClickListener; a tap
 * is ignored when the listener is null.
 */
package com.lansator.bst.common.image;

import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    private String url;
    private OnLinkClickListener listener;

    public LinkSpan(String url, OnLinkClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onLinkClick(url, widget);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url, View widget);
    }
}
