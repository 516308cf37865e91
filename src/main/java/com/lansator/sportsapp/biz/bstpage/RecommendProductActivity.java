/*
 * Shows the products recommended for an event. onCreate reads a title and a product-id string from
 * the launching intent. If the ids are non-empty, it covers the root layout with a progress view
 * and asks AskPresenter to load them, with this activity as the listener. onProductsLoaded removes
 * that cover and then either fills the list, whose rows open a product detail screen, or shows an
 * error cover. The error cover's retry listener calls reloadProducts, which repeats the same
 * progress-and-load step. contentInsets is set at the first load and reused by every later cover.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.RecommendProductAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.financial.WeekHotProduct;
import com.lansator.sportsapp.model.financial.WeekHotProductResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class RecommendProductActivity extends AbstractActivity implements Contracts.ProductLoadListener {

    /**
     * Intent extra keys read in onCreate. The title is put in front of a fixed suffix for the
     * header, and the id string is passed unchanged to the presenter.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PRODUCT_IDS = "product_ids";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    private AskPresenter presenter;
    private Rect contentInsets;
    private RetryClickListener retryListener;
    /**
     * Stays null when the extra is missing. No load is started then, so the list stays empty and
     * no cover is shown.
     */
    private String productIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_product);
        ButterKnife.bind(this);
        hideTitleLayout();
        initWindow();
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            String title = bundle.getString(EXTRA_TITLE);
            if (!TextUtils.isEmpty(title)) {
                // Example: a title X is shown as X followed by the fixed suffix. An empty or
                // missing title leaves the layout's own text.
                titleTv.setText(String.format("%s赛事推荐产品", title));
            }
            productIds = bundle.getString(EXTRA_PRODUCT_IDS);

        }

        presenter = new AskPresenter();
        retryListener = new RetryClickListener();
        if(!TextUtils.isEmpty(productIds)) {
            // The top offset from ScreenUtil keeps the cover below the top area. The insets are
            // created only in this branch, and reloadProducts depends on it because retry is only
            // reachable after a load from here.
            contentInsets = new Rect(0, ScreenUtil.getTopOffset(this), 0, 0);
            CoverViewManager.getInstance().showProgress(rootLl, contentInsets);
            // Passes this activity both as the context and as the ProductLoadListener that
            // receives onProductsLoaded.
            presenter.loadProducts(this, this.getClass().getSimpleName(), productIds, this);
        }
    }

    @OnClick(R.id.back_iv)
    public void onClick(View v){
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void onProductsLoaded(int statusCode, @Nullable WeekHotProductResult result) {
        // The progress cover is removed before any branch runs, so an error cover can take its
        // place.
        CoverViewManager.getInstance().removeCover(rootLl);
        // Only status 200 with a non-null result builds the list. Status 403 shows the no-data
        // message. Any other status, or 200 with a null result, shows the no-network message. Both
        // error covers offer retry.
        if (statusCode == 200 && result != null) {
            RecommendProductAdapter adapter = new RecommendProductAdapter(this, result.getData());
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .colorResId(R.color.divider_line)
                    .size(1)
                    .build()
            );
            recyclerView.setAdapter(adapter);
            adapter.setOnProductClickListener(new RecommendProductAdapter.OnProductClickListener() {
                @Override
                public void onProductClick(WeekHotProduct product) {
                    // The product id string is parsed to an int for the detail intent.
                    Intent intent = BstProductDetailActivity.createIntent(RecommendProductActivity.this, Integer.parseInt(product.getProductId()));
                    startActivity(intent);
                }
            });
        } else if (statusCode == 403) {
            CoverViewManager.getInstance().showNetworkError(rootLl, contentInsets,
                    getString(R.string.http_not_data), retryListener);
        } else {
            CoverViewManager.getInstance().showNetworkError(rootLl, contentInsets,
                    getString(R.string.http_not_network), retryListener);
        }
    }

    /**
     * Uses the same guard and steps as the first load in onCreate, reusing the stored presenter,
     * insets and listener.
     */
    private void reloadProducts() {
        if(!TextUtils.isEmpty(productIds)) {
            CoverViewManager.getInstance().showProgress(rootLl, contentInsets);
            this.presenter.loadProducts(this, this.getClass().getSimpleName(), productIds, this);
        }
    }

    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            reloadProducts();
        }
    }
}
