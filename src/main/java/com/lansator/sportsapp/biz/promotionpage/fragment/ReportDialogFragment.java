/*
 * Shows the current user's record in a dialog: win rate and score text, plus a win-count row that
 * is hidden when the count is zero. show() adds the dialog through a transaction only when the
 * activity is usable. onCreateView removes the title and the window background, binds the views
 * and fills them from MyApplication.getCurrentUser(). The two buttons either dismiss the dialog or
 * open FinancialReportActivity.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;

/**
 * Des:战绩dialog
 */

public class ReportDialogFragment extends BaseDialogFragment {

    @BindView(R.id.report_dialog_close_btn)
    ImageButton mCloseBtn;
    @BindView(R.id.report_dialog_win_rate_tv)
    TextView mWinRateTv;
    @BindView(R.id.report_dialog_win_count_tv)
    TextView mWinCountTv;
    @BindView(R.id.report_dialog_win_count_divider)
    View mWinCountDivider;
    @BindView(R.id.report_dialog_score_tv)
    TextView mScoreTv;
    @BindView(R.id.report_dialog_offer_btn)
    Button mOfferBtn;
    @BindView(R.id.report_dialog_win_count_layout)
    LinearLayout mWinCountLayout;

    public ReportDialogFragment() {
        // Passes false to the base class's outside-cancel setting before the dialog is created.
        setOutsideCancelable(false);
    }

    /**
     * Does nothing for a null or finishing activity. commitAllowingStateLoss lets the add go
     * through even after the host's state has been saved, but then the dialog may not be restored.
     */
    public static void show(Activity activity, FragmentManager fragmentManager) {
        if (activity != null && !activity.isFinishing()) {
            ReportDialogFragment fragment = new ReportDialogFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(fragment, "tag");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog gets its content, so it comes first.
        // The fully transparent drawable removes the window's default background behind the
        // layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = inflater.inflate(R.layout.fragment_dialog_report, container, false);

        ButterKnife.bind(this, view);

        // The views must be bound before updateUserStats writes to them.
        updateUserStats();

        return view;
    }

    /**
     * Reads the current user each time the view is created, so a current user is required whenever
     * the dialog is shown.
     */
    private void updateUserStats() {
        User user = MyApplication.getCurrentUser();
        mWinRateTv.setText(user.getWinWeek());
        mScoreTv.setText(user.getWinScore());
        // A count of zero hides the row and its divider together. Otherwise a count of 3, for
        // example, is formatted through %d as "3" followed by the suffix.
        if (user.getWinCount() == 0) {
            mWinCountLayout.setVisibility(View.GONE);
            mWinCountDivider.setVisibility(View.GONE);
        } else {
            mWinCountLayout.setVisibility(View.VISIBLE);
            mWinCountDivider.setVisibility(View.VISIBLE);
            mWinCountTv.setText(String.format("%d场", user.getWinCount()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.report_dialog_offer_btn, R.id.report_dialog_close_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.report_dialog_close_btn) {
                dismiss();
        } else if (id == R.id.report_dialog_offer_btn) {
                // Opens the report screen but leaves this dialog showing.
                Intent intent = new Intent(getActivity(), FinancialReportActivity.class);
                startActivity(intent);
        }
    }
}
