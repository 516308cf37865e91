/*
 * Loads a tab list from the server when lazyLoad first runs and builds one child page for each
 * recognized tab type, showing the loader's error view if the request fails or no type matches.
 * Once pages exist, it registers on the default EventBus so SwitchPageAction events can move the
 * ViewPager. It also calls onSwitchPage once, posted to the pager, so PageSwitchManager can
 * dispatch an action aimed at this class. The StatusLayoutManager wraps the pager, and its retry
 * callback re-runs the same tab request.
 */
package com.lansator.bst.biz.worldCup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.worldCup.analysis.AnalysisTabFragment;
import com.lansator.bst.model.worldCup.WorldCupTabItem;
import com.lansator.bst.model.worldCup.WorldCupTabList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldCupTabFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener {

    PagerSlidingTabStrip tabStrip;

    ViewPager viewPager;

    /**
     * Number of pages built by showTabs; it stays 0 until tabs load, and onSwitchPage ignores
     * every action while it is 0.
     */
    private int pageCount = 0;

    private StatusLayoutManager loader;

    private WorldCupServerApi api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created in onCreate because onCreateView wraps the pager with it, and its
        // retry goes back to this fragment.
        loader = new StatusLayoutManager.Builder(getContext()).build();
        loader.setOnRetryListener(this);
        api = new WorldCupServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_world_cup_tab, container, false);
        tabStrip = rootView.findViewById(R.id.tab_strip);
        viewPager = rootView.findViewById(R.id.content_vp);

        // Wrapping the pager lets showErrorDefault and showContent switch between the status views
        // and the pager.
        loader.wrapViewDefault(viewPager);

        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadTabs();
    }

    private void loadTabs() {
        api.getTabList(new ApiCallback<WorldCupTabList>() {
            @Override
            public void onResult(ApiRequestResponse2<WorldCupTabList> response) {
                if (response.hasException()) {
                    loader.showErrorDefault();
                } else {
                    WorldCupTabList data = response.getData();
                    showTabs(data.getList());
                }
            }
        });
    }

    private void showTabs(List<WorldCupTabItem> list) {
        DefaultFragmentListAdapter mAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        // Type "1", "2" and "3" each map to one page fragment and any other type is skipped, so a
        // list with types "1", "9", "3" gives two pages; every tab title is "".
        for (WorldCupTabItem item : list) {
            switch (item.getType()) {
                case "1":
                    mAdapter.addFragment(new WorldCupFragment(), "");
                    break;
                case "2":
                    mAdapter.addFragment(new WorldCupStrategyFragment(), "");
                    break;
                case "3":
                    mAdapter.addFragment(new AnalysisTabFragment(), "");
                    break;
                default:
                    break;
            }
        }
        // Zero pages means the list was empty or held no known type, and this is shown the same
        // way as a failed request.
        if (mAdapter.getCount() == 0) {
            loader.showErrorDefault();
        } else {
            pageCount = mAdapter.getCount();
            viewPager.setAdapter(mAdapter);
            // The offscreen limit equals the page count, so every page stays alive and switching
            // tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(mAdapter.getCount());
            tabStrip.setViewPager(viewPager);

            loader.showContent();

            // Posting defers the first switch until the pager has processed its new adapter. The
            // null argument is never read, because the callback receives its own action from
            // PageSwitchManager.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    onSwitchPage(null);
                }
            });

            // Registration happens only after pages exist, so switch events sent earlier are not
            // received here.
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    (threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                // A switch is ignored before tabs load or when the page number exceeds pageCount;
                // with 3 pages, page 5 is dropped.
                if (pageCount != 0 && action.getPage() <= pageCount) {
                    viewPager.setCurrentItem(action.getPage());
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check is needed because registration only happens after a successful
        // tab load.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
