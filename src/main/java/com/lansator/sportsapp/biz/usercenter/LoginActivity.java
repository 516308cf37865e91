/*
 * Drives the login screen. It offers password login, Sina, QQ and WeChat authorization, Alipay
 * login, and one-key phone login behind a permission request. Each path shows loadingDialog before
 * its async call; the callbacks onLoginResult, onThirdLoginResult, onShareLogin and onWxUserInfo
 * dismiss it. On a successful login, saveLoginResult publishes the user, posts login events and
 * stores the encrypted credentials. finishAfterPermission then returns RESULT_OK through
 * finishLogin. The activity is subscribed to EventBus from onCreate until onDestroy, so WeChat
 * user info can also arrive as a WxUserInfoEvent.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.lansator.bst.api.account.AccountCallbacks;
import com.lansator.bst.api.account.AccountRepository;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.location.LocationHelper;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bst.image.AppSessionHelper;
import com.lansator.bst.model.account.QQUnionId;
import com.lansator.bstapplib.R;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.permission.RationaleInterceptor;
import com.lansator.sportsapp.mvp.ApiCallbacks;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfo;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfoEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登录
 * 
 * 
 */
public class LoginActivity extends BaseActivity implements Contracts.SkipLoginListener, ApiCallbacks.LoginCallback, ApiCallbacks.ShareLoginCallback {

	private static final String TAG = "LoginActivity";

	/**
	 * onActivityResult uses this code to finish the login screen once registration returns
	 * RESULT_OK.
	 */
	private static final int REQUEST_REGISTER = 1001; // 注册跳转

	/**
	 * onActivityResult uses this code. RESULT_OK completes the login; any other result stores an
	 * empty User.
	 */
	private static final int REQUEST_VERIFY_PHONE = 1002;

	@BindView(R.id.et_username)
	ClearEditText usernameEt;

	@BindView(R.id.et_password)
	ClearEditText passwordEt;

	@BindView(R.id.btn_phone_login)
	TextView mPhoneLoginTv;


	private AccountService shareHelper;

	private LoadingDialog2 loadingDialog;

	/**
	 * finishLogin sets this extra to true in the result Intent it returns to the caller.
	 */
	private static final String EXTRA_LOGIN_FINISH = "login_finish";

	private LoginResult loginResult;

	private AskPresenter loginRequester;
	private AccountRepository qqUnionIdFetcher;

	private LocationHelper loginTask;

	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		unbinder = ButterKnife.bind(this);

		Toolbar toolbar = findViewById(R.id.tool_bar);
		new TopBarHelper(this, toolbar, true).setTitleText("登录");
		loadingDialog = new LoadingDialog2();

		// This registration is needed for onWxUserInfo to receive events. onDestroy removes it.
		EventBus.getDefault().register(this);

