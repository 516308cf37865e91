/*
 * Shows a pull-to-refresh list of expert products for one product type, which is taken from the
 * launching intent. beforeSetContentView reads the type and createAdapter wraps expertList in an
 * ExpertListAdapter. loadData fetches entries, and a successful response replaces expertList's
 * contents and refreshes that adapter. A response status of -1 also clears the current user in
 * AppState.
 */
package com.lansator.sportsapp.biz.bstpage.guessingbst;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertListAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.TabsModel;

import java.util.ArrayList;
import java.util.List;

public class BasketBallActivity extends BaseListActivity {

    private TabsModel.DataEntity tabData;
    private int productType;
    /**
     * The same list object is handed to the adapter, so the code shown changes it only in place,
     * with clear and addAll.
     */
    private List<ExpertListData> expertList = new ArrayList<>();


    @Override
    protected BaseAdapter createAdapter() {
      // Builds the adapter over expertList, the same list that loadData later refills.
      return   initPullView();
    }

    @Override
    protected void loadData(int pageNum) {
        // The URL uses the current user and productType. productType is 0 until beforeSetContentView has
        // read the tab data.
        String url = ApiUrls.productListV5Url + "?memberId=" + AppState.getCurrentUserId() + "&productType=" + productType;
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                ExpertListModle expertListModle = JsonHelper.fromJson(content, ExpertListModle.class);

                // A null model gets a fixed failure text. A non-null model whose status is not 1
                // shows the server's own message.
                if (expertListModle != null) {
                    if (expertListModle.getStatus() == 1) {
                        ExpertListModle.DataEntity data = expertListModle.getData();
                        // An empty product list leaves the entries already shown in place instead
                        // of clearing them.
                        if (data != null && data.getListProuct().size() > 0) {
                            expertList.clear();
                            expertList.addAll(data.getListProuct());
                            ((ExpertListAdapter) adapter).notifyDataSetChanged();
                        }


                    } else {

                        ToastUtil.show(BasketBallActivity.this, expertListModle.getMsg(), Toast.LENGTH_SHORT);
                        // Status -1 also drops the cached current user, after the message toast
                        // has been shown.
                        if (expertListModle.getStatus() == -1) {
                            AppState.currentUser = null;
                        }

                    }
                } else {
                    ToastUtil.show(BasketBallActivity.this, R.string.referral_fail_tip1, Toast.LENGTH_SHORT);

                }

            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This is the only place that closes the refresh indicator and the progress
                // dialog; none of the onSuccess branches do it.
                getPullView().stopRefresh();
                dismissProgressDialog();
            }


        });
    }

    @Override
    protected void beforeSetContentView() {
        tabData = (TabsModel.DataEntity) getIntent().getSerializableExtra("TABDATA");
        if (tabData == null) return;
        productType =tabData.getType();
    }

    @Override
    protected void bindViews() {

        // Needs tabData to be set already. In the code shown it is only assigned in beforeSetContentView.
        setTitle(tabData.getName());

    }

    protected ExpertListAdapter initPullView() {
       return new ExpertListAdapter(this, expertList, false);
    }

}
