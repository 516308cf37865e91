/*
 * Binds a chat room with show style 2 as a full-width banner image with an optional price badge.
 * The constructor fixes a default banner size from the screen width. bindItem recomputes the
 * height for each room that supplies its own width and height, then loads the cover through Glide
 * and stores the bean. The holder is its own click listener: on a tap it records a fixed
 * statistics entry that includes the room title, then opens DKLiveActivity for the room's id.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * Describe: 大咖在线--列表组件的item
 */

public class DkOnlineImageItemDelegate extends ItemViewDelegate {

    private Context context;
    /**
     * Banner width and fallback height in pixels. The width is shared by every row, while the
     * height can be overridden on each bind.
     */
    private int imageWidth, imageHeight;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(items, (HomePageBean.ChatRoomsBean) data, adapter, (DkOnlineImageVH) holder, position);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only show style 2 matches, so this delegate and DKOnlineFocusItemDelagate (style 99)
        // never claim the same room.
        return item instanceof HomePageBean.ChatRoomsBean
                && ((HomePageBean.ChatRoomsBean) item).getShowStyle() == 2;

    }

    public DkOnlineImageItemDelegate(Context context) {
        this.context = context;

        // The width is the screen width minus 24dp of margin, and the fallback height uses a 3.17
        // width-to-height ratio. Example: 1080px at density 3 gives 1008px wide and 1008/3.17 ≈
        // 318 high.
        imageWidth = Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24.0F));
        imageHeight = Math.round(imageWidth / 3.17f);

    }

    public DkOnlineImageVH createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_dk_act_list_image, parent, false);
        return new DkOnlineImageVH(v);
    }

    public void bindItem(List<?> items, HomePageBean.ChatRoomsBean data, RecyclerView.Adapter adapter, DkOnlineImageVH holder, int position) {
        int height = imageHeight;

        // Both dimensions must be nonzero, which also keeps the division below from dividing by a
        // zero width.
        if (data.getWidth() != 0 && data.getHeight() != 0) {
            // Integer math keeps the room's aspect ratio. With width 750 and height 300,
            // 1008*300/750 gives 403 once the fraction is dropped.
            height = imageWidth * data.getHeight() / data.getWidth();
        }
        // Set on every bind because a recycled holder may still carry another room's height.
        holder.imageView.getLayoutParams().height = height;
        // Show type "1" picks the big cover and anything else the small one.
        String url = "1".equals(data.getShowType()) ? data.getBigCover() : data.getSmallCover();
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.imgdefaultb).error(R.drawable.imgdefaultb).into(holder.imageView);
        holder.setBean(data);
        holder.itemView.setOnClickListener(holder);

        // An empty price, or one that parses to 0, hides the badge.
        if (TextUtils.isEmpty(data.getPrice()) || NumberUtil.parseInt(data.getPrice()) == 0) {
            holder.priceTv.setVisibility(View.GONE);
        } else {
            holder.priceTv.setVisibility(View.VISIBLE);
            Context context = holder.itemView.getContext();
            // "1" shows the selected purchased label, "0" the formatted price, and "2" hides the
            // badge. Other statuses change nothing further.
            switch (data.getStatus()) {
                case "1":
                    holder.priceTv.setSelected(true);
                    holder.priceTv.setText("已购买");
                    break;
                case "0":
                    holder.priceTv.setSelected(false);
                    holder.priceTv.setText(context.getString(R.string.global_price_unit, data.getPrice()));
                    break;
                case "2":
                    holder.priceTv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    }


    static class DkOnlineImageVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.dk_online_image_iv)
        ImageView imageView;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private HomePageBean.ChatRoomsBean bean;

        public DkOnlineImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from bindItem before the holder becomes the item's click listener.
         */
        public void setBean(HomePageBean.ChatRoomsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // A holder with no bean ignores the tap.
            if (bean == null) return;

            // Statistics use a fixed type code and a description built from a fixed prefix plus
            // the room title.
            HomeCacheManager.getInstance().save(v.getContext(), "40101", "大咖活动-大咖在线-进入聊天室-" + "-" + bean.getTitle());

            Context context = v.getContext();
            // The string id is parsed to long for DKLiveActivity.createIntent.
            long cid = NumberUtil.parseLong(bean.getId());
            Intent intent = DKLiveActivity.createIntent(context, cid);
            // NEW_TASK allows the start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
