/*
 * Lets the user pick a payment method from a list passed in the intent and choose whether to use
 * the wallet balance, showing for each method the amount to pay. payAmount starts at the order
 * total and drops by the balance while the wallet box is checked; refreshLocalAmounts then stores
 * each method's amount, and updateSelection marks the method whose id equals curPayId. Leaving
 * through the back key or the title bar's left button returns the chosen method and the wallet
 * flag with result code 21.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.PaymentsAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.Payments;

import java.util.List;

/**
 * 支付方式选择界面
 */
public class GoodsPayMentsActivity extends AbstractActivity{

	private ListView paymentsLv;
	/**
	 * Supplied by the caller; its entries are marked selected and given display amounts in place,
	 * and returnSelectedPayment falls back to its first entry.
	 */
	private List<Payments> paymentsList;
	private PaymentsAdapter paymentsAdapter;
	/**
	 * 总金额
	 */
	private double sumPrice;
	/**
	 * 钱包余额
	 */
	private double balance;
	private TextView balanceTv;
	private TextView payableTv;
	/**
	 * 选中的支付方式id
	 */
	private int curPayId;
	/**
	 * id=rl_qbye
	 * 钱包支付布局
	 */
	private RelativeLayout qbzfRL;
	/**
	 * id=cb_qbye
	 * 钱包余额复选框
	 */
	private CheckBox qbyeCB;
	/**
	 * 应支付金额
	 */
	private double payAmount;
	/**
	 * 是否钱包支付
	 */
	private boolean isQBPay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodspayments);
		setTitle(R.string.title_goodspayments);

		bindViews();
		initData();
	}

	private void bindViews() {
		qbzfRL =(RelativeLayout)findViewById(R.id.rl_qbye);
		qbyeCB =(CheckBox)findViewById(R.id.cb_qbye);
		balanceTv = (TextView)findViewById(R.id.tv_qbye);
		payableTv = (TextView)findViewById(R.id.tv_kzf);
		paymentsLv = (ListView)findViewById(R.id.lv_paymentlist);
		paymentsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Payments selPayments = paymentsList.get(position);
				curPayId =selPayments.getId();
				updateSelection();
				paymentsAdapter.notifyDataSetChanged();
			}
		});
		qbzfRL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the row flips the box, which runs the checked-change listener below.
				qbyeCB.setChecked(!qbyeCB.isChecked());
			}
		});
		qbyeCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				//如果钱包有余额
				if(balance !=0)
				{
					if(isChecked){
						payAmount =sumPrice-balance;
						if(payAmount <0)
						{
						payAmount =0;	
						}
					}else{
						payAmount =sumPrice;
					}
					refreshLocalAmounts();
				}
			}
		});
		setLeftClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				returnSelectedPayment();
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Bundle bundle =getIntent().getBundleExtra("PayMents");
		paymentsList = (List<Payments>) bundle.getSerializable("PayMents");
		// Without a CurPayId extra, the method with id 2 is preselected if the list has one.
		curPayId =getIntent().getIntExtra("CurPayId",2);
		balance = getIntent().getDoubleExtra("Balance", 0);
		sumPrice = getIntent().getDoubleExtra("SumPrice", 0);
		isQBPay = getIntent().getBooleanExtra("UserQB", false);
		payAmount =sumPrice;

		balanceTv.setText("钱包余额:"+String.valueOf(balance));
		payableTv.setText(String.valueOf(balance));

		paymentsAdapter = new PaymentsAdapter(GoodsPayMentsActivity.this, paymentsList);
		paymentsLv.setAdapter(paymentsAdapter);

		updateSelection();
		
		refreshLocalAmounts();
		//按传入参数设置是否使用钱包支付
		qbyeCB.setChecked(isQBPay);
	}

	/**
	 * 手续费支付金额，费率为0时按1计算
	 * @param charge
	 * @return
	 */
	private int calcPayAmount(double charge)
	{
		double rate = charge == 0.0 ? 1.0 : charge;
		// Example: payAmount 70 with charge 1.006 gives 70.42, which the int cast truncates to 70.
		return (int)(payAmount *rate);
	}

	private void updateSelection() {
		for(int i = 0; i < paymentsList.size(); i++)
		{
			// Every flag is cleared first, so only methods whose id equals curPayId stay selected.
			paymentsList.get(i).setIsSelected(false);
			if(curPayId == paymentsList.get(i).getId())
			{
				paymentsList.get(i).setIsSelected(true);
			}
		}
	}

	private void refreshLocalAmounts() {
		for(int i = 0; i < paymentsList.size(); i++)
		{
			paymentsList.get(i).setLocalPayAmount(String.valueOf(calcPayAmount(paymentsList.get(i).getFCHARGE())));
		}

		paymentsAdapter.notifyDataSetChanged();
	}

	/**
	 * 返回选中的支付方式
	 */
	private void returnSelectedPayment() {
		// Takes the first selected method; if curPayId matched none, the first method in the list
		// is returned instead.
		Payments selectedPayment = null;
		for(int i = 0; i < paymentsList.size(); i++)
		{
			if(paymentsList.get(i).getIsSelected())
			{
				selectedPayment = paymentsList.get(i);
				break;
			}
		}

		//如果没有被勾选
		if(selectedPayment == null)
		{
			selectedPayment = paymentsList.get(0);
		}

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("Payments", selectedPayment);
		intent.putExtra("Payments", bundle);
		// The wallet flag is read from the checkbox at exit, not from the isQBPay value passed in.
		intent.putExtra("UseQB",qbyeCB.isChecked());

		setResult(21, intent);
		GoodsPayMentsActivity.this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode)
		{
		// Back is consumed here, so leaving by the back key goes through returnSelectedPayment and
		// sets a result.
		case KeyEvent.KEYCODE_BACK:
			returnSelectedPayment();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
