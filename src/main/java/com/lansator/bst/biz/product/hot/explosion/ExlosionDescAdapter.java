/*
 * Delegate that renders the single image row shown after the product list in ExplosionFragment.
 * isForViewType claims any ExlosionDescModel, so the host DiffDelegateAdapter routes those items
 * here, and creation and binding are forwarded to the public createHolder and bindDescModel.
 * Tapping the image opens the model's URL in PayWebViewActivity, passed under the "url" extra.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.expert.ExlosionDescModel;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.PayWebViewActivity;

import java.util.List;

public class ExlosionDescAdapter extends ItemViewDelegate<ExlosionDescModel,ExlosionDescAdapter.ExlosionDescViewHolder> {

    /**
     * Used both for image loading and for starting the web activity; ExplosionFragment passes its
     * activity.
     */
    Context context;

    public ExlosionDescAdapter(Context context) {
        this.context = context;
    }



    @NonNull
    @Override
    public ExlosionDescViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull ExlosionDescModel item, @Nullable RecyclerView.Adapter adapter, @NonNull ExlosionDescViewHolder holder, int position) {
        bindDescModel(items,item,adapter,holder,position);
    }

    public ExlosionDescViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_explosion_promotion_type_bt,parent,false);
        ExlosionDescViewHolder descViewHolder = new ExlosionDescViewHolder(view);
        return descViewHolder;
    }

    /**
     * The listener is replaced on every bind, so a recycled holder always opens the URL of the
     * model now bound to it; model is final so the anonymous listener can capture it.
     */
    public void bindDescModel(List<?> items, final ExlosionDescModel model, RecyclerView.Adapter adapter, ExlosionDescViewHolder holder, int position){
        if (!TextUtils.isEmpty(model.getUrl())){
            ImageLoader.loadImage(context,model.getImg(),holder.image_view);
        }
        holder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The URL is checked again at click time, and an empty one makes the tap do
               // nothing.
               if (!TextUtils.isEmpty(model.getUrl())){
                    Intent intent = new Intent(context, PayWebViewActivity.class);
                    intent.putExtra("url", model.getUrl());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExlosionDescModel;
    }

    /**
     * ButterKnife binds image_view in the constructor, so it is usable as soon as the holder
     * exists.
     */
    public static class ExlosionDescViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.image_view)
        ImageView image_view;

        public ExlosionDescViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
