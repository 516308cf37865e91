/*
 * Shows odds in three pager tabs and keeps a separate filter state for each tab. Each tab is an
 * OddsChildFragment built from a liveUrls entry. The filter button opens OddsFilterPopupWindow,
 * whose actions either set a sort mode or start a league, company or handicap filter activity for
 * the current tab. onActivityResult stores the returned selection under the tab index, and
 * refreshCurrentTab joins the stored ids into comma-separated strings and passes them, with the
 * sort mode, to the child on screen. Every filter map is keyed by viewPager.getCurrentItem(), so a
 * selection applies to the tab shown when it was made.
 */
package com.lansator.sportsapp.biz.homepage.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.R;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.biz.homepage.index.fragment.OddsChildFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class OddsFragment extends LazyLoadFragment implements OddsFilterPopupWindow.OnFilterActionListener {
    /**
     * Popup actions 1 and 2 open the league and company filters; actions 3, 4 and 5 are handled as
     * plain numbers in onFilterAction.
     */
    private static final int ACTION_LEAGUE = 1;
    private static final int ACTION_ODDS = 2;
    /**
     * Request codes let onActivityResult tell the three filter activities apart.
     */
    private static final int REQUEST_LEAGUE_FILTER = 200;
    private static final int REQUEST_ODDS_FILTER = 300;
    private static final int REQUEST_HANDICAP_FILTER = 400;
    /**
     * Chosen handicaps per tab index; an absent entry makes getHandicapIds return an empty string.
     */
    private SparseArray<List<Handicap.DataBean>> selectedHandicaps;
    /**
     * Sort mode per tab index. getFilterMode and the popup read 1 when a tab has none, and actions
     * 3 and 4 store 1 or 2.
     */
    private SparseIntArray filterModes;
    private SparseArray<List<OddsLeague.DataBean.LeagueBean>> selectedLeagues;
    /**
     * One count for all tabs. Every league filter result overwrites it, and the popup shows it
     * whichever tab is open.
     */
    private int totalLeagueCount;
    private SparseArray<List<OddsCompany.DataBean>> selectedCompanies;//亚/大/欧页面选择的公司id缓存
    /**
     * An absent entry reads as -1 wherever this map is read, and getTypeCode turns -1 into an
     * empty string.
     */
    private SparseIntArray companyTabIndexes;//每个页面对应的亚/大/欧类型缓存
    @BindView(R.id.indicator)
    PagerSlidingTabStrip tabIndicator;
    @BindArray(R.array.home_odds_sub_title)
    String[] tabTitles;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private OddsPagerAdapter pagerAdapter;
    private List<OddsChildFragment> fragments;

    /**
     * Entry i becomes the data URL of tab i, so its order must match tabTitles.
     */
    String[] liveUrls = new String[]{ApiUrls.appBase + "Odds/FindMatchOddsLive.mvc",
            ApiUrls.appBase + "Odds/FindMatchOddsSchedule.mvc",
            ApiUrls.appBase + "Odds/FindMatchOddsResult.mvc"
    };

    /**
     * Indexed by tab and sent to the handicap filter as request_url.
     */
    String[] searchUrls = new String[]{ApiUrls.appBase + "odds/FindLiveOddsSearch.mvc",
            ApiUrls.appBase + "odds/FindScheduleOddsSearch.mvc",
            ApiUrls.appBase + "odds/FindResultOddsSearch.mvc"
    };
    /**
     * Indexed by tab and sent to the league filter as odds_url_prefix.
     */
    String[] leagueListUrls = new String[]{ApiUrls.appBase + "match/GetLeagueListLive.mvc",
            ApiUrls.appBase + "match/GetLeagueListSchedule.mvc",
            ApiUrls.appBase + "match/GetLeagueListResult.mvc"
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The maps are made in onCreate, so they stay across view recreation while the fragment
        // instance lives.
        selectedLeagues = new SparseArray<>();
        selectedCompanies = new SparseArray<>();
        selectedHandicaps = new SparseArray<>();
        filterModes = new SparseIntArray();
        companyTabIndexes = new SparseIntArray();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_home_odds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments = new ArrayList<>();
        int i = 0;
        for (String liveUrl : liveUrls) {
            // Each child gets its URL and its tab index.
            fragments.add(OddsChildFragment.newInstance(liveUrl, i));
            ++i;
        }
        // Uses the child fragment manager because the pages are nested in this fragment.
        pagerAdapter = new OddsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);

        //页面切换的统计
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i > tabTitles.length) {
                    return;
                }
                // Records a statistics event named after the title of the selected tab.
                String type = "首页-指数-即时指数-点击-" + tabTitles[i];
                StatisticsManager.recordDefault(getActivity(), "10501", type);
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
    }

    @OnClick(R.id.filter_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_tv:
                String type = "首页-指数-点击筛选按钮";

                String typeId = "10504";
                StatisticsManager.recordDefault(getActivity(), typeId, type);

                OddsFilterPopupWindow window = new OddsFilterPopupWindow();
                int index = viewPager.getCurrentItem();

                // A tab without a stored mode opens the popup in mode 1.
                int filterMode = filterModes.get(index, 1);
                window.setSortMode(filterMode);
                window.setTotal(totalLeagueCount);
                window.setOddsText(getTypeCode(companyTabIndexes.get(viewPager.getCurrentItem(), -1), false));
                List<OddsLeague.DataBean.LeagueBean> leagues = selectedLeagues.get(index);
                // The selected count is set only after a league filter result has been stored for
                // this tab.
                if (leagues != null) {
                    window.setCount(leagues.size());
                }
                // The popup calls back into onFilterAction with the chosen action.
                window.setListener(this);
                window.showAsDropDown(filterTv);
                break;

        }
    }

    @Override
    public void onFilterAction(int action) {
        Intent intent;
        switch (action) {

            case ACTION_LEAGUE:
                int currentItem = viewPager.getCurrentItem();
                intent = new Intent(getContext(), FilterLeagueActivity.class);
                // The activity gets the league list URL of the current tab and the current
                // selection.
                intent.putExtra("odds_url_prefix", leagueListUrls[currentItem]);
                List<OddsLeague.DataBean.LeagueBean> leagueBeen = selectedLeagues.get(currentItem);
                if (leagueBeen != null) {
                    // Stored lists come from getParcelableArrayList, which returns an ArrayList,
                    // so this cast holds.
                    intent.putParcelableArrayListExtra("select_all_league", (ArrayList<? extends Parcelable>) leagueBeen);
                }

                startActivityForResult(intent, REQUEST_LEAGUE_FILTER);
                break;
            case ACTION_ODDS:
                currentItem = viewPager.getCurrentItem();
                intent = new Intent(getContext(), FilterOddsActivity.class);
                // The activity gets the English code, for example "ep" when the tab's company type
                // index is 1, or an empty string before any company result.
                intent.putExtra("type", getTypeCode(companyTabIndexes.get(currentItem, -1), true));
                List<OddsCompany.DataBean> companies = selectedCompanies.get(currentItem);
                if (companies != null) {
                    intent.putParcelableArrayListExtra("select_odds_company", (ArrayList<? extends Parcelable>) companies);
                }
                startActivityForResult(intent, REQUEST_ODDS_FILTER);
                break;

            case 3:
                // Sort modes apply at once, with no activity, and the child is refreshed with the
                // new mode.
                filterModes.put(viewPager.getCurrentItem(), 1);
                refreshCurrentTab();
                break;
            case 4:
                filterModes.put(viewPager.getCurrentItem(), 2);
                refreshCurrentTab();
                break;
            case 5:
                intent = new Intent(getContext(), FilterHandicapActivity.class);

                currentItem = viewPager.getCurrentItem();
                intent.putExtra("type", getTypeCode(companyTabIndexes.get(currentItem, -1), true));
                // The handicap activity gets both the tab's type code and its search URL.
                intent.putExtra("request_url", searchUrls[currentItem]);

                List<Handicap.DataBean> handicaps = selectedHandicaps.get(currentItem);
                if (handicaps != null) {
                    intent.putParcelableArrayListExtra("selected_handicap", (ArrayList<? extends Parcelable>) handicaps);

                }
                startActivityForResult(intent, REQUEST_HANDICAP_FILTER);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without extras keep every stored filter as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null || data.getExtras() == null) {
            return;
        }
        boolean refresh = false;
        switch (requestCode) {
            case REQUEST_LEAGUE_FILTER:
                Bundle bundle = data.getExtras();
                List<OddsLeague.DataBean.LeagueBean> leagueBeanList = bundle.getParcelableArrayList("select_all_league");
                // Read even when the list is null; Bundle.getInt gives 0 when the key is missing.
                totalLeagueCount = bundle.getInt("total_league_count");
                if (leagueBeanList != null) {
                    //更新选择
                    int currentItem = viewPager.getCurrentItem();
                    selectedLeagues.put(currentItem, leagueBeanList);
                    refresh = true;
                }
                break;
            case REQUEST_ODDS_FILTER:
                bundle = data.getExtras();
                List<OddsCompany.DataBean> companyList = bundle.getParcelableArrayList("select_odds_company");
                // A missing tab_index reads as 0.
                int typeIndicatorIndex = bundle.getInt("tab_index");

                int currentItem = viewPager.getCurrentItem();

                // The child's type indicator and companyTabIndexes are updated even when no
                // company list came back, but only a list triggers a refresh.
                OddsChildFragment fragment = (OddsChildFragment) pagerAdapter.instantiateItem(viewPager, currentItem);//更新当前页面的类型
                fragment.selectTabIndicator(typeIndicatorIndex);
                companyTabIndexes.put(currentItem, typeIndicatorIndex);

                if (companyList != null) {
                    //更新选择
                    selectedCompanies.put(currentItem, companyList);
                    refresh = true;
                }
                break;
            case REQUEST_HANDICAP_FILTER:
                ArrayList<Handicap.DataBean> list = data.getExtras().getParcelableArrayList("selected_handicap");
                if (list != null) {
                    int currentIndex = viewPager.getCurrentItem();
                    selectedHandicaps.put(currentIndex, list);
                    refresh = true;
                }
                break;
        }
        // One result leads to at most one refresh of the current tab.
        if (refresh) {
            refreshCurrentTab();
        }
    }

    /**
     * Joins ids in selection order: ids 3, 7 and 12 give "3,7,12", and no selection gives an empty
     * string.
     */
    private String getCompanyIds(int position) {
        List<OddsCompany.DataBean> selectedOdds = selectedCompanies.get(position);
        if (selectedOdds == null || selectedOdds.isEmpty()) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        int i = 0;
        for (OddsCompany.DataBean bean : selectedOdds) {
            // The post-increment puts a comma before every id except the first.
            if (i++ > 0) {
                ids.append(",");
            }
            ids.append(bean.getId());
        }
        return ids.toString();
    }

    /**
     * Public, unlike the other two joiners, but built the same way from selectedHandicaps.
     */
    public String getHandicapIds(int position) {
        List<Handicap.DataBean> selectedHandicap = selectedHandicaps.get(position);
        if (selectedHandicap == null || selectedHandicap.isEmpty()) {
            return "";
        }
        StringBuilder array = new StringBuilder();
        int i = 0;
        for (Handicap.DataBean bean : selectedHandicap) {
            if (i++ > 0) {
                array.append(",");
            }
            array.append(bean.getId());
        }
        return array.toString();
    }

    /**
     * Same joining for leagues; a missing or empty selection gives an empty string.
     */
    private String getLeagueIds(int index) {
        List<OddsLeague.DataBean.LeagueBean> leagueIn = selectedLeagues.get(index);
        if (leagueIn == null || leagueIn.isEmpty()) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        int i = 0;
        for (OddsLeague.DataBean.LeagueBean bean : leagueIn) {
            if (i++ > 0) {
                ids.append(",");
            }
            ids.append(bean.getId());
        }
        return ids.toString();
    }

    /**
     * Mode 1 is the default here as well, so the popup and the child see the same mode for an
     * unset tab.
     */
    private int getFilterMode(int currentItem) {
        return filterModes.get(currentItem, 1);
    }

    private void refreshCurrentTab() {
        int currentItem = viewPager.getCurrentItem();
        // instantiateItem returns the child the pager already holds, so the filter reaches the
        // child that is shown rather than a new one.
        OddsChildFragment fragment = (OddsChildFragment) pagerAdapter.instantiateItem(viewPager, currentItem);

        // All four filters of the current tab are sent together, so changing one filter resends
        // the other three unchanged.
        fragment.filterOdds(getCompanyIds(currentItem), getLeagueIds(currentItem), getHandicapIds(currentItem), getFilterMode(currentItem));
    }

    /**
     * Maps a company type index to an English request code or a display label: 0 gives "an", 1
     * gives "ep" and 2 gives "ou". Any other index, such as the default -1, gives an empty string
     * in both forms.
     */
    private String getTypeCode(int index, boolean isNeedEn) {
        switch (index) {
            case 0:
                return isNeedEn ? "an" : "亚指";
            case 1:
                return isNeedEn ? "ep" : "欧指";
            case 2:
                return isNeedEn ? "ou" : "大小";
        }
        return "";
    }

    /**
     * Serves the prebuilt children by position and takes the count and titles from tabTitles.
     */
    private class OddsPagerAdapter extends BaseFragmentPagerAdapter {

        OddsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles, so fragments must hold at least as many entries as
            // there are titles.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
