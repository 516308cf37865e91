/*
 * Lists partner merchants from a remote endpoint and lets the user bind to one of them. The
 * content is wrapped by a StatusLayoutManager that switches between content, empty and error
 * states. Both onCreate and its retry hook call loadCooperations. The button opens a
 * CooperationDialog for the adapter's selected entry, and its positive button calls bindParent. On
 * success, bindParent hides the button, locks selection and reloads the list. The adapter field
 * stays null until a load returns a non-empty list.
 */
package com.lansator.sportsapp.biz.homemenupage.cooperation;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.CooperationDialog;
import com.lansator.sportsapp.biz.homemenupage.adapter.CooperationAdapter;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.cooperation.CooperationList;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CooperationActivity extends AbstractActivity implements StatusLayoutManager.OnRetryListener {

    @BindView(R.id.cooperation_rv)
    RecyclerView mRv;
    @BindView(R.id.cooperation_relate_btn)
    Button mRelateBtn;


    private CooperationAdapter adapter;
    private StatusLayoutManager statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The status manager must exist before setContentView, because the view it wraps becomes
        // the activity's content.
        statusView = new StatusLayoutManager.Builder(this).build();
        statusView.setOnRetryListener(this);
        View layout = statusView.wrapLayoutDefault(R.layout.activity_cooperation);
        setContentView(layout);
        // Binding comes after setContentView so the ids resolve inside the wrapped layout.
        ButterKnife.bind(this);
        setTitle("关联商家");
        this.initList();
    }

    private void initList()
    {
        mRv.setLayoutManager(new LinearLayoutManager(this));


        // Rows are separated by an 8dp gap drawn in the normal_bg color.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .size(AbViewUtil.dip2px(this, 8))
                .color(ContextCompat.getColor(this, R.color.normal_bg))
                .build();
        mRv.addItemDecoration(divider);
        loadCooperations();
    }

    @OnClick(R.id.cooperation_relate_btn)
    public void onClick()
    {
        // The adapter is null if no load has yet produced a non-empty list, so the user gets a
        // toast instead of a dialog.
        if (adapter == null || adapter.getSelected() == null){
            showToast("请选择商家");
            return;
        }

        CooperationList.DataEntity entity = adapter.getSelected();
        CooperationDialog dialog = CooperationDialog.newInstance(entity.getKefu_name(), entity.getAddress());
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindParent();
            }
        });

        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved; in that case the dialog is not restored later.
        getSupportFragmentManager().beginTransaction()
                                   .add(dialog, dialog.getClass().getName())
                                   .commitAllowingStateLoss();
    }

    private void loadCooperations() {
        String url = "http://api.partner.example:8080/api.php?c=lottery&a=getParents";
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                CooperationList cooperationList = JsonHelper.fromJson(content,CooperationList.class);
                // Three early exits come before the list is shown: an unparsable body gives the
                // error state, a non-zero code gives the error state plus the server message, and
                // an empty list gives the empty state.
                if (cooperationList == null ){
                    statusView.showErrorDefault();
                    return;
                }

                if (cooperationList.getCode() != 0){
                    statusView.showErrorDefault();
                    showToast(cooperationList.getErrMsg());
                    return;
                }

                if (cooperationList.getData().size() == 0){
                    statusView.showEmptyDefault();
                    return;
                }

                // 设置商家列表
                setupAdapter(cooperationList.getData());

                // 如果已关联商家,则隐藏按钮
                if (cooperationList.getData().get(0).isMyCaidian()){
                    mRelateBtn.setVisibility(View.GONE);

                    // 禁止选择商家
                    adapter.setSelectLocked(true);
                }

                // Content is revealed last, after the adapter, the button visibility and the lock
                // have been set.
                statusView.showContent();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed request shows the error layout, whose retry action comes back here
                // through onRetry.
                statusView.showErrorDefault();
            }
        });
    }

    private void setupAdapter(List<CooperationList.DataEntity> data) {
        adapter = new CooperationAdapter(this, data);
        mRv.setAdapter(adapter);
    }

    private void bindParent(){
        AbRequestParams params = new AbRequestParams();
        params.put("memberName", MyApplication.getCurrentUser().getNickName());
        // Reads the selection again when the request is sent. It was non-null when the dialog
        // opened, since onClick checks this first.
        params.put("caidianId", adapter.getSelected().getKefu_id());

        String url = "http://api.partner.example:8080/api.php?c=lottery&a=userBindParents";
        httpClient.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opens in onStart and closes in onFinish, so it is dismissed
                // whichever way the request ends.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.fromJson(content,ABaseModel.class);
                if (model == null){
                    showToast("关联失败");
                    return;
                }else if (model.getCode() != 0){
                    showToast(model.getErrMsg());
                    return;
                }

                if (model.getCode() == 0){
                    showToast("关联成功");

                    // Hiding the button and locking selection act on the current adapter at once.
                    // The reload then builds a new adapter in setupAdapter, which stays locked
                    // only if the server reports the first entry as bound.
                    loadCooperations();
                    mRelateBtn.setVisibility(View.GONE);
                    adapter.setSelectLocked(true);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadCooperations();
    }
}
