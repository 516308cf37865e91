/*
 * Hosts the app's bottom-tab shell: it registers the bottom tabs, shows or hides them from an
 * IsShowData config, picks a start tab, and swaps child fragments into main_fl through
 * FragmentSwitcher when a tab is selected. Tab selections reported by HomeBottomTabLayout reach
 * onTabSelected, which refuses repeats and tabs that AppState.showData switches off, shows the
 * fragment, then publishes and records the choice. EventBus delivers page-switch requests, config
 * updates and message counts on the main thread; the subscription starts in initBottomTabs during
 * onViewCreated and ends in onDestroyView. currentTab is what is saved for recreation.
 */
package com.lansator.bst.biz.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.home.widget.HomeBottomTabHolder;
import com.lansator.bst.biz.home.widget.HomeBottomTabLayout;
import com.lansator.bst.biz.home.widget.TabItem;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.message.MsgCountUpdateEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.biz.home.routing.HomeTabHolder;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.service.PageSwitchManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 * 底部Tab序号：0 首页，1 名家，2 大咖群，3 聊天，4 消息，5 世界杯，6 King，7 发现，8 我的，9 群聊
 */
public class HomeMainFragment extends LazyLoadFragment implements HomeBottomTabLayout.TabSelectListener {
    /**
     * Bundle key under which currentTab is saved and from which onViewCreated restores the tab.
     */
    private static final String TAB_INDEX_KEY = "tab_index";

    private HomeBottomTabLayout bottomTabLayout;

    /**
     * Tab key whose fragment is shown; -1 until a selection is accepted, so the first selection,
     * even of tab 0, is never taken for a repeat.
     */
    private int currentTab = -1;

    /**
     * Built in onCreate on the child fragment manager, so it exists before the view can report any
     * tab selection.
     */
    private FragmentSwitcher pageSwitcher;

