/*
 * Shows a small popup list of fixed amounts near the bottom right of the screen and reports the
 * tapped amount as a String through OnNumSelectListener. The constructor builds the whole popup
 * once in initView, and show and dismiss reuse that same PopupWindow, so one instance can be
 * opened repeatedly. Rows come from the inner AmountAdapter, which creates plain TextViews in code
 * instead of inflating a layout.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

public class NumSelectPopup
{
    /**
     * Shown top to bottom in this order; the listener receives the string exactly as displayed, so
     * a caller that parses it gets 20, 10, 5 or 1.
     */
    private static final String[] AMOUNTS = new String[]{"20", "10", "5", "1"};
    /**
     * Used as the context for every view and dimension here, and checked in show so the popup is
     * not opened on a finishing activity.
     */
    private Activity activity;
    private PopupWindow popup;
    private View contentView;
    private OnNumSelectListener listener;

    public NumSelectPopup(Activity activity)
    {
        this.activity = activity;
        initView();
    }

    public void setListener(OnNumSelectListener listener)
    {
        this.listener = listener;
    }

    private void initView()
    {
        contentView = View.inflate(activity, R.layout.view_dk_prop_select_num, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        final int padding = AbViewUtil.dip2px(activity, 4);
        // Draws a 1-pixel horizontal divider between rows, with a margin of 4dp converted to
        // pixels.
        RecyclerView.ItemDecoration itemDecoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(activity)
                .size(1)
                .margin(padding)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new NumSelectPopup.AmountAdapter());
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background; on older Android versions a PopupWindow needs a background
        // before outside touches and the back key can dismiss it.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        // Focusable together with outside-touchable makes a tap outside the popup close it.
        popup.setFocusable(true);
    }

    public PopupWindow show(View view)
    {
        // Returns null without showing anything if the popup was never built or the activity is
        // finishing, since a window cannot be attached to a finishing activity; callers must
        // handle null.
        if (popup == null || activity.isFinishing())
            return null;
        int x = AbViewUtil.dip2px(activity, 74);
        int y = AbViewUtil.dip2px(activity, 40);
        // Because of the gravity, the offsets count from the right and bottom edges, so the popup
        // sits 74dp in from the right edge and 40dp up from the bottom whatever the position of
        // view, which only supplies the window token.
        popup.showAtLocation(view, Gravity.RIGHT | Gravity.BOTTOM, x, y);
        return popup;
    }

    public PopupWindow dismiss()
    {
        // When the popup is not showing, this does nothing and still returns the same popup.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return popup;
    }

    public interface OnNumSelectListener
    {
        void onNumSelected(String num);
    }

    private static class AmountViewHolder extends RecyclerView.ViewHolder
    {

        TextView amountTv;

        AmountViewHolder(TextView itemView)
        {
            super(itemView);
            this.amountTv = itemView;
            // The rows are created in code without a layout file, so their styling is set here.
            amountTv.setGravity(Gravity.CENTER);
            amountTv.setTextSize(16);
            amountTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_2));
        }
    }

    private class AmountAdapter extends RecyclerView.Adapter<AmountViewHolder>
    {

        @NonNull
        @Override
        public AmountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
        {
            TextView textView = new TextView(activity);
            // Each row is 40dp tall and fills the width of the list.
            int height = AbViewUtil.dip2px(activity, 40);
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height));
            return new AmountViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull AmountViewHolder amountViewHolder, int i)
        {
            final String amount = AMOUNTS[i];
            amountViewHolder.amountTv.setText(amount);
            amountViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing an amount does not close the popup; the listener has to call
                    // dismiss if it should close.
                    if (listener != null) {
                        listener.onNumSelected(amount);
                    }
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return AMOUNTS.length;
        }
    }
}
