/*
 * Draws the package-type entries of a ProductExpertModel group list and opens the package screen
 * when one is tapped. Only GroupsEntity items whose type is "1" are claimed. bind fills the icon,
 * the texts and two price labels, and stores the entity as the row's tag. One listener, the
 * delegate itself, serves every row and reads that tag back on click, so bind must have run before
 * a click can do anything. A click also needs a passed login check and records a statistics event
 * that includes the package title.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.win.PackWinActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

/**
 * Describe: 名家推荐方案类型
 */
public class PackageDelegate extends ItemViewDelegate<ProductExpertModel.GroupsEntity, PackageDelegate.PackageHolder>
        implements View.OnClickListener {
    /**
     * Used for image loading, string formatting, the login check and starting the package screen.
     */
    private Activity activity;

    public PackageDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.equals accepts null, so an entity with a null type simply does not match.
        return item instanceof ProductExpertModel.GroupsEntity
                && TextUtils.equals(((ProductExpertModel.GroupsEntity) item).getType(), "1");
    }

    @Override
    public PackageHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_expert_package, parent, false);
        return new PackageHolder(view);
    }

    @Override
    public void bind(List<?> data, ProductExpertModel.GroupsEntity item, RecyclerView.Adapter adapter, PackageHolder holder, int position) {
        ImageLoader.load(activity, item.getIcon(), holder.iconIv, 0);
        holder.nameTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());
        holder.descTv.setText(item.getDesc());
        // The current and original prices use the same global_price_unit format string.
        holder.priceTv.setText(activity.getString(R.string.global_price_unit, item.getPrice()));
        holder.oriPriceTv.setText(activity.getString(R.string.global_price_unit, item.getOriPrice()));

        // The tag carries the entity, so the one shared listener can tell which row was tapped.
        holder.itemView.setTag(item);
        // The same delegate instance is the listener for every row.
        holder.itemView.setOnClickListener(PackageDelegate.this);
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not a GroupsEntity are ignored.
        if (v.getTag() instanceof ProductExpertModel.GroupsEntity) {//套餐
            // If the login check fails, nothing else happens: no navigation and no statistics
            // record.
            if (LoginChecker.ensureLoggedIn(activity)) {
                ProductExpertModel.GroupsEntity groupsEntity = (ProductExpertModel.GroupsEntity) v.getTag();
                activity.startActivity(PackWinActivity.newIntent(activity, groupsEntity.getGroupId(), groupsEntity.getTitle()));
                // The statistics mark is a fixed prefix followed by the package title.
                String mark = "名家推介-名家推介-名家-点击套餐-" + groupsEntity.getTitle();
                StatisticsManager.recordDefault(activity, "20102", mark);
            }
        }
    }

    /**
     * Static, so holders keep no reference to the delegate.
     */
    static class PackageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.ori_price_tv)
        TextView oriPriceTv;

        PackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
            // original price is drawn crossed out and any other flags that paint had are dropped.
            oriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

}
