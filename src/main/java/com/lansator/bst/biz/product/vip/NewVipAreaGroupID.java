/*
 * Renders one VIP package group in a RecyclerView as an adapter delegate for
 * VipAreaInfo.GroupsEntity items. createGroupHolder inflates the card, optionally at half the
 * screen width so two sit side by side. bindGroup writes the title, summary, description, current
 * price and struck-through original price, then sets a click handler. That handler checks login
 * and, if it passes, opens the package detail screen with the group's id.
 */
package com.lansator.bst.biz.product.vip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class NewVipAreaGroupID extends ItemViewDelegate<VipAreaInfo.GroupsEntity, NewVipAreaGroupID.GroupHolder> {
    /**
     * Must be an Activity, since the click handler casts it before the login check; it is also
     * used for the dp conversion.
     */
    private Context context;
    /**
     * Defaults to false, so the one-argument constructor keeps the layout's own width.
     */
    private boolean halfScreenWidth = false;

    public NewVipAreaGroupID(Context mContext, boolean halfScreenWidth) {
        this.context = mContext;
        this.halfScreenWidth = halfScreenWidth;
    }

    public NewVipAreaGroupID(Context mContext) {
        this.context = mContext;
    }

    @Override
    public GroupHolder createGroupHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_vip_area_group, parent, false);
        if (halfScreenWidth) {
            // Two items per row: half of the screen width minus 40dp of margins
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // On a 1080px screen where 40dp comes to 120px, each card gets (1080 - 120) / 2 =
            // 480px.
            layoutParams.width = (ScreenUtil.getScreenWidth(view.getContext()) - AbViewUtil.dip2px(context, 40.0f)) / 2;
            view.setLayoutParams(layoutParams);
        }
        return new GroupHolder(view);
    }

    @Override
    public void bindGroup(List<?> items, final VipAreaInfo.GroupsEntity data, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        holder.ori_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's whole flag set, so strike-through and anti-aliasing are
        // both set here. This is repeated on every bind because holders are reused.
        holder.ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.title_tv.setText(data.getTitle());
        holder.title_desc_tv.setText(data.getSummary());
        holder.macth_info_tv.setText(data.getDesc());
        // Both prices get a "V" suffix: a price of 30 and an original price of 50 show as "30V"
        // and a struck-through "50V".
        holder.profit_tv.setText(data.getPrice() + "V");
        holder.ori_price.setText(data.getOri_price() + "V");
        // The listener is reset on each bind so a recycled card opens the group it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    // The group id is passed to PackageDetailActivity as returned, with no numeric
                    // parsing.
                    context.startActivity(PackageDetailActivity.createIntent(context, data.getGroupId()));
                }
            }
        });

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Items that are not GroupsEntity fall through to other delegates registered on the same
        // adapter.
        return item instanceof VipAreaInfo.GroupsEntity;
    }

    /**
     * ButterKnife binds the five text views by id in the constructor, so item_new_vip_area_group
     * must contain every one of them.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.title_desc_tv)
        TextView title_desc_tv;
        @BindView(R.id.macth_info_tv)
        TextView macth_info_tv;
        @BindView(R.id.profit_tv)
        TextView profit_tv;
        @BindView(R.id.ori_price)
        TextView ori_price;

        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
