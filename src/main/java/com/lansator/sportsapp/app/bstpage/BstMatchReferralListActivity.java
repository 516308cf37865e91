/*
 * Shows the referrals for one match, taken from the match id in the Intent. refreshReferrals
 * filters the session's referral list by that id. The first match goes to the header, which
 * fetches its product info, and the rest fill the list below. The header button shows whether the
 * header referral has been read. Tapping a list item's button starts payment through the base
 * class. When the paid item matches the selected referral, onProductItemClick opens a product
 * screen chosen by group. When that screen returns, the list is rebuilt. Each resume requests the
 * member's referral list again.
 */
package com.lansator.sportsapp.app.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansator.R;
import com.lansator.sportsapp.adapter.ReferralAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.Referral;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BstMatchReferralListActivity extends BstPayBaseActivity implements
        View.OnClickListener {

    private static final String TAG = "FeedbackActivity";

    // 参数定义
    private long matchId;

    private ListView listView;// 列表控件
    private Button actionButton;
    private TextView moreReferralText;

    private List<Referral> referrals;
    private ReferralAdapter referralAdapter;

    //订阅的所有消息id
    List<Long> subscribedMessageIds;

    //最新的发布的一条推介的内容
    Referral currentReferral;

    /**
     * The referral whose pay button was last tapped; onProductItemClick opens a screen only when
     * the paid item's message id matches this one.
     */
    Referral selectedReferral;
    BstProductInfo productInfo;

    ImageView productImage;
    private TextView productName;// 方案标题
    private TextView matchTime;// 比赛时间
    private TextView matchAgainst;// 比赛对阵
    TextView productDesc;// 描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bstmatchreferrallist);
        initViews();
        initData();
    }

    private void initViews() {
        // 设置Title
        setTitle(R.string.title_matchreferral);
        listView = (ListView) findViewById(R.id.lv_morereferral);
        productImage = (ImageView) findViewById(R.id.iv_productimg);
        productName = (TextView) findViewById(R.id.tv_productname);
        productDesc = (TextView) findViewById(R.id.tv_productdesc);
        matchTime = (TextView) findViewById(R.id.tv_matchtime);
        matchAgainst = (TextView) findViewById(R.id.tv_matchagainst);
        moreReferralText = (TextView) findViewById(R.id.tv_morereferral);
        actionButton = (Button) findViewById(R.id.btn_mr_fbz);
        actionButton.setOnClickListener(new SubscribeClickListener(this));
    }

    private void initData() {
        // Defaults to 0 when the extra is missing, so only referrals whose match id is 0 would be
        // shown.
        matchId = getIntent().getLongExtra("matchid", 0);

        subscribedMessageIds = new ArrayList<Long>();

        referrals = new ArrayList<Referral>();
        referralAdapter = new ReferralAdapter(this, referrals, this);
        listView.setAdapter(referralAdapter);
        refreshReferrals();
    }

    /**
     * Marks each matching referral as read only when its message id is in subscribedMessageIds,
     * otherwise as unread, and copies it into the adapter's list.
     */
    final void refreshReferrals() {
        referrals.clear();
        for (int i = 0; i < UserSession.referrals.size(); i++) {
            Referral r = UserSession.referrals.get(i);
            if (r.getMatchId() == this.matchId) {

                if (subscribedMessageIds.contains(r.getMessageId()))
                    r.setIsYY(true);
                else {
                    r.setIsYY(false);
                }
                referrals.add(r);
            }
        }
        // The first matching entry moves into the header and is removed from the list, so three
        // matches leave two rows below and one match leaves the list hidden.
        if (referrals.size() > 0) {
            currentReferral = referrals.get(0);
            referrals.remove(0);
            bindProductInfo();
        }

        if (referrals.size() > 0) {
            moreReferralText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            referralAdapter.notifyDataSetChanged();
        } else {
            moreReferralText.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }

        // When nothing matched, currentReferral keeps any earlier value and the button is still
        // set from it; before any match it stays null and the button is left alone.
        if (currentReferral != null) {
            actionButton.setSelected(currentReferral.getIsYY());
            if (currentReferral.getIsYY())
                actionButton.setText("已阅");
            else
                actionButton.setText("发布");
        }
    }

    private void bindProductInfo() {
        productName.setText(currentReferral.getProductName());
        matchTime.setText(getResources().getString(R.string.matchtime) + currentReferral.getMatchTime());
        matchAgainst.setText(getResources().getString(R.string.matchagainst) + currentReferral.getMatchAgainst());

        // Product details for the header referral are fetched separately, with the response going
        // to ReferralProductResponseHandler.
        String url = ApiUrls.PRODUCT_INFO + "?productId="
                + currentReferral.getProductId() + AppUtils.getCommonParams(this);
        httpUtil.get(url, new ReferralProductResponseHandler(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_item_fbz:
                // Payment only starts for a logged-in user. needConfirm is "1", the referral's
                // message id serves as the webServiceId, and no payFrom is passed.
                if (AppUtils.checkLogin(this)) {
                    Referral itemData = (Referral) view.getTag();
                    selectedReferral = itemData;
                    submitPay("1", itemData.getProductId(), itemData.getMessageId(), null);
                }
                break;
        }
    }

    @Override
    public void onProductItemClick(BstProductInfoItem productItem) {
        if (selectedReferral != null && selectedReferral.getMessageId() == productItem.getMessageId()) {
            Intent intent = null;
            // Group 1 opens the expert product screen by product id; any other group opens the
            // cattle-man screen keyed by the player's member id.
            if (selectedReferral.getGroupId() == 1) {
                intent = new Intent(this, BstProductInfoActivity.class);
                intent.putExtra("productId", selectedReferral.getProductId());
                intent.putExtra("productName", selectedReferral.getProductName());
            } else {
                intent = new Intent(this, CattleManProductInfoActivity.class);
                int memberId = selectedReferral.getNiuPlayerId();
                // owner is true when the referral's player id equals the logged-in user's id.
                if (memberId == UserSession.user.getUserId())
                    intent.putExtra("owner", true);
                else
                    intent.putExtra("owner", false);
                intent.putExtra("MemberId", memberId);
                intent.putExtra("productName", selectedReferral.getProductName());
            }
            if (intent != null)
                startActivityForResult(intent, 119);
        }
    }

    private void loadReferrals() {

        String url = ApiUrls.MEMBER_REFERRAL_LIST + "?memberId="
                + UserSession.getMemberId() + "&source=" + AppConstants.source+ AppUtils.getCommonParams(this);
        httpUtil.get(url, new ReferralListResponseHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedbackActivity");
        MobclickAgent.onResume(this);

        // The member's referral list is requested again on every resume, with memberId, source and
        // the common params in the query.
        loadReferrals();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FeedbackActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted; the list is rebuilt from session data without a new
        // request.
        if (requestCode == 119) {
            refreshReferrals();
        }
    }

}
