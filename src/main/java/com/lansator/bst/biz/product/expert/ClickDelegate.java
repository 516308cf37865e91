/*
 * Renders group entries whose type is "2" as tappable cards in a delegate-driven RecyclerView, and
 * opens each card's URL in a web view for a logged-in user. The adapter calls isForViewType to
 * pick this delegate, then onCreateViewHolder2 and onBindViewHolder, which hand off to the typed
 * create and bind methods. Binding stores the entity as the row's tag, so the one listener shared
 * by all rows can recover the entity on click.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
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
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

/**
 * 名家-套餐 itemDelegate
 */

public class ClickDelegate extends ItemViewDelegate implements View.OnClickListener {
    /**
     * Used for image loading, price formatting, the login check and starting the web activity, and
     * held for as long as the delegate lives.
     */
    private Activity activity;

    public ClickDelegate(Activity activity) {
        this.activity = activity;

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only GroupsEntity items whose type equals "2" match. TextUtils.equals treats a null type
        // as not equal to "2", so such entities are left to other delegates.
        return (item instanceof ProductExpertModel.GroupsEntity) && TextUtils.equals(((ProductExpertModel.GroupsEntity) item).getType(), "2");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createPackageHolder(inflater, parent, viewType);
    }

    public PackageHolder createPackageHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_expert_click, parent, false);
        return new PackageHolder(view);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindPackageHolder(items, (ProductExpertModel.GroupsEntity) item, adapter, (PackageHolder) holder, position);
    }

    public void bindPackageHolder(List<?> items, ProductExpertModel.GroupsEntity item, RecyclerView.Adapter adapter, PackageHolder holder, int position) {
        ImageLoader.load(activity, item.getIcon(), holder.iconIv, 0);
        holder.nameTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());
        holder.priceTv.setText(activity.getString(R.string.global_price_unit, item.getPrice()));
        // The tag links a row to onClick. The delegate is the listener for every row, so without
        // the tag a click could not tell which entity was tapped.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on a view without an entity tag does nothing.
        if (v.getTag() instanceof ProductExpertModel.GroupsEntity) {
            // When the login check returns false, the page does not open and the click is not
            // recorded.
            if (LoginChecker.ensureLoggedIn(activity)) {
                ProductExpertModel.GroupsEntity entity = (ProductExpertModel.GroupsEntity) v.getTag();
                String url = entity.getUrl();
                activity.startActivity(MyWebViewActivity.createIntent(activity, url));
                // The analytics content is a fixed prefix plus the title. Java string
                // concatenation appends "null" for a null title.
                String content = "名家推介-名家推介-名家-点击套餐-" + entity.getTitle();
                StatisticsManager.recordDefault(activity, "20102", content);
            }
        }
    }

    /**
     * Its view fields are filled by ButterKnife in the constructor, so they are set before
     * bindPackageHolder runs.
     */
    static class PackageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        PackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
