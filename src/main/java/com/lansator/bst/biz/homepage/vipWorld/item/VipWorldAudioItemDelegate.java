/*
 * Adapter delegate for column list entries that have a non-empty mp3 url, drawn with the audio row
 * layout as a rounded image, title and description. Each bind copies the current entry and
 * listener into the holder, so a recycled holder always acts on its latest data. A row click goes
 * to the listener set through setContract; with no listener it opens the column detail page for
 * the entry's id.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipWorldAudioItemDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, VipWorldAudioItemDelegate.AudioHolder> {
    /**
     * Optional listener; when it is null the holder opens the detail page itself.
     */
    private AudioClickListener contract;

    @NonNull
    @Override
    public AudioHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createAudioHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> datas, @NonNull ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, @NonNull AudioHolder holder, int position) {
        bindItem(datas, item, adapter, holder, position);
    }

    /**
     * The listener reaches a holder only when that holder is bound, so holders bound earlier keep
     * the old value until they are rebound.
     */
    public void setContract(AudioClickListener clickListener) {
        this.contract = clickListener;

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Entries without an mp3 url are left to other delegates in the same adapter.
        return item instanceof ColumnListInfo.ListEntity && !TextUtils.isEmpty(((ColumnListInfo.ListEntity) item).getMp3url());
    }

    public AudioHolder createAudioHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The adapter attaches the view, so it must not be attached to the parent here.
        View view = inflater.inflate(R.layout.item_vip_world_audio, parent, false);

        return new AudioHolder(view);
    }

    public void bindItem(@NonNull List<?> datas, @NonNull ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, @NonNull AudioHolder holder, int position) {
        ImageLoader.displayRounded(item.getImage(), holder.mImgIv, 4, 0);
        holder.mTitleTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDescription());

        // These holder fields are what onClick reads, so they are replaced on every bind.
        holder.item = item;
        holder.listener = contract;
    }

    static class AudioHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.play_iv)
        ImageView mPlayIv;

        ColumnListInfo.ListEntity item;
        AudioClickListener listener;

        public AudioHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The whole row is the click target; the play icon has no listener of its own.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind find item null and are ignored.
            if (item != null) {
                // Without a listener the column detail page is opened directly
                if (listener == null) {
                    Context context = v.getContext();
                    context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
                } else {
                    listener.onAudioClick(item);
                }
            }
        }
    }
}
