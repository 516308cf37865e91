/*
 * Dialog that collects a mobile number and submits it together with the current member id to the
 * temp/saveMobile endpoint. The close icon dismisses it; the commit button calls submitPhone,
 * which checks the text, sends a GET, shows a success or failure toast, and dismisses the dialog
 * when the request finishes. In onActivityCreated, once the dialog window exists, the width is set
 * to 85% of the screen and outside touches stop cancelling the dialog.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.ToastUtil;

public class TelExpertFragment extends DialogFragment {


    public static TelExpertFragment newInstance() {
        return new TelExpertFragment();
    }

    @BindView(R.id.close_iv)
    ImageView closeIv;

    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @BindView(R.id.commit_tv)
    TextView commitTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the normal dialog style but applies the NotAnimation theme.
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tel_expert, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The view binding routes clicks on both ids to this method.
     */
    @OnClick({R.id.close_iv, R.id.commit_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            dismiss();
        } else if (id == R.id.commit_tv) {
            submitPhone();
        }
    }

    private void submitPhone() {
        String phone = phoneTv.getText().toString();
        // The empty case is checked first so it gets its own message rather than the format
        // message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance(getContext()).show("手机号码不能为空");
            return;
        }
        // Accepts exactly 11 digits starting with 1 and then 3 to 9: "13000000000" passes, while
        // "12000000000" and any 10-digit number fail.
        if (!phone.matches("^1[3456789]\\d{9}$")) {
            ToastUtil.getInstance(getContext()).show("请输入正确的手机号码");
            return;
        }
        // Both values become path segments; with no current user the member segment is empty,
        // giving ".../saveMobile//" followed by the number.
        String url = String.format(ApiUrls.dataApiBase + "/temp/saveMobile/%s/%s", null != AppState.currentUser ? AppState.currentUser.getMemberId() : "", phone);
        AbHttpUtil httpUtil = new AbHttpUtil<>(getContext());
        // The toast is fetched now, while the fragment still has a context, because the callbacks
        // run later when getContext may return null.
        final ToastUtil toast = ToastUtil.getInstance(getContext());
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                toast.show("提交失败");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                toast.show("提交成功");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either outcome; isAdded skips a fragment already removed, and the
                // state-loss variant allows dismissal after state is saved.
                if (isAdded()) dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // For example, a screen 1080 px wide gives a dialog width of 918 px.
        int dialogWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        if (null != getDialog().getWindow()) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
