/*
 * Shows a dialog that converts the user's V coin balance into points. Once the views are bound, it
 * fetches the account, fills in the ratio and balance text, and stores the balance as the upper
 * limit for input. A text watcher previews the converted amount as the user types. The positive
 * button validates the input and posts it to the exchange endpoint. The account, ratio and limit
 * fields are written by the fetch callback and read by the watcher, the validation and the
 * pay-page helper, so they hold their defaults until the fetch succeeds. A failed fetch shows the
 * error layout, and its retry runs the fetch again.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.biz.discovery.recharge.BoleRechargeActivity;
import com.lansator.bst.model.ballking.BkAccountV;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.IntegralModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分兑换dialog
 */
public class ExchangeScoreDialog extends BaseDialogFragment implements StatusLayoutManager.OnRetryListener {
    @BindView(R.id.exchange_score_remain_tv)
    TextView mRemainTv;

    @BindView(R.id.exchange_score_input_edt)
    EditText mInputEdt;

    @BindView(R.id.exchange_score_tips_tv)
    TextView mTipsTv;
    @BindView(R.id.ratio_tv)
    TextView mRatioTv;

    /**
     * Parsed on every keystroke and replaced by the account's ratio once the fetch succeeds.
     */
    private String exchangeRatio = "500";  //默认兑换比例为500
    /**
     * Stays 0.0 until showAccount parses the balance, so before a successful fetch both the
     * watcher and validateAmount reject any positive input.
     */
    private double maxExchangeAmount;

    /**
     * Null until the first successful fetch; openPayPage checks for this.
     */
    private BkAccountV account;

    private MatchGuessApi guessApi;

    /**
     * Wraps the dialog layout so it can switch between content and error views; its retry callback
     * is this dialog's onRetry.
     */
    private StatusLayoutManager loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside taps do not dismiss the dialog.
        setCancelOnTouchOutside(false);

        loadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        guessApi = new MatchGuessApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The returned view is the status wrapper, not the bare layout; ButterKnife binds against
        // it, so the fields resolve inside the wrapped layout.
        View view = loadingHelper.wrapLayoutDefault(R.layout.fragment_dialog_exchange_score);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // A color of 0 is fully transparent, so only the layout's own background shows.
        if (null != window) window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound views exist before the watcher is attached and
        // before the fetch callback writes to them.
        addInputListener();
        loadAccount();
    }

    private void addInputListener() {
        mInputEdt.addTextChangedListener(inputWatcher);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Recomputes the preview of what the typed amount converts to. Example with the default
        // ratio 500: input 3 gives 1500.0, which is above 999, so it shows as 1500/1000 formatted
        // with #.#, giving 1.5K; input 1 gives 500.0, shown as 500.0.
        @Override
        public void afterTextChanged(Editable s) {
            String inputContent = s.toString();
            Double aDouble = NumberUtil.parseDouble(inputContent);
            // Above the limit, the preview is left unchanged and only a toast is shown.
            if (aDouble > maxExchangeAmount) {
                showToast("可兑换的V币不足");
                return;
            }
            // An empty field previews as 0.
            if (TextUtils.isEmpty(inputContent)) {
                inputContent = "0";
            }
            String showGolden = "0";

            if (!"0".equals(inputContent)) {
                int ratio = NumberUtil.parseInt(exchangeRatio);
                double m = NumberUtil.parseInt(inputContent);
                double v = ratio * m;

                // Values of 1000 and up are shortened with a K suffix and at most one decimal
                // place.
                if (v > 999.0) {
                    showGolden = new DecimalFormat("#.#").format(v / 1000) + "K";
                } else {
                    showGolden = String.valueOf(v);
                }
            }
            Spanned span = SpanUtil.colorize(getString(R.string.game_money_exchange_tips, showGolden), new int[]{
                    ContextCompat.getColor(getActivity(), R.color.text_color_2),
            });
            mTipsTv.setText(span);
        }
    };

    @OnClick({R.id.exchange_score_negative_btn, R.id.exchange_score_positive_btn, R.id.recharge_tv})
    public void onClick(View view) {
        // Negative closes, positive submits, and the recharge link opens the recharge screen
        // without closing the dialog.
        int i = view.getId();
        if (i == R.id.exchange_score_negative_btn) {
            dismiss();
        } else if (i == R.id.exchange_score_positive_btn) {
            submitExchange();
        } else if (i == R.id.recharge_tv) {
            startActivity(new Intent(getContext(), BoleRechargeActivity.class));
        }
    }

    /**
     * 拉取V币余额
     */
    private void loadAccount() {
        // On success the callback writes account, exchangeRatio and the limit before showing
        // content. On error, the toast is followed by the error view, from which onRetry calls
        // this method again.
        guessApi.getAccount(new ApiCallback<BkAccountV>() {
            @Override
            public void onResult(ApiRequestResponse2<BkAccountV> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                    loadingHelper.showErrorDefault();
                    return;
                }

                loadingHelper.showContent();
                account = response.getData();
                exchangeRatio = account.getExchangeRatio();
                showAccount();
            }
        });
    }

    /**
     * Resets the preview to 0, shows the ratio and balance, and sets the input limit from the
     * balance. A balance of zero or less only triggers a reminder toast and leaves the dialog
     * usable.
     */
    private void showAccount() {
        //设置提示文字
        Spanned span = SpanUtil.colorize(getString(R.string.game_money_exchange_tips, "0"), new int[]{
                ContextCompat.getColor(getActivity(), R.color.text_color_2),
        });
        mTipsTv.setText(span);

        //设置兑换比例
        String ratio = getString(R.string.game_money_exchange_ratio, account.getExchangeRatio());
        mRatioTv.setText(ratio);

        //设置剩余V币
        String remainScore = getString(R.string.global_price_unit, account.getAccountV());
        mRemainTv.setText(remainScore);

        //验证剩余V币是否充足
        maxExchangeAmount = NumberUtil.parseDouble(account.getAccountV());
        if (maxExchangeAmount <= 0) {
            ToastUtil.getInstance(getActivity()).show("V币不足，请充值");
        }
    }

    /**
     * Checks for empty input, then runs validateAmount, and sends the raw text as the vb parameter
     * together with the device headers that LoginChecker adds to the map.
     */
    private void submitExchange() {
        String integralAmount = mInputEdt.getText().toString();

        if (TextUtils.isEmpty(integralAmount)) {
            showToast("输入的V币不能为空");
            return;
        }

        if (!validateAmount(integralAmount)) {
            return;
        }

        String url = ApiUrls.exchangeScoreUrl;

        HashMap<String, String> params = new HashMap<>();
        // The headers go into the map before it is wrapped into the request parameters, so they
        // are sent together with vb.
        LoginChecker.putDeviceHeaders(getActivity(), params);
        AbRequestParams requestParams = new AbRequestParams(params);
        requestParams.put("vb", integralAmount);

        Logger.debug("aaa", requestParams.toString());

        AbHttpUtil httpUtil = new AbHttpUtil<IntegralModel>(getActivity());
        httpUtil.post(url, requestParams, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                Logger.debug("aaa", "兑换结果:" + content);

                IntegralModel res = JsonHelper.fromJson(content, IntegralModel.class);
                if (res == null) return;

                // Status 1 with code 0 means success. Status -1 shows the server message and opens
                // the pay page, and any other result just shows the message. The sendPlaySuccess
                // event is posted in all three cases, but not when the body cannot be parsed.
                if (res.getStatus() == 1 && res.getCode() == 0) {
                    showToast("兑换成功");
                } else if (res.getStatus() == -1) {
                    showToast(res.getMsg());
                    openPayPage();
                } else {
                    showToast(res.getMsg());
                }
                EventBus.getDefault().post(new sendPlaySuccess());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                loadingHelper.showContent();
                showToast("兑换失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingHelper.showContent();
                // Closes the dialog once the request library reports completion.
                dismiss();
            }
        });
    }

    /**
     * Returns false for zero or for more than the loaded balance, and the over-balance case also
     * opens the pay page. Example: with a balance of 20, input 25 gives a toast and opens the pay
     * page, while input 5 returns true.
     */
    private boolean validateAmount(String amount) {
        Double aDouble = NumberUtil.parseDouble(amount);

        if (aDouble == 0) {
            showToast("V币必须大于0");
            return false;
        }

        if (aDouble > maxExchangeAmount) {
            showToast("V币不足");
            openPayPage();
            return false;
        }

        return true;
    }

    private void openPayPage() {
        // Does nothing until an account with a non-empty pay URL has been loaded.
        if (null == account || TextUtils.isEmpty(account.getPayUrl())) return;

        startActivity(CommonWebActivity.newIntent(getContext(), account.getPayUrl()));
    }


    /**
     * When the activity is null or finishing, the fragment is returned without being added, so it
     * is never shown. commitAllowingStateLoss lets the add go through even after the activity has
     * saved its state.
     */
    public static ExchangeScoreDialog newInstance(Activity activity, FragmentManager supportFragmentManager) {
        ExchangeScoreDialog fragment = new ExchangeScoreDialog();

        if (activity == null || activity.isFinishing()) return fragment;

        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, ExchangeScoreDialog.class.getName());
        fragmentTransaction.commitAllowingStateLoss();

        return fragment;
    }

    @Override
    public void onRetry() {
        loadAccount();
    }


}