		loginRequester = new AskPresenter();
		qqUnionIdFetcher = new AccountRepository();
		shareHelper = new AccountService();
		fillSavedCredentials();
	}

    @Override
	protected void onDestroy() {
        EventBus.getDefault().unregister(this);
		unbinder.unbind();
		if (loginTask != null) {
			loginTask.stopLocation();
		}
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

    private void fillSavedCredentials() {
        /* 获取已经保存的用户名和密码 */
        String savedUsername = PreferenceStore.getInstance(this).getString("username");
        String savedPwd = PreferenceStore.getInstance(this).getString("password");
        usernameEt.setText(savedUsername);

        String pwd = null;
        try {
            // The stored password is decrypted with the same key that saveLoginResult uses to
            // encrypt it. If decryption throws, pwd stays null and the password field is left
            // empty.
            pwd = AESCoder.decrypt(savedPwd, AESCoder.decryptCNew());
        } catch (ErrorMessageException e4) {
            e4.printStackTrace();
        }
        passwordEt.setText(pwd);

		IsShowData isShowData = PreferenceStore.getInstance(this).get(IsShowData.class);

		// The phone-login button's visibility changes only when an IsShowData entry is stored;
		// otherwise the layout's own visibility stays.
		if (null != isShowData){
			boolean showFlashLogin = isShowData.isShowFlashLogin();
			mPhoneLoginTv.setVisibility(showFlashLogin?View.VISIBLE:View.GONE);
		}

    }

	@OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forgetpassword,R.id.ll_sina, R.id.ll_qq, R.id.ll_weixin,
			R.id.ll_ali, R.id.btn_phone_login})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_login) {
			submitLogin();
		} else if (id == R.id.tv_register) {
			startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
		} else if (id == R.id.tv_forgetpassword) {
			startActivity(new Intent(this, ForgetPasswordActivity.class));
		} else if (id == R.id.ll_sina) {
			shareHelper.authThirdPlatform(this, com.umeng.socialize.bean.SHARE_MEDIA.SINA, this);
		} else if (id == R.id.ll_qq) {
			shareHelper.authThirdPlatform(this, com.umeng.socialize.bean.SHARE_MEDIA.QQ, this);
		} else if (id == R.id.ll_weixin) {
			// WeChat and Alipay show the dialog before authorization starts. Sina and QQ show it
			// in onShareLogin once a token arrives.
			loadingDialog.show(getSupportFragmentManager(), null);
			shareHelper.authThirdPlatform(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, this);
		} else if (id == R.id.ll_ali){
			loadingDialog.show(getSupportFragmentManager(), null);
			shareHelper.fetchAlipayUserInfo(this, this);
		} else if (id == R.id.btn_phone_login){
			requestPhonePermission();
		}
    }

	private void requestPhonePermission() {
		new PermissionRequest.Builder(this)
				.setPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.setRationaleMessage("您已拒绝相关权限，请到设置页面打开所需权限")
				.setGrantedListener(new GrantedCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean rationaleShown) {
						if (rationaleShown){
							startOneKeyLogin();
						}
					}
				})
				.build();
	}

	private void startOneKeyLogin() {
		loadingDialog.show(getSupportFragmentManager(), null);
		// The listener holds the activity only weakly, so the SDK keeping a reference to it does
		// not keep this screen in memory.
		OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, new WeakOneKeyLoginListener(this));
		OneKeyLoginManager.getInstance().LoginStart();
	}

	private void onOneKeyResult(int code, String result) {
		// 1000为成功
		Logger.info(TAG, "code:" + code);

		if (code == 1000){
			// On success the dialog stays open; the login callback closes it.
			shareHelper.loginByParams(this, result, TAG, this);

		} else {
			ToastUtil.getInstance(LoginActivity.this).showToast("登录失败");
			loadingDialog.dismiss();
		}
	}

	private void submitLogin() {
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

		loadingDialog.show(getSupportFragmentManager(), null);

		// The username is sent in upper case. saveLoginResult, however, stores the field's text
		// exactly as typed.
		shareHelper.loginByPassword(this, TAG, username.toUpperCase(), pwd, this);
	}

	private CharSequence buildErrorText(String msg) {
		return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", msg));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding every result lets authorization flows started through authThirdPlatform
		// receive their outcome.
		UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_REGISTER) {
			// 如果注册成功，则退出当前页面
			if (resultCode == RESULT_OK) {
				finish();
			}
		} else if (requestCode == REQUEST_VERIFY_PHONE){
			if (resultCode == RESULT_OK) {
				finishAfterPermission();
			} else {
				// When phone verification does not return RESULT_OK, an empty User is saved in
				// place of the stored user.
				UserManager.getInstance().saveUser(this, new User());
			}
		}
	}

	@Override
	public void onThirdLoginResult(int code, @Nullable LoginResult result, final ThirdPlatformInfo platformInfo) {
		loadingDialog.dismiss();
		if (result != null) {
			final int status = result.getStatus();
			// Status 1 completes the login. Status -7 opens phone verification without saving
			// anything. Status -6 saves the user, requests a permission, then completes the login
			// and opens phone verification on either permission path. Any other status shows the
			// message whose resource id getStatusResult returns.
			switch (status) {
				case 1:
					saveLoginResult(result);
					finishAfterPermission();
					break;
				case -7:
					goVerifyPhone(platformInfo, status);
					break;
				case -6:
					saveLoginResult(result);

					new PermissionRequest.Builder(this)
							.setPermissions(com.b.a.d.a_2.c)
							.setGrantedListener(new GrantedCallback() {
								@Override
								public void onGranted(List<String> permissions, boolean rationaleShown) {
									finishLogin();
									goVerifyPhone(platformInfo, status);
								}
							})
							.setRationaleInterceptor(new RationaleInterceptor() {
								@Override
								public boolean shouldInterceptRationale(List<String> permissions, boolean rationaleShown) {
									finishLogin();
									goVerifyPhone(platformInfo, status);
									return true;
								}
							})
							.build();

					break;
				default:
					ToastUtil.getInstance(LoginActivity.this).showToast(getResources().getString(result.getStatusResult()));
					break;
			}
		} else {
			ToastUtil.getInstance(LoginActivity.this).showToast("登录失败");
		}
	}

	private void goVerifyPhone(ThirdPlatformInfo platformInfo, int status) {
		Intent intent = new Intent(this, VerifyPhoneActivity.class);
		intent.putExtra("third_platform_info", platformInfo);
		startActivityForResult(intent, REQUEST_VERIFY_PHONE);
		// For -6 the activity closes right after launching verification, so onActivityResult does
		// not handle the result here. For -7 it stays open and receives REQUEST_VERIFY_PHONE.
		if (status == -6){
			finish();
		}
	}


	@Override
	public void onShareLogin(com.umeng.socialize.bean.SHARE_MEDIA platform, String name, String token, String avatar, String wxunionid, String openid) {
		// Drops late authorization callbacks once the screen is closing.
		if (isFinishing()) {
			return;
		}

		if (TextUtils.isEmpty(token)) {
			ToastUtil.getInstance(LoginActivity.this).showToast("登录失败");
			// The dialog is dismissed here too, because the WeChat path already showed it before
			// authorization.
			loadingDialog.dismiss();
			return;
		}
		loadingDialog.show(getSupportFragmentManager(), null);

		switch (platform) {
		case QQ:
			// A QQ login first looks up the union id using the openid and token. If the lookup
			// fails, an empty union id is sent, and getUnionid is called only on success.
			qqUnionIdFetcher.queryQqUnionId(LoginActivity.this, openid, token, new AccountCallbacks.QqUnionIdCallback() {
				@Override
				public void onResult(boolean isSuccess, QQUnionId unionId) {
					loginRequester.loginWithPlatform(getApplicationContext(), TAG, name, token,
							platform.name(), avatar, "1", isSuccess ? unionId.getUnionid() : "", LoginActivity.this);
				}
			});
			break;
		default:
			loginRequester.loginWithPlatform(getApplicationContext(), TAG, name, token, platform.name(), avatar, "1", wxunionid, this);
			break;
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onWxUserInfo(WxUserInfoEvent event) {
		loadingDialog.dismiss();
		// A missing or unsuccessful event ends the WeChat flow with a message. The dialog was
		// already dismissed above.
		if (event == null || !event.success) {
			ToastUtil.getInstance(LoginActivity.this).showToast("获取用户信息失败,请重试!");
			return;
		}

		WxUserInfo userInfo = event.userInfo;
		if (userInfo != null) {
			loadingDialog.show(getSupportFragmentManager(), null);
			loginRequester.loginWithPlatform(getApplicationContext(), TAG, userInfo.getNickname(), userInfo.getOpenid(),
					com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN.name(), userInfo.getHeadimgurl(), "1", userInfo.getUnionid(), this);
		}
	}

	@Override
	public void onLoginResult(int code, @Nullable LoginResult result) {
		loadingDialog.dismiss();

		// Success needs both HTTP-style code 200 and a parsed result. Otherwise MessageUtils picks
		// the text to show.
		if (code == 200 && result != null){
			// 保存登录结果
			saveLoginResult(result);
			finishAfterPermission();
		} else {
			String message = MessageUtils.getResultMessage(result, "登录成功", "登录失败");
			ToastUtil.getInstance(LoginActivity.this).showToast(message);
		}
	}

	private void saveLoginResult(LoginResult result){
		if (result == null) {
			return;
		}
		// The fields are read when the callback runs, so they hold whatever is typed or restored
		// there, even for third-party logins.
		String userName = usernameEt.getText().toString();
		String password = passwordEt.getText().toString();

		// 记录当前用户
		MyApplication.setCurrentUser(AppState.currentUser = result.getData());
		AppState.isSensitiveShown = true;

		EventBus.getDefault().post(new LoginEvent(true));
		EventBus.getDefault().post(new sendPlaySuccess());
		AppSessionHelper.initSession(this);

		// 成功登录后保存用户名和密码到本地
		try {
			// If encryption throws, the stored password is left as it was, but the username below
			// is still saved.
			String encryptedStr = AESCoder.encrypt(password, AESCoder.decryptCNew());
            PreferenceStore.getInstance(LoginActivity.this).putString("password",
                    encryptedStr);
		} catch (ErrorMessageException e) {
			e.printStackTrace();
		}

        PreferenceStore.getInstance(LoginActivity.this).putString("username",
                userName);
	}

	private void finishAfterPermission() {

		// Both the granted path and the rationale interceptor call finishLogin, so the login
		// completes whether or not the permission is granted. Returning true from the interceptor
		// handles the rationale here.
		new PermissionRequest.Builder(this)
				.setPermissions(com.b.a.d.a_2.c)
				.setGrantedListener(new GrantedCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean rationaleShown) {
						finishLogin();
					}
				})
				.setRationaleInterceptor(new RationaleInterceptor() {
					@Override
					public boolean shouldInterceptRationale(List<String> permissions, boolean rationaleShown) {
						finishLogin();
						return true;
					}
				})
				.build();
	}

	private void finishLogin(){
		// ShopBindService is started before the result is set and the screen closes.
		startService(new Intent(this, ShopBindService.class));
		Intent intent = new Intent();
		intent.putExtra(EXTRA_LOGIN_FINISH, true);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 一键登录SDK 回调，使用弱引用
	 */
	private static class WeakOneKeyLoginListener implements OneKeyLoginListener {

		private WeakReference<LoginActivity> activityRef;

		public WeakOneKeyLoginListener(LoginActivity activity){
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void getPhoneCode(int code, String result) {
			// The result is dropped if the activity has been collected or is already finishing.
			if (activityRef.get() != null && !activityRef.get().isFinishing()){
				activityRef.get().onOneKeyResult(code, result);
			}
		}
	}
}
