/*
 * Fills rows of the item_goods_info layout from GoodsInfosContent entries held in the base class's
 * items list, loading the picture through the base class's image loader and options. Each call
 * looks its views up by id and sets every one, including the top badge's visibility, so recycled
 * rows carry nothing over.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsInfosContent;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 商城资料列表：配图、标题、发布时间（和作者）；置顶的条目带"置顶"角标
 */
public class GoodsInfoAdapter extends BaseListAdapter {

    /**
     * One formatter per adapter, used by getView on the list's thread.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);

    public GoodsInfoAdapter(Context context, List<GoodsInfosContent> list) {
        super(context);
        this.items = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_goods_info, parent, false);
        }
        GoodsInfosContent info = (GoodsInfosContent) this.getItems().get(position);
        imageLoader.displayImage(info.getImg(), (ImageView) view.findViewById(R.id.iv_img), displayOptions);
        ((TextView) view.findViewById(R.id.tv_title)).setText(info.getTitle());
        // A missing post time leaves the time text empty; a non-empty experts string follows after
        // two spaces, so a row with no time shows only the spaced name.
        String time = info.getPostTime() == null ? "" : dateFormat.format(info.getPostTime());
        if (info.getExperts() != null && info.getExperts().length() > 0) {
            time = time + "  " + info.getExperts();
        }
        ((TextView) view.findViewById(R.id.tv_time)).setText(time);
        // Only Boolean.TRUE shows the badge; null or false hide it with GONE.
        view.findViewById(R.id.tv_top).setVisibility(Boolean.TRUE.equals(info.getIsTop()) ? View.VISIBLE : View.GONE);
        return view;
    }
}
