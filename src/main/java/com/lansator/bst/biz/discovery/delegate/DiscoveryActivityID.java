/*
 * Renders one activity section of the discovery list: a header with an icon and a name, above a
 * vertical nested list of that section's entries drawn by DiscoveryActivityItemID. The outer
 * adapter calls isForViewType, onCreateViewHolder2 and onBindViewHolder2, which forward to
 * createHolder and bindActivity. Binding hands the entity to the holder, which redraws only when
 * it receives a different object. Each holder builds its nested list and adapter once, in its
 * constructor, and reuses them on every rebind. Tapping the header opens ActivityListActivity.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class DiscoveryActivityID extends ItemViewDelegate<DiscoveryIndexInfo.ActEntity,
        DiscoveryActivityID.ActivityHolder> {

    @Override
    public ActivityHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int layoutId) {
        return createHolder(layoutInflater, viewGroup, layoutId);
    }

    @Override
    public void onBindViewHolder2(List<?> items, DiscoveryIndexInfo.ActEntity imgInfo, RecyclerView.Adapter adapter, ActivityHolder viewHolder, int position) {
        bindActivity(items, imgInfo, adapter, viewHolder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Matches on runtime class alone, so any subclass of ActEntity is claimed as well.
        return data instanceof DiscoveryIndexInfo.ActEntity;
    }

    public ActivityHolder createHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row itself; the
        // parent is still passed so the root view gets layout params.
        View itemView = inflater.inflate(R.layout.item_discovery_list_module, viewGroup, false);
        // The cast means this delegate may only serve a RecyclerView parent, otherwise it throws
        // ClassCastException; that parent's view pool goes to the nested list.
        return new ActivityHolder(itemView, ((RecyclerView) viewGroup).getRecycledViewPool());
    }

    /**
     * Only the entity and the holder are used; the other parameters exist to match the delegate
     * call.
     */
    public void bindActivity(List<?> items, DiscoveryIndexInfo.ActEntity imgInfo,
                             RecyclerView.Adapter adapter,
                             ActivityHolder viewHolder, int position) {
        viewHolder.setActivity(imgInfo);
    }

    public static class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        /**
         * The last entity drawn, compared by reference in setActivity.
         */
        private DiscoveryIndexInfo.ActEntity activity;

        private DiffDelegateAdapter adapter;

        public ActivityHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            // Must run first, because mIconIv, mNameTv and mListRv stay null until binding fills
            // them.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            // Sharing the outer list's pool lets item views released by one section's nested list
            // be reused by another section's, instead of each holder inflating its own.
            mListRv.setRecycledViewPool(pool);
            RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(ContextCompat.getColor(context, R.color.light_gray2))
                    .build();
            mListRv.addItemDecoration(decoration);

            // Created once per holder; later binds only replace its items.
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new DiscoveryActivityItemID());
            mListRv.setAdapter(adapter);
        }

        public void setActivity(DiscoveryIndexInfo.ActEntity activity) {
            // The reference check means that rebinding the same instance skips the image load and
            // the list replacement, so changes made to that object in place are not redrawn. A
            // null entity leaves the previous content on screen.
            if (activity != null && this.activity != activity) {
                this.activity = activity;
                updateViews();
            }
        }

        private void updateViews() {
            ImageLoader.load(activity.getIcon(), mIconIv);
            mNameTv.setText(activity.getName());
            adapter.replaceItems(activity.getList());
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View view) {
            Context context = view.getContext();
            // Passes a fixed code string to the list screen's intent factory, so the header opens
            // the same screen whatever entity is bound.
            context.startActivity(ActivityListActivity.createIntent(context, "2001"));
        }
    }
}
