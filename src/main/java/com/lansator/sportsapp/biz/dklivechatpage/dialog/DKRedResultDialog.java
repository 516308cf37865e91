/*
 * Shows a dialog that an outside touch cannot dismiss, carrying a fixed "next red packet" line and
 * up to three red-packet records from its arguments. newInstance bundles the records under
 * PARAM_RECORD and adds the dialog through a fragment transaction; onCreate reads them back.
 * onCreateView strips the title, makes the window background transparent, binds the views and
 * builds one TextView per record inside the records layout. With no records, that layout is
 * hidden.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢红包失败的弹窗
 */

public class DKRedResultDialog extends BaseDialogFragment {
    /**
     * Argument key shared by newInstance, which writes it, and onCreate, which reads it.
     */
    public static final String PARAM_RECORD = "params_record";
    @BindView(R.id.dk_red_result_records_layout)
    LinearLayout mRecordLayout;
    @BindView(R.id.dk_red_result_fail_tv)
    TextView mFailTv;

    private List<DkGrabRedResult.RecordEntity> records;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelOutside(false);
        // getArguments() is assumed non-null, so the dialog must be created through newInstance or
        // otherwise be given a Bundle.
        records = getArguments().getParcelableArrayList(PARAM_RECORD);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background lets the inflated layout's own shape show instead
        // of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.fragment_dk_red_packet_result, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because it writes to the bound mFailTv and
        // mRecordLayout.
        showRecords();
        return view;
    }

    private void showRecords() {
        String txt = "[下个红包]离你不远了 !";
        // The bracketed text and a single color are handed to AbStrUtil.formatColor, which returns
        // the styled Spanned.
        Spanned spanned = AbStrUtil.formatColor(txt, new int[]{Color.parseColor("#F1ED03")});
        mFailTv.setText(spanned);
        // 无数据隐藏
        if (records == null || records.size() == 0) {
            mRecordLayout.setVisibility(View.GONE);
            return;
        }
        mRecordLayout.setVisibility(View.VISIBLE);
        // 最多显示3条
        int sizeZ = records.size();
        if (records.size() > 3)
            sizeZ = 3;
        for (int i = 0; i < sizeZ; i++) {
            DkGrabRedResult.RecordEntity recordEntity = records.get(i);
            TextView tv = new TextView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Puts a 10dp gap above each row, converted to pixels for the current screen density.
            params.topMargin = (int) ScreenUtil.dipToPx(getActivity(), 10);
            tv.setTextColor(getResources().getColor(R.color.text_color_2));
            tv.setTextSize(14);
            // Example: goals "1", num 5 and totals "20" give "1.共有[5个]用户抢到[20元]进球红包", formatted
            // with the red color resource.
            String content = recordEntity.getGoals() + ".共有[" + recordEntity.getNum() + "个]用户" +
                    "抢到[" + recordEntity.getTotals() + "元]进球红包";
            tv.setText(AbStrUtil.formatColor(content, new int[]{getResources().getColor(R.color.red)}));
            // Rows are appended to whatever the layout already holds; onCreateView inflates a
            // fresh layout each time, so each view starts empty.
            mRecordLayout.addView(tv, params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    public static DKRedResultDialog newInstance(FragmentActivity activity, ArrayList<DkGrabRedResult.RecordEntity> records) {
        // Returns null instead of committing on an activity that is missing or finishing, so
        // callers must handle null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        DKRedResultDialog dialog = new DKRedResultDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PARAM_RECORD, records);
        dialog.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Combining the class name and hash code gives each instance its own tag.
        String tag = dialog.getClass().getName() + dialog.hashCode();
        transaction.add(dialog, tag);
        // Lets the add go through even after the activity has saved its state, but then the dialog
        // is not part of that saved state.
        transaction.commitAllowingStateLoss();
        return dialog;
    }
}
