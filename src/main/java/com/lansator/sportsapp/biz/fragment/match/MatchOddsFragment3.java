/*
 * Shows a paged, filterable list of today's matches with odds, and keeps the shared odds cache in
 * AppState updated by a polling loop. Pull-to-refresh and load-more call loadMatches, which sends
 * the page index, league, area and lottery filters, and showMatches then replaces or extends the
 * matches list that the adapter reads. Separately, initAdapter posts LoadOddsTask to the static
 * handler. loadOdds asks for changes since the stored odds timestamp, merges them into the cache
 * and posts the task again from onFinish, until onDestroyView removes it. EventBus league filter
 * events set the filters and reload the list, while local attention broadcasts only redraw it.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchOddsAdapter;
import com.lansator.sportsapp.biz.fragment.SportsBaseFragment;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.Labeled;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.EventTimeStamp;
import com.lansator.sportsapp.model.OddsItem;
import com.lansator.sportsapp.model.OddsMatchItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Labeled by returning the current area and league filter strings, and handles referral
 * button clicks from the adapter rows.
 */
public class MatchOddsFragment3 extends SportsBaseFragment implements View.OnClickListener,
        Labeled {

    private View rootView;

    private AbPullListView listView;

    private MatchOddsAdapter adapter;

    /**
     * A 1-based page for loadMatches: refresh resets it to 1, load-more increments it, and a
     * failed later page steps it back.
     */
    private int pageIndex = 1;

    /**
     * The polling runnable. It is set to null in onDestroyView after its pending posts are
     * removed.
     */
    private LoadOddsTask refresher;

    /** Set once the handler has delivered a message. */
    private boolean messageHandled;

    /**
     * Static, so it is shared by every instance and replaced each time initAdapter runs.
     * LoadOddsTask always posts through the current one.
     */
    public static Handler handler;

    /**
     * The same list object the adapter was built with. It is only cleared and appended in place,
     * so the adapter keeps seeing it.
     */
    private List<OddsMatchItem> matches;

    private DataList<OddsMatchItem> oddsData;

    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver attentionReceiver;

    /**
     * These filter values go into the match query as they are. They stay empty until a league
     * filter event sets them.
     */
    private String leagueIds = "";
    private String areaIds = "";
    private int lotteryType = 0;
    private static final String pageName = "MatchOddsFM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        matches = new ArrayList<OddsMatchItem>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matchodds, container, false);

        // initListView must run first, because initAdapter attaches the adapter to the list view
        // that it finds.
        initListView();
        initAdapter();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter("com.match.attention");
        // Attention broadcasts only redraw the rows from current data; nothing is fetched again.
        attentionReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                adapter.notifyDataSetChanged();
            }

        };
        broadcastManager.registerReceiver(attentionReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing: onPageStart here pairs with onPageEnd in onPause under the same page
        // name.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in onActivityCreated and initAdapter, and removes pending
        // LoadOddsTask posts so polling stops with the view.
        broadcastManager.unregisterReceiver(attentionReceiver);

        handler.removeCallbacks(refresher);
        refresher = null;
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    private void initListView() {
        listView = (AbPullListView) rootView.findViewById(R.id.mListView);
        // 设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        listView.setPullRefreshEnable(true);
        // Load-more starts off; showMatches turns it on when the server reports a next page.
        listView.setPullLoadEnable(false);
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadMatches();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadMatches();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickedIndex, long id) {
                // Position 0 is the pull-refresh header, so row positions are shifted by one:
                // clickedIndex 3 opens matches.get(2).
                if (clickedIndex > 0) {
                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen takes a MatchScoresItem, so the odds item is converted
                    // first. The same key names both the bundle entry and the intent extra.
                    bundle.putSerializable("matchScoresItem", LoginChecker.toMatchScoresItem(matches.get(clickedIndex - 1)));
                    intent.putExtra("matchScoresItem", bundle);
                    startActivity(intent);
                }

            }
        });
    }

    private void initAdapter() {
        // This registration pairs with the unregister in onDestroyView, and filter events arrive
        // in onLeagueFilter.
        EventBus.getDefault().register(this);
        adapter = new MatchOddsAdapter(getActivity(), matches, this);
        listView.setAdapter(adapter);
        refresher = new LoadOddsTask();
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                messageHandled = true;
            }

        };
        // Starts the odds polling loop: each run sends one request, and that request's onFinish
        // posts the task again.
        handler.post(refresher);
    }

    private class LoadOddsTask implements Runnable {

        @Override
        public void run() {
            try {
                loadOdds();
            } catch (Exception e) {
                // If building or sending the request throws, the task is posted again so polling
                // continues, and then the error is shown.
                handler.post(refresher);
                ErrorToaster.showError(getActivity(), e);
            }
        }

    }

    public void loadOdds() {
        // ts carries the last odds timestamp, or "0" before any poll has succeeded.
        String url = ApiUrls.newOddsUrl + "?ts="
                + (AppState.eventTimeStamp != null ? AppState.eventTimeStamp.getOddsTimeStamp() : "0") + "&companyId="
                + AppConfig.requestCode + "&lang=" + AppConfig.selectedId;

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                DataList<OddsMatchItem> oddsData = JsonHelper.parseDataList(content, OddsMatchItem.class);
                if (oddsData != null) {
                    if (AppState.eventTimeStamp == null) {
                        AppState.eventTimeStamp = new EventTimeStamp();
                    }
                    // Storing the response timestamp means the next poll sends this value as ts.
                    AppState.eventTimeStamp.setOddsTimeStamp(oddsData.getTimeStamp());
                    // The prompt range preference chooses which cached odds set the changes are
                    // merged into.
                    int type = preferences.getInt("promptrange");
                    mergeOdds(oddsData, type);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Posted again after success and failure alike, with no delay, so the next poll
                // starts as soon as this one ends.
                handler.post(refresher);
            }

        });
    }

    /**
     * Applies incoming odds changes to the cached list for the given type. A cached match is
     * touched only when its match id and its first company's id equal the incoming ones. Within
     * that company, odds entries are paired by type. A value that fails to parse, or any other
     * exception, silently skips that pair.
     */
    private void mergeOdds(DataList<OddsMatchItem> oddsData, int type) {
        for (OddsMatchItem dst : oddsData.getList()) {
            for (OddsMatchItem src : AppState.getOddsCache().get(type).getList()) {
                if (src.getMatchId() == dst.getMatchId()
                        && src.getCompanys().get(0).getCompanyId() == dst.getCompanys().get(0).getCompanyId()) {
                    for (OddsItem di : dst.getCompanys().get(0).getOddsList()) {
                        for (OddsItem si : src.getCompanys().get(0).getOddsList()) {
                            if (di.getType().equals(si.getType())) {
                                try {
                                    double dh = Double.parseDouble(di.getHOdds());
                                    double da = Double.parseDouble(di.getAOdds());
                                    double sh = Double.parseDouble(si.getHOdds());
                                    double sa = Double.parseDouble(si.getAOdds());

                                    // Because && binds tighter than ||, the entry is updated when
                                    // the incoming home/away gap is smaller, or when the incoming
                                    // entry is newer with the same order. Example: incoming
                                    // 0.92/0.96 (gap 0.04) against cached 0.85/1.01 (gap 0.16)
                                    // updates whatever the times.
                                    if (Math.abs(dh - da) < Math.abs(sh - sa) || di.getUpdateTime().after(si.getUpdateTime())
                                            && di.getOrder() == si.getOrder()) {
                                        // Colour comes from comparing the old cached value with
                                        // the new one. Cached home 0.90 with incoming 0.95 gives
                                        // red; a fall or no change gives green.
                                        if (sh < dh) {
                                            si.setHColor(R.color.oddsred);
                                        } else {
                                            si.setHColor(R.color.oddsgreen);
                                        }
                                        if (sa < da) {
                                            si.setAColor(R.color.oddsred);
                                        } else {
                                            si.setAColor(R.color.oddsgreen);
                                        }
                                        // The cached entry takes over the incoming values, so
                                        // later merges compare against them.
                                        si.setHOdds(di.getHOdds());
                                        si.setAOdds(di.getAOdds());
                                        si.setConcedeId(di.getConcedeId());
                                        si.setOrder(di.getOrder());
                                        si.setUpdateTime(di.getUpdateTime());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the tab becomes visible, the list starts a first refresh.
        listView.onFirstRefersh();
    }

    public int getType() {
        // Sent as the type parameter of the match request.
        return 0;
    }

    public void loadMatches() {
        // Requests a page of today's matches (date offset 0) with the current filters, page index
        // and configured page size.
        String url = ApiUrls.oddsByDateUrl + "?companyId=" + AppConfig.requestCode + "&pageIndex=" + pageIndex
                + "&pageSize=" + AppConfig.pageSize + "&type=" + this.getType() + "&memberId=" + AppState.getCurrentUserId()
                + "&leagueId=" + leagueIds + "&lang=" + AppConfig.selectedId + "&date=" + AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, 0)
                + "&areaids=" + areaIds+"&lotteyType="+this.lotteryType;
        Log.i("1258000", "赔率:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                oddsData = JsonHelper.parseDataList(content, OddsMatchItem.class);
                showMatches();
            }

            @Override
            public void onFailure(int statusCode, String respondString, Throwable error) {
                ErrorToaster.showError(getActivity(), error);
                // A failed later page stops the footer and steps pageIndex back, so the next
                // load-more asks for the same page. For page 1, onFinish ends the refresh.
                if (pageIndex > 1) {
                    listView.stopLoadMore();
                    pageIndex--;
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopLoading();
            }

        });
    }

    private void showMatches() {
        if (oddsData != null) {
            // Page 1 replaces the list and later pages append to it. A null parse leaves the list
            // as it is but still ends the loading indicator.
            if (pageIndex == 1) {
                matches.clear();
            }
            matches.addAll(oddsData.getList());
            // Load-more stays enabled only while the server reports another page.
            listView.setPullLoadEnable(oddsData.getNextPage());
        }
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    private void stopLoading() {
        // pageIndex chooses which indicator to stop: the footer for later pages, the header for
        // page 1.
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFilter(LeagueFilterData data) {
        // Only events with index 3 apply to this list. A matchIndex of 99 keeps the current
        // filters but still reloads.
        if (data.getIndex() == 3) {
            // 如果不是 99
            if(data.getMatchIndex()!= 99){
                areaIds = data.getAreaIds();
                leagueIds = data.getLeagueIds();
                lotteryType = data.getLotteyType();
            }
            listView.onFirstRefersh();
        }
    }

    @Override
    public String getTitle() {
        return areaIds;
    }

    @Override
    public String getSubtitle() {
        return leagueIds;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_referral) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                OddsMatchItem item = (OddsMatchItem) v.getTag();
                List<Referral> referralInBlack = LoginChecker.getReferralsByMatch(item.getMatchId());
                if (referralInBlack.size() == 1) {
                    LoginChecker.openProductDetail(getActivity(), referralInBlack.get(0).getProductId(), referralInBlack.get(0)
                            .getProductName());
                } else if (referralInBlack.size() > 1) {
                    LoginChecker.openReferralList(getActivity(), item.getMatchId());
                }
            }
        }
    }

}
