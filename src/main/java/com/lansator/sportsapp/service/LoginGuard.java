/*
 * Singleton gate for actions that need a login. The checkLogin overloads ask LoginChecker and, for
 * a logged-out user, show a confirm dialog whose positive button opens LoginActivity with
 * CLEAR_TOP. The overloads differ only in where the dialog's FragmentManager comes from: the
 * activity's support manager, a fragment's child manager, or one the caller supplies. The guard
 * also compares the account balance with a price and opens pay or web pages, taking the title and
 * url from LoginChecker.buildWebServiceParams.
 */
package com.lansator.sportsapp.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.List;

/**
 * 提供登录权限的管理
 */
public class LoginGuard {

    public static volatile LoginGuard instance;

    private LoginGuard() {
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static LoginGuard getInstance() {
        if (instance == null) {
            synchronized (LoginGuard.class) {
                if (instance == null) {
                    instance = new LoginGuard();
                }
            }
        }
        return instance;
    }

    /**
     * Only reports the state and never shows a dialog.
     */
    public boolean isLoggedIn() {
        return LoginChecker.isLoggedIn();
    }

    /**
     * 检查是否登录(未登录则显示登录提示框)
     *
     * @return true:已登录, false:未登录
     */
    public boolean checkLogin(final FragmentActivity activity) {
        boolean isLoggedIn = LoginChecker.isLoggedIn();
        // 未登录则显示登录提示框
        if (!isLoggedIn) {
            showLoginDialog(activity);
        }
        return isLoggedIn;
    }


    public boolean checkLogin(final Fragment fragment) {
        boolean isLoggedIn = LoginChecker.isLoggedIn();
        // 未登录则显示登录提示框
        if (!isLoggedIn) {
            showLoginDialog(fragment);
        }
        return isLoggedIn;
    }

    public boolean checkLogin(Context context, FragmentManager manager) {
        boolean isLoggedIn = LoginChecker.isLoggedIn();
        // 未登录则显示登录提示框
        if (!isLoggedIn) {
            showLoginDialog(context, manager);
        }
        return isLoggedIn;
    }


    public void showLoginDialog(final FragmentActivity activity) {
        // activity为空或者将结束
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = buildLoginDialog(activity);
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    public void showLoginDialog(final Fragment fragment) {
        FragmentActivity activity;
        // fragment为空或者fragment所依赖的activity为空或者将结束
        if (fragment == null || (activity = fragment.getActivity()) == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = buildLoginDialog(fragment.getContext());
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(fragment.getContext(), LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Starts through the fragment so the launch goes via its host.
                fragment.startActivity(i);
                dialog.dismiss();
            }
        });
        dialog.show(fragment.getChildFragmentManager(), null);
    }

    public void showLoginDialog(final Context context, FragmentManager manager) {
        // context为空
        if (context == null) {
            return;
        }
        final AlertDialog dialog = buildLoginDialog(context);
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
                dialog.dismiss();
            }
        });
        dialog.show(manager, null);
    }

    public AlertDialog buildLoginDialog(Context context) {
        // No listener is set for the negative button here, so it only closes the dialog as
        // AlertDialog handles it.
        return AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle(getString(context, R.string.logindialog_title))
                .setTitleTextSize(15)
                .setTitleColor(R.color.main_color)
                .setContent(getString(context, R.string.logindialog_msg))
                .setContentColor(R.color.primary_text_color)
                .setNegativeText(getString(context, R.string.logindialog_cancel), R.color.main_color)
                .setPositiveText(getString(context, R.string.logindialog_sure), R.color.main_color));
    }

    private String getString(Context context, @StringRes int id) {
        return context.getResources().getString(id);
    }

    /**
     * 检查当前用户是否具有足够的余额
     */
    public boolean hasEnoughBalance(double payPrice) {
        if (AppState.currentUser != null) {
            // siteType 1 reads the sports account; any other value reads the dfw account.
            double owned = NumberUtil.parseDouble(
                    AppConfig.siteType == 1 ? AppState.currentUser.getSportsAccount() :
                            AppState.currentUser.getDfwAccount());
            // Strictly greater: a balance of 10.0 against a price of 10.0 gives false, while 10.5
            // gives true; no current user also gives false.
            return owned - payPrice > 0;
        }
        return false;
    }

    /**
     * 打开支付页面；未登录则显示登录提示框
     */
    public void openPayPage(Context context, FragmentManager manager, String url) {
        // When logged out, the login dialog is shown and the pay page is not opened.
        if (!checkLogin(context, manager)) {
            return;
        }

        // Index 0 is used as the title and index 1 as the url.
        List<String> data = LoginChecker.buildWebServiceParams("", "", url);
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("title", data.get(0));
        intent.putExtra("url", data.get(1));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openWebPage(Context context, String url) {
        List<String> data = LoginChecker.buildWebServiceParams("", "", url);
        // createIntent takes the url before the title.
        Intent intent = CommonWebActivity.createIntent(context, data.get(1), data.get(0));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
