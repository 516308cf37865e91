/*
 * Draws one entry inside an activity section's nested list: a banner image sized to the screen
 * width, a title and an intro line. Tapping the entry opens DKDetailActivity with its id. The
 * adapter calls createHolder and then bindItem. bindItem fills the views and stores the entity on
 * the holder, where the click handler reads it later. The banner height is fixed once per holder
 * in its constructor, so rebinding never changes it.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class DiscoveryActivityItemID extends ItemViewDelegate<DiscoveryIndexInfo.ActListEntity,
        DiscoveryActivityItemID.ActivityHolder> {

    @Override
    public ActivityHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int layoutId) {
        return createHolder(layoutInflater, viewGroup, layoutId);
    }

    @Override
    public void onBindViewHolder2(List<?> items, DiscoveryIndexInfo.ActListEntity imgInfo, RecyclerView.Adapter adapter, ActivityHolder viewHolder, int position) {
        bindItem(items, imgInfo, adapter, viewHolder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Selects by runtime class only, so a subclass of ActListEntity is claimed as well.
        return data instanceof DiscoveryIndexInfo.ActListEntity;
    }

    public ActivityHolder createHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        // Inflated against the parent without attaching, so the image view's layout params exist
        // when the constructor reads them.
        View itemView = inflater.inflate(R.layout.item_discovery_activity, viewGroup, false);
        return new ActivityHolder(itemView);
    }

    public void bindItem(List<?> items, DiscoveryIndexInfo.ActListEntity imgInfo,
                         RecyclerView.Adapter adapter,
                         ActivityHolder viewHolder, int position) {
        ImageLoader.getInstance().display(imgInfo.getListImg(), viewHolder.mImgIv);
        viewHolder.mTitleTv.setText(imgInfo.getTitle());
        viewHolder.mIntroducedTv.setText(imgInfo.getIntroduced());
        // Stored last so that a tap opens whichever entry is currently shown; until the first bind
        // the field stays null.
        viewHolder.item = imgInfo;
    }

    static class ActivityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The banner's aspect ratio, width 690 to height 350; only the ratio matters, not the
         * units.
         */
        private static final int BANNER_WIDTH = 690;
        private static final int BANNER_HEIGHT = 350;

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.introduced_tv)
        TextView mIntroducedTv;

        DiscoveryIndexInfo.ActListEntity item;

        ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            ViewGroup.LayoutParams params = mImgIv.getLayoutParams();
            // The banner fills the screen width minus 32dp and keeps the 690:350 ratio.
            // Multiplying before dividing keeps integer precision. For example, on a 1080px screen
            // where 32dp comes to 96px: (1080 - 96) * 350 / 690 = 344400 / 690 = 499px.
            params.height = (ScreenUtil.getScreenWidth(context)
                    - AbViewUtil.dip2px(context, 32))
                    * BANNER_HEIGHT / BANNER_WIDTH;
            mImgIv.setLayoutParams(params);
            // The whole row takes the click, not only the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on a row that has not been bound yet does nothing.
            if (item != null) {
                Context context = v.getContext();
                context.startActivity(DKDetailActivity.newIntent(context, item.getId()));
            }
        }
    }
}
