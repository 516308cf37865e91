/*
 * Builds the "my questions" screen: a collapsing header with the current user's avatar, nickname
 * and Q&A income sits above a tab strip and a ViewPager of three fragments, all inside a
 * pull-to-refresh frame. On creation the header is filled from the cached AppState.currentUser,
 * then account data is fetched over HTTP and selected fields are copied back into that shared user
 * object. A pull is accepted only when the AppBar is fully expanded and the visible page is a
 * PageFragment whose shouldReload is true. The refresh calls that page's loadContent, and the page
 * reports back through onPageContentChanged or onCallback, which both end the refresh animation.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.myquestion.share.FastshareFM;
import com.lansator.sportsapp.biz.myquestion.share.ShareRecordFM;
import com.lansator.sportsapp.biz.myquestion.userquestion.UserQuestionFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的约问 主界面
 */

public class MyquestionActivity extends AbstractActivity implements PageFragment.PageListener,
        Callback<Integer> {

    /**
     * Bound view fields are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call and again after the binding's unbind.
     */
    @BindView(R.id.question_tab_layout)
    TabLayout question_tab_layout;//约问导航

    @BindView(R.id.question_content_pager)
    ViewPager question_content_pager;//约问内容

    @BindView(R.id.tv_income_withdrawals)
    TextView tv_income_withdrawals;//收益提现

    @BindView(R.id.iv_qusestion_icon)
    CircleImageView iv_qusestion_icon;//头像

    @BindView(R.id.tv_name)
    TextView tv_name;//用户名字

    @BindView(R.id.tv_income_number)
    TextView tv_income_number;//收入数目

    @BindView(R.id.question_appBar)
    AppBarLayout mQuestionAppBar;//appBar

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;//刷新控件

    //为适配器适配三个fragment
    FastshareFM fastShareFragment;//快速分享
    ShareRecordFM shareRecordFragment;//分享记录
    UserQuestionFM userQuestionFragment;//用户提问

    /**
     * Holds the fragments in the order they were added, so the index returned by the ViewPager's
     * getCurrentItem selects the fragment on screen.
     */
    FragmentListAdapter pagerAdapter;//适配器

    /**
     * Written by the AppBar offset listener: 0 when the bar is fully expanded and negative while
     * it is collapsed, so the refresh gate tests for a value of at least 0.
     */
    int verticalOffset;//appBar 的垂直偏移量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myquestion);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and bindViews uses the bound fields straight away.
        ButterKnife.bind(this);
        setTitleColored("我的约问", Color.parseColor("#EF9800"));
        bindViews();
    }

    //初始化界面
    private void bindViews() {
        //创建 fragment 适配器
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());

        //如果用户信息不为空，显示用户信息
        if (AppState.currentUser != null) {
            // Cached values are shown at once so the header isn't blank while loadUserInfo runs;
            // that request later rewrites only the income text.
            ImageLoader.getInstance().displayImage(AppState.currentUser.getIcon(), iv_qusestion_icon, bannerImageOptions);//加载头像
            tv_name.setText(AppState.currentUser.getNickName());//约问界面的昵称
            tv_income_number.setText(AppState.currentUser.getQaIncome());//约问界面的收入
        }
        //请求用户信息;
        loadUserInfo();

        //初始化三个fragment
        fastShareFragment = new FastshareFM();
        shareRecordFragment = new ShareRecordFM();
        userQuestionFragment = new UserQuestionFM();

        //快速分享;分享记录；用户提问监听
        fastShareFragment.setCallback((Callback) this);//快速分享点击事件监听
        // The activity implements Callback<Integer> and PageListener, and both routes end in
        // refreshComplete, so a click on the quick-share page also stops a running refresh.
        fastShareFragment.setListener((PageFragment.PageListener) this);//快速分享界面特定内容加载监听
        shareRecordFragment.setListener(this);//分享记录特定内容加载监听
        userQuestionFragment.setListener(this);//用户提问特定内容加载监听

        //添加三个fragment 及其标题
        pagerAdapter.addFragment(fastShareFragment, "快速分享");
        // Order of addFragment sets the tab order: quick share at index 0, my questions at 1 and
        // share records at 2, which differs from the order the fields are declared in.
        pagerAdapter.addFragment(userQuestionFragment, "我的约问");
        pagerAdapter.addFragment(shareRecordFragment, "分享记录");

        //设置 ViewPager 的适配器
        question_content_pager.setAdapter(pagerAdapter);
        //预加载页面数为三
        question_content_pager.setOffscreenPageLimit(3);
        question_tab_layout.setupWithViewPager(question_content_pager);//将tablayout 和Viewpage绑定
        //刷新设置头部视图；
        AbPtrHander hander = new AbPtrHander(this);
        // The same handler is both the header view and a UI handler, so the header it draws also
        // animates through the pull states.
        mPtrFrameLayout.setHeaderView(hander);
        mPtrFrameLayout.addPtrUIHandler(hander);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                //appBar 完全展开并且当前页面可以刷新时才允许下拉刷新
                return verticalOffset >= 0 && currentPageShouldReload();
            }

            // checkCanDoRefresh already turns away pages that aren't PageFragments, so a refresh
            // only starts on a page where this instanceof check passes.
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                //刷新当前页面的内容
                if (pagerAdapter != null && pagerAdapter.getFragments().get(question_content_pager.getCurrentItem()) instanceof PageFragment) {
                    ((PageFragment) pagerAdapter.getFragments().get(question_content_pager.getCurrentItem())).loadContent();
                }
            }
        });
        mQuestionAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // For example, collapsing the bar by 120 px stores -120, which blocks
                // pull-to-refresh until the bar is expanded again.
                verticalOffset = i;
            }
        });
    }

    //请求用户信息;
    private void loadUserInfo() {
        // Request URL takes the form accountInfoUrl?memberId=<id>&cer=<crypto cer>; the logged
        // string is baseUrl, so the cer value is left out of the log.
        User user = MyApplication.getCurrentUser();
        String baseUrl = ApiUrls.accountInfoUrl + "?memberId=" + AppState.getCurrentUserId();
        String url = baseUrl + "&cer=" + user.getCryptoCer();
        Logger.info("aaa", "个人信息>>" + baseUrl);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String content) {
                try {
                    Logger.info("aaa", "个人账号信息==" + content);
                    JSONObject object = new JSONObject(content);
                    String status = object.getString("Status");
                    // Status is compared as the text "1", and Data is itself parsed into a User.
                    // Any other status, or JSON that fails to parse, leaves both the user object
                    // and the screen as they were.
                    if (status.equals("1")) {
                        User user = JsonHelper.fromJson(object.getString("Data"), User.class);
                        if (user != null && AppState.currentUser != null) {

                            // Fields are copied one by one into the existing shared user instead
                            // of swapping the object, so fields not listed here, such as icon and
                            // nickname, keep their cached values.
                            AppState.currentUser.setSportsAccount(user.getSportsAccount());
                            AppState.currentUser.setSportsGrade(user.getSportsGrade());
                            AppState.currentUser.setDfwAccount(user.getDfwAccount());
                            AppState.currentUser.setDfwGrade(user.getDfwGrade());

                            AppState.currentUser.setSportsCount(user.getSportsCount());
                            AppState.currentUser.setDfwCount(user.getDfwCount());
                            AppState.currentUser.setSportsPayGrade(user.getSportsPayGrade());
                            AppState.currentUser.setDfwPayGrade(user.getDfwPayGrade());

                            AppState.currentUser.setSportsGold(user.getSportsGold());
                            AppState.currentUser.setDfwGold(user.getDfwGold());
                            AppState.currentUser.setSportsDailyGold(user.getSportsDailyGold());
                            AppState.currentUser.setDfwDailyGold(user.getDfwDailyGold());

                            AppState.currentUser.setSportsNoRead(user.getSportsNoRead());
                            AppState.currentUser.setDfwNoRead(user.getDfwNoRead());

                            AppState.currentUser.setBetScore(user.getBetScore());
                            AppState.currentUser.setOverage(user.getOverage());

                            AppState.currentUser.setMsgCount(user.getMsgCount());
                            AppState.currentUser.setHasPrize(user.isHasPrize());
                            AppState.currentUser.setQaIncome(user.getQaIncome());

                            // Only the income label is redrawn here; the avatar and name keep what
                            // bindViews showed from the cache.
                            tv_income_number.setText(user.getQaIncome());

                        }


                    }


                } catch (JSONException e) {
                }
            }

            // On failure only the base listener runs, so the header keeps its cached values.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    //当前页面是否可以刷新
    public boolean currentPageShouldReload() {
        // Needs pagerAdapter, which bindViews creates; pages that are not PageFragments report
        // false, which blocks pull-to-refresh on them.
        if (pagerAdapter.getFragments().get(question_content_pager.getCurrentItem()) instanceof PageFragment) {
            return ((PageFragment) pagerAdapter.getFragments().get(question_content_pager.getCurrentItem())).shouldReload();
        } else {
            return false;
        }
    }

    /**
     * Called by whichever page finished loading, and it stops the refresh whatever page started
     * it.
     */
    @Override
    public void onPageContentChanged() {
        mPtrFrameLayout.refreshComplete();
    }

    //重写刷新信号事件监听
    @Override
    public void onCallback(Integer integer) {
        // The integer value is ignored; any callback from the quick-share page ends the refresh.
        mPtrFrameLayout.refreshComplete();
    }
}
