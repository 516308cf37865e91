/*
 * Hosts the bottom-tab home screen, where the nine titles, icons and child fragments share one
 * index. Selecting a tab swaps the matching child fragment into the container, records the index
 * in HomeTabHolder, posts a HomeTabSwitchEvent and logs a statistic. Which tabs are visible
 * follows IsShowData, which is read from preferences at start-up and received again over EventBus.
 * Tab requests come from switchToTab, fragment arguments or saved state. A request that arrives
 * with no view goes into the arguments, and one that arrives after state has been saved goes into
 * pendingTabIndex; onCreate reads the arguments and onStart applies pendingTabIndex.
 */
package com.lansator.sportsapp.biz.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.DkTabFragment;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabFragment;
import com.lansator.bst.biz.discovery.index.DiscoveryIndexFragment;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bst.biz.master.MasterIndexFragment;
import com.lansator.bst.biz.message.MessageIndexFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bst.biz.scheme.list.LotterySchemeFragment;
import com.lansator.bst.biz.user.UserIndexFragment;
import com.lansator.bst.biz.worldCup.WorldCupTabFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.DataActuaryFragment;
import com.lansator.sportsapp.biz.home.routing.HomeTabHolder;
import com.lansator.sportsapp.biz.home.widget.HomeBottomLayout;
import com.lansator.sportsapp.biz.home.widget.TabIconAdapter;
import com.lansator.sportsapp.biz.home.widget.TabIndicator;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.FragmentSwitcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:主页面
 *
 */
public class HomeMainFragment extends LazyLoadFragment implements View.OnClickListener, TabIndicator.OnTabSelectedListener {
	@BindView(R.id.home_bottom_layout)
	HomeBottomLayout bottomLayout;

	/**
	 * Each index must line up with icons and with the fragments list, because onTabSelected and
	 * both statistics paths look all three up by the same position.
	 */
	String[] titles = {"首页", "名家分析", "合买方案", "大咖聊", "消息", "世界杯", "达人预测", "视频", "我的"};

	int[] icons = {
			R.drawable.home_page_selector,    //首页
			R.drawable.bolo_page_selector,    //名家分析
			R.drawable.selector_tab_home_data_analysis,    //合买方案
			R.drawable.bst_page_selector,    //大咖聊
			R.drawable.selector_index_message,    //消息
			R.drawable.selector_index_world_cup,    //世界杯
			R.drawable.selector_home_bottom_master,    //达人预测
			R.drawable.selector_home_bottom_video,    //视频
			R.drawable.selector_tab_user_my    //我的
	};

	private static final String TAB_INDEX_KEY = "tab_index";

	private TabIconAdapter adapter;
	private List<Fragment> fragments;
	private FragmentSwitcher fragmentSwitcher;

	/**
	 * Tab to select on the next onStart; -1 means nothing is pending.
	 */
	private int pendingTabIndex = -1;
	/**
	 * Cleared in onSaveInstanceState and set again in onStart; while false, switchToTab parks the
	 * request in pendingTabIndex instead of moving the indicator.
	 */
	private boolean tabSwitchAllowed = true;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so the subscriptions span the fragment's
		// lifetime rather than its view's.
		EventBus.getDefault().register(this);
		fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
		initFragments();

