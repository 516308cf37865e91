/*
 * Shows the VIP screen: a header with the signed-in user's icon, grade badge, nickname and member
 * ID, above a tab strip and a ViewPager holding a daily-discount page and a hot-sale page. Setup
 * waits for lazyLoad, which builds the pager, links the strip and the pager in both directions,
 * fills the header and then registers with EventBus. Login events refresh the header, and
 * page-switch events move the pager, both on the main thread. onDestroyView unregisters what
 * lazyLoad registered.
 */
package com.lansator.bst.biz.product.newVip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.newVip.discount.EveryDayDiscountFragment;
import com.lansator.bst.biz.product.newVip.hotSale.HotSaleVipFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP 新版本
 */

public class NewVipFragment extends LazyLoadFragment implements PagerTitleStrip.OnPageSelectListener {

    @BindView(R.id.vip_pager_title)
    PagerTitleStrip vipPagerTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.head_icon_iv)
    CircleImageView mHeadIcon;
    @BindView(R.id.grade_iv)
    ImageView GradeImg;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;

    /**
     * Filled from a string array resource. Its length sets the tab strip width below, while the
     * pager's pages come from the two fragments added in lazyLoad.
     */
    @BindArray(R.array.vip_titles)
    String[] tabTitles;

    FragmentListAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_vip, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The child fragment manager ties the two pages' lifecycle to this fragment.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());


        vipPagerTitle.setCanCancelState(false);
        vipPagerTitle.setTitles(tabTitles);
        // Tab 0 is highlighted to match the pager, which starts on its first item.
        vipPagerTitle.setCurrentTab(0);
        vipPagerTitle.setOnPageSelectListener(this);

        // Width grows with the tab count: on a 1080 px wide screen with two titles it is 1080 * 2
        // / 4 = 540 px. Multiplying before dividing keeps integer precision.
        vipPagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext()) * tabTitles.length / 4;

        EveryDayDiscountFragment everyDayDiscountFragment = new EveryDayDiscountFragment();
        pagerAdapter.addFragment(everyDayDiscountFragment, "每日特惠");
        HotSaleVipFragment hotSaleVipFragment = new HotSaleVipFragment();
        pagerAdapter.addFragment(hotSaleVipFragment, "金牌爆品");
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2 here), so both pages stay alive off screen instead of
        // being rebuilt on each swipe.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the pager to the strip. onPageSelect below syncs the strip to the pager,
                // so a swipe and a tab tap both leave the two showing the same index.
                vipPagerTitle.setCurrentIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The header is filled once here; later changes arrive through onLoginEvent.
        refreshUserInfo();
        // The argument is never read. The call only hands this class to
        // PageSwitchManager.dispatchIfCurrent, which decides whether to run the callback. It is
        // made directly here because the pager is now ready.
        onSwitchPage(null);
        // Registered last, after the views and the pager are set up, so the event handlers find
        // them initialized.
        EventBus.getDefault().register(this);
    }

    private void refreshUserInfo() {
        // Any unbound view makes this a no-op, so a login event arriving without a view does
        // nothing.
        if (mHeadIcon == null || GradeImg == null || id_tv == null || nickname_tv == null) {
            return;
        }

        // When logged in, the badge is made visible again because the logged-out branch hides it.
        if (LoginChecker.isLoggedIn()) {
            User user = UserManager.getInstance().getUser(getActivity());
            Glide.with(getActivity()).load(user.getIcon()).crossFade().into(mHeadIcon);
            GradeImg.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(user.getSportsGradeLogo()).crossFade().into(GradeImg);
            id_tv.setText(String.format("ID: %s", user.getMemberId()));
            nickname_tv.setText(user.getNickName());
        } else {
            // When logged out, the badge is hidden, the prompt text replaces the nickname and the
            // ID is cleared.
            GradeImg.setVisibility(View.GONE);
            nickname_tv.setText("登录/注册");
            id_tv.setText("");
        }
    }

    @OnClick(R.id.user_info_layout)
    public void OnClick(View v) {
        // Signed-in users go to page 50000 through PageRouter; others get the login dialog.
        if (v.getId() == R.id.user_info_layout) {
            if (LoginChecker.isLoggedIn()) {
                PageRouter.getInstance().openPage(50000, null);
            } else {
                LoginChecker.showLoginDialog(getActivity());
            }
        }
    }

    @Override
    public void onPageSelect(int position) {
        // Smooth scroll. The pager's listener then sets the indicator again to the same index.
        mViewPager.setCurrentItem(position, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in lazyLoad.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction switchPageAction) {
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                int page = action.getPage();
                // Each guard returns silently: no pager, no adapter, an empty adapter, or a page
                // outside 0 to count - 1. With two pages, page 1 is applied while page 2 or -1 is
                // ignored.
                if (mViewPager == null) {
                    return;
                }
                if (mViewPager.getAdapter() == null) {
                    return;
                }
                if (mViewPager.getAdapter().getCount() <= 0) {
                    return;
                }
                if (page < 0||page>= mViewPager.getAdapter().getCount()) {
                    return;
                }
                mViewPager.setCurrentItem(page);
            }
        });
    }
}
