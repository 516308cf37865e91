/*
 * Shows a home tab in one of two forms, chosen by the sport argument: a short list of hot matches
 * in a RecyclerView above a switchable ProductFreeListFragment child, or a single child list on
 * its own. onCreate reads the argument and builds the status wrapper, the API client and the
 * child-fragment switcher. onCreateView wraps the layout, and lazyLoad then wires the listeners
 * and the adapter before setupTabs picks the form. Pull-to-refresh and the error retry both go
 * through refreshCurrent. The refresh gesture is only allowed while the app bar is fully expanded
 * and the current child reports ready.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.hotProduct.match.HomeHotMatchActivity;
import com.lansator.bst.biz.product.football.FootballTypePopup;
import com.lansator.bst.biz.product.free.ProductFreeListFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.hot.HomeHotProductMatchItem;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页热门赛事Fragment
 */


public class HomeHotProductFragment extends LazyLoadFragment implements
        AppBarLayout.OnOffsetChangedListener,
        FootballTypePopup.OnTypeSelectListener,
        LazyLoadable.OnReadyListener,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.ChildScrollUpCallback,
        RefreshLayout.OnRefreshListener {

    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.type_tv)
    TextView mTypeTv;

    private HomeMatchApi matchApi;

    private DiffDelegateAdapter adapter;

    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.container_fl)
    FrameLayout mContainerFl;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private FragmentSwitcher fragmentSwitcher;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Last offset reported by the AppBarLayout: 0 when fully expanded, and negative as it
     * collapses; canRefresh reads it.
     */
    private int verticalOffset;

    /**
     * oneFragment and twoFragment are created only on the sport "1" path of setupTabs, and
     * zeroFragment only on the other path; the rest stay null.
     */
    private ProductFreeListFragment oneFragment;
    private ProductFreeListFragment twoFragment;
    private ProductFreeListFragment zeroFragment;
    private String sport;
    public static final String ARG_SPORT = "sport";

    /**
     * Stores sport in the arguments so that onCreate can read it back, including after the
     * framework recreates the fragment.
     */
    public static HomeHotProductFragment newInstance(String sport) {

        Bundle args = new Bundle();
        args.putString(ARG_SPORT, sport);
        HomeHotProductFragment fragment = new HomeHotProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeHotProductFragment newInstanceOne() {
        return newInstance("1");
    }

    public static HomeHotProductFragment newInstanceTwo() {
        return newInstance("2");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayoutManager = new StatusLayoutManager.Builder(getContext()).build();
        statusLayoutManager.setOnRetryListener(this);
        // Without arguments sport stays null, and since TextUtils.equals(null, "1") is false,
        // setupTabs then takes the single-list path.
        if (getArguments() != null) {
            sport = getArguments().getString(ARG_SPORT);
        }

        matchApi = new HomeMatchApi(getContext());
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // statusLayoutManager must already exist from onCreate; this wrapped view is what lets
        // showContent and showErrorDefault swap between content and error states.
        View view = statusLayoutManager.wrapLayoutDefault(R.layout.fragment_home_hot_product);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        mBarLayout.addOnOffsetChangedListener(this);

        mMatchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mMatchRv.addItemDecoration(DividerFactory.createDefault(getContext()));

        // The adapter must be set before setupTabs runs, because the callback in loadHotMatches
        // calls replaceItems on it.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegatesManager.addDelegate(new HomeHotProductItemDelegate());
        mMatchRv.setAdapter(adapter);
        setupTabs();
    }

    private void setupTabs() {
        // Sport "1" shows the header and the type picker, starts on oneFragment and fetches hot
        // matches; the result later decides whether the header stays visible.
        if (TextUtils.equals(sport, "1")) {
            mHeadLl.setVisibility(View.VISIBLE);
            oneFragment = ProductFreeListFragment.newInstance("", sport);
            twoFragment = ProductFreeListFragment.newInstance("", sport);
            showFragment(oneFragment, "1");
            mTypeTv.setVisibility(View.VISIBLE);

            loadHotMatches();

        } else {
            mHeadLl.setVisibility(View.GONE);
            zeroFragment = ProductFreeListFragment.newInstance("", sport);
            // Only this child gets the ready listener, so onReady stops the refresh spinner on
            // this path; on the sport "1" path the hot-match callback stops it instead.
            zeroFragment.setOnReadyListener(this);
            showFragment(zeroFragment, "0");
            mTypeTv.setVisibility(View.GONE);

            // No hot-match request is made on this path, so content is shown right away instead of
            // waiting for a result.
            statusLayoutManager.showContent();
        }

    }


    @Override
    public void onRetry() {
        refreshCurrent();
    }

    @Override
    public void onRefresh() {
        refreshCurrent();
    }

    /**
     * For sport "1" both the hot list and the visible child reload; otherwise only the child
     * reloads, and only if it implements LazyLoadable.
     */
    private void refreshCurrent() {
        if (TextUtils.equals(sport, "1")) {
            loadHotMatches();
        }
        Fragment fragment = fragmentSwitcher.getCurrentFragment();
        if (fragment instanceof LazyLoadable) {
            ((LazyLoadable) fragment).startLoad();
        }
    }

    private void loadHotMatches() {
        Map<String, String> params = new HashMap<>();
        params.put("num", "4");
        matchApi.getAttentionMatches(params, new ApiCallback<HomeHotProductMatchList>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeHotProductMatchList> result) {
                mRefreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    statusLayoutManager.showErrorDefault();
                } else {
                    statusLayoutManager.showContent();

                    HomeHotProductMatchList data = result.getData();

                    List<HomeHotProductMatchItem> list = data.getList();
                    // An empty list hides the whole header rather than showing an empty section.
                    if (list.isEmpty()) {
                        mHeadLl.setVisibility(View.GONE);
                    } else {
                        mHeadLl.setVisibility(View.VISIBLE);
                        // Caps the list at five: with seven items the first five are shown, and
                        // with three items all three are shown.
                        if (list.size() > 5) {
                            adapter.replaceItems(list.subList(0, 5));
                        } else {
                            adapter.replaceItems(list);
                        }
                    }

                }
            }
        });
    }

    @OnClick({R.id.type_tv, R.id.more_tv})
    public void OnClick(View v) {
        // Both bound views share this handler, which dispatches on the view id.
        int id = v.getId();
        if (id == R.id.type_tv) {
            FootballTypePopup.showTypePopup(getContext(), v, this);
        } else if (id == R.id.more_tv) {
            startActivity(new Intent(getContext(), HomeHotMatchActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showFragment(ProductFreeListFragment fragment, String type) {
        // The tag joins the class name, the sport and the type; for example, sport "1" with type
        // "2" gives the class name followed by "12". Each combination therefore keeps its own
        // instance in the switcher.
        String tag = ProductFreeListFragment.class.getName() + sport + type;
        fragmentSwitcher.showFragmentInstance(fragment, tag);
    }

    @Override
    public void onTypeSelected(String type) {

        // Any type other than "1" selects twoFragment; both fragments exist only on the sport "1"
        // path, which is the only path where the type picker is visible.
        if (type.equals("1")) {
            showFragment(oneFragment, "1");
            mTypeTv.setText("");
        } else {
            showFragment(twoFragment, "2");
            mTypeTv.setText("");
        }

    }


    private boolean canRefresh() {
        Fragment fragment = fragmentSwitcher.getCurrentFragment();
        boolean ready = true;
        if (fragment instanceof LazyLoadable) {
            ready = ((LazyLoadable) fragment).isReady();
        }
        // Refresh needs the app bar fully expanded (offset 0) and a ready child; a child that is
        // not LazyLoadable counts as ready. With an offset of -120 this returns false.
        return verticalOffset >= 0 && ready;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout layout, View child) {
        // The result is inverted because RefreshLayout treats a child that can still scroll up as
        // blocking the pull. With an offset of -120, canRefresh is false, this returns true, and
        // the gesture scrolls instead of refreshing.
        return !canRefresh();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        this.verticalOffset = i;
    }

    @Override
    public void onReady() {
        mRefreshLayout.setRefreshing(false);
    }
}
