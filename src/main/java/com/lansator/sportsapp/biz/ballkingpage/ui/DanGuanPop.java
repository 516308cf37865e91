/*
 * A drop-down popup with two tappable text entries whose clicks go to one listener that the caller
 * sets. Nothing is built in the constructor. Each showAsDropDown call inflates a fresh layout,
 * sets up the window at the stored width, binds the two views and then shows it, so
 * setClickListener can be called at any time before a tap.
 */
package com.lansator.sportsapp.biz.ballkingpage.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class DanGuanPop extends PopupWindow implements View.OnClickListener {
    private Context context;

    private int width;

    private View.OnClickListener clickListener;

    public DanGuanPop(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The throwaway LinearLayout only supplies layout params for the root, and attachToRoot is
        // false so the view is not added to it.
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.pop_dan_guan, new LinearLayout(context), false);
        setContentView(viewRoot);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);//设置动画
        setBackgroundDrawable(new ColorDrawable());
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both entries route to this popup's onClick. It hands the tapped view to clickListener,
        // so the caller tells the entries apart by view id.
        DanGuanPop.ViewHolder holder = new DanGuanPop.ViewHolder(viewRoot);
        holder.danGuanTv.setOnClickListener(this);
        holder.oddsTv.setOnClickListener(this);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null){
            clickListener.onClick(v);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ViewHolder {

        @BindView(R.id.dan_guan_tv)
        TextView danGuanTv;

        @BindView(R.id.odds_tv)
        TextView oddsTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
