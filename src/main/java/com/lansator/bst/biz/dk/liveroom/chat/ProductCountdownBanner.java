/*
 * Shows a pushed product with a per-second countdown in a banner view. showProduct makes the
 * banner visible, replaces any running timer, and counts down from the pushed number of seconds,
 * writing the remaining seconds into the text view each tick. When the count ends, the text is
 * reset and the banner hides 300 ms later. Tapping the text opens the product detail page for the
 * last shown product.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.NumberUtil;

/**
 * 商品倒计时推送显示控件
 */

public class ProductCountdownBanner implements View.OnClickListener {
    private Context context;
    private View rootView;
    private TextView checkTextView;
    private CountDownTimer countDownTimer;
    private PushNewProduct product;

    /**
     * The given view must contain the check_tv text view, which serves both as the countdown label
     * and as the click target.
     */
    public ProductCountdownBanner(Context context, View view) {
        this.context = context;
        this.rootView = view;
        checkTextView = (TextView) rootView.findViewById(R.id.check_tv);
        checkTextView.setOnClickListener(this);
    }

    public void showProduct(PushNewProduct product) {
        this.product = product;
        rootView.setVisibility(View.VISIBLE);
        // The pushed countdown is in seconds; for example "30" becomes a 30000 ms timer ticking
        // every 1000 ms.
        long countdown = NumberUtil.parseLong(product.getCountdown()) * 1000;

        // A new push cancels the previous timer first, so two countdowns never write to the same
        // label.
        cancelCountdown();
        countDownTimer = new CountDownTimer(countdown,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String goalMsg = String.format("", millisUntilFinished / 1000);
                checkTextView.setText(goalMsg);
            }

            @Override
            public void onFinish() {
                // The hiding steps are posted to the banner view so they run on its thread; the
                // 300 ms delay leaves the reset text on screen briefly before the banner goes.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        checkTextView.setText("");
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rootView.setVisibility(View.GONE);
                            }
                        },300);
                    }
                });
            }
        };

        countDownTimer.start();
    }

    /**
     * Stops the countdown without hiding the banner; safe to call before any product has been
     * shown.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Does nothing until a product has been shown; the product id is parsed to a number for
        // the detail intent.
        if (product != null) {
            context.startActivity(BstProductDetailActivity.createIntent(context, NumberUtil.parseNumber(product.getProductId())));
        }
    }
}
