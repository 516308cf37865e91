/*
 * Fetches the current user's recommended matches, shows them in a RecyclerView and lets the user
 * narrow the list by league. A successful response is copied into allMatches, which is the single
 * source that filterMatches filters whenever selectedLeague changes, so switching league needs no
 * new request. updateLeagueFilter derives the distinct league names, labels up to three tabs and
 * shows a "more" tab when there are more than three. Leagues from the fourth on are offered in a
 * FilterPopup that is built on first use and dropped each time the league list is rebuilt.
 * StatusLayoutManager wraps the layout and switches between content, empty and error states, and
 * its retry action reloads the list.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ToastResponseListener;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.FilterPopup;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.promotionpage.adapter.MatchRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.recommend.RecommendMatchModel;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRetryListener so the status layout's retry action calls onRetry and fetches the
 * list again.
 */
public class MatchRecommendFragment extends PageFragment implements StatusLayoutManager.OnRetryListener {

    //推荐赛事mRecyclerView
    @BindView(R.id.recommend_match_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recommend_match_all_tv)
    TextView mMatchAllTv;
    @BindView(R.id.recommend_match_1_tv)
    TextView mMatch1Tv;
    @BindView(R.id.recommend_match_2_tv)
    TextView mMatch2Tv;
    @BindView(R.id.recommend_match_3_tv)
    TextView mMatch3Tv;
    @BindView(R.id.recommend_match_more_tv)
    TextView mMatchMoreTv;


    private View rootView;
    private StatusLayoutManager stateHelper;
    private MatchRecommendAdapter adapter;

    /**
     * Holds the last non-empty successful response; every filter pass reads from here, never from
     * the adapter.
     */
    private List<RecommendMatchModel.DataEntity> allMatches = new ArrayList<>();//所有推荐赛事
    /**
     * Scratch list rebuilt on every filterMatches call and then handed to the adapter.
     */
    private List<RecommendMatchModel.DataEntity> filteredMatches = new ArrayList<>();//筛选后的推荐赛事

    /**
     * An empty value means "all leagues"; filterMatches tests it with TextUtils.isEmpty rather
     * than comparing names.
     */
    private String selectedLeague = "";//选中的赛事
    /**
     * Distinct league names in the order they first appear in allMatches: indices 0 to 2 label the
     * three tabs, and index 3 onward go to the popup.
     */
    private List<String> leagueNames = new ArrayList<>();

    @BindView(R.id.recommend_match_line_view)
    View mLineView;
    /**
     * Stays null until the "more" tab is first clicked; updateLeagueFilter resets it so the popup
     * is rebuilt from the current league list.
     */
    private FilterPopup filterWindow;

