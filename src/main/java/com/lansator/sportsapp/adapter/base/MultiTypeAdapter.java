/*
 * Drives a RecyclerView whose rows may hold objects of different types, handing each row to the
 * ItemBinder registered for its class. A row's view type is the index of the first registered
 * class the item is an instance of. That same index picks the binder in onCreateViewHolder and
 * onBindViewHolder. setItems replaces the items wholesale and redraws everything. updateItems
 * instead runs DiffUtil through the binders' identity, content and payload checks and dispatches
 * only the changes. Rows with no matching binder get an empty placeholder view and are never
 * bound.
 */
package com.lansator.sportsapp.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //保存对应item类型的binder
    private ArrayMap<Class<?>, ItemBinder> binders = new ArrayMap<>();
    //此数据列表只在创建ViewHolder,绑定UI时使用
    private List<Object> items = new ArrayList<>();
    //DiffUtil 求差完成后，新的数据列表赋值给旧的列表，以便重新绘制UI
    private List<Object> newItems = new ArrayList<>();
    //快照对象
    private List<Object> snapshot = new ArrayList<>();
    //封装了计算差异的回调
    private DiffCallback diffCallback = new DiffCallback();
    /**
     * Holder for unknown view types: a bare View with nothing to draw.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(Context context) {
            super(new View(context));
        }
    }
    public MultiTypeAdapter( ) {
    }

    /**
     * 注册ViewType binder 关系
     */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemBinder<T, ? extends RecyclerView.ViewHolder> binder) {
        // The binder gets a back-reference first so it can reach this adapter through getAdapter;
        // registering a class that is already present replaces its binder.
        binder.setAdapter(this);
        // Type numbers are positions in the ArrayMap, not registration order, and adding a class
        // can shift them, so registering after rows are shown can renumber existing types.
        binders.put(clazz, binder);
    }

    @Nullable
    public ItemBinder getBinder(Class clazz){
        return binders.get(clazz);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Set<Class<?>> classes = binders.keySet();
        if (classes.isEmpty()) {
            return new EmptyHolder(parent.getContext());
        }
        // Negative types, such as -1 for no matching binder or Integer.MIN_VALUE for a null item,
        // end up here.
        if (viewType >= classes.size() || viewType < 0) {
            return new EmptyHolder(parent.getContext());
        }
        // valueAt uses the same index that indexOfType counted while walking keySet, which follows
        // the ArrayMap's index order.
        return binders.valueAt(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below, which this class
     * overrides instead of delegating here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int type = holder.getItemViewType();
        // -1 is RecyclerView.NO_POSITION.
        if(position == -1) return;

        Set<Class<?>> classes = binders.keySet();
        if (classes.isEmpty()) {
            return;
        }
        // Holders created as EmptyHolder carry a negative or out-of-range type and stop here, so
        // the placeholder is never bound.
        if (type >= classes.size() || type < 0) {
            return;
        }
        Object item = getItem(position);
        ItemBinder itemBinder = binders.valueAt(holder.getItemViewType());
        // Payloads come from partial change notifications, such as getChangePayload results; an
        // empty list means a full rebind.
        if (payloads != null && !payloads.isEmpty()) {
            itemBinder.bindWithPayloads(holder, item, payloads);
        } else {
            itemBinder.bind(holder, item);
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public Object getItem(int position) {
        int size = items.size();
        // An out-of-range position gives null instead of throwing, and getItemViewType maps that
        // null to Integer.MIN_VALUE.
        if (position < 0 || position >= size) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item == null) {
            return Integer.MIN_VALUE;
        }
        return indexOfType(item.getClass());
    }

    /**
     * Returns the index of the first registered class that c equals, extends or implements, in
     * ArrayMap order, or -1 when none does. With binders for both Object and String, a String
     * matches whichever of the two comes first in that order.
     */
    public int indexOfType(Class c){
        int i = 0;
        for (Class<?> aClass1 : binders.keySet()) {
            if (aClass1.isAssignableFrom(c)) {
                return i;
            }
            i++;
        }

        return -1;
    }

    /**
     * 查找binder
     */
    @Nullable
    private ItemBinder findBinder(Object item) {
        // Same lookup as getItemViewType, so the diff consults the binder that would draw the new
        // item.
        Class<?> clazz = item.getClass();
        int type = indexOfType(clazz);
        //若type没找到，返回null
        if(type == -1) return null;
        Set<Class<?>> classes = binders.keySet();
        if (classes.isEmpty()) {
            return null;
        }
        if (type >= classes.size() || type < 0) {
            return null;
        }

        return binders.valueAt(type);
    }

    /**
     * 设置数据
     * 此方法处理的逻辑
     * 1. 清空旧的items 中的数据，并添加进去新的数据列表
     * 2. 调用notifyDataSetChanged 更新 列表
     */
    public void setItems(@NonNull List<?> newItems) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // stay unseen until the next setItems or updateItems.
        items.clear();
        items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    /**
     * 计算新旧数据列表的差异，并更新列表
     * 此方法处理的逻辑为
     * 1. 添加新的List到成员列表newItems,
     * 2.提交计算差异的回调DiffCallback需要的数据
     * 3.计算差异结果
     * 4.把新的List赋值给items 列表
     * 5.分发结果给adapter
     */
    public void updateItems(@NonNull List<?> newItems) {


        this.newItems.clear();
        this.newItems.addAll(newItems);

        // A copy is needed because items is cleared and refilled below while DiffUtil still
        // compares against the old contents.
        List<Object> oldItems = new ArrayList<>();
        oldItems.addAll(items);
        diffCallback.setLists(oldItems, this.newItems);
        //从这里计算差异
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // Items are swapped after the diff is computed and before dispatch, so the adapter already
        // reports the new contents when the notifications arrive.
        items.clear();
        items.addAll(this.newItems);


        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * 获取所有项的快照
     */
    public List<Object> getItemsSnapshot(){
        // Reuses one list across calls: a snapshot returned earlier is overwritten by the next
        // call.
        snapshot.clear();
        snapshot.addAll(items);
        return snapshot;
    }

    public List<Object> getItems(){
        // Returns the live backing list; changes made through it reach the screen only after a
        // notify call.
        return items;
    }
    private class DiffCallback extends DiffUtil.Callback {
        private List<?> oldItems;
        private List<?> newItems;

        /**
         * 设置计算需要的数据对象
         * @param oldItems 原先数据列表
         * @param newItems 新的数据列表
         */
        public void setLists(List<?> oldItems, List<?> newItems) {
            // References are kept, not copied; updateItems passes its private copy of the old
            // items and this adapter's newItems field.
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems == null ? 0 : oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems == null ? 0 : newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = oldItems.get(oldItemPosition);
            Object newItem = newItems.get(newItemPosition);
            // Lookup uses the new item's class. With no binder the pair counts as the same item,
            // and below as the same content, so no change is dispatched for it.
            ItemBinder binder = findBinder(newItem);
            //找不到binder 就默认 newItem 与oldItem 相同
            if (binder == null) {
                return true;
            }
            // Different classes are never the same item even when one binder could handle both,
            // such as two subclasses of one registered type.
            if (!oldItem.getClass().equals(newItem.getClass())) {
                return false;
            }
            return binder.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = oldItems.get(oldItemPosition);
            Object newItem = newItems.get(newItemPosition);

            ItemBinder binder = findBinder(newItem);
            //找不到binder 就默认 newItem 与oldItem 内容相同
            if (binder == null) {
                return true;
            }
            if (!oldItem.getClass().equals(newItem.getClass())) {
                return false;
            }
            return binder.areContentsTheSame(oldItem, newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            Object oldItem = oldItems.get(oldItemPosition);
            Object newItem = newItems.get(newItemPosition);

            ItemBinder binder = findBinder(newItem);
            //找不到binder 就不提供payload
            if (binder == null) {
                return null;
            }

            if (!oldItem.getClass().equals(newItem.getClass())) {
                return null;
            }
            // DiffUtil asks for a payload only for pairs judged the same item with different
            // contents; null here leads to a full rebind of that row.
            return binder.getChangePayload(oldItem, newItem);
        }
    }
}
