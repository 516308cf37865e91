/*
 * Renders a free-product entry with a circular icon, two titles and a summary, and opens
 * FreeAreaActivity when tapped. The holder is its own click listener and checks the product stored
 * at bind time. The click uses only the product's presence, not its fields, so every bound item
 * leads to the same screen.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.freeball.FreeAreaActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class FreeProductID extends ItemViewDelegate<HomePageBean.FreeProductBean, FreeProductID.FreeProductVH> {

    @Override
    public FreeProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    static class FreeProductVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logoIv)
        CircularImageView logoIv;
        @BindView(R.id.title1_tv)
        TextView title1Tv;
        @BindView(R.id.title2_tv)
        TextView title2Tv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;

        private HomePageBean.FreeProductBean product;

        public FreeProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.FreeProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // Before the first bind no product is stored, and the tap is ignored.
            if (product == null) {
                return;
            }
            Context context = v.getContext();
            Intent intent = new Intent(context, FreeAreaActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }


    public FreeProductVH createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                          int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_free_product, parent, false);
        return new FreeProductVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.FreeProductBean dataBean,
                                 RecyclerView.Adapter adapter, FreeProductVH holder,
                                 int position) {
        holder.title1Tv.setText(dataBean.getTitle1());
        holder.title2Tv.setText(dataBean.getTitle2());
        holder.summaryTv.setText(dataBean.getSummary());
        ImageLoader.getInstance().load(dataBean.getIcon(), holder.logoIv);
        // Stored so the click check finds a product; the listener is then set to the holder itself
        // on every bind.
        holder.setProduct(dataBean);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims any FreeProductBean without a type id check, unlike the DataBean delegates.
        return item instanceof HomePageBean.FreeProductBean;
    }
}
