/*
 * Shows the outcome of grabbing a red packet in a title-less dialog with a transparent background
 * that ignores outside touches. newInstance stores the success flag and amount in the arguments
 * and adds the dialog under the tag "result"; onCreate reads them back. onCreateView binds the
 * views, and updateView picks the status image and shows either the success block with the amount
 * or the failure image. Either of two buttons closes the dialog and opens HomeActivity on tab
 * index 6.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;

public class RedResultDialog extends BaseDialogFragment {
    /**
     * Both keys are written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_MONEY = "params_money";
    public static final String EXTRA_STATUS = "params_status";

    @BindView(R.id.dk_red_result_money_tv)
    TextView mMoneyTv;
    @BindView(R.id.dk_red_result_success_layout)
    LinearLayout mSuccessLayout;
    @BindView(R.id.dk_red_result_fail_iv)
    ImageView mFailIv;
    @BindView(R.id.dk_red_result_status_iv)
    ImageView mStatusIv;

    private boolean success;
    private String money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() is assumed to be set; a missing status key reads as false, which shows
        // the failure state.
        success = args.getBoolean(EXTRA_STATUS);
        money = args.getString(EXTRA_MONEY);
        setCancelOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View views = inflater.inflate(R.layout.fragment_dk_red_result, container, false);
        ButterKnife.bind(this, views);
        // Must follow ButterKnife.bind, since it writes to the bound views.
        updateView();
        return views;
    }

    private void updateView() {
        if (success) {
            // 抢包成功
            mStatusIv.setImageResource(R.drawable.icon_red_packet_result_success);
            // The success and failure views are set both ways on each call, so exactly one of them
            // is visible.
            mSuccessLayout.setVisibility(View.VISIBLE);
            mFailIv.setVisibility(View.GONE);

            // For example, money "8.88" gives "抢到[8.88元]红包！"; a null money prints "null" inside
            // the brackets.
            String txt = String.format("抢到[%s元]红包！", money);
            mMoneyTv.setText(AbStrUtil.formatColor(txt, new int[]{Color.parseColor("#F1ED03")}));
        } else {
            // 抢包失败
            mStatusIv.setImageResource(R.drawable.icon_red_packet_result_fail);
            mSuccessLayout.setVisibility(View.GONE);
            mFailIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.dk_red_result_to_crazy_iv, R.id.dk_red_result_to_bk_iv})
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons share this handler and do the same thing.
        if (id == R.id.dk_red_result_to_crazy_iv || id == R.id.dk_red_result_to_bk_iv) {
            dismiss();
            // The dialog is dismissed first, then the home screen opens on tab 6.
            startActivity(HomeActivity.intentForTabIndex(getActivity(), 6));
        }
    }

    public static RedResultDialog newInstance(boolean state, String money, FragmentManager manager) {
        RedResultDialog dialog = new RedResultDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_STATUS, state);
        bundle.putString(EXTRA_MONEY, money);
        dialog.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is fixed, so several instances added at once share the tag "result".
        transaction.add(dialog, "result");
        // Allows the add after the activity has saved its state; the dialog is then not part of
        // that saved state.
        transaction.commitAllowingStateLoss();
        return dialog;
    }
}
