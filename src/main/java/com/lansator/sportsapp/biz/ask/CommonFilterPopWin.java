/*
 * Shows a generic list of items in a drop-down popup and reports which one the user tapped. The
 * constructor inflates a layout holding a RecyclerView, fills it through the inner adapter, which
 * shows each item's toString(), and wraps it in a focusable PopupWindow that show() anchors below
 * a view. The outer class holds the selected index and the adapter reads it while binding rows. A
 * tap stores the new index, calls the listener and redraws every row so the highlight moves.
 */
package com.lansator.sportsapp.biz.ask;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class CommonFilterPopWin<T> {
    private Activity activity;
    private PopupWindow popupWindow;
    private FilterAdapter adapter;
    /**
     * Index of the highlighted row, shared with the adapter; it starts at 0, so the first row is
     * highlighted until setSelectedPosition or a tap changes it.
     */
    private int selectedPosition;

    public CommonFilterPopWin(Activity activity, List<T> data) {
        this.activity = activity;
        setupViews(data);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        if (adapter != null) {
            adapter.setOnItemSelectedListener(listener);
        }
    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their old highlight until
     * they are bound again.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    private void setupViews(List<T> data) {
        View view = View.inflate(activity, R.layout.view_hot_topic_pop, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.hot_topic_pop_recycler_view);
        // With more than 8 items the list is fixed at 360dp tall and scrolls; with 8 or fewer it
        // keeps the height from the layout.
        if (data.size() > 8) {
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            params.height = AbViewUtil.dip2px(activity, 360);
            mRecyclerView.setLayoutParams(params);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FilterAdapter(activity, data);
        mRecyclerView.setAdapter(adapter);

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null transparent background goes with setOutsideTouchable so that a tap outside
        // the content dismisses the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Returns the shown window, or null when the activity is already finishing, so callers must
     * check for null.
     */
    public PopupWindow show(View anchor) {
        if (popupWindow != null) {
            if (!activity.isFinishing()) {
                popupWindow.showAsDropDown(anchor);
                return popupWindow;
            }

        }
        return null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recommend_text_text)
        TextView textTv;
        @BindView(R.id.item_recommend_text_selected)
        View indicator;

        View rootView;

        public ContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }

    private class FilterAdapter extends RecyclerView.Adapter {

        private Context context;
        /**
         * The constructor replaces this empty list with the caller's list reference, so the
         * adapter reads the caller's list on every bind.
         */
        private List<T> items = new ArrayList<T>();
        private OnItemSelectedListener<T> listener;

        public FilterAdapter(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_filter, parent, false);
            ContentHolder holder = new ContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {

            ContentHolder holder = (ContentHolder) h;
            final T item = items.get(position);
            String title = items.get(position).toString();
            holder.textTv.setText(title);
            // Both the text's selected state and the indicator's visibility depend on whether this
            // row matches the outer selectedPosition.
            holder.textTv.setSelected(position == selectedPosition);
            holder.indicator.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured when this row was bound; notifyDataSetChanged then
                    // rebinds all rows, so the old highlight clears and the new one appears.
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onItemSelected(position, item);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

}
