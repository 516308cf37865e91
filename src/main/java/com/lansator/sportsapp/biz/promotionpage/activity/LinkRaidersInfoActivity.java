/*
 * Shows one product's recommendation details in one of two modes, profit or link. newIntent packs
 * product id, tj ids and mode into extras. onCreate reads them, sets the title and the view
 * label's visibility, builds the list with initList, then calls loadTjDetail. That GET request
 * fills the shared productList and the profit label. With no product id, the screen shows only its
 * title and no request is sent.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.BstProductInfoAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.LinkRaidersInfoModel;

import java.util.ArrayList;

/**
 * 连环推荐内容
 */
public class LinkRaidersInfoActivity extends AbstractActivity {

    @BindView(R.id.link_info_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.link_info_profit_tv)
    TextView link_info_profit_tv;

    @BindView(R.id.link_info_view_tv)
    TextView link_info_view_tv;

    /**
     * Both come from the intent extras and are sent unchanged as request parameters.
     */
    String productId, tjIds;

    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_TJ_IDS = "tjIds";
    public static final String KEY_TYPE = "TYPE";

    /**
     * Mode values choose the title, whether the view label shows, and the adapter's display mode.
     */
    public static final int TYPE_PROFIT = 1;

    public static final int TYPE_LINK = 2;

    /**
     * Also passed to adapter.setDisplayMode, so the adapter must understand these same values.
     */
    int type;


    /**
     * The type is not checked. Any value other than TYPE_PROFIT gets the link title and a hidden
     * view label.
     */
    public static Intent newIntent(Context context, int type, String productId, String tjIds) {
        Intent intent = new Intent(context, LinkRaidersInfoActivity.class);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        intent.putExtra(KEY_TJ_IDS, tjIds);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }



    BstProductInfoAdapter adapter;
    /**
     * This exact list object is handed to the adapter. Rows appear by mutating it and notifying,
     * so reassigning the field would detach it from the adapter.
     */
    ArrayList<BstProductInfoItem> productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkraidersinfo);
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra(KEY_PRODUCT_ID);
        tjIds = getIntent().getStringExtra(KEY_TJ_IDS);
        // A missing extra falls back to TYPE_PROFIT.
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_PROFIT);

        // Only 1 gives the first title. For example, 2, or any other value, gives the second.
        setTitle(type == TYPE_PROFIT ? "高盈攻略详情":"连环攻略详情");

        Logger.info("aaaaa",">>>>>>"+(productId==null));
        // Returning here skips initList, so productList and adapter stay null and the recycler
        // gets no adapter.
        if (productId == null) return;




        // The view label is shown only in profit mode and removed from layout otherwise.
        link_info_view_tv.setVisibility(type==TYPE_PROFIT?View.VISIBLE:View.GONE);

        // This must run before loadTjDetail, because the success callback appends to productList
        // and notifies the adapter, both created here.
        initList();

        loadTjDetail();
    }

    private void loadTjDetail() {
        String url = ApiUrls.raidersTjDetailUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("productId", productId);
        params.put("tjIds", tjIds);
        // The dialog is shown before the request and dismissed in onFinish, not onSuccess, so the
        // early return below still clears it.
        showProgressDialog();
        httpClient.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String result) {
                super.onSuccess(statusCode, result);
                LinkRaidersInfoModel model = JsonHelper.fromJson(result, LinkRaidersInfoModel.class);

                // Any of these bails out with nothing shown: unparsable JSON, code not 0, status
                // not 1, missing data, or an empty list. For example, code 0 and status 1 with
                // zero items returns early, so even the profit label stays blank.
                if (model == null || model.getCode() != 0 || model.getStatus() != 1 || model.getData() == null || model.getData().getTjList() == null || model.getData().getTjList().size() <= 0) {
                    return;
                }
                // Concatenating with an empty string turns the profit into text whatever its
                // numeric type.
                link_info_profit_tv.setText("" + model.getData().getProfit());

                // Appends rather than replaces, so a second load would duplicate rows.
                productList.addAll(model.getData().getTjList());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }




    private void initList() {
        productList = new ArrayList<>();
        adapter = new BstProductInfoAdapter(this, R.layout.item_link_info, productList);
        // The display mode is set before the adapter is attached, so the first layout pass already
        // uses it.
        adapter.setDisplayMode(type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
    }


}
