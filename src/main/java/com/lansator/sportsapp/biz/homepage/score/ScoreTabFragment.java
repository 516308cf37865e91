/*
 * Hosts four score tabs and an overflow menu that acts on whichever tab is showing. Views are
 * bound in onCreateView, and the fragment registers with EventBus there. lazyLoad then builds the
 * popup list and window and calls setupTabs, which creates pagerAdapter. The page listener keeps
 * currentPage, pageTitle, filterType, popupType and the menu labels in step with the selected tab.
 * Menu clicks and EventBus handlers both use currentPage to reach the child ScoreBaseFragment, and
 * pagerAdapter exists only once lazyLoad has run.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.PrizeOverlayAdapter;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.score.fragment.AttentionScoreFragment;
import com.lansator.sportsapp.biz.homepage.score.fragment.FinishedScoreFragment;
import com.lansator.sportsapp.biz.homepage.score.fragment.LiveScoreFragment;
import com.lansator.sportsapp.biz.homepage.score.fragment.ScheduleFragment;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.ActuaryEvbus;
import com.lansator.sportsapp.model.evbus.IsPushModel;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.MatchOddsEvBus;
import com.lansator.sportsapp.model.evbus.ScoreEvbus;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.CustomPopupWindow;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreTabFragment extends LazyLoadFragment implements PopupWindow.OnDismissListener {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    CustomViewPager viewpage;
    @BindView(R.id.score_tab_mune)
    ImageView score_tab_mune;

    /**
     * Badge on tab 3's custom view. It is captured in createTabView and filled by onActuaryEvent,
     * and it stays null until the tabs are built.
     */
    TextView pointText;

    /**
     * Created in lazyLoad; onClick returns early while it is still null.
     */
    CustomPopupWindow popupWindow;
    PrizeOverlayAdapter popupAdapter;

    /**
     * Layout mode sent to the child fragments. toggleDisplayMode flips it between 0 and 3, so the
     * first toggle sends 3.
     */
    int displayMode = 0;

    /**
     * Index of the selected tab, set at the end of onPageSelected. It defaults to 0, which matches
     * the pager's first page.
     */
    int currentPage;

    /**
     * Set per tab in onPageSelected; filterType goes to the league filter screen and popupType to
     * the time picker. filterType starts at tab 0's type 1 and popupType at 0 until a page change
     * happens.
     */
    int filterType = 1;
    int popupType;
    /**
     * Used in statistics tags and set only in onPageSelected, so it is null before the first tab
     * change.
     */
    String pageTitle;

    FragmentListAdapter pagerAdapter;

    /**
     * Menu labels. onPageSelected rebuilds them per tab, toggleDisplayMode edits them in place,
     * and popupAdapter is built over this list.
     */
    ArrayList<String> popupItems;
    View popupView;

    private OnTabChangeListener tabListener;
    /**
     * Serves as tab labels and as statistics tag text, indexed by page position 0 to 3.
     */
    String[] tabTitles = new String[]{"即时", "完场", "赛程", "关注"};

    @Override
    public void onDismiss() {
        // Sets the activity window alpha back to 1 when the popup closes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    public interface PopupActionListener {
        void onFilterSelected(String tag);

        void onOddsSelected(String tag);

        void onDisplaySelected(String tag);
    }

    public void setTabListener(OnTabChangeListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Called with the new tab index, from setupTabs with 0 and from onPageSelected.
     */
    public interface OnTabChangeListener {
        void onTabChanged(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scoretab, container, false);
        ButterKnife.bind(this, view);
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // This first list matches tab 0's menu; onPageSelected replaces it when the tab changes.
        popupItems = new ArrayList<>();
        popupItems.add("赛事赛选");
        popupItems.add("回报率筛选");
        popupItems.add("上下显示");
        popupItems.add("比分设置");

        popupView = View.inflate(getActivity(), R.layout.homepromotion_popup, null);
        ListView lv = (ListView) popupView.findViewById(R.id.pop_listview);
        popupAdapter =
                new PrizeOverlayAdapter(getActivity(), R.layout.pop_item_listview, 0, popupItems);
        lv.setAdapter(popupAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The switch below keys on position, not on the label, so its cases must follow
                // the order of popupItems. On tab 3, which lacks the display toggle, positions
                // from 2 on are shifted up by one to reach the matching case.
                String popupContext = popupItems.get(position);
                // The tag joins pageTitle and the tapped label, and is recorded under a fixed
                // event id.
                String tag = "首页-比分-" + pageTitle + "-筛选-点击" + popupContext;
                StatisticsManager.recordDefault(getActivity(),"10402",tag);
                // The popup is dismissed before any action runs, whichever case is chosen.
                if (popupWindow != null)
                    popupWindow.dismiss();
                // Example: on tab 3, tapping position 3 (the time label) maps to case 4, while
                // position 1 stays case 1. On tab 1, position 3 stays case 3.
                switch (currentPage == 3 && position >= 2 ? position + 1 : position) {
                    case 0:
                        //赛事赛选
                        getActivity().startActivity(NewLeagueFilterActivity.newIntent(getActivity(), currentPage, filterType + ""));
                        break;
                    case 1:
                        //回报率筛选
                        Intent intent = new Intent(getActivity(), OddsCompanySettingActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case 2:
                        //上下显示
                        if (LoginChecker.ensureLoggedIn(getActivity())) {
                            toggleDisplayMode(displayMode);
                        }
                        break;
                    case 3:
                        //比分设置
                        if (LoginChecker.ensureLoggedIn(getActivity())) {
                            Intent intent1 = new Intent(getActivity(), HintActivity.class);
                            intent1.putExtra("contextset", 1);
                            getActivity().startActivity(intent1);
                        }

                        break;
                    case 4:
                        //时间赛选
                        PopupUtil.showTimeFilterPicker(getActivity(), 2, popupType, new PopupUtil.OnMatchSelectedListener() {
                            @Override
                            public void onTimeSelected(int type, String id,String context) {
                                // The chosen id reaches the current tab's fragment only if this
                                // fragment is still visible when the picker returns.
                                if (getUserVisibleHint()) {
                                    if (pagerAdapter.getFragments().get(currentPage) instanceof ScoreBaseFragment) {
                                        ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentPage)).search(id);
                                    }
                                }
                            }
                        });

                        break;
                    default:
                        break;
                }
            }
        });
        // Built after the list and adapter exist. This fragment is the dismiss listener, so
        // onDismiss runs when the window closes.
        popupWindow = new CustomPopupWindow.Builder(getActivity())
                .setContentView(popupView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(true, 0.6f)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this)
                .build();
        // Runs last because its page listener clears and refills popupItems, which must already
        // exist.
        setupTabs();
    }

    @OnClick({R.id.score_tab_mune})
    public void onClick(View v) {
        if (v.getId() == R.id.score_tab_mune) {
            if (popupWindow == null) {
                return;
            }
            // Anchored to the menu icon, with offsets of 30dp and 40dp converted to pixels.
            popupWindow.show(v, (int) ScreenUtil.dpToPx(getActivity(), 30f), (int) ScreenUtil.dpToPx(getActivity(), 40f));
        }
    }

    /**
     * 界面是否显示
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is also published through the global AppConfig.isRefreshing flag and an
        // IsPushModel event.
        AppConfig.isRefreshing = isVisibleToUser;
        //消息推送：通知当前界面是否可见
        EventBus.getDefault().post(new IsPushModel(isVisibleToUser));
    }

    /**
     * 初始化四个tab
     */
    private void setupTabs() {
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new LiveScoreFragment(), tabTitles[0]);
        pagerAdapter.addFragment(new FinishedScoreFragment(), tabTitles[1]);
        pagerAdapter.addFragment(new ScheduleFragment(), tabTitles[2]);
        pagerAdapter.addFragment(new AttentionScoreFragment(), tabTitles[3]);
        viewpage.setAdapter(pagerAdapter);
        // A limit equal to the page count (4) keeps every tab's fragment alive. The handlers can
        // then reach getFragments().get(3) while another tab is showing.
        viewpage.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views are
        // set only afterwards, in the loop below.
        tabLayout.setupWithViewPager(viewpage);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageTitle = tabTitles[position];
                String tag = "首页-比分-切换title-" + pageTitle;
                StatisticsManager.recordDefault(getActivity(),"10400",tag);
                // The list is cleared and refilled for the new tab. Tabs 0 to 2 keep the display
                // toggle at index 2, and tabs 1 and 2 add the time filter as a fifth entry.
                popupItems.clear();
                switch (position) {
                    case 0:
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");

                        filterType = 1;
                        break;
                    case 1:
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");
                        popupItems.add("时间赛选");
                        filterType = 3;
                        popupType = 2;
                        break;
                    case 2:
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");
                        popupItems.add("时间赛选");
                        filterType = 2;
                        popupType = 0;
                        break;
                    case 3:
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("比分设置");
                        popupItems.add("时间赛选");
                        filterType = 2;
                        popupType = 0;
                        break;
                    case 4:
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");
                        break;
                    default:
                        break;
                }

                // Set before the visibility check, so it follows the pager even while this
                // fragment is hidden.
                currentPage = position;
                // Runs only while visible and with a listener set. resetFilters takes a 1-based type,
                // e.g. tab 1 gives type 2.
                if (getUserVisibleHint()) {
                    if (tabListener != null) {
                        if (pagerAdapter.getFragments().get(position) instanceof ScoreBaseFragment) {
                            ((ScoreBaseFragment) pagerAdapter.getFragments().get(position)).resetFilters(position + 1);
                        }
                        tabListener.onTabChanged(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener hears about tab 0 here only if it was set before lazyLoad ran.
        if (null != tabListener) {
            tabListener.onTabChanged(0);
        }
        // Passing null works because the callback reads the action PageSwitchManager supplies, not
        // this parameter. Any switch it delivers for this class can now select a page, since the
        // pager has its adapter.
        onSwitchPageEvent(null);
        // getTabAt returns a tab for every index below getTabCount, so setCustomView is called on
        // each of the four tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(i));
        }
    }

    public View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_score_tab, null);
        TextView tagContext = view.findViewById(R.id.score_tab_context_tv);
        tagContext.setText(tabTitles[position]);
        // Only tab 3's view provides the badge that pointText tracks.
        if (position == 3) {
            pointText = view.findViewById(R.id.point_tv);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        //注销
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 精算师
     *
     * @param actuaryEvbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActuaryEvent(ActuaryEvbus actuaryEvbus) {
        // Shows the size as a badge on tab 3; the event is ignored until that tab view exists.
        if (actuaryEvbus != null && pointText != null) {
            pointText.setVisibility(View.VISIBLE);
            pointText.setText(actuaryEvbus.getSize() + "");
        }
    }

    /**
     * 选择赛事筛选
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFilterEvent(LeagueFilterData data) {
        // Forwards the league ids as the keyword of the current tab's fragment. The event is
        // ignored while this fragment is hidden or when that tab is not a ScoreBaseFragment.
        if (getUserVisibleHint() && pagerAdapter.getFragments().get(currentPage) instanceof ScoreBaseFragment) {
            ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentPage)).setKeyword(data.getLeagueIds());
        }
    }

    /**
     * 回报率
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchOddsEvent(MatchOddsEvBus data) {
        // The cid from the odds screen becomes the current child's league id, under the same
        // visibility and type checks.
        if (getUserVisibleHint() && pagerAdapter.getFragments().get(currentPage) instanceof ScoreBaseFragment) {
            ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentPage)).setLeagueId(data.getCid());
        }
    }

    /**
     * 关注页面刷新事件
     *
     * @param scoreEvbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoreEvent(ScoreEvbus scoreEvbus) {
        // Reloads the tab 3 list only while another tab is showing.
        if (getUserVisibleHint() && currentPage != 3 && pagerAdapter.getFragments().get(3) instanceof ScoreBaseFragment) {
            ((ScoreBaseFragment) pagerAdapter.getFragments().get(3)).reload();
        }
    }

    /**
     * Takes the current mode: -1 returns at once, 0 becomes 3 and 3 becomes 0. Any other value
     * leaves the mode as it is but still swaps the labels, and then skips the child update.
     */
    private void toggleDisplayMode(int displayMode) {
        if (displayMode == -1) {
            return;
        }
        if (displayMode == 0) {
            this.displayMode = 3;
        } else if (displayMode == 3) {
            this.displayMode = 0;
        }

        // Swaps the display label in place, so the next time the menu opens it offers the other
        // layout.
        for (int i = 0; i < popupItems.size(); i++) {
            if (popupItems.get(i).contains("左右显示")) {
                popupItems.set(i, "上下显示");
            } else if (popupItems.get(i).contains("上下显示")) {
                popupItems.set(i, "左右显示");
            }
        }
        popupAdapter.notifyDataSetChanged();

        if (pagerAdapter == null) {
            return;
        }
        // The child receives the new mode only when it is 0 or 3.
        if (pagerAdapter.getFragments().get(currentPage) != null && pagerAdapter.getFragments().get(currentPage) instanceof ScoreBaseFragment && (this.displayMode == 0 || this.displayMode == 3)) {
            ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentPage)).changeViewType(this.displayMode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageEvent(SwitchPageAction action) {
        // The callback runs only when PageSwitchManager treats this class as current. Its own
        // action parameter, not the outer one, supplies the page.
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                int page = action.getPage();
                selectPage(page);
            }
        });
    }

    private void selectPage(int page) {
        // A missing adapter or a page outside 0 to count-1 is ignored rather than passed to
        // setCurrentItem.
        if (viewpage != null && viewpage.getAdapter() != null && viewpage.getAdapter().getCount() > 0 && page >= 0 && page < viewpage.getAdapter().getCount()) {
            viewpage.setCurrentItem(page);
        }
    }
}
