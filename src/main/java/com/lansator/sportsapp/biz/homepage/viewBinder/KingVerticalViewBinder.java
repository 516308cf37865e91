/*
 * Binds one vertical "king" entry of the home page list into a card. The binder inflates the card
 * layout, copies the entry's text fields into it, loads the avatar with Glide, and hands the entry
 * to the view holder. The holder is its own click listener. bind must both set the listener and
 * store the entry, because onClick returns at once while no entry is stored. A tap opens a user
 * center page, telling it whether the entry's member is the current user, then records the entry's
 * statistics through the home cache manager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;

/**
 * @desc 竖版大咖模块绑定者
 */
public class KingVerticalViewBinder extends ItemBinder<HomePageData.VerticalKing, KingVerticalViewBinder.KingVH> {

    /**
     * Used only for the Glide avatar load in bind.
     */
    private Context context;

    public KingVerticalViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @NonNull
    @Override
    public KingVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the root's layout params resolve.
        View view = inflater.inflate(R.layout.item_home_page_king_vertical, parent, false);
        return new KingVH(view);
    }

    @Override
    public void bind(@NonNull KingVH viewHolder, @NonNull HomePageData.VerticalKing item) {
        viewHolder.winCountTv.setText(item.getDesc());
        viewHolder.winRateTv.setText(item.getWinRate());
        viewHolder.nameTv.setText(item.getName());
        // Java formats a null specialty as the text "null" after the label prefix.
        viewHolder.goodAtTv.setText(String.format("擅长：%s", item.getSpecialty()));
        viewHolder.priceTv.setText(String.format("%sV", item.getPrice()));
        // The badge shows only for a positive parsed count: "3" shows it, while "0" or "-1" hides
        // it.
        boolean hasNew = NumberUtil.parseDouble(item.getNewCount()) > 0;

        // The text is set even when the badge is hidden, so a recycled holder never keeps an
        // earlier entry's count.
        viewHolder.newTv.setText(item.getNewCount());
        viewHolder.newLayout.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        // The same gray shape serves as placeholder and error image, so a recycled card never
        // shows the previous avatar while loading or after a failed load.
        Glide.with(context).load(item.getIcon()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                .into(viewHolder.imgIv);

        viewHolder.itemView.setOnClickListener(viewHolder);
        // The stored entry is replaced on every bind, so a tap after recycling acts on the entry
        // now shown.
        viewHolder.setKing(item);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.VerticalKing oldItem, @NonNull HomePageData.VerticalKing newItem) {
        // Rows count as the same only when equals holds, so the model's equals decides row
        // identity.
        return oldItem.equals(newItem);
    }

    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.good_at_tv)
        TextView goodAtTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        /**
         * Null until the first bind, which onClick checks before using it.
         */
        private HomePageData.VerticalKing king;

        public KingVH(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must run before any field is touched.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (king == null) {
                return;
            }

            // TextUtils.equals is null-safe and returns true when both ids are null, so that case
            // also counts as the user's own page.
            boolean isYourself = TextUtils.equals(king.getMemberId(), AppState.getCurrentUserId());
            IntentUtils.openUserCenterOrOther(v.getContext(), isYourself, king.getMemberId());

            // Statistics are saved after the navigation call, using the tapped entry's type and
            // description.
            HomeCacheManager.getInstance().save(v.getContext(), king.getStatisticsType(), king.getStatisticsDesc());
        }

        public void setKing(HomePageData.VerticalKing king) {
            this.king = king;
        }
    }
}
