/*
 * Shows a confirmation dialog with the order total and shipping fee from a MobilePayInfo. The buy
 * and close clicks are handed to listeners supplied by the caller. Neither click dismisses the
 * dialog unless the caller's listener does so.
 */
package com.lansator.sportsapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MobilePayInfo;

import java.util.Locale;

/**
 * 商城结算的确认支付对话框：显示应付金额和运费；"立即支付"（btn_buy）和关闭（ll_close）各交给调用方的监听
 */
public class PayConfirmDialog extends Dialog {

    private final View.OnClickListener buyListener;
    private final View.OnClickListener closeListener;
    private final MobilePayInfo payInfo;

    public PayConfirmDialog(Context context, View.OnClickListener buyListener,
                            View.OnClickListener closeListener, MobilePayInfo payInfo) {
        super(context);
        this.buyListener = buyListener;
        this.closeListener = closeListener;
        this.payInfo = payInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature cannot be requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_confirm);
        // Without pay info, the price texts keep what the layout defines. Amounts are shown to two
        // decimals, so 12.5 shows as 12.50.
        if (payInfo != null) {
            ((TextView) findViewById(R.id.tv_sum_price)).setText(
                    String.format(Locale.CHINESE, "应付：%.2f元", payInfo.getSumPrice()));
            ((TextView) findViewById(R.id.tv_shipping_price)).setText(
                    String.format(Locale.CHINESE, "运费：%.2f元", payInfo.getShippingPrice()));
        }
        // Listeners are attached as given; a null listener leaves that view without a click
        // handler.
        findViewById(R.id.btn_buy).setOnClickListener(buyListener);
        findViewById(R.id.ll_close).setOnClickListener(closeListener);
    }
}
