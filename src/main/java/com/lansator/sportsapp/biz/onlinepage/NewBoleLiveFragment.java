/*
 * Hosts a two-tab screen. onCreate builds the list of child fragments, onCreateView registers with
 * EventBus and binds views, and onViewCreated attaches a TitlePagerAdapter to the ViewPager and
 * tab strip, then runs the page-switch dispatch once. Tab titles and the tab count come from the
 * bound string array, while each page comes from the fragments list by the same position. Tapping
 * the top image opens a popup menu that is built on first use and whose actions need a login
 * check. The other clickable view opens chat.
 */
package com.lansator.sportsapp.biz.onlinepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.R;
import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineFragment;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.onlinepage.videotab.ExpertPageTabFM;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.service.SessionHolder;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewBoleLiveFragment extends LazyLoadFragment {
    @BindView(R.id.bole_live_top_menu_iv)
    ImageView topMenuTv;
    @BindView(R.id.tab_indicator)
    PagerSlidingTabStrip tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindColor(R.color.white_timeselect)
    int whiteColor;

    private List<Fragment> fragments;
    HomeMenuPopWin popMenu;


    @BindArray(R.array.change_handicap_odds_titles)
    String[] titleArray;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment instance when its view is recreated.
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_new_bole_live, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.tint(topMenuTv, com.lansator.bstapplib.R.color.white);
        TitlePagerAdapter mTitlePagerAdapter = new TitlePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mTitlePagerAdapter);
        tabIndicator.setViewPager(viewPager);
        // The argument is never read, because the inner callback gets its own action from
        // PageSwitchManager. Passing null simply runs the same dispatch path that an EventBus
        // event would, now that the adapter exists.
        onSwitchPage(null);
    }

    @OnClick({R.id.kf_tv,R.id.bole_live_top_menu_iv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.lansator.bstapplib.R.id.kf_tv) {
            IntentUtils.openChat(getActivity());
        }else if(id== com.lansator.bstapplib.R.id.bole_live_top_menu_iv){
            showTopMenu();
        }
    }
    /**
     * MAIN thread mode delivers the event on the UI thread, which selectPage needs because it
     * moves the ViewPager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        // selectPage is reached only through the callback PageSwitchManager invokes for this
        // fragment class.
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                selectPage(action.getPage());
            }
        });
    }

    /**
     * viewPager is null before binding, and its adapter is null until onViewCreated sets it.
     * Out-of-range pages are ignored: with two titles, only 0 and 1 move the pager, and 2 or -1
     * does nothing.
     */
    private void selectPage(int page) {
        if (viewPager == null || viewPager.getAdapter() == null)
            return;

        int i = viewPager.getAdapter().getCount() - 1;
        if (page >= 0 && page <= i) {
            viewPager.setCurrentItem(page);
        }
    }

    private void showTopMenu() {
        // The menu is built once and then reused. Whether the second item exists is decided by the
        // SessionHolder value at the first tap only.
        if (popMenu == null) {
            HomeMenuPopWin.MenuBuilder builder = new HomeMenuPopWin.MenuBuilder(getActivity())
                    .addItem("我的关注");
            String emptyParam = SessionHolder.getInstance().getValue();
            if (!TextUtils.isEmpty(emptyParam)) {
                builder.addItem("我要讲波");
            }

            popMenu = builder.setOnMenuItemClickListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(HomeMenuPopWin.MenuHolder holder, int position) {
                        // When checkLogin returns false, the tap is dropped and neither activity
                        // starts.
                        if(!LoginGuard.getInstance().checkLogin(getContext(),getChildFragmentManager())){
                            return;
                        }
                        // Positions follow addItem order. Position 1 exists only when the session
                        // value was non-empty at build time.
                        switch (position) {
                            case 0:
                                Intent intent = new Intent(getActivity(), AddAttentionActivity.class);
                                intent.putExtra("tag",2);
                                startActivity(intent);
                                break;
                            case 1:// 我要讲波
                                // The SessionHolder value is read again here at click time and
                                // handed to the web view intent.
                                Intent payIntent = MyWebViewActivity.createIntent(getContext(), "我要讲波", SessionHolder.getInstance().getValue());
                                startActivity(payIntent);
                                break;
                        }
                    }
                }).build();
        }
        // The popup is anchored to the same image view that was tapped.
        popMenu.show(topMenuTv);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView. Without it, EventBus would keep a reference
        // to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Serves pages by position. getItem indexes fragments and getPageTitle indexes titleArray,
     * with both bounded by getCount.
     */
    private class TitlePagerAdapter extends BaseFragmentPagerAdapter {

        public TitlePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titleArray, not from fragments, so every position below
            // titleArray.length must also exist in fragments.
            return titleArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArray[position];
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, before any view exists, so the adapter created in
        // onViewCreated always finds it. Position 0 is DkOnlineFragment and position 1 is
        // ExpertPageTabFM.
        fragments = new ArrayList<>();
        fragments.add(new DkOnlineFragment());
        fragments.add(ExpertPageTabFM.newInstance(1, true));
    }
}
