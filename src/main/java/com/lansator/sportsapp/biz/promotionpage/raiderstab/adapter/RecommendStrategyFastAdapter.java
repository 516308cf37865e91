/*
 * Renders quick-profit entries in two row sizes chosen per entry. getItemViewType returns the
 * entry's own view type, onCreateViewHolder inflates the large layout for type 0 and the other
 * layout for anything else, and FastHolder sets the row height from the screen width.
 * onBindViewHolder loads the image, shows or hides the new badge and tags the row with its entry,
 * so the shared click listener can hand that entry to the registered FastClickListener.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyFastAdapter extends RecyclerView.Adapter<RecommendStrategyFastAdapter.FastHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, which must not be null because
     * getItemCount calls size on it.
     */
    private List<RecommendStrategyInfo.FastEntity> fastItems = new ArrayList<>();

    public RecommendStrategyFastAdapter(Context context, List<RecommendStrategyInfo.FastEntity> fastItems) {
        this.context = context;
        this.fastItems = fastItems;
    }

    /**
     * 图片宽高比例
     **/
    private static final int ASPECT_WIDTH = 376, ASPECT_HEIGHT = 216;

    @Override
    public FastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both layouts must contain img_iv, new_tv and new_layout, because one holder class binds
        // them for either type.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_fast_big, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_quick2, parent, false);
        }

        return new FastHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(FastHolder holder, int position) {
        RecommendStrategyInfo.FastEntity item = fastItems.get(position);

        // Placeholder and error image are the same default drawable, and crossFade fades the
        // loaded image in.
        Glide.with(context)
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .crossFade()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.imgIv);

        // Hides the badge when there is nothing new, so a recycled row drops an earlier count.
        if (item.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // The row's tag is the entry itself; the click listener below relies on it.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return fastItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the entry: 0 selects the tall layout and any other value
        // the standard one.
        return fastItems.get(position).getViewType();
    }

    public void setItemClickListener(FastClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null tag or a tag of another type is ignored; otherwise the entry goes to the
            // listener, if one is set.
            if (v.getTag() != null) {
                if (!(v.getTag() instanceof RecommendStrategyInfo.FastEntity)) {
                    return;
                }

                RecommendStrategyInfo.FastEntity item = (RecommendStrategyInfo.FastEntity) v.getTag();
                if (itemClickListener != null) {
                    itemClickListener.onFastClick(item);
                }
            }
        }
    };

    private FastClickListener itemClickListener;

    public interface FastClickListener {
        void onFastClick(RecommendStrategyInfo.FastEntity item);
    }

    static class FastHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        public FastHolder(View itemView, int type) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 添加宽高比例控制
            int width = (ScreenUtil.getScreenWidth(itemView.getContext()) - AbViewUtil.dip2px(itemView.getContext(), 0.5f)) / 2;
            // On a 1080 px screen where the 0.5 dp comes to 2 px, width is (1080 - 2) / 2 = 539,
            // and height is 539 * 216 / 376 = 309 after integer division.
            int height = width * ASPECT_HEIGHT / ASPECT_WIDTH;
            // The row was inflated against its parent, so it carries layout params that can be
            // changed here.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Type 0 rows are twice as tall, 618 px for the sizes above; only the height is set,
            // and the width stays as the layout defines it.
            if (type == 0) {
                layoutParams.height = height * 2;
            } else {
                layoutParams.height = height;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }
}
