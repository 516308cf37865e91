/*
 * Full-screen overlay shown once the red packets are gone. It inflates its layout into itself,
 * shows the total through setMoney, and reports close taps and the back key to one
 * ActionClickListener as an action code. The codes use the same values as RedPackageStartGrabView;
 * 2 is not used here.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 红包已抢完浮层，显示本轮红包总额：1 关闭，3 返回键
 */
public class RedPackageFinishGrabView extends FrameLayout implements View.OnClickListener {

    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_BACK = 3;

    private ActionClickListener actionListener;
    private TextView moneyTv;

    public RedPackageFinishGrabView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_red_package_finish_grab, this);
        moneyTv = (TextView) findViewById(R.id.money_tv);
        findViewById(R.id.close_iv).setOnClickListener(this);
    }

    public void setMoney(String total) {
        // The total is passed as the format argument of the red_package_finish_money string
        // resource.
        moneyTv.setText(getContext().getString(R.string.red_package_finish_money, total));
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            actionListener.onAction(ACTION_CLOSE);
        }
    }

    public void setOnActionClickListener(ActionClickListener listener) {
        this.actionListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is always consumed, both press and release, so it never reaches the
        // activity; the listener hears it once, on release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (actionListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                actionListener.onAction(ACTION_BACK);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface ActionClickListener {
        void onAction(int which);
    }
}
