/*
 * Shows a VipWorldServiceItem as a card with a rounded background image, a title and a
 * description. Tapping the card opens the item's URL in CommonWebActivity. Each holder fixes its
 * own height once, at creation, from the screen width. Bind therefore only fills in content and
 * stores the item that the click handler reads.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.vipWorld.VipWorldServiceItem;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class VipWorldServiceItemDelegate extends ItemViewDelegate<VipWorldServiceItem,
        VipWorldServiceItemDelegate.ServiceHolder> {

    @Override
    public ServiceHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public ServiceHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_service, parent, false);
        return new ServiceHolder(itemView);
    }

    @Override
    public void bind(List<?> items, VipWorldServiceItem item,
                     RecyclerView.Adapter adapter, ServiceHolder holder, int position) {

        ImageLoader.displayRounded(item.getImg(), holder.mBgIv, 4, R.drawable.imgdefaultb);

        // Stored so that onClick uses the item currently bound, not one bound earlier to this
        // recycled holder.
        holder.item = item;
        holder.mNameTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldServiceItem;
    }

    static class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The card's height-to-width ratio is 132:335.
         */
        private static final int WIDTH_RATIO = 335;
        private static final int HEIGHT_RATIO = 132;

        VipWorldServiceItem item;

        @BindView(R.id.bg_iv)
        ImageView mBgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The whole card is the click target.
            itemView.setOnClickListener(this);

            Context context = itemView.getContext();

            int screenWidth = ScreenUtil.getScreenWidth(context);
            // 48dp of total spacing is taken from the screen width and the rest is halved. For
            // example, a 1080px screen where dip2px turns 48dp into 144px gives (1080 - 144) / 2 =
            // 468px.
            int itemWidth = (screenWidth - AbViewUtil.dip2px(context, 48.0F)) / 2;

            // The params are non-null because createHolder inflates with the parent, which
            // generates them.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Multiplying before dividing keeps integer precision: 468 * 132 / 335 = 61776 / 335 =
            // 184px. The width is left to the layout.
            lp.height = itemWidth * HEIGHT_RATIO / WIDTH_RATIO;

            itemView.setLayoutParams(lp);
        }

        @Override
        public void onClick(View v) {
            // Taps before any bind, or on an item with an empty URL, do nothing.
            if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                Context context = v.getContext();
                context.startActivity(CommonWebActivity.createIntent(context, item.getUrl()));
            }
        }
    }
}
