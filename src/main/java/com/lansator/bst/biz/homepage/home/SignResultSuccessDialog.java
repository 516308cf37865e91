/*
 * Dialog fragment that shows a sign-in result: an image, a title and text fields from a parcelable
 * SignTaskResultInfo passed through the arguments. `newInstance` stores the info, `onCreate` reads
 * it back, `onCreateView` inflates the layout and binds views, and `onActivityCreated` fills them.
 * `onStart` clears the window background. Both the close icon and the OK text dismiss the dialog.
 */
package com.lansator.bst.biz.homepage.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;

/**
 * 签到结果提示对话框
 */
public class SignResultSuccessDialog extends BaseDialogFragment {

    /**
     * Argument key that connects `newInstance` with `onCreate`.
     */
    private static final String ARG_INFO = "info";
    private SignTaskResultInfo info;

    /**
     * The framework needs a no-argument constructor to recreate the fragment, and the arguments
     * bundle carries the info across that recreation.
     */
    public SignResultSuccessDialog() {
        // Required empty public constructor
    }

    public static SignResultSuccessDialog newInstance(SignTaskResultInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO, info);
        SignResultSuccessDialog fragment = new SignResultSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, info stays null and the views keep their layout defaults.
        if (getArguments() != null) {
            info = getArguments().getParcelable(ARG_INFO);
        }

        setShowTitle(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_result_success, container, false);
        // Binding here fills the view fields before `onActivityCreated` reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Makes the dialog window transparent so only the layout's own shape shows; with no window
        // or activity it leaves the default background.
        if (window != null && getActivity() != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        } else {
            return;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after `onCreateView`, so the bound views exist; every field shown comes straight
        // from info with no formatting.
        if (info != null) {
            ImageLoader.load(info.getImg(), mImgIv);
            mTitleTv.setText(info.getTitle());
            mInfoTv.setText(info.getInfo());
            mRewardTv.setText(info.getReward());
            mSignDayTv.setText(info.getSignDay());
            mNextSignTv.setText(info.getNextSign());
            mNextSignRewardTv.setText(info.getNextSignReward());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.close_iv, R.id.ok_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The id check matches the two ids bound to this method, so any other view that calls it
        // is ignored.
        if (id == R.id.close_iv || id == R.id.ok_tv) {
            dismissAllowingStateLoss();
        }
    }

    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.reward_tv)
    TextView mRewardTv;
    @BindView(R.id.sign_day_tv)
    TextView mSignDayTv;
    @BindView(R.id.next_sign_tv)
    TextView mNextSignTv;
    @BindView(R.id.next_sign_reward_tv)
    TextView mNextSignRewardTv;
}
