/*
 * Sets each group card's width so that up to four cards split the screen width equally. It binds
 * no other field of the item to the row.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class ExpertGroupWidthAdapter extends SimpleRecyclerAdapter<ExpertListTopModel.DataBean.GroupListBean> {
    private   Context mContext;

    public ExpertGroupWidthAdapter(Context context, int itemLayoutId, List<ExpertListTopModel.DataBean.GroupListBean> dataList) {
        super(context, itemLayoutId, dataList);
        this.mContext=context;
    }

    @Override
    public void bindItem(ViewHolder holder, ExpertListTopModel.DataBean.GroupListBean item) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.lottery_top);
        // Same clamp as the group list adapter: the count is limited to 1..4, so 3 items get a
        // third of the screen each, and an empty list divides by 1.
        int width = ScreenUtil.getScreenWidth(context) / Math.max(Math.min(dataList.size(), 4), 1);
        ViewGroup.LayoutParams params = layout.getLayoutParams();//取控件当前的布局参数
        params.width = width;
        layout.setLayoutParams(params);//使设置好的布局参数应用到控件


    }

}
