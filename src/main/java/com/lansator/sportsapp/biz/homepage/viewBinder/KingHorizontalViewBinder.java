/*
 * Binds one entry of a horizontal row of members on the home page. bind shows the member's name,
 * description, avatar and a badge counting new items, then stores the member on the holder. A tap
 * compares the member id with AppState's current user id. IntentUtils then opens either the
 * current user's own center or the other member's page, and the entry's statistics are saved with
 * HomeCacheManager. Clicks before the first bind do nothing.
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

import pl.droidsonroids.gif.GifImageView;

public class KingHorizontalViewBinder extends ItemBinder<HomePageData.HorizontalKing, KingHorizontalViewBinder.KingVH> {
    /**
     * The holder is also the item's click listener; king holds the last bound member.
     */
    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomePageData.HorizontalKing king;

        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.new_tv)
        TextView newTv;

        public KingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            if (king == null)
                return;

            // TextUtils.equals treats two nulls as equal and treats a null compared with a
            // non-null id as different.
            boolean isMine = TextUtils.equals(king.getMemberId(), AppState.getCurrentUserId());
            IntentUtils.openUserCenterOrOther(view.getContext(),isMine,king.getMemberId());
            HomeCacheManager.getInstance().save(view.getContext(),king.getStatisticsType(),king.getStatisticsDesc());
        }

        public void setKing(HomePageData.HorizontalKing king) {
            this.king = king;
        }
    }

    private Context context;

    public KingHorizontalViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public KingVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_king_horizontal, parent, false);
        KingVH holder = new KingVH(itemView);
        return holder;
    }

    @Override
    public void bind(@NonNull KingVH holder, @NonNull HomePageData.HorizontalKing king) {
        holder.descTv.setText(king.getDesc());
        holder.nameTv.setText(king.getName());
        // The new count string is parsed once and drives both the badge text and its visibility.
        double count = NumberUtil.toDouble(king.getNewCount());
        boolean isShowNew = count > 0;
        // Counts above 99 are capped: "150" shows "99+", while "7" shows the original string
        // unchanged.
        holder.newTv.setText(count>99?"99+":king.getNewCount());
        // INVISIBLE rather than GONE keeps the badge's space reserved when the count is zero or
        // less.
        holder.newLayout.setVisibility(isShowNew?View.VISIBLE:View.INVISIBLE);

        // A gray shape fills the avatar while it loads and after a failed load.
        Glide.with(context).load(king.getIcon()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.imgIv);
        // The listener and the member are reset on every bind because holders are recycled between
        // entries.
        holder.itemView.setOnClickListener(holder);
        holder.setKing(king);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.HorizontalKing first, @NonNull HomePageData.HorizontalKing second) {
        // The model's equals decides whether two entries are the same item.
        return first.equals(second);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
