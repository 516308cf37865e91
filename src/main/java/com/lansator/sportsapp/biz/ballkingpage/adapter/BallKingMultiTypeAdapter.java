/*
 * Feeds a recycler list by mapping each item's class to a registered binder, with the binder's
 * index in the map used as the view type. getItemViewType turns an item into that index,
 * createItemHolder asks the binder at that index for a holder, and bindHolder hands the item to
 * the same binder. Null items, unmatched classes and out-of-range types fall back to a placeholder
 * holder or are left unbound. The constructor registers one binder, for CattleManModel.DataEntity,
 * which therefore gets view type 0.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.BallKingAttentionViewBinder;
import com.lansator.sportsapp.holder.PlaceholderHolder;
import com.lansator.sportsapp.model.CattleManModel;

import java.util.Set;

public class BallKingMultiTypeAdapter extends BaseRecyclerAdapter {

    /**
     * Keys and binders share one index, and getViewTypeForClass counts keys in iteration order to
     * get the view type used with valueAt.
     */
    private ArrayMap<Class<?>, ItemBinder> viewBinders = new ArrayMap<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener itemClickListener) {
        bindHolder((IViewHolder) holder, position, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BallKingMultiTypeAdapter(Context context) {
        super(context);
        viewBinders.put(CattleManModel.DataEntity.class, new BallKingAttentionViewBinder(context));
    }

    /**
     * View types outside 0..size-1 include -1 for unmatched classes and Integer.MIN_VALUE for null
     * items. Those types, and an empty map, get a PlaceholderHolder instead of a binder holder.
     */
    public IViewHolder createItemHolder(ViewGroup parent, int viewType) {
        Set<Class<?>> viewBinderSet = viewBinders.keySet();
        if (viewBinderSet.isEmpty()) {
            return new PlaceholderHolder(parent.getContext());
        }
        if (viewType < viewBinderSet.size() && viewType >= 0) {
            ItemBinder binder = viewBinders.valueAt(viewType);
            return (IViewHolder) binder.createViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }
        return new PlaceholderHolder(parent.getContext());
    }

    /**
     * Uses the holder's own adapter position, not the position argument, to fetch the item, and
     * the holder's view type to pick the same binder that created it.
     */
    public void bindHolder(IViewHolder holder, int position, View.OnClickListener listener) {
        int viewType = holder.getItemViewType();
        // A position of -1 means the holder has no adapter position, so there is nothing to bind.
        if (position == -1) return;
        Set<Class<?>> viewBinderSet = viewBinders.keySet();
        if (viewBinderSet.isEmpty()) return;
        if (viewType < viewBinderSet.size() && viewType >= 0) {
            Object item = getItem(holder.getIAdapterPosition());
            ItemBinder binder = viewBinders.valueAt(holder.getItemViewType());
            binder.bind(holder, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Integer.MIN_VALUE is never a valid index, so a null item later gets a placeholder holder
        // and is never bound.
        if (item == null) return Integer.MIN_VALUE;
        return getViewTypeForClass(item.getClass());
    }

    // Index of the first registered binder whose type accepts the given class, or -1.
    public int getViewTypeForClass(Class clazz) {
        int i = 0;
        for (Class<?> key : viewBinders.keySet()) {
            if (key.isAssignableFrom(clazz)) {
                return i;
            }
            ++i;
        }

        return -1;
    }
}
