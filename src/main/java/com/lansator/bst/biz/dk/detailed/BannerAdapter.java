/*
 * Shows a list of image URLs as banner pages, reporting a huge item count so the list seems
 * endless and sizing each image's height to the screen width.
 */
package com.lansator.bst.biz.dk.detailed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class BannerAdapter extends SimpleRecyclerAdapter<String> {

    public BannerAdapter(Context activity, int item_type_normal, List<String> data) {
        super(activity, item_type_normal, data);
    }

    /**
     * The count no longer equals the data size, so adapter positions can run far past the list
     * length.
     */
    @Override
    public int getItemCount() {
        // 实现轮播图无限滚动
        return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void bindItem(ViewHolder vh, String item) {
        ImageView imageView= vh.getView(R.id.ad_imge);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Keeps a 750:300 width-to-height ratio; multiplying before dividing keeps integer
        // precision, e.g. a 1080-pixel-wide screen gives 300*1080/750 = 432.
        layoutParams.height=(300* ScreenUtil.getScreenWidth(context)/750);
        imageView.setLayoutParams(layoutParams);
        vh.loadImage(imageView, item);
    }
}
