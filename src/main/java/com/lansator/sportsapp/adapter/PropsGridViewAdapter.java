/*
 * Grid adapter over a list of PropData that shows each prop's image and price and keeps one
 * selected prop, marked by a visible check image. Tapping a cell makes its prop the selection and
 * redraws the grid; callers read the choice through getSelectedProp.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.PropData;

import java.util.List;

public class PropsGridViewAdapter extends BaseListAdapter {

    private PropData selectedProp;
    /**
     * Shared field reassigned on every getView call; each cell's own holder is kept in its
     * convertView tag.
     */
    private ViewHolder holder;

    public PropsGridViewAdapter(Context context, List<PropData> datas) {
        super(context);
        this.items=datas;
        // The first item is preselected, so the list passed in must hold at least one element or
        // get(0) throws.
        selectedProp = (PropData) items.get(0);//设置默认选中第一个
    }

    public PropData getSelectedProp() {
        return selectedProp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.props_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PropData prop = (PropData) items.get(position);
        final int id = prop.getId();
        // Selection is matched by id rather than object identity, so the check mark shows on
        // whichever cell carries the selected id.
        if (selectedProp.getId() == id) {
            holder.ivChoose.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose.setVisibility(View.GONE);
        }
        //加载图片
        imageLoader.displayImage(prop.getImg(), holder.ivBg, imageOptions);
        holder.tvMoney.setText(prop.getPrice() + " V");
        holder.reRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //还是同一个就不处理
                if (selectedProp.getId() == id) {
                    return;
                }
                selectedProp = prop;
                // A full redraw is needed so the previously selected cell hides its check mark
                // while the new one shows it.
                notifyDataSetChanged();

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.re_root)
        RelativeLayout reRoot;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
