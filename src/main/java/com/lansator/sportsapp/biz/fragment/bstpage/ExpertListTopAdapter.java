/*
 * Recycler adapter for a row of match names in which each item is a quarter of the screen width
 * and one position is highlighted; setSelectedPosition moves the highlight and rebinds every item.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;

import java.util.List;

@Deprecated
public class ExpertListTopAdapter extends SimpleRecyclerAdapter<ExpertListTopModel.DataBean.MatchListBean> {

    /**
     * Defaults to 0, so the first item starts highlighted.
     */
    int selectedPosition = 0;

    int itemWidth;

    public ExpertListTopAdapter(Context context, int holderRes, List<ExpertListTopModel.DataBean.MatchListBean> datas) {
        super(context, holderRes, datas);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        // Screen width in pixels divided by four, e.g. 1080 gives 270 per item, so four items span
        // one screen width.
        itemWidth = size.x / 4;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ExpertListTopModel.DataBean.MatchListBean model) {
        int pos = viewHolder.getItemPosition();
        LinearLayout topHeadview = (LinearLayout) viewHolder.getView(R.id.top_headview);
        topHeadview.getLayoutParams().width = itemWidth;
        // Color, background and name are set in both branches because recycled holders keep their
        // previous state.
        if (selectedPosition == pos) {
            viewHolder.setTextColor(R.id.tv_expertlist_name, context.getResources().getColor(R.color.main_color))
                    .setBackgroundRes(R.id.tv_expertlist_name, R.drawable.expter_tv_press)
                    .setText(R.id.tv_expertlist_name, model.getName());
        } else {
            viewHolder.setTextColor(R.id.tv_expertlist_name, context.getResources().getColor(R.color.black))
                    .setBackgroundRes(R.id.tv_expertlist_name, R.drawable.expter_tv_default)
                    .setText(R.id.tv_expertlist_name, model.getName());
        }
    }
}
