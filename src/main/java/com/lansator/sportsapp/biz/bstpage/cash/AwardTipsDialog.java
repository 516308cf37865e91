/*
 * Shows a dialog fragment with a title, content text, two buttons and three amounts to pick from.
 * show adds a new instance through a fragment transaction. onCreateView then inflates the layout
 * into a title-less, transparent-background window and binds the views, after which clicks arrive
 * at onClick. Choosing an amount marks that view as selected and clears the other two, so at most
 * one amount is selected at a time.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

public class AwardTipsDialog extends BaseDialogFragment {

    public interface ResultCallback {
        void onResult();
    }


    /**
     * ButterKnife.bind in onCreateView fills these fields. They are package-private so the binding
     * class can assign them, and they are null before that call.
     */
    @BindView(R.id.award_tips_title_tv)
    TextView mTitleTv;
    @BindView(R.id.award_tips_content_tv)
    TextView mContentTv;
    @BindView(R.id.award_tips_amount1_tv)
    TextView mAmount1Tv;
    @BindView(R.id.award_tips_amount2_tv)
    TextView mAmount2Tv;
    @BindView(R.id.award_tips_amount3_tv)
    TextView mAmount3Tv;
    @BindView(R.id.award_tips_amount_layout)
    LinearLayout mAmountLayout;
    @BindView(R.id.award_tips_negative_btn)
    Button mNegativeBtn;
    @BindView(R.id.award_tips_positive_btn)
    Button mPositiveBtn;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelableOnTouchOutside(false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set. ColorDrawable(0) is
        // fully transparent, so only the inflated layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View contentView = inflater.inflate(R.layout.fragment_award_tips, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.award_tips_negative_btn, R.id.award_tips_positive_btn, R.id.award_tips_amount1_tv, R.id.award_tips_amount2_tv, R.id.award_tips_amount3_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.award_tips_negative_btn:
                break;
            case R.id.award_tips_positive_btn:
                break;
            case R.id.award_tips_amount1_tv:
                selectAmount(view, 1);
                break;
            case R.id.award_tips_amount2_tv:
                selectAmount(view, 2);
                break;
            case R.id.award_tips_amount3_tv:
                selectAmount(view, 3);
                break;
        }
    }

    /**
     * 选中点击的金额，取消其他金额的选中状态
     */
    private void selectAmount(View view, int type) {
        // Clearing all three before selecting the tapped view also covers a repeat tap on the
        // amount that is already selected: it simply stays selected.
        mAmount1Tv.setSelected(false);
        mAmount2Tv.setSelected(false);
        mAmount3Tv.setSelected(false);
        view.setSelected(true);
    }


    /**
     * 弹出frag
     *
     * @param fragmentActivity 必须是FragmentActivity的子类
     */
    @Nullable
    public static AwardTipsDialog show(FragmentActivity fragmentActivity, FragmentManager fragmentManager) {

        // A null return means nothing was shown, so callers must check for it.
        if (null == fragmentActivity || fragmentActivity.isFinishing()) {
            return null;
        }

        AwardTipsDialog fragment = new AwardTipsDialog();
        fragment.setArguments(new Bundle());

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The tag is the class name, so findFragmentByTag with that name finds this dialog.
        // Calling show twice adds two instances under the same tag.
        ft.add(fragment, fragment.getClass().getName());
        // Commits without throwing even after the activity's state has been saved, at the cost
        // that the added dialog can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();

        return fragment;
    }
}
