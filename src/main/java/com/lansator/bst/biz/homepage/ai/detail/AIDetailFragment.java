/*
 * Shows a match header (teams, logos, date, league, score, live tag, follow state, support bars)
 * above a two-tab pager of analysis fragments for one match. onCreate reads the arguments from
 * newInstance and builds the presenter and a status layout. onViewCreated ties that status layout
 * to the header info area, and lazyLoad fills the pager and asks the presenter for match info. The
 * presenter answers through the MatchInfoView callbacks, which fill the header, switch the follow
 * state or redraw the support bars. matchInfo, set on load, gates the team-support clicks.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.match.MatchInfoContract;
import com.lansator.bst.biz.match.MatchInfoPresenterImpl;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

public class AIDetailFragment extends LazyLoadFragment
        implements MatchInfoContract.MatchInfoView, StatusLayoutManager.OnRetryListener {
    @BindView(R.id.host_icon_iv)
    ImageView mHostIconIv;
    @BindView(R.id.host_name_tv)
    TextView mHostNameTv;
    @BindView(R.id.against_icon_iv)
    ImageView mAgainstIconIv;
    @BindView(R.id.against_name_tv)
    TextView mAgainstNameTv;
    @BindView(R.id.label_iv)
    ImageView mLabelIv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.league_tv)
    TextView mLeagueTv;
    @BindView(R.id.host_score_tv)
    TextView mHostScoreTv;
    @BindView(R.id.against_score_tv)
    TextView mAgainstScoreTv;
    @BindView(R.id.live_tv)
    TextView mLiveTv;
    @BindView(R.id.attention_iv)
    ImageView mAttentionIv;
    @BindView(R.id.host_like_tv)
    TextView mHostLikeTv;
    @BindView(R.id.host_like_weight_view)
    View mHostLikeWeightView;
    @BindView(R.id.against_like_weight_view)
    View mAgainstLikeWeightView;
    @BindView(R.id.against_like_tv)
    TextView mAgainstLikeTv;
    @BindView(R.id.match_info_layout)
    FrameLayout mMatchInfoLayout;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    private StatusLayoutManager loadingHelper;
    private MatchInfoContract.MatchInfoPresenter presenter;
    private LoadingDialog2 loadingDialog;

    /**
     * Null until onMatchInfoLoaded runs; while it is null, clicks on the team icons do nothing.
     */
    private MatchScoreInfo.DataEntity matchInfo;

    private String matchId;
    private String type;
    private DefaultFragmentListAdapter pagerAdapter;

    public AIDetailFragment() {

    }

    /**
     * The argument keys written here must match the ones read in onCreate.
     */
    public static AIDetailFragment newInstance(String matchId, String type) {
        Bundle args = new Bundle();
        args.putString("match_id", matchId);
        args.putString("type", type);

        AIDetailFragment fragment = new AIDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchId = getArguments().getString("match_id");
        type = getArguments().getString("type");
        loadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        // Created here, before any view exists, so later view callbacks and onRetry have a
        // presenter to call.
        presenter = new MatchInfoPresenterImpl(this, matchId, "-1", false, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ai_detail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status handling is attached to the header info layout only; the pager is not wrapped.
        loadingHelper.wrapViewDefault(mMatchInfoLayout);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Uses the child fragment manager because the tab fragments live inside this fragment.
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        // AI亚盘
        MatchActuaryAnalyzeFragment fragmentAI = new MatchActuaryAnalyzeFragment();

        Bundle args = new Bundle();
        args.putString("params_match_id", matchId);
        // Both tabs use the same fragment class and differ only in ai_type: "20" for the first tab
        // and "21" for the second. That is why type "21" below selects index 1.
        args.putString("ai_type", "20");
        fragmentAI.setArguments(args);
        pagerAdapter.addFragment(fragmentAI, "AI亚盘");

        // AI竞彩
        MatchActuaryAnalyzeFragment fragmentAI2 = new MatchActuaryAnalyzeFragment();
        Bundle args2 = new Bundle();
        args2.putString("params_match_id", matchId);
        args2.putString("ai_type", "21");
        fragmentAI2.setArguments(args2);
        pagerAdapter.addFragment(fragmentAI2, "AI竞彩");

        mContentVp.setAdapter(pagerAdapter);
        mPagerIndicator.setViewPager(mContentVp);

        // The result arrives later through onMatchInfoLoaded or onMatchInfoFailed.
        presenter.loadMatchInfo();

        if (TextUtils.equals(type, "21")) {
            // Posted so the jump runs after the current message, once the pager has taken its new
            // adapter. Any other type, including null, leaves the first tab selected.
            mContentVp.post(new Runnable() {
                @Override
                public void run() {
                    mContentVp.setCurrentItem(1);
                }
            });
        }
    }

    @Override
    public void onRetry() {
        // Repeats the lazyLoad request; a successful load rewrites every header field, so old
        // values are replaced.
        presenter.loadMatchInfo();
    }

    @OnClick({R.id.attention_iv, R.id.host_icon_iv, R.id.against_icon_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attention_iv:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    // Requests the opposite of the current selected state, so a click on a
                    // selected icon asks to unfollow. The icon itself changes only in
                    // onAttentionResult, after a success.
                    presenter.changeAttention(!mAttentionIv.isSelected(), matchId);
                }
                break;
            case R.id.host_icon_iv:
                // Needs loaded match info for the team id and a logged-in user; otherwise the
                // presenter is not called.
                if (matchInfo != null && LoginChecker.ensureLoggedIn(getActivity())) {
                    presenter.supportTeam(matchId, matchInfo.gethTeamId());
                }
                break;
            case R.id.against_icon_iv:
                if (matchInfo != null && LoginChecker.ensureLoggedIn(getActivity())) {
                    presenter.supportTeam(matchId, matchInfo.getaTeamId());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 以上为Fragment自身生命周期
    // 以下是关于MVP控制

    @Override
    public void setPresenter(MatchInfoContract.MatchInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMatchInfoLoaded(MatchScoreInfo.DataEntity matchInfo) {
        this.matchInfo = matchInfo;
        ImageLoader.loadWithPlaceholder(getContext(), matchInfo.getHImg(), mHostIconIv, R.drawable.bg_default_header_small);
        ImageLoader.loadWithPlaceholder(getContext(), matchInfo.getAimg(), mAgainstIconIv, R.drawable.bg_default_header_small);
        mHostNameTv.setText(matchInfo.getHname());
        mAgainstNameTv.setText(matchInfo.getAname());
        mDateTv.setText(matchInfo.getMatchTime());
        mLeagueTv.setText(matchInfo.getLeagueName());
        mAttentionIv.setSelected(matchInfo.isAttention());
        // Hidden scores are blanked rather than left alone, so a reload cannot keep showing an
        // older score.
        if (matchInfo.isShowScore()) {
            mHostScoreTv.setText(matchInfo.getHScore());
            mAgainstScoreTv.setText(matchInfo.getAScore());
        } else {
            mHostScoreTv.setText("");
            mAgainstScoreTv.setText("");
        }
        mLiveTv.setVisibility(matchInfo.hasLive() ? View.VISIBLE : View.GONE);
        updateLikeBars(matchInfo.getHLike(), matchInfo.getALike());

        // Switches to content only after every field has been filled.
        loadingHelper.showContent();
    }

    @Override
    public void onMatchInfoFailed(String msg) {
        loadingHelper.showErrorDefault();
    }

    @Override
    public void onAttentionResult(boolean isAttention, boolean isSuccess, String msg) {
        if (isSuccess) {
            ToastUtil.with(getContext()).show(isAttention ? "关注成功" : "取消成功");
            // The selected state follows the requested value only on success. On failure the icon
            // keeps its old state and the message is shown.
            mAttentionIv.setSelected(isAttention);
        } else {
            ToastUtil.with(getContext()).show(msg);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Each call makes a new dialog and keeps only the latest reference for
        // dismissLoadingDialog.
        loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    @Override
    public void dismissLoadingDialog() {
        // Guards against a dismiss that comes before any dialog was shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onTeamSupportResult(boolean isSuccess, TeamSupportResult data, String msg) {
        if (isSuccess) {
            // Redraws both bars from the counts in the support result rather than from the earlier
            // match info.
            updateLikeBars(data.getHLike(), data.getALike());
        } else {
            ToastUtil.with(getContext()).show(msg);
        }
    }

    @Override
    public void onMatchInfoTab(MatchInfoTab tab) {

    }

    /**
     * Sets both count labels and splits the bar row by layout weight in proportion to the counts.
     * For example, hLike 3 and aLike 1 give weights 3 and 1, so the host bar takes three quarters
     * of the weighted space.
     */
    private void updateLikeBars(int hLike, int aLike) {
        mHostLikeTv.setText(String.valueOf(hLike));
        mAgainstLikeTv.setText(String.valueOf(aLike));
        int hWeight = hLike;
        int aWeight = aLike;
        // With no likes at all, both weights would be 0; forcing 1 and 1 splits the row evenly. If
        // only one side is 0, that side keeps weight 0 and the other bar takes all the weighted
        // space.
        if (hLike == 0 && aLike == 0) {
            hWeight = 1;
            aWeight = 1;
        }

        // The cast assumes the bar views sit directly in a LinearLayout. setLayoutParams is called
        // again so the changed weight is applied.
        LinearLayout.LayoutParams hLayoutParams = (LinearLayout.LayoutParams) mHostLikeWeightView.getLayoutParams();
        hLayoutParams.weight = hWeight;
        mHostLikeWeightView.setLayoutParams(hLayoutParams);

        LinearLayout.LayoutParams aLayoutParams = (LinearLayout.LayoutParams) mAgainstLikeWeightView.getLayoutParams();
        aLayoutParams.weight = aWeight;
        mAgainstLikeWeightView.setLayoutParams(aLayoutParams);
    }
}
