/*
 * Renders VipAreaInfo group entries as RecyclerView rows through an adapter delegate.
 * onCreateViewHolder inflates the row and can size it to half the screen. onBindViewHolder fills
 * the icon, title, summary, profit and a flow layout of tag labels through LabelAdapter. A click
 * opens the promotion detail screen for the group id after a login check. The constructor's
 * context is used for dp conversion, label adapters and starting the activity, and it is cast to
 * Activity on click.
 */
package com.lansator.bst.biz.product.vip;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.PromotionDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class VipAreaGroupID extends ItemViewDelegate<VipAreaInfo.GroupsEntity, VipAreaGroupID.GroupHolder> {

    private Context context;
    /**
     * Stays false with the one-argument constructor, so the row keeps the width from its layout.
     */
    private boolean halfWidth = false;

    public VipAreaGroupID(Context context) {
        this.context = context;
    }

    public VipAreaGroupID(Context context, boolean halfWidth) {
        this.context = context;
        this.halfWidth = halfWidth;
    }
    
    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int payload) {
        View view = inflater.inflate(R.layout.item_vip_area_group, parent, false);
        if (halfWidth) {
            // Half of the screen width minus 40dp
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Inflating with the parent and attachToRoot false gives the view parent-generated
            // layout params, so lp is set here. For example, a 1080px screen at density 3 makes
            // 40dp equal 120px, and (1080 - 120) / 2 gives 480px. Integer division drops any odd
            // pixel.
            lp.width = (ScreenUtil.getScreenWidth(view.getContext()) - AbViewUtil.dip2px(context, 40.0F)) / 2;
            view.setLayoutParams(lp);
        }
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final VipAreaInfo.GroupsEntity group, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        ImageLoader.getInstance().load(group.getIcon(), holder.mIconIv);
        holder.mTitleTv.setText(group.getTitle());
        holder.mSummaryTv.setText(group.getSummary());
        holder.mProfitTv.setText(group.getProfit());
        // A fresh adapter is set on each bind because recycled rows receive a different group with
        // different tags.
        holder.mFlowLayout.setAdapter(new LabelAdapter(context, group.getTags()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails at click time if the context is not an Activity. The detail
                // screen opens only when ensureLoggedIn returns true.
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    context.startActivity(PromotionDetailActivity.createIntent(context, group.getGroupId()));
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only group entries, so lottery entries fall to the other delegates.
        return item instanceof VipAreaInfo.GroupsEntity;
    }

    /**
     * Serves tag strings both as an ArrayAdapter and as a RecyclerFlowLayout.FlowAdapter. Resource
     * id 0 is passed because the views are inflated here, not by ArrayAdapter.
     */
    static class LabelAdapter extends ArrayAdapter<String> implements RecyclerFlowLayout.FlowAdapter {

        public LabelAdapter(Context context, List<String> objects) {
            super(context, 0, objects);
        }

        @Override
        public View createView(ViewGroup parent) {
            // Produces an empty label view with no text set.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_area_group_label, parent, false);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when there is no recycled view, so a reused label view is filled
                // again in place.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_area_group_label, parent, false);
            }

            ((TextView) ViewFinder.find(convertView, R.id.label_tv)).setText(getItem(position));

            return super.getView(position, convertView, parent);
        }
    }

    /**
     * Its fields are filled by ButterKnife from the R2 ids in the constructor, before any bind
     * reads them.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {

        /**
         * 图标mIconIv
         */
        @BindView(R2.id.icon_iv)
        ImageView mIconIv;
        /**
         * 标题mTitleTv
         */
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        /**
         * 介绍mSummaryTv
         */
        @BindView(R2.id.summary_tv)
        TextView mSummaryTv;
        /**
         * 收益mProfitTv
         */
        @BindView(R2.id.profit_tv)
        TextView mProfitTv;
        /**
         * 标签流式布局mFlowLayout
         */
        @BindView(R2.id.flow_layout)
        RecyclerFlowLayout mFlowLayout;

        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
