/*
 * Shows a product's format choices as a grid of buttons built in code and sends every click to one
 * listener supplied by the page. Selection lives on each ProductFormat and is read only in
 * getView, so the highlight moves only when the page changes isSelected and the grid is redrawn.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ProductFormat;

import java.util.List;

/**
 * 商品详情的规格格子：每个规格一个按钮（id btn_item，tag 为它在列表中的下标），选中的规格按钮处于选中态；
 * 点击交给页面的 OnClickListener
 */
public class ProductFormatAdapter extends BaseListAdapter {

    /**
     * Shared by all buttons, which it tells apart by the tag holding the list position.
     */
    private final View.OnClickListener clickListener;

    public ProductFormatAdapter(Context context, List<ProductFormat> formats, View.OnClickListener clickListener) {
        super(context);
        this.items = formats;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Button button = (Button) convertView;
        if (button == null) {
            button = new Button(context);
            button.setId(R.id.btn_item);
            button.setTextSize(13);
            button.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ProductFormat format = (ProductFormat) getItems().get(position);
        button.setText(format.getFATTRIBUTEVALUES());
        // setSelected drives any state-list background, while the text color is switched by hand
        // because it is set from a fixed value.
        button.setSelected(format.getIsSelected());
        button.setTextColor(format.getIsSelected() ? 0xFFE53935 : 0xFF333333);
        // Tag and listener are set on every bind because a recycled button may still carry an
        // earlier position.
        button.setTag(position);
        button.setOnClickListener(clickListener);
        return button;
    }
}
