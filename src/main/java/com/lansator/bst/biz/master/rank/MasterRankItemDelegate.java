/*
 * Supplies the row view type for MasterRankListItem entries in a delegate-based RecyclerView
 * adapter. It inflates item_master_rank_list into a RankHolder and binds the rank, avatar, texts
 * and follow button. Ranks 1 to 3 get a badge image, a colored avatar border and a colored row
 * background. Other ranks show the rank text and restore the row's original background. RankHolder
 * keeps the bound item and the follow listener, so its click handler can report follow clicks with
 * the adapter position or open the user's page.
 */
package com.lansator.bst.biz.master.rank;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class MasterRankItemDelegate extends ItemViewDelegate<MasterRankListItem, MasterRankItemDelegate.RankHolder> {

    /**
     * Handed to every holder on bind. If it is never set, the holder ignores follow clicks.
     */
    private OnFollowClickListener mFollowListener;

    @NonNull
    @Override
    public RankHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createRankHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull MasterRankListItem model, @Nullable RecyclerView.Adapter adapter, @NonNull RankHolder holder, int position) {
        bindRankHolder(items, model, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims any MasterRankListItem, so the adapter routes all such items to this delegate.
        return item instanceof MasterRankListItem;
    }

    public void setFollowListener(OnFollowClickListener followListener) {
        mFollowListener = followListener;
    }

    /**
     * 创建排行 ViewHolder 对象
     */
    public RankHolder createRankHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_master_rank_list, parent, false);
        return new RankHolder(view);
    }

    /**
     * 绑定排行 ViewHolder 数据
     */
    public void bindRankHolder(@NonNull List<?> items, @NonNull MasterRankListItem model
            , @Nullable RecyclerView.Adapter adapter, @NonNull RankHolder holder, int position) {

        // Listener and item are reassigned on each bind because holders are recycled between rows.
        // A stale mItem would make clicks act on the wrong entry.
        holder.mListener = mFollowListener;
        holder.mItem = model;
        // The rank arrives as a string. Its integer value picks the styling, while the default
        // branch displays the original string.
        int rank = NumberUtil.toInt(model.getRank());
        // Every branch sets the visibility of both rank views, the border and the background, so a
        // recycled holder keeps no styling from a previous rank.
        switch (rank) {
            case 1:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no1);
                holder.mImgIv.setBorderColor(Color.parseColor("#ed453c"));
                holder.itemView.setBackgroundColor(Color.parseColor("#fff1f0"));
                break;
            case 2:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no2);
                holder.mImgIv.setBorderColor(Color.parseColor("#64b3f3"));
                holder.itemView.setBackgroundColor(Color.parseColor("#eff4fb"));
                break;
            case 3:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no3);
                holder.mImgIv.setBorderColor(Color.parseColor("#b0978e"));
                holder.itemView.setBackgroundColor(Color.parseColor("#fff7f2"));
                break;
            default:
                holder.mRankIv.setVisibility(View.GONE);
                holder.mRankTv.setVisibility(View.VISIBLE);
                holder.mRankTv.setText(model.getRank());
                holder.mImgIv.setBorderColor(Color.WHITE);
                // A fresh drawable is made from the saved constant state, so the default
                // background comes back after a top-three row has colored this holder. With no
                // saved state, the background is cleared.
                holder.itemView.setBackground(holder.mDefaultBg == null ? null : holder.mDefaultBg.newDrawable());
                break;
        }

        ImageLoader.loadImage(model.getImg(), holder.mImgIv);
        holder.mNameTv.setText(model.getName());
        holder.mDescTv.setText(model.getDesc());
        holder.mValueTv.setText(model.getVal());
        // Followed entries show the cancel label with the button selected; others show the follow
        // label with the button unselected.
        if (model.isFollow()) {
            holder.mSubscribeTv.setText("取消");
            holder.mSubscribeTv.setSelected(true);
        } else {
            holder.mSubscribeTv.setText("关注");
            holder.mSubscribeTv.setSelected(false);
        }
    }

    /**
     * 达人排行 RecyclerView ViewHolder
     */
    static class RankHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rank_iv)
        ImageView mRankIv;
        @BindView(R2.id.rank_tv)
        TextView mRankTv;
        @BindView(R2.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R2.id.name_tv)
        TextView mNameTv;
        @BindView(R2.id.desc_tv)
        TextView mDescTv;
        @BindView(R2.id.value_tv)
        TextView mValueTv;
        @BindView(R2.id.subscribe_tv)
        TextView mSubscribeTv;


        /**
         * Set by bindRankHolder and read by OnClick.
         */
        OnFollowClickListener mListener;
        MasterRankListItem mItem;
        /**
         * Captured before any binding so the layout's original background can be restored when the
         * holder is reused for a rank above 3.
         */
        Drawable.ConstantState mDefaultBg;

        RankHolder(View itemView) {
            super(itemView);
            Drawable bg = itemView.getBackground();
            mDefaultBg = bg == null ? null : bg.getConstantState();

            ButterKnife.bind(this, itemView);
        }

        @OnClick({R2.id.subscribe_tv, R2.id.item_ll})
        public void OnClick(View view) {
            int id = view.getId();
            if (id == R.id.subscribe_tv) {
                // Ignores the click if no item has been bound or no listener has been set.
                if (mItem == null || mListener == null) {
                    return;
                }

                // getAdapterPosition gives the row's current position, which the fragment uses to
                // rebind that row after the follow state flips.
                mListener.onFollowClick(mItem, getAdapterPosition());
            } else if (id == R.id.item_ll) {
                // A row click opens MasterUserActivity for the bound item's id.
                view.getContext().startActivity(MasterUserActivity.newIntent(view.getContext(), mItem.getId()));
            }
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(MasterRankListItem item, int pos);
    }
}
