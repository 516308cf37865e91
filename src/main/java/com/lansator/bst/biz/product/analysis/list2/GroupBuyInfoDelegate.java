/*
 * Renders a TjMergeInfo as a group-buy summary row with avatar heads from its items, a "people
 * still needed" line and the price. createHolder inflates item_group_buy_info and looks up its
 * views by id, and bindItem refills the heads, the need count and the price on every bind.
 * isForViewType claims any TjMergeInfo instance.
 */
package com.lansator.bst.biz.product.analysis.list2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.widget.groupBuy.GroupBuyHeadContainer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class GroupBuyInfoDelegate extends ItemViewDelegate<TjMergeInfo, GroupBuyInfoDelegate.GroupBuyInfoHolder> {

    @Override
    public GroupBuyInfoHolder createHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_group_buy_info, parent, false);
        return new GroupBuyInfoHolder(view);
    }

    @Override
    public void bindItem(List<?> items, TjMergeInfo item, RecyclerView.Adapter adapter, GroupBuyInfoHolder holder, int position) {
        holder.headContainer.setHead(item.getItems());
        Context context = holder.itemView.getContext();
        // The count sits inside brackets in the format string and is passed to
        // SpanUtil.toColorSpan with one color, main_color; for example, a need of 3 gives the text
        // 还差[3人]成团 before span processing.
        Spanned spanned = SpanUtil.toColorSpan(String.format("还差[%s人]成团", item.getNeedMore())
                , new int[]{ContextCompat.getColor(context, R.color.main_color)});
        holder.needTv.setText(spanned);
        // The price is shown as given, without the global_price_unit formatting that the analysis
        // rows use.
        holder.priceTv.setText(item.getPrice());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof TjMergeInfo;
    }

    static class GroupBuyInfoHolder extends RecyclerView.ViewHolder {
        private GroupBuyHeadContainer headContainer;
        private TextView needTv;
        private TextView leftTimeTv;
        private TextView goBuyTv;
        private TextView priceTv;

        /**
         * Plain findViewById lookups with no check, so an id missing from the layout leaves that
         * field null.
         */
        public GroupBuyInfoHolder(@NonNull View view) {
            super(view);
            headContainer = view.findViewById(R.id.head_container);
            needTv = view.findViewById(R.id.need_tv);
            leftTimeTv = view.findViewById(R.id.left_time_tv);
            goBuyTv = view.findViewById(R.id.go_buy_tv);
            priceTv = view.findViewById(R.id.price_tv);
        }
    }

}
