/*
 * Shows String entries as square images sized from the screen width. The constructor fixes the
 * side length once. Each bind loads the image, applies that size and tags the row with whether it
 * is not the adapter's last item.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class StorePhotoID extends ItemViewDelegate {

    /**
     * Side length in pixels used for every photo, set once in the constructor.
     */
    private int imageSize;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        bindItem(items, (String) data, adapter, (StorePhotoVH) vh, position);
    }

    public StorePhotoID(Context c) {
        // Screen width divided by 2.7 and truncated to an int, e.g. 1080px gives 400px.
        this.imageSize = (int) (ScreenUtil.getScreenWidth(c) / 2.7f);
    }

    public StorePhotoVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_store_photo, parent, false);
        return new StorePhotoVH(root);
    }

    public void bindItem(List<?> items, String data, RecyclerView.Adapter adapter, StorePhotoVH vh, int position) {
        ImageLoader.getInstance().load(data, vh.imageView);
        // Width and height are written into the existing layout params, which makes every image a
        // square of imageSize.
        vh.imageView.getLayoutParams().width = imageSize;
        vh.imageView.getLayoutParams().height = imageSize;

        // The row whose position equals the count minus one is the last. With 5 items, position 4
        // is tagged false and positions 0 to 3 are tagged true.
        boolean last = adapter.getItemCount() - 1 == position;
        vh.itemView.setTag(!last);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Matches any String, so every String item in the adapter's list is drawn by this
        // delegate.
        return data instanceof String;
    }

    static class StorePhotoVH extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        public StorePhotoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
