/*
 * Shows the user's experts in a drag-sortable grid and sends each drop position to the server.
 * onCreate() binds an ExpertGridAdapter to the experts list and then calls loadExperts().
 * loadExperts() fetches the list and refills that same list in place. A completed drag calls
 * updateExpertPosition() for a logged-in user, and a successful post sets dataChanged. When
 * dataChanged is set, onStop() posts an ExpertFmModle event so that other screens can reload the
 * order.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.moreExpert;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.BstPayBaseActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertFmModle;
import com.lansator.sportsapp.model.ExpertsListModel;
import com.lansator.sportsapp.widget.DragGridView.DragGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BstProductMoreActivity extends BstPayBaseActivity {
    private ExpertGridAdapter adapter;
    private DragGridView gridView;
    /**
     * This list is shared with the adapter by reference, so it is only cleared and refilled and
     * never reassigned.
     */
    private List<ExpertsListModel.DataEntity> experts = new ArrayList<>();
    /**
     * Set only after a successful position update. Nothing resets it, so every stop after the
     * first successful move posts the event again.
     */
    private boolean dataChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_product_more);
        setTitle("专家列表");
        this.gridView = (DragGridView) findViewById(R.id.gridView);
        this.adapter = new ExpertGridAdapter(this, this.experts);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnDragComplateListener(new DragGridView.OnDragCompleteListener() {
            @Override
            public void onDragComplete(int from, int to) {
                // The expert is read at the drop index to, not from. The server gets to + 1 as a
                // one-based position: a drop at index 2 sends index 3.
                ExpertsListModel.DataEntity expert = BstProductMoreActivity.this.adapter.getExpert(to);
                // A user id of "0" is treated as not logged in. The grid still shows the new
                // order, but nothing is sent to the server.
                if (TextUtils.equals(MyApplication.getCurrentUser().getUserId(), "0")) {
                    ToastUtil.makeToast(BstProductMoreActivity.this, "用户未登录,不存储移动位置!", Toast.LENGTH_SHORT).show();
                } else {
                    BstProductMoreActivity.this.updateExpertPosition(expert, to + 1);
                }
            }
        });
        loadExperts();
    }

    private void updateExpertPosition(ExpertsListModel.DataEntity item, int index) {
        String url = ApiUrls.adjustPositionUrl;
        Logger.info("aaa", "调整专家位置" + url);
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", "" + MyApplication.getCurrentUser().getUserId());
        params.put("expertId", "" + item.getExpertId());
        params.put("index", "" + index);
        // Failures only reach the base listener, so dataChanged stays false and no change event
        // follows a failed post.
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", content);
                BstProductMoreActivity.this.dataChanged = true;
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    private void loadExperts() {
        this.adapter.notifyDataSetChanged();
        // The member id and num=0 go into the query string. The list is loaded for the current
        // user.
        String url = ApiUrls.expertsListUrl + "?memberId=" + MyApplication.getCurrentUser().getUserId() + "&num=0";
        Logger.info("aaa", "获取专家信息" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ExpertsListModel jsonToData = JsonHelper.fromJson(content, ExpertsListModel.class);
                // A null parse result or a null data list leaves the current experts and grid as
                // they are.
                if (jsonToData != null) {
                    List<ExpertsListModel.DataEntity> hotList = jsonToData.getData();
                    if (hotList != null) {
                        // The list is cleared and refilled in place so the adapter, which holds
                        // this same list, sees the new items on notifyDataSetChanged().
                        BstProductMoreActivity.this.experts.clear();
                        BstProductMoreActivity.this.experts.addAll(hotList);
                        BstProductMoreActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tell listeners the expert order changed on the server
        if (this.dataChanged) {
            ExpertFmModle expertFmModle = new ExpertFmModle();
            EventBus.getDefault().post(expertFmModle);
        }
    }
}
