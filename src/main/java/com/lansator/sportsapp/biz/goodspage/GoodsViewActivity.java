/*
 * Shows a product list fetched from one of two endpoints: a category-and-team query when type is
 * 0, otherwise a keyword search. Intent extras set the query and title first, and a non-null
 * groupJson then overrides them once. Each fetch replaces the whole products list and rebuilds the
 * list and grid adapters. Pull-to-refresh fetches again without the progress dialog, and the title
 * button flips between list and grid mode and fetches again with it. A product tap opens
 * GoodsDetailActivity with the product's id, through the row click listener in list mode or
 * through onClick in grid mode.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ProductGridAdapter;
import com.lansator.sportsapp.adapter.ProductListAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 商品展示
 */
public class GoodsViewActivity extends AbstractActivity implements View.OnClickListener {
    /**
     * Replaced wholesale by each successful fetch; click handlers read this field at click time,
     * so they always index the latest list.
     */
    private List<GoodsTopProducts> products = null;
    private AbPullListView productListView;
    private ProductListAdapter productAdapter;
    /**
     * type 0 means cateId and teamId build the query; any other value means keyWord does.
     */
    private int type, cateId, teamId;
    private String requestUrl, keyWord;
    /**
     * True shows the list adapter and false the grid adapter; the title button flips it.
     */
    private Boolean listMode = true;
    private ProductGridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up the list view, and bindViews must run
        // before readIntentExtras, whose load uses productListView.
        setContentView(R.layout.activity_goods_producte_view);
        bindViews();
        readIntentExtras();
        initTitleButton();

    }

    private void bindViews() {
        productListView = (AbPullListView) findViewById(R.id.productViewList);
        productListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        productListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        productListView.setPullRefreshEnable(true);
        // Only pull-down refresh is active, so the empty onLoadMore is never reached.
        productListView.setPullLoadEnable(false);
        productListView.onFirstRefersh();
        productListView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                // A pull refresh passes false because the list header already shows its own
                // progress indicator.
                loadProducts(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void readIntentExtras() {
        type = this.getIntent().getIntExtra("type", 0);
        // Only the fields matching the type are read; the others keep their defaults of 0 or null.
        if (type == 0) {
            cateId = this.getIntent().getIntExtra("cateId", 0);
            teamId = this.getIntent().getIntExtra("teamId", 0);
        } else {
            keyWord = this.getIntent().getStringExtra("key");
        }
        String title = this.getIntent().getStringExtra("name");
        // A missing or empty "name" extra falls back to the generic goods list title.
        if (AbStrUtil.isEmpty(title)) {
            title = getString(R.string.goodsList);
        }
        // When groupJson is set, its values replace the intent extras.
        if (groupJson != null) {
            try {
                type = groupJson.getInt("type");
                cateId = groupJson.getInt("");
                teamId = groupJson.getInt("TeamId");
                keyWord = groupJson.getString("KeyWord");
                title = groupJson.getString("FCATEGORYNAME");
                // Cleared only after all five reads succeed, so the override is applied once; if a
                // read throws, groupJson stays set and fields assigned before the failing key keep
                // their new values.
                groupJson = null;
            } catch (JSONException e) {
                // 解析失败时保留已读取的值
            }
        }
        setTitle(title);
        products = new ArrayList<GoodsTopProducts>();
        // The first load passes true so a progress dialog covers the initially empty screen.
        loadProducts(true);
    }

    private void loadProducts(final boolean show) {
        if (type == 0) {
            requestUrl = ApiUrls.productsBySizeUrl + "?cateId=" + cateId + "&teamId=" + teamId;
        } else {
            // The keyword is URI-encoded because it is placed directly into the query string.
            requestUrl = ApiUrls.productsByNameUrl + "?key=" + Uri.encode(keyWord);
        }
        Logger.info("aaa", requestUrl + "");
        httpClient.get(requestUrl, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A null parse result leaves the current adapters untouched, so the screen keeps
                // showing the previous results.
                products = JsonHelper.parseList(content, GoodsTopProducts.class);
                if (products != null) {
                    showProducts();
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart and onFinish bracket the request, so the dialog shown here is dismissed
                // whether the request succeeds or fails.
                if (show) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
        // The row listener is installed only in list mode; in grid mode the grid adapter receives
        // this activity as its click listener and clicks arrive in onClick.
        if (listMode) {
            productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(
                                                               AdapterView<?> parent, View view,
                                                               int position, long id) {
                                                           // position includes the pull list's header row at
                                                           // index 0, so the first product is tapped at
                                                           // position 1 and maps to products.get(0).
                                                           GoodsTopProducts product = products
                                                                   .get(position - 1);
                                                           Intent intent = new Intent(
                                                                   GoodsViewActivity.this,
                                                                   GoodsDetailActivity.class);
                                                           intent.putExtra("productId",
                                                                   product.getId());
                                                           startActivity(intent);
                                                       }
                                                   }
            );
        }
    }

    /**
     * Both adapters are rebuilt over the same fresh list, and the one matching listMode is
     * attached.
     */
    protected void showProducts() {
        productAdapter = new ProductListAdapter(this, products);
        gridAdapter = new ProductGridAdapter(this, products, this);
        if (listMode) {
            productListView.setAdapter(productAdapter);
            productListView.setTag(productAdapter);
        } else {
            productListView.setAdapter(gridAdapter);
            productListView.setTag(gridAdapter);
            // A transparent selector stops the row highlight from covering the whole row in grid
            // mode.
            productListView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        }
        // Ends the pull-refresh header animation once new data is attached.
        productListView.stopRefresh();
        productAdapter.notifyDataSetChanged();
    }

    private void initTitleButton() {
        setRightTextWithIcon("", R.drawable.button_gray_xml, new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {
                // Toggling triggers a full re-fetch, not just an adapter swap, and shows the
                // progress dialog.
                listMode = !listMode;
                loadProducts(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Expects the grid adapter to have stored the clicked item's GoodsTopProducts as the
        // view's tag.
        GoodsTopProducts product = (GoodsTopProducts) view.getTag();
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("productId", product.getId());
        startActivity(intent);
    }

}
