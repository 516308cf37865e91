/*
 * Loads full match rows for every match stored in the local MatchScoresManager table into the list
 * inherited from MatchListFragment. loadData asks for all of them in one page, wraps a non-empty
 * result in a DataList with no next page, and passes it on through onDataLoaded. Empty, failed or
 * non-success responses end through finishLoading instead. A local broadcast restarts the list
 * through pullListView.onFirstRefersh.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.database.MatchScoresManager;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;

import java.util.List;

public class AttentionScoreFragment extends MatchListFragment {

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.match.attention");
        // Unlike the odds tab, which only redraws, this receiver calls onFirstRefersh on the
        // inherited pull list to start the list over.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pullListView.onFirstRefersh();
            }
        };
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public void loadData() {
        List<MatchScoresItem> oldMatch = MatchScoresManager.getInstance(getActivity()).queryAll();
        // pageSize equals the number of stored matches, so one page can hold them all; it is 0
        // when the query returns null.
        int pageSize = 0;
        if (oldMatch != null) {
            pageSize = oldMatch.size();
        }
        String url = "";
        // With no stored ids the request still goes out, with matchIds set to 0 and pageSize set
        // to the stored count.
        if (AbStrUtil.isEmpty(buildMatchIds())) {
            url = ApiUrls.matchListV4Url + "?" + "matchIds=" + 0
                    + "&searchType=0" + "&pageSize=" + pageSize +
                    "&lang=" + PreferenceStore.getInstance(getActivity()).
                    getInt("language");

        } else {

            url = ApiUrls.matchListV4Url + "?" + "matchIds=" + buildMatchIds()
                    + "&searchType=0" + "&pageSize=" + pageSize +
                    "&lang=" + PreferenceStore.getInstance(getActivity()).
                    getInt("language");
        }
        Logger.info("aaa", "我的关注url:" + url);
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A network failure ends loading without calling setHasData, so the previous
                // has-data state stays.
                finishLoading();
                ErrorToaster.showError(getActivity(), error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchScoresModel model = JsonHelper.fromJson(content, MatchScoresModel.class);
                // Only code 1 carries match data.
                if (model != null && model.getCode() == 1) {
                    List<MatchScoresItem> list = model.getData();
                    if (null != list && list.size() > 0) {
                        // A new DataList replaces dataList each time, with nextPage false because
                        // every stored match fits on the single page.
                        dataList = new DataList<>();
                        dataList.setNextPage(false);
                        dataList.getList().addAll(list);
                        onDataLoaded();
                        // setHasData runs after onDataLoaded here, but before finishLoading on the
                        // empty paths.
                        setHasData(true);
                    } else {
                        setHasData(false);
                        finishLoading();
                    }
                } else {
                    setHasData(false);
                    finishLoading();
                }

            }
        });
    }

    /**
     * Same comma join as in AttentionOddsFragment: ids 3 and 9 give "3,9", and no rows give an
     * empty string.
     */
    private String buildMatchIds() {
        String matchIds = "";
        List<MatchScoresItem> oldMatch = MatchScoresManager.getInstance(getActivity()).queryAll();
        if (oldMatch != null && oldMatch.size() > 0) {
            for (int i = 0; i < oldMatch.size(); i++) {
                if (matchIds.equals("")) {
                    matchIds = String.valueOf(oldMatch.get(i).getMatchId());
                } else {
                    matchIds = matchIds + "," + String.valueOf(oldMatch.get(i).getMatchId());
                }
            }
        }
        return matchIds;
    }

    @Override
    public void onDestroyView() {
        // Removes the receiver added in onActivityCreated before the parent tears down the view.
        broadcastManager.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public int getPageType() {
        // Reports page type 6 through the MatchListFragment override point.
        return 6;
    }
}
