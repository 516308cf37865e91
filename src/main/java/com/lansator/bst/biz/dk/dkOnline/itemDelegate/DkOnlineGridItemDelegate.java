/*
 * Binds one chat room as a fixed-size card in the two-column live grid, with a cover image, title,
 * match time, summary, visitor count and an optional price badge. The constructor works out the
 * cover size once from the screen width, and createItemViewHolder applies it to each new holder.
 * bindItem fills the fields and stores the bean in the holder. The holder is its own click
 * listener: a tap records the room's statistics through HomeCacheManager and then opens
 * DKLiveActivity for the room's id.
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
 * Describe: 大咖在线--直播间的Item
 */

public class DkOnlineGridItemDelegate extends ItemViewDelegate {

    private Context context;
    /**
     * Cover size in pixels, computed once in the constructor and reused for every holder.
     */
    private int imageWidth, imageHeight;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(items, (HomePageBean.ChatRoomsBean) data, adapter, (DkOnlineGridVH) holder, position);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any chat room bean, with no style check. Inside DkOnlineGridParentItemDelegate's
        // inner adapter it is the only registered delegate.
        return item instanceof HomePageBean.ChatRoomsBean;

    }

    public DkOnlineGridItemDelegate(Context context) {
        this.context = context;

        // The two columns share the screen width less 36dp of spacing: the remainder is halved,
        // and the height follows a 1.5333333 width-to-height ratio. Example: a 1080px screen at
        // density 3 gives 108px of spacing, a width of (1080-108)*0.5 = 486 and a height of
        // 486/1.5333333 ≈ 317.
        int space = Math.round(ScreenUtil.dpToPx(context, 36.0F));
        imageWidth = Math.round((ScreenUtil.getScreenWidth(context) - space) * 0.5f);
        imageHeight = Math.round(imageWidth / 1.5333333F);

    }

    public DkOnlineGridVH createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_live_chat_room_horizontal_type, parent, false);
        final DkOnlineGridVH vh = new DkOnlineGridVH(v);
        // Sizes are set at creation rather than on each bind, because they depend only on the
        // screen.
        vh.imageView.getLayoutParams().height = imageHeight;
        vh.imageView.getLayoutParams().width = imageWidth;
        return vh;
    }

    public void bindItem(List<?> items, HomePageBean.ChatRoomsBean data, RecyclerView.Adapter adapter, DkOnlineGridVH holder, int position) {
        HomePageBean.ChatRoomsBean bean = data;
        // A show type of "1" loads the big cover and anything else the small one. The placeholder
        // also serves when the load fails.
        String url = "1".equals(bean.getShowType()) ? bean.getBigCover() : bean.getSmallCover();
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.imgdefaultb).error(R.drawable.imgdefaultb).into(holder.imageView);
        holder.titleTv.setText(bean.getTitle());
        holder.timeTv.setText(bean.getMatchtime());
        holder.expertTv.setText(bean.getSummary());
        holder.audienceTv.setText(bean.getVisitCount());
        // The bean is stored before the holder becomes the listener, so a click reads the most
        // recently bound room.
        holder.setBean(bean);
        holder.itemView.setOnClickListener(holder);

        // The badge is hidden when the price is empty or parses to 0, for example "" or "0". A
        // price such as "10" makes it visible, and the status then decides how it looks.
        if (TextUtils.isEmpty(bean.getPrice()) || NumberUtil.parseInt(bean.getPrice()) == 0) {
            holder.priceTv.setVisibility(View.GONE);
        } else {
            holder.priceTv.setVisibility(View.VISIBLE);
            Context context = holder.itemView.getContext();
            // Status "1" shows the selected purchased label, "0" shows the price formatted with
            // global_price_unit, and "2" hides the badge again. Any other status leaves the text
            // and selected state as they were.
            switch (bean.getStatus()) {
                case "1":
                    holder.priceTv.setSelected(true);
                    holder.priceTv.setText("已购买");
                    break;
                case "0":
                    holder.priceTv.setSelected(false);
                    holder.priceTv.setText(context.getString(R.string.global_price_unit, bean.getPrice()));
                    break;
                case "2":
                    holder.priceTv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    }

    static class DkOnlineGridVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.expert_tv)
        TextView expertTv;
        @BindView(R.id.audience_tv)
        TextView audienceTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private HomePageBean.ChatRoomsBean bean;

        public DkOnlineGridVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // An unbound holder ignores the tap.
            if (bean == null) return;
            Context context = v.getContext();
            // Records the room's statistics type and description before the chat activity starts.
            HomeCacheManager.getInstance().save(v.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());

            // The parsed id is cast to long for DKLiveActivity.createIntent.
            long cid = (long) NumberUtil.parseNumber(bean.getId());
            Intent intent = DKLiveActivity.createIntent(context, cid);
            // NEW_TASK allows the start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }


        public void setBean(HomePageBean.ChatRoomsBean bean) {
            this.bean = bean;
        }
    }

}
