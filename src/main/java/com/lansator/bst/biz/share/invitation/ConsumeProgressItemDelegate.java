/*
 * Binds each prize milestone of the invite data to one row of a list: two progress bar halves, the
 * spent amount, an icon, the prize name and a status button. The hosting adapter picks this
 * delegate through isForViewType and then calls bindViewHolder with the whole list, which lets the
 * first and last rows draw their bars differently. Taps on the status button go through a single
 * shared click listener, which reads the entity from the view tag and hands it to an
 * OnPrizeClickListener set by the caller.
 */
package com.lansator.bst.biz.share.invitation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ConsumeProgressItemDelegate extends ItemViewDelegate<ShareInviteInfo.PrizesEntity, ConsumeProgressItemDelegate.ProgressHolder> {

    private Context context;
    private OnPrizeClickListener listener;
    /**
     * One listener is shared by all rows; the row's entity comes from the view tag set in
     * bindViewHolder, and taps are dropped when no listener is set.
     */
    private View.OnClickListener prizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof ShareInviteInfo.PrizesEntity) {
                if (listener != null)listener.onPrizeClick((ShareInviteInfo.PrizesEntity) v.getTag());
            }
        }
    };
    public ConsumeProgressItemDelegate(Context context) {
        this.context = context;
    }

    public void setPrizeClickListener(OnPrizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ShareInviteInfo.PrizesEntity;
    }

    @Override
    public ProgressHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_share_consume_progress, parent, false);
        return new ProgressHolder(root);
    }

    /**
     * The pre and after bars of adjacent rows line up to form one continuous bar across the list.
     */
    @Override
    public void bindViewHolder(List<?> list, ShareInviteInfo.PrizesEntity entity, RecyclerView.Adapter adapter, ProgressHolder holder, int position) {
        // 第一个的进度条起点为圆角
        holder.mPreProgressView.setProgress(entity.getPreProgress(), (position == 0));
        // 最后一个不显示后半部分
        if (position == list.size() - 1) {
            // INVISIBLE rather than GONE keeps the space, so the last row's layout matches the
            // others.
            holder.mAfterProgressView.setVisibility(View.INVISIBLE);
        } else {
            holder.mAfterProgressView.setVisibility(View.VISIBLE);
            holder.mAfterProgressView.setProgress(entity.getAfterProgress(), false);
        }
        // 消耗点数
        holder.mQuotaTv.setText(String.format("%s元", entity.getQuota()));
        // 大图标
        ImageLoader.load(context, entity.getIcon(), holder.mIconIv, 0);
        // 奖品名称
        holder.mPrizeTv.setText(entity.getPrize());
        // 奖品名称颜色
        if (TextUtils.equals(entity.getType(), "2")) {
            holder.mPrizeTv.setTextColor(ContextCompat.getColor(context, R.color.red_bounced));
        } else {
            holder.mPrizeTv.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));

        }
        // 点亮状态
        switch (entity.getStatus()) {
            case "0":
                holder.mStatusTv.setText("未达成");
                holder.mStatusTv.setSelected(true);
                break;
            case "1":
                holder.mStatusTv.setText("领取");
                holder.mStatusTv.setSelected(false);
                break;
            case "2":
                holder.mStatusTv.setText("已领取");
                holder.mStatusTv.setSelected(true);
                break;
            default:
                break;
        }
        // 设置监听
        holder.mStatusTv.setTag(entity);
        holder.mStatusTv.setOnClickListener(prizeClickListener);
    }

    /**
     * Package private, so only classes in this package can implement it.
     */
    interface OnPrizeClickListener {
        void onPrizeClick(ShareInviteInfo.PrizesEntity prizesEntity);
    }

    static class ProgressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pre_progress_view)
        ConsumeProgressView mPreProgressView;
        @BindView(R.id.after_progress_view)
        ConsumeProgressView mAfterProgressView;
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.prize_tv)
        TextView mPrizeTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.quota_tv)
        TextView mQuotaTv;

        ProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