    @BindView(R.id.recommend_match_filter_layout)
    LinearLayout mFilterLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView needs it already in place to wrap the layout.
        stateHelper = new StatusLayoutManager.Builder(getActivity()).build();
        stateHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated inside the status container, and the returned wrapper is what
        // ButterKnife binds, so all bound ids must exist inside this layout.
        rootView = stateHelper.wrapLayoutRes(R.layout.fragment_recommend_match, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Runs on every onFragmentVisible call and installs a new, empty adapter, so the list stays
     * blank until the next load succeeds.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MatchRecommendAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        View view = new View(getActivity());
        // Converts 12 dp to pixels for a spacer header; for example, at a density of 3 it gives 36
        // px.
        int height = (int) ScreenUtil.dpToPx(getActivity(), 12);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getResources().getColor(R.color.diver));
        adapter.setHeaderView(view);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The adapter must exist before the request is sent, because onSuccess writes into it.
        initRecyclerView();
        loadRecommendMatches();
    }

    @Override
    public void loadContent() {
        loadRecommendMatches();
    }

    /**
     * 获取推荐赛事列表
     */
    private void loadRecommendMatches() {
        // The query carries the current user's id, so getCurrentUser must return a user before
        // this runs.
        String url = ApiUrls.matchTjListUrl +  "?memberId=" +MyApplication.getCurrentUser().getUserId();
        Logger.info("","url:"+url);
        httpUtil.get(url, new ToastResponseListener<RecommendMatchModel>(getActivity()) {
            @Override
            public void onSuccess(int statusCode, Object data) {
                super.onSuccess(statusCode, data);
                // The response can arrive after the fragment has been detached; returning here
                // skips every view update.
                if (isDetached()) {
                    return;
                }

                if (data instanceof RecommendMatchModel) {
                    RecommendMatchModel recommendBallModel = (RecommendMatchModel) data;
                    // A non-zero code shows the server's message and the error state, and leaves
                    // allMatches and the filter bar as they were.
                    if (recommendBallModel.getCode() != 0) {
                        Toast.makeText(getActivity(), recommendBallModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                        stateHelper.showErrorDefault();
                        return;
                    }

                    // An empty list shows the empty state only; allMatches and the filter tabs
                    // keep their earlier contents.
                    if (recommendBallModel.getData().size() == 0) {
                        stateHelper.showEmptyText("暂无相关数据");
                        return;
                    }

                    allMatches.clear();
                    allMatches.addAll(recommendBallModel.getData());

                    // The adapter gets the full list, and updateLeagueFilter then marks "All" as
                    // the selected tab.
                    adapter.clearItems();
                    adapter.addItems(recommendBallModel.getData());
                    adapter.notifyDataSetChanged();

                    // Must come after allMatches is refilled, because the league names are read
                    // from it.
                    updateLeagueFilter();
                    stateHelper.showContent();
                } else {
                    stateHelper.showErrorDefault();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so notifyChanged is reached either
                // way.
                notifyChanged();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                stateHelper.showErrorDefault();
            }
        }, RecommendMatchModel.class);
    }

    /**
     * Example: leagues A, B, A, C, D give the names [A, B, C, D], so the tabs read A, B and C and
     * "more" is shown; with only A the whole bar is hidden.
     */
    private void updateLeagueFilter() {
        leagueNames.clear();
        filterWindow = null;//联赛变了，弹窗下次打开时按新联赛重建
        for (RecommendMatchModel.DataEntity dataEntity : allMatches) {
            // The linear indexOf check skips duplicates and keeps the order in which leagues first
            // appear.
            if (leagueNames.indexOf(dataEntity.getLeagueName()) == -1) {
                leagueNames.add(dataEntity.getLeagueName());
            }
        }

        // With fewer than two leagues a filter would change nothing, so the bar is hidden.
        if (leagueNames.size() < 2) {
            mFilterLayout.setVisibility(View.GONE);
            return;
        }

        mFilterLayout.setVisibility(View.VISIBLE);
        mMatchAllTv.setSelected(true);//默认选中“全部”
        mMatch1Tv.setSelected(false);
        mMatch2Tv.setSelected(false);
        mMatch3Tv.setSelected(false);

        mMatch1Tv.setText(leagueNames.get(0));
        mMatch2Tv.setText(leagueNames.get(1));
        // The third tab is shown only when a third league exists; otherwise it is hidden rather
        // than left with stale text.
        if (leagueNames.size() > 2) {
            mMatch3Tv.setText(leagueNames.get(2));
            mMatch3Tv.setVisibility(View.VISIBLE);
        } else {
            mMatch3Tv.setVisibility(View.GONE);
        }

        // The "more" tab appears only when a fourth league exists, which matches the guard in
        // showLeaguePopup.
        mMatchMoreTv.setVisibility((leagueNames.size() > 3) ? (View.VISIBLE) : (View.GONE));
    }

    /**
     * Each league tab uses its own label text as the filter key, so the label must equal
     * getLeagueName exactly; "more" only opens the popup and changes nothing until a league is
     * picked there.
     */
    @OnClick({R.id.recommend_match_all_tv, R.id.recommend_match_1_tv, R.id.recommend_match_2_tv,
            R.id.recommend_match_3_tv, R.id.recommend_match_more_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.recommend_match_all_tv) {
            selectedLeague = "";
            updateTabSelection(v);
            filterMatches();
        } else if (id == R.id.recommend_match_1_tv) {
            selectedLeague = mMatch1Tv.getText().toString();
            updateTabSelection(v);
            filterMatches();
        } else if (id == R.id.recommend_match_2_tv) {
            selectedLeague = mMatch2Tv.getText().toString();
            updateTabSelection(v);
            filterMatches();
        } else if (id == R.id.recommend_match_3_tv) {
            selectedLeague = mMatch3Tv.getText().toString();
            updateTabSelection(v);
            filterMatches();
        } else if (id == R.id.recommend_match_more_tv) {
            showLeaguePopup();
        }
    }

    /**
     * Clears all four tabs before marking the clicked one; passing null leaves none marked, which
     * is used when a popup league is chosen.
     */
    private void updateTabSelection(View v) {
        mMatchAllTv.setSelected(false);
        mMatch1Tv.setSelected(false);
        mMatch2Tv.setSelected(false);
        mMatch3Tv.setSelected(false);

        if (v != null) {
            v.setSelected(true);
        }
    }

    /**
     * 根据选中状态，过滤推荐赛事
     */
    public void filterMatches() {
        filteredMatches.clear();

        if (TextUtils.isEmpty(selectedLeague)) {
            filteredMatches.addAll(allMatches);
        } else {
            for (RecommendMatchModel.DataEntity dataEntity : allMatches) {
                if (selectedLeague.equals(dataEntity.getLeagueName())) {
                    filteredMatches.add(dataEntity);
                }
            }
        }

        // The adapter contents are fully replaced, not merged, so each filter starts from
        // allMatches.
        adapter.clearItems();
        adapter.addItems(filteredMatches);
        adapter.notifyDataSetChanged();
    }


    /**
     * Fewer than four leagues means there is nothing beyond the three tabs to list.
     */
    private void showLeaguePopup() {
        if (leagueNames.size() < 4) {
            return;
        }

        if (filterWindow == null) {
            // Copies the names from index 3 onward; for example, with five leagues the popup lists
            // the fourth and fifth.
            List<String> subLeagueNames = new ArrayList<>();
            for (int i = 3; i < leagueNames.size(); i++) {
                subLeagueNames.add(leagueNames.get(i));
            }

            filterWindow = new FilterPopup(getActivity(), subLeagueNames);
            filterWindow.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String name) {
                    // On a pick, the popup closes, the name becomes the filter, the tab highlight
                    // is cleared and the list is filtered again.
                    filterWindow.dismiss();
                    selectedLeague = name;

                    filterWindow.selectFilter(selectedLeague);
                    updateTabSelection(null);
                    filterMatches();
                }
            });
        }

        // Runs on every open so the popup's mark follows the current selection, including a
        // selection made through the tabs.
        filterWindow.selectFilter(selectedLeague);
        filterWindow.show(mLineView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRetry() {
        loadRecommendMatches();
    }
}
