/*
 * Shows a centered, borderless guide dialog whose image is scaled to the dialog width, with a
 * title and button taken from the guide data. The dialog reads its data from the fragment
 * arguments in onCreate, binds the views in onCreateView, sizes the window in onStart, and fills
 * the image and texts in onActivityCreated. Every click dismisses it first and then either reports
 * a close or performs the configured action: open a URL or the login screen, record a statistic
 * and notify the listener. A login event while the dialog is open dismisses it once the user is
 * logged in.
 */
package com.lansator.bst.biz.homepage.home.guide;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 引导弹框
 */
public class GuideWindowDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Sized in onActivityCreated to the dialog width with the guide image's aspect ratio, and
     * clicking it takes the same action path as the button.
     */
    private ImageView imageView;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 按钮
     */
    private TextView okView;

    /**
     * 弹框数据
     */
    private GuideWindowData guideInfo;

    /**
     * Event key passed to StatisticHelper when a click opens the login screen.
     */
    public static final String EMPTY = "";

    /**
     * Both callbacks fire from onClick after the dismiss has already started: onClose for the
     * close icon, onAction only after an action click whose window info is present.
     */
    public interface  GuideWindowListener{
        /**
         * 关闭弹框
         */
        void onClose();

        /**
         * 操作动作
         */
        void onAction();
    }

    private GuideWindowListener listener;

    public void setListener(GuideWindowListener listener) {
        this.listener = listener;
    }

    /**
     * The guide data goes into the arguments as a Serializable under "info", so onCreate can read
     * it back when the fragment is recreated.
     */
    public static GuideWindowDialog newInstance(GuideWindowData info) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);

        GuideWindowDialog fragment = new GuideWindowDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            guideInfo = (GuideWindowData) getArguments().getSerializable("info");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Has to run before the dialog sets its content view, which happens after this method
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_guide_window_dialog, container, false);

        imageView = view.findViewById(R.id.iv);
        titleView = view.findViewById(R.id.title_tv);
        okView = view.findViewById(R.id.ok_tv);
        // The close icon, the button and later the image share this class's onClick, which tells
        // them apart by view id.
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        okView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window the screen width minus 56dp and keeps its current height;
        // onActivityCreated uses the same width for the image, so the image spans the whole
        // dialog.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        //设置背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ScreenUtil.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getContext(), 56), windowParams.height);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registered here so that a login while the dialog is open reaches onLoginEvent;
        // onDestroyView removes the registration.
        EventBus.getDefault().register(this);
        super.onActivityCreated(savedInstanceState);
        // 处理数据
        if (getActivity() == null) {
            return;
        }
        // 计算宽和高
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        final int width = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getContext(), 56);
        if (guideInfo != null) {
            int originalWidth = guideInfo.getWidth();
            // Scales the guide height by the ratio of target to original width, multiplying before
            // dividing to keep integer precision; e.g. a 1080px screen at density 3 gives 1080 -
            // 168 = 912, and a 600x800 image becomes 800 * 912 / 600 = 1216px high. The original
            // width must be non-zero.
            final int height = layoutParams.height = guideInfo.getHeight() * width / originalWidth;
            imageView.setLayoutParams(layoutParams);
            // Posted to the view's queue so the load runs after the new layout params apply, and
            // it is requested at exactly the computed pixel size.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadSizedImage(guideInfo.getImageFile().getAbsolutePath(), imageView, 0, width, height);
                }
            });

            if (guideInfo.getWindowInfo() != null) {
                GuideWindowInfo winInfo = guideInfo.getWindowInfo();
                titleView.setText(winInfo.getTitle());
                okView.setText(winInfo.getButton());

            }
        }

        imageView.setOnClickListener(this);
        PreferenceStore.clearFlag(getContext());

    }

    @Override
    public void onClick(View v) {
        // Any click dismisses first, even when no action follows; the state-loss variant does not
        // throw if the host has already saved its state.
        this.dismissAllowingStateLoss();
        int id = v.getId();
        if (id == R.id.close_iv) {
            if (listener != null) {
                listener.onClose();
            }
        } else {
            if (guideInfo == null || guideInfo.getWindowInfo() == null) {
                return;
            }
            GuideWindowInfo winInfo = guideInfo.getWindowInfo();
            // 跳转链接
            if (TextUtils.isEmpty(winInfo.getUrl())) {
                // Without a URL, only type 1 leads anywhere (the login screen); other types skip
                // straight to statistics and onAction.
                if (guideInfo.getType() == 1) {
                    // 登录
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    StatisticHelper.onEvent(getContext(), EMPTY);
                }
            } else {
                IntentUtils.openUrl(getContext(), winInfo.getUrl());
            }
            // 统计
            if (!TextUtils.isEmpty(winInfo.getStatisticType())) {
                StatisticsManager.recordDefault(getContext(), winInfo.getStatisticType(),
                        winInfo.getStatisticDesc());
            }

            if (listener != null) {
                listener.onAction();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked because the registration happens only once onActivityCreated has run.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        // The event alone is not enough: the dialog closes only if the user manager confirms a
        // logged-in user.
        if (UserManager.getInstance().isLoggedIn(getContext())){
            dismissAllowingStateLoss();
        }
    }

}
