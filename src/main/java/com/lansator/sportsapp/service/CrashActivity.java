/*
 * Screen shown after an uncaught exception. It reads the Throwable passed in the "ex" extra and
 * writes its stack trace and each cause's trace into one string. It then posts that text to an
 * error-log endpoint with the user id, version code, device serial and device model. When the
 * upload finishes, onFinish closes the activity and exits the process, so the screen lasts only as
 * long as the request. Without the extra, nothing is sent and the activity stays open.
 */
package com.lansator.sportsapp.service;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashActivity extends Activity {

	public static final String EXTRA_EXCEPTION = "ex";

	private Throwable error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crash);
		reportError();
	}

	/**
	 * 上传到缺省的api服务器
	 */
	private void reportError() {
		// The extra is put there by CrashHandler as a Serializable Throwable.
		error = (Throwable) this.getIntent().getSerializableExtra(EXTRA_EXCEPTION);
		if (error != null) {
			StringWriter stringWriter = new StringWriter();
			PrintWriter writer = new PrintWriter(stringWriter);
			error.printStackTrace(writer);
			Throwable cause = error.getCause();
			// Walks the cause chain until it ends, appending each cause's trace to the same
			// writer.
			while (cause != null) {
				cause.printStackTrace(writer);
				cause = cause.getCause();
			}
			String result = stringWriter.toString();
			// The text is taken from the StringWriter before the PrintWriter is closed.
			writer.close();
			User user = MyApplication.getCurrentUser();
			AbRequestParams params = new AbRequestParams();
			params.put("content", result);
			params.put("uid", "" + user.getUserId());
			params.put("app", "1");
			params.put("v", MyApplication.getInstance().getVersionCode(this));
			params.put("serial", LoginChecker.getDeviceId(this));
			params.put("brand", "[" + Build.MANUFACTURER + "]" + Build.BRAND + Build.MODEL);
			params.put("type", "2");
			AbHttpUtil abHttpUtil = new AbHttpUtil(this);
			Logger.info("aa", "http://api.example/api.php/app/errorLog");
			abHttpUtil.post("http://api.example/api.php/app/errorLog", params, new AbStringHttpResponseListener(){

				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					Logger.verbose("aa", "成功:"+content);
				}

				@Override
				public void onFailure(int statusCode, String content, Throwable error) {
					super.onFailure(statusCode, content, error);
				}

				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onFinish() {
					super.onFinish();
					// Ends the activity and then the process, with exit status 1, once the upload
					// finishes.
					CrashActivity.this.finish();
					System.exit(1);
				}
			});
		}

	}

}
