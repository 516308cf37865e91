/*
 * Builds the expert grid: one cell per expert with avatar and name, plus one trailing cell for the
 * red page entry when it is set. getItemCount adds that extra cell to the expert count.
 * onBindViewHolder sends every position at or past the expert count to the trailing cell, so that
 * cell is always last. Tapping an expert first goes through LoginChecker.ensureLoggedIn and only
 * then starts ExpertDetailActivity. The trailing cell opens its URL straight through
 * LoginChecker.openLink. setRedPage can be called after the adapter is attached and redraws the
 * whole grid.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.adpter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertsListModel;
import com.lansator.sportsapp.model.main.RedPage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 专家推介页顶部的专家宫格：每格头像和名字，点开专家主页（需登录）；设置了红单榜入口时，最后多一格显示它的图标和标题，
 * 点开它的链接
 */
public class RecommendExpertAdapter extends RecyclerView.Adapter<RecommendExpertAdapter.CellVH> {

    private final Context context;
    private final List<ExpertsListModel.DataEntity> experts;
    /**
     * Mutable and changed only through setRedPage; while null, the grid has no trailing cell.
     */
    private RedPage.DataBean redPage;

    public RecommendExpertAdapter(Context context, List<ExpertsListModel.DataEntity> experts) {
        this.context = context;
        this.experts = experts;
    }

    /** 红单榜入口，null 表示不显示 */
    public void setRedPage(RedPage.DataBean redPage) {
        this.redPage = redPage;
        // A full refresh is needed because adding or removing the entry changes the item count by
        // one.
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty. For example, a null list with a red page set gives one item,
     * and position 0 binds the red page cell.
     */
    private int expertCount() {
        return experts == null ? 0 : experts.size();
    }

    @Override
    public int getItemCount() {
        return expertCount() + (redPage != null ? 1 : 0);
    }

    @Override
    public CellVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellVH(LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CellVH holder, int position) {
        if (position >= expertCount()) {
            // Copied into a final local so the click opens the page bound here, even if setRedPage
            // later replaces the field.
            final RedPage.DataBean page = redPage;
            ImageLoader.getInstance().displayImage(page.getIcon(), holder.imageView);
            holder.textView.setText(page.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click does nothing unless the adapter was built with an Activity
                    // context.
                    if (context instanceof Activity) {
                        LoginChecker.openLink((Activity) context, page.getUrl(), page.getTitle());
                    }
                }
            });
            return;
        }
        final ExpertsListModel.DataEntity expert = experts.get(position);
        ImageLoader.getInstance().displayImage(expert.getHeadImg(), holder.imageView);
        holder.textView.setText(expert.getExpertName());
        // The listener is set again on every bind because a recycled holder may last have shown
        // the red page cell.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && short-circuits, so the detail screen opens only when ensureLoggedIn
                // returns true for an Activity context.
                if (context instanceof Activity && LoginChecker.ensureLoggedIn((Activity) context)) {
                    context.startActivity(ExpertDetailActivity.start(context, String.valueOf(expert.getExpertId())));
                }
            }
        });
    }

    /**
     * One holder type serves both kinds of cell, taking its image and text views from grid_item.
     */
    static class CellVH extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView textView;

        CellVH(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            textView = (TextView) itemView.findViewById(R.id.item_text);
        }
    }
}
