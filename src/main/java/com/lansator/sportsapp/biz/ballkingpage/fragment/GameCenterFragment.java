/*
 * Lets the user choose between two content areas, one native fragment and one web page, using a
 * TabLayout above a shared container, and shows the user's bet score. showFragment keeps one child
 * fragment per class, keyed by class name, and hides the others instead of replacing them. The
 * second tab, the exchange shortcut and the pay flow build login-wrapped web URLs from
 * LoginChecker parameters. A score tap opens a reusable dialog that validates an exchange amount
 * against the user's balance and posts it to the server. A LoginEvent from EventBus refreshes the
 * score text.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPkgPoolActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.IntegralModel;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameCenterFragment extends LazyLoadFragment {

    /**
     * The titles and icons are parallel arrays read by the same index, so they must keep the same
     * length and order.
     */
    String[] tabTitles = {"球王争霸", "疯狂竞猜"};
    Integer[] tabIcons = {R.drawable.grab_btn_hb_jq, R.drawable.grab_btn_hb_xs};

    @BindView(R.id.game_center_tab_layout)
    TabLayout mTabLayout;

    Dialog exchangeDialog;

    @BindView(R.id.match_guess_score_tv)
    TextView scoreTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        Logger.info("aaaa", "刷新积分来》》》");

        // The score comes from the application's current user, which this code assumes is not
        // null.
        scoreTv.setText(String.valueOf(MyApplication.getCurrentUser().getBetScore()));
    }

    private Fragment currentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_game_center, container, false);
        // Binding must come before setupTabs, because setupTabs writes to scoreTv and mTabLayout
        // right away.
        ButterKnife.bind(this, view);
        setupTabs();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);

    }

    private void setupTabs() {
        scoreTv.setText(String.valueOf(MyApplication.getCurrentUser().getBetScore()));

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View rootView = View.inflate(getActivity(), R.layout.game_tab_view, null);
            TextView tabName =  rootView.findViewById(R.id.tab_tetel);
            ImageView tabimage = rootView.findViewById(R.id.tab_image);
            tabName.setText(tabTitles[i]);
            // Only the first tab's label starts in the selected state, matching the content shown
            // by the showFragment call at the end of this method.
            tabName.setSelected(i == 0);
            tabimage.setImageResource(tabIcons[i]);
            tab.setCustomView(rootView);
            mTabLayout.addTab(tab, i);

        }

        // The listener is attached after the tabs are added, so adding the first tab does not
        // trigger it; the initial content is shown by the last call in this method instead.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    showFragment(BallKingFragment.class, null);
                } else {
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        String csUrl = "https://portal.example/app/login.aspx?url=";
                        try {
                            // The target page plus login parameters is URL-encoded and appended as
                            // the single url query value; if encoding fails, the bare prefix is
                            // used.
                            csUrl = "https://portal.example/app/login.aspx?url=" + URLEncoder.encode("https://portal.example/v.html#!/crazyGuess" + LoginChecker.buildUrlParams(getActivity()), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("params_url", csUrl);
                        // The bundle takes effect only when the web fragment is first created;
                        // later selections show the existing fragment and drop the newly built
                        // URL.
                        showFragment(WebViewFragment.class, bundle);
                    } else {
                        // Tab 0 is selected again. The visible child fragment is
                        // unchanged.
                        mTabLayout.getTabAt(0).select();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        showFragment(BallKingFragment.class, null);


    }

    @OnClick({R.id.red_pkg_pool_tv, R.id.image_righttwo, R.id.match_guess_score_layout, R.id.image_right})
    public void OnClick(View view) {
        int id = view.getId();
        // Each header control is told apart by view id; the first branch opens a popup menu with
        // four fixed entries.
        if (id == R.id.image_right) {
            ArrayList<String> arrays = new ArrayList<>();
            arrays.add("我的");
            arrays.add("签到");
            arrays.add("排行榜");
            arrays.add("规则说明");
            PopupUtil.showHomePromotionPopup(getActivity(), view, 2, arrays);
        } else if (id == R.id.image_righttwo) {
            String exchangUrl = "";
            //跳转兑换商城界面
            if (AppState.currentUser != null) {
                AppState.currentUser.getCryptoCer();
            }

            // Built the same way as the second tab's URL, but for the exchange page, and opened in
            // a separate activity instead of the tab container.
            String csUrl = "https://portal.example/app/login.aspx?url=";
            try {
                csUrl = "https://portal.example/app/login.aspx?url=" + URLEncoder.encode("https://portal.example/v.html#!/integralExchange" + LoginChecker.buildUrlParams(getActivity()), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            exchangUrl=csUrl;
            Intent intent = MyWebViewActivity.createIntent(getActivity(), "", exchangUrl);
            startActivity(intent);

        } else if (id == R.id.red_pkg_pool_tv) {

            //跳转到红包中心界面
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;

            }
            startActivity(new Intent(getContext(), RedPkgPoolActivity.class));

        } else if (id == R.id.match_guess_score_layout) {

            // The balance string must parse as a double. Any positive value, for example "0.5",
            // opens the dialog, while "0" or a negative value goes to the recharge path.
            boolean b = (Double.valueOf(Double.parseDouble(MyApplication.getCurrentUser().getOverage())) > 0);

            if (b) {

                //弹出积分兑换
                showExchangeDialog(AppState.currentUser.getOverage());

            } else {
                ToastUtil.show(getActivity(), "V币不足，请充值后兑换");
                if (LoginChecker.ensureLoggedIn(getActivity())) {


                    // Element 0 of the returned list is used as the page title and element 1 as
                    // the URL.
                    List<String> strings = LoginChecker.buildWebServiceParamsById("0");
                    Intent intent = new Intent(getActivity(), PayWebViewActivity.class);
                    intent.putExtra("title", strings.get(0));
                    intent.putExtra("url", strings.get(1));
                    startActivity(intent);

                }


            }
        }
    }

    /**
     * Set by the dialog's text watcher and read by the confirm button, so confirm only submits
     * input that passed the last validation.
     */
    boolean canExchange;

    private void showExchangeDialog(String vb) {
        // The dialog is built and sized to full width only once; later calls reuse it and just
        // show it again.
        if (exchangeDialog == null) {
            exchangeDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            exchangeDialog.setContentView(R.layout.dialog_integral_tips);

            Window window = exchangeDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            exchangeDialog.show();
        } else {
            exchangeDialog.show();
        }
        // The views are looked up after show so that the content view exists; the balance label is
        // refreshed on every call.
        TextView forenscis = exchangeDialog.findViewById(R.id.tv_integral);
        final TextView results = exchangeDialog.findViewById(R.id.tv_results);
        forenscis.setText(vb);
        final EditText ex = exchangeDialog.findViewById(R.id.et_view);
        ex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.info("aaaaa", editable.toString());

                // Empty input clears canExchange and returns early, leaving the result text as it was.
                if ("".equals(editable.toString())) {
                    canExchange = false;
                    return;
                }
                Double wb;
                try {
                    wb = Double.parseDouble(editable.toString());
                } catch (NumberFormatException e) {
                    canExchange = false;
                    return;
                }
                // Zero is handled separately so it gets its own message instead of the balance
                // message.
                if (wb == 0) {
                    ToastUtil.show(getActivity(), "0V币不可兑换");
                    canExchange = false;
                    return;
                }
                // The amount must be positive and no more than the balance. With a balance of
                // "50", input "20" enables confirm and shows 20 with the W suffix, while "60" or
                // "-5" disables it and shows the insufficient-balance toast.
                if (wb <= Double.parseDouble(AppState.currentUser.getOverage()) && wb > 0) {
                    canExchange = true;
                    results.setText(editable.toString() + "W 金币");
                } else {
                    canExchange = false;
                    ToastUtil.show(getActivity(), "您的V币不足");
                }


            }
        });

        // Cancel only dismisses the dialog; the typed text and canExchange stay as they were.
        exchangeDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exchangeDialog != null) {
                    exchangeDialog.dismiss();
                }
            }
        });
        exchangeDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The raw text is posted unchanged, and the click is logged only when an exchange
                // is sent.
                if (canExchange) {
                    exchangeCoins(ex.getText().toString());
                    //参与积分兑换
                    ClickLogApi.reportClickPosition19(getActivity(), 7);

                }


            }
        });
    }

    /**
     * 积分兑换
     */
    private void exchangeCoins(String integral) {
        String url = ApiUrls.exchangeScoreUrl;
        HashMap<String, String> headers = new HashMap<>();

        LoginChecker.putDeviceHeaders(getActivity(), headers);
        AbRequestParams params = new AbRequestParams(headers);
        params.put("vb", integral);
        Logger.info("aaaa", params.toString());
        // A finishing activity stops the request before the HTTP client is created with it.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                IntegralModel model = JsonHelper.fromJson(content, IntegralModel.class);
                if (model == null) {
                    return;
                }
                // Success requires both status 1 and code 0; otherwise the server's message is
                // shown and the dialog stays open.
                if (model.getStatus() == 1 && model.getCode() == 0) {
                    ToastUtil.makeText(getActivity(), "兑换成功", Toast.LENGTH_LONG).show();
                    if (exchangeDialog != null) {
                        exchangeDialog.dismiss();
                    }
                } else {
                    ToastUtil.makeText(getActivity(), model.getMsg(), Toast.LENGTH_LONG).show();
                }
                Logger.info("aaaaa", "金币提交》》" + content);
                // The event is posted after any parsed reply, success or not, but not when the
                // reply cannot be parsed.
                EventBus.getDefault().post(new sendPlaySuccess());

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.makeText(getActivity(), "兑换失败", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Fragments are identified by class name, which serves as both the transaction tag and the
     * comparison key, so each class has at most one instance in the container.
     */
    private void showFragment(Class<?> clazz, Bundle bundle) {
        String fragmentTag = clazz.getName();

        // Showing the class that is already current does nothing, so reselecting tab 0 does not
        // run a transaction.
        if (currentFragment != null && currentFragment.getClass().getName().equals(fragmentTag)) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        FragmentTransaction ft = fm.beginTransaction();

        // Every other child is hidden instead of removed, so each one keeps its state when it is
        // shown again.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && !fragmentTag.equals(fragment.getClass().getName())) {
                    ft.hide(fragment);
                }
            }
        }

        // The fragment is created and added with its tag only on first use; after that it is found
        // by tag and shown.
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            if (bundle != null) {
                fragment = Fragment.instantiate(getActivity(), clazz.getName(), bundle);
            } else {
                fragment = Fragment.instantiate(getActivity(), clazz.getName());
            }

            ft.add(R.id.game_center_content_layout, fragment, fragmentTag);
        } else {
            ft.show(fragment);
        }

        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, at the cost of losing the switch if the state is later restored.
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
