/*
 * Shows one mall order's details and lets the user pay for it or cancel it. The order id from the
 * intent goes into a GET to the order detail URL, answered by OrderDetailResponseHandler.
 * showDetail then renders orderDetail, which must already hold the response, into the header
 * fields, the receiver block and the product list. The pay and cancel buttons appear only when the
 * order's flags allow them, and both route through onClick. Paying hands the whole detail to the
 * cash screen and closes this one; cancelling sends a second GET that carries the session's crypto
 * certificate.
 */
package com.lansator.sportsapp.app.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lansator.R;
import com.lansator.sportsapp.adapter.OrderProductAdapter;
import com.lansator.sportsapp.app.BasePayActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;
import com.lansator.sportsapp.model.GoodsCancelMallOrder;
import com.lansator.sportsapp.model.GoodsOrderDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 商品订单详情
 */
public class GoodsOrdersDetailActivity extends BasePayActivity implements View.OnClickListener {

    private static final String TAG = "GoodsOrdersDetailActivity";

    /**
     * Taken from the "OrderId" extra, 0 when absent, and sent in both the detail and the cancel
     * requests.
     */
    private long orderId;

    private TextView orderNumText;
    private TextView orderStateText;
    private TextView orderDateText;
    private TextView orderAmountText;
    private Button payBtn;
    private Button cancelBtn;
    private ListView productList;
    private OrderProductAdapter productAdapter;
    /**
     * Backing list of productAdapter; showDetail appends the order's items into it.
     */
    private List<GoodsAllOrdersItems> orderItems;

    private TextView receiverText;
    private TextView receiveNumText;
    private TextView receiverAddrText;
    private TextView payTypeText;

    /**
     * Read by showDetail and goToPay, so it has to be set before either runs.
     */
    GoodsOrderDetail orderDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_detail);

        bindViews();
        readIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking, paired with onPageEnd and onPause in onPause so each visit is
        // timed.
        MobclickAgent.onPageStart("GoodsOrdersDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodsOrdersDetailActivity");
        MobclickAgent.onPause(this);
    }

    private void bindViews() {
        setTitle(R.string.orders_detail);

        orderItems = new ArrayList<GoodsAllOrdersItems>();

        orderNumText = (TextView) findViewById(R.id.tv_orderNum);
        orderStateText = (TextView) findViewById(R.id.tv_orderState);
        orderDateText = (TextView) findViewById(R.id.tv_orederDate);
        orderAmountText = (TextView) findViewById(R.id.tv_orederAmount);
        payBtn = (Button) findViewById(R.id.bt_ordermespay);
        cancelBtn = (Button) findViewById(R.id.bt_ordermescancel);
        productList = (ListView) findViewById(R.id.lv_productList);
        productAdapter = new OrderProductAdapter(this, orderItems);
        productList.setAdapter(productAdapter);
        productList.setTag(productAdapter);

        receiverText = (TextView) findViewById(R.id.tv_receiver);
        receiveNumText = (TextView) findViewById(R.id.tv_receiveNum);
        receiverAddrText = (TextView) findViewById(R.id.tv_receiverAddr);
        payTypeText = (TextView) findViewById(R.id.tv_paytpye);
    }

    private void readIntent() {
        orderId = getIntent().getLongExtra("OrderId", 0);
        requestDetail();
    }

    private void requestDetail() {
        String url = ApiUrls.orderDetailUrl 
        + "?memberid=" + UserSession.getMemberId()
        + "&orderid=" + orderId 
        + AppUtils.getCommonParams(this);
        httpUtil.get(url, new OrderDetailResponseHandler(GoodsOrdersDetailActivity.this));
    }

    final void showDetail() {
        orderNumText.setText(orderDetail.getNo());
        orderStateText.setText(orderDetail.getStatusName());
        // Shown as year/month/day with slashes, then the time in 24-hour form down to the minute.
        orderDateText.setText(DateFormat.format("yyyy/MM/dd HH:mm", orderDetail.getDate()).toString());
        // The pay total is prefixed with a yen sign and printed as String.valueOf renders it.
        orderAmountText.setText("￥" + String.valueOf(orderDetail.getPayTotal()));

        // A button gets this activity as its listener only when it is shown; hidden buttons use
        // GONE so they take no space.
        if (orderDetail.isCanPay()) {
            payBtn.setVisibility(View.VISIBLE);
            payBtn.setText("付款");
            payBtn.setOnClickListener(this);
        } else {
            payBtn.setVisibility(View.GONE);
        }
        if (orderDetail.isCanCancel()) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText("取消订单");
            cancelBtn.setOnClickListener(this);
        } else {
           cancelBtn.setVisibility(View.GONE);
        }

        receiverText.setText(orderDetail.getAddress().getFNAME());
        receiveNumText.setText(orderDetail.getAddress().getFMOBILE());
        // The shipping region and the street address are joined with no separator.
        receiverAddrText.setText(orderDetail.getAddress().getFSHIPPINGREGION() + orderDetail.getAddress().getFADDRESS());
        payTypeText.setText(orderDetail.getPayType().getFPAYMENTNAME());

        System.out.println("goodsOrderDetail.getOrderItems()=" + orderDetail.getOrderItems().size());

        // Items are appended to the adapter's list rather than replacing it, and fitListView is
        // then applied to the list view.
        orderItems.addAll(orderDetail.getOrderItems());

        AppUtils.fitListView(productList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ordermespay:
                goToPay();
                break;
            case R.id.bt_ordermescancel:
                requestCancel();
                break;
        }
    }

    private void requestCancel() {
        // Besides the member and order ids, the cancel request carries the crypto certificate from
        // UserSession.cryptoInfo; CancelOrderResponseHandler handles the reply.
        String url = ApiUrls.cancelOrderUrl
        + "?memberid=" + UserSession.getMemberId() 
        + "&orderid=" + orderId
        + "&cer=" + UserSession.cryptoInfo.getCryptoCer()
        + AppUtils.getCommonParams(this);
        httpUtil.get(url, new CancelOrderResponseHandler(this));
    }

    private void goToPay() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this,
                GoodsShopingCartCashActivity.class);
        // The detail travels serialized inside a bundle under "payGoodsOrders", and the "activity"
        // extra names this screen as the caller.
        bundle.putSerializable("payGoodsOrders", orderDetail);
        intent.putExtra("activity", "GoodsOrdersDetailActivity");
        intent.putExtra("payGoodsOrders", bundle);
        startActivity(intent);
        // finish removes this screen, so backing out of the cash screen does not return to this
        // order view.
        finish();
    }

    GoodsCancelMallOrder cancelMallOrder;

}
