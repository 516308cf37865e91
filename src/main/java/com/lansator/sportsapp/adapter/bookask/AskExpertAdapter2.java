/*
 * Lists experts with follower and answer counts and a follow toggle, on top of
 * BaseRecyclerAdapter, which supplies the data list, the inflater and the click listener.
 * bindHolder fills a row and hands the same listener to both the row and its follow button, so the
 * listener has to tell the two views apart. setAttentionById lets a caller update one expert's
 * follow state by id and redraw only that row.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.bookask.AskExpert;

import java.util.List;
import java.util.Locale;

/**
 * 大咖列表Adapter
 */

public class AskExpertAdapter2 extends BaseRecyclerAdapter<AskExpertAdapter2.AskExpertVH, AskExpert> {

    public AskExpertAdapter2(Context context) {
        super(context);
    }

    @Override
    public AskExpertVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ask_expert2, parent, false);
        return new AskExpertVH(view);
    }

    @Override
    public void bindHolder(AskExpertVH holder, int position, View.OnClickListener listener) {
        AskExpert expert = getItem(position);

        holder.nameTv.setText(expert.getName());
        holder.descTv.setText(expert.getDescription());
        // Counts are parsed as doubles and printed without decimals, so "8" shows as "8个关注". A
        // non-numeric count throws while binding.
        holder.lookCountTv.setText(String.format(Locale.CHINESE, "%.0f个关注", Double.parseDouble(expert.getLikedCount())));
        holder.messageCountTv.setText(String.format(Locale.CHINESE, "%.0f个回答", Double.parseDouble(expert.getReplyCount())));

        ImageLoader.getInstance().load(new ImageRequest.Builder()
                .url(expert.getHeadImage())
                .placeholder(R.drawable.login_head)
                .target(holder.logoIv)
                .build());

        boolean attention = expert.isAttention();
        holder.attentionTv.setSelected(attention);

        // Both views share one listener, which can tell them apart by the clicked view.
        holder.itemView.setOnClickListener(listener);
        holder.attentionTv.setOnClickListener(listener);
    }

    /**
     * Does nothing if the list is null or empty, or if no expert has this id. Otherwise it changes
     * only the first match.
     */
    public void setAttentionById(String itemId,boolean isAttention){
        List<AskExpert> dataSource = getDataList();

        if (dataSource == null || dataSource.isEmpty()) return;

        AskExpert expert = null;
        int position = -1;
        for (AskExpert askExpert : dataSource) {
            // The counter goes up before the check, so it equals the index of the match. A match
            // on the third item gives position 2.
            position += 1;
            // The comparison calls equals on each item's id, so an item with a null id throws
            // before a later match is reached.
            if (askExpert.getId().equals(itemId)) {
                expert = askExpert;
                break;
            }
        }

        if (expert == null) return;

        // The follow state is stored as an int flag, 1 for following and 0 for not.
        expert.setIsAttention(isAttention ? 1 : 0);

        notifyItemChanged(position);
    }

    public static class AskExpertVH extends IViewHolder {

        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.look_count_tv)
        TextView lookCountTv;
        @BindView(R.id.message_count_tv)
        TextView messageCountTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;

        public AskExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
