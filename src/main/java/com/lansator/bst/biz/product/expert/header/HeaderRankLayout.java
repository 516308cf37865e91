/*
 * Inflates a three-panel expert rank header (left, middle and right) and fills every panel from
 * one model. Holder objects bind each panel's views once at construction. bindData stores the
 * model and passes the same model, flag and position to all three holders. setTransform
 * cross-fades the middle panel against one side panel. A tap anywhere on the layout opens the
 * detail screen for the stored model's expert, and does nothing until bindData has run once.
 */
package com.lansator.bst.biz.product.expert.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

/**
 * Describe : headerView 中的 Rank 布局
 */

public class HeaderRankLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Last model given to bindData; it stays null until then, and onClick checks for that.
     */
    private RaidersModle raidersModel;
    private HeaderRankLayout.SideHolder leftHolder;
    private HeaderRankLayout.MiddleHolder middleHolder;
    private HeaderRankLayout.SideHolder rightHolder;
    private View leftView;
    private View middleView;
    private View rightView;

    public HeaderRankLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeaderRankLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRankLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain into this one, so initView runs exactly
        // once for each instance whichever constructor is used.
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderRankLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the panels as children, which the findViewById
        // calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.item_expert_header_rank_layout, this);
        leftView = findViewById(R.id.left_fl);
        middleView = findViewById(R.id.middle_fl);
        rightView = findViewById(R.id.right_fl);
        // The left and right panels share one holder type because their child ids match; each
        // binding is scoped to its own panel root.
        leftHolder = new SideHolder(leftView);
        rightHolder = new SideHolder(rightView);
        middleHolder = new MiddleHolder(middleView);
        // The listener sits on the whole layout, so a tap on any panel leads to the same expert.
        setOnClickListener(this);
    }

    /**
     * Model must be non-null, because each holder calls its getters straight away.
     */
    public void bindData(RaidersModle model, boolean isWin, int pos) {
        raidersModel = model;
        leftHolder.bindData(model, isWin, pos);
        middleHolder.bindData(model, isWin, pos);
        rightHolder.bindData(model, isWin, pos);
    }

    /**
     * For position in [-1, 1] every alpha stays in [0, 1]. For example, -0.3 gives middle 0.7,
     * right 0.3 and left 0, and 0.4 gives middle 0.6, left 0.4 and right 0.
     */
    public void setTransform(float position) {
        // Cross-fade the middle view with the right or left view depending on the sign of the offset
        if (position < 0) {
            middleView.setAlpha(position + 1);
            rightView.setAlpha(-position);
            leftView.setAlpha(0);
        } else {
            middleView.setAlpha(1 - position);
            leftView.setAlpha(position);
            rightView.setAlpha(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (raidersModel != null) {
            // The intent from ExpertDetailActivity.start is keyed by the stored model's expert id.
            getContext().startActivity(ExpertDetailActivity.start(getContext(), raidersModel.getExpert_id()));
        }
    }

    static class SideHolder {
        @BindView(R.id.rank_iv)
        ImageView mRankIv;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.win_layout_view)
        LinearLayout mWinLayoutView;

        SideHolder(View itemView) {
            // Fills every @BindView field by looking its id up under itemView only.
            ButterKnife.bind(this, itemView);
        }

        private void bindData(RaidersModle model, boolean isWin, int pos) {
            int rankResId = R.drawable.zxgl_icon_num_1;
            // Positions 0, 1 and 2 pick the first, second and third rank icon; any other position
            // keeps the first icon set above.
            switch (pos) {
                case 0:
                    rankResId = R.drawable.zxgl_icon_num_1;
                    break;
                case 1:
                    rankResId = R.drawable.zxgl_icon_num_2;
                    break;
                case 2:
                    rankResId = R.drawable.zxgl_icon_num_3;
                    break;
            }
            mRankIv.setImageResource(rankResId);
            ImageLoader.displayImage(model.getHead(), mHeadIv);
            mExpertNameTv.setText(model.getExpert_name());
            mWinInfoTv.setText(model.getWin_title());
            mTagTv.setText(isWin ? "胜率" : "热销");
            // When isWin is true the weekly win value gets a percent sign, so 65 shows as "65%";
            // otherwise the weekly buy value is shown as it is.
            mWinRateTv.setText(isWin ? model.getWin_week() + "%" : model.getBuy_week());
        }
    }

    /**
     * Binds the middle panel, which has the same rank, head, name and rate views as a side panel
     * plus summary and match text.
     */
    static class MiddleHolder {
        @BindView(R.id.head_fl)
        FrameLayout mHeaderFl;
        @BindView(R.id.num1_iv)
        ImageView mNum1Iv;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.win_layout_view)
        LinearLayout mWinLayoutView;
        @BindView(R.id.rank_iv)
        ImageView mRankIv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.core_tv)
        TextView mCoreTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;


        MiddleHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void bindData(RaidersModle model, boolean isWin, int pos) {
            int rankResId = R.drawable.zxgl_icon_num_1;
            switch (pos) {
                case 0:
                    rankResId = R.drawable.zxgl_icon_num_1;
                    break;
                case 1:
                    rankResId = R.drawable.zxgl_icon_num_2;
                    break;
                case 2:
                    rankResId = R.drawable.zxgl_icon_num_3;
                    break;
            }
            mRankIv.setImageResource(rankResId);
            ImageLoader.displayImage(model.getHead(), mHeadIv);
            mExpertNameTv.setText(model.getExpert_name());
            mWinInfoTv.setText(model.getWin_title());
            mTagTv.setText(isWin ? "胜率" : "热销");
            mWinRateTv.setText(isWin ? model.getWin_week() + "%" : model.getBuy_week());
            // Only the middle panel shows the summary and the newest match.
            mDescTv.setText(model.getSummary());
            mMatchTv.setText(model.getNew_match());
        }
    }
}
