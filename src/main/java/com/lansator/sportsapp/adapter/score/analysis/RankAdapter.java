/*
 * Binds a league standings list that mixes three kinds of items in one flat list: a team header
 * bean, standings row beans and Integer markers. getItemViewType maps each item's class to a view
 * type, and onCreateViewHolder turns that type into a holder. bindViewHolder then fills the holder
 * by checking its class and casting the item at the same position to the matching bean. Null or
 * unknown items fall through to an empty blank row.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.ErrorViewHolder;
import com.lansator.sportsapp.model.score.MatchJiFenInfo;

/**
 * Describe:排名
 */

public class RankAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    public RankAdapter(Context context) {
        super(context);
    }

    /**
     * Type 1 is the header row with team logo and name; type 2 is one standings row. Both come
     * from the item's class in getItemViewType.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    /**
     * An Integer item gets this type and an ErrorViewHolder, which bindViewHolder leaves as
     * created.
     */
    public static final int TYPE_INTEGER = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated without attaching, since the RecyclerView attaches each row itself.
        // Any code outside 1 to 3, including the -1 that getItemViewType gives for null or unknown
        // items, yields a BlankViewHolder.
        switch (viewType) {
            case TYPE_TITLE:
                return new RankTitleVH(inflater.inflate(R.layout.item_mr_analysis_rank_team_name, parent, false));
            case TYPE_CONTENT:
                return new RankContentVH(inflater.inflate(R.layout.item_mr_analysis_rank_content, parent, false));
            case TYPE_INTEGER:
                return new ErrorViewHolder(getContext());
            default:
                return new BlankViewHolder(getContext());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener mOnItemClickListener) {
        if (holder == null) return;
        // Only the two holder classes created for types 1 and 2 get data; error and blank holders
        // are skipped.
        if (holder instanceof RankTitleVH) {
            RankTitleVH titleVH = (RankTitleVH) holder;
            // The cast holds because a RankTitleVH is only created for type 1, which
            // getItemViewType gives only to DataBean items.
            MatchJiFenInfo.DataBean dataBean = (MatchJiFenInfo.DataBean) getItem(position);

            titleVH.nameTv.setText(dataBean.getTeamName());
            // The circular placeholder drawable shows in the logo view until the loader fills it
            // from the team image URL.
            ImageRequest request = new ImageRequest.Builder()
                    .url(dataBean.getTeamImg())
                    .placeholder(R.drawable.circular)
                    .target(titleVH.logoIv)
                    .build();
            ImageLoader.getInstance().load(request);

        } else if (holder instanceof RankContentVH) {
            RankContentVH vh = (RankContentVH) holder;
            // The same pairing applies here: a RankContentVH exists only for type 2, which is
            // given only to ListBean items.
            MatchJiFenInfo.DataBean.ListBean bean = (MatchJiFenInfo.DataBean.ListBean) getItem(position);

            vh.titleTv.setText(bean.getName());
            vh.saiTv.setText(bean.getMatchCount());
            vh.successTv.setText(bean.getWinCount());
            vh.flatTv.setText(bean.getDrawCount());
            vh.failureTv.setText(bean.getLostCount());
            vh.deTv.setText(bean.getGoal());
            vh.shiTv.setText(bean.getFumble());
            vh.jingTv.setText(bean.getGoalDifferenc());
            vh.jifenTv.setText(bean.getScore());
            vh.rankTv.setText(bean.getRank());
            // The win rate gets a literal percent sign appended (%% is the escaped form), so a
            // value of "55" shows as "55%".
            vh.shenglvTv.setText(String.format("%s%%", bean.getWinRate()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object bean = getItem(position);
        // -1 matches none of the declared types, so onCreateViewHolder falls to its default blank
        // row.
        if (bean == null) return -1;

        if (bean instanceof MatchJiFenInfo.DataBean) return TYPE_TITLE;
        else if (bean instanceof MatchJiFenInfo.DataBean.ListBean) return TYPE_CONTENT;
        else if (bean instanceof Integer) return TYPE_INTEGER;
        else return -1;

    }

    /**
     * Header row holding the team name and circular logo, bound by ButterKnife from the team-name
     * layout.
     */
    public static class RankTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.logo_iv)
        CircularImageView logoIv;

        public RankTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Standings row with one TextView per column; bindViewHolder fills all eleven from a single
     * ListBean.
     */
    public static class RankContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.sai_tv)
        TextView saiTv;
        @BindView(R.id.success_tv)
        TextView successTv;
        @BindView(R.id.flat_tv)
        TextView flatTv;
        @BindView(R.id.failure_tv)
        TextView failureTv;
        @BindView(R.id.de_tv)
        TextView deTv;
        @BindView(R.id.shi_tv)
        TextView shiTv;
        @BindView(R.id.jing_tv)
        TextView jingTv;
        @BindView(R.id.jifen_tv)
        TextView jifenTv;
        @BindView(R.id.shenglv_tv)
        TextView shenglvTv;
        @BindView(R.id.rank_tv)
        TextView rankTv;

        public RankContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
