/*
 * Shows a pull-to-refresh list of product groups fetched for the current member, with a notice
 * header above it whose text comes from the response description. When a group is tapped, the
 * adapter callback reads the account value for the current site type. Above 10, the tap leads into
 * subscription; otherwise it opens PayWebViewActivity for the group's first product id.
 * Subscription needs a stored mobile number, so a dialog first collects and binds one if it is
 * missing, then a confirm dialog posts one request per product id in the group. pendingCount and
 * each request's index decide which response closes the progress dialog and reloads the list.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.WinboRaidersAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.UpdateUserInfo;
import com.lansator.sportsapp.model.WinboRaidersModle;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * winbo攻略页面
 */
public class WinboRaidersActivity extends AbstractActivity {

    private static final String logTag = "WinboRaidersActivity";
    private AbPullListView pullListView;
    private WinboRaidersAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; loadGroupProducts clears and refills
     * this same instance so the adapter keeps seeing the current groups.
     */
    private List<WinboRaidersModle.DataEntity.GroupListEntity> groupList;
    /**
     * Holds the most recently parsed group-list response, replaced on every successful request.
     */
    private WinboRaidersModle raidersModel;
    private View headView;
    private TextView noticeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_bst_financial_detail_list);
        // Sets up the title, the list, its header and the adapter. This runs before loadContent,
        // which issues the first request that fills them.
        initViews();
        loadContent();

    }

    private void loadContent() {
        loadGroupProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page name, paired with the onPageEnd call in onPause so each visit is
        // bracketed.
        MobclickAgent.onPageStart("WinboRaidersActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WinboRaidersActivity");
        MobclickAgent.onPause(this);
    }


    private void initViews() {


        setTitle(R.string.bst_ybgy);

        groupList = new ArrayList<>();

        pullListView = (AbPullListView) findViewById(R.id.lv_financialdetile);

        // Only pull-down refresh is enabled; paging is off, which is why onLoadMore below does
        // nothing.
        pullListView.setPullRefreshEnable(true);
        pullListView.setPullLoadEnable(false);

        pullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        pullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // Inflated without a parent because the list attaches it as a header view just below.
        headView = mInflater.inflate(R.layout.winbo_raiders_head, null);
        noticeText = (TextView) headView.findViewById(R.id.tv_notice);
        noticeText.setFocusable(false);
        noticeText.setOnClickListener(null);
        // The notice header sits above the groups. loadGroupProducts fills its text from the response
        // description.
        pullListView.addHeaderView(headView);

        // The adapter invokes this callback with the tapped group as data; the tag argument is not
        // used.
        adapter = new WinboRaidersAdapter(WinboRaidersActivity.this, groupList, new ResultCallback<WinboRaidersModle.DataEntity.GroupListEntity>() {
            @Override
            public void onResult(WinboRaidersModle.DataEntity.GroupListEntity data, Object tag) {
                String accounts;
                // siteType 1 reads the sports account and any other value reads the dfw account,
                // so one screen serves both sites.
                if (AppConfig.siteType == 1) {
                    accounts = String.valueOf(AppState.currentUser.getSportsAccount());

                } else {
                    accounts = String.valueOf(AppState.currentUser.getDfwAccount());

                }

                // The account string is parsed as a float and compared to 10, e.g. "25.5" goes on
                // to subscribe, while "10" or "3" fall through to the payment page.
                if (accounts != null && accounts.trim().length() > 0 && Float.valueOf(accounts) > 10) {
                    subscribe(data);
                } else {

                    String productIds = data.getProductIds();
                    if (productIds == null || productIds.trim().length() == 0) {
                        Toast.makeText(WinboRaidersActivity.this, "获取产品失败!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first entry of the comma-separated ids is passed on, e.g. "12,34"
                    // sends ProductId 12.
                    int ProductId = Integer.valueOf(productIds.split(",")[0]);

                    // The returned list supplies the page title at index 0 and the url at index 1,
                    // which become the extras below.
                    List<String> datas = LoginChecker.buildWebServiceParamsById("0");

                    Intent intent = new Intent(WinboRaidersActivity.this, PayWebViewActivity.class);
                    intent.putExtra("title", datas.get(0));
                    intent.putExtra("url", datas.get(1));
                    intent.putExtra("ProductId", ProductId);
                    startActivity(intent);
                }
            }
        });
        pullListView.setAdapter(adapter);

        pullListView.onFirstRefersh();


        // Pull-to-refresh simply repeats the same group request, which replaces the list on
        // success.
        pullListView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {

                loadGroupProducts();
            }

            @Override
            public void onLoadMore() {

            }

        });

    }

    public void loadGroupProducts() {
        // GET request keyed by the current member id with a fixed nodeId value.
        String url = ApiUrls.groupProductListUrl
                + "?memberId=" + AppState.getCurrentUserId()
                + "&nodeId=SITE.EXAMPLE";
        Log.i("aaa","url:"+url);
        // The dialog shown here is dismissed on both the success and failure paths below, so every
        // call is balanced.
        showProgressDialog();
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.i("aaa","content:"+content);
                // A null model means the content could not be parsed, which falls to the generic
                // failure tip at the end of this branch.
                raidersModel = JsonHelper.fromJson(content, WinboRaidersModle.class);
                if (raidersModel != null) {
                    // Only status 1 with non-null data updates the screen; any other status shows
                    // the server's own message instead.
                    if (raidersModel.getStatus() == 1 && raidersModel.getData() != null) {
                        noticeText.setText(raidersModel.getData().getDesc());
                        List<WinboRaidersModle.DataEntity.GroupListEntity> list = raidersModel.getData().getGroupList();
                        // A null or empty group list leaves the groups already on screen in place
                        // instead of clearing them.
                        if (list != null && list.size() > 0){
                            groupList.clear();
                            groupList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast(WinboRaidersActivity.this, raidersModel.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.showToast(WinboRaidersActivity.this, R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                }
                // The pull-to-refresh header is stopped on this path. onFailure also stops it and
                // dismisses the progress dialog.
                pullListView.stopRefresh();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Default handling from the listener runs first, then the refresh header and
                // dialog are released.
                super.onFailure(statusCode, content, error);
                pullListView.stopRefresh();
                dismissProgressDialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void subscribe(final WinboRaidersModle.DataEntity.GroupListEntity data) {

        // A user with a stored non-empty mobile goes straight to confirmation; otherwise a number
        // must be bound first.
        if (AppState.currentUser.getMobile() != null && !AppState.currentUser.getMobile().equals("")) {

            showConfirmDialog(data);

        } else {
            //添加手机号
            showPhoneDialog(data);

        }

    }

    private void showPhoneDialog(final WinboRaidersModle.DataEntity.GroupListEntity data) {

        new AlertDialogBuilder(this)
                .create()
                .setTitle(getResources().getString(R.string.addPhoneNum))
                .setHint(getResources().getString(R.string.inputPhoneNum))
                .setPositiveButton(getResources().getString(R.string.logindialog_sure),
                        new View.OnClickListener() {

                            @SuppressLint("NewApi")
                            @Override
                            public void onClick(View v) {
                                // The typed text is read from a static field on
                                // AlertDialogBuilder, shared across dialogs, rather than from this
                                // dialog instance.
                                String mobile = AlertDialogBuilder.inputText;
                                // Empty input and input rejected by matchesPrimaryPattern only
                                // show a toast, so the user can correct the number and press
                                // again.
                                if (mobile.isEmpty()) {

                                    ToastUtil.showToast(WinboRaidersActivity.this, R.string.PhoneNumNull, Toast.LENGTH_SHORT);

                                } else if (LoginChecker.matchesPrimaryPattern(mobile)) {
                                    bindMobile(data, mobile);
                                    // The shared input is reset only after a number is accepted,
                                    // so the next dialog starts empty.
                                    AlertDialogBuilder.inputText = "";
                                } else {
                                    ToastUtil.showToast(WinboRaidersActivity.this, R.string.ffokerrormobilephone, Toast.LENGTH_SHORT);
                                }
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.logindialog_cancel), null)
                .show();

    }

    /**
     * Sends the whole profile, with the current nickname, email and node plus the new mobile,
     * because the update endpoint takes these fields together.
     */
    private void bindMobile(final WinboRaidersModle.DataEntity.GroupListEntity data, final String mobile) {
        String url = ApiUrls.updateUserInfoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("nickName", AppState.currentUser.getNickName());
        params.put("email", AppState.currentUser.getEmail());
        params.put("mobile", mobile);
        params.put("source", AppConfig.platformName);
        params.put("serial", LoginChecker.getDeviceId(this));
        params.put("node", AppState.currentUser.getNode());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        httpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                UpdateUserInfo result = JsonHelper.fromJson(content, UpdateUserInfo.class);
                // On status 1 the cached user gets the new number, so later taps skip the phone
                // dialog, and the flow continues to confirmation for the same group.
                if (result != null && result.getStatus() == 1) {
                    AppState.currentUser.setMobile(mobile);
                    ToastUtil.showToast(WinboRaidersActivity.this, R.string.PhoneNumAddSuccess, Toast.LENGTH_SHORT);
                    showConfirmDialog(data);
                } else {
                    // Any other outcome, including an unparsable reply where result is null, shows
                    // the message this helper derives, with the two strings as its fallbacks.
                    String msg = MessageUtils.getResultMessage(
                            result, "绑定成功", "绑定失败");
                    ToastUtil.showToast(WinboRaidersActivity.this, msg, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A network failure only gets the default handling; no confirmation dialog
                // follows.
                super.onFailure(statusCode, content, error);
            }
        });
    }

    private void showConfirmDialog(final WinboRaidersModle.DataEntity.GroupListEntity data) {
        new AlertDialogBuilder(this)
                .create()
                .setTitle("尊敬的用户")
                .setMessage("是否将此组合产品设置接收,组合盈利将更稳定畅赢")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button starts subscription; the negative button's
                        // listener does nothing.
                        subscribeProducts(data);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * Number of subscribe requests in the current batch; each response checks its index against
     * pendingCount - 1 to find the last one.
     */
    int pendingCount = 0;

    /**
     * 多个组合产品连续订阅
     */
    private void subscribeProducts(WinboRaidersModle.DataEntity.GroupListEntity data) {
        // Reset first so a batch that fails validation below leaves no count from an earlier
        // batch.
        pendingCount = 0;
        if (data != null) {
            String productIds = data.getProductIds();
            if (productIds != null && productIds.trim().length() > 0) {
                String[] products = productIds.split(",");
                if (products != null && data.getListProuct() != null) {
                    // The ids must pair one-to-one with getListProuct entries because the loop
                    // fetches entries by position. For example "5,6,7" with three entries sends
                    // three requests, while with two entries only the mismatch toast appears.
                    if (products.length == data.getListProuct().size()) {
                        // Set before any request is sent, so every response compares against the
                        // full batch size.
                        pendingCount = products.length;
                        showProgressDialog();
                        int i = 0;
                        for (String pId:products) {
                            // All requests are issued in this loop without waiting for earlier
                            // ones; index i identifies each response's place in the batch.
                            subscribeProduct(i, pId, data.getListProuct().get(i));
                            i++;
                        }
                    } else {
                        Toast.makeText(WinboRaidersActivity.this, "获取产品不相符!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WinboRaidersActivity.this, "获取产品失败!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(WinboRaidersActivity.this, "获取产品失败!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(WinboRaidersActivity.this, "获取产品失败!", Toast.LENGTH_SHORT).show();
        }
    }

    private void subscribeProduct(final int index, String pId, final ExpertListData datas) {

        final AbRequestParams reqParams = new AbRequestParams();
        reqParams.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        reqParams.put("nodeId", String.valueOf(AppConfig.getSiteDomain()));
        // Each request carries exactly one product id from the group's list.
        reqParams.put("productId", String.valueOf(pId));
        reqParams.put("cer", AppState.currentUser.getCryptoCer());
        // The value joins the sports and dfw domains, each followed by "|0", with a comma between
        // them.
        reqParams.put("smsType", AppConfig.sportsDomain + "|0," + AppConfig.dfwDomain + "|0");

        String updateUrl = ApiUrls.updateConfigUrl;

        httpClient.post(updateUrl, reqParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                BstReferalSetResultDatas data = JsonHelper.fromJson(content, BstReferalSetResultDatas.class);
                if (data != null) {
                    // Status 1 counts as a successful subscription, and a toast is shown for each
                    // product.
                    if (data.getStatus() == 1) {

                        Toast.makeText(WinboRaidersActivity.this, "订阅成功!", Toast.LENGTH_SHORT).show();

                        // reload the list once the last product has been subscribed
                        if (index == pendingCount - 1) {
                            dismissProgressDialog();
                            loadGroupProducts();
                        }
                    } else {

                        // A rejected subscription shows the server message for longer, and only
                        // the last index releases the dialog, without reloading the list.
                        ToastUtil.showToast(WinboRaidersActivity.this, data.getMsg(), Toast.LENGTH_LONG);
                        if (index == pendingCount - 1) {
                            dismissProgressDialog();
                        }
                    }
                } else {

                    // An unparsable reply shows the no-data tip, and the last index again releases
                    // the dialog.
                    ToastUtil.showToast(WinboRaidersActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                    if (index == pendingCount - 1) {
                        dismissProgressDialog();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Any network failure closes the dialog whatever the index, then shows the error
                // through ErrorToaster.
                dismissProgressDialog();
                ErrorToaster.showError(WinboRaidersActivity.this, error);

            }
        });
    }

}
