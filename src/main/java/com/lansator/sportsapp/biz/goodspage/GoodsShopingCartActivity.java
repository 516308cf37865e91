/*
 * Shows the current user's shopping cart in a pull-to-refresh list, lets the user tick items,
 * keeps a running total of the ticked items, deletes items on the server and hands the ticked
 * items to the payment screen. Loading follows onCreate → startRefresh → the list's onRefresh →
 * loadCart → showCart → updateTotalPrice, and onRestart triggers the same refresh again. cartItems
 * is shared with ShoppingCartAdapter and is changed only in place, so the adapter always sees the
 * current rows. The activity itself handles row checkboxes and delete buttons by view id, reading
 * a row index or a cart id from the view's tag.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ShoppingCartAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ShoppingCart;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsShopingCartActivity extends AbstractActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "GoodsShopingCartActivity";

    /**
     * Treated as having a header row at position 0, so list positions are one ahead of cartItems
     * indexes.
     */
    private AbPullListView listView = null;
    /**
     * The same instance is given to cartAdapter; reassigning it instead of clear/addAll would
     * detach the adapter from the data.
     */
    private List<ShoppingCart> cartItems;
    private ShoppingCartAdapter cartAdapter;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsshoppingcart);
        setTitle(R.string.title_goodsshoppingcart);

        // The title bar's right text opens the list of all orders.
        setRightTextWithIcon("所有订单", R.drawable.button_gray_normal, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openAllOrders();

            }
        });

        initList();

        startRefresh();
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @SuppressWarnings("deprecation")
    private void initList() {
        listView = (AbPullListView) findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        // Load-more is off, so onLoadMore is never expected to do anything; the cart arrives in
        // one request.
        listView.setPullLoadEnable(false);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        cartItems = new ArrayList<ShoppingCart>();
        // The activity is passed both as the click handler and as the checked-change handler that
        // the onClick and onCheckedChanged methods below implement.
        cartAdapter = new ShoppingCartAdapter(this, cartItems, this, this);

        listView.setAdapter(cartAdapter);
        listView.setOnItemClickListener(itemClickListener);

        // 设置监听器
        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {

                loadCart();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // These fields are declared further down the class but must be set here, before any
        // refresh result calls updateTotalPrice.
        selectAllBox = (CheckBox) findViewById(R.id.cb_all);
        selectAllBox.setOnCheckedChangeListener(this);

        totalPriceView = (TextView) findViewById(R.id.tv_sumprice);

        settlementButton = (Button) findViewById(R.id.btn_settlement);
        settlementButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkout();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cart whenever the screen comes back from another activity.
        listView.onFirstRefersh();
    }

    /**
     * 执行结算
     */
    private void checkout() {
        // Only items with isBuy set are sent; with none ticked, a toast is shown and no screen
        // opens.
        List<ShoppingCart> carts = new ArrayList<ShoppingCart>();
        for (ShoppingCart item : cartItems) {
            if (item.getIsBuy()) {
                carts.add(item);
            }
        }
        if (carts.size() == 0) {
            ToastUtil.show(this, R.string.ffoknoproduct, Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(this, GoodsShopingCartCashActivity.class);

            Bundle bundle = new Bundle();
            // carts is an ArrayList, which implements Serializable, so the cast holds; the list
            // travels inside a Bundle under "shoppingCart".
            bundle.putSerializable("shoppingCart", (Serializable) carts);
            intent.putExtra("shoppingCart", bundle);
            intent.putExtra("activity", "FfokShoppingCartActivity");
            startActivity(intent);
        }
    }

    private void startRefresh() {
        listView.onFirstRefersh();
    }

    private void loadCart() {
        String url = ApiUrls.shoppingCartUrl + "?buyerId=" + AppState.getCurrentUserId();
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // parseList may return null; showCart copes with that.
                ArrayList<ShoppingCart> carts = JsonHelper.parseList(content, ShoppingCart.class);
                showCart(carts);
                updateTotalPrice();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToaster.showError(GoodsShopingCartActivity.this, error);
            }

            @Override
            public void onFinish() {
            }

        });
    }

    private void showCart(List<ShoppingCart> carts) {
        // On null the old items remain, but the adapter is still notified and the refresh spinner
        // is stopped.
        if (carts != null) {
            cartItems.clear();
            cartItems.addAll(carts); // 重绘列表
        }
        cartAdapter.notifyDataSetChanged();
        listView.stopRefresh();
    }

    /**
     * 内容列表中的条目监听器
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is skipped as the header; position 3, for example, opens cartItems[2].
            if (position > 0) {
                ShoppingCart sc = cartItems.get(position - 1);
                Intent intent = new Intent(GoodsShopingCartActivity.this, GoodsDetailActivity.class);
                intent.putExtra("productId", (int) sc.getFPRODUCTID());
                startActivity(intent);
            }
        }
    };

    private Button settlementButton;

    private CheckBox selectAllBox;

    private TextView totalPriceView;

    /**
     * 选择或取消选择某项
     */
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        int id = view.getId();
        if (id == R.id.cb_ischecked) {
            // The tag holds the row index as text; the size check skips a tag that outlives a
            // shorter, reloaded list.
            int index = Integer.parseInt(String.valueOf(view.getTag()));
            if (index < cartItems.size()) {
                cartItems.get(index).setIsBuy(isChecked);
            }
            updateTotalPrice();
        } else if (id == R.id.cb_all) {
            // Select-all changes every item and notifies the adapter so each row's checkbox
            // redraws; a single-row toggle only updates the total.
            for (ShoppingCart item : cartItems) {
                item.setIsBuy(isChecked);
            }
            updateTotalPrice();
            cartAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sums sale price × quantity of ticked items: 12.5×2 ticked and 3.0×1 unticked gives 25.0,
     * shown as "25.0".
     */
    private void updateTotalPrice() {
        double totalPrice = 0.0;
        for (ShoppingCart item : cartItems) {
            if (item.getIsBuy()) {
                totalPrice += (item.getFSALEPRICE() * item.getFQUANTITY());
            }
        }
        totalPriceView.setText(String.valueOf(totalPrice));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The delete view's tag holds the cart id sent to the server.
        if (id == R.id.tv_delete) {
            deleteCartItem(String.valueOf(view.getTag()));
        }
    }

    private void deleteCartItem(String cartId) {
        // Both the cart id and the current buyer id go into the query.
        String url
                = ApiUrls.removeShoppingItemUrl + "?cartId=" + cartId + "&buyerId="
                + AppState.getCurrentUserId();
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                // On success the whole cart is reloaded rather than removing the row locally.
                ToastUtil.show(GoodsShopingCartActivity.this, R.string.ffokdelshoppingsucess, Toast.LENGTH_SHORT);
                loadCart();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToaster.showError(GoodsShopingCartActivity.this, error);
                // Failure shows the error detail and then a generic failure toast.
                ToastUtil.show(GoodsShopingCartActivity.this, R.string.ffokdelshoppingfail, Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

        });
    }

    /**
     * Opens the list of all orders; the cart screen stays on the back stack.
     */
    private void openAllOrders() {
        startActivity(new Intent(GoodsShopingCartActivity.this, GoodsAllOrdersListActivity.class));
    }
}
