/*
 * Hosts a strip of lottery-type titles and shows one OddsTrendLotteryFragment child per selected
 * type in the container, keeping a reference to the visible child. The filter icon opens a popup
 * whose actions either change the child's sort order or launch a filter activity for leagues, odds
 * companies or handicaps. Filter results come back through onActivityResult, are stored per tab
 * index and pushed to the current child. Readiness flows upward: the child reports through
 * onReady, which calls stopLoad and notifies the parent listener. onCreate must run before any tab
 * selection, since it builds the switcher and the per-tab stores.
 */
package com.lansator.sportsapp.biz.actuarypage.realtimetab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.OddsTrendLotteryFragment;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendFragment extends LazyLoadFragment implements OddsTrendLotteryFragment.BuyInfoListener, LazyLoadable, LazyLoadable.OnReadyListener, OddsFilterPopupWindow.OnFilterActionListener, PagerTitleStrip.OnPageSelectListener {
    private static final int VALUE_17 = 17;

    /**
     * Positions of the titles in the strip; onPageSelected maps each one to the lottery type
     * string sent to the child fragment.
     */
    private static final int LOTTERY_EP = 0;
    private static final int LOTTERY_AN = 1;
    private static final int LOTTERY_OU = 2;

    /**
     * TAB_1 has value 1, the LOTTERY_AN position, so the tab chosen in lazyLoad matches
     * lotteryType's initial "an".
     */
    public static final int TAB_1 = 1;
    public static final int TAB_2 = 2;
    public static final int TAB_3 = 3;

    /**
     * Sort orders handed to the child by popup actions 3 and 4.
     */
    private static final int ORDER_TYPE_1 = 1;
    private static final int ORDER_TYPE_2 = 2;

    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.odds_trend_pager_title)
    PagerTitleStrip mPagerTitle;
    @BindView(R.id.odds_trend_container_layout)
    FrameLayout mContainerLayout;
    @BindView(R.id.odds_trend_filter_iv)
    ImageView mFilterIv;

    /**
     * Created in onCreate and bound to the child fragment manager and the container layout id;
     * onPageSelected swaps children through it.
     */
    private FragmentSwitcher fragmentSwitcher;

    /**
     * Parent set through setOnReadyListener; when null, stopLoad does nothing.
     */
    private OnReadyListener parentCallback;

    /**
     * Child for the currently selected tab; null until the first onPageSelected, which isReady and
     * startLoad allow for.
     */
    private OddsTrendLotteryFragment lotteryFragment;

    /**
     * 用于分别存储不同tab下的filter的配置
     */
    /*联赛列表的选择状态*/
    private SparseArray<List<OddsLeague.DataBean.LeagueBean>> leagueSelections;
    /**
     * Like leagueSelections, keyed by tab position; a missing key means no selection has come back
     * for that tab yet, so the filter activity opens without preselected items.
     */
    private SparseArray<List<Handicap.DataBean>> handicapSelections;
    private SparseArray<List<OddsCompany.DataBean>> companySelections;

    /**
     * Read by showFilterPopup as the sort mode for the current tab, with 0 meaning none.
     */
    private SparseIntArray selectedFilterCounts;

    /**
     * Position of the selected title and the key into every per-tab store above.
     */
    private int currentTab = 0;

    /*联赛的总数*/
    private int totalLeagueCount = 0;

    /**
     * Type string of the selected tab, sent as "type" to the company and handicap filter
     * activities.
     */
    private String lotteryType = "an";

    public OddsTrendFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the switcher and the empty per-tab stores, none of which depend on the view, so they
     * exist before onActivityCreated wires up the strip.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.odds_trend_container_layout);

        leagueSelections = new SparseArray<>();
        handicapSelections = new SparseArray<>();
        companySelections = new SparseArray<>();

        selectedFilterCounts = new SparseIntArray();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_odds_trend, container, false);
        // Binds the annotated fields and the filter icon click to this fragment through the
        // generated binding class.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Titles are set here, after onCreateView has bound the view, so mPagerTitle is non-null.
        initPagerTitle();
    }


    private void initPagerTitle() {
        mPagerTitle.setTitles(getResources().getStringArray(R.array.text_lottery));
        mPagerTitle.setOnPageSelectListener(this);
        mPagerTitle.setCanCancelState(false);
    }


    /**
     * Selects the first tab to show once the fragment is lazily loaded rather than at creation.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mPagerTitle.setCurrentTab(TAB_1);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener callback) {
        this.parentCallback = callback;
    }

    /**
     * With no child yet there is nothing to wait for, so the fragment counts as ready; otherwise
     * readiness is the child's.
     */
    @Override
    public boolean isReady() {
        return lotteryFragment == null || lotteryFragment.isReady();
    }

    @Override
    public void startLoad() {
        if (lotteryFragment != null) {
            lotteryFragment.startLoad();
        }
    }

    /**
     * Ends loading by telling the parent it is ready; also reached from the child's onReady.
     */
    @Override
    public void stopLoad() {
        if (parentCallback != null) {
            parentCallback.onReady();
        }
    }

    @Override
    public void onBuyInfoChanged(DataActuaryBuyInfo oldInfo, DataActuaryBuyInfo newInfo) {

    }


    /**
     * Maps the position to a type, e.g. position 2 gives "ou" and the tag "<class string>_ou", so
     * each type has its own tag in the switcher; any other position keeps the default "ep". The
     * child gets this fragment as its ready and buy-info listener, then currentTab and lotteryType
     * follow the new page.
     */
    @Override
    public void onPageSelected(int position) {
        String type = "ep";
        switch (position) {
            case LOTTERY_EP:
                type = "ep";
                break;
            case LOTTERY_AN:
                type = "an";
                break;
            case LOTTERY_OU:
                type = "ou";
                break;
        }
        // String.valueOf on a Class yields "class " followed by the full class name.
        String fragmentTag = String.valueOf(OddsTrendLotteryFragment.class) + "_" + type;

        Bundle args = new Bundle();
        args.putString("params_lottery", type);

        lotteryFragment = (OddsTrendLotteryFragment) fragmentSwitcher.showFragment(OddsTrendLotteryFragment.class, fragmentTag, args);
        lotteryFragment.setOnReadyListener(this);
        lotteryFragment.setBuyInfoListener(this);

        currentTab = position;

        lotteryType = type;
    }

    @OnClick({R.id.odds_trend_filter_iv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.odds_trend_filter_iv) {
            showFilterPopup();
        }
    }

    /**
     * A new popup is built per click; the tab's stored sort mode is applied only when it is
     * non-zero, leaving the popup's own default otherwise.
     */
    private void showFilterPopup() {
        OddsFilterPopupWindow filterPopupWindow = new OddsFilterPopupWindow();

        if (selectedFilterCounts.get(currentTab, 0) != 0) {
            filterPopupWindow.setSortMode(selectedFilterCounts.get(currentTab, 0));
        }

        filterPopupWindow.setListener(this);
        filterPopupWindow.showAsDropDown(mFilterIv);
    }

    @Override
    public void onReady() {
        stopLoad();
    }

    /**
     * Actions 1, 2 and 5 open filter activities with request codes 1, 2 and 3, passing the current
     * tab's earlier selection when one exists; actions 3 and 4 set the child's sort order
     * directly. Other values do nothing.
     */
    @Override
    public void onFilterAction(int action) {
        Intent intent;
        switch (action) {
            case 1:
                intent = new Intent(getContext(), FilterLeagueActivity.class);
                intent.putExtra("odds_url_prefix", ApiUrls.leagueListBjUrl);
                // totalLeagueCount is one value shared by all tabs, set by the most recent league
                // result.
                intent.putExtra("total_league_count", totalLeagueCount);

                List<OddsLeague.DataBean.LeagueBean> leagueBeans = leagueSelections.get(currentTab);
                if (leagueBeans != null) {
                    // Stored lists are only put in onActivityResult from getParcelableArrayList,
                    // so a non-null one is an ArrayList and the cast holds.
                    intent.putParcelableArrayListExtra("select_all_league", (ArrayList<? extends Parcelable>) leagueBeans);
                }

                startActivityForResult(intent, 1);
                break;
            case 2:
                intent = new Intent(getContext(), FilterOddsActivity.class);
                intent.putExtra("type", lotteryType);

                List<OddsCompany.DataBean> companyBeans = companySelections.get(currentTab);
                if (companyBeans != null) {
                    intent.putParcelableArrayListExtra("select_odds_company", (ArrayList<? extends Parcelable>) companyBeans);
                }

                startActivityForResult(intent, 2);
                break;
            case 3:
                lotteryFragment.setOrderType(ORDER_TYPE_1);
                break;
            case 4:
                lotteryFragment.setOrderType(ORDER_TYPE_2);
                break;
            case 5:
                intent = new Intent(getContext(), FilterHandicapActivity.class);
                intent.putExtra("type", lotteryType);

                List<Handicap.DataBean> dataBeans = handicapSelections.get(currentTab);
                if (dataBeans != null) {
                    intent.putParcelableArrayListExtra("selected_handicap", (ArrayList<? extends Parcelable>) dataBeans);
                }

                intent.putExtra("request_url", ApiUrls.bjOddsSearchAltUrl);
                startActivityForResult(intent, 3);
                break;
        }
    }

    /**
     * Ignores cancelled results and results without extras. Each request code stores the returned
     * list under currentTab and passes it to the child; for example, a league result received
     * while on tab 1 is saved at key 1 and offered again when the league filter reopens there. If
     * the extra is absent the list is null and is stored as null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null && data.getExtras() != null) {
            switch (requestCode) {
                case 1:
                    Bundle extras = data.getExtras();
                    ArrayList<OddsLeague.DataBean.LeagueBean> beans = extras.getParcelableArrayList("select_all_league");
                    leagueSelections.put(currentTab, beans);
                    // Bundle.getInt falls back to 0 when the result carries no count.
                    totalLeagueCount = extras.getInt("total_league_count");
                    lotteryFragment.setLeagueFilter(beans);
                    break;
                case 2:
                    ArrayList<OddsCompany.DataBean> companyBeans = data.getExtras().getParcelableArrayList("select_odds_company");
                    companySelections.put(currentTab, companyBeans);
                    lotteryFragment.setCompanyFilter(companyBeans);
                    break;

                case 3:
                    ArrayList<Handicap.DataBean> dataBeans = data.getExtras().getParcelableArrayList("selected_handicap");
                    handicapSelections.put(currentTab, dataBeans);
                    lotteryFragment.setHandicapFilter(dataBeans);
                    break;

            }
        }
    }
}
