/*
 * Shows a financial centre made of a three-column grid of entries and a list of financial
 * messages, fetched by two AskPresenter requests started together in onCreate. Both callbacks
 * remove the shared progress cover on rootLl, so the first answer clears it. Tapping an entry
 * opens either a native screen chosen by its id or a web view for its URL, always with
 * REQUEST_CODE. Any return with that code reloads the grid but not the messages. A 404 for the
 * grid shows an error cover whose retry reloads the grid the same way.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.FinancialCenterAdapter;
import com.lansator.sportsapp.adapter.financial.FinancialInformationAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinanceProductsActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.WeekHotSpotActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.financial.FinancialCenter;
import com.lansator.sportsapp.model.financial.FinancialCenterResult;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class FinancialCenterActivity extends AbstractActivity implements Contracts.FinancialCenterCallback,Contracts.FinancialMessageCallback {
    /**
     * Retry handler for the grid's error cover. It reuses loadCenter so the progress cover appears
     * first.
     */
    private class RetryClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            loadCenter();
        }
    }

    private static final String TAG=FinancialCenterActivity.class.getSimpleName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerview_financial)
    RecyclerView msgRecyclerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLl;
    @BindView(R.id.financial_msg_fl)
    FrameLayout msgRootFl;

    private AskPresenter presenter;
    /**
     * Padding passed to every cover on rootLl; onCreate sets its top to the status bar height.
     */
    private Rect rootPadding;
    private RetryClickListener retryListener;

    /**
     * Entry ids that open native screens when an entry has no URL. They are compared as strings,
     * so only "1", "2" and "3" match.
     */
    private static final String TYPE_REPORT = "1";
    private static final String TYPE_PRODUCTS = "2";
    private static final String TYPE_HOT_SPOT = "3";

    /**
     * Used for every screen started from the grid. onActivityResult reloads the grid on this code.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_center);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearBackground();

        presenter=new AskPresenter();
        retryListener=new RetryClickListener();

        rootPadding=new Rect(0, ScreenUtil.getStatusBarHeight(this),0,0);
        CoverViewManager.getInstance().showProgress(rootLl,rootPadding);

        // The user id is turned into a string by concatenation, so an id of 42 is sent as "42".
        presenter.requestCenter(this,TAG,AppState.getCurrentUserId()+"",this);
        presenter.requestMessages(this,TAG,AppState.getCurrentUserId()+"",this);
    }

    @Override
    public void onCenterResult(int result, @Nullable FinancialCenterResult data) {
        // Removed before the result is checked, so the grid area never stays behind a progress
        // cover.
        removeCover();
        if(result==200&&data!=null){
            final List<FinancialCenter> financialCenter = data.getData();
            FinancialCenterAdapter adapter=new FinancialCenterAdapter(this,financialCenter);
            // The layout manager and adapter are replaced on every successful reload.
            recyclerView.setLayoutManager(new GridLayoutManager(this,3));
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new FinancialCenterAdapter.ItemClickListener() {
                @Override
                public void onItemClick(FinancialCenter item) {
                    // A null or empty URL routes by id. An id other than "1" to "3" leaves intent
                    // null and nothing opens.
                    if (TextUtils.isEmpty(item.getUrl())){
                        Intent intent = null;
                        switch (item.getId()){
                            case TYPE_REPORT:
                                //1：金融快报
                                intent = new Intent(getApplicationContext(), FinancialReportActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);
                                break;
                            case TYPE_PRODUCTS:
                                //2：金融产品
                                intent = new Intent(getApplicationContext(), FinanceProductsActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);
                                break;
                            case TYPE_HOT_SPOT:
                                //3：本周热点
                                intent = new Intent(getApplicationContext(), WeekHotSpotActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);
                                break;
                        }
                        // Returns so entries without a URL never reach the web view launch.
                        return;
                    }
                    // A non-empty URL takes precedence over the id and opens the web view with the
                    // entry's name as title.
                    Intent intent = new Intent(getApplicationContext(), MyWebViewActivity.class);
                    intent.putExtra("title", item.getName());
                    intent.putExtra("url", item.getUrl());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        }else if(result==404){
            // Only 404 gets this retryable cover; any other failure code, or 200 with null data,
            // leaves the grid empty.
            CoverViewManager.getInstance().showNetworkError(rootLl,rootPadding,getString(R.string.http_not_data),retryListener);
        }
    }

    private void removeCover() {
        CoverViewManager.getInstance().removeCover(rootLl);
    }

    /**
     * Called on retry and on return from any opened screen; the messages request is not repeated.
     */
    private void loadCenter() {
        CoverViewManager.getInstance().showProgress(rootLl,rootPadding);
        presenter.requestCenter(this,TAG,AppState.getCurrentUserId()+"",this);
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Other request codes are ignored. resultCode is not checked, so a cancelled screen
            // also triggers a reload.
            case REQUEST_CODE:
                loadCenter();
                break;
        }
    }

    @Override
    public void onMessageResult(int result, FinancialMessageResult data) {
        // Also clears the grid's progress cover, even while the grid request is still pending.
        removeCover();
        if(result==200&&data!=null){

            FinancialInformationAdapter adapter = new FinancialInformationAdapter(this);
            // The message list is passed as page 1.
            adapter.setPageData(1, data.getData());
            //recyclerview初始化
            msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            msgRecyclerView.setAdapter(adapter);
        }else{
            // Unlike the grid, every failure here shows the error over msgRootFl on a white
            // background, and no retry listener is passed.
            CoverViewManager.getInstance().showNetworkErrorWithBackground(msgRootFl,null,R.color.white,getString(R.string.http_not_data),null);
        }
    }
}
