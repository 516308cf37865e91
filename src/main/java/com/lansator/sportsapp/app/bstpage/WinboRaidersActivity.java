/*
 * Shows a pull-to-refresh list of product groups under a notice header and lets the user subscribe
 * to a whole group. onCreate builds the list in initViews4 and then loads data through initViews,
 * which issues the GET request and hands the reply to RaidersCallback. Subscribing first checks
 * the session mobile. Without one, the user types a number, and submitSubscription posts it as a
 * profile update handled by SubscribeCallback. With one, a confirm dialog appears.
 * subscribeGroupProducts posts one subscribe request per product id and records the number of
 * requests in pendingCount.
 */
package com.lansator.sportsapp.app.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.GroupListAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertFmModle;
import com.lansator.sportsapp.model.WinboRaidersModle;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WinboRaidersActivity extends AbstractActivity {
    private static final String TAG = "WinboRaidersActivity";
    TextView noticeView;
    private View headerView;
    GroupListAdapter adapter;
    List<WinboRaidersModle.DataEntity.GroupListEntity> groupList;
    AbPullListView listView;
    WinboRaidersModle raidersModel;

    /**
     * Count of product subscribe requests sent for the current group. It is reset to 0 on every
     * group attempt, including attempts that fail validation. It is set to the product count
     * before the first request goes out.
     */
    int pendingCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_financial_detail_list);
        initViews4();
        refreshData();
    }

    /**
     * Reloading goes through initViews, which issues the list request.
     */
    private void refreshData() {
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onPageStart(TAG);
        // Both page-level and activity-level statistics are recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initViews4() {
        setTitle(R.string.bst_ybgy);
        groupList = new ArrayList<WinboRaidersModle.DataEntity.GroupListEntity>();
        listView = (AbPullListView) findViewById(R.id.lv_financialdetile);
        listView.setPullRefreshEnable(true);
        // Only pull-down refresh is enabled, because the list request in initViews carries no page
        // parameters.
        listView.setPullLoadEnable(false);

        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        //显示内容列表
        headerView = mInflater.inflate(R.layout.winbo_raiders_head, null);
        noticeView = (TextView) headerView.findViewById(R.id.tv_notice);
        // Making the notice non-focusable and clearing its click listener stops it from taking
        // focus or consuming taps inside the list header.
        noticeView.setFocusable(false);
        noticeView.setOnClickListener(null);
        listView.addHeaderView(headerView);
        adapter = new GroupListAdapter(this, groupList, new GroupItemClickListener(this));
        listView.setAdapter(adapter);
        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new RaidersRefreshListener(this));

    }


    /**
     * Despite its name, this method touches no views. It builds the URL, logs it, shows the
     * progress dialog and issues the GET. getAccessParams is appended directly after the memberId
     * value, so its text must begin with "&" for the query to be well formed.
     */
    public void initViews() {
        String url = ApiUrls.WINBO_RAIDERS +
                "?memberId=" + UserSession.getMemberId() +
                AppUtils.getAccessParams(this) +
                "&nodeId=SPORTS268.COM";
        Log.i("aaa", "url:" + url);
        showProgressDialog();
        httpUtil.get(url, new RaidersCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void subscribeGroup(final WinboRaidersModle.DataEntity.GroupListEntity entity) {
        //检查是否设置手机,是否手机订阅
        if (UserSession.user.getMobile() == null || UserSession.user.getMobile().equals("")) {
            //弹出输入手机对话框
            showPhoneDialog(entity);
        } else {
            showSubscribeConfirm(entity);
        }
    }

    /**
     * The typed number reaches PhoneInputListener together with the group the dialog was opened
     * for.
     */
    private void showPhoneDialog(WinboRaidersModle.DataEntity.GroupListEntity entity) {
        new AlertDialogBuilder(this).builder().setTitle(getResources().getString(R.string.addPhoneNum)).setEditHint(getResources().getString(R.string.inputPhoneNum))
                .setPositiveButton(getResources().getString(R.string.logindialog_sure), new PhoneInputListener(WinboRaidersActivity.this,entity)
                ).setNegativeButton(getResources().getString(R.string.logindialog_cancel), null).show();
    }

    /**
     * The new mobile is saved by posting the whole profile. Nickname, email, node, certificate and
     * member id come from the session, and serial and version come from the app and device, so
     * unchanged fields are sent with their current values. The group entity is used here only to
     * pass on to SubscribeCallback.
     */
    private void submitSubscription(WinboRaidersModle.DataEntity.GroupListEntity entity,final String mobile) {
        String url = ApiUrls.UPDATE_USER_INFO;
        AbRequestParams params = new AbRequestParams();
        params.put("nickName", UserSession.user.getNickName());

        params.put("email", UserSession.user.getEmail());
        params.put("mobile", mobile);
        params.put("source", AppConstants.SOURCE);
        params.put("serial", AppUtils.getSerial(this));
        params.put("node", UserSession.user.getNode());
        params.put("cer", UserSession.user.getCryptoCer());
        params.put("memberId", String.valueOf(UserSession.user.getUserId()));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));

        httpUtil.post(url, params, new SubscribeCallback(WinboRaidersActivity.this,mobile,entity));

    }

    private void showSubscribeConfirm(final WinboRaidersModle.DataEntity.GroupListEntity entity) {
        // The cancel button has its own listener, unlike the phone dialog, where cancel passes
        // null.
        new AlertDialogBuilder(this).builder().setTitle("尊敬的用户").setMsg("是否将此组合产品设置接收,组合盈利将更稳定畅赢")
                .setPositiveButton("确定",new SubscribeConfirmListener(WinboRaidersActivity.this,entity))
                .setNegativeButton("取消",new SubscribeCancelListener(WinboRaidersActivity.this)).show();
    }

    /*
    * 组合订阅，就是把组合下的所有产品订阅了
    * */
    private void subscribeGroupProducts(WinboRaidersModle.DataEntity.GroupListEntity entity) {

        // Reset before any checks, so a failed attempt leaves the count at 0.
        pendingCount = 0;
        if ( entity != null ) {
            String pids = entity.getProductIds();
            if ( pids != null
                    && pids.trim().length() > 0 ) {
                // The split is on "," with no trimming, so "11, 12" would send " 12" with a
                // leading space.
                String[] pidArr = pids.split(",");
                if ( pidArr != null
                        && entity.getListProuct() != null ) {
                    // The id at position i is sent together with product i, so both lengths must
                    // match. For example, productIds "11,12" with two products sends
                    // (0,"11",first) and (1,"12",second). With three products, only the mismatch
                    // toast is shown and nothing is sent.
                    if ( pidArr.length == entity.getListProuct().size() ) {
                        // Set to the full count before any request is posted.
                        pendingCount = pidArr.length;
                        showProgressDialog();
                        int index = 0;
                        for ( String pid : pidArr ) {
                            subscribeProduct(index,pid,entity.getListProuct().get(index));
                            index++;
                        }
                    } else {
                        Toast.makeText(WinboRaidersActivity.this,"获取产品不相符!",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WinboRaidersActivity.this,"获取产品失败!",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(WinboRaidersActivity.this,"获取产品失败!",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(WinboRaidersActivity.this,"获取产品失败!",Toast.LENGTH_SHORT).show();
        }
    }

    /*
    * subscribe product
    * */
    private void subscribeProduct(int index, String pid, ExpertFmModle.DataEntity productItem) {

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("nodeId", String.valueOf(AppConstants.getNodeId()));
        params.put("productId", String.valueOf(pid));
        params.put("cer", UserSession.user.getCryptoCer());
        params.put("smsType", AppConstants.SMS_TYPE_PRIMARY + "|0," + AppConstants.SMS_TYPE_SECONDARY+ "|0");
        // The URL carries the getUrlParams query, and the body carries member, node, product,
        // certificate and SMS settings.
        String url = ApiUrls.SUBSCRIBE_PRODUCT + AppUtils.getUrlParams(this);
        httpUtil.post(url, params, new ProductSubscribeCallback(WinboRaidersActivity.this,index));
    }

}
