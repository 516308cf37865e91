/*
 * Shows a returning-user reward popup with an image, a description and an info line with a yellow
 * highlight, and calls setCancelableOutside(false) when it is created. newInstance stores the
 * ReturnRewardInfo as a Parcelable argument, onCreate reads it back, onCreateView binds the views
 * and onActivityCreated fills them. That order means info is read before any view is filled.
 * Either the close button or the OK text dismisses the popup.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.util.SpanUtil;

/**
 * 首页-回馈老用户 惊喜弹窗的样式
 */

public class HomeReturnRewardDialog extends BaseDialogFragment {
    /**
     * Bundle key written by newInstance and read by onCreate. Both must use the same key.
     */
    private static final String ARG_INFO = "info";
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.info_tv)
    TextView mInfoTv;

    private ReturnRewardInfo info;

    /**
     * The empty public constructor lets the framework recreate the fragment after the process is
     * killed. The data then comes back through the arguments Bundle, which is why callers use
     * newInstance rather than a constructor argument.
     */
    public HomeReturnRewardDialog() {
    }

    public static HomeReturnRewardDialog newInstance(ReturnRewardInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO, info);
        HomeReturnRewardDialog fragment = new HomeReturnRewardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelableOutside(false);
        // Arguments are null only when the fragment was built without newInstance, and info then
        // stays null.
        if (getArguments() != null) {
            info = getArguments().getParcelable(ARG_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_return_reward, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null || getActivity() == null) {
            return;
        }
        // The background is made transparent in onStart, once the dialog window exists, so the
        // layout's own shape shows instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageLoader.load(info.getImg(), mImgIv);
        mDescTv.setText(info.getDesc());

        // The info line is styled only when it has text and a Context is available to resolve the
        // yellow color. Otherwise the layout's default text stays.
        if (getContext() != null && !TextUtils.isEmpty(info.getInfo())) {
            Spanned span = SpanUtil.highlight(info.getInfo(),
                    new int[]{ContextCompat.getColor(getContext(), R.color.yellow)});

            mInfoTv.setText(span);
        }
    }

    @OnClick({R.id.close_btn, R.id.ok_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_btn || id == R.id.ok_tv) {
            // dismissAllowingStateLoss avoids an exception if the tap lands after the host
            // activity has saved its state.
            dismissAllowingStateLoss();
        }
    }
}
