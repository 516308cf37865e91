/*
 * Binds week and month ranking rows through SimpleRecyclerAdapter, which is given the row layout
 * and item list by the caller. bindItem chains setters on the ViewHolder, keyed by view id. The
 * styling comes from the row's position in the list, not from a rank field. Indexes 0 to 2 get a
 * medal image and their own score background, and every row's shown number is its index plus 1.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.WeekMonthRankModel;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 周月榜adapter
 */
public class WeekMonthRankAdapter extends SimpleRecyclerAdapter<WeekMonthRankModel.DataBean.RankBean> {
    public WeekMonthRankAdapter(Context context, int layoutId, List<WeekMonthRankModel.DataBean.RankBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void bindItem(ViewHolder t, final WeekMonthRankModel.DataBean.RankBean item) {

        // The new-count block is shown only when tjCount is nonzero, so a count of 0 hides it.
        boolean showNew = item.getTjCount() != 0;
        // The win rate has "%" appended, so 65 shows as "65%". winOnly and tjCount are turned into
        // text by concatenation with "".
        t.setText(R.id.rank_income_score_tv, item.getWinRate() + "%")
                .setText(R.id.rank_income_name_tv, item.getName())
                .setText(R.id.winOnly_tv, item.getWinOnly() + "")
                .setText(R.id.new_tv, item.getTjCount() + "")
                .setVisible(R.id.new_layout, showNew)
                .setText(R.id.winInfo_tv, item.getWinInfo())
                .loadImage(R.id.lv_image, item.getLvImg())
                .setVisible(R.id.rank_item_image, t.getItemIndex() < 3)
                .setText(R.id.rank_income_no_tv, String.valueOf(t.getItemIndex() + 1))
                .setVisible(R.id.rank_income_no_tv, t.getItemIndex() >= 3)
                .setOnClickListener(R.id.week_view_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This always passes false rather than comparing the member with the
                        // logged-in user.
                        IntentUtils.openUserCenterOrOther(context, false, item.getMemberId());
                    }
                });

        // The cases for indexes 0 to 2 set the medal drawable and background. The default case
        // changes only the background, leaving the image hidden by the chained call above.
        switch (t.getItemIndex()) {
            case 0:
                t.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.bg_bk_rank_list_no1)
                        .setImageRes(R.id.rank_item_image, R.drawable.icon_bk_rank_list_no1)
                        .setVisible(R.id.rank_item_image, true);
                break;
            case 1:
                t.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.bg_bk_rank_list_no2)
                        .setImageRes(R.id.rank_item_image, R.drawable.icon_bk_rank_list_no2)
                        .setVisible(R.id.rank_item_image, true);

                break;
            case 2:
                t.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.bg_bk_rank_list_no3)
                        .setImageRes(R.id.rank_item_image, R.drawable.icon_bk_rank_list_no3)
                        .setVisible(R.id.rank_item_image, true);
                break;
            default:
                t.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.shape_solid_yellow_r2);
                break;
        }

    }
}
