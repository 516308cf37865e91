/*
 * Expert page that loads an expert's prices and the match schedules in parallel and, once both
 * arrive, builds a header fragment and three tab pages. onCreate reads the expert id and
 * commonReply flag from the intent, shows a progress cover and starts both requests. Each callback
 * records its own success flag, removes the cover only when both have succeeded, and calls
 * setupTabs, which does nothing until both flags are true. A failure replaces the cover with a
 * retry view that re-sends only the requests not yet successful. In commonReply mode every tab
 * uses one public price; otherwise tabs get the expert list with combined, discounted prices.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AskExpertTabFragment;
import com.lansator.sportsapp.biz.ask.fragment.ExpertHeaderCommonReplyFM;
import com.lansator.sportsapp.biz.ask.fragment.ExpertHeaderFM;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.bookask.AskExpertList;
import com.lansator.sportsapp.model.bookask.AskExpertPriceResult;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.evbus.RemoveExpertEvent;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家中心界面
 */

public class UwExpertActivity extends AbstractActivity implements Contracts.ExpertPriceCallback,
        Contracts.MatchScheduleCallback {
    public static final String EXTRA_EXPERT_ID = "expert_id";
    public static final String EXTRA_COMMON_REPLY = "common_reply";
    private static final String TAG = "UwExpertActivity";
    private static final String TYPE_VIDEO = "1";
    private static final String TYPE_SOUND = "2";
    @BindView(R.id.content_vp)
    ViewPager contentVp;
    @BindView(R.id.tab_indicator)
    PagerSlidingTabStrip tabIndicator;
    private FragmentSwitcher fragmentSwitcher;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    private String[] tabTitles;
    private String expertId;
    private List<AskExpertTabFragment> tabFragments;
    private List<ExpertPrice> expertPrices;
    /**
     * Set from each response's status code; with scheduleLoaded it gates cover removal, tab
     * building and which requests a retry re-sends.
     */
    private boolean expertLoaded;
    private boolean scheduleLoaded;
    private AskPresenter presenter;
    private RetryClickListener retryListener;
    private Rect contentRect;
    private MatchSchedulesModel matchSchedules;
    private boolean commonReply;
    /**
     * Parsed from the price response; stays 0.0 if that text is not a number.
     */
    private double publicPrice;

    public String getCurrentTabTitle() {
        int currentIndex = contentVp.getCurrentItem();


        // The pager index maps straight into tabTitles, which lines up because the pager's page
        // count is tabTitles.length.
        return tabTitles[currentIndex];
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_uw_expert);
        // Registered for the activity's lifetime and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearBackground();
        tabTitles = getResources().getStringArray(R.array.uw_expert_tab);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        presenter = new AskPresenter();
        // Cover area whose top equals the status bar height, passed to every cover shown over
        // rootLl.
        contentRect = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        retryListener = new RetryClickListener();
        // Without extras expertId stays null and commonReply false, which selects the expert-list
        // layout.
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle extras = getIntent().getExtras();
            expertId = extras.getString(EXTRA_EXPERT_ID);
            commonReply = extras.getBoolean(EXTRA_COMMON_REPLY);
        }
        CoverViewManager.getInstance().showProgress(rootLl, contentRect);
        presenter.loadExpertPrice(this, TAG, expertId, this);
        presenter.loadMatchSchedules(this, TAG, 2, this);
    }

    @Override
    public void onExpertPriceResult(int statusCode, @Nullable AskExpertPriceResult result) {
        // Only status 200 counts as loaded; hideLoading runs first so the cover goes as soon as
        // the second success arrives.
        expertLoaded = statusCode == 200;
        hideLoading();
        if (expertLoaded && null != result) {
            expertPrices = result.getData().getExpertInfos();
            try {
                // A missing or non-numeric public price is ignored, keeping the previous value.
                publicPrice = Double.parseDouble(result.getData().getPublicPrice());
            } catch (Exception ignore) {
            }
            // Whichever of the two callbacks succeeds second does the actual build, because
            // setupTabs checks both flags.
            setupTabs();
        } else {
            showLoadError();
        }
    }

    private void setupTabs() {
        // Both branches put a header into fragment_container and give the pager three tabs of
        // types 1 to 3; the offscreen limit equals the tab count so every page stays alive once
        // created.
        if (commonReply && scheduleLoaded && expertLoaded) {
            ExpertHeaderCommonReplyFM expertHeaderCommonReplyFM = ExpertHeaderCommonReplyFM.newInstance(publicPrice + "");
            fragmentSwitcher.addFragment(R.id.fragment_container, expertHeaderCommonReplyFM, false, null);
            tabFragments = new ArrayList<>();
            tabFragments.add(createCommonReplyTab(1));
            tabFragments.add(createCommonReplyTab(2));
            tabFragments.add(createCommonReplyTab(3));
            contentVp.setOffscreenPageLimit(tabFragments.size());
            contentVp.setAdapter(new ExpertPagerAdapter());
            tabIndicator.setViewPager(contentVp);
        } else if (!commonReply && scheduleLoaded && expertLoaded) {
            ExpertHeaderFM expertHeaderFM = ExpertHeaderFM.newInstance(expertPrices);
            fragmentSwitcher.addFragment(R.id.fragment_container, expertHeaderFM, false, null);

            // Names and totals are computed once and shared by all three tabs; a non-numeric price
            // string throws out of calculateTotalPrice.
            String expertName = buildExpertNames(expertPrices);
            double soundMoney = calculateTotalPrice(expertPrices, TYPE_SOUND);
            double videoMoney = calculateTotalPrice(expertPrices, TYPE_VIDEO);
            tabFragments = new ArrayList<>();
            tabFragments.add(createExpertTab(expertName, videoMoney, soundMoney, expertPrices,
                    1));
            tabFragments.add(createExpertTab(expertName, videoMoney, soundMoney, expertPrices, 2));
            tabFragments.add(createExpertTab(expertName, videoMoney, soundMoney, expertPrices, 3));
            contentVp.setOffscreenPageLimit(tabFragments.size());
            contentVp.setAdapter(new ExpertPagerAdapter());
            tabIndicator.setViewPager(contentVp);
        }
    }

    public MatchSchedulesModel getMatchSchedules() {
        return matchSchedules;
    }

    @Override
    public void onMatchSchedulesResult(int statusCode, @Nullable MatchSchedulesModel result) {
        scheduleLoaded = statusCode == 200;
        hideLoading();
        if (scheduleLoaded && null != result) {
            matchSchedules = result;
            setupTabs();
        } else {
            showLoadError();
        }
    }

    /**
     * The cover is removed only when both requests have succeeded; a single success leaves the
     * progress or error cover in place.
     */
    private void hideLoading() {
        if (commonReply) {
            if (scheduleLoaded && expertLoaded) {
                CoverViewManager.getInstance().removeCover(rootLl);
            }
        } else if (scheduleLoaded && expertLoaded) {
            CoverViewManager.getInstance().removeCover(rootLl);
        }
    }

    private void showLoadError() {
        // The message asks the user to tap to reload; retryListener handles that tap.
        CoverViewManager.getInstance().showNetworkError(rootLl, contentRect, "加载失败,点击重新加载"
                , retryListener);
    }

    /**
     * The back arrow in the custom header closes the page.
     */
    @OnClick(R.id.LeftImg_Abstract)
    void onClick(View v) {
        if (v.getId() == R.id.LeftImg_Abstract) finish();
    }

    private AskExpertTabFragment createExpertTab(String expertName, double videoMoney,
                                                 double soundMoney,
                                                 List<ExpertPrice> experts, int type) {
        // Each tab gets its own copy of the expert list, so changes through one tab's list do not
        // reach the others or expertPrices.
        List<ExpertPrice> list = new ArrayList<>();
        list.addAll(experts);
        return AskExpertTabFragment.newInstance(new AskExpertList(expertName, videoMoney, soundMoney, expertId,
                type, list, false));
    }

    private AskExpertTabFragment createCommonReplyTab(int type) {
        // Common-reply tabs carry the public price as both the video and sound amount, no expert
        // list, and the flag set to true.
        return AskExpertTabFragment.newInstance(new AskExpertList("", publicPrice, publicPrice,
                expertId, type, null, true));
    }

    private String buildExpertNames(List<ExpertPrice> experts) {
        StringBuilder expertName = new StringBuilder();
        if (null != experts && !experts.isEmpty()) {
            for (ExpertPrice expert : experts) {
                if (expertName.length() > 0) {
                    expertName.append(",");
                }
                expertName.append("@");
                expertName.append(expert.getName());
            }
        }
        return expertName.toString();
    }

    /**
     * Sums the chosen price type over all experts, then discounts by count: 3 or more pay 80
     * percent, 2 pay 90 percent, 1 pays in full. Video prices 10 and 20 sum to 30 and become 27;
     * prices 10, 20 and 30 sum to 60 and become about 48.
     */
    private double calculateTotalPrice(List<ExpertPrice> experts, String type) {
        double sum = 0.0D;
        if (null != experts && !experts.isEmpty()) {
            for (ExpertPrice expert : experts) {
                if (type.equals(TYPE_VIDEO)) {
                    sum += Double.parseDouble(expert.getVideoPrice());
                } else if (type.equals(TYPE_SOUND)) {
                    sum += Double.parseDouble(expert.getSoundPrice());
                }
            }

            int size = experts.size();
            if (size >= 3) {
                sum = sum * 0.8f;
            } else if (size >= 2) {
                sum = sum * 0.9f;
            }
        }
        return sum;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that were started under TAG.
        HttpManager.getInstance().cancel(TAG);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; the page closes once the event reports zero remaining experts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveExpertEvent(RemoveExpertEvent event) {
        if (event.surplus == 0) finish();
    }

    private class ExpertPagerAdapter extends BaseFragmentPagerAdapter {

        public ExpertPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Only three fragments are built, so tabTitles must not hold more entries than
            // tabFragments.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = tabTitles[position];
            return title;
        }
    }

    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Shows progress again and re-sends only the requests whose flag is still false, so a
            // success from an earlier attempt is kept.
            CoverViewManager.getInstance().showProgress(rootLl, contentRect);
            if (!expertLoaded)
                presenter.loadExpertPrice(UwExpertActivity.this, TAG, expertId, UwExpertActivity.this);
            if (!scheduleLoaded)
                presenter.loadMatchSchedules(UwExpertActivity.this, TAG, 2
                        , UwExpertActivity.this);
        }
    }
}
