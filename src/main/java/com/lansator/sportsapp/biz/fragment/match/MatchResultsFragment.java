/*
 * Shows finished match results for one of the past seven days, one page at a time, with previous
 * and next buttons and a picker dialog to change the date. initDates fills the dates oldest first
 * and selects yesterday. loadResults queries the selected date, and showResults replaces or
 * extends the results list the adapter reads. Every date change hides the buttons and makes the
 * date text unclickable until the request's onFinish restores them, so only one date load runs at
 * a time.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ResultsAdapter;
import com.lansator.sportsapp.biz.fragment.SportsBaseFragment;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Labeled;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ProgressListener;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.widget.dialog.CommentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MatchResultsFragment extends SportsBaseFragment implements Labeled {

    private View rootView;

    private AbPullListView listView;

    private ImageButton prevButton;

    private ImageButton nextButton;

    private TextView timeText;

    /**
     * A 1-based page: refresh resets it to 1, load-more increments it, and a failed later page
     * steps it back.
     */
    private int pageIndex = 1;

    private ResultsAdapter adapter;

    /**
     * The same list object given to the adapter, changed only in place.
     */
    private List<MatchScoresItem> results;

    private DataList<MatchScoresItem> resultsData;

    private String leagueIds = "";

    private String areaIds = "";
    private static final String pageName = "MatchResultsFM";
    /**
     * Seven dates, oldest first: index 0 is seven days ago and the last index is yesterday.
     * dateIndex selects the one that is queried and shown.
     */
    private List<String> dates;

    private int dateIndex;
    private int lotteryType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        results = new ArrayList<MatchScoresItem>();
        // initDates runs before any view is built, so dates and dateIndex are ready for
        // updateTimeText and loadResults.
        initDates();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matchresults, container, false);

        initViews();
        initAdapter();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    private void initViews() {
        listView = (AbPullListView) rootView.findViewById(R.id.mListView);
        // 设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadResults();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadResults();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickedIndex, long id) {
                if (clickedIndex > 0) {
                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Position 0 is the pull-refresh header, so clickedIndex 1 opens
                    // results.get(0).
                    bundle.putSerializable("matchScoresItem", results.get(clickedIndex - 1));
                    intent.putExtra("matchScoresItem", bundle);
                    startActivity(intent);
                }

            }
        });

        prevButton = (ImageButton) rootView.findViewById(R.id.ib_left);
        prevButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shiftDate(-1);
            }

        });
        nextButton = (ImageButton) rootView.findViewById(R.id.ib_right);
        // Starts hidden because dateIndex starts at the last date, yesterday, so there is no later
        // date to move to.
        nextButton.setVisibility(View.INVISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shiftDate(1);
            }

        });
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        timeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // Shows the starting date now that timeText is bound.
        updateTimeText();
    }

    private void initAdapter() {
        adapter = new ResultsAdapter(getActivity(), results, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Loads the current date and page each time the tab becomes visible.
        loadResults();
    }

    public int getType() {
        return 0;
    }

    public void loadResults() {
        // matchType is fixed at 1, and matchDate is the selected entry of dates.
        String url = ApiUrls.matchResultsFilterUrl + "?matchType=1&matchDate=" + dates.get(dateIndex) + "&pageIndex="
                + pageIndex + "&pageSize=" + AppConfig.pageSize + "&type=" + this.getType() + "&memberId="
                + AppState.getCurrentUserId() + "&leagueId=" + leagueIds + "&lang=" + AppConfig.selectedId + "&areaIds="
                + areaIds;

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                resultsData = JsonHelper.parseDataList(content, MatchScoresItem.class);
                showResults();
            }

            @Override
            public void onFailure(int statusCode, String respondString, Throwable error) {
                // The indicator is stopped before pageIndex is stepped back, so for a failed later
                // page the footer ends, not the header. The decrement lets the next load-more
                // retry that page.
                stopLoading();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ErrorToaster.showError(getActivity(), error);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Restores the date controls hidden by disableDateButtons, after success or
                // failure alike.
                updateDateButtons();
            }

        });
    }

    private void showResults() {
        if (resultsData != null) {
            // Page 1 replaces the list and later pages append to it. A null parse keeps the old
            // rows but still ends the indicator.
            if (pageIndex == 1) {
                results.clear();
            }
            results.addAll(resultsData.getList());
            listView.setPullLoadEnable(resultsData.getNextPage());
        }
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    public String getCurrentDate() {
        return dates.get(dateIndex);
    }

    private void stopLoading() {
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
    }

    private void showDatePicker() {
        CommentDialog.show(getActivity(), R.style.CustomDialog, dates, dateIndex, new ProgressListener() {

            @Override
            public void onProgress(int index) {
                // Picking the date already shown does nothing. Otherwise the controls are locked
                // and the list reloads for the new date.
                if (dateIndex != index) {
                    dateIndex = index;
                    disableDateButtons();
                    listView.onFirstRefersh();
                    updateTimeText();
                }
            }
        });
    }

    private void updateTimeText() {
        timeText.setText(LoginChecker.formatDateWithWeek(dates.get(dateIndex)));
    }

    private void shiftDate(int offset) {
        disableDateButtons();
        // The index is clamped to the list. From index 0 with offset -1 it goes to -1 and back to
        // 0, and the list still reloads for that date.
        dateIndex += offset;
        if (dateIndex < 0) {
            dateIndex = 0;
        }
        if (dateIndex >= dates.size()) {
            dateIndex = dates.size() - 1;
        }
        listView.onFirstRefersh();
        updateTimeText();
    }

    private void disableDateButtons() {
        timeText.setClickable(false);
        // GONE while a load runs; updateDateButtons brings the buttons back when it finishes.
        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    private void updateDateButtons() {
        // At the first date only next shows, and at the last date only previous shows. INVISIBLE
        // keeps their layout space.
        if (dateIndex == 0) {
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (dateIndex == dates.size() - 1) {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
        timeText.setClickable(true);
    }

    private void initDates() {
        dates = new ArrayList<String>();
        // i runs from 7 down to 1, so the dates are added oldest first and today is not included.
        for (int i = 7; i >= 1; i--) {
            String date = AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, -i);
            dates.add(date);
        }
        dateIndex = dates.size() - 1;
    }

    @Override
    public String getTitle() {
        return areaIds;
    }

    @Override
    public String getSubtitle() {
        return leagueIds;
    }

}
