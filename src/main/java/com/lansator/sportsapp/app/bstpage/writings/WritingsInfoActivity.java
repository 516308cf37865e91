/*
 * Shows one article's details and lets the reader tip it or go write a new one. The summary item
 * arrives as a Serializable intent extra under ITEM_KEY. Its id drives a detail request on every
 * onResume, and showInfo stores the returned entity in info and fills the views. The pay button
 * works only once info is set, because the tip request reads the article id from it.
 */
package com.lansator.sportsapp.app.bstpage.writings;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.WritingsInfoModel;
import com.lansator.sportsapp.model.WritingsModel;

public class WritingsInfoActivity extends AbstractActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key for the WritingsModel.DataEntity read in initViews; loadInfo needs that
	 * entity, so callers must put it here.
	 */
	public static final String ITEM_KEY = "item";
	private WritingsModel.DataEntity writings;
	/**
	 * Null until a detail response has been shown; onClick checks it before tipping.
	 */
	private WritingsInfoModel.DataEntity info;
	private TextView titleView;
	private TextView authView;
	private TextView timesView;
	private TextView contentView;
	private TextView noticeView;
	private TextView tipCountView;
	private Button launchButton;
	private Button payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_writingsinfo);
		setTitle("波经前瞻");
		initViews();
		setRightText("发表文章  ", this);
	}

	private void initViews() {
		writings = (WritingsModel.DataEntity) super.getIntent()
				.getSerializableExtra(ITEM_KEY);
		titleView = (TextView) findViewById(R.id.tv_title);
		authView = (TextView) super.findViewById(R.id.tv_auth);
		timesView = (TextView) super.findViewById(R.id.tv_times);
		contentView = (TextView) super.findViewById(R.id.et_content);
		noticeView = (TextView) super.findViewById(R.id.tv_notice);
		tipCountView = (TextView) super.findViewById(R.id.tv_ftip);
		launchButton = (Button) findViewById(R.id.btn_launch);
		payButton = (Button) findViewById(R.id.btn_pay);
		launchButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not just the first, so the tip counts are fetched again each time
		// the screen comes back to the foreground.
		loadInfo();
	}

	private void loadInfo() {
		String url = ApiUrls.WRITINGS_INFO + "?id=" + writings.getFID();
		Logger.log("aa", "详情utl=" + url);
		httpUtil.get(url, new InfoResponseHandler(this));
	}

	private void showInfo(WritingsInfoModel.DataEntity info) {
		this.info = info;
		// Shows the league in brackets before the title, e.g. " [ Cup ] Preview".
		titleView.setText(" [ " + info.getFLEAGUE() + " ] " + info.getFTITLE());
		authView.setText("" + AbStrUtil.parseEmpty(info.getFNAME()));
		// The date is formatted as year-month-day only, so the time of day is dropped.
		String time = DateFormat.format("yyyy-MM-dd", info.getFDATE())
				.toString();
		timesView.setText("" + time);
		contentView.setText(info.getFCONTENT());
		tipCountView.setText("" + info.getFTIPCOUNT());
		noticeView.setText("该文章已有" + info.getFTIPPEOPLE() + "人打赏，共"
				+ info.getFTIPV() + "V币");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.RightText_Abstract:
		// The right-hand text and the launch button share this branch. Both open the publish
		// screen and finish this one, so pressing back from there does not come back here.
		case R.id.btn_launch:
			startActivity(new Intent(WritingsInfoActivity.this,
					LaunchWritingsActivity.class));
			finish();
			break;
		case R.id.btn_pay:
			// info is still null if the detail request has not returned or did not succeed, so a
			// tip is refused with a toast.
			if (info != null) {
				payTip();
			} else {
				ToastUtils.show(this, "获取信息错误!",
						Toast.LENGTH_LONG);
			}

			break;
		}
	}

	private void payTip() {
		// Only when AppUtils.checkLogin returns true, posts a fixed tip amount of 1 for the loaded
		// article, with the member id and credential taken from UserSession.user.
		if (AppUtils.checkLogin(this)) {

			String url = ApiUrls.TIP_WRITINGS;
			AbRequestParams params = new AbRequestParams();
			params.put("fromMid", "" + UserSession.user.getUserId());
			params.put("newsid", "" + info.getFID());
			params.put("money", "1");
			params.put("cer", UserSession.user.getCryptoCer());

			httpUtil.post(url, params, new TipResponseHandler(this));

		}
	}

}
