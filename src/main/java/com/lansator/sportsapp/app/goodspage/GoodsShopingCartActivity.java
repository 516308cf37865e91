/*
 * Shopping cart screen. Opening the screen and returning to it both start a pull-list refresh.
 * loadCartFromServer requests the buyer's cart, and updateCartList copies a result into the list
 * the adapter shows. Row check boxes and the select-all box set each item's isBuy flag, and
 * updateTotalPrice then sums price times quantity over the flagged items. Settlement passes only
 * the flagged items to GoodsShopingCartCashActivity.
 */
package com.lansator.sportsapp.app.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ShoppingCartAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ShoppingCart;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 *
 */
public class GoodsShopingCartActivity extends AbstractActivity implements
        View.OnClickListener,  CompoundButton.OnCheckedChangeListener{
    private static final String TAG = "GoodsShopingCartActivity";


    private ShoppingCartAdapter cartAdapter;
    private AbPullListView listView = null;

    private CheckBox selectAllCheckBox;
    private TextView totalPriceView;
     private Button settlementButton;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * and never reassigned.
     */
    List<ShoppingCart> cartItems; // 购物车物品列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsshoppingcart);
        setTitle(R.string.title_goodsshoppingcart);
        setRightText("所有订单",R.drawable.button_gray_normal,new AllOrdersClickListener(this));
        initViews();
        loadCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initViews() {


        listView = (AbPullListView) findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        // Load-more is disabled because one request returns the whole cart; only pull-to-refresh
        // is offered.
        listView.setPullLoadEnable(false);

        //设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        //使用ShoppingCartAdapter填充ListView
        cartItems = new ArrayList<ShoppingCart>();
        // This activity is passed as both the click listener and the checked-change listener, so
        // row delete views and row check boxes report to onClick and onCheckedChanged.
        cartAdapter = new ShoppingCartAdapter(this, cartItems, this, this);
        listView.setAdapter(cartAdapter);
        listView.setOnItemClickListener(itemClickListener);
        //为ListView设置监听器
        listView.setAbOnListViewListener(new ListRefreshListener(this));

        // 全选按钮
        selectAllCheckBox = (CheckBox) this.findViewById(R.id.cb_all);
        selectAllCheckBox.setOnCheckedChangeListener(this);

        // 合计金额
        totalPriceView = (TextView) this.findViewById(R.id.tv_sumprice);
        // 去结算按钮
        settlementButton = (Button)this.findViewById(R.id.btn_settlement);
        settlementButton.setOnClickListener(new BuyClickListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();


        // Refreshes again when the user comes back from another screen, so the cart is refetched
        // rather than kept from before.
        listView.onFirstRefersh();
    }

    /**
     * 去结算
     */
    final void goToSettlement() {
        List<ShoppingCart> shoppingCart = new ArrayList<>();
        // 得到需要结算的商品
        for(ShoppingCart cart : cartItems) {
            if(cart.getIsBuy()) {
                shoppingCart.add(cart);
            }
        }

         // Nothing selected: a toast is shown and no screen is opened.
         if(shoppingCart.size() == 0) {
            ToastUtils.show(this,R.string.ffoknoproduct,Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(GoodsShopingCartActivity.this, GoodsShopingCartCashActivity.class);
            Bundle bundle = new Bundle();
            // The selected items go under "shoppingCart" as both the bundle key and the extra key,
            // and the "activity" extra names the calling screen.
            bundle.putSerializable("shoppingCart", (Serializable) shoppingCart);
            intent.putExtra("shoppingCart", bundle);
            intent.putExtra("activity", "FfokShoppingCartActivity");
            startActivity(intent);
        }
    }

    private void loadCart() {
        // 加载数据
        listView.onFirstRefersh();
    }

    /**
     * 从服务器加载购物车物品
     */
    final void loadCartFromServer() {
        String uid = UserSession.getUserId();
        String url = ApiUrls.SHOPPING_CART_LIST_URL + "?buyerId="+uid+ AppUtils.getCommonParams(this);
        httpUtil.get(url,  new VerifyCountDownTimer(this));
    }

    /**
     * 显示购物车清单
     */
    private void updateCartList(List<ShoppingCart> list) {
        // A null list keeps the current items, but the adapter is still notified and the refresh
        // indicator still stops.
        if (list != null) {
            cartItems.clear();
            cartItems.addAll(list);
        }
        cartAdapter.notifyDataSetChanged();
        listView.stopRefresh();
    }

    /**
     * 全选反选监听器
     *
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(buttonView.getId()) {
            case R.id.cb_all:
                for(ShoppingCart cart : cartItems) {
                    cart.setIsBuy(isChecked);
                }
                // Select-all changes every item, so the rows are redrawn for their check boxes to
                // match; the single-row case below skips that because the box already shows its
                // own state.
                updateTotalPrice();
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.cb_ischecked:
                // The row check box's tag holds its position as text, which must parse as an int;
                // a position past the list end is ignored, but the total is still recomputed.
                int position = Integer.parseInt(String.valueOf(buttonView.getTag()));
                if(position < cartItems.size()) {
                    cartItems.get(position).setIsBuy(isChecked);
                }
                updateTotalPrice();
                break;
        }
    }

    /**
     * 计算商品总价
     *
     */
    final void updateTotalPrice() {
        // Example: items at 19.5 x 2 and 10.0 x 1, both selected, total 49.0 and show as "49.0";
        // unselected items add nothing.
        double totalPrice = 0.00;
        for(ShoppingCart cart : cartItems) {
            if(cart.getIsBuy()) {
                double price = cart.getFSALEPRICE();
                totalPrice += price * cart.getFQUANTITY();
            }
        }
        totalPriceView.setText(String.valueOf(totalPrice));
    }

    /**
     * 购物车内list Item的事件监听器
     *
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_delete:
                // 删除商品
                deleteCartItem(String.valueOf(v.getTag()));
                break;
        }
    }

    /**
     * 从购物车删除商品
     */
    private void deleteCartItem(String cartId) {
        String uid = UserSession.getUserId();
        // Builds e.g. SHOPPING_CART_DELETE_URL + "?cartId=7&buyerId=U" plus the common parameters;
        // UserInfoResponseHandler receives the response.
        String url = ApiUrls.SHOPPING_CART_DELETE_URL + "?cartId="+cartId+"&buyerId="+uid+ AppUtils.getCommonParams(this);
        httpUtil.get(url,new UserInfoResponseHandler(this));
    }

    /**
     * Field initializers run before onCreate, so this listener is already set when initViews
     * registers it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new VerifyCodeResponseHandler(this);

    final void openAllOrders() {
        Intent intent = new Intent(this,GoodsAllOrdersListActivity.class);
        startActivity(intent);
    }
}