		// Bundle.getInt returns 0 when the key is absent, so an arguments bundle without a tab
		// index still queues tab 0.
		Bundle args = getArguments();
		if (args != null) {
			pendingTabIndex = args.getInt(TAB_INDEX_KEY);
		}
	}

	private void initFragments() {
		if (fragments == null) {
			fragments = new ArrayList<>();
		}

		HomePageParentFragment mHomePageParentFragment = new HomePageParentFragment();
		ProductFragment mProductCClFragment = new ProductFragment();
		DkTabFragment mDkJcFragment = new DkTabFragment();
		MasterIndexFragment mMasterFragment = new MasterIndexFragment();
		DataActuaryFragment mDataActuaryFragment = new DataActuaryFragment();
		MessageIndexFragment mMessageIndexFragment = new MessageIndexFragment();
		LotterySchemeFragment mHallFragment = new LotterySchemeFragment();
		WorldCupTabFragment mWorldCupFragment = new WorldCupTabFragment();
		DiscoveryIndexFragment mDiscoveryFragment = new DiscoveryIndexFragment();
		UserIndexFragment mUserIndexFragment = new UserIndexFragment();
		NewDKTabFragment mNewDKTabFragment  = NewDKTabFragment.newInstance(true);

		// The add order defines the tab index: 0 is the home page and 8 the user page, matching
		// titles and icons.
		fragments.add(mHomePageParentFragment);//首页
		fragments.add(mProductCClFragment);//名家分析
		fragments.add(mHallFragment);//合买方案
		fragments.add(mNewDKTabFragment);//大咖聊
		fragments.add(mMessageIndexFragment);//消息
		fragments.add(mWorldCupFragment);//世界杯
		fragments.add(mMasterFragment);//达人预测
		fragments.add(mDiscoveryFragment);//视频
		fragments.add(mUserIndexFragment);//我的
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home_main, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		bottomLayout.getTabIndicator().addOnTabSelectedListener(this);

		IsShowData showData = PreferenceStore.getInstance(getContext()).get(IsShowData.class);
		adapter = new TabIconAdapter(titles, icons, false);
		bottomLayout.getTabIndicator().setAdapter(adapter);

		// Applies the login state once at view creation; the handler ignores the event's contents
		// and always hides the center button.
		onLoginEvent(new LoginEvent(LoginChecker.isLoggedIn()));

		if (savedInstanceState == null) {
			if (showData != null) {
				// The stored default channel is 1-based: a value of 3 selects index 2. A result of
				// 0 or below, or one at or past the adapter count, falls back to the first tab.
				int defaultChannel = showData.getDefaultChannel() - 1;
				int size = bottomLayout.getTabIndicator().getAdapter().getCount();
				if (defaultChannel > 0 && defaultChannel < size) {
					bottomLayout.getTabIndicator().setCurrentPosition(defaultChannel);
				} else {
					bottomLayout.getTabIndicator().setCurrentPosition(0);
				}
			} else {
				bottomLayout.getTabIndicator().setCurrentPosition(0);
			}
		} else {
			// On recreation the saved index is only queued; onStart selects it.
			pendingTabIndex = savedInstanceState.getInt(TAB_INDEX_KEY);
		}

		bottomLayout.getCenterIv().setOnClickListener(this);
		// The null argument is never read: the action handed to the callback comes from
		// PageSwitchManager, and this call lets it reach switchToTab now that the view exists.
		onSwitchPageAction(null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Replays the stored visibility flags, or hides the optional tabs when nothing is stored.
		onShowDataEvent(PreferenceStore.getInstance(getContext()).get(IsShowData.class));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// From here until onStart, switchToTab defers requests into pendingTabIndex.
		tabSwitchAllowed = false;
		if (outState != null) {
			outState.putInt(TAB_INDEX_KEY, bottomLayout.getTabIndicator().getCurrentPosition());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		tabSwitchAllowed = true;
		if (pendingTabIndex != -1 && bottomLayout != null) {
			// Copied and reset first so a pending request is applied at most once.
			int index = pendingTabIndex;
			pendingTabIndex = -1;
			bottomLayout.getTabIndicator().setCurrentPosition(index);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 切换TAB统计
	 *
	 * @param position
	 */
	@Override
	public void onTabSelected(int position) {
		// A position outside 0..8 throws IndexOutOfBoundsException from the list.
		Fragment fragment = fragments.get(position);
		fragmentSwitcher.addFragment(R.id.main_fragment_container, fragment, false, null, true);

		HomeTabHolder.getInstance().setSelectedIndex(position);
		EventBus.getDefault().post(new HomeTabSwitchEvent(position));
		//统计
		reportTabStatistics(position);
	}

	/**
	 * 首页Tab切换统计
	 */
	private void reportTabStatistics(int position) {
		// The id is the 1-based tab number followed by four zeros: position 2 gives "30000" with
		// name "切换tab-合买方案". Position 0 is not reported.
		int p = position + 1;
		if (p != 1) {
			String id = p + "0000";
			String name = "切换tab-" + titles[position];
			StatisticsManager.recordDefault(getActivity(), id, name);
		}
	}

	/**
	 * 隐藏中间按钮
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginEvent event) {
		bottomLayout.setCenterVisible(false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSwitchPageAction(final SwitchPageAction action) {
		PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
			@Override
			public void onAction(SwitchPageAction action) {
				switchToTab(action.getPage());
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowDataEvent(IsShowData event) {
		if (event != null) {
			// With data present, tab 5 is always hidden, tabs 2, 3, 6 and 7 follow their flags,
			// and tab 4 is shown. With no data all six optional tabs are hidden, leaving only tabs
			// 0, 1 and 8.
			bottomLayout.getTabIndicator().hideTab(5);//默认隐藏世界杯
			if (event.isShowChat()) {
				bottomLayout.getTabIndicator().showTab(3);
			} else {
				bottomLayout.getTabIndicator().hideTab(3);
			}

			if (event.isShowJoint()) {
				bottomLayout.getTabIndicator().showTab(2);
			} else {
				bottomLayout.getTabIndicator().hideTab(2);
			}

			if (event.isShowKing()) {
				bottomLayout.getTabIndicator().showTab(6);
			} else {
				bottomLayout.getTabIndicator().hideTab(6);
			}

			if (event.isShowDiscover()) {
				bottomLayout.getTabIndicator().showTab(7);
			} else {
				bottomLayout.getTabIndicator().hideTab(7);
			}
			bottomLayout.getTabIndicator().showTab(4);
		} else {
			bottomLayout.getTabIndicator().hideTab(2);
			bottomLayout.getTabIndicator().hideTab(3);
			bottomLayout.getTabIndicator().hideTab(6);
			bottomLayout.getTabIndicator().hideTab(4);
			bottomLayout.getTabIndicator().hideTab(5);
			bottomLayout.getTabIndicator().hideTab(7);
		}
	}

	@Override
	@OnClick({R.id.home_bottom_layout})
	public void onClick(View v) {
		// Only a view whose id is center_iv opens the popup; the center image is routed here by
		// the listener set in onViewCreated.
		switch (v.getId()) {
			case R.id.center_iv: {
				View camera_view = View.inflate(getContext(), R.layout.camera_popup, null);
				PopupUtil.showCreateLiveMenu(getContext(), camera_view, bottomLayout.getCenterIv());
				break;
			}
		}
	}

	/**
	 * When visibility data exists, tabs 4 and 5 are always refused, and tabs 2, 3, 6 and 7 are
	 * refused when their flag is off. With a view, an in-range index is applied now or parked
	 * until onStart. Without a view it is written to the arguments under the key onCreate reads. A
	 * statistic is logged for each accepted index from 0 to 8, even when the change is parked.
	 */
	public void switchToTab(int tabId) {
		if (bottomLayout == null) {
			return;
		}
		if (AppState.showData != null) {
			if (tabId == 2 && !AppState.showData.isShowJoint()) {
				return;
			}
			if (tabId == 3 && !AppState.showData.isShowChat()) {
				return;
			}
			if (tabId == 6 && !AppState.showData.isShowKing()) {
				return;
			}
			if (tabId == 5) {
				return;
			}
			if (tabId == 4) {
				return;
			}
			if (tabId == 7 && !AppState.showData.isShowDiscover()) {
				return;
			}
		}

		if (getView() != null) {
			int size = bottomLayout.getTabIndicator().getAdapter().getCount();
			if (tabId >= 0 && tabId < size) {
				if (tabSwitchAllowed) {
					bottomLayout.getTabIndicator().setCurrentPosition(tabId);
				} else {
					pendingTabIndex = tabId;
				}
			}
		} else {
			Bundle bundle = getArguments();
			if (bundle == null) {
				bundle = new Bundle();
			}

			bundle.putInt(TAB_INDEX_KEY, tabId);
			setArguments(bundle);
		}
		if (tabId >= 0 && tabId < titles.length) {
			// tabId + 1 is added as integers before the concatenation, so tab 3 gives "40000". The
			// ids match reportTabStatistics, but here tab 0 is also reported, as "10000".
			String id = tabId + 1 + "0000";
			String name = "切换tab-" + titles[tabId];
			StatisticsManager.recordDefault(getActivity(), id, name);
		}
	}

}
