/*
 * Shows the signed-in user's expert-question page: a header with avatar, nickname, income and
 * attention count above a ViewPager of three fragment pages built from award values. onCreate
 * binds the views, registers with EventBus, covers the root with a progress view and starts three
 * requests: award values through AskPresenter, and account info and expert detail through
 * httpClient. When the award values arrive, the cover is removed and a share page and two
 * question-tab pages are created and attached to the pager with its tab strip. A later
 * ExpertQuestionEvent makes the two tab pages reload, and onDestroy undoes the EventBus
 * registration made in onCreate.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.http.AbStringHttpResponseListener;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.ExpertQuestionShareFM;
import com.lansator.sportsapp.biz.ask.fragment.ExpertQuestionTabFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.BstExpertInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.evbus.ExpertQuestionEvent;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertQuestionActivity extends AbstractActivity implements Contracts.AskAwardCallback {

    /**
     * Tag handed to the presenter together with the award-values request.
     */
    private static final String logTag = "ExpertQuestionActivity";
    @BindView(R.id.logo_iv)
    CircularImageView logoIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.attention_tv)
    TextView attentionTv;
    @BindView(R.id.tab_indicator)
    PagerSlidingTabStrip tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    /**
     * Loaded from a string-array resource, and its length also sets the pager's page count, so the
     * array must not have more entries than fragments holds (three), or getItem would read past
     * the list.
     */
    private String[] tabTitles;
    /**
     * Pager pages in a fixed order: share page, tab 0, tab 1. It stays empty until a successful
     * award-values result, and onExpertQuestionEvent depends on this order.
     */
    private List<Fragment> fragments;

    private AskPresenter presenter;
    /**
     * Bounds handed to CoverViewManager with the progress cover; only the top is set.
     */
    private Rect rootRect;
    /**
     * Values from the last successful award response; the same list is passed to all three pages.
     */
    List<AskAwardValues.ValuesEntity> awardValues;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_question);

        ButterKnife.bind(this);

        hideTitleLayout();
        clearBackground();

        // Needed for onExpertQuestionEvent to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        presenter = new AskPresenter();
        // Only the top edge is non-zero: with a 24 px status bar this gives (0, 24, 0, 0).
        rootRect = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0,0);

        // This cover stays up until onAwardValuesResult removes it, whatever result code comes
        // back.
        CoverViewManager.getInstance().showProgress(rootLl, rootRect);

        // The activity is both the context and the callback that receives onAwardValuesResult.
        presenter.loadAwardValues(this, logTag, this);

        refreshAccount();
        loadExpertInfo();

        // The header is first filled from the cached user; refreshAccount later overwrites the
        // income text if its response succeeds. With no user, the header keeps the layout's
        // defaults.
        User user = AppState.currentUser;
        if (user != null) {
            nameTv.setText(user.getNickName());
            Glide.with(this).load(user.getIcon()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(logoIv);
            // An income of 120 is shown as "120V".
            incomeTv.setText(String.format("%sV", user.getQaExIncome()));
        }

        // onAwardValuesResult fills this list, so the award-values callback must arrive after this
        // point.
        tabTitles = getResources().getStringArray(R.array.expert_question_tab_title);
        fragments = new ArrayList<>();
    }

    @OnClick(R.id.back_iv)
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void onAwardValuesResult(int resultCode, @Nullable AskAwardValues resultObj) {
        CoverViewManager.getInstance().removeCover(rootLl);
        if (resultCode == 200 && resultObj != null) {
            awardValues = resultObj.getData().getValues();

            // Clearing first means a repeated result replaces the three pages instead of growing
            // the list to six.
            fragments.clear();

            fragments.add(ExpertQuestionShareFM.newInstance(awardValues));

            // The two tab pages differ only in their first argument, 0 or 1.
            fragments.add(ExpertQuestionTabFM.newInstance(0, awardValues));
            fragments.add(ExpertQuestionTabFM.newInstance(1, awardValues));

            // A new adapter is made on each successful result; it reads the shared fragments list
            // and tabTitles live.
            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
            tabIndicator.setViewPager(viewPager);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertQuestionEvent(ExpertQuestionEvent event) {
        if (fragments == null || fragments.isEmpty()) {
            return;
        }

        // Only the second and third pages are question tabs that need reloading
        int pos = 0;
        for (Fragment fragment : fragments) {
            pos++;
            // pos counts from 1, so the share page (pos 1) is skipped and the casts at 2 and 3
            // rely on the two ExpertQuestionTabFM instances being added second and third in
            // onAwardValuesResult.
            switch (pos) {
                case 2:
                case 3:
                    ((ExpertQuestionTabFM)fragment).loadData();
                    break;
            }
        }
    }

    // Refreshes the current user's account data and the shown income
    private void refreshAccount() {
        User user = MyApplication.getCurrentUser();
        // The member id and the user's cer value go into the query string as they are, with no
        // encoding.
        String url = ApiUrls.accountInfoUrl + "?memberId=" + AppState.getCurrentUserId() + "&cer=" + user.getCryptoCer();
        Logger.info("aaa", "个人信息>>" + ApiUrls.accountInfoUrl + "?memberId=" + AppState.getCurrentUserId());
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Success needs "Status" to equal "1". "Data" is then parsed as a User, and its
                // account fields are copied one by one into the existing AppState.currentUser
                // instead of replacing that object.
                try {
                    Logger.info("aaa", "个人账号信息==" + content);
                    JSONObject jsonObject = new JSONObject(content);
                    String status = jsonObject.getString("Status");
                    if (status.equals("1")) {
                        User user = JsonHelper.fromJson(jsonObject.getString("Data"), User.class);
                        if (user!=null && AppState.currentUser != null) {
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
                            // The income label uses the response's getQaExIncome, in the same
                            // "%sV" format as onCreate.
                            incomeTv.setText(String.format("%sV", user.getQaExIncome()));
                        }
                    }

                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    // Loads the expert info to show the attention count
    private void loadExpertInfo() {
        // With no current user, "0" is sent as the expert id.
        String expertId;
        if (AppState.currentUser == null) {
            expertId = "0";
        } else {
            expertId = AppState.currentUser.getExpertId();
        }
        String url = ApiUrls.expertDetailUrl
                + "?expertId="
                + expertId
                + "&memberId="
                + AppState.getCurrentUserId();
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    BstExpertInfo info = JsonHelper.fromJsonLogged(content, BstExpertInfo.class, true
                    );
                    if (info != null && info.getData() != null) {
                        BstExpertInfo.DataEntity expertInfo = info.getData();
                        // The attention count becomes a string, is filled into the
                        // expert_ask_attention resource and is parsed as HTML, so markup in that
                        // resource is rendered.
                        attentionTv.setText(Html.fromHtml(getString(R.string.expert_ask_attention, (expertInfo.getAttentionCount() + ""))));
                    }
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves pages from the outer fragments list and titles from tabTitles; the count comes from
     * the titles, not from the fragments.
     */
    private class TabPagerAdapter extends BaseFragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}
