/*
 * Binds expert group cards placed side by side, and sizes each card so that up to four share the
 * screen width. It then fills in the image, the gold badge, the name and a new-count badge.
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

public class ExpertGroupListAdapter extends SimpleRecyclerAdapter<ExpertListTopModel.DataBean.GroupListBean> {
    private Context mContext;

    public ExpertGroupListAdapter(Context context, int itemLayoutId, List<ExpertListTopModel.DataBean.GroupListBean> dataList) {
        super(context, itemLayoutId, dataList);
        this.mContext=context;
    }

    @Override
    public void bindItem(ViewHolder holder, ExpertListTopModel.DataBean.GroupListBean item) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.lottery_top);
        // Width is the screen width divided by the item count clamped to 1..4. With 2 groups each
        // card takes half; with 7, each takes a quarter. The max with 1 keeps an empty list from
        // dividing by zero.
        int width = ScreenUtil.getScreenWidth(context) / Math.max(Math.min(dataList.size(), 4), 1);
        ViewGroup.LayoutParams params = layout.getLayoutParams();//取控件当前的布局参数
        params.width = width;
        layout.setLayoutParams(params);//使设置好的布局参数应用到控件

       holder. setImageUrl(R.id.groupList_image,item.getImg()).setVisibleOrInvisible(R.id.recommend_expert_gold_iv,item.isIsGold()).setText(R.id.groupList_name_tv,item.getProductName());
        // The new-count badge shows only for a positive count, and its text is the count as a
        // string.
        holder.setVisible(R.id.new_layout, item.getNewCount() > 0).setText(R.id.new_tv,""+item.getNewCount());

    }

}
