/*
 * Binds one match row of the home match list: league, kickoff time, team names and logos, score or
 * VS, handicap line, game time and a stack of small label images. In book mode, rows for matches
 * with status "未" and no recommendation also show either a chosen expert's avatar or a booking
 * text. Tapping the row opens MatchInfoActivity for the match. The follow icon, the expert area,
 * the label strip and the booking text call an optional MatchItemListener instead.
 */
package com.lansator.bst.biz.home.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchExpertEntity;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-赛事列表
 */
public class MatchListItemDelegate extends ItemViewDelegate<HomeMatchListInfo.ListEntity, MatchListItemDelegate.MatchHolder> {
    private MatchItemListener listener;
    /**
     * Enables the expert and booking area in bindItem and also gates the tap handler for the label
     * strip and booking text.
     */
    private boolean bookMode;

    /**
     * 8 dp converted to pixels once, used as the horizontal step between stacked labels.
     */
    private int labelSpacing;
    private Context context;
    private String filterKey;

    public MatchListItemDelegate(Context context) {
        this.context = context;
        labelSpacing = AbViewUtil.dip2px(context, 8);
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchListInfo.ListEntity;
    }

    @Override
    public MatchHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_match_list, parent, false);
        return new MatchHolder(itemView);
    }

    public void setBookMode(boolean bookMode) {
        this.bookMode = bookMode;
    }


    public void setListener(MatchItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(final List<?> items, final HomeMatchListInfo.ListEntity entry, RecyclerView.Adapter adapter, final MatchHolder holder, final int position) {
        Context ctx = holder.itemView.getContext();

        // isIsAttention drives the follow icon's selected state. A tap is only forwarded to the
        // listener, so the icon changes after the caller updates the entity and rebinds.
        holder.mSelectIv.setSelected(entry.isIsAttention());
        //如果是未开赛,并且没有推介,并且有预约推介的情况下,显示预约推介
        if (bookMode && !entry.isHasTJ() && TextUtils.equals(entry.getFstatename(), "未")) {
            // Without an expert, the booking text shows only when getBookTJ is non-empty. With an
            // expert, its avatar and the fixed text 已选专家 take the booking text's place.
            if (entry.getExpert() == null) {
                holder.mExpertLayout.setVisibility(View.GONE);
                holder.mBookTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(entry.getBookTJ())) {
                    holder.mBookTv.setVisibility(View.GONE);
                } else {
                    holder.mBookTv.setVisibility(View.VISIBLE);
                    holder.mBookTv.setText(entry.getBookTJ());
                }
            } else {
                holder.mExpertLayout.setVisibility(View.VISIBLE);
                holder.mBookTv.setVisibility(View.GONE);
                MatchExpertEntity expert = entry.getExpert();
                holder.mExpertNameTv.setText("已选专家");
                ImageLoader.displayAvatar(expert.getHeadImg(), holder.mExpertImgIv);
            }
        } else {
            holder.mExpertLayout.setVisibility(View.GONE);
            holder.mBookTv.setVisibility(View.GONE);
        }
        holder.mLeagueTv.setText(entry.getFleaguename());
        holder.mTimeTv.setText(entry.getFstartdateShortStr());
        ImageLoader.getInstance().loadImage(entry.getHTeamImg(), holder.mHostIconIv);
        ImageLoader.getInstance().loadImage(entry.getATeamImg(), holder.mAgainstIconIv);
        holder.mHostNameTv.setText(entry.getFteamhname());
        holder.mAgainstNameTv.setText(entry.getFteamaname());
        // Status "未" shows VS. Any other status shows the home and away scores, for example 2 and
        // 1 give "2 : 1".
        if (TextUtils.equals(entry.getFstatename(), "未")) {
            holder.mScoreTv.setText("VS");
        } else {
            String scoreStr = String.format("%s : %s", entry.getFhscore(), entry.getFascore());
            holder.mScoreTv.setText(scoreStr);
        }
        // The handicap line appears only when a conceded remark exists. It reads home odds, remark
        // and away odds, separated by spaces.
        if (TextUtils.isEmpty(entry.getFconcededRemark())) {
            holder.mOddsInfoTv.setVisibility(View.GONE);
        } else {
            holder.mOddsInfoTv.setVisibility(View.VISIBLE);
            String oddsStr = String.format("%s %s %s", entry.getFhp(), entry.getFconcededRemark(), entry.getFap());
            holder.mOddsInfoTv.setText(oddsStr);
        }

        holder.mStatusTv.setText(entry.getGameTime());

        // Labels are gathered in a fixed order: recommendation, Ka, Niu, analysis, each only when
        // its flag is true and its image URL is non-empty. When the recommendation label is
        // present, the others shift right by 4 dp to clear its larger icon.
        int labelLeft = 0;
        List<String> labels = new ArrayList<>();
        if (entry.isHasTJ() && !TextUtils.isEmpty(entry.getImgTJ())) {
            labels.add(entry.getImgTJ());
            labelLeft = AbViewUtil.dip2px(context, 4);
        }
        if (entry.isHasKa() && !TextUtils.isEmpty(entry.getImgKa())) {
            labels.add(entry.getImgKa());
        }
        if (entry.isHasNiu() && !TextUtils.isEmpty(entry.getImgNiu())) {
            labels.add(entry.getImgNiu());
        }
        if (entry.isHasAnalysis() && !TextUtils.isEmpty(entry.getImgAnalysis())) {
            labels.add(entry.getImgAnalysis());
        }
        // Old images must be removed first, because holders are reused and new label views are
        // created on each bind.
        holder.mLabelFl.removeAllViews();

        // Adding in reverse puts index 0 in last, so in the FrameLayout the first label is drawn
        // on top of the ones after it.
        for (int i = labels.size() - 1; i >= 0; i--) {
            final String url = labels.get(i);
            ImageView iv = new ImageView(ctx);
            int size = 15;
            // Example with all four labels: recommendation at margin 0 and 20 dp, Ka at 1×8+4 = 12
            // dp, Niu at 20 dp and analysis at 28 dp, the last three 15 dp square. Without a
            // recommendation label, Ka becomes index 0 at margin 0.
            int leftMargin = i * labelSpacing + labelLeft;
            //如果是推介标签，则放大并靠左
            if (TextUtils.equals(entry.getImgTJ(), url)) {
                leftMargin = 0;
                size = 20;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                    (AbViewUtil.dip2px(ctx, size), AbViewUtil.dip2px(ctx, size));
            params.leftMargin = leftMargin;
            params.gravity = Gravity.CENTER_VERTICAL;

            // The label images are scaled with CENTER_INSIDE so each fits its square without being
            // cropped.
            ImageLoader.getInstance().loadWithPlaceholder(url, iv, 0);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.mLabelFl.addView(iv, params);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new intent carrying this row's getFmatchrid value.
                v.getContext().startActivity(MatchInfoActivity.createIntent(v.getContext(), entry.getFmatchrid()));
            }
        });
        holder.mSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectClick(entry, position);
                }
            }
        });

        holder.mExpertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExpertClick(holder, entry);
                }
            }
        });
        View.OnClickListener bookClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded as onExpertClick only in book mode and when the match has no
                // recommendation; otherwise taps on the label strip and booking text do nothing.
                if (bookMode && !entry.isHasTJ() && listener != null) {
                    listener.onExpertClick(holder, entry);
                }
            }
        };
        holder.mLabelContainerLl.setOnClickListener(bookClick);
        holder.mBookTv.setOnClickListener(bookClick);
    }

    /**
     * Implemented by the list's owner. onExpertClick receives the row's holder along with the
     * entity, while onSelectClick receives the bind-time position.
     */
    interface MatchItemListener {
        void onSelectClick(HomeMatchListInfo.ListEntity entity, int position);

        void onExpertClick(MatchHolder holder, HomeMatchListInfo.ListEntity entity);
    }

    public static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_iv)
        ImageView mSelectIv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.host_icon_iv)
        ImageView mHostIconIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.score_tv)
        TextView mScoreTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.against_icon_iv)
        ImageView mAgainstIconIv;
        @BindView(R.id.against_name_tv)
        TextView mAgainstNameTv;
        @BindView(R.id.odds_info_tv)
        TextView mOddsInfoTv;
        @BindView(R.id.label_fl)
        FrameLayout mLabelFl;
        @BindView(R.id.label_container_ll)
        FrameLayout mLabelContainerLl;
        @BindView(R.id.expert_img_iv)
        ImageView mExpertImgIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.expertLayout)
        LinearLayout mExpertLayout;
        @BindView(R.id.book_tv)
        TextView mBookTv;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