    /**
     * Latest visibility config: read from PreferenceStore first, then replaced by each IsShowData
     * event; may be null.
     */
    private IsShowData showData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.main_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        bottomTabLayout = (HomeBottomTabLayout) view.findViewById(R.id.bottom_tab_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceStore store = PreferenceStore.getInstance(getContext());
        // Read before initBottomTabs, which applies it through onShowDataUpdated.
        showData = store.get(IsShowData.class);

        initBottomTabs();

        if (savedInstanceState == null) {
            if (showData != null) {
                // The stored channel is 1-based: channel 3 gives tab 2. Channel 1, zero, negative
                // or too-large values all fall through to tab 0.
                int defaultTab = showData.getDefaultChannel() - 1;

                int count = bottomTabLayout.getTabCount();
                if (defaultTab > 0 && defaultTab < count) {
                    bottomTabLayout.setCurrentItem(defaultTab);
                } else {
                    bottomTabLayout.setCurrentItem(0);
                }
            } else {
                bottomTabLayout.setCurrentItem(0);
            }
        } else {
            // Restores the saved key, 0 if absent; the saved value is -1 when no tab had been
            // accepted before saving.
            int tabIndex = savedInstanceState.getInt(TAB_INDEX_KEY, 0);
            bottomTabLayout.setCurrentItem(tabIndex);
        }
        // A page switch posted before this page registered (a link on a cold start) is posted
        // again, after the start tab so that it wins.
        PageSwitchManager.getInstance().dispatchNext();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Tabs are added with explicit keys matching the class comment; setCurrentItem, setTabVisible
     * and the badge calls address these keys, and the adding order (5 and 9 before 4) is not the
     * key order.
     */
    private void initBottomTabs() {
        bottomTabLayout.addTab(0, HomeBottomTabHolder.createHome());
        bottomTabLayout.addTab(1, HomeBottomTabHolder.createAnalysis());
        bottomTabLayout.addTab(2, HomeBottomTabHolder.createChatRoom());
        bottomTabLayout.addTab(3, HomeBottomTabHolder.createDk());
        bottomTabLayout.addTab(5, HomeBottomTabHolder.createWorldCup());
        bottomTabLayout.addTab(9, HomeBottomTabHolder.createChatGroup());
        bottomTabLayout.addTab(4, HomeBottomTabHolder.createMessage());
        bottomTabLayout.addTab(6, HomeBottomTabHolder.createMaster());
        bottomTabLayout.addTab(7, HomeBottomTabHolder.createVideo());
        bottomTabLayout.addTab(8, HomeBottomTabHolder.createMine());

        bottomTabLayout.setOnTabSelectedListener(this);

        EventBus.getDefault().register(this);

        // The stored config is applied once here because only later changes arrive as events.
        onShowDataUpdated(showData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(final SwitchPageAction action) {
        // getClass() lets the manager match the action to this page; only its callback acts,
        // selecting action.getPage() as a bottom-tab key, and the outer parameter is not read.
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {

            @Override
            public void onAction(SwitchPageAction action) {
                bottomTabLayout.setCurrentItem(action.getPage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDataUpdated(IsShowData event) {
        // Kept so onMsgCountUpdate uses the latest group-chat flag. With a config, tab 0 is never
        // touched and tab 4 is forced visible; with null, tabs 2, 3, 5–9 are hidden while 1 and 4
        // keep their state.
        this.showData = event;
        if (showData != null) {
            bottomTabLayout.setTabVisible(1, event.isShowExpert());
            bottomTabLayout.setTabVisible(2, showData.isShowDkGroup());
            bottomTabLayout.setTabVisible(3, showData.isShowChat());
            bottomTabLayout.setTabVisible(6, showData.isShowKing());
            bottomTabLayout.setTabVisible(7, showData.isShowDiscover());
            bottomTabLayout.setTabVisible(5, showData.isShowWorldCup());
            bottomTabLayout.setTabVisible(9, showData.isShowGroupchat());
            bottomTabLayout.setTabVisible(8, showData.isShowMine());
            bottomTabLayout.setTabVisible(4, true);
        } else {
            bottomTabLayout.setTabVisible(3, false);
            bottomTabLayout.setTabVisible(6, false);
            bottomTabLayout.setTabVisible(7, false);
            bottomTabLayout.setTabVisible(5, false);
            bottomTabLayout.setTabVisible(9, false);
            bottomTabLayout.setTabVisible(2, false);
            bottomTabLayout.setTabVisible(8, false);
        }
    }

    /**
     * Returns false to refuse a selection. The gate reads AppState.showData, not the field, so
     * with AppState.showData null every tab is accepted, and tabs 0 and 4 are never refused by
     * these checks.
     */
    @Override
    public boolean onTabSelected(int tab, TabItem tabItem) {
        if (currentTab == tab) {
            return false;
        }

        if (AppState.showData != null) {
            if (tab == 2 && !AppState.showData.isShowDkGroup()) {
                return false;
            }

            if (tab == 1 && !AppState.showData.isShowExpert()) {
                return false;
            }

            if (tab == 3 && !AppState.showData.isShowChat()) {
                return false;
            }

            if (tab == 6 && !AppState.showData.isShowKing()) {
                return false;
            }

            if (tab == 5 && !AppState.showData.isShowWorldCup()) {
                return false;
            }

            if (tab == 7 && !AppState.showData.isShowDiscover()) {
                return false;
            }

            if (tab == 9 && !AppState.showData.isShowGroupchat()) {
                return false;
            }

            if (tab == 8 && !AppState.showData.isShowMine()) {
                return false;
            }
        }

        currentTab = tab;
        Class clazz = tabItem.getFragmentClass();
        // Appending the key keeps tags distinct when two tabs share a fragment class, e.g. class
        // name followed by "3".
        String tag = clazz.getName() + tab;
        pageSwitcher.showFragment(clazz, tag, null);

        reportTabSelected(tab, tabItem);

        return true;
    }

    /**
     * Publishes the key to HomeTabHolder and a HomeTabSwitchEvent, then records statistics: the
     * code is the 1-based number plus "0000", so tab 4 gives "50000", and tab 0 is never recorded.
     */
    private void reportTabSelected(int tab, TabItem tabItem) {
        HomeTabHolder.getInstance().setSelectedIndex(tab);

        EventBus.getDefault().post(new HomeTabSwitchEvent(tab));

        int number = tab + 1;
        if (number != 1) {
            String eventCode = number + "0000";
            String extras = "切换tab-" + tabItem;

            StatisticsManager.recordDefault(getActivity(), eventCode, extras);
        }

        // Only items with a positive tab type are tracked.
        if (tabItem.getTabType() > 0) {
            StatisticHelper.trackEvent(getContext(), String.valueOf(tabItem.getTabType()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registered, since registration happens in initBottomTabs rather
        // than at creation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Saves currentTab, which is -1 if nothing was selected yet.
            outState.putInt(TAB_INDEX_KEY, currentTab);
        }
    }

    /**
     * Public entry that selects a tab by key through the bar.
     */
    public void selectTab(int tab) {
        bottomTabLayout.setCurrentItem(tab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountUpdate(MsgCountUpdateEvent event) {
        // With group chat shown, message and group counts go to tabs 4 and 9 separately; otherwise
        // tab 4 shows getCount() and the group badge is cleared to 0.
        if (showData != null && showData.isShowGroupchat()) {
            setMessageBadge(event.getMsgCount());
            setGroupBadge(event.getGroupCount());
        } else {
            setMessageBadge(event.getCount());
            setGroupBadge(0);
        }
    }

    private void setMessageBadge(int count) {
        bottomTabLayout.setTabMessageCount(4, count);
    }

    private void setGroupBadge(int count) {
        bottomTabLayout.setTabMessageCount(9, count);
    }
}
