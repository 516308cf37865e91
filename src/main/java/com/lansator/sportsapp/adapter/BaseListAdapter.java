/*
 * Gives ListView adapters a context, an inflater and the shared Universal Image Loader under
 * several alias field names. It implements getCount and getItem over whichever data list field a
 * subclass fills. The first non-null field in the order dataList, items, mDatas, data, list is
 * used. If more than one is filled, only the earliest in that order counts.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * ListView 适配器基类：提供 context、inflater 和图片加载器（Universal Image Loader）。
 * 子类把数据列表放进 dataList、items、mDatas、data 或 list 中的一个，
 * 未覆写时 getCount/getItem 就用这个列表；getView 由子类实现。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected Context mContext;
    protected LayoutInflater inflater;
    protected LayoutInflater mInflater;

    protected List<T> dataList;
    protected List<T> items;
    protected List<T> mDatas;
    protected List<T> data;
    protected List<T> list;

    protected ImageLoader imageLoader;
    protected ImageLoader imageLoader2;
    protected ImageLoader mImageLoader;
    protected DisplayImageOptions displayOptions;
    protected DisplayImageOptions imageOptions;
    protected ImageLoadingListener loadingListener;
    protected ImageLoadingListener imageListener;
    /**
     * 加载中、加载失败时显示的图片资源（0 表示不显示）
     */
    protected int loadingImage;
    protected int errorImage;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mInflater = inflater;
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader2 = imageLoader;
        this.mImageLoader = imageLoader;
        // Only caching is configured here; no placeholder images are set. loadingImage and
        // errorImage are not read anywhere in this class.
        this.displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        this.imageOptions = displayOptions;
    }

    /**
     * 子类放进来的数据列表（见类说明）
     */
    protected List<T> getItems() {
        return items();
    }

    /**
     * The list is chosen on every call, so a subclass may assign or replace a field at any time.
     * An empty but non-null earlier field still wins over a later one that holds data.
     */
    private List<T> items() {
        if (dataList != null) {
            return dataList;
        }
        if (items != null) {
            return items;
        }
        if (mDatas != null) {
            return mDatas;
        }
        return data != null ? data : list;
    }

    @Override
    public int getCount() {
        List<T> all = items();
        return all == null ? 0 : all.size();
    }

    @Override
    public Object getItem(int position) {
        List<T> all = items();
        // Out-of-range positions return null instead of throwing.
        return all == null || position < 0 || position >= all.size() ? null : all.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow items when the data changes.
        return position;
    }
}
