/*
 * Renders a BallPass as a row inside a delegate-based adapter. createHolder inflates the row
 * layout, and bindHolder fills in the title, category and image. bindHolder also wires a tap that
 * opens the item's URL in CommonWebActivity. isForViewType claims every BallPass, so the adapter
 * sends those items here.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.ballking.BallPass;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.image.transform.RoundCornerTransform;

import java.util.List;

public class BallPassDelegate extends ItemViewDelegate<BallPass, ViewHolder> {
    Context context;

    public BallPassDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_ball_pass, parent, false);
        return new ViewHolder(context, itemView);
    }

    @Override
    public void bindHolder(List<?> datas, final BallPass ballPass, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        holder.setText(R.id.title_tv, ballPass.getTitle())
                .setText(R.id.tag_tv, ballPass.getCategory())
                .setOnClickListener(R.id.ball_pass_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click captures this bound ballPass. Because bindHolder runs again
                        // when a row is recycled, each rebind replaces the listener, so a reused
                        // row opens its current item.
                        context.startActivity(CommonWebActivity.createIntent(context, ballPass.getUrl(), ballPass.getTitle()));
                    }
                });

        ImageView imageIv = (ImageView) holder.getView(R.id.img_iv);
        // Glide applies the transforms in array order. The image is center-cropped to the view
        // first and then rounded with radius 4, so the corners are cut on the final crop rather
        // than cropped away.
        Glide.with(context)
                .load(ballPass.getPath())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundCornerTransform(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(imageIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof BallPass;
    }
}
