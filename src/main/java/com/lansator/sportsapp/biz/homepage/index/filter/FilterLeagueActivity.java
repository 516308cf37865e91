/*
 * Lets the user pick leagues from a grid split into tabs, and returns the picks together with the
 * full league count. onCreate reads the URL prefix and earlier picks from the Intent, sizes the
 * grid to the screen width and starts loadLeagues. onLeaguesLoaded keeps the full title and league
 * lists, marks earlier picks, shows the first title's leagues and builds the tab strip from the
 * title names. Each tab change filters the full list again by that title's id and replaces the
 * adapter data. The buttons finish, invert the selection, select everything or confirm.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterLeagueAdapter;
import com.lansator.sportsapp.core.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RecycView;

import java.util.ArrayList;
import java.util.List;

public class FilterLeagueActivity extends AbstractActivity implements ApiCallbacks.LeagueDataCallback, PagerTitleStrip.OnPageSelectListener {
    @BindView(R.id.tab_indicator)
    PagerTitleStrip tabIndicator;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    private BallKingDataLoader presenter;
    private Rect rootPadding;
    private FilterLeagueAdapter adapter;
    private BlankClickListener retryListener;
    /**
     * titles and leagues hold the whole response; the adapter only ever receives the subset for
     * the current tab.
     */
    private List<OddsLeague.DataBean.TitleBean> titles;
    private List<OddsLeague.DataBean.LeagueBean> leagues;
    private String oddsUrlPrefix;
    /**
     * Earlier picks from the Intent, overwritten with the adapter's picks when the user confirms.
     */
    private List<OddsLeague.DataBean.LeagueBean> selectedLeagues;

    /**
     * The same key reads earlier picks and writes the result, so a caller can feed the result back
     * in.
     */
    public static final String selectAllLeagueKey = "select_all_league";
    public static final String oddsUrlPrefixKey = "odds_url_prefix";
    public static final String totalLeagueCountKey = "total_league_count";

    private static final String className=FilterLeagueActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_league);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearBackground();

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            oddsUrlPrefix = intent.getExtras().getString(oddsUrlPrefixKey);
            selectedLeagues = intent.getExtras().getParcelableArrayList(selectAllLeagueKey);
        }

        presenter = new BallKingDataLoader();
        rootPadding = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        adapter = new FilterLeagueAdapter(this);
        GridLayoutManager gridManager;
        int spanCount;
        // Screen width in dp picks the column count: a 360dp screen gets 3 columns, a 411dp screen
        // gets 4.
        if (ScreenUtil.px2dp(this, ScreenUtil.getScreenWidth(this)) < 370) {
            spanCount=3;
        }else {
            spanCount=4;
        }
        gridManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(gridManager);
        int spaceInDp = 8;
        int space = (int) ScreenUtil.dp2px(this, spaceInDp);
        // The decoration gets the same spanCount as the layout manager, so both work with one
        // column count.
        recyclerView.addItemDecoration(new RecycView.SpaceItemDecoration(spanCount, space, true));
        recyclerView.setAdapter(adapter);
        loadLeagues();
        // Assigned after the load has started; it is read only in the error branch of
        // onLeaguesLoaded.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View view) {
                loadLeagues();
            }
        };
    }

    // Shows the progress cover and requests the league list.
    private void loadLeagues() {
        CoverViewManager.getInstance().showProgress(rootLl, rootPadding);
        // onLeaguesLoaded removes this cover whether the load succeeds or fails.
        presenter.load(this, className, oddsUrlPrefix,this);
    }

    @OnClick({R.id.navigator_back_tv, R.id.select_all_back_tv,
            R.id.select_all_tv, R.id.select_positive_tv})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.navigator_back_tv) {
            finish();
        } else if (viewId == R.id.select_all_back_tv) {
            // select_all_back_tv inverts the selection through invertSelection; select_all_tv selects
            // everything through selectAll.
            invertSelection();
        } else if (viewId == R.id.select_all_tv) {
            selectAll();
        } else if (viewId == R.id.select_positive_tv) {
            if (adapter!=null) {
                selectedLeagues = adapter.getSelectedItems();
                Intent intent = new Intent();
                // The cast needs getSelectedItems to return an ArrayList.
                intent.putParcelableArrayListExtra(selectAllLeagueKey, (ArrayList<? extends Parcelable>) selectedLeagues);
                // The count is the size of the full league list across every tab. It is left out
                // when no load has succeeded yet, so the caller must allow for a missing extra.
                if (leagues!=null) {
                    intent.putExtra(totalLeagueCountKey,leagues.size());
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onLeaguesLoaded(int status, @Nullable OddsLeague result) {
        CoverViewManager.getInstance().removeCover(rootLl);
        // Success needs status 200 and a body; a null data part leaves the screen empty with the
        // cover removed. A 404 gets the reload text and other statuses the no-data text.
        if (status == 200 && result != null) {
            OddsLeague.DataBean bean = result.getData();
            if (bean != null) {
                titles = bean.getTitle();
                leagues = bean.getLeague();
                // Marking comes before filtering because the filtered list holds the same bean
                // objects, so the adapter receives them already flagged.
                markSelectedLeagues();
                if (titles != null && !titles.isEmpty()) applyTitleFilter(titles.get(0));
                // titleNames returns null for a missing or empty title list, and the tab strip is
                // then left untouched.
                if (titleNames(titles)!=null) {
                    tabIndicator.setCanCancelState(false);
                    tabIndicator.setTitles(titleNames(titles));
                    tabIndicator.setCurrentTab(0);
                    // The listener is set last; the first tab's leagues were already applied
                    // above.
                    tabIndicator.setOnPageSelectListener(this);
                }
            }
        } else {
            String message = status==404? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootLl, rootPadding, message, retryListener);
        }
    }

    // With no prior selection every league is selected.
    private void markSelectedLeagues() {
        if (leagues==null || leagues.isEmpty()) return;
        // A null selection, meaning no extra was passed, selects every league, while an empty list
        // passed in selects none.
        if (selectedLeagues == null) {
            for (OddsLeague.DataBean.LeagueBean bean : leagues) {
                bean.setSelect(true);
            }
        } else {
            // Matching by id only sets flags to true; with duplicate ids, only the first loaded
            // league gets marked.
            for (OddsLeague.DataBean.LeagueBean selected : selectedLeagues) {
                for (OddsLeague.DataBean.LeagueBean bean : leagues) {
                    if (selected.getId() == bean.getId()) {
                        bean.setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    @Nullable
    private String[] titleNames(List<OddsLeague.DataBean.TitleBean> titles) {
        if (titles == null || titles.isEmpty()) return null;
        int index = 0;
        // Names keep the order of titles, so a tab position indexes titles directly in
        // onPageSelected.
        String[] names = new String[titles.size()];
        for (OddsLeague.DataBean.TitleBean title : titles) {
            names[index] = title.getName();
            index++;
        }
        return names;
    }

    // A league's type id may list several comma-separated title ids.
    private List<OddsLeague.DataBean.LeagueBean> filterLeaguesByTitle(OddsLeague.DataBean.TitleBean title
            , List<OddsLeague.DataBean.LeagueBean> allLeagues) {
        List<OddsLeague.DataBean.LeagueBean> filteredLeagues = new ArrayList<>();
        // Always returns a list, which is empty for a null title or no leagues.
        if (title == null || allLeagues == null || allLeagues.isEmpty()) return filteredLeagues;

        for (OddsLeague.DataBean.LeagueBean league : allLeagues) {
            // A title with an empty id matches nothing, and leagues that are null or have no type
            // id are skipped.
            if (TextUtils.isEmpty(title.getId()) || league == null || TextUtils.isEmpty(league.getTypeId())) continue;
            // Example: type id "3,7" splits into "3" and "7" and matches title "7". Type id "37"
            // matches neither "3" nor "7", because ids are compared whole with equals.
            if (league.getTypeId().contains(",")) {
                String[] types = league.getTypeId().split(",");
                for (String type : types) {
                    if (title.getId().equals(type)) {
                        filteredLeagues.add(league);
                        // The break lists a league once even if its type id repeats the title id,
                        // as in "7,7".
                        break;
                    }
                }
            } else {
                String type = league.getTypeId();
                if (title.getId().equals(type)) {
                    filteredLeagues.add(league);
                }
            }
        }

        return filteredLeagues;
    }

    @Override
    public void onPageSelected(int position) {
        if (titles == null || titles.isEmpty()) return;
        // position must fall within titles, which holds as long as the tabs were built from these
        // titles in this order.
        OddsLeague.DataBean.TitleBean title = titles.get(position);
        applyTitleFilter(title);
    }

    private void applyTitleFilter(OddsLeague.DataBean.TitleBean title) {
        if (titles == null || titles.isEmpty()) return;
        // With no leagues the adapter keeps whatever it showed before; an empty filtered list
        // empties the grid.
        if (leagues == null || leagues.isEmpty()) return;
        List<OddsLeague.DataBean.LeagueBean> filteredLeagues = filterLeaguesByTitle(title, leagues);
        if (filteredLeagues != null) {
            adapter.setData(filteredLeagues);
        }
    }

    /**
     * Both helpers act on the adapter only once it exists, and do nothing otherwise.
     */
    public void invertSelection() {
        if (adapter != null) {
            adapter.invertSelection();
        }
    }

    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }
}
