/*
 * Dialog fragment that asks the server to deliver a product by SMS and reports the result to an
 * OnReceiveListener. newInstance stores productId, league, smsType and the showDialog flag as
 * arguments, onCreate reads them back, and onActivityCreated either shows a confirmation alert or
 * calls sendVerifyCode directly. Despite its name, sendVerifyCode calls SmsSender.receiveProduct
 * behind a loading spinner, and onProductReceived closes the spinner and this dialog before
 * notifying the listener. A current user with no mobile number is shown BindMobileDialog instead,
 * and onMobileUpdated stores the number and repeats the request.
 */
package com.lansator.bst.biz.sms;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

/**
 * Package: com.lansator.bst.biz.sms
 * ClassName: SmsPushDialog
 */

public class SmsPushDialog extends DialogFragment implements SmsResultListener {
    /**
     * Argument keys; renaming any value breaks reading the arguments back in onCreate, including
     * for dialogs the fragment manager recreates.
     */
    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_LEAGUE = "league";
    public static final String KEY_SMS_TYPE = "smsType";
    public static final String KEY_SHOW_DIALOG = "showDailog";

    SmsSender sender;
    String productId;
    String smsType;
    String league;
    String mobile;
    boolean showDialog;
    OnReceiveListener listener;
    LoadingDialog3 loadingDialog;

    public static SmsPushDialog newInstance(boolean showDialog, String productId,String league,String smsType){
        SmsPushDialog pushDialog = new SmsPushDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_ID,productId);
        bundle.putString(KEY_LEAGUE,league);
        bundle.putString(KEY_SMS_TYPE,smsType);
        bundle.putBoolean(KEY_SHOW_DIALOG,showDialog);
        pushDialog.setArguments(bundle);
        return pushDialog;
    }

    public void setListener(OnReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_set_sms_dialog,container,false);
        // The loading dialog is created here, so sendVerifyCode must not run before onCreateView;
        // onActivityCreated comes after it.
        loadingDialog = new LoadingDialog3(getActivity());
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.goBallDialog);
        Bundle bundle = getArguments();
        // Without arguments every field stays null and showDialog stays false, so the request
        // starts at once with a null productId.
        if(bundle != null){
            productId = bundle.getString(KEY_PRODUCT_ID);
            league = bundle.getString(KEY_LEAGUE);
            smsType = bundle.getString(KEY_SMS_TYPE);
            showDialog = bundle.getBoolean(KEY_SHOW_DIALOG);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // sender is created before the branch because both paths can end in sendVerifyCode.
        sender = new SmsSender();
        if(showDialog) {
            showNoticeDialog();
        }else {
            sendVerifyCode();
        }
    }

    private void showNoticeDialog(){
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder()
                .setTitle("短信推介接收")
                .setTitleTextSize(15)
                .setNegativeText("取消", android.R.color.holo_blue_dark)
                .setPositiveText("确定", android.R.color.holo_blue_dark)
                .setContent("最专业最精准的临场推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）");
        final AlertDialog dialog = AlertDialog.newInstance(builder);
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // When currentUser is null the mobile check is skipped and the request goes ahead.
                if (AppState.currentUser!=null&&(AppState.currentUser.getMobile() == null||"".equals(AppState.currentUser.getMobile()))) {
                    showBindMobileDialog();
                }else {
                    sendVerifyCode();
                }
            }
        });

        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses this SmsPushDialog itself, ending the flow with no request.
                SmsPushDialog.this.dismiss();
            }
        });

        // Uses the child fragment manager so the alert is owned by this dialog.
        dialog.show(getChildFragmentManager(),null);
    }

    private void showBindMobileDialog(){
        DialogFragment d = BindMobileDialog.newInstanceWithTips("请绑定手机, 发布的新推介将第一时间发送到您的手机, 把握最佳盈利时机。",false);
        d.show(getChildFragmentManager(),"bindMobileDialog");
    }

    /**
     * Idle shows a green button reading 获取验证码; while counting it turns gray and the timer's onTick
     * supplies the text.
     */
    private void updateCountdownButton() {
        if (!counting) {
            countdownText.setBackgroundResource(R.drawable.green_solid);
            countdownText.setTextColor(getResources().getColor(R.color.white));
            countdownText.setText("获取验证码");
        } else {
            countdownText.setBackgroundResource(R.drawable.gray_solid);
            countdownText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onVerifyCodeSent(boolean success, String msg, Update data) {
        // Failed requests show no toast; success already implies non-null data in SmsSender, and
        // code 1 means the code was sent, while any other code shows the server message.
        if (success) {//验证码发送success
            if (data.getCode() == 1) {
                ToastUtil.showToast(getActivity(), "已发送验证码请注意查收", Toast.LENGTH_SHORT);
            } else {//验证码发送失败
                ToastUtil.showToast(getActivity(), data.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onMobileUpdated(boolean success, String msg, UpdateUser data) {
        // All four checks must pass, namely request success, non-null data, code 0 and status "1";
        // otherwise nothing happens.
        if (success && data != null && data.getCode() == 0 && "1".equals(data.getStatus())) {
            System.out.println("data="+data.toString());
            // Copies this dialog's mobile field onto AppState.currentUser before the product
            // request is repeated.
            AppState.currentUser.setMobile(mobile);
            com.lansator.sportsapp.util.ToastUtil.getInstance(getActivity()).showToast(data.getMsg());
            sendVerifyCode();
        }
    }

    public void sendVerifyCode(){
        // The spinner is hidden only in onProductReceived, which SmsSender calls for every result,
        // success or failure.
        loadingDialog.show();
        sender.receiveProduct(getActivity(), this,productId,smsType);
    }

    @Override
    public void onProductReceived(boolean success, String text, ABaseModel data) {
        // Runs for failures as well; the listener gets only the response data, with no success
        // flag.
        loadingDialog.dismiss();
        dismiss();
        if(listener != null){
            listener.onReceived(data);
        }
    }

    /**
     * Countdown state read by updateCountdownButton; onFinish resets it to false.
     */
    private boolean counting = false; // 是否正在倒计时
    private long countdownMillis = 60 * 1000;// 倒计时60秒
    /**
     * Runs 60000 ms and ticks every 1000 ms; countdownMillis is declared above this field, so it
     * already holds 60000 when the timer is built.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms left shows 59秒.
            countdownText.setText((millisUntilFinished / 1000) + "秒"); // 这里显示剩余倒计时秒数
        }

        @Override
        public void onFinish() {
            counting = false;
            updateCountdownButton(); // 恢复按钮状态
        }
    };

    private TextView countdownText;

    /**
     * Called after the product request completes and this dialog has been dismissed.
     */
    public interface OnReceiveListener {
        void onReceived(ABaseModel data);
    }
}
