/*
 * Lists recommended red-packet entries and reports taps on them. Each row shows an icon, name and
 * description, plus a win-info line that appears only when that text is non-empty.
 * onCreateViewHolder and onBindViewHolder pass the work on to createHolder and bindHolder. One
 * shared click listener reads the item back from the row's tag.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.recommend.RecommendPacketList;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.List;

/**
 * <p/>
 * 描述：推荐红包列表adapter
 * <p/>
 */
public class RecommendPacketAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Only style 2 changes anything: it makes the name text use nameColor.
     */
    private int style;
    private List<RecommendPacketList.DataEntity> items;
    private OnPacketClickListener listener;
    private int nameColor;

    public RecommendPacketAdapter(Context context, int style, List<RecommendPacketList.DataEntity> items) {
        this.context = context;
        this.style = style;
        this.items = items;

        // The color is looked up once here, then reused for every holder created.
        nameColor = ColorUtil.getColor(context, R.color.red_bounced);
    }

    public void setOnItemClickListener(OnPacketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PacketHolder) holder, position);
    }

    public PacketHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_recommend_packet_list, parent, false);
        PacketHolder holder = new PacketHolder(view);
        // The color is set when the holder is created and is never reset while binding, so every
        // holder in one adapter gets the same style.
        if (style == 2) {
            holder.nameTv.setTextColor(nameColor);
        }
        return holder;
    }

    public void bindHolder(PacketHolder holder, int position) {
        RecommendPacketList.DataEntity item = items.get(position);
        // The icon goes through the shared ImageLoader with a size argument of 8dp converted to
        // pixels.
        ImageLoader.getInstance().displaySized(item.getIcon(), holder.iconIv, AbViewUtil.dip2px(context, 8f));
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDesc());
        // Visibility is set in both branches, so a recycled row never keeps win text from an
        // earlier item.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.winTv.setVisibility(View.GONE);
        } else {
            holder.winTv.setVisibility(View.VISIBLE);
            holder.winTv.setText(item.getWinInfo());
        }

        // The tag carries the item to clickListener. That single instance is shared by all rows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views without a DataEntity tag are ignored.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendPacketList.DataEntity)) {
                return;
            }
            RecommendPacketList.DataEntity item = (RecommendPacketList.DataEntity) v.getTag();

            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.win_tv)
        TextView winTv;

        PacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPacketClickListener {
        void onItemClick(RecommendPacketList.DataEntity item);
    }
}
