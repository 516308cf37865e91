/*
 * Shows a daily check-in screen with a horizontal strip of days for the current user, a check-in
 * button and two tabbed task-list fragments. onCreate binds the views and calls setupViews, which
 * builds the strip adapter over the shared dataList and the pager, then calls loadSignData.
 * loadSignData refills dataList, toggles each tab's reward marker, scrolls to today's entry and
 * sets signed. The button calls requestSign only while signed is false. A successful check-in, and
 * every onCallback from either fragment, calls loadSignData again so the strip and button follow
 * the server state.
 */
package com.lansator.sportsapp.biz.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.SignDayAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.sign.SignModel;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日签到
 */

public class SignActivity extends AbstractActivity implements Callback<Integer>  {

    @BindView(R.id.sig_recycler)
    RecyclerView sig_recycler;
    /**
     * Built once in setupViews over dataList; loadSignData clears and refills that same list
     * instance, then notifies this adapter.
     */
    SignDayAdapter adapter;
    /**
     * Kept as a field so loadSignData can scroll today's entry into view.
     */
    LinearLayoutManager layoutManager;
    /**
     * Day entries from the last response; each successful response clears it first.
     */
    ArrayList<SignModel.DataEntity> dataList = new ArrayList<>();

    @BindView(R.id.sign_tab)
    TabLayout sign_tab;
    @BindView(R.id.sing_page)
    ViewPager sing_page;
    @BindView(R.id.tv_issign)
    TextView tv_issign;
    /**
     * Starts false and becomes true when today's entry has isSign 1; it gates requestSign in
     * OnClick.
     */
    boolean signed;
    /**
     * Rule page URL from the last response that had data; null until then, and passed as-is to the
     * web view.
     */
    String helpUrl;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    ArrayList<Fragment> fragments;
    FragmentListAdapter pagerAdapter;
    /**
     * Indexed by tab position, so it must stay in the order the fragments are added in setupViews.
     */
    String []tabTitles = new String[]{"每日任务", "每周任务"};
    /**
     * Set once in setupViews and used both by the strip adapter and for matching today's entry, so
     * it does not change while the screen stays open.
     */
    String today;
    @BindView(R.id.tj_rule_iv)
    ImageView tj_rule_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sign);
        // Must run after setContentView so the annotated fields resolve before setupViews uses
        // them.
        ButterKnife.bind(this);

        StatusBarUtil.tint(tj_rule_iv, R.color.white);
        hideTitleLayout();
        applyStatusBarPadding(ll_view);
        setupViews();
    }

    private void setupViews() {
        // Formatted with the device's default time zone; month and day are zero-padded, and
        // loadSignData's day matching allows for that.
        today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adapter = new SignDayAdapter(this, R.layout.item_sign, today, dataList);
        sig_recycler.setLayoutManager(layoutManager);
        sig_recycler.setAdapter(adapter);
        // dataList is still empty here; the strip fills once loadSignData gets a response.
        adapter.notifyDataSetChanged();

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        // Argument 1 selects the daily task list and 2 the weekly one; SignListFM sends it in its
        // request as type.
        SignListFM everyDayFM = SignListFM.newInstance(1);
        SignListFM everyWeekFM = SignListFM.newInstance(2);
        // Both task lists report back through onCallback, which reloads the sign data.
        everyDayFM.setCallback(this);
        everyWeekFM.setCallback(this);

        pagerAdapter.addFragment(everyDayFM, "每日任务");
        pagerAdapter.addFragment(everyWeekFM, "每周任务");
        sing_page.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive across tab switches.
        sing_page.setOffscreenPageLimit(2);
        sign_tab.setupWithViewPager(sing_page);
        // Gives each tab a custom view whose view_ov child is the reward marker toggled in
        // loadSignData; this must run after setupWithViewPager, which creates the tabs.
        for (int i = 0; i < sign_tab.getTabCount(); i++) {
            View view1 = View.inflate(SignActivity.this, R.layout.pop_item_listview, null);
            TextView tv = view1.findViewById(R.id.tv_action);
            tv.setText(tabTitles[i]);
            sign_tab.getTabAt(i).setCustomView(view1);
        }
        loadSignData();
    }

    private void loadSignData() {
        showProgressDialog();
        String url = ApiUrls.everydaySignListUrl + "?memberid=" + AppState.getCurrentUserId();
        Logger.info("aaa","签到》》"+url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dismissProgressDialog();
                Logger.info("aaa","签到数据》》"+content);
                // Cleared before parsing, so a response with a non-zero code or no entries leaves
                // the strip empty.
                dataList.clear();
                SignModel signModel = JsonHelper.fromJson(content, SignModel.class);
                // Markers and helpUrl change only when the response has code 0 and at least one
                // entry; otherwise they keep their previous state.
                if (signModel != null && signModel.getCode() == 0
                        && signModel.getData() != null
                        && signModel.getData().size() > 0) {
                    helpUrl = signModel.getHelpUrl();
                    dataList.addAll(signModel.getData());
                    // hasDayReward 0 hides the daily marker with INVISIBLE, which keeps its space;
                    // any other value shows it. Tab 1 follows hasWeekReward the same way.
                    if (signModel.getHasDayReward() == 0)
                        sign_tab.getTabAt(0).getCustomView().findViewById(R.id.view_ov).setVisibility(View.INVISIBLE);
                    else
                        sign_tab.getTabAt(0).getCustomView().findViewById(R.id.view_ov).setVisibility(View.VISIBLE);
                    if (signModel.getHasWeekReward() == 0)
                        sign_tab.getTabAt(1).getCustomView().findViewById(R.id.view_ov).setVisibility(View.INVISIBLE);
                    else
                        sign_tab.getTabAt(1).getCustomView().findViewById(R.id.view_ov).setVisibility(View.VISIBLE);

                }
                adapter.notifyDataSetChanged();
                String dataMonth;
                String dataDay;
                // Example: a today value with month 03 and day 05 gives dataMonth "03月" and
                // dataDay "05"; an entry with month "3" or "03" is contained in dataMonth.
                String[] split = today.split("-");
                dataMonth = split[1]+"月";
                dataDay = split[2];
                if (dataMonth == null && dataDay == null) return;
                Log.d("aaaa", "dataMonth>>" + dataMonth);
                Log.d("aaaa","dataDay>>"+dataDay);
                // The month matches by substring. The day matches exactly once a leading zero is
                // dropped, so day "05" matches an entry day of "5" or "05". For every matching
                // entry, the strip scrolls and signed is set, so the last match wins.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataMonth.contains(dataList.get(i).getMonth())
                            && dataDay.replaceFirst("^0", "").equals(dataList.get(i).getDay().replaceFirst("^0", ""))) {
                        // Places the matched item two fifths of the screen width from the start;
                        // on a screen 1080 px wide that is 432 px in.
                        layoutManager.scrollToPositionWithOffset(i, ScreenUtil.getScreenWidth(SignActivity.this) * 2 / 5);
                        // An isSign value other than 0 or 1 leaves signed and the button
                        // unchanged.
                        if (dataList.get(i).getIsSign() == 0) {//未签到
                            signed = false;
                        } else if (dataList.get(i).getIsSign() == 1) {//已签到
                            signed = true;
                            tv_issign.setText("今天已经签到");
                            tv_issign.setBackgroundResource(R.drawable.shape_signlist_there_bg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 用于空间的点击
     * @param view
     */
    @OnClick({R.id.tv_issign, R.id.LeftImg_Abstract, R.id.tj_rule_iv})
    public void OnClick(View view){
        // Once signed is true, tv_issign taps send no request.
        switch (view.getId()){
            case R.id.tv_issign:
                if (!signed){
                    requestSign();
                }
                break;
            case R.id.LeftImg_Abstract:
                finish();
                break;
            case R.id.tj_rule_iv:
                Intent ruleIntent = new Intent(SignActivity.this, MyWebViewActivity.class);
                ruleIntent.putExtra("title", "签到规则");
                // helpUrl is null if no successful load has set it yet.
                ruleIntent.putExtra("url", helpUrl);
                startActivity(ruleIntent);
                break;
        }
    }

    /**
     * 签到
     */
    private void requestSign() {
        // No progress dialog is shown here; loadSignData shows one after a successful check-in.
        String url = ApiUrls.insertUserSignUrl + "?memberid=" + AppState.getCurrentUserId();
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel aBaseModel = JsonHelper.fromJson(content, ABaseModel.class);
                if (aBaseModel == null) return;
                // This response reports success as status 0, while loadSignData checks code. On
                // success the event is posted, msg is shown and loadSignData re-reads signed from
                // the server.
                if (aBaseModel.getStatus() == 0) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                    Toast.makeText(SignActivity.this, aBaseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    loadSignData();
                } else {
                    // Failure text comes from errMsg, not msg.
                    Toast.makeText(SignActivity.this, aBaseModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Network failure is silent; signed stays as it was, so the button can be tapped
                // again.
                super.onFailure(statusCode, content, error);
            }
        });
    }

    /**
     * 更新
     * @param integer
     */
    @Override
    public void onCallback(Integer integer) {
        // The Integer is ignored; each fragment passes 0 after a successful reward claim.
        loadSignData();
    }
}
