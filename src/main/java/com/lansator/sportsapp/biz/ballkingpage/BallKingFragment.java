/*
 * Tabbed ball-king page that loads its content lazily. lazyLoad registers for events, sets toolbar
 * and menu visibility, and opens the game tab in a child container. Tab switches asked for after
 * onSaveInstanceState are held in pendingTab until onResume, since fragment changes then are
 * unsafe. A daily ranking dialog is shown at most once per user per day when home tab index 4 is
 * current, either on resume or on a tab-switch event. EventBus registration in lazyLoad is paired
 * with unregistering in onDestroy.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.ballking.index.BkIndexFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.BallRankDialog;
import com.lansator.sportsapp.biz.home.routing.HomeTabHolder;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.service.SessionHolder;
import com.lansator.sportsapp.util.FragmentSwitcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BallKingFragment extends LazyLoadFragment {


    /**
     * Shows child fragments in the fragment_container view.
     */
    private FragmentSwitcher fragmentSwitcher;
    private WebViewFragment webViewFragment;
    private BkIndexFragment indexFragment;


    private static final int TAB_GAME = 0;
    private static final int TAB_GUESS = 1;

    private int pendingTab = -1;  // onSaveInstanceState之后请求切换的Tab, 暂存到onResume时再切换
    /**
     * Starts true; false between onSaveInstanceState and the next onResume, and switchTab checks
     * it before touching fragments.
     */
    private boolean resumed = true;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.ball_king_game_rb)
    TextView ballKingGameRb;
    @BindView(R.id.ball_king_guess_rb)
    TextView ballKingGuessRb;
    @BindView(R.id.top_menu_iv)
    TextView topMenuIv;

    HomeMenuPopWin menuPopWin;
    /**
     * Read from arguments in onCreate; stays false when the fragment was made without newInstance.
     */
    boolean showToolbarFlag;

    public static final String SHOW_TOOLBAR_KEY = "showToolbar";

    public static BallKingFragment newInstance(boolean isShowToolbar) {
        BallKingFragment ballKingFragment = new BallKingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_TOOLBAR_KEY,isShowToolbar);
        ballKingFragment.setArguments(bundle);
        return ballKingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showToolbarFlag = bundle.getBoolean(SHOW_TOOLBAR_KEY);
        }


        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        // Created once per fragment instance, so the same game fragment is shown on every switch
        // to the game tab.
        indexFragment = new BkIndexFragment();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ball_king_622, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        EventBus.getDefault().register(this);

        mToolbar.setVisibility(showToolbarFlag ? View.VISIBLE : View.GONE);

        // A non-empty session value counts as logged in and shows the top menu button.
        boolean isLogin = !TextUtils.isEmpty(SessionHolder.getInstance().getValue());

        topMenuIv.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        switchTab(0);
        // The argument is not used; PageSwitchManager decides whether to call back with an action
        // for this class.
        onSwitchPageAction(null);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (pendingTab != -1) {
            // Cleared before switching so the same tab is not applied twice; if several switches
            // were asked for while paused, only the last survives.
            int pendingTab = this.pendingTab;
            this.pendingTab = -1;
            switchTab(pendingTab);
        }

        if (HomeTabHolder.getInstance().getSelectedIndex() == 4) {
            showDailyRankDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(HomeTabSwitchEvent event) {
        if (event.currentTabIndex == 4) {
            // Any exception while showing the dialog is swallowed so the event handler itself
            // never throws.
            try {
                showDailyRankDialog();
            } catch (Exception e) {
            }
        }
    }

    // 每个用户每天只弹出一次排行榜
    private void showDailyRankDialog() {
        if (LoginChecker.isLoggedIn()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            // The key joins the day in yyyy-MM-dd with the member id, so each user gets a fresh
            // key each calendar day.
            String pkgKey = sdf.format(new Date()) + AppState.currentUser.getMemberId();
            int v = PreferenceStore.getInstance(getContext()).getInt(pkgKey);
            // Any stored value other than 1 means not yet shown today; the flag is written before
            // the dialog is shown.
            if (v != 1) {
                PreferenceStore.getInstance(getContext()).putInt(pkgKey, 1);
                BallRankDialog rankDialog = new BallRankDialog();
                rankDialog.showDialog(getContext(), getChildFragmentManager());
            }
        }


    }


    private void switchTab(int tab) {
        if (!resumed) {
            pendingTab = tab;
            return;
        }
        // Both start empty, so only the game tab saves a non-empty id and value to the cache.
        String value = "";
        String id = "";
        if (tab == TAB_GAME) {
            ballKingGameRb.setSelected(true);
            ballKingGuessRb.setSelected(false);

            showFragment(indexFragment);

            value = "球王争霸TAG";
            id = "5001";
        }
        HomeCacheManager.getInstance().save(getContext(), id, value);
    }


    private void showFragment(Fragment fragment) {
        fragmentSwitcher.addFragment(R.id.fragment_container,
                fragment,
                false,
                "",
                true);
    }

    private void showMenu() {
        // Built once on first use and reused afterwards.
        if (menuPopWin == null) {
            final HomeMenuPopWin.MenuBuilder builder = new HomeMenuPopWin.MenuBuilder(getActivity());
            builder.setTitle("我要讲波");
            menuPopWin = builder.setOnMenuItemClickListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(HomeMenuPopWin.MenuHolder holder, int position) {
                    // Stops here unless the login check passes.
                    if (!LoginGuard.getInstance().checkLogin(getContext(), getChildFragmentManager())) {
                        return;
                    }

                    switch (position) {
                        case 0:
                            // The session value is passed to the web page as its URL.
                            String url = SessionHolder.getInstance().getValue();
                            Intent intent = MyWebViewActivity.createIntent(getContext(), "我要讲波", url);
                            startActivity(intent);
                            break;
                    }
                }
            }).build();
        }

        menuPopWin.show(topMenuIv);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        PageSwitchManager.getInstance().dispatchIfCurrent(this.getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                // Lands in switchTab, so an action arriving while paused is also deferred.
                switchTab(action.getPage());
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    @OnClick({R.id.ball_king_game_rb, R.id.ball_king_guess_rb, R.id.top_menu_iv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ball_king_game_rb) {
            switchTab(TAB_GAME);
        } else if (id == R.id.ball_king_guess_rb) {
            switchTab(TAB_GUESS);
        } else if (id == R.id.top_menu_iv) {
            showMenu();
        }
    }
}
