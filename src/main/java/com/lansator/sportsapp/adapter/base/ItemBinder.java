package com.lansator.sportsapp.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 每个item类型的绑定器
 * @param <T>       绑定的数据类型
 * @param <VH>      绑定的ViewHolder类型
 */
public abstract class ItemBinder<T,VH extends RecyclerView.ViewHolder> {
    //持有adapter的引用，可通过getAdapter()获取
    private MultiTypeAdapter adapter;
    /**
     * 创建ViewHolder
     */
    @NonNull
    public abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /**
     * Set by MultiTypeAdapter.register, so this is null until the binder is registered.
     */
    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }
    /**
     * 获取ViewType，默认返回-1
     */
    public int getViewType(){
        // Default -1; MultiTypeAdapter takes the view type from the binder's index in its map, not
        // from this value.
        return -1;
    }

    /**
     * 绑定数据
     * @param item  数据
     */
    public abstract void bind(@NonNull VH holder, @NonNull T item) ;

    /**
     * 绑定数据
     * payloads的内容来自getChangePayload的返回值，默认直接回调bind
     * @param holder    VH
     * @param item   item
     * @param payloads  payloads
     */
    public void bindWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // Payloads are ignored by default, so a partial change still rebinds the whole row;
        // override this to apply only the payload.
        bind(holder,item);
    }

    /**
     * 这个方法与DiffUtil.Callback.areItemsTheSame 作用一致
     * getChangePayload()回调会依赖此方法，getChangePayload()调用前的判断
     * 例如我们更具一个对象的name字段判断前后是否相同, 则以下代码
     *  return oldItem.name.equals(newItem.name)
     * @return      若二者相同，则返回true，否则返回false
     */
    public boolean areItemsTheSame(@NonNull T oldItem,@NonNull T newItem){
        // Reference equality by default: an equal but newly built object counts as a different
        // item, so DiffUtil removes and inserts it instead of changing it.
        return oldItem == newItem;
    }

    /**
     * 这个方法与DiffUtil.Callback.areContentsTheSame 作用一致
     * 例如我们要判断内容所有字段相同即相同,则可以比较两个对象，如下所示
     *  return oldItem.equals(newItem)
     */
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        // Falls back to T.equals; if T does not override equals, this is also reference equality.
        return oldItem.equals(newItem);
    }

    /**
     * 这个方法与DiffUtil.Callback 的getChangePayload 方法功能一致
     * 例如我们要只更新某个视图，而被更新的数据仅仅为某个字段，可以通过此方法获取
     * 前后对象差异
     */
    public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
        // Returning null leaves the payload list empty, so the adapter calls bind rather than
        // bindWithPayloads.
        return null;
    }
}
