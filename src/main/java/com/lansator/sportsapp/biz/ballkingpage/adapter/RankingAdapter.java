/*
 * Drives the ranking list, where each RankingListModel carries a type that chooses both the row
 * layout and how convert fills the row. The anonymous RecyclerItemTypeSupport given to the
 * load-more base class maps types 1 to 4 onto four layouts. convert then binds the header with the
 * viewer's own rank and score, the ranked user rows, and a trailing row of rank and jl values. The
 * click listener passed to the constructor is attached to each ranked user row.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.product.RankingListModel;
import com.lansator.sportsapp.model.product.RankingModel;

import java.util.List;

public class RankingAdapter extends MultiItemLoadMoreAdapter<RankingListModel> {

    /**
     * Shared by every ranked user row; each row's RankListBean is set as the view tag so the
     * listener can tell which entry was clicked.
     */
    View.OnClickListener clickListener;

    public RankingAdapter(Context context, List<RankingListModel> datas, final View.OnClickListener onClickListener) {
        super(context, datas, new RecyclerItemTypeSupport<RankingListModel>() {

            @Override
            public int getLayoutId(int itemViewType) {
                switch (itemViewType) {
                    case TYPE_TOP:
                        return R.layout.item_rankinglist_top;
                    case TYPE_LIST:
                        return R.layout.item_rankinglist;
                    case TYPE_WIN:
                        return R.layout.item_rankinglist_win;
                    case TYPE_WIN_TWO:
                        return R.layout.item_rankinglist_wintwo;
                }
                // Any view type outside the four cases falls back to the plain ranked-row layout.
                return R.layout.item_rankinglist;
            }

            @Override
            public int getItemViewType(int position, RankingListModel rankingListModel) {
                switch (rankingListModel.getType()) {
                    case TYPE_TOP:
                        return TYPE_TOP;
                    case TYPE_LIST:
                        return TYPE_LIST;
                    case TYPE_WIN:
                        return TYPE_WIN;
                    case TYPE_WIN_TWO:
                        return TYPE_WIN_TWO;
                }
                // A model type outside 1 to 4 is drawn with the ranked-row layout, but convert has
                // no case for it, so such a row is left unbound.
                return TYPE_LIST;
            }
        });
        this.clickListener = onClickListener;
    }

    /**
     * Model type codes, used directly as view types; the anonymous type support can use them
     * inside the super call because they are static constants.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_LIST = 2;
    public static final int TYPE_WIN = 3;
    public static final int TYPE_WIN_TWO = 4;

    @Override
    public void convert(ViewHolder holder, RankingListModel rankingListModel) {
        switch (rankingListModel.getType()) {
            case TYPE_TOP:
                //盈利榜首信息
                boolean isLogin = true;
                // A current user id of "0" counts as logged out here, which hides the
                // user_win_layout block and the top_lines view.
                if (TextUtils.equals(AppState.getCurrentUserId(), "0")) {
                    isLogin = false;
                }
                holder.setText(R.id.myRank_tv, rankingListModel.getMyRank())
                        .setText(R.id.myScore_tv, rankingListModel.getMyScore())
                        .setVisible(R.id.user_win_layout, isLogin)
                        .setVisible(R.id.top_lines, isLogin);
                break;
            case TYPE_LIST:
                //盈利主体信息
                RankingModel.DataBean.RankListBean bean = rankingListModel.getmRankListBean();
                // Ranks 1 to 3 show a dedicated image and hide the text badge. Every branch sets
                // the visibility of both views because a recycled holder may still carry the other
                // state.
                if (bean.getRank() == 1) {
                    holder.setVisible(R.id.rank_image, true)
                            .setImageResource(R.id.rank_image, R.drawable.no1_icon)
                            .setVisible(R.id.rank_imagetwo, false);
                } else if (bean.getRank() == 2) {
                    holder.setVisible(R.id.rank_image, true)
                            .setImageResource(R.id.rank_image, R.drawable.no2_icon)
                            .setVisible(R.id.rank_imagetwo, false);
                } else if (bean.getRank() == 3) {
                    holder.setVisible(R.id.rank_image, true)
                            .setImageResource(R.id.rank_image, R.drawable.no3_icon)
                            .setVisible(R.id.rank_imagetwo, false);
                } else {
                    // Ranks from 4 upward show the rank number as text in rank_imagetwo instead of
                    // an image.
                    holder.setVisible(R.id.rank_image, false)
                            .setVisible(R.id.rank_imagetwo, true)
                            .setText(R.id.rank_imagetwo, "" + bean.getRank());
                }
                // Builds HTML with two fixed font colours, a label followed by the score; a score
                // of 120 renders the label, then "   120" in the second colour.
                String win = "<font color='#666666'>盈利</font><font color='#FF9912'>   " + bean.getScore() + "</font>";
                // The win rate gets a percent sign appended, so 65 shows as "65%".
                holder.setHtmlText(R.id.rank_win_tv, win)
                        .setImageUrl(R.id.imag_head, bean.getImg())
                        .setText(R.id.rank_name_tv, bean.getName())
                        .setText(R.id.win_rank_tv, bean.getWinRate() + "%")
                        .setImageUrl(R.id.image_lv, bean.getLvImg())
                        .setTag(R.id.ranklist_layout, bean)
                        .setOnClickListener(R.id.ranklist_layout, clickListener);
                break;
            case TYPE_WIN:
                //盈利尾部信息
                RankingModel.DataBean.JlListBean bean1 = rankingListModel.getmJlListBean();
                // Fills the trailing row with the rank and jl strings of the JlListBean.
                holder.setText(R.id.rank_name_tv, bean1.getRank())
                        .setText(R.id.rank_number_tv, bean1.getJl());
                break;
            // Nothing is bound for this type; its layout is shown as inflated.
            case TYPE_WIN_TWO:
                break;
        }
    }
}
