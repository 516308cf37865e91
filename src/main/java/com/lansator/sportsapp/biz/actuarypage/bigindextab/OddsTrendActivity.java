/*
 * Shows a match header and a tab strip whose three tabs each display an OddsTrendChartFragment for
 * the lottery codes "ep", "an" and "ou". createIntent packs the match data and starting code under
 * the keys that initHeaderAndTabs reads back. Tab selection calls dispatchTab, which turns the
 * position into a code and asks FragmentSwitcher for a fragment tagged by that code, passing the
 * code and match id as arguments.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class OddsTrendActivity extends AbstractActivity implements PagerTitleStrip.OnPageSelectListener {


    /**
     * Shared by createIntent and initHeaderAndTabs so the Parcelable is stored and read under one
     * key.
     */
    public static final String PARAMS_DATA_KEY = "params_data";
    @BindView(R.id.match_time_tv)
    TextView mMatchTimeTv;
    @BindView(R.id.match_vs_tv)
    TextView mMatchVsTv;
    @BindView(R.id.pager_title)
    PagerTitleStrip mPagerTitle;

    private OddsTrendTableData tableData;

    /**
     * Tab positions, used both to pick the starting tab and to map a selected position back to a
     * code in dispatchTab.
     */
    private static final int TAB_EP = 0;
    private static final int TAB_AN = 1;
    private static final int TAB_OU = 2;

    private FragmentSwitcher fragmentSwitcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds_trend);
        setTitleBarVisible(false);
        setStatusBarVisible(false);
        ButterKnife.bind(this);

        // The switcher puts fragments into container_layout; it must exist before any tab is
        // selected.
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_layout);

        initHeaderAndTabs();
    }

    private void initHeaderAndTabs() {
        String lottery = getIntent().getStringExtra("params_lottery");
        tableData = (OddsTrendTableData) getIntent().getParcelableExtra(PARAMS_DATA_KEY);
        // Without match data the header keeps its layout text, and the fragments get no match id.
        if (tableData != null) {
            String matchTime = String.format("%s [%s]", tableData.getFstartdateStr(), tableData.getFleaguename());
            mMatchTimeTv.setText(SpanUtil.highlight(matchTime, new int[]{-13599025}));
            String matchVs = String.format("%s vs %s", tableData.getFteamhname(), tableData.getFteamaname());
            mMatchVsTv.setText(matchVs);
        }

        mPagerTitle.setTitles(this.getResources().getStringArray(R.array.text_lottery));
        mPagerTitle.setOnPageSelectListener(this);
        mPagerTitle.setCanCancelState(false);
        // Defaults to the "an" tab; only "ep" and "ou" change it, so any other code, or none,
        // opens "an".
        int tab = TAB_AN;
        if (!TextUtils.isEmpty(lottery)) {
            switch (lottery) {
                case "ep":
                    tab = TAB_EP;
                    break;
                case "ou":
                    tab = TAB_OU;
                    break;
                default:
                    break;
            }
        }
        mPagerTitle.setCurrentTab(tab);

    }


    @OnClick({R.id.back_tv, R.id.go_match_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_tv) {
            onBackPressed();
        } else if (id == R.id.go_match_tv) {
            openMatchInfo();
        }
    }

    private void openMatchInfo() {
        // With no match data there is no id to open, so the click does nothing.
        if (tableData == null) return;
        startActivity(MatchInfoActivity.createIntent(this, tableData.getFmatchrid()));
    }

    /**
     * The extra keys here must match the ones read in initHeaderAndTabs.
     */
    public static Intent createIntent(Context context, OddsTrendTableData data, String lottery) {
        Intent intent = new Intent(context, OddsTrendActivity.class);
        intent.putExtra(PARAMS_DATA_KEY, data);
        intent.putExtra("params_lottery", lottery);
        return intent;
    }

    @Override
    public void onPageSelected(int position) {

        dispatchTab(position);
    }

    private void dispatchTab(int position) {
        // A position outside the three tabs falls back to "ep".
        String lottery = "ep";
        switch (position) {
            case TAB_AN:
                lottery = "an";
                break;
            case TAB_EP:
                lottery = "ep";
                break;
            case TAB_OU:
                lottery = "ou";
                break;
        }

        showTabFragment(lottery);
    }

    private void showTabFragment(String lottery) {
        // Adding a Class to a string uses its toString, so the tag is "class " plus the full name,
        // then the code; each code gets its own tag.
        String fragmentTag = OddsTrendChartFragment.class + "_" + lottery;
        Bundle arg = new Bundle();
        arg.putString("params_lottery", lottery);
        if (tableData != null) {
            // The match id is added only when intent data was present, so the fragment may get
            // only the lottery code.
            arg.putString("params_match_id", tableData.getFmatchrid());
        }
        fragmentSwitcher.showFragment(OddsTrendChartFragment.class, fragmentTag, arg);
    }
}
