/*
 * Lets the user pick a default odds company for a given date from two 4-column grids, one with
 * every company and one with hot companies, both filled by one request. onCreate reads the date
 * from the intent built by newIntent, binds the views and calls initViews, which hands the
 * activity's own lists to both adapters and starts the load; onOddsLoaded then fills those lists.
 * Taps on either grid go to onClick, which keeps the selected flag in step across both lists by
 * company id and records the choice. Leaving through the toolbar arrow or the back key runs
 * exitWithResult, which stores and posts the choice.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.OddsItemNew;
import com.lansator.sportsapp.model.OddsNewMode;
import com.lansator.sportsapp.model.evbus.MatchOddsEvBus;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 回报率公司设置
 * PackageName : com.lansator.sportsapp.biz.homepage.score.odds
 */
public class OddsCompanySettingActivity extends BaseActivity implements View.OnClickListener, OddsCallbacks.OddsNewCallback {
    private static final String TAG = "OddsCompanySettingActivity";

    /**
     * Intent extra key for the date string that is passed on to the company-list request.
     */
    public static final String DATE_KEY = "date";

    @BindView(R.id.gv_oddscompany)
    RecyclerView gv_oddscompany;
    @BindView(R.id.hot_oddscompany)
    RecyclerView hot_oddscompany;
    OddsCompanyAdapter2 companyAdapter;
    HotOddsAdapter hotAdapter;

    OddsLoader presenter;

    /**
     * These are the same list instances handed to the adapters, so they must be changed in place
     * (addAll, setSelected) and never reassigned, or the grids stop reflecting them.
     */
    private List<OddsItemNew> companies;
    private List<OddsItemNew> hotCompanies;

    @BindView(R.id.odds_bar)
    Toolbar mToolBar;
    TopBarHelper toolbarHelper;

    /**
     * selectedId stays null until a company is tapped, which is how exitWithResult knows whether
     * to save anything; selectedName is the name of the tapped item.
     */
    String date, selectedId, selectedName;

    public static Intent newIntent(Context context, String date) {
        Intent i = new Intent(context, OddsCompanySettingActivity.class);
        i.putExtra(DATE_KEY, date);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oddscompanysetting);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must come before initViews, which uses the bound RecyclerViews.
        ButterKnife.bind(this);
        Intent i = getIntent();
        if (i != null) {
            // If the extra is missing, date stays null, and Retrofit leaves a null @Query value
            // out of the request.
            date = i.getStringExtra(DATE_KEY);
        }
        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText("回报率公司设置");

        // The toolbar arrow takes the same exit path as the back key, so both save the selection.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithResult();
            }
        });

        initViews();
        Logger.info("aaaa" , "title_oddscompanysetting>>>>>");
    }

    private void initViews() {
        presenter = new OddsLoader();
        companies = new ArrayList<>();
        hotCompanies = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        gv_oddscompany.setLayoutManager(gridLayoutManager);
        companyAdapter = new OddsCompanyAdapter2(this,
                R.layout.activity_oddscompanysetting_item,
                companies);
        companyAdapter.setClickListener(this);
        hotAdapter = new HotOddsAdapter(this,
                R.layout.activity_oddscompany_hot_item,
                hotCompanies);
        hotAdapter.setClickListener(this);
        hot_oddscompany.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        hotAdapter.setListener(new ItemClickListener<OddsItemNew>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OddsItemNew data, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, OddsItemNew data, int position) {
                return false;
            }
        });
        hot_oddscompany.setAdapter(hotAdapter);
        gv_oddscompany.setAdapter(companyAdapter);
        hot_oddscompany.setNestedScrollingEnabled(false);
        gv_oddscompany.setNestedScrollingEnabled(false);
        // Loading starts only after both adapters are attached, so the notifyDataSetChanged calls
        // in the callback refresh grids that are already showing.
        presenter.loadOddsByDate(this, date, this);
    }

    /**
     * The choice is sent over EventBus rather than setResult, and stored as the default that
     * SplashActivity reads at each start; nothing is posted or stored if no company was tapped.
     * overridePendingTransition follows finish so that the slide-out animation applies
     * to this exit.
     */
    private void exitWithResult() {
        if (selectedId != null) {
            Logger.info("aaaa" , "onBack>>>>");
            // selectedId was built from an int tag, so parseInt round-trips it, e.g. tag 12
            // becomes "12" and then 12 again.
            PreferenceStore.getInstance(this).putInt("defaultoddscompanyid", Integer.parseInt(selectedId));
            AppConfig.requestCode = Integer.parseInt(selectedId);
            EventBus.getDefault().post(new MatchOddsEvBus(selectedId, selectedName));
        }
        finish();
        overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not also act, since
        // exitWithResult already finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onOddsLoaded(boolean success, String message, OddsNewMode mode) {
        // On failure or missing data the lists stay empty and the message is ignored. addAll
        // appends, so a second successful load would list each company twice.
        if (success && mode != null && mode.getData() != null) {
            companies.addAll(mode.getData().getAll());
            hotCompanies.addAll(mode.getData().getHot());
            companyAdapter.notifyDataSetChanged();
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_item) {
            // The tag is the Integer set by OddsCompanyAdapter2, and the cast unboxes it.
            int id = (int) view.getTag();
            selectedId = "" + id;
            // Only items with the tapped id end up selected. For example, tapping id 5 clears an
            // earlier pick of 3. In this branch the name is taken from the full list.
            for (int i = 0; i < companies.size(); i++) {
                OddsItemNew dataBean = companies.get(i);
                if (dataBean.getId() != id) {
                    dataBean.setSelected(false);
                } else {
                    selectedName = dataBean.getName();
                    dataBean.setSelected(true);
                }
            }
            companyAdapter.notifyDataSetChanged();
            // The hot grid is synced by id as well, so a company shown in both grids is
            // highlighted in both; if the company is not a hot one, no hot item stays selected.
            for (int i = 0; i < hotCompanies.size(); i++) {
                OddsItemNew itemHot = hotCompanies.get(i);
                if (itemHot.getId() != id) {
                    itemHot.setSelected(false);
                } else {
                    itemHot.setSelected(true);
                }
            }
            hotAdapter.notifyDataSetChanged();
        } else if (viewId == R.id.btn_hot_item) {
            // Mirrors the branch above, except that the name now comes from the hot list and the
            // full list is only synced.
            int id = (int) view.getTag();
            selectedId = "" + id;
            for (int i = 0; i < hotCompanies.size(); i++) {
                OddsItemNew dataBean = hotCompanies.get(i);
                if (dataBean.getId() != id) {
                    dataBean.setSelected(false);
                } else {
                    selectedName = dataBean.getName();
                    dataBean.setSelected(true);
                }
            }
            hotAdapter.notifyDataSetChanged();
            for (int i = 0; i < companies.size(); i++) {
                OddsItemNew dataBean = companies.get(i);
                if (dataBean.getId() == id) {
                    dataBean.setSelected(true);
                } else {
                    dataBean.setSelected(false);
                }
            }
            companyAdapter.notifyDataSetChanged();
        }
    }
}
