/*
 * Wraps a single menu entry view. On construction it finds the icon, label and dot children, fills
 * in the icon and label, and becomes the entry's click listener. Clicks pass the item and its tag
 * to an optional ItemClickListener. Callers toggle the selected state and show the dot.
 */
package com.lansator.bst.biz.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class MessageMenuItem implements View.OnClickListener {
    private View view;
    private int iconRes;
    /**
     * Returned unchanged to the listener so the receiver can tell entries apart.
     */
    private String tag;
    private String label;

    private ImageView iconView;
    private TextView nameView;
    private View dotView;

    private ItemClickListener listener;

    public static MessageMenuItem create(View view, int iconRes, String tag, String label) {
        return new MessageMenuItem(view, iconRes, tag, label);
    }

    public MessageMenuItem(View view, int iconRes, String tag, String label) {
        this.view = view;
        this.iconRes = iconRes;
        this.tag = tag;
        this.label = label;

        // The view must contain icon_iv, name_tv and dot_v; a missing child leaves its field null,
        // and using that field throws NullPointerException.
        this.iconView = view.findViewById(R.id.icon_iv);
        this.nameView = view.findViewById(R.id.name_tv);
        this.dotView = view.findViewById(R.id.dot_v);

        this.iconView.setImageResource(iconRes);
        this.nameView.setText(label);

        this.view.setOnClickListener(this);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void showDot() {
        this.dotView.setVisibility(View.VISIBLE);
    }

    /**
     * Has the same effect as showDot: both make the dot visible, and neither method hides it.
     */
    public void showBadge() {
        this.dotView.setVisibility(View.VISIBLE);
    }

    public void select() {
        this.view.setSelected(true);
    }

    public void deselect() {
        this.view.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Clicks that happen before setListener is called are ignored.
        if (listener != null) {
            listener.onItemClick(this, tag);
        }
    }

    public interface ItemClickListener {
        /**
         * 点击事件
         */
        void onItemClick(MessageMenuItem item, String tag);
    }
}
