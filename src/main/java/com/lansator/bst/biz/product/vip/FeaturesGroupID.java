/*
 * Renders one feature entry in a RecyclerView as an adapter delegate, accepting only
 * ProductExpertModel.CharacTerEntity items. createGroupHolder inflates the card and can narrow it
 * to half the screen so two fit per row. bindGroup fills the four text views and sets a click
 * handler. The handler opens the product's detail screen, but only after the login check passes.
 */
package com.lansator.bst.biz.product.vip;

import android.app.Activity;
import android.content.Context;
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
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class FeaturesGroupID extends ItemViewDelegate<ProductExpertModel.CharacTerEntity, FeaturesGroupID.GroupHolder> {
    /**
     * Stays false when the one-argument constructor is used, so the card keeps the width its
     * layout gives it.
     */
    private boolean halfScreenWidth = false;
    /**
     * Used for the dp conversion and for starting the detail screen; it must be an Activity,
     * because the click handler casts it to one.
     */
    private Context context;
    public FeaturesGroupID(Context mContext, boolean halfScreenWidth) {
        this.context = mContext;
        this.halfScreenWidth = halfScreenWidth;
    }

    public FeaturesGroupID(Context mContext) {
        this.context = mContext;
    }

    @Override
    public GroupHolder createGroupHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_features_area_group, parent, false);
        if (halfScreenWidth) {
            // Two items per row: half of the screen width minus 40dp of margins
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // For example, on a 1080px screen where the 40dp margin converts to 120px, each card
            // is (1080 - 120) / 2 = 480px wide; integer division drops any odd pixel.
            layoutParams.width = (ScreenUtil.getScreenWidth(view.getContext()) - AbViewUtil.dip2px(context, 40.0f)) / 2;
            view.setLayoutParams(layoutParams);
        }
        return new GroupHolder(view);
    }

    @Override
    public void bindGroup(List<?> items, final ProductExpertModel.CharacTerEntity data, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        holder.tag_tv.setText(data.getTag());
        holder.title_desc_tv.setText(data.getDesc());
        holder.title_tv.setText(data.getProduct_name());
        // The label is followed by the weekly figure and a percent sign, so a win_week of 65 shows
        // as the label then "65%".
        holder.win_week_tv.setText("命中率"+data.getWin_week()+"%");
        // A new listener is set on every bind, so a recycled holder always opens the entity it
        // currently shows, captured through the final data parameter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ensureLoggedIn returns false, the click does nothing further.
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    // The product id arrives as a string; Integer.parseInt throws
                    // NumberFormatException if it is not a plain decimal integer.
                    context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(data.getProduct_id())));
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The delegate manager uses this type check to route CharacTerEntity items to this
        // delegate.
        return item instanceof ProductExpertModel.CharacTerEntity;
    }

    /**
     * ButterKnife fills the four fields in the constructor from the matching view ids, so each id
     * must exist in item_features_area_group.
     */
    static class GroupHolder extends	RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.title_desc_tv)
        TextView title_desc_tv;
        @BindView(R.id.win_week_tv)
        TextView win_week_tv;
        @BindView(R.id.tag_tv)
        TextView tag_tv;
        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
