/*
 * Renders service package groups from NewbieParkHeader as list cards and opens the package detail
 * screen when one is tapped. The delegate claims GroupListEntity items and inflates
 * item_newbie_header_service into a ServiceHolder, whose width is fixed when it is built. bindItem
 * fills the avatar, texts and prices and shows or hides two optional day sections. The holder
 * keeps the bound group, and its click handler uses that group's id both to build the detail
 * intent and to record a statistics event.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class NewbieHeaderServiceItemDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return createHolder(layoutInflater, viewGroup, i);
    }

    @Override
    public void onBindViewHolder(List list, Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int i) {
        // The casts rely on isForViewType having matched a GroupListEntity; another type here
        // would throw ClassCastException.
        bindItem(list, (NewbieParkHeader.GroupListEntity) o, adapter, (ServiceHolder) viewHolder, i);
    }

    public ServiceHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View v = inflater.inflate(R.layout.item_newbie_header_service, parent,false);
        return new ServiceHolder(v);
    }

    public void bindItem(List<?> items, NewbieParkHeader.GroupListEntity model, RecyclerView.Adapter adapter, ServiceHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.displayAvatar(model.getIcon(), holder.headIv);
        holder.titleTv.setText(model.getTitle());
        holder.descTv.setText(model.getDesc());
        // Both prices go through the global_price_unit format string, so the unit comes from
        // resources and the model value fills its placeholder.
        holder.oriPriceTv.setText(context.getString(R.string.global_price_unit, model.getOri_price()));
        holder.priceTv.setText(context.getString(R.string.global_price_unit, model.getPrice()));
        holder.group = model;

        String days = model.getDays();
        // TextUtils.isEmpty treats null and "" alike, so either hides the section; visibility is
        // set in both branches because a recycled card may come from a row in the other state.
        if (TextUtils.isEmpty(days)) {
            holder.dayLl.setVisibility(View.GONE);
        } else {
            holder.dayLl.setVisibility(View.VISIBLE);
            holder.dayTv.setText(model.getDays());
        }

        String countDays = model.getCount_day();
        // Same rule for the count-day section: a count_day of null or "" hides countDayLl, while
        // "7" shows it with the text 7.
        if (TextUtils.isEmpty(countDays)) {
            holder.countDayLl.setVisibility(View.GONE);
        } else {
            holder.countDayLl.setVisibility(View.VISIBLE);
            holder.countDayTv.setText(model.getCount_day());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewbieParkHeader.GroupListEntity;
    }

    static class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.head_iv)
        CircleImageView headIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.ori_price_tv)
        TextView oriPriceTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.day_ll)
        LinearLayout dayLl;
        @BindView(R.id.day_title_tv)
        TextView dayTitleTv;
        @BindView(R.id.day_tv)
        TextView dayTv;
        @BindView(R.id.count_day_ll)
        LinearLayout countDayLl;
        @BindView(R.id.count_day_tv)
        TextView countDayTv;

        /**
         * Private, but bindItem in the enclosing class can still write it, since Java lets an
         * outer class reach a nested class's private members.
         */
        private NewbieParkHeader.GroupListEntity group;

        public ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Layout params are present here because the delegate inflates with the parent and
            // attachToRoot false, which sets them from the parent.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            Context context = itemView.getContext();
            // The card is the screen width minus 40dp; for example, if dip2px gives 120px for 40dp
            // on a 1080px-wide screen, the card is 960px wide.
            lp.width = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 40);
            itemView.setLayoutParams(lp);

            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through that marks the original price.
            oriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind has no group and is ignored.
            if (group == null) {
                return;
            }

            Context context = v.getContext();
            context.startActivity(PackageDetailActivity.createIntent(context, group.getGroup_id()));
            // Recorded after the detail screen is started, with the same group id as the event
            // value.
            StatisticHelper.trackEvent(context, "", group.getGroup_id());
        }
    }
}
