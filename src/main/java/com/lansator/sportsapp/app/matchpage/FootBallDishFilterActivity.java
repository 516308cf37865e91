/*
 * Lets the user pick leagues for one date from a grid and returns the chosen ids to the caller.
 * initData reads date, index and any preselected league or area ids from the intent, and clears
 * the selection flags on every cached league list. It then loads the leagues either from
 * UserSession.leagueCache or over HTTP. showLeagues copies the leagues into the adapter's list,
 * and applyFilter marks the preselected ones. The "完成" action joins the selected ids and finishes
 * with result code 1012.
 */
package com.lansator.sportsapp.app.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.adapter.LeagueAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.MainActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.FilterLeague;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class FootBallDishFilterActivity extends AbstractActivity implements
        OnClickListener {
    private static final String TAG = "LeagueFilterActivity";
    private GridView gridView;
    private LeagueAdapter leagueAdapter;

    private Button allButton;
    private Button noneButton;
    private Button sureButton;
    /**
     * Backing list of LeagueAdapter. initData creates it, and showLeagues refills it in place so
     * the adapter keeps the same reference.
     */
    List<FilterLeague> leagues;
    String date;
    int index;
    /**
     * 0 picks the league endpoint and league-id preselection; 1 picks the area endpoint filtered
     * by cid and the pending area ids.
     */
    int mode = 0;
    String cid = "1";
    String leagueIds = "";
    String areaIds = "";
    int flag = 0;

    /**
     * Area ids from the intent that are waiting to be matched. Each id is removed once a loaded
     * league with that id is selected.
     */
    private List<Integer> pendingAreaIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_dish_filter);

        setTitle(R.string.football_dish_sort_str);

        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LeagueFilterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("LeagueFilterActivity");
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        setLeftText("完成", R.color.transparent, new MOnClickListener() {

            @Override
            public void executeOnClick(View v) {
                // Null only before initData has run; in that case there is nothing to return.
                if (leagues == null) {
                    finish();
                } else {
                    flag = 1;
                    String curIds = "";
                    if (mode == 0) {
                        // Ids are joined only in mode 0; otherwise the caller receives an empty
                        // string.
                        curIds = joinSelectedIds(leagues);
                    }
                    Intent intent = new Intent(getApplicationContext(),
                            MainActivity.class);
                    intent.putExtra("index", index);
                    intent.putExtra("leagueids", curIds);
                    // Result code 1012 carries index and the comma-joined ids back to the starting
                    // activity.
                    setResult(1012, intent);
                    finish();
                }
            }
        });

        gridView = (GridView) findViewById(R.id.gv_league);

        allButton = (Button) findViewById(R.id.btn_all);
        allButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllSelected(true);
            }
        });

        noneButton = (Button) findViewById(R.id.btn_allno);
        noneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setAllSelected(false);
            }
        });
        sureButton = (Button) findViewById(R.id.sure_btn);

    }

    private void initData() {
        date = getIntent().getStringExtra("date");
        // The default is the field's current value, 0.
        index = getIntent().getIntExtra("index", index);
        leagueIds = getIntent().getStringExtra("leagueids");
        areaIds = getIntent().getStringExtra("areaids");

        // Selection flags live on the shared cached objects. They are reset first so that picks
        // from an earlier visit don't show again when a cached list is displayed.
        clearSelections();

        leagues = new ArrayList<>();
        leagueAdapter = new LeagueAdapter(this, leagues);
        gridView.setAdapter(leagueAdapter);

        loadLeagues();

        // Area ids are used only when no league ids were passed. For example, empty leagueids and
        // areaids "3,7" queue 3 and 7 and empty areaIds. A non-numeric entry makes parseInt throw.
        if (AbStrUtil.isEmpty(leagueIds) && !AbStrUtil.isEmpty(areaIds)) {
            String aIds[] = areaIds.split(",");

            for (int i = 0; i < aIds.length; i++) {
                pendingAreaIds.add(Integer.parseInt(aIds[i]));
            }

            areaIds = "";
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void loadLeagues() {
        String url;
        String ccid;
        // ccid is part of the cache key: -1 for the league list and the category id for area
        // lists, so a key is the date followed by "-1" or by cid.
        if (mode == 0) {
            url = ApiUrls.LEAGUE_FILTER + "?date=" + date + AppUtils.getCommonParams(this);
            ccid = "-1";
        } else {
            url = ApiUrls.AREA_LEAGUE_FILTER + "?date=" + date + "&cid=" + cid
                    + AppUtils.getCommonParams(this);
            ccid = cid;
        }

        // leagues already cached for this date and category are shown without a request
        if (UserSession.leagueCache.get(date + ccid) != null
                && UserSession.leagueCache.get(date + ccid).size() > 0) {
            showLeagues(UserSession.leagueCache.get(date + ccid));
        } else {
            // Results fetched here are shown but are not written to leagueCache in this method.
            httpUtil.get(url, new BaseJsonHttpResponseHandler<List<FilterLeague>>() {


                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, List<FilterLeague> response) {
                    showLeagues(response);
                }

                // A failed request leaves the grid as it was.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, List<FilterLeague> errorResponse) {

                }

                @Override
                protected List<FilterLeague> parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    // On failure nothing is parsed, and null is handed to onFailure as the error
                    // response.
                    if (isFailure) {
                        return null;
                    }
                    return OldResolveObject.resolveLeagueInfo(FilterLeague.class, rawJsonData);
                }
            });
        }
    }

    private void showLeagues(List<FilterLeague> data) {
        // Null data empties the grid. applyFilter then marks preselected entries on the same
        // objects now held in leagues, before the adapter redraws.
        leagues.clear();
        if (data != null) {
            leagues.addAll(data);
        }
        applyFilter(data);
        leagueAdapter.notifyDataSetChanged();
    }

    final void setAllSelected(boolean selected) {

        for (int i = 0; i < leagues.size(); i++) {
            leagues.get(i).setIsSelected(selected);
        }

        leagueAdapter.notifyDataSetChanged();
    }

    private void clearSelections() {
        // Walks every list in the shared cache, whatever its date or category.
        for (String key : UserSession.leagueCache.keySet()) {
            List<FilterLeague> leagues = UserSession.leagueCache.get(key);
            for (int i = 0; i < leagues.size(); i++) {
                leagues.get(i).setIsSelected(false);
            }
        }
    }

    /**
     * Keeps list order. For example, selected ids 3 and 8 give "3,8", and no selection gives an
     * empty string.
     */
    private String joinSelectedIds(List<FilterLeague> leagues) {
        String selectedIds = "";
        for (int i = 0; i < leagues.size(); i++) {
            if (leagues.get(i).getIsSelected()) {
                if (selectedIds.equals("")) {
                    selectedIds = String.valueOf(leagues.get(i).getId());
                } else {
                    selectedIds = selectedIds + ","
                            + String.valueOf(leagues.get(i).getId());
                }
            }
        }
        return selectedIds;
    }

    /**
     * League-id preselection runs once: leagueIds is emptied after the first pass in mode 0, so
     * later loads don't apply it again. For example, leagueIds "5,9" selects the leagues with id 5
     * or 9; ids absent from the list are ignored.
     */
    private void applyFilter(List<FilterLeague> leagues) {
        if (leagues != null) {
            if (!AbStrUtil.isEmpty(leagueIds) && mode == 0) {
                String lIds[] = leagueIds.split(",");
                for (int i = 0; i < leagues.size(); i++) {
                    for (int j = 0; j < lIds.length; j++) {
                        if (Integer.parseInt(lIds[j]) == leagues.get(i).getId())
                            leagues.get(i).setIsSelected(true);
                    }
                }
                leagueIds = "";
            }
            if (pendingAreaIds.size() > 0 && mode == 1) {
                for (int i = 0; i < leagues.size(); i++) {
                    // Counts down so that removing entry j doesn't skip the entry after it. A
                    // matched id is removed, so it preselects only on the load that first finds
                    // it.
                    for (int j = pendingAreaIds.size() - 1; j >= 0; j--) {
                        if (pendingAreaIds.get(j) == leagues.get(i).getId()) {
                            leagues.get(i).setIsSelected(true);
                            pendingAreaIds.remove(j);
                        }
                    }
                }
            }
        }
    }
}
