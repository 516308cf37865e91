/*
 * Shows a payment-related dialog whose body depends on the type argument: a price prompt with
 * confirm and close, a purchase success notice with the masked mobile number, or a form to bind a
 * phone number by SMS code. newInstance stores price and type as arguments, onCreate reads them,
 * and onActivityCreated inflates the matching body into add_view. Confirm clicks go to the
 * listener set by the caller. For the phone form this fragment is the view of a
 * PhoneCodePresenterImpl and exposes setButtonText and setButtonEnabled for the code button. A
 * LoadingDialog3 is shown while each code request runs.
 */
package com.lansator.bst.biz.product.win;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;

import org.greenrobot.eventbus.EventBus;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.product.win </p>
 * <p><b>ClassName:</b> PayPointFragment </p>
 * <p><b>Description:</b> 支付Fragment </p>
 */

public class PayPointFragment extends AppCompatDialogFragment implements View.OnClickListener
        , PhoneCodeContract.PhoneCodeView, PackWinLifecycle {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    public static final String ARG_PRICE = "price";
    public static final String ARG_TYPE = "type";

    /**
     * Dialog types that select the body built in onActivityCreated. Any other value leaves
     * add_view empty.
     */
    public static final int TYPE_PROMPT = 0X000;
    public static final int TYPE_SUCCESS = 0X001;
    public static final int TYPE_EDIT_PHONE = 0X002;

    @BindView(R.id.add_view)
    LinearLayout add_view;
    /**
     * These three fields are set only for TYPE_EDIT_PHONE. The code-button callbacks and the
     * phone-form clicks read them.
     */
    EditText mPhoneEt;      //手机号输入
    EditText mCodeEt;       //验证码输入
    TextView mObtainCodeTv; //获取验证码

    /**
     * Price as text, shown with a "V" suffix in the prompt. It stays null when no arguments were
     * set.
     */
    String mPrice;          //价格

    int mType;

    /**
     * Receives the confirm view from the prompt. When it is null, confirm only closes the dialog.
     */
    Callback<View> mListener;

    PhoneCodePresenterImpl mPresenter;

    private LoadingDialog3 mLoadingDialog;

    public void setListener(Callback<View> listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pay_point, container, false);

        mLoadingDialog = new LoadingDialog3(getActivity());

        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * The price travels as text (for example "30"). The type should be one of the TYPE_ constants.
     */
    public static PayPointFragment newInstance(String price, int type) {
        PayPointFragment fragment = new PayPointFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PRICE, price);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and arguments are applied before any view exists. A missing argument bundle leaves
        // mType at 0, which equals TYPE_PROMPT.
        setStyle(STYLE_NORMAL, R.style.goBallDialog);
        Bundle arg = getArguments();
        if (arg != null) {
            mPrice = arg.getString(ARG_PRICE);
            mType = arg.getInt(ARG_TYPE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clears any earlier content, so a repeated call does not stack a second body.
        add_view.removeAllViews();
        View view;
        switch (mType) {
            case TYPE_PROMPT:
                view = View.inflate(getActivity(), R.layout.pack_win_prompt_dailog, null);
                view.findViewById(R.id.determine).setOnClickListener(this);
                view.findViewById(R.id.prompt_close).setOnClickListener(this);
                TextView priceTv = view.findViewById(R.id.price_tv);
                priceTv.setText(mPrice + "V");
                add_view.addView(view);
                break;
            case TYPE_SUCCESS:
                view = View.inflate(getActivity(), R.layout.buy_success_dialog, null);
                TextView phone = view.findViewById(R.id.phone_view);
                // Masks the middle four digits of each run of eleven digits, so 12345678901
                // becomes 123****8901. Text with no such run is shown unchanged.
                phone.setText(AppState.currentUser.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                view.findViewById(R.id.success_close).setOnClickListener(this);
                add_view.addView(view);
                break;
            case TYPE_EDIT_PHONE:
                // mPresenter is created only for this type, and both code-related clicks depend on
                // it.
                mPresenter = new PhoneCodePresenterImpl(this, getActivity());
                view = View.inflate(getActivity(), R.layout.edit_phone_dialog, null);
                mPhoneEt = view.findViewById(R.id.et_phone);
                mCodeEt = view.findViewById(R.id.et_code);
                mObtainCodeTv = view.findViewById(R.id.tv_obtain_code);
                view.findViewById(R.id.tv_obtain_code).setOnClickListener(this);
                view.findViewById(R.id.coler_tv).setOnClickListener(this);
                view.findViewById(R.id.edit_phone_determine).setOnClickListener(this);
                add_view.addView(view);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The close buttons of all three bodies only dismiss. Confirm hands the clicked view to
        // the listener first and then dismisses, so the listener runs while the dialog is still
        // showing.
        switch (v.getId()) {
            case R.id.prompt_close:
            case R.id.success_close:
            case R.id.coler_tv:
                dismiss();
                break;
            case R.id.determine:
                if (mListener != null) {
                    mListener.onCallback(v);
                }
                dismiss();
                break;
            case R.id.tv_obtain_code:
                // Rejects an empty or non-mobile number before any request is made, and keeps the
                // dialog open so the number can be corrected.
                if (AbStrUtil.isEmpty(mPhoneEt.getText()
                        .toString()
                        .trim())
                        || !AbStrUtil.isMobileNo(mPhoneEt.getText()
                        .toString()
                        .trim())) {
                    ToastUtil.getInstance(getActivity())
                            .showToast("请输入正确的手机号码");
                    return;
                }

                // The response callback hides the loading dialog as its first step, whatever the
                // outcome.
                showLoading();
                mPresenter.sendPhoneCode(mPhoneEt.getText()
                        .toString()
                        .trim(), new ApiCallback<Update>() {
                    @Override
                    public void onResult(ApiRequestResponse2<Update> response) {
                        PayPointFragment.this.hideLoading();
                        // A request error closes the whole dialog, not just the loading indicator.
                        // Code 1 means the code was sent; any other code shows the server's message.
                        if (response.hasException()) {
                            dismiss();
                            ToastUtil.showToast(getActivity(), "请求错误", Toast.LENGTH_SHORT);
                        } else if (response.getData().getCode() == 1) {
                            ToastUtil.showToast(getActivity(), "已发送验证码请注意查收", Toast.LENGTH_SHORT);
                        } else {
                            ToastUtil.showToast(getActivity(), response.getData().getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                });

                break;
            case R.id.edit_phone_determine:
                // Sends the trimmed phone and code. Whatever the outcome, onFinish hides the
                // loading dialog and closes this dialog.
                showLoading();
                mPresenter.submitVerifyCode(mPhoneEt.getText()
                        .toString()
                        .trim(), mCodeEt.getText()
                        .toString()
                        .trim(), new AbStringHttpResponseListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        PayPointFragment.this.hideLoading();
                        dismiss();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        LoginResult requestResult = JsonHelper.fromJson(content, LoginResult.class);
                        // Status 1 means the change succeeded: a LoginEvent(true) is posted on the
                        // default EventBus, then a success toast shows. A null result or any other
                        // status shows the failure toast.
                        if (requestResult != null && requestResult.getStatus() == 1) {
                            EventBus.getDefault().post(new LoginEvent(true));

                            ToastUtil.showToast(getActivity(), getString(R.string.changeUserInfoSuccess), Toast.LENGTH_SHORT);

                        } else {
                            ToastUtil.showToast(getActivity(), "修改资料失败", Toast.LENGTH_SHORT);

                        }
                    }
                });
                break;
        }

    }

    @Override
    public void setButtonText(String s) {
        mObtainCodeTv.setText(s);
    }

    /**
     * When enabled, the button gets the gray background and black text, and its text is left to
     * setButtonText. When disabled, it gets the white background and main color, and its label is
     * reset to "获取验证码".
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        if (!enabled) {
            mObtainCodeTv.setBackgroundResource(R.drawable.shape_white_bg);
            mObtainCodeTv.setTextColor(getResources().getColor(R.color.main_color));
            mObtainCodeTv.setText("获取验证码");
        } else {
            mObtainCodeTv.setBackgroundResource(R.drawable.gray_solid);
            mObtainCodeTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Nothing is stored here, because the presenter is created directly in onActivityCreated for
     * the phone type.
     */
    @Override
    public void setPresenter(PhoneCodeContract.PhoneCodePresenter presenter) {

    }

    /**
     * Both loading helpers do nothing until onCreateView has created the loading dialog.
     */
    public void showLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

}
