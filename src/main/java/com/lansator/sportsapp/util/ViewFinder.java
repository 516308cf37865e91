/*
 * Caches child View lookups per row View in a SparseArray kept as the row's tag, so a recycled row
 * runs findViewById only once per id.
 */
package com.lansator.sportsapp.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行内的 View 查找：首次查到的子 View 缓存在行 View 的 tag 里，复用时直接取出。
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View convertView, int id) {
        SparseArray<View> holder;
        Object tag = convertView.getTag();
        if (tag instanceof SparseArray) {
            holder = (SparseArray<View>) tag;
        } else {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        // A child that is not found is stored as null, so its lookup repeats on every call.
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T findView(View convertView, int id) {
        return find(convertView, id);
    }
}
