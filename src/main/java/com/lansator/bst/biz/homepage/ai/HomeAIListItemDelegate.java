/*
 * Renders each AIListItem as one list row and decides what a tap on it does. createHolder inflates
 * the row and binds its views. bindHolder fills the texts, picks the price or pay label from the
 * item's status, picks colours from its style and row parity, then stores the item and the current
 * listener on the holder. On a tap the holder hands the item and adapter position to that listener
 * or, when none is set, opens AIInfoActivity for the item.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class HomeAIListItemDelegate extends ItemViewDelegate<AIListItem, HomeAIListItemDelegate.AIHolder> {

    /**
     * Optional. It is copied onto each holder at bind time, so rows already bound keep the
     * listener they had until they are rebound.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AIHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_ai_list, parent, false);
        return new AIHolder(itemView);
    }

    @Override
    public void bindHolder(List<?> list, AIListItem item, RecyclerView.Adapter itemAdapter, AIHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // 赛事时间
        holder.mDateTv.setText(item.getMatchTime());

        // 赛事信息
        String matchInfo = String.format("", item.getHTeam(), item.getATeam());
        holder.mMatchTv.setText(matchInfo);

        // 默认隐藏
        holder.mPriceTv.setVisibility(View.GONE);
        // Both labels start hidden so a recycled holder does not keep the previous item's state; a
        // status that no case matches leaves both hidden.
        holder.mPayTv.setVisibility(View.GONE);

        // 联赛名称
        holder.mLeagueTv.setText(item.getLeague());
        // Only a non-empty string that SpanUtil.isValidColor accepts reaches Color.parseColor,
        // which throws on malformed input; otherwise the text colour is left as it was.
        if (!TextUtils.isEmpty(item.getColor())) {
            String c = item.getColor();
            if (SpanUtil.isValidColor(c)) {
                holder.mLeagueTv.setTextColor(Color.parseColor(c));
            }
        }

        // 收费情况，显示不同的价格样式
        switch (item.getStatus()) {
            // Status "0" shows the price formatted through R.string.global_price_unit; "1" and "2"
            // both show the pay label and clear the price text. getStatus must not be null, since
            // a switch on a null String throws NullPointerException.
            case "0":
                // 显示价格
                holder.mPayTv.setVisibility(View.GONE);
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
                break;

            case "1":
                holder.mPayTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setVisibility(View.GONE);
                holder.mPriceTv.setText("");
                break;

            case "2":
                holder.mPayTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setVisibility(View.GONE);
                holder.mPriceTv.setText("");
                break;
        }

        // Style 1 gets a white row with price text and price frame in free_tj_blue. Every other
        // style goes to the else branch.
        if (item.getStyle() == 1) {
            int fullColor = ContextCompat.getColor(context, R.color.free_tj_blue);
            int bgColor = fullColor;

            // 免费推荐颜色
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.mPriceTv.setTextColor(fullColor);

            holder.mPriceFl.setBackgroundColor(bgColor);
            // The alpha applies to the background drawable just set on the frame: 30 of 255 leaves
            // a faint blue tint. The other branch sets it back to 255 so a recycled row does not
            // keep the tint.
            holder.mPriceFl.getBackground().setAlpha(30);

        } else {
            // 普通推荐颜色
            int alternateColor = ContextCompat.getColor(context, R.color.home_ai_alternate);
            // Rows alternate by adapter position: positions 0, 2, 4 get a white row with a tinted
            // price frame, and 1, 3, 5 get the reverse.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.mPriceFl.setBackgroundColor(alternateColor);

            } else {
                holder.itemView.setBackgroundColor(alternateColor);
                holder.mPriceFl.setBackgroundColor(Color.WHITE);
            }
            int fullColor = ContextCompat.getColor(context, R.color.main_color);

            holder.mPriceTv.setTextColor(fullColor);
            holder.mPriceFl.getBackground().setAlpha(255);
        }

        // onViewClick reads these two fields, and each rebind replaces both.
        holder.item = item;
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Takes every AIListItem and checks none of its fields.
        return item instanceof AIListItem;
    }

    static class AIHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.pay_tv)
        TextView mPayTv;
        @BindView(R.id.price_fl)
        FrameLayout mPriceFl;

        AIListItem item;
        ItemClickListener listener;

        AIHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.root_ll)
        public void onViewClick(View v) {
            // item is null only before the first bind, so a tap then does nothing.
            if (item != null) {
                if (listener == null) {
                    Context context = v.getContext();
                    context.startActivity(AIInfoActivity.createIntent(context, item.getMatchId(), item.getType()));
                } else {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is
                    // being removed or the adapter changed before the next layout.
                    listener.onItemClick(item, getAdapterPosition());
                }
            }
        }

    }

    public interface ItemClickListener {
        void onItemClick(AIListItem item, int index);
    }
}
