/*
 * Lets the user choose leagues for a date, either from the full league list or by continental
 * category, and reports the choice back with result code 1012. initData reads date, index,
 * matchindex and any preselected ids, and clears the selection flags in UserSession.leagueCache.
 * When only area ids arrived, it queues them and switches to area mode through onClick; otherwise
 * it loads the league list. Each category or mode tap updates cid or mode and reloads. showLeagues
 * refills the shared list, and applyFilter marks the preselected ids. The two lottery buttons
 * instead finish at once with lotteryType set.
 */
package com.lansator.sportsapp.app.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.adapter.LeagueAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.MainActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.FilterLeague;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class LeagueFilterActivity extends AbstractActivity implements
        OnClickListener {
    private static final String TAG = "LeagueFilterActivity";

    private GridView gridView;
    private LeagueAdapter leagueAdapter;

    /**
     * The category row, shown only in area mode.
     */
    private LinearLayout filterButtons;
    private Button ozButton;
    private Button mzButton;
    private Button yzButton;
    private Button fzButton;
    private Button qtButton;

    private Button leagueButton;
    private Button areaButton;
    private Button competesButton;
    private Button northshanButton;

    private Button allButton;
    private Button allNoneButton;

    /**
     * Backing list of LeagueAdapter, refilled in place by showLeagues.
     */
    List<FilterLeague> leagues;

    String date;
    int index;
    /**
     * Sent to the server as searchType and echoed back in every result intent.
     */
    int matchIndex;
    /**
     * 0 is the league list; 1 is the area list filtered by cid.
     */
    int mode = 0;
    /**
     * Category id sent with area requests. It starts as "1", the tag of the initially selected
     * ozButton.
     */
    String cid = "1";
    String leagueIds = "";
    String areaIds = "";
    /**
     * Stays 0 until a lottery button is tapped: 1 for btn_competes and 2 for btn_northshan. It is
     * returned under the "lotteyType" extra.
     */
    int lotteryType = 0;

    /**
     * Area ids from the intent that are still waiting for a loaded league with a matching id.
     */
    private List<Integer> pendingAreaIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaguefilter);

        setTitle(R.string.title_leaguefilter);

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
                    String curIds = "";
                    // With index 2 no ids are joined, and the caller receives an empty string.
                    if (index != 2)
                        curIds = joinSelectedIds(leagues);

                    Intent intent = new Intent(getApplicationContext(),
                            MainActivity.class);
                    intent.putExtra("index", index);
                    intent.putExtra("matchindex", matchIndex);
                    intent.putExtra("leagueids", curIds);
                    intent.putExtra("lotteyType", lotteryType);
                    setResult(1012, intent);
                    finish();
                }
            }
        });

        gridView = (GridView) findViewById(R.id.gv_league);
        filterButtons = (LinearLayout) findViewById(R.id.ll_filterbtns);
        // Starts hidden because league mode is the default; btn_area makes it visible.
        filterButtons.setVisibility(View.GONE);

        ozButton = (Button) findViewById(R.id.btn_oz);
        ozButton.setSelected(true);
        // Each category button's tag holds the cid it sends, and onClick reads it with toString;
        // for example, tapping yzButton sets cid to "3".
        ozButton.setTag(1);
        ozButton.setOnClickListener(this);
        mzButton = (Button) findViewById(R.id.btn_mz);
        mzButton.setTag(2);
        mzButton.setOnClickListener(this);
        yzButton = (Button) findViewById(R.id.btn_yz);
        yzButton.setTag(3);
        yzButton.setOnClickListener(this);
        fzButton = (Button) findViewById(R.id.btn_fz);
        fzButton.setTag(5);
        fzButton.setOnClickListener(this);
        qtButton = (Button) findViewById(R.id.btn_qt);
        qtButton.setTag(6);
        qtButton.setOnClickListener(this);

        leagueButton = (Button) findViewById(R.id.btn_league);
        leagueButton.setSelected(true);
        leagueButton.setOnClickListener(this);
        areaButton = (Button) findViewById(R.id.btn_area);
        areaButton.setOnClickListener(this);

        competesButton = (Button) findViewById(R.id.btn_competes);
        competesButton.setOnClickListener(this);
        northshanButton = (Button) findViewById(R.id.btn_northshan);
        northshanButton.setOnClickListener(this);

        allButton = (Button) findViewById(R.id.btn_all);
        allButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllSelected(true);
            }
        });

        allNoneButton = (Button) findViewById(R.id.btn_allno);
        allNoneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setAllSelected(false);
            }
        });
    }

    private void initData() {
        date = getIntent().getStringExtra("date");
        // The default is the field's current value, 0.
        index = getIntent().getIntExtra("index", index);
        matchIndex = getIntent().getIntExtra("matchindex", 0);
        leagueIds = getIntent().getStringExtra("leagueids");
        areaIds = getIntent().getStringExtra("areaids");

        clearSelections();

        leagues = new ArrayList<>();
        leagueAdapter = new LeagueAdapter(this, leagues);
        gridView.setAdapter(leagueAdapter);

        // Loads now unless only area ids were given. In that case onClick(areaButton) below makes
        // the first load, already in area mode.
        if (!(AbStrUtil.isEmpty(leagueIds) && !AbStrUtil.isEmpty(areaIds)))
            loadLeagues();

        // For example, empty leagueids and areaids "4,12" queue 4 and 12 and empty areaIds. A
        // non-numeric entry makes parseInt throw.
        if (AbStrUtil.isEmpty(leagueIds) && !AbStrUtil.isEmpty(areaIds)) {
            String aIds[] = areaIds.split(",");

            for (int i = 0; i < aIds.length; i++) {
                pendingAreaIds.add(Integer.parseInt(aIds[i]));
            }

            areaIds = "";

            // only area ids were passed in, so switch to the area view
            onClick(areaButton);
        }
    }

    private void updateFilterVisibility() {

        // The two lottery buttons are visible only when index is 0.
        if (index == 0) {
            northshanButton.setVisibility(View.VISIBLE);
            competesButton.setVisibility(View.VISIBLE);
        } else {
            northshanButton.setVisibility(View.GONE);
            competesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Category buttons change only cid, and the two mode buttons change only mode. The shared
        // step after the switch highlights the tapped button and reloads.
        switch (v.getId()) {
            case R.id.btn_oz:
                // Clears only the category highlights, so exactly one category stays selected
                // after the tap is marked below.
                resetCategoryButtons();
                cid = v.getTag().toString();
                break;
            case R.id.btn_mz:
                resetCategoryButtons();
                cid = v.getTag().toString();
                break;
            case R.id.btn_yz:
                resetCategoryButtons();
                cid = v.getTag().toString();
                break;
            case R.id.btn_fz:
                resetCategoryButtons();
                cid = v.getTag().toString();
                break;
            case R.id.btn_qt:
                resetCategoryButtons();
                cid = v.getTag().toString();
                break;
            case R.id.btn_league:
                filterButtons.setVisibility(View.GONE);
                mode = 0;
                areaButton.setSelected(false);
                northshanButton.setSelected(false);
                competesButton.setSelected(false);
                break;
            case R.id.btn_area:
                filterButtons.setVisibility(View.VISIBLE);
                mode = 1;
                leagueButton.setSelected(false);
                northshanButton.setSelected(false);
                competesButton.setSelected(false);
                break;
            case R.id.btn_competes:
                // The lottery buttons change neither mode nor the list; the branch below ends the
                // screen.
                lotteryType = 1;
                areaButton.setSelected(false);
                leagueButton.setSelected(false);
                northshanButton.setSelected(false);
                break;
            case R.id.btn_northshan:
                lotteryType = 2;
                areaButton.setSelected(false);
                leagueButton.setSelected(false);
                competesButton.setSelected(false);
                break;
        }

        // Every tap except a lottery button is marked selected and reloads with the new mode or
        // cid.
        if (v.getId() != R.id.btn_competes && v.getId() != R.id.btn_northshan) {
            v.setSelected(true);
            loadLeagues();
        } else {
            // This path returns the current leagueIds and areaIds fields, not the grid selection.
            // Those fields may already have been emptied by initData or applyFilter.
            Intent intent = new Intent(getApplicationContext(),
                    MainActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("matchindex", matchIndex);
            intent.putExtra("leagueids", leagueIds);
            intent.putExtra("areaids", areaIds);
            intent.putExtra("lotteyType", lotteryType);
            setResult(1012, intent);
            finish();
        }

    }

    private void resetCategoryButtons() {
        ozButton.setSelected(false);
        mzButton.setSelected(false);
        yzButton.setSelected(false);
        fzButton.setSelected(false);
        qtButton.setSelected(false);
    }

    private void loadLeagues() {
        String url;
        // Both URLs pass matchIndex as searchType; area mode also adds cid. This method always
        // asks the server and does not consult leagueCache.
        if (mode == 0) {
            url = ApiUrls.LEAGUE_FILTER + "?date=" + date + AppUtils.getCommonParams(this) + "&searchType="
                    + matchIndex;
        } else {
            url = ApiUrls.AREA_LEAGUE_FILTER + "?date=" + date + "&cid=" + cid
                    + AppUtils.getCommonParams(this) + "&searchType=" + matchIndex;
            String ccid = cid;
        }
        Logger.d("aaa", "赛事赛选：" + url);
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

    private void showLeagues(List<FilterLeague> data) {
        // Null data empties the grid. Preselection is applied to the same objects before the
        // adapter redraws.
        leagues.clear();
        if (data != null) {
            leagues.addAll(data);
        }
        applyFilter(data);
        leagueAdapter.notifyDataSetChanged();
    }

    final void setAllSelected(boolean selected) {

        // Affects only the leagues currently loaded, then redraws the grid.
        for (int i = 0; i < leagues.size(); i++) {
            leagues.get(i).setIsSelected(selected);
        }

        leagueAdapter.notifyDataSetChanged();
    }

    private void clearSelections() {
        // Clears the selection flags on every list held in UserSession.leagueCache, whatever its
        // date or category.
        for (String key : UserSession.leagueCache.keySet()) {
            List<FilterLeague> leagues = UserSession.leagueCache.get(key);
            for (int i = 0; i < leagues.size(); i++) {
                leagues.get(i).setIsSelected(false);
            }
        }
    }

    /**
     * Keeps list order. For example, selected ids 2, 7 and 15 give "2,7,15", and no selection
     * gives an empty string.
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

    private void applyFilter(List<FilterLeague> leagues) {
        if (leagues != null) {
            // League-id preselection applies only in mode 0 and only once, because leagueIds is
            // emptied afterwards. For example, "5,9" selects the leagues with id 5 or 9.
            if (!AbStrUtil.isEmpty(leagueIds) && mode == 0) {
                String lIds[] = leagueIds.split(",");
                for (int i = 0; i < leagues.size(); i++) {
                    for (int j = 0; j < lIds.length; j++) {
                        // A non-numeric id in leagueIds makes parseInt throw.
                        if (Integer.parseInt(lIds[j]) == leagues.get(i).getId())
                            leagues.get(i).setIsSelected(true);
                    }
                }
                leagueIds = "";
            }
            // Area ids are applied only in mode 1. An id that matches no league in this load stays
            // queued, for example until a later category is loaded.
            if (pendingAreaIds.size() > 0 && mode == 1) {
                for (int i = 0; i < leagues.size(); i++) {
                    // Iterates backwards so that removing entry j doesn't shift the entries still
                    // to be checked.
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
