/*
 * Runs the grab-a-red-packet flow in one dialog. The GrabRedPackageExtra in the arguments decides
 * the first screen. When isGrabResult is true, it is an open screen with titles and an open
 * button; otherwise it is a failure screen with a message, a free-recommend link and a close
 * button. Tapping open shows a loading dialog and calls PayHelper.grabRedPacket. onResult then
 * either launches RedDetailActivity with the returned money, bag and free-recommend data and
 * dismisses, or swaps the dialog's content to the failure layout. The last result is kept so the
 * free-recommend link can use its URL.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

public class GrabRedPackageDialog extends DialogFragment implements View.OnClickListener, ApiCallbacks.RedPacketCallback {

    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private static final String EXTRA_KEY = "grab_red_package_extra";
    /**
     * Passed to grabRedPacket as the request tag.
     */
    private static final String TAG = GrabRedPackageDialog.class.getCanonicalName();
    private GrabSuccessVH successVh;
    private GrabFailureVH failureVh;
    private GrabRedPackageExtra extra;

    private LoadingDialog2 loadingDialog;
    private PayHelper redPacketRequest;

    /**
     * Last response from onResult. It is null until the first grab finishes; after that it takes
     * priority over extra for the free-recommend URL.
     */
    private DkGrabRedResult result;

    public static GrabRedPackageDialog newInstance(GrabRedPackageExtra extra) {
        GrabRedPackageDialog dialog = new GrabRedPackageDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_KEY, extra);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog itself is built, so it takes effect.
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
        loadingDialog = new LoadingDialog2();
        redPacketRequest = new PayHelper();

        Bundle arguments = getArguments();
        if (arguments != null) {
            extra = arguments.getParcelable(EXTRA_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Both holders depend on extra; when extra is null neither is created and the base class
        // supplies the view, leaving onViewCreated with nothing to set up.
        if (extra != null) {
            boolean isResult = extra.isGrabResult();
            // Only the holder for the chosen layout is created, so the other stays null;
            // onViewCreated checks for null before touching either.
            if (isResult) {
                view = inflater.inflate(R.layout.dialog_grab_red_package, container, false);
                successVh = new GrabSuccessVH(view);
                return view;
            } else {
                view = inflater.inflate(R.layout.dialog_grab_red_package_failure, container, false);
                failureVh = new GrabFailureVH(view);
                return view;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (extra != null) {
            boolean isResult = extra.isGrabResult();
            if (isResult) {
                if (successVh != null) {
                    // Titles are overwritten only when the extra supplies text, so otherwise the
                    // layout's own text remains.
                    if (!TextUtils.isEmpty(extra.getDesc1())) {
                        successVh.mainTitleTv.setText(extra.getDesc1());
                    }

                    if (!TextUtils.isEmpty(extra.getDesc2())) {
                        successVh.subTitleTv.setText(extra.getDesc2());
                    }

                    successVh.openRedPackageIv.setOnClickListener(this);
                }
            } else {
                if (failureVh != null) {
                    failureVh.closeTv.setOnClickListener(this);
                    if (!TextUtils.isEmpty(extra.getMsg())) {
                        failureVh.mainTitleTv.setText(extra.getMsg());
                    }

                    failureVh.freeRecommendTv.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window there is nothing to dim or size, so setup stops here.
        if (getDialog().getWindow() == null)
            return;
        // 背景半透明
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Dims what lies behind the dialog by a factor of 0.4; FLAG_DIM_BEHIND below turns the
        // dimming on.
        params.dimAmount = 0.4F;
        getDialog().getWindow().setAttributes(params);

        // 设置宽度
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Full screen width, with the height fitted to the content.
        getDialog().getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are told apart by view id, so these ids must match the ones in both layouts.
        if (id == R.id.open_red_package_iv) {
            if (extra != null) {
                // The loading dialog stays up until onResult dismisses it.
                loadingDialog.show(getChildFragmentManager(), null);
                redPacketRequest.grabRedPacket(getContext(), TAG, extra.getMatchId(), extra.getRedId(), extra.getKind(), this);
            }
        } else if (id == R.id.free_recommend_tv) {
            // After a grab, the response's URL is used; before any grab, only the failure screen's
            // own free-recommend data applies.
            if (result != null && result.getData() != null) {
                openUrl("", result.getData().getFreeUrl());
            } else if (extra != null && !extra.isGrabResult() && extra.getFreeRecommend() != null) {
                openUrl("", extra.getFreeRecommend().getFreeUrl());
            }
        } else if (id == R.id.close_tv) {
            dismiss();
        }
    }

    private void openUrl(String title, String url) {
        // Empty or null URLs are ignored; the title parameter is not used.
        if (TextUtils.isEmpty(url))
            return;

        IntentUtils.openUrl(getActivity(), url);
    }

    @Override
    public void onResult(int code, @Nullable DkGrabRedResult result) {
        // If the callback arrives after the activity is gone or finishing, nothing is touched, not
        // even the loading dialog.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        loadingDialog.dismiss();
        this.result = result;
        // Only code 200 counts as success. A 200 response without data just removes the loading
        // dialog and leaves the rest unchanged.
        if (code == 200) {
            DkGrabRedResult.DataEntity data = result.getData();
            if (data == null)
                return;

            Intent intent = RedDetailActivity.newIntent(getContext(),
                    data.getMoney(),
                    data.getBagUrl(),
                    data.getFreeImg(),
                    data.getFreeUrl());
            startActivity(intent);
            // Dismissed after the activity starts, so the detail screen replaces the dialog.
            dismiss();
        } else {
            // Any other code shows the failure screen, whether or not a result object came back.
            showFailureView();
        }
    }

    private void showFailureView() {
        if (getDialog() != null) {
            // Replaces the whole dialog content with the failure layout. Its buttons are looked up
            // on the dialog and wired again, because the views bound earlier are no longer shown.
            getDialog().setContentView(R.layout.dialog_grab_red_package_failure);
            TextView freeRecommendView = (TextView) getDialog().findViewById(R.id.free_recommend_tv);
            TextView closeView = (TextView) getDialog().findViewById(R.id.close_tv);
            freeRecommendView.setOnClickListener(this);
            closeView.setOnClickListener(this);
        }
    }

    /**
     * Holds the views of the open screen, bound by id from dialog_grab_red_package.
     */
    static class GrabSuccessVH {
        @BindView(R.id.main_title_tv)
        TextView mainTitleTv;
        @BindView(R.id.open_red_package_iv)
        ImageView openRedPackageIv;
        @BindView(R.id.sub_title_tv)
        TextView subTitleTv;

        GrabSuccessVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of the failure screen; showFailureView looks up the same ids again.
     */
    static class GrabFailureVH {
        @BindView(R.id.main_title_tv)
        TextView mainTitleTv;
        @BindView(R.id.free_recommend_tv)
        TextView freeRecommendTv;
        @BindView(R.id.close_tv)
        TextView closeTv;

        GrabFailureVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
