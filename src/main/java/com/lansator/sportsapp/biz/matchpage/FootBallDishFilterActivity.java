/*
 * Lets the user pick leagues (or areas, when filterType is 1) for one match date, then sends the
 * choice back. initData reads the date, index and earlier ids from the intent and clears every
 * cached selection. loadFilterItems then shows the cached list for that date, or fetches and
 * caches it. showLeagues copies the items into the grid's list, and applyPendingSelections marks
 * the incoming ids once. The "完成" handler joins the selected ids, posts them in two EventBus
 * events, sets result 1012 and finishes. The shared AppState.filterLeagues cache is keyed by date
 * plus "-1" for leagues, or plus a category id for areas.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LeagueFilterAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.FilterLeague;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.LeagueidAndAreaidEvbus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事过滤
 */
public class FootBallDishFilterActivity extends AbstractActivity implements
        View.OnClickListener {
    private static final String PAGE_NAME = "LeagueFilterActivity";
    private String leagueIds;
    private String areaIds;
    private String date;
    private String categoryId;

    private int filterType = 0; // 0表示赛事过滤1 ，地区过滤
    private List<FilterLeague> leagues;
    private GridView leagueGrid;
    private LeagueFilterAdapter leagueAdapter;
    private int flag = 0;
    /**
     * Incoming area ids waiting to be matched against the loaded list; each id is removed once it
     * has been applied.
     */
    private List<Integer> templeagueids;
    /**
     * Read from the intent, keeping the current value when the extra is missing, and sent back in
     * LeagueFilterData.
     */
    private int index;
    private Button allButton;
    private Button allNoButton;
    private Button sureButton;

    {
        // These defaults last only until initData. There, getStringExtra returns null for a
        // missing extra and replaces the "" values.
        categoryId = "1";
        leagueIds = "";
        areaIds = "";
        templeagueids = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_dish_filter);
        setTitle(R.string.football_dish_sort_str);
        // initViews finds leagueGrid, which initData then gives an adapter, so it must run
        // first.
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(PAGE_NAME); // 统计页面
        com.umeng.analytics.MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(PAGE_NAME);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private void initViews() {
        setLeftText("完成", R.color.transparent, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For leagues, the ids come from the shown list and areaIds is cleared. For areas,
                // leagueIds is cleared and areaIds collects selected ids from every cached list
                // for the date.
                switch (filterType) {
                    case 0:
                        leagueIds = joinSelectedIds(leagues);
                        areaIds = "";
                        break;

                    case 1:
                        leagueIds = "";
                        // Checks category keys 1 to 6. Starting from an empty areaIds, with id 5
                        // selected under date+"1" and ids 8 and 9 under date+"3", the result is
                        // "5,8,9". Keys with a missing or empty list are skipped.
                        for (int i = 1; i < 7; i++) {
                            if (AppState.filterLeagues.get(date + i) != null
                                    && AppState.filterLeagues.get(date + i).size() > 0) {
                                if (areaIds.equals("")) {
                                    areaIds = joinSelectedIds(AppState.filterLeagues
                                            .get(date + i));
                                } else {
                                    areaIds += ","
                                            + joinSelectedIds(AppState.filterLeagues
                                            .get(date + i));
                                }
                            }
                        }
                        break;

                }

                Intent i = new Intent(getApplicationContext(),
                        HomeActivity.class);
                // The result carries an empty intent; the chosen ids travel only in the EventBus
                // events.
                setResult(1012, i);
                LeagueFilterData item = new LeagueFilterData(index, leagueIds,
                        areaIds, flag, index);
                EventBus.getDefault().post(item);
                EventBus.getDefault().post(
                        new LeagueidAndAreaidEvbus(leagueIds, areaIds));
                finish();
            }
        });

        leagueGrid = (GridView) findViewById(R.id.gv_league);
        allButton = (Button) findViewById(R.id.btn_all);
        allButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectAll(true);
            }
        });
        allNoButton = (Button) findViewById(R.id.btn_allno);
        allNoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectAll(false);
            }
        });
        sureButton = (Button) findViewById(R.id.sure_btn);
    }

    private void initData() {

        date = getIntent().getStringExtra("date");
        index = getIntent().getIntExtra("index", index);
        leagueIds = getIntent().getStringExtra("leagueids");
        areaIds = getIntent().getStringExtra("areaids");
        // Runs before any list is shown, so selections left in the shared cache from an earlier
        // visit are cleared and only the intent's ids get marked.
        resetSelections();

        leagues = new ArrayList<>();
        leagueAdapter = new LeagueFilterAdapter(this, leagues);
        leagueGrid.setAdapter(leagueAdapter);

        loadFilterItems();

        // Applies only when no league ids but some area ids came in. For example, areaids "3,7"
        // becomes [3, 7] in templeagueids, to be marked when the list loads, and areaIds is reset
        // so that "完成" builds it fresh. A piece that is not a number makes parseInt throw.
        if (AbStrUtil.isEmpty(leagueIds) && !AbStrUtil.isEmpty(areaIds)) {
            String[] ids = areaIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                templeagueids.add(Integer.parseInt(ids[i]));
            }
            areaIds = "";
        }

    }

    private void loadFilterItems() {
        String url;
        String key;
        if (filterType == 0) {
            url = ApiUrls.leaguesByMatchDateUrl + "?date=" + date;
            // League lists are cached under "-1"; area lists use categoryId, which is "1" by
            // default.
            key = "-1";
        } else {
            url = ApiUrls.areasByMatchDateUrl + "?date=" + date + "&cid="
                    + categoryId;
            key = categoryId;

        }
        // A non-empty cached list is shown without a request; a missing or empty one triggers a
        // fetch.
        if (AppState.filterLeagues.get(date + key) != null
                && AppState.filterLeagues.get(date + key).size() > 0) {
            showLeagues(AppState.filterLeagues.get(date + key));
        } else {
            httpClient.get(url, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    List<FilterLeague> items = JsonHelper.parseList(content,
                            FilterLeague.class);

                    if (filterType == 0) {
                        // Stored under the same key that was read above, so opening the same date
                        // again skips the request.
                        AppState.filterLeagues.put(date + "-1", items);
                    } else {
                        AppState.filterLeagues
                                .put(date + categoryId, items);
                    }
                    showLeagues(items);
                }

                @Override
                public void onFailure(int statusCode, String content,
                                      Throwable error) {
                    // On failure nothing is cached, and the grid keeps whatever it already showed.
                    ErrorToaster.showError(
                            FootBallDishFilterActivity.this, error);
                }

                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
        }

    }

    private void showLeagues(List<FilterLeague> items) {
        // Cleared and refilled in place because leagueAdapter holds this same list object.
        leagues.clear();
        if (items != null) {
            leagues.addAll(items);
        }
        // Marks are set on the item objects themselves, which are the same objects held in the
        // cache, so both the grid and the "完成" handler see them.
        applyPendingSelections(items);
        leagueAdapter.notifyDataSetChanged();
    }

    private void selectAll(boolean selected) {
        // Only the shown items change, but since they are the cached objects, the cache changes
        // too.
        for (int i = 0; i < leagues.size(); i++) {
            leagues.get(i).setIsSelected(selected);
        }
        leagueAdapter.notifyDataSetChanged();
    }

    private void resetSelections() {
        // Clears the flag on every cached list for every date and key, not only the current one.
        for (String id : AppState.filterLeagues.keySet()) {
            List<FilterLeague> item = AppState.filterLeagues.get(id);
            for (int j = 0; j < item.size(); j++) {
                item.get(j).setIsSelected(false);
            }
        }
    }

    /**
     * Joins the ids of selected items with commas: selected ids 4 and 12 give "4,12", and no
     * selection gives "".
     */
    private String joinSelectedIds(List<FilterLeague> leagues) {
        String result = "";
        for (int i = 0; i < leagues.size(); i++) {
            if (leagues.get(i).getIsSelected()) {
                if (result.equals("")) {
                    result = String.valueOf(leagues.get(i).getId());
                } else {
                    result += "," + String.valueOf(leagues.get(i).getId());
                }
            }
        }
        return result;
    }

    private void applyPendingSelections(List<FilterLeague> items) {
        if (items == null) {
            return;
        }
        // leagueIds is emptied after its first use, so a later showLeagues will not re-mark items
        // the user has since deselected.
        if (!AbStrUtil.isEmpty(leagueIds) && filterType == 0) {
            String[] ids = leagueIds.split(",");
            for (int i = 0; i < items.size(); i++) {
                for (int j = 0; j < ids.length; j++) {
                    if (Integer.parseInt(ids[j]) == items.get(i).getId()) {
                        items.get(i).setIsSelected(true);
                    }
                }
            }
            leagueIds = "";
        }
        if (templeagueids.size() > 0 && filterType == 1) {
            for (int i = 0; i < items.size(); i++) {
                // Walks backwards so that remove(j), which removes by index here, does not shift
                // ids not yet checked; each matched id is applied once.
                for (int j = templeagueids.size() - 1; j >= 0; j--) {
                    if (templeagueids.get(j).intValue() == items.get(i).getId()) {
                        items.get(i).setIsSelected(true);
                        templeagueids.remove(j);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

}
