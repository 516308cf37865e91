/*
 * Feeds a fixed set of five share targets into an adapter view. Each cell shows a title and an
 * icon taken from two parallel arrays at the same index. ButterKnife does the view lookups in the
 * holder constructor, and recycled cells reuse the holder stored in their tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class umengShareAdapter extends BaseListAdapter {

    /**
     * Index i of titles must match index i of icons. getCount uses the icons length, so both
     * arrays need the same size.
     */
    private String[] titles = {"微信", "朋友圈", "QQ空间", "QQ", "微博"};
    private int[] icons = {R.drawable.umeng_socialize_wechat,
            R.drawable.umeng_socialize_wxcircle,
            R.drawable.umeng_socialize_qzone_on,
            R.drawable.umeng_socialize_qq_on,
            R.drawable.umeng_socialize_sina_on
    };

    private ViewHolder holder;

    public umengShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        // The item id is the icon's drawable resource id, not the position.
        return icons[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the cell to it.
            convertView = inflater.inflate(R.layout.item_umengshare, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(titles[position]);
        holder.ivPic.setImageResource(icons[position]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_gv_tv_title)
        TextView tvName;
        @BindView(R.id.item_gv_iv_icon)
        ImageView ivPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
