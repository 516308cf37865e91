/*
 * Drives the sign-in screen: a toolbar, a month calendar grid of day cells, and three tabs whose
 * selection swaps the fragment in the container. On creation it requests the month's sign list and
 * fills the grid with 42 placeholder cells built from the current month. When the list arrives,
 * the server entries replace the placeholders, with blank cells added before and after them.
 * Tapping today's cell sends a sign-in request; on success the tapped entry is marked signed and
 * an event is posted. Pull-to-refresh is handed to the current tab's fragment when that fragment
 * supports it.
 */
package com.lansator.bst.biz.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.sign.SignModel;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:签到中心
 */

public class NewSignActivity extends BaseActivity implements View.OnClickListener, SignCallbacks.SignLoadCallback, SignCallbacks.SignInCallback,
        PointCallback, RefreshLayout.OnRefreshListener {

    @BindView(R.id.date_recycler_view)
    RecyclerView mDateRecyclerView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.new_sign_bar_layout)
    AppBarLayout new_sign_bar_layout;
    @BindView(R.id.new_sign_tool_bar)
    Toolbar new_sign_tool_bar;
    /**
     * Day numbers of the 42 grid cells in row order, filled once in initViews; onSignLoaded reads
     * them to sort each cell into leading, trailing or current-month.
     */
    ArrayList<String> dayNumbers = new ArrayList<>();
    /**
     * Point labels of the tab headers, appended by createTabView in tab order, so index i here is
     * tab i for updatePoint.
     */
    ArrayList<TextView> pointViews = new ArrayList<>();
    ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Shared with SignDateAdapter, so it is changed in place and the adapter notified rather than
     * the list replaced.
     */
    ArrayList<SignModel.DataEntity> signData = new ArrayList<>();
    /**
     * Indexed by tab position, so the order of the adds below must match the order of tabTitles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in initViews by the six-week grid of the current month.
     */
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private int[][] calendarGrid = new int[6][7];

    TopBarHelper toolbarHelper;
    //签到请求
    SignRequest signRequest;

    EverydayTaskFragment everydayFragment;
    ActiveRewardFragment activeRewardFragment;
    ContinuitySignFragment continuitySignFragment;


    String today;

    private FragmentSwitcher fragmentSwitcher;
    SignDateAdapter adapter;
    /**
     * Adapter position of the tapped cell, read when the sign-in result arrives.
     */
    int selectedSignIndex;

    LoadingDialog loadingDialog;

    /**
     * Starts at 0, which matches the everyday fragment shown first.
     */
    int selectedTab;
    /**
     * Last vertical offset reported by the app bar; 0 means fully expanded.
     */
    int appBarOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_sign);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        toolbarHelper = new TopBarHelper(this, new_sign_tool_bar, true);
        toolbarHelper.setTitleText("任务");
        //处理刷新事件、bar_layout滑动事件
        mRefreshLayout.setOnRefreshListener(this);
        // The layout's scroll-up check is answered from the app bar offset, not from the child
        // view.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return isAppBarScrolled();
            }
        });
        new_sign_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOffset = i;
            }
        });

        signRequest = new SignRequest();
        // The result arrives in onSignLoaded.
        signRequest.getSignInfo(this, this);

        //Fragment Init
        fragments.clear();
        everydayFragment = new EverydayTaskFragment();
        activeRewardFragment = new ActiveRewardFragment();
        continuitySignFragment = new ContinuitySignFragment();
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());

        fragments.add(everydayFragment);
        fragments.add(activeRewardFragment);
        fragments.add(continuitySignFragment);

        //header init
        tabTitles.add("每日任务");
        tabTitles.add("活跃奖励");
        tabTitles.add("连续签到奖励");

        tablayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            // createTabView also records each tab's point label, so tabs must be created in index
            // order.
            tablayout.addTab(tablayout.newTab().setCustomView(createTabView(i)));
        }

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                fragmentSwitcher.addFragment(R.id.container_view, fragments.get(selectedTab), false, null, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Shows the first tab's fragment before any tab selection event.
        fragmentSwitcher.addFragment(R.id.container_view, everydayFragment, false);


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = simpleDateFormat.format(System.currentTimeMillis());
        String[] strings = today.split("-");
        // The month text is 1-based, which is the form buildMonthGrid expects.
        this.calendarGrid = SignCalendar.buildMonthGrid(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
        // Flattens the 6×7 grid row by row into 42 day numbers and placeholder entries carrying
        // only the day, so the calendar renders before the server list arrives.
        for (int i = 0; i < calendarGrid.length; i++) {

            for (int j = 0; j < calendarGrid[i].length; j++) {
                dayNumbers.add(String.valueOf(calendarGrid[i][j]));
                SignModel.DataEntity data = new SignModel.DataEntity();
                data.setDay(String.valueOf(calendarGrid[i][j]));
                signData.add(data);
            }
        }
        // Seven columns so each grid row is one week.
        mDateRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));

        //添加分割线
        int colorDivider = ResourcesCompat.getColor(this.getResources(), R.color.divider_line, this.getTheme());
        SpaceItemDecoration infoSpaceItem = new SpaceItemDecoration(1, true, colorDivider);
        mDateRecyclerView.addItemDecoration(infoSpaceItem);

        adapter = new SignDateAdapter(this, this, signData);
        mDateRecyclerView.setAdapter(adapter);
    }

    private boolean isAppBarScrolled() {
        return appBarOffset != 0;
    }

    /**
     * Callers must request positions in increasing order from 0, or the indices in pointViews will
     * not match the tabs.
     */
    public View createTabView(int position) {

        View view = LayoutInflater.from(this).inflate(R.layout.view_score_tab, null);
        TextView tabContextTv = (TextView) view.findViewById(R.id.score_tab_context_tv);
        TextView editPointView = (TextView) view.findViewById(R.id.point_tv);
        pointViews.add(editPointView);
        tabContextTv.setText(tabTitles.get(position));
        return view;
    }

    @Override
    public void onSignLoaded(boolean isSuccess, String msg, SignModel result) {
        // The spinner is stopped on every outcome, failures included.
        mRefreshLayout.setRefreshing(false);
        if (isSuccess) {
            // Only a successful call with code 0 and a non-empty list replaces the cells;
            // otherwise the placeholders stay.
            if (result.getData() != null && result.getCode() == 0) {
                if (result.getData().size() > 0) {
                    signData.clear();
                    signData.addAll(result.getData());

                    ArrayList<SignModel.DataEntity> first = new ArrayList<>();
                    ArrayList<SignModel.DataEntity> last = new ArrayList<>();

                    // Rebuilds the blank padding around the server entries. A first-week cell with
                    // a day above 20 belongs to the previous month, and a cell past index 20 with
                    // a day below 15 belongs to the next month. Example: a month starting on
                    // Wednesday after a 31-day month has a first row of 29, 30, 31, 1, 2, 3, 4, so
                    // three placeholders go into first.
                    for (int i = 0; i < dayNumbers.size(); i++) {
                        int day = Integer.parseInt(dayNumbers.get(i));
                        String days = String.valueOf(day);
                        SignModel.DataEntity df = new SignModel.DataEntity();
                        df.setDay(days);
                        if (i < 7 && day > 20) {
                            first.add(df);
                        } else if (i > 20 && day < 15) {
                            last.add(df);
                        } else {
                            for (int j = 0; j < signData.size(); j++) {
                                String positionDay = signData.get(j).getDay();
                                // Matching is by whole text. A server entry gets the cell's
                                // number only when its day text equals that number.
                                if (days.equals(positionDay)) {
                                    signData.get(j).setDay(days);
                                }
                            }
                        }
                    }

                    // Leading placeholders go before the server entries and trailing ones after,
                    // so the entries start at the column of the month's first day.
                    signData.addAll(0, first);
                    signData.addAll(last);
                    // Today's cell becomes tappable only once real data is present.
                    adapter.setSignEnabled(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_sign_view:
                StatisticsManager.recordDefault(NewSignActivity.this, "50020", "球王争霸-任务-签到");
                loadingDialog.show();
                // The tag is the adapter position set in SignDateAdapter, i.e. the index into
                // signData.
                selectedSignIndex = (int) v.getTag();
                signRequest.signIn(this, this);
                break;
        }
    }

    @Override
    public void updatePoint(int index, int toPoint) {
        // index is the tab position.
        TextView textView = pointViews.get(index);
        textView.setVisibility(View.VISIBLE);
        textView.setText(String.valueOf(toPoint));
    }

    @Override
    public void onSignInResult(boolean isSuccess, String msg, SignModel result) {
        // Dismissed on every result, before the result is checked.
        loadingDialog.dismiss();
        if (isSuccess) {
            // A completed call with a non-zero code shows the server's error message and leaves
            // the cells unchanged.
            if (result.getCode() == 0) {
                //签到成功后发送事件
                EventBus.getDefault().post(new sendPlaySuccess());
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
                // Marks only the tapped entry; the adapter then shows the signed icon in place of
                // the tap target.
                signData.get(selectedSignIndex).setIsSign(1);
                adapter.setSignEnabled(true);
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, result.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onRefresh() {
        // A fragment that implements ScrollRefreshable takes over the refresh layout; for others
        // the spinner is stopped after 300 ms.
        if (fragments.get(selectedTab) instanceof ScrollRefreshable) {
            scrollRefreshable = (ScrollRefreshable) fragments.get(selectedTab);
            scrollRefreshable.bindRefreshLayout(mRefreshLayout);
        } else {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(false);
                }
            }, 300);
        }
    }

    public interface ScrollRefreshable {
        void bindRefreshLayout(RefreshLayout refreshLayout);
    }

    ScrollRefreshable scrollRefreshable;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so that share flows started from this screen
        // receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
