/*
 * Base for screens that sell referral products: it sends pay requests, builds the pay hint dialog
 * content and announces a successful payment. submitPay stores productId, webServiceId and payFrom
 * in fields before posting, so later steps of the purchase can read the current values.
 * onProductItemClick is an empty hook that subclasses override to act on a paid item. onPaySuccess
 * sends a broadcast. loadPayHint requests hint text for a product. bindPayHint fills a dialog view
 * from that hint and shows only the payment options that have text.
 */
package com.lansator.sportsapp.app.bstpage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.bstPayHintModel;

public class BstPayBaseActivity extends AbstractActivity {
    Dialog payDialog;

    // 参数定义
    protected int productId;
    protected long webServiceId;

    /**
     * Does nothing here; subclasses override it to open the purchased item.
     */
    public void onProductItemClick(BstProductInfoItem productItem) {

    }

    /**
     * payType is not used here; any success just sends the broadcast.
     */
    public void onPaySuccess(int payType) {
        initViews();
    }

    private void initViews() {
        // 广播 用来刷新maintabs
        Intent intent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        sendBroadcast(intent);
    }

    String payFrom;

    /**
     * needConfirm is passed as a string, for example "1" from the match referral list; the
     * arguments are stored in fields before the request is built.
     */
    public void submitPay(String needConfirm, int productId, long webServiceId, String payFrom) {
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.payFrom = payFrom;

        String url = ApiUrls.PAY_PRODUCT;

        AbRequestParams params = new AbRequestParams();
        params.put("memberName", UserSession.user.getMemberName());
        params.put("cer", UserSession.user.getCryptoCer());
        params.put("nodeId", AppConstants.getNodeId());
        params.put("productId", String.valueOf(productId));
        params.put("webServiceId", String.valueOf(webServiceId));
        params.put("needConfirm", needConfirm);
        params.put("way", AppConstants.source);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersion(this)));
        params.put("Serial", AppUtils.getSerial(this));

        Logger.debug("aaa",url);

        // payFrom also goes to the response handler and may be null, as when the match referral
        // list pays.
        httpUtil.post(url, params, new PaySubmitResponseHandler(this,payFrom));
    }

    /**
     * The hint is requested by user id, node and product. webServiceId is not in the query but is
     * handed to PayHintResponseHandler for the pay buttons.
     */
    private void loadPayHint(int productId, long webServiceId) {
        String url = ApiUrls.PAY_HINT + "?memberId="
                + UserSession.user.getUserId() + "&nodeId=" + AppConstants.getNodeId()
                + "&productId=" + productId;
        Logger.debug("aa",url);
        httpUtil.get(url, new PayHintResponseHandler(this,webServiceId));
    }

    private void bindPayHint(View view, bstPayHintModel hintModel, long webServiceId) {

        bstPayHintModel.DataEntity data = hintModel.getData();

        // With no data the view is left untouched and no click listeners are attached.
        if (data != null) {
            ImageView btnClose;
            TextView tvPayTitle;
            TextView tvPayDesc;
            LinearLayout liSinglePay;
            LinearLayout liPay;
            LinearLayout liUserPackage;

            btnClose = (ImageView) view.findViewById(R.id.btn_close_button);
            tvPayTitle = (TextView) view.findViewById(R.id.tv_PayTitle);
            tvPayDesc = (TextView) view.findViewById(R.id.tv_PayDesc);
            liSinglePay = (LinearLayout) view.findViewById(R.id.li_Single_pay);
            liPay = (LinearLayout) view.findViewById(R.id.li_Pay);
            liUserPackage = (LinearLayout) view.findViewById(R.id.li_UserPackage);

            // 判断singleTitle是否为空,为空则隐藏单次支付布局
            if (AbStrUtil.isEmpty(data.getSingleTitle())) {
                liSinglePay.setVisibility(View.GONE);
            } else {
                liSinglePay.setVisibility(View.VISIBLE);
                TextView tvSingleTitle;
                TextView tvSingleCount;
                TextView tvSingleDesc;
                tvSingleTitle = (TextView) view.findViewById(R.id.tv_SingleTitle);
                tvSingleCount = (TextView) view.findViewById(R.id.tv_SingleCount);
                tvSingleDesc = (TextView) view.findViewById(R.id.tv_SingleDesc);

                tvSingleTitle.setText(data.getSingleTitle());
                tvSingleCount.setText(data.getSingleCount());
                tvSingleDesc.setText(data.getSingleDesc());
            }
            tvPayTitle.setText(data.getPayTitle());
            tvPayDesc.setText(data.getPayDesc());

            // 判断UserPackage是否为空,为空则隐藏套餐布局
            TextView tvUserPackage;
            tvUserPackage = (TextView) view.findViewById(R.id.tv_UserPackage);
            // The package row and its separate heading text are hidden or shown together, based on
            // whether the package text is empty.
            if (AbStrUtil.isEmpty(data.getUserPackage())) {
                liUserPackage.setVisibility(View.GONE);
                tvUserPackage.setVisibility(View.GONE);
            } else {
                liUserPackage.setVisibility(View.VISIBLE);
                tvUserPackage.setVisibility(View.VISIBLE);
                TextView tvUserPackageTitle;
                TextView tvUserPackageCount;
                TextView tvUserPackageDesc;
                tvUserPackageTitle = (TextView) view
                        .findViewById(R.id.tv_UserPackageTitle);
                tvUserPackageCount = (TextView) view
                        .findViewById(R.id.tv_UserPackageCount);
                tvUserPackageDesc = (TextView) view
                        .findViewById(R.id.tv_UserPackageDesc);

                tvUserPackage.setText(data.getUserPackage());
                tvUserPackageTitle.setText(data.getUserPackageTitle());
                tvUserPackageCount.setText(data.getUserPackageCount());
                tvUserPackageDesc.setText(data.getUserPackageDesc());
            }

            // 设置对应的按钮点击事件
            btnClose.setOnClickListener(new PayHintCloseClickListener(this));
            // Both pay listeners get the same webServiceId, so either path pays for the same
            // service.
            liSinglePay.setOnClickListener(new SinglePayClickListener(this,
                    webServiceId));
            liPay.setOnClickListener(new PayClickListener(this, webServiceId));

            liUserPackage
                    .setOnClickListener(new UserPackageClickListener(this));
        }
    }
}
