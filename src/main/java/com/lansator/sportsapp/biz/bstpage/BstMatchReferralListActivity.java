/*
 * Shows the referrals for one match, taken from the shared AppState.referralList. The first one is
 * featured with its product image and description, and the rest appear in a list below it. The
 * match id comes from the intent. On each resume the member's bought message ids are fetched, and
 * the rows are rebuilt with their bought flags. Purchases use the inherited payProduct, started
 * from the featured button or from a row button (this activity is the row click listener).
 * onPurchased opens the product detail with request 119, and returning from it rebuilds the rows
 * again.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ReferralAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.Referral;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BstMatchReferralListActivity extends BstPayBaseActivity implements
        View.OnClickListener {
    private final static String PAGE_NAME = "FeedbackActivity";

    private long matchId;

    private List<Referral> referrals;

    private LinearLayout referralLayout;

    private ListView referralListView;

    private TextView productDesc, productName, matchTime, matchAgainst;

    private ImageView referralButton, productImage;

    /**
     * This is set just before every payProduct call, so onPurchased can check that the purchased
     * message belongs to the referral that was clicked.
     */
    private Referral selectedReferral;

    private ReferralAdapter referralAdapter;

    private BstProductInfo productInfo;

    /**
     * Ids are only added in this class and are kept across resumes. A repeated id does no harm
     * because it is only used in a contains check.
     */
    private List<Long> boughtMessageIds;

    /**
     * The featured referral. It is taken off the front of referrals, so it is not also shown as a
     * list row.
     */
    private Referral firstReferral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bstmatchreferrallist);
        initViews();
        initData();
    }

    private void initViews() {
        setTitle(R.string.title_matchreferral);
        referralListView = (ListView) findViewById(R.id.lv_morereferral);
        productImage = (ImageView) findViewById(R.id.iv_productimg);
        productName = (TextView) findViewById(R.id.tv_productname);
        productDesc = (TextView) findViewById(R.id.tv_productdesc);
        matchTime = (TextView) findViewById(R.id.tv_matchtime);
        referralLayout = (LinearLayout) findViewById(R.id.li_morereferral);
        matchAgainst = (TextView) findViewById(R.id.tv_matchagainst);
        referralButton = (ImageView) findViewById(R.id.btn_mr_fbz);

        // "1" is sent as needConfirm. If the server answers that confirmation is needed, the base
        // class's dialog repeats the purchase with "0".
        referralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstReferral != null) {
                    selectedReferral = firstReferral;
                    payProduct("1", firstReferral.getProductId(),
                            firstReferral.getMessageId(), null);
                }
            }
        });
        productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ensureLoggedIn returning false stops the click before the detail screen opens.
                if (!LoginChecker.ensureLoggedIn(BstMatchReferralListActivity.this)) {
                    return;
                }
                if (firstReferral != null) {
                    Intent intent = BstProductDetailActivity
                            .createIntent(BstMatchReferralListActivity.this,
                                    firstReferral.getProductId());
                    startActivity(intent);
                }
            }
        });

    }

    private void initData() {
        // With no extra the id is 0, so only referrals whose match id is 0 are shown.
        matchId = getIntent().getLongExtra("matchid", 0);
        boughtMessageIds = new ArrayList<>();

        referrals = new ArrayList<>();
        // The activity is passed as the adapter's click listener. onClick below casts the clicked
        // view's tag to a Referral.
        referralAdapter = new ReferralAdapter(this, referrals, this);
        referralListView.setAdapter(referralAdapter);

        // The first pass runs with an empty bought set, so every row shows as not bought until
        // loadBoughtMessageIds returns.
        refreshReferrals();
    }

    private void refreshReferrals() {
        // The rows are rebuilt from the shared AppState list on every call. setIsYY changes those
        // shared Referral objects themselves, not copies made here.
        referrals.clear();
        for (int i = 0; i < AppState.referralList.size(); i++) {
            Referral referral = AppState.referralList.get(i);
            if (referral.getMatchId() == matchId) {
                if (boughtMessageIds.contains(referral.getMessageId())) {
                    referral.setIsYY(true);
                } else {
                    referral.setIsYY(false);
                }
                referrals.add(referral);
            }
        }
        // The first match becomes featured and is removed from the list. With 3 matches, 1 is
        // featured and 2 are listed; with 1 match, it is featured and the list is hidden. Product
        // info is requested again on every rebuild that finds a match.
        if (referrals.size() > 0) {
            firstReferral = referrals.get(0);
            referrals.remove(0);
            loadProductInfo();
        }
        if (referrals.size() > 0) {
            referralLayout.setVisibility(View.VISIBLE);
            referralListView.setVisibility(View.VISIBLE);
            referralAdapter.notifyDataSetChanged();
        } else {
            referralLayout.setVisibility(View.GONE);
            referralListView.setVisibility(View.GONE);
        }
        // firstReferral is not reset when nothing matches, so the button keeps the last featured
        // referral.
        if (firstReferral != null) {
            // The selected state and the background both follow the bought flag of the featured
            // referral.
            referralButton.setSelected(firstReferral.getIsYY());
            if (firstReferral.getIsYY()) {
                referralButton
                        .setBackgroundResource(R.drawable.btn_referral_havereal);
            } else {
                referralButton
                        .setBackgroundResource(R.drawable.btn_referral_release);
            }
        }
    }

    private void loadProductInfo() {
        productName.setText(firstReferral.getProductName());
        matchTime.setText(getResources().getString(R.string.matchtime)
                + firstReferral.getMatchTime());
        matchAgainst.setText(getResources().getString(R.string.matchagainst)
                + firstReferral.getMatchAgainst());
        String url = ApiUrls.productInfoUrl + "?productId="
                + firstReferral.getProductId();
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                productInfo = JsonHelper.fromJson(content, BstProductInfo.class);
                // If the response parses to null, the image and description stay as they were.
                if (productInfo != null) {
                    imageLoader.displayImage(productInfo.getImgUrl(),
                            productImage, defaultImageOptions, imageLoadingListener);
                    productDesc.setText("\t" + productInfo.getDescribe());
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the row buy button is handled. The login check comes before the tag is read and
        // payment starts.
        if (id == R.id.btn_item_fbz) {
            if (!LoginChecker.ensureLoggedIn(BstMatchReferralListActivity.this)) {
                return;
            }
            Referral referral = (Referral) v.getTag();
            this.selectedReferral = referral;
            // ********付款********* //
            payProduct("1", referral.getProductId(), referral.getMessageId(),
                    null);
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem infoItem) {
        // The message id is compared so that a purchase result for a different message does not
        // open this referral's detail.
        if (null != selectedReferral && selectedReferral.getMessageId() == infoItem.getMessageId()) {
            Intent intent = BstProductDetailActivity
                    .createIntent(BstMatchReferralListActivity.this,
                            selectedReferral.getProductId());
            // Request code 119 is the one onActivityResult checks before rebuilding the rows.
            startActivityForResult(intent, 119);
        }
    }

    private void loadBoughtMessageIds() {
        // Builds the query as memberId=<current user id>&source=<platform name>.
        String url = ApiUrls.consumeWebIdUrl + "?memberId="
                + AppState.getCurrentUserId() + "&source="
                + AppConfig.platformName;
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    int Status = json.getInt("Status");
                    // Only Status 1 with a non-empty Data is used. Data "12,34" adds 12 and 34 to
                    // the bought set and then rebuilds the rows. A JSON error is ignored and the
                    // rows stay as they were.
                    if (Status == 1) {
                        String idsStr = json.getString("Data");
                        if (!AbStrUtil.isEmpty(idsStr)) {
                            String[] ids = idsStr.split(",");
                            if (ids.length > 0) {
                                for (int i = 0; i < ids.length; i++) {
                                    boughtMessageIds.add(Long.parseLong(ids[i]));
                                }
                                refreshReferrals();
                            }
                        }
                    }
                } catch (JSONException e) {
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(PAGE_NAME);
        com.umeng.analytics.MobclickAgent.onResume(this);
        // This runs on every resume, so purchases made on other screens show up when the user
        // comes back.
        loadBoughtMessageIds();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(PAGE_NAME);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result from the detail screen opened by onPurchased triggers a rebuild.
        if (requestCode == 119) {
            refreshReferrals();
        }
    }
}
