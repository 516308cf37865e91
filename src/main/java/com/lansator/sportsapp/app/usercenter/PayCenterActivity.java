/*
 * Lists gold purchase options fetched from the server and keeps the buy button pointing at the
 * selected one, on top of the payment handling inherited from BasePayActivity. onCreate inflates
 * the layout, then initAdapter binds an empty list and starts the HTTP load, then the click
 * listeners are attached. refreshGoldBuyData copies goldBuy's data into the shared goldBuyItems
 * list, so goldBuy must be set before it runs. The buy button carries two view tags: a fixed pay
 * type and the chosen option's FID.
 */
package com.lansator.sportsapp.app.usercenter;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lansator.R;
import com.lansator.sportsapp.adapter.GoldBuyAdapter;
import com.lansator.sportsapp.app.BasePayActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.GoldBuy;
import com.lansator.sportsapp.model.GoldBuyItem;
import com.lansator.sportsapp.model.MobileOrder;
import com.lansator.sportsapp.model.MobilePayInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PayCenterActivity extends BasePayActivity
{
  private static final String TAG = "PayCenterActivity";

  private ListView          listView;

  ImageButton       buyButton;

  GoldBuyAdapter    goldBuyAdapter;

  GoldBuy           goldBuy;

  MobileOrder       mobileOrder;

  MobilePayInfo     mobilePayInfo;
  List<GoldBuyItem> goldBuyItems;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_paycent);
    initViews();
    initAdapter();
    bindListeners();
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("PayCenterActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("PayCenterActivity");
    MobclickAgent.onPause(this);
  }

  private void initViews() {
    setTitle(R.string.goldpay);
    listView = (ListView) findViewById(R.id.lv_orders);
    buyButton = (ImageButton) findViewById(R.id.imgbtn_buy);
    // The pay type tag is set once here; the pay id tag on the same button is filled later by
    // refreshGoldBuyData.
    buyButton.setTag(R.id.gold_tag_shoppingpaytype, 4);
  }

  private void initAdapter() {
    goldBuyItems = new ArrayList<>();
    goldBuyAdapter = new GoldBuyAdapter(PayCenterActivity.this, goldBuyItems);
    listView.setAdapter(goldBuyAdapter);
    listView.setTag(goldBuyAdapter);
    // Loading starts only after the adapter is attached, so a refresh that follows the reply
    // updates a list that is already on screen.
    loadGoldBuyItems();
  }

  private void loadGoldBuyItems() {
    String url = ApiUrls.GOLD_BUY_URL + "?nodeId=" + AppConstants.getNodeId() + "&app" + AppConstants.APP_SOURCE
        + AppUtils.getCommonParams(PayCenterActivity.this);
    httpUtil.get(url, new LoadGoldBuyCallback(this));
  }

  /**
   * Replaces the list with goldBuy.getData() and checks the first option by default, copying its
   * FID to the button. With three options, for example, the first is checked and its FID is the
   * pay id until a click changes it. On empty data nothing is checked, and the pay id tag keeps
   * any earlier value.
   */
  final void refreshGoldBuyData() {
    if (goldBuyItems != null) {
      goldBuyItems.clear();
    }
    goldBuyItems.addAll(goldBuy.getData());
    if (goldBuyItems.size() > 0) {
      goldBuyItems.get(0).setIsChecked(true);
      buyButton.setTag(R.id.gold_tag_payid, goldBuyItems.get(0).getFID());
    }
    goldBuyAdapter.notifyDataSetChanged();
  }

  private void bindListeners() {
    listView.setOnItemClickListener(new GoldBuyItemClickListener(this));
    buyButton.setOnClickListener(new BuyClickListener(this));
  }

  /**
   * Only resets the flags and does not notify the adapter, so the list redraws only when something
   * else calls notifyDataSetChanged.
   */
  final void clearCheckedItems() {
    for (GoldBuyItem item : goldBuyItems) {
      item.setIsChecked(false);
    }
  }

  @Override
  public void onPayFinished() {
    // Marks the shared session as needing a refresh once a payment finishes.
    UserSession.needRefresh = true;
  }
}
