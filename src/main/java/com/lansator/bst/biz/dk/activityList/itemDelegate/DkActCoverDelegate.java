/*
 * Renders one activity entry of the activity list as a cover card and opens that activity when the
 * card is tapped. The constructor computes a card width and a fixed cover height from the screen
 * width, and builds the map from hot status to badge drawable. bindItem then fills a DkActItemVH
 * with the cover, badge and titles, and hands the bound bean to the holder. The holder is its own
 * click listener and reads the bean stored by the latest bindItem, so a tap before any bind does
 * nothing.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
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
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class DkActCoverDelegate extends ItemViewDelegate<DkActivity.ListBeanX.ListBean, DkActCoverDelegate.DkActItemVH> {
    private Context context;

    /**
     * Screen width minus 24dp, in pixels; both cover-height calculations in bindItem use it as the
     * card width.
     */
    private int itemWidth;


    /**
     * Maps the hot_status string to a badge drawable; only "1" and "0" have entries.
     */
    private ArrayMap<String, Integer> labelResIds;

    private boolean showLabel;
    /**
     * Fixed height for a 25:13 cover, computed once from itemWidth: on a 1080px screen at density
     * 3, itemWidth is 1080 - 72 = 1008, and coverHeight is round(1008 * 13 / 25) = 524.
     */
    private int coverHeight;

    public DkActCoverDelegate(Context context, boolean showLabel) {
        this.context = context;
        this.showLabel = showLabel;
        itemWidth = ScreenUtil.getScreenWidth(context) - Math.round(ScreenUtil.dip2px(context, 24));
        coverHeight = Math.round(itemWidth / (25f / 13f));

        labelResIds = new ArrayMap<>();
        labelResIds.put("1", R.drawable.dk_act_list_new);
        labelResIds.put("0", R.drawable.dk_act_list_hot);
    }

    @Override
    public DkActItemVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_dk_act_list_cover;
        View view = inflater.inflate(layoutId, parent, false);
        return new DkActItemVH(view, showLabel);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.ListBeanX.ListBean;
    }

    @Override
    public void bindItem(List<?> items, DkActivity.ListBeanX.ListBean item, RecyclerView.Adapter adapter, DkActItemVH holder, int position) {
        double bgWidth = item.getImageWidth();
        double bgHeight = item.getImageHeight();
        if (bgWidth != 0 && bgHeight != 0) {
            ViewGroup.LayoutParams layoutParams = holder.coverIv.getLayoutParams();
            // Scales the cover to the image's own aspect ratio at full card width, e.g. a 1200x600
            // image gives 1008 * 600 / 1200 = 504; the step is skipped when either dimension is 0,
            // which avoids dividing by zero.
            layoutParams.height = (int) (itemWidth * bgHeight / bgWidth);
        }
        // 加载图片
        String coverUrl = item.getList_img();
        Glide.with(context)
                .load(coverUrl)
                .asBitmap()
                .placeholder(R.drawable.shape_solid_white)
                .error(R.drawable.shape_solid_white)
                .into(holder.coverIv);

        // A hot_status outside the map, including null, finds no entry, and resource id 0 clears
        // the badge, so a recycled holder does not keep the previous row's badge.
        Integer labelId = labelResIds.get(item.getHot_status());
        holder.labelIv.setImageResource(labelId == null ? 0 : labelId);

        // Assigns the fixed 25:13 height after the aspect-ratio step, so coverHeight is the value
        // the layout params hold when binding ends.
        ViewGroup.LayoutParams layoutParams = holder.coverIv.getLayoutParams();
        layoutParams.height = coverHeight;

        // 标题 节点
        holder.cnameTv.setText(item.getCname());
        // Hides the node name when it is null or empty, so it takes no space in the card.
        holder.cnameTv.setVisibility(TextUtils.isEmpty(item.getCname()) ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(item.getTitle());

        // Storing the bean and reattaching the listener on every bind keep a recycled holder tied
        // to its current row.
        holder.setBean(item);
        holder.itemView.setOnClickListener(holder);
    }


    static class DkActItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cover_iv)
        ImageView coverIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.cname_tv)
        TextView cnameTv;
        @BindView(R.id.label_iv)
        ImageView labelIv;

        private boolean showLabel;
        private DkActivity.ListBeanX.ListBean bean;

        public DkActItemVH(View itemView, boolean showLabel) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.showLabel = showLabel;
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on a holder that has not been bound yet.
            if (bean == null) {
                return;
            }
            Context context = view.getContext();
            // Logs the entry event, with the activity id appended to the label, before navigating.
            StatisticsManager.recordDefault(context, "40201", "大咖活动-球迷活动-进入活动详情-" + bean.getId());
            // Activities without a URL open the native detail screen by id, and the others open
            // their URL through IntentUtils; NEW_TASK lets startActivity work even when the view's
            // context is not an Activity.
            if (TextUtils.isEmpty(bean.getActivityUrl())) {
                Intent intent = DKDetailActivity.newIntent(context, bean.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                IntentUtils.openUrl(context, bean.getActivityUrl());
            }


        }

        public void setBean(DkActivity.ListBeanX.ListBean bean) {
            this.bean = bean;
        }
    }
}
