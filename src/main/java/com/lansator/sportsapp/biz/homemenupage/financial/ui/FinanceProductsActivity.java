/*
 * Shows a ranked product list in a vertical RecyclerView. onCreate binds the view and initList
 * attaches a FinanceProductsAdapter over the products list, then loadProducts issues one GET
 * request. On a successful response the list is filled with a header row and entries for the good
 * list, then a header row and entries for the poor list, and the adapter is told to refresh.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.FinanceProductsAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.FinanceProductsModel;
import com.lansator.sportsapp.model.FinanceProductsTopModel;

import java.util.ArrayList;
import java.util.List;

public class FinanceProductsActivity extends AbstractActivity {
    @BindView(R2.id.recycler_financeproducts)
    RecyclerView recycler_financeproducts;

    FinanceProductsAdapter adapter;
    /**
     * Stays empty until the response arrives; nothing clears it, so each call to loadProducts
     * appends another full set of rows.
     */
    List<FinanceProductsModel> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_financeproducts);
        ButterKnife.bind(this);
        initList();
    }

    private void initList() {

        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(FinanceProductsActivity.this,LinearLayoutManager.VERTICAL,false);
        recycler_financeproducts.setLayoutManager(linearLayoutManager);
        // The products list given here is the same object loadProducts fills before calling
        // notifyDataSetChanged.
        adapter = new FinanceProductsAdapter(FinanceProductsActivity.this,products);
        recycler_financeproducts.setAdapter(adapter);

        loadProducts();
    }

    private void loadProducts() {
        String url= ApiUrls.userCenterProductTopUrl;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A null parse result ends the callback with the list left empty.
                FinanceProductsTopModel model= JsonHelper.fromJson(content, FinanceProductsTopModel.class);
                if (model==null){
                    return;
                }
                // Rows are built only when code is 0 and status is 1; any other combination leaves
                // the screen unchanged.
                if (model.getCode()==0&&model.getStatus()==1){
                    // The title is the response time followed by the fixed ranking label.
                    setTitle(model.getData().getTime()+ "产品排行");

                    // The first argument is the row type: 1 good header, 2 good entry, 3 poor
                    // header, 4 poor entry. With 2 good and 3 poor entries the list gets 1 + 2 + 1
                    // + 3 = 7 rows.
                    products.add(new FinanceProductsModel(1,
                            model.getData().getGoodTitle()));
                    for (final FinanceProductsTopModel.DataEntity.GoodListEntity item : model.getData()
                            .getGoodList()) {
                        products.add(new FinanceProductsModel(2,item));
                    }
                    products.add(new FinanceProductsModel(3,
                            model.getData().getPoorTitle()));
                    for (FinanceProductsTopModel.DataEntity.PoorListEntity item : model.getData()
                            .getPoorList()) {
                        products.add(new FinanceProductsModel(4,item));
                    }
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
}
