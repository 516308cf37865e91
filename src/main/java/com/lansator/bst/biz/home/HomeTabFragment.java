/*
 * Four-tab home page: a TabIndicator shows titles and icons, and each selected position swaps one
 * of four fragments into container_layout through FragmentSwitcher. On fresh creation the start
 * position comes from the persisted default channel; page-switch events move the indicator later.
 * The switcher is built and EventBus registered in onViewCreated, then onActivityCreated attaches
 * the listener and adapter and chooses a position, so the switcher exists before any selection.
 * lazyLoad replays pending page switches when the page loads.
 */
package com.lansator.bst.biz.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.DkTabFragment;
import com.lansator.bst.biz.home.match.HomeMatchFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bst.biz.user.UserIndexFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.widget.HomeTabAdapter;
import com.lansator.sportsapp.biz.home.widget.TabIndicator;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页，内容包括：赛事，名家推介，大咖聊，我的
 */
public class HomeTabFragment extends LazyLoadFragment implements TabIndicator.OnTabSelectedListener {
    /**
     * Key for the saved indicator position.
     */
    private static final String TAB_INDEX_KEY = "tab_index";

    /**
     * Positions shared by TAB_TITLES, TAB_ICONS and the showPage switch; all three must stay
     * aligned.
     */
    private static final int TAB_MATCH = 0;
    private static final int TAB_PRODUCT = 1;
    private static final int TAB_DK = 2;
    private static final int TAB_USER = 3;

    /**
     * Parallel arrays indexed by position; onTabSelected reads TAB_TITLES[index] for statistics.
     */
    private static final String[] TAB_TITLES = {"赛事", "名家推介", "大咖聊", "我的"};
    private static final int[] TAB_ICONS = {
            R.drawable.home_page_selector,
            R.drawable.bolo_page_selector,
            R.drawable.bst_page_selector,
            R.drawable.selector_home_bottom_user
    };

    private TabIndicator tabIndicator;
    private FragmentSwitcher pageSwitcher;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabIndicator = (TabIndicator) view.findViewById(R.id.tab_indicator);
        pageSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_layout);

        // Replays a switch queued for this class before subscribing; the null argument is never
        // read, the callback receives its own action.
        onSwitchPage(null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached first, so the start position set below can be delivered to
        // onTabSelected.
        tabIndicator.addOnTabSelectedListener(this);
        tabIndicator.setAdapter(new HomeTabAdapter(TAB_TITLES, TAB_ICONS));

        // A position is chosen only on fresh creation; on recreation nothing is set here.
        if (savedInstanceState == null) {
            IsShowData showData = PreferenceStore.getInstance(getContext()).get(IsShowData.class);
            if (showData != null) {
                // Same 1-based mapping: channel 2 gives position 1 ("名家推介"); channel 1 or
                // out-of-range values give 0.
                int defaultTab = showData.getDefaultChannel() - 1;

                int count = tabIndicator.getAdapter().getCount();
                if (defaultTab > 0 && defaultTab < count) {
                    tabIndicator.setCurrentPosition(defaultTab);
                } else {
                    tabIndicator.setCurrentPosition(0);
                }
            } else {
                tabIndicator.setCurrentPosition(0);
            }
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Replays any switch queued for this page once it loads.
        onSwitchPage(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(final SwitchPageAction action) {
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {

            @Override
            public void onAction(SwitchPageAction action) {
                tabIndicator.setCurrentPosition(action.getPage());
            }
        });
    }

    @Override
    public void onTabSelected(int index) {
        showPage(index);

        // Position 0 is not recorded; index 2 gives code "30000" with extras "切换tab-大咖聊".
        int number = index + 1;
        if (number != 1) {
            String eventCode = number + "0000";
            String extras = "切换tab-" + TAB_TITLES[index];
            StatisticsManager.recordDefault(getActivity(), eventCode, extras);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(TAB_INDEX_KEY, tabIndicator.getCurrentPosition());
        }
    }

    /**
     * Unknown positions show nothing; the tag is the class name alone, so each class keeps one
     * instance.
     */
    private void showPage(int index) {
        Class clazz = null;
        switch (index) {
            case TAB_MATCH:
                clazz = HomeMatchFragment.class;
                break;
            case TAB_PRODUCT:
                clazz = ProductFragment.class;
                break;
            case TAB_DK:
                clazz = DkTabFragment.class;
                break;
            case TAB_USER:
                clazz = UserIndexFragment.class;
                break;
        }

        if (clazz == null) {
            return;
        }

        final String tag = clazz.getName();

        pageSwitcher.showFragment(clazz, tag, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the unconditional registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }
}
