/*
 * Shows one article's details and lets the user tip it or go write a new one. The list item passed
 * in the intent supplies the id, and loadDetail fetches the full record on every onResume;
 * showInfo fills the views and keeps the record in info. The pay button calls sendTip only after
 * info is set, and sendTip posts a fixed one-unit tip with the user id and credential, finishing
 * the screen on success. The title-bar action and the launch button both open the writing screen
 * and close this one.
 */
package com.lansator.sportsapp.biz.bstpage.writings;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.WritingsInfoModel;
import com.lansator.sportsapp.model.WritingsModel;

public class WritingsInfoActivity extends AbstractActivity implements View.OnClickListener {
    /**
     * Intent key under which callers put a serializable WritingsModel.DataEntity;
     * WritingsListActivity uses it when a row is tapped.
     */
    public static final String EXTRA_ITEM = "item";
    private WritingsModel.DataEntity item;
    private TextView tvTitle, tvAuth, tvTimes, tvContent, tvNotice, tvFtip;
    private Button btnLaunch, btnPay;
    /**
     * Stays null until a detail response with status 1 and non-null data arrives; onClick checks
     * it before tipping, and sendTip reads its FID.
     */
    private WritingsInfoModel.DataEntity info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writingsinfo);
        setTitle("波经前瞻");
        initViews();
        // Passes this activity as the listener, so the tap reaches onClick, which matches it by
        // the RightText_Abstract id together with btn_launch.
        setRightTextAction("发表文章  ", this);
    }

    private void initViews() {
        // EXTRA_ITEM is required because loadDetail reads its FID on every resume.
        item = (WritingsModel.DataEntity) getIntent().getSerializableExtra(EXTRA_ITEM);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAuth = (TextView) findViewById(R.id.tv_auth);
        tvTimes = (TextView) findViewById(R.id.tv_times);
        // This view has the layout id et_content but is cast to and used as a plain TextView for
        // read-only display.
        tvContent = (TextView) findViewById(R.id.et_content);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        tvFtip = (TextView) findViewById(R.id.tv_ftip);
        btnLaunch = (Button) findViewById(R.id.btn_launch);
        btnPay = (Button) findViewById(R.id.btn_pay);
        btnLaunch.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes details such as tip counts whenever the user returns
        // to this screen.
        loadDetail();
    }

    private void loadDetail() {
        // Builds the query from the intent item's FID rather than from info, so the first load
        // works before any detail is known.
        String url = ApiUrls.getNiuNewsUrl + "?id=" + item.getFID();
        Logger.info("aa", "详情utl=" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                WritingsInfoModel data = JsonHelper.fromJson(content, WritingsInfoModel.class);
                // Only status 1 with non-null data updates the views; any other status toasts the
                // server message when present, and a null parse or network failure changes
                // nothing. No progress dialog is shown for this load.
                if (data != null) {
                    if (data.getStatus() == 1) {
                        WritingsInfoModel.DataEntity list = data.getData();
                        if (list != null) {
                            showInfo(list);
                        }
                    } else {
                        if (!AbStrUtil.isEmpty(data.getMsg())) {
                            ToastUtil.show(WritingsInfoActivity.this, data.getMsg(), Toast.LENGTH_LONG);
                        }
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    /**
     * 展示详情信息
     */
    private void showInfo(WritingsInfoModel.DataEntity list) {
        info = list;
        // Puts the league in brackets before the title, e.g. league X and title Y give " [ X ] Y".
        tvTitle.setText(" [ " + list.getFLEAGUE() + " ] " + list.getFTITLE());
        tvAuth.setText("" + AbStrUtil.parseEmpty(list.getFNAME()));
        // The yyyy-MM-dd pattern keeps only year, month and day, dropping any time of day from
        // FDATE.
        String da = DateFormat.format("yyyy-MM-dd", list.getFDATE()).toString();
        tvTimes.setText("" + da);
        tvContent.setText(list.getFCONTENT());
        tvFtip.setText("" + list.getFTIPCOUNT());
        // Builds the tipping summary from the number of tippers and the total amount.
        tvNotice.setText("该文章已有" + list.getFTIPPEOPLE() + "人打赏，共" + list.getFTIPV() + "V币");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both entries open LaunchWritingsActivity and finish this screen, so backing out of the
        // writing screen does not return here.
        if (id == R.id.RightText_Abstract || id == R.id.btn_launch) {
            Intent intent = new Intent(this, LaunchWritingsActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_pay) {
            // info is null until a detail load succeeds, so a pay tap before then only shows an
            // error toast.
            if (info != null) {
                sendTip();
            } else {
                ToastUtil.show(WritingsInfoActivity.this, "获取信息错误!", Toast.LENGTH_LONG);
            }
        }
    }


    /**
     * 打赏
     */
    private void sendTip() {
        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }

        String url = ApiUrls.addNiuNewsTipUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("fromMid", AppState.getCurrentUserId() + "");
        params.put("newsid", info.getFID() + "");
        // The tip amount is always the fixed string 1; the screen offers no way to choose another
        // amount.
        params.put("money", "1");
        params.put("cer", AppState.currentUser.getCryptoCer());

        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                ABaseModel data = JsonHelper.fromJson(response, ABaseModel.class);
                if (data != null) {
                    // Status 1 toasts success and closes the detail screen; other statuses keep it
                    // open with the server message, or a retry message when that message is empty.
                    if (data.getStatus() == 1) {
                        ToastUtil.show(WritingsInfoActivity.this, "打赏成功!", Toast.LENGTH_LONG);
                        finish();
                    } else {
                        if (!AbStrUtil.isEmpty(data.getMsg())) {
                            ToastUtil.show(WritingsInfoActivity.this, data.getMsg(), Toast.LENGTH_LONG);
                        } else {
                            ToastUtil.show(WritingsInfoActivity.this, "打赏失败，请重新再试", Toast.LENGTH_LONG);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }
}
