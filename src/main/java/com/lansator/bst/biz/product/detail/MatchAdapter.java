/*
 * Lists match titles as plain TextViews that are built in code rather than inflated. An optional
 * header is put in front of the first row's title. All rows share one click listener. No position
 * or tag is attached to a row, so the listener gets only the clicked view.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

/**
 * Des: 包含的赛事
 **/

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {
    private List<BstProductInfoItem.MatchListModel> matches;
    private View.OnClickListener clickListener;
    private CharSequence header;

    /**
     * Only read during binding and does not trigger a refresh, so set it before the list binds or
     * notify the adapter afterwards.
     */
    public void setHeader(CharSequence header) {
        this.header = header;
    }

    /**
     * The list is kept by reference, and the item count follows its size, so later changes to it
     * need the matching notify calls.
     */
    public MatchAdapter(List<BstProductInfoItem.MatchListModel> matches, View.OnClickListener clickListener) {
        this.matches = matches;
        this.clickListener = clickListener;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        // 4dp converted to pixels for the top and bottom padding.
        int dp4 = AbViewUtil.dip2px(context, 4);
        textView.setPadding(0, dp4, 0, dp4);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));
        textView.setTextSize(15);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attached once when the view is created, so recycled rows keep the same listener.
        textView.setOnClickListener(clickListener);
        return new MatchViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        String matchTitle = matches.get(position).getMatchTitle();

        // The header is added only at position 0 and only when it is non-empty. With header H and
        // first title T, the row shows HT, and any spans carried by H are kept.
        if (position == 0 && !TextUtils.isEmpty(header)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(header);
            sb.append(matchTitle);

            holder.titleView.setText(sb);
        } else
            holder.titleView.setText(matchTitle);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    static class MatchViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public MatchViewHolder(TextView itemView) {
            super(itemView);
            titleView = itemView;
        }
    }
}
