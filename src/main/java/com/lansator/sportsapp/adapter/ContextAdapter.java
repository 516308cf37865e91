/*
 * Shared base for list adapters. It holds the context, an inflater, three image option sets and
 * the data, and routes purchases through one PurchaseHelper created lazily. Subclasses supply
 * getView. Counting and item lookup read items when it is set, and dataList otherwise. Every
 * purchase method ends, on the helper's callback, in onItemClick(null), which by default hands
 * null to the empty onProductConfirmed hook.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.util.PurchaseHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 列表适配器基类：带上下文、布局填充器和图片加载选项，并能发起推介购买。
 * 数据放在 items 或 dataList 中（先看 items）。购买成功后回调 onItemClick，默认转给 onProductConfirmed。
 */
public abstract class ContextAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<?> items;
    protected List<?> dataList;
    /**
     * This is Universal Image Loader's shared instance, used with the option sets below.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions displayOptions;
    protected DisplayImageOptions headOptions;
    protected DisplayImageOptions levelOptions;
    private PurchaseHelper purchaseHelper;

    public ContextAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        displayOptions = buildOptions(R.drawable.imgdefault);
        headOptions = buildOptions(R.drawable.circular);
        // Unlike the other two option sets, level images have no placeholder for loading, empty
        // URIs or failures.
        levelOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    private static DisplayImageOptions buildOptions(int placeholder) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).showImageOnLoading(placeholder).build();
    }

    public void setData(List<Referral> data) {
        // Only dataList is replaced. If a subclass has set items, getCount and getItem keep
        // reading items and this call shows no change.
        this.dataList = data;
        notifyDataSetChanged();
    }

    private List<?> list() {
        return items != null ? items : dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list() == null ? 0 : list().size();
    }

    @Override
    public Object getItem(int position) {
        return list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 购买推介：needConfirm 为 "1" 时先由服务端确认；成功后回调 onItemClick
     */
    protected void requestPurchase(String needConfirm, int productId, long webServiceId, String sourceTag) {
        // The helper is created once and reused, so its callback always goes back to this adapter.
        if (purchaseHelper == null) {
            purchaseHelper = new PurchaseHelper(context, new Callback<Object>() {
                @Override
                public void onCallback(Object result) {
                    // The helper's result object is dropped and null is passed on, so overrides of
                    // onItemClick must accept null.
                    onItemClick(null);
                }
            });
        }
        purchaseHelper.purchase(needConfirm, productId, webServiceId, sourceTag);
    }

    /**
     * buyReferral and confirmProduct are plain aliases of requestPurchase.
     */
    protected void buyReferral(String needConfirm, int productId, long webServiceId, String sourceTag) {
        requestPurchase(needConfirm, productId, webServiceId, sourceTag);
    }

    protected void confirmProduct(String needConfirm, int productId, long webServiceId, String sourceTag) {
        requestPurchase(needConfirm, productId, webServiceId, sourceTag);
    }

    /** 购买成功 */
    public void onItemClick(BstProductInfoItem item) {
        onProductConfirmed(item);
    }

    public void onProductConfirmed(BstProductInfoItem item) {
    }
}
