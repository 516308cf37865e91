/*
 * Lists recommended groups in a RecyclerView, each row showing a title, a summary and an icon
 * loaded through the shared ImageLoader, and passes taps to an optional listener. bindGroup puts
 * the group into the row's tag and assigns one listener object shared by every row; on click, that
 * listener reads the group back from the tag. Rows map one to one to the groups list.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;

import java.util.List;

/**
 * 推荐分组列表
 */
public class RecommendQuickAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeRecommendInfo.GroupListEntity> groups;

    /**
     * Checked for null on every click, so it can be set or replaced after rows are bound, and the
     * next tap uses the current value.
     */
    private OnGroupClickListener listener;

    public RecommendQuickAdapter(Context context, List<HomeRecommendInfo.GroupListEntity> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public QuickViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_quick, parent, false);
        return new QuickViewHolder(view);
    }

    public void bindGroup(QuickViewHolder holder, int position) {
        HomeRecommendInfo.GroupListEntity group = groups.get(position);
        holder.titleTv.setText(group.getTitle());
        holder.summaryTv.setText(group.getSummary());
        ImageLoader.getInstance().load(new ImageRequest.Builder()
                .imageView(holder.avatarIv)
                .url(group.getIcon())
                .build());
        // The tag is reset on each bind, so a recycled row reports the group it now shows rather
        // than the one it showed before.
        holder.itemView.setTag(group);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tag that is missing or holds another type ends the click without calling the
            // listener.
            if (v.getTag() == null || !(v.getTag() instanceof HomeRecommendInfo.GroupListEntity)) {
                return;
            }
            HomeRecommendInfo.GroupListEntity group = (HomeRecommendInfo.GroupListEntity) v.getTag();
            if (listener != null) listener.onGroupClick(group);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroup((QuickViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Unlike the news list, there is no wrapping here; an empty list shows no rows.
        return groups.size();
    }

    static class QuickViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView summaryTv;
        ImageView avatarIv;

        QuickViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.home_recommend_quick_title_tv);
            summaryTv = (TextView) view.findViewById(R.id.home_recommend_quick_summary_tv);
            avatarIv = (ImageView) view.findViewById(R.id.home_recommend_quick_avatar_iv);
        }
    }

    public interface OnGroupClickListener {
        void onGroupClick(HomeRecommendInfo.GroupListEntity group);
    }
}
