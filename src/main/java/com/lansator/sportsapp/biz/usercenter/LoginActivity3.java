/*
 * Runs a simpler login screen on the same layout, offering password login and Sina, QQ or WeChat
 * authorization through AccountService. onShareLogin passes a platform token on to
 * loginWithThirdPlatform. Both result callbacks publish the user, post LoginEvent and
 * sendPlaySuccess, call handleActionPush and return RESULT_OK through finishLogin. A progress
 * dialog is shown before each request and dismissed when its result arrives. Only a password login
 * stores the encrypted credentials in actionStore, the base class's store.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.mvp.ApiCallbacks;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity3 extends AbstractActivity implements View.OnClickListener, ApiCallbacks.LoginCallback,
		ApiCallbacks.ShareLoginCallback, ApiCallbacks.LoginStatusCallback {

	private static final String TAG = "LoginActivity3";

	/**
	 * onActivityResult uses this code to close the login screen once registration returns
	 * RESULT_OK.
	 */
	private static final int REQUEST_REGISTER = 1001; // 注册跳转
	@BindView(R.id.et_username)
	ClearEditText usernameEt;
	@BindView(R.id.et_password)
	ClearEditText passwordEt;

	private AccountService shareHelper;

	/**
	 * finishLogin sets this extra to true in the result Intent it returns to the caller.
	 */
	private static final String EXTRA_LOGIN_FINISH = "login_finish";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Views must be bound before fillSavedLogin fills them with the saved credentials.
		ButterKnife.bind(this);

		hideTitleLayout();
		clearBackground();
		shareHelper = new AccountService();
		fillSavedLogin();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	private void fillSavedLogin() {

		/* 获取已经保存的用户名和密码 */
		String savedUsername = actionStore.getString("username");
		String savedPwd = actionStore.getString("password");
		usernameEt.setText(savedUsername);

		String pwd = null;
		try {
			// The same key encrypts the password in onLoginResult. If decryption throws, pwd stays
			// null and the password field is left empty.
			pwd = AESCoder.decrypt(savedPwd, AESCoder.decryptCNew());
		} catch (ErrorMessageException e4) {
			e4.printStackTrace();
		}
		passwordEt.setText(pwd);

	}

	private void login() {
		String username = usernameEt.getText().toString();
		String pwd = passwordEt.getText().toString();
		if (TextUtils.isEmpty(username)) {
			usernameEt.setError(buildErrorText(getString(R.string.loginusernull)));
			usernameEt.requestFocus();
			return;
		}
		if (TextUtils.isEmpty(pwd)) {
			passwordEt.setError(buildErrorText(getString(R.string.loginpwdnull)));
			passwordEt.requestFocus();
			return;
		}

		showProgressDialog();

		// The username is sent in upper case, but onLoginResult saves the field's text exactly as
		// typed.
		shareHelper.loginByPassword(this, TAG, username.toUpperCase(), pwd, this);
	}

	private CharSequence buildErrorText(String msg) {
		return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", msg));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding every result lets the authorization flows started in onClick receive their
		// outcome.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_REGISTER) {
			// 如果注册成功，则退出当前页面
			if (resultCode == RESULT_OK) {
				finish();
			}
		}
	}

	@Override
	public void onShareLogin(com.umeng.socialize.bean.SHARE_MEDIA platform, String name, String token, String avatar, String wxunionid, String openid) {
		showProgressDialog();
		// The platform is sent as its enum constant name, such as "QQ" or "WEIXIN".
		shareHelper.loginWithThirdPlatform(this, TAG, name, token, platform.name(), avatar, wxunionid, this);
	}

	@Override
	public void onThirdLoginResult(int code, LoginResult result, ThirdPlatformInfo platformInfo) {
		dismissProgressDialog();
		// The message is computed first but is shown only on failure.
		String message = MessageUtils.getResultMessage(result, "登录成功", "登录失败");
		// Success needs both code 200 and a non-null result.
		if (code == 200 && result != null) {
			// 记录当前用户
			MyApplication.setCurrentUser(AppState.currentUser = result.getData());
			AppState.isSensitiveShown = true;

			EventBus.getDefault().post(new LoginEvent(true));
			EventBus.getDefault().post(new sendPlaySuccess());
			handleActionPush();
			finishLogin();
		} else {
			ToastUtil.getInstance(LoginActivity3.this).showToast(message);
		}
	}

	private void finishLogin() {

		Intent intent = new Intent();
		intent.putExtra(EXTRA_LOGIN_FINISH, true);
		// setResult must come before finish for the caller to receive RESULT_OK and the extra.
		setResult(RESULT_OK, intent);

		finish();
	}

	@Override
	@OnClick({R.id.back_iv, R.id.btn_login, R.id.ll_sina, R.id.ll_qq, R.id.ll_weixin, R.id.tv_register, R.id.tv_forgetpassword})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_iv) {
			// Closing without setResult returns RESULT_CANCELED to the caller.
			finish();
		} else if (id == R.id.btn_login) {
			login();
		} else if (id == R.id.ll_sina) {
			shareHelper.authThirdPlatform(this, com.umeng.socialize.bean.SHARE_MEDIA.SINA, this);
		} else if (id == R.id.ll_qq) {
			shareHelper.authThirdPlatform(this, com.umeng.socialize.bean.SHARE_MEDIA.QQ, this);
		} else if (id == R.id.ll_weixin) {
			shareHelper.authThirdPlatform(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, this);
		} else if (id == R.id.tv_forgetpassword) {
			Intent intent = new Intent(LoginActivity3.this, ForgetPasswordActivity.class);
			startActivity(intent);
		} else if (id == R.id.tv_register) {
			Intent intent = new Intent(LoginActivity3.this, RegisterActivity.class);
			startActivityForResult(intent, REQUEST_REGISTER);
		}
	}

	@Override
	public void onLoginResult(int code, @Nullable LoginResult result) {
		// The fields are read before the outcome is known, but they are saved only on success.
		String username = usernameEt.getText().toString();
		String password = passwordEt.getText().toString();

		dismissProgressDialog();
		String message = MessageUtils.getResultMessage(result, "登录成功", "登录失败");
		if (code == 200 && result != null) {
			// 记录当前用户
			MyApplication.setCurrentUser(AppState.currentUser = result.getData());
			AppState.isSensitiveShown = true;

			EventBus.getDefault().post(new LoginEvent(true));
			EventBus.getDefault().post(new sendPlaySuccess());
			handleActionPush();
			// 成功登录后保存用户名和密码到本地
			try {
				// If encryption throws, the stored password is left as it was, while the username
				// below is still updated.
				String encryptedStr = AESCoder.encrypt(password, AESCoder.decryptCNew());
				actionStore.putString("password", encryptedStr);
			} catch (ErrorMessageException e) {
				e.printStackTrace();
			}

			actionStore.putString("username", username);

			finishLogin();

		} else {
			ToastUtil.getInstance(LoginActivity3.this).showToast(message);
		}
	}

}
