/*
 * Binds one LotteryHome.RaidersBean to a row with an icon, title, summary, HTML description and a
 * "new" GIF. The row's holder is also its click listener. The bind step stores the bean in the
 * holder, and onClick reads it to record a statistics event and open the page given by its switch
 * page id.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FinancialMethodChildID extends ItemViewDelegate<LotteryHome.RaidersBean, FinancialMethodChildID.FinancialMethodChildVH> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LotteryHome.RaidersBean;
    }

    @Override
    public FinancialMethodChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_financial_method_child, parent, false);
        return new FinancialMethodChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, LotteryHome.RaidersBean item, RecyclerView.Adapter adapter, FinancialMethodChildVH holder, int position) {
        ImageLoader.getInstance().load(item.getIcon(), holder.logoIv);
        holder.titleTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());
        // Html.fromHtml renders markup in the description as styled text.
        holder.descTv.setText(Html.fromHtml(item.getDesc()));
        // The GIF shows only for a positive count; for example, "3" shows it and "0" hides it.
        boolean hasNew = NumberUtil.toDouble(item.getNewCount()) > 0;
        holder.newGifView.setVisibility(hasNew ? View.VISIBLE : View.GONE);
        holder.setRaiders(item);
        // The holder itself is the listener and reads the bean at click time, so after recycling,
        // a click acts on the most recently bound item.
        holder.itemView.setOnClickListener(holder);
    }

    static class FinancialMethodChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        @BindView(R.id.new_gif_View)
        GifImageView newGifView;

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.summary_tv)
        TextView summaryTv;

        @BindView(R.id.desc_tv)
        TextView descTv;

        /**
         * Set on every bind; it is null only before the first bind, and then onClick returns
         * early.
         */
        private LotteryHome.RaidersBean raiders;

        FinancialMethodChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (raiders == null) {
                return;
            }
            int pageId = raiders.getSwitchPageId();
            // A page id of -1 means there is no target page, so neither the event nor the
            // navigation happens.
            if (pageId != -1) {
                StatisticsManager.recordDefault(v.getContext(), " 30002", "盈彩攻略-理财攻略-" + raiders.getSwitchPageId());
                PageRouter.getInstance().openPage(pageId, null);
            }
        }

        public void setRaiders(LotteryHome.RaidersBean raiders) {
            this.raiders = raiders;
        }
    }
}
