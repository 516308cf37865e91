/*
 * Displays one media section of the VIP world list: a title, a description and a nested vertical
 * list whose rows are drawn by the audio and video delegates. The outer adapter creates a
 * TjsHolder per row and gives it the parent RecyclerView's recycled view pool, so nested rows
 * share views with the outer list. On each bind the holder receives the entity and the current
 * click listener. Clicks from nested rows and from the "more" view go through the holder to that
 * listener.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <b>功能描述：</b>VIP世界Adapter-音视频代理<br>
 */
public class VipWorldMediaItemDelegate extends ItemViewDelegate<VipWorldIndexInfo.MediaEntity, VipWorldMediaItemDelegate.TjsHolder> {

    /**
     * Copied into each holder on bind, so a listener set later reaches already bound rows only
     * when they are bound again.
     */
    private AudioClickListener listener;

    public void setListener(AudioClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TjsHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int layoutResId) {
        return createHolder(inflater, parent, layoutResId);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.MediaEntity;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull VipWorldIndexInfo.MediaEntity item, @NonNull RecyclerView.Adapter adapter, @NonNull TjsHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    /**
     * 返回具体的ViewHolder
     *
     * @param inflater
     * @param parent
     * @param res
     * @return
     */
    public TjsHolder createHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        View itemView = inflater.inflate(R.layout.item_vip_world_media, parent, false);
        // The cast requires the parent to be a RecyclerView; its pool is then shared with the
        // nested list.
        return new TjsHolder(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    /**
     * 绑定具体的Holder
     *
     * @param items
     * @param item
     * @param holder
     * @param position
     */
    public void bindItem(@NonNull List<?> items, VipWorldIndexInfo.MediaEntity item, @NonNull RecyclerView.Adapter adapter, TjsHolder holder, int position) {
        holder.setEntity(item);
        // Reassigned on every bind, even when setEntity skips rebinding because the entity is
        // unchanged.
        holder.listener=listener;
    }

    /**
     * Serves as the click target for both nested delegates and turns their callbacks into
     * onItemClick calls on the outer listener.
     */
    static class TjsHolder extends RecyclerView.ViewHolder implements AudioClickListener {
        private VipWorldIndexInfo.MediaEntity entity;
        private AudioClickListener listener;

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private DiffDelegateAdapter adapter;

        public TjsHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            mListRv.setRecycledViewPool(pool);
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            // One adapter per holder, reused for every entity the holder is bound to; bindContent
            // only replaces its items.
            adapter = new DiffDelegateAdapter(false, null);
            VipWorldAudioItemDelegate audioItemDelegate = new VipWorldAudioItemDelegate();
            audioItemDelegate.setContract(this);
            VipWorldVideoItemDelegate videoItemDelegate=new VipWorldVideoItemDelegate();
            videoItemDelegate.setListener(this);
            // 音频
            adapter.delegateManager.addDelegate(audioItemDelegate);
            // 视频
            adapter.delegateManager.addDelegate(videoItemDelegate);
            mListRv.setAdapter(adapter);
        }

        private void setEntity(VipWorldIndexInfo.MediaEntity entity) {
            // Reference comparison: binding the same entity object again skips rebuilding the
            // texts and the nested list, while an equal but distinct object is rebound.
            if (this.entity != entity) {
                this.entity = entity;
                bindContent();
            }
        }

        private void bindContent() {
            mTitleTv.setText(entity.getTitle());
            mDescTv.setText(entity.getDesc());
            adapter.replaceItems(entity.getList());
        }

        @OnClick(R.id.more_tv)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.more_tv:
                    if (listener != null) {
                        // Null marks the "more" tap, as opposed to a specific entry passed in by
                        // onAudioClick.
                        listener.onItemClick(null);
                    }
                    break;
            }
        }

        @Override
        public void onAudioClick(ColumnListInfo.ListEntity listEntity) {
            if (listener != null) {
                listener.onItemClick(listEntity);
            }
        }
    }
}
