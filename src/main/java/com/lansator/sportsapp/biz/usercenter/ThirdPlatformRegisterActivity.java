/*
 * Completes sign-up for a user arriving from a third-party login. The launching screen passes the
 * platform info and a username as intent extras. The user enters and confirms a password, and
 * AskPresenter.register sends everything together. onLoginResult handles the reply: a failure
 * toasts a message, while a success stores the user in the app state, posts login events on
 * EventBus and opens HomeActivity with CLEAR_TOP.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog2;

import org.greenrobot.eventbus.EventBus;

public class ThirdPlatformRegisterActivity extends AbstractActivity implements Contracts.LoginCallback {

    private static final String logTag = "ThirdPlatformRegisterActivity";
    /**
     * Extra keys the launching screen must use for the platform info and the username.
     */
    public static final String THIRD_PLATFORM_INFO_KEY = "third_platform_info";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    private AskPresenter presenter;
    @BindView(R.id.password_et)
    ClearEditText passwordEt;
    @BindView(R.id.confirm_password_et)
    ClearEditText confirmPasswordEt;

    private LoadingDialog2 loadingDialog;
    private ThirdPlatformInfo thirdPlatformInfo;
    private String username;
    public static final String USERNAME_KEY = "username";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_platform_register);
        hideTitleLayout();
        clearBackground();
        ButterKnife.bind(this);

        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        boolean isKitkatOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isKitkatOrAbove ? View.VISIBLE : View.GONE);

        loadingDialog = new LoadingDialog2();
        presenter = new AskPresenter();

        // Both extras are read only here and passed unchanged to register on every tap of next
        // step.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            thirdPlatformInfo = bundle.getParcelable(THIRD_PLATFORM_INFO_KEY);
            username = bundle.getString(USERNAME_KEY);
        }
    }

    @OnClick({R.id.back_iv, R.id.next_step_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.next_step_tv) {
            // Length is counted on the raw text, spaces included. It must be 6 to 20 characters
            // inclusive: 5 and 21 fail, 6 and 20 pass.
            if (passwordEt.getText().toString().length() < 6 || passwordEt.getText().toString().length() > 20) {
                passwordEt.setError(toErrorText(getString(R.string.registerpassword)));
                passwordEt.requestFocus();
                return;
            } else if (!confirmPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
                confirmPasswordEt.setError(toErrorText(getString(R.string.registerpasswords)));
                confirmPasswordEt.requestFocus();
                return;
            }

            String password = passwordEt.getText().toString();
            // The guard stops the same dialog fragment from being added twice if next step is
            // tapped again while it is showing.
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), null);
            }
            // Sends the platform's nickname, openId, unionId and authType, plus the username from
            // the extras and the typed password.
            presenter.register(this, logTag, thirdPlatformInfo.getNickname(), thirdPlatformInfo.getOpenId(), thirdPlatformInfo.getUnionId(), thirdPlatformInfo.getAuthType(), username, password, this);
        }
    }

    /**
     * 错误提示文字
     *
     * @param text 文本
     * @return 提示文本
     */
    private CharSequence toErrorText(String text) {
        // Wraps the text in a red font tag and parses it with Html.fromHtml, so setError shows red
        // message text.
        return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", text));
    }


    @Override
    public void onLoginResult(int code, @Nullable LoginResult result) {
        loadingDialog.dismiss();
        // Status 1 means success. A null result shows the fixed failure text; any other status
        // shows the server's own message.
        if (result == null || result.getStatus() != 1) {
            showToast(result == null ? "注册失败" : result.getActualMsg());
            return;
        }
        saveLoginAndEnter(result);
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP: if HomeActivity is already in the task, the activities above it, including
        // this one, are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void saveLoginAndEnter(LoginResult loginResult) {
        if (loginResult == null) {
            return;
        }
        // The chained assignment sets AppState.currentUser and hands the same object to
        // MyApplication.
        MyApplication.setCurrentUser(AppState.currentUser = loginResult.getData());
        AppState.isSensitiveShown = true;
        // Subscribers receive LoginEvent(true) first, then sendPlaySuccess.
        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());
        // Login type 1 is recorded in actionStore before handleActionPush runs.
        actionStore.putInt("ThirdLoginType", 1);
        handleActionPush();
    }
}
