/*
 * Lists odds for every match stored in the local MatchScoresManager table. loadOdds runs from
 * lazyLoad, pull-to-refresh and load-more: it joins the stored match ids, requests the odds
 * endpoint, and onOddsLoaded replaces or appends rows. updateListState then stops the list's
 * spinner and swaps between the list and the empty image. A local broadcast only redraws the
 * adapter, and each row's referral button is routed to onClick, which opens a product or a
 * referral list.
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
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchOddsAdapter;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.database.MatchScoresManager;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.OddsMatchItem;
import com.lansator.sportsapp.model.Referral;

import java.util.ArrayList;
import java.util.List;

public class AttentionOddsFragment extends LazyLoadFragment implements View.OnClickListener{

    private View rootView;
    private AbPullListView listView;
    private ImageView emptyView;

    private MatchOddsAdapter oddsAdapter;
    /**
     * Holds the last parsed response; onOddsLoaded reads it and may find null after a failed
     * parse.
     */
    private DataList<OddsMatchItem> oddsData;
    private List<OddsMatchItem> oddsList;
    /**
     * 1 for a refresh and higher after load-more; it decides whether results replace or extend
     * oddsList and which spinner updateListState stops.
     */
    private int pageIndex = 1;

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the adapter, built later in onCreateView, and every load share
        // this same list object.
        oddsList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attentionodds, container, false);
        initViews();
        initAdapter();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter("com.match.attention");
        // Only redraws rows from the data already held; it does not fetch new odds.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                oddsAdapter.notifyDataSetChanged();
            }
        };
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void initViews(){
        emptyView = (ImageView) rootView.findViewById(R.id.iv_nulldata);
        listView = (AbPullListView) rootView
                .findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only when a response reports a next page.
        listView.setPullLoadEnable(false);

        listView.getHeaderView()
                .setHeaderProgressBarDrawable(
                        getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView()
                .setFooterProgressBarDrawable(
                        getResources().getDrawable(R.drawable.progress_circular));
        listView.onFirstRefersh();

        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                // A refresh resets to the first page, so onOddsLoaded clears the list before
                // adding.
                pageIndex = 1;
                loadOdds();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadOdds();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the pull list's header row, so data rows are shifted by one: a tap
                // at position 3 opens oddsList.get(2).
                if(position > 0){
                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    Bundle bd = new Bundle();
                    // The item is converted to a MatchScoresItem and nested in a Bundle, which is
                    // stored as an extra under the same "matchScoresItem" key.
                    bd.putSerializable("matchScoresItem", LoginChecker.toMatchScoresItem(oddsList.get(position - 1)));
                    intent.putExtra("matchScoresItem", bd);
                    startActivity(intent);
                }
            }
        });
    }

    private void initAdapter(){
        // The fragment is passed as the click listener so row buttons reach onClick.
        oddsAdapter = new MatchOddsAdapter(getActivity(), oddsList, this);
        listView.setAdapter(oddsAdapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadOdds();
    }

    public void loadOdds(){
        // With no stored matches there is nothing to ask for, so the list is cleared and the empty
        // image shown without a request.
        if (AbStrUtil.isEmpty(buildMatchIds())) {
            oddsList.clear();
            oddsAdapter.notifyDataSetChanged();
            updateListState();
            return;
        }
        // companyId comes from AppConfig.requestCode and lang from AppConfig.selectedId.
        String oddsUrl = ApiUrls.attentionOddsUrl + "?" + "companyId=" + AppConfig.requestCode + "&matchIds=" + buildMatchIds()
                + "&lang=" + AppConfig.selectedId;
        Logger.info("aaa", "我的关注赔率url:" + oddsUrl);
        new AbHttpUtil(getActivity()).get(oddsUrl, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failure still stops the spinner and re-evaluates the empty state using the
                // rows already shown.
                updateListState();
                ErrorToaster.showError(getActivity(), error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                oddsData = JsonHelper.parseDataList(content, OddsMatchItem.class);

                onOddsLoaded();
            }
        });
    }

    private void onOddsLoaded(){
        if(oddsData != null){
            // Page 1 replaces the rows and later pages append: after a refresh returning 5 items
            // and a load-more returning 3, oddsList holds 8.
            if(pageIndex == 1){
                oddsList.clear();
            }
            oddsList.addAll(oddsData.getList());
            // The server's next-page flag controls whether load-more stays available.
            listView.setPullLoadEnable(oddsData.getNextPage());
        }
        oddsAdapter.notifyDataSetChanged();
        updateListState();
    }

    private void updateListState(){
        // Stops the spinner that matches the request: load-more for pageIndex above 1, refresh
        // otherwise.
        if(pageIndex != 1){
            listView.stopLoadMore();
        }else{
            listView.stopRefresh();
        }

        if(oddsList.size() > 0){
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the ids of all stored matches with commas in table order: ids 12, 40 and 7 give
     * "12,40,7", while no rows or a null result give an empty string.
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
    public void onClick(View v) {
        if(v.getId() == R.id.ib_referrals){
            if (!LoginChecker.ensureLoggedIn(getActivity()))
                return;
            // The button's tag must hold the row's OddsMatchItem, or this cast fails.
            OddsMatchItem oddsMatchItem = (OddsMatchItem)v.getTag();
            List<Referral> referrals = LoginChecker.getReferralsByMatch(oddsMatchItem.getMatchId());
            // One referral opens its product directly, several open the referral list for the
            // match, and none does nothing.
            if(referrals.size() == 1){
                LoginChecker.openProductDetail(getActivity(), referrals.get(0).getProductId(), referrals.get(0).getProductName());
            }else if(referrals.size() > 1){
                LoginChecker.openReferralList(getActivity(), oddsMatchItem.getMatchId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onActivityCreated, so each view lifetime holds one
        // receiver.
        broadcastManager.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    public int getTypeCode() {
        return 0;
    }
}
