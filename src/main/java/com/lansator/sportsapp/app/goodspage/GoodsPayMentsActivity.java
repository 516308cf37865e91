/*
 * Lets the user choose a payment method and whether to use the wallet balance, then hands the
 * choice back to the caller. The intent supplies the method list, the current method id, the
 * balance, the order sum and the initial wallet flag. Each method is marked selected by id and
 * given a display amount equal to the sum times its charge factor. Pressing back does not cancel:
 * finishWithResult returns the selected method, or the first one if none is selected, together
 * with the checkbox state under result code 21.
 */
package com.lansator.sportsapp.app.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.R;
import com.lansator.sportsapp.adapter.PaymentAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.model.Payments;

import java.util.List;

/**
 * 描述: 支付方式对话框
 */
public class GoodsPayMentsActivity extends AbstractActivity {
    private RelativeLayout balanceLayout;
    private TextView walletLabelText;
    private TextView balanceText;
    private ListView paymentList;
    PaymentAdapter paymentAdapter;

    List<Payments> payments;

    CheckBox balanceCheckBox;
    double balance;

    double sumPrice;
    int curPayId;
    double baseAmount;

    private boolean useBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodspayments);
        setTitle(R.string.title_goodspayments);
        initViews();
        loadIntentData();
    }

    private void initViews() {
        balanceLayout = (RelativeLayout) findViewById(R.id.rl_qbye);
        balanceCheckBox = (CheckBox) findViewById(R.id.cb_qbye);
        walletLabelText = (TextView) findViewById(R.id.tv_qbye);
        balanceText = (TextView) findViewById(R.id.tv_kzf);

        paymentList = (ListView) findViewById(R.id.lv_paymentlist);

        paymentList.setOnItemClickListener(new PaymentItemClickListener(this));
        balanceLayout.setOnClickListener(new PaymentLayoutClickListener(this));
        balanceCheckBox.setOnCheckedChangeListener(new PaymentCheckedChangeListener(this));
        setLeftClickListener(new LeftClickListener(this));
    }

    private void loadIntentData() {
        Bundle bundle;

        bundle = getIntent().getBundleExtra("PayMents");
        payments = (List<Payments>) bundle.getSerializable("PayMents");
        // CurPayId defaults to 2, and the other extras default to 0.0 or false when absent; the
        // wallet flag is read as "UserQB" and returned as "UseQB".
        curPayId = getIntent().getIntExtra("CurPayId", 2);

        balance = getIntent().getDoubleExtra("Balance", 0.0);
        sumPrice = getIntent().getDoubleExtra("SumPrice", 0.0);
        useBalance = getIntent().getBooleanExtra("UserQB", false);

        baseAmount = sumPrice;

        walletLabelText.setText("钱包余额:" + String.valueOf(balance));
        balanceText.setText(String.valueOf(balance));

        paymentAdapter = new PaymentAdapter(this, payments);
        paymentList.setAdapter(paymentAdapter);

        selectCurrentPayment();

        updateAmounts();

        // The box is checked after its listener is attached, so a true flag fires
        // PaymentCheckedChangeListener, because CompoundButton reports only real state changes; a
        // false flag leaves the box as it is and fires nothing.
        balanceCheckBox.setChecked(useBalance);
    }

    /**
     * A charge factor of 0.0 counts as 1, and the product is truncated to an int: a sum of 99.9
     * with factor 0 gives 99.
     */
    private int calcPayAmount(double fCharge) {
        if (fCharge == 0.0) {
            fCharge = 1;
        }
        return (int) (baseAmount * fCharge);

    }

    final void selectCurrentPayment() {
        // Every entry is cleared first, so only entries whose id equals curPayId end up selected,
        // and none do if nothing matches.
        for (int i = 0; i < payments.size(); i++) {
            payments.get(i).setIsSelected(false);
            if (curPayId == payments.get(i).getId()) {
                payments.get(i).setIsSelected(true);
            }
        }


    }

    final void updateAmounts() {
        for (int i = 0; i < payments.size(); i++) {
            // Amounts are stored as strings on each Payments entry and appear after
            // notifyDataSetChanged.
            payments.get(i).setLocalPayAmount(String.valueOf(calcPayAmount(payments.get(i).getFCHARGE())));
        }
        paymentAdapter.notifyDataSetChanged();
    }

    final void finishWithResult() {
        Payments val = null;

        for (int i = 0; i < payments.size(); i++) {
            if (payments.get(i).getIsSelected()) {
                val = payments.get(i);
                break;
            }
        }

        // With no selected entry the first method is returned, so the list is expected to be
        // non-empty.
        if (val == null) {
            val = payments.get(0);
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Payments", val);

        intent.putExtra("Payments", bundle);
        intent.putExtra("UseQB", balanceCheckBox.isChecked());

        // setResult comes before finish so the caller receives this intent.
        setResult(21, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the current choice as a result instead of the default behaviour; other keys
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
