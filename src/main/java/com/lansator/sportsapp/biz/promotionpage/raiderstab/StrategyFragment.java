/*
 * Hosts two child pages in one container and swaps them when the user taps one of two tab headers.
 * onCreate builds the FragmentSwitcher on the child fragment manager and registers with the
 * EventBus, onCreateView inflates the layout and binds the header views, and onActivityCreated
 * then opens the recommend tab first. selectTab is the one path that changes the selection: it
 * clears both headers' selected state, marks the chosen one and asks the switcher for the matching
 * fragment class. When the recommend page is shown, this fragment becomes its ResultListener, so
 * that page's new-item count lands in the badge beside the header.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment.RecommendBkFragment;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment.RecommendStrategyFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.model.SwitchPageAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 攻略页面
 */

public class StrategyFragment extends LazyLoadFragment implements RecommendStrategyFragment.ResultListener {
    /**
     * Tab ids passed to selectTab; neither equals the starting currentTab of 0, so the first
     * selection is never skipped by the early return.
     */
    private static final int TAB_RECOMMEND = 1;
    private static final int TAB_BK = 2;

    private FragmentSwitcher fragmentSwitcher;
    @BindView(R.id.recommend_layout)
    LinearLayout mRecommendLayout;
    @BindView(R.id.bk_layout)
    LinearLayout mBkLayout;
    @BindView(R.id.recommend_new_tv)
    TextView mRecommendNewTv;
    private int currentTab = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists and tied to the child fragment manager, so the pages live
        // inside this fragment; R.id.container_layout must be in the inflated layout before
        // showFragment is first called.
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_layout);
        // Needed for the @Subscribe handler below to receive SwitchPageAction events.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stategy,container,false);
        // Fills the @BindView fields, which selectTab and onResult use, so neither may run before
        // this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound header views exist when the recommend page is
        // opened.
        selectTab(TAB_RECOMMEND);
        // Called directly with null, so the handler must accept a null action.
        onSwitchPageAction(null);
    }

    @OnClick({R.id.recommend_layout, R.id.bk_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recommend_layout:
                selectTab(TAB_RECOMMEND);
                break;
            case R.id.bk_layout:
                selectTab(TAB_BK);
                break;
        }
    }

    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }

        // Both headers are cleared first so that only the chosen one ends up selected.
        mRecommendLayout.setSelected(false);
        mBkLayout.setSelected(false);
        Class target;
        // Any value other than TAB_RECOMMEND, TAB_BK included, picks the basketball page.
        if (tab == TAB_RECOMMEND) {
            target = RecommendStrategyFragment.class;
            mRecommendLayout.setSelected(true);

        } else {
            target = RecommendBkFragment.class;
            mBkLayout.setSelected(true);
        }
        // The fully qualified class name serves as the fragment tag, giving each page class one
        // fixed tag.
        String tag = target.getName();
        Fragment fragment = fragmentSwitcher.showFragment(target, tag, null);
        // Only the recommend page reports new counts; the listener is set each time that page is
        // shown, on whichever instance showFragment returns.
        if (fragment instanceof RecommendStrategyFragment) {
            ((RecommendStrategyFragment) fragment).setListener(this);
        }
    }

    @Override
    public void onResult(int newCount) {
        // A count of zero or below hides the badge; a count of 3 shows it with the text "3".
        if (newCount > 0) {
            mRecommendNewTv.setVisibility(View.VISIBLE);
            mRecommendNewTv.setText(String.valueOf(newCount));
        } else {
            mRecommendNewTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives each posted SwitchPageAction on the main thread, and is also called directly with
     * null from onActivityCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action){
    }
}
