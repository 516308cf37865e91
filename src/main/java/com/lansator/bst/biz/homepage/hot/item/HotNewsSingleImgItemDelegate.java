/*
 * Claims news items that the other row styles do not handle and that carry an image. It shows them
 * in the shared normal news row through HotNewsNewsHolder. It is the counterpart of
 * HotNewsTextItemDelegate: the two have the same model check and opposite image checks.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;

import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.Arrays;
import java.util.List;

/**
 * 单图资讯：其他样式都不处理、带一张图片的资讯
 */
public class HotNewsSingleImgItemDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, HotNewsNewsHolder> {

    /** the display models the normal, three-image and big-image rows show */
    private static final List<String> OTHER_MODELS = Arrays.asList("1", "11", "2", "3", "13");

    @Override
    public HotNewsNewsHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new HotNewsNewsHolder(layoutInflater.inflate(R.layout.item_hot_news_normal, viewGroup, false));
    }

    @Override
    public void bindItem(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, HotNewsNewsHolder viewHolder, int position) {
        viewHolder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Items of any other type are left to the adapter's other delegates.
        if (!(item instanceof ColumnListInfo.ListEntity)) {
            return false;
        }
        ColumnListInfo.ListEntity entity = (ColumnListInfo.ListEntity) item;
        // For example, a display model of "5" with image "a.jpg" is taken here. Model "2" is
        // rejected by the list check. An image that is null or "" is rejected here, because
        // TextUtils.isEmpty treats both as empty, and such an item falls to the text delegate. A
        // null display model is not in the list and so passes.
        return !OTHER_MODELS.contains(entity.getDisplaymodel()) && !TextUtils.isEmpty(entity.getImage());
    }
}
