/*
 * Shows one ranking kind as a three-tab page (all, rate and popularity), with a FragmentSwitcher
 * swapping a child fragment into the container for each tab. newInstance puts the kind in the
 * arguments, and onCreate reads it back. The switcher and child fragments are created only in
 * lazyLoad, which then shows the all tab. The click handler dereferences those fields, so taps
 * must come after lazyLoad. showFragment clears every tab's selected state before the clicked tab
 * sets its own, so one tab at a time appears selected.
 */
package com.lansator.bst.biz.product.rank.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

/**
 * 专家排行分类
 */

public class ExpertRankKindFragment extends LazyLoadFragment {
    /**
     * Kind codes travel through the arguments; KIND_RATE and KIND_POPULARITY are also appended to
     * child fragment tags.
     */
    public static final String KIND_RATE = "1";
    public static final String KIND_WINNING = "2";
    public static final String KIND_POPULARITY = "3";
    public static final String KIND_ARG = "kind";
    @BindView(R.id.all_tv)
    TextView mAllTv;
    @BindView(R.id.rate_tv)
    TextView mRateTv;
    @BindView(R.id.popularity_tv)
    TextView mPopularityTv;
    private FragmentSwitcher pageSwitcher;
    private String kind;

    private ExpertRankAllFragment allFragment;
    private ExpertRankTypeFragment rateFragment, popularityFragment;

    /**
     * Keeping kind in the arguments Bundle lets it survive when the framework recreates the
     * fragment.
     */
    public static ExpertRankKindFragment newInstance(String kind) {

        Bundle args = new Bundle();
        args.putString(KIND_ARG, kind);
        ExpertRankKindFragment fragment = new ExpertRankKindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments kind stays null, and null is passed on to every child fragment.
        if (getArguments() != null) {
            kind = getArguments().getString(KIND_ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expert_rank_kind, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The child fragment manager scopes the tab fragments to this fragment's lifecycle.
        pageSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
        allFragment = ExpertRankAllFragment.newInstance(kind);
        // Only the winning kind replaces the rate tab's label.
        if (TextUtils.equals(KIND_WINNING, kind)) {
            rateFragment = ExpertRankTypeFragment.newInstance(kind, "");
            mRateTv.setText("");
        } else
            rateFragment = ExpertRankTypeFragment.newInstance(kind, "");
        popularityFragment = ExpertRankTypeFragment.newInstance(kind, "");

        // Routing the first page through the click handler gives it the same show-and-select path
        // as a user tap.
        onViewClicked(mAllTv);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.all_tv, R.id.rate_tv, R.id.popularity_tv})
    public void onViewClicked(View v) {
        String tag;
        switch (v.getId()) {
            case R.id.all_tv:
                showFragment(allFragment, allFragment.getClass().getName());
                mAllTv.setSelected(true);
                break;
            case R.id.rate_tv:
                // The rate and popularity tabs share the ExpertRankTypeFragment class, so the kind
                // code keeps their tags apart: class name plus 1 for rate, class name plus 3 for
                // popularity.
                tag = rateFragment.getClass().getName() + KIND_RATE;
                showFragment(rateFragment, tag);
                mRateTv.setSelected(true);
                break;
            case R.id.popularity_tv:
                tag = popularityFragment.getClass().getName() + KIND_POPULARITY;
                showFragment(popularityFragment, tag);
                mPopularityTv.setSelected(true);
                break;
        }
    }

    /**
     * Resetting all three tabs first means each caller only has to select the tab it shows.
     */
    private void showFragment(Fragment fragment, String tag) {
        mAllTv.setSelected(false);
        mRateTv.setSelected(false);
        mPopularityTv.setSelected(false);
        pageSwitcher.showFragmentInstance(fragment, tag);
    }


}
