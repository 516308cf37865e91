/*
 * Drives the red-packet widget of a live room and the dialogs around grabbing a packet. A packet
 * reaches the manager in one of two ways: showForLive asks the server whether the room has one, or
 * onRedPacketReceived takes it from a pushed ExtData. Either way it is stored as a RedPacket and
 * passed to showOpenDialog, which records its id in PreferenceStore for the room before showing
 * the grab fragment. Grabbing sends a GET request, switches the widget between its label and count
 * states, and shows the result in a dialog chosen by resultMode. Views are bound from rootView in
 * the constructor, and cancelRequests drops pending HTTP calls.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.DKRedResultDialog;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.RedPacketRuleDialog;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.RedResultDialog;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.DkRedGrabFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.DkRedPacketInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Desc: 在直播间中管理红包
 */

public class DkRedPacketManager {

    /**
     * 拆开红包后以 纯数字麦 结果展示
     */
    public static final int MODE_PLAIN = 1;
    /**
     * 拆开红包后以 竞猜交流 结果列表方式展示
     */
    public static final int MODE_LIST = 2;

    /**
     * 拆红包请求 url
     */
    @Deprecated
    public static final String GRAB_RED_PACKET_URL = "http://203.0.113.1:9004/api/redpacket/grabRedPacket/";
    /**
     * 检测房间内是否有红包
     */
    @Deprecated
    public static final String RED_INFO_URL = "http://203.0.113.1:9004/api/redpacketlog/getRedInfo/";
    /**
     * Packet currently offered. onRedPacketReceived compares its id against new pushes so that a
     * repeated push for the same packet is ignored.
     */
    private RedPacket redPacket;
    @Deprecated
    private String emptyText = "";
    /**
     * Set by showForLive and used both as a segment of the request URLs and as the room part of
     * the PreferenceStore key, so a packet saved in one room does not block another room.
     */
    private String liveId = "";
    @BindView(R.id.dk_live_red_packet_grab_tv)
    TextView mGrabTv;
    @BindView(R.id.dk_live_red_packet_people_tv)
    TextView mPeopleTv;
    @BindView(R.id.dk_live_red_packet_money_tv)
    TextView mMoneyTv;
    @BindView(R.id.dk_live_red_packet_count_layout)
    LinearLayout mCountLayout;
    @BindView(R.id.dk_live_red_packet_label_iv)
    ImageView mLabelIv;
    private View rootView;

    /**
     * Last server response from requestRedPacket; showCountState reads it and is only reached
     * after this has been assigned.
     */
    private DkRedPacketInfo.DataEntity redPacketData;
    private FragmentActivity activity;
    private AbHttpUtil httpUtil;
    private LoadingDialog3 loadingDialog;
    /**
     * Sent as a path segment of the grab request; stays 0 unless setGrabPosition is called.
     */
    private int grabPosition;
    /**
     * Defaults to 2, which equals MODE_LIST; it only matters when a grab fails, because a
     * successful grab always uses the plain result dialog.
     */
    private int resultMode = 2;


    /**
     * Binding happens here, so every required view id must be inside rootView before any state
     * method runs.
     */
    public DkRedPacketManager(FragmentActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        ButterKnife.bind(this, this.rootView);
        initUtils();
    }

    public void setGrabPosition(int grabPosition) {
        this.grabPosition = grabPosition;
    }

    public void setResultMode(int resultMode) {
        this.resultMode = resultMode;
    }

    private void initUtils() {
        httpUtil = new AbHttpUtil(activity);
        loadingDialog = new LoadingDialog3(activity);
    }

    /**
     * URL is redInfoUrl + userId + "/" + liveId. A null body or null data leaves the widget
     * unchanged; otherwise the open dialog appears only for an unseen packet, and the count state
     * is shown in every other case.
     */
    private void requestRedPacket() {
        String url = ApiUrls.redInfoUrl + AppState.getCurrentUserId() + "/" + liveId;
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                DkRedPacketInfo info = JsonHelper.fromJson(content, DkRedPacketInfo.class);
                if (info == null || info.getData() == null) {
                    return;
                }
                redPacketData = info.getData();
                // A packet already saved for this room counts as handled even if the server still
                // reports it, so reopening the room does not offer it again.
                boolean hasSaved = PreferenceStore.hasRedInfo(activity, liveId, redPacketData.getRedId());
                if (redPacketData.isHasRed() && !hasSaved) {
                    redPacket = new RedPacket(redPacketData.getRedId(), redPacketData.getRedDesc1(), redPacketData.getRedDesc2());
                    showOpenDialog();
                } else {
                    showCountState();
                }
            }
        });
    }

    /**
     * Must be called before pushes arrive, since onRedPacketReceived keys its duplicate check by
     * liveId.
     */
    public void showForLive(String liveId, boolean isDk) {
        this.liveId = liveId;
        //显示拆红包
        if (isDk) {
            rootView.setVisibility(View.VISIBLE);
            requestRedPacket();
        }
        else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * The widget is made visible before any checks, so even an ignored push reveals it.
     */
    public void onRedPacketReceived(ExtData data) {
        rootView.setVisibility(View.VISIBLE);
        Logger.info("aaa", "red id :" + data.getRedid());
        boolean hasSaved = PreferenceStore.hasRedInfo(activity, liveId, data.getRedid());

        if (this.redPacket != null && TextUtils.equals(this.redPacket.redId, data.getRedid())) {
            return;
        }
        if (hasSaved) {
            return;
        }



        // Replaces the current packet only after both duplicate checks pass.
        this.redPacket = new RedPacket(data.getRedid(), data.getRedDesc1(), data.getRedDesc2());
        showOpenDialog();
    }

    /**
     * Same display as showCountState, but the numbers come from the pushed data instead of
     * redPacketData.
     */
    public void updateCount(ExtData extData) {
        mGrabTv.setVisibility(View.GONE);
        mCountLayout.setVisibility(View.VISIBLE);
        mPeopleTv.setText(String.valueOf(extData.getNumber()));
        mMoneyTv.setText(String.valueOf(extData.getTotal()));
        mLabelIv.setImageResource(R.drawable.icon_red_packet_label_normal);
    }

    private void showCountState() {
        mGrabTv.setVisibility(View.GONE);
        mCountLayout.setVisibility(View.VISIBLE);
        mPeopleTv.setText(String.valueOf(redPacketData.getNumber()));
        mMoneyTv.setText(String.valueOf(redPacketData.getTotal()));
        mLabelIv.setImageResource(R.drawable.icon_red_packet_label_normal);
    }

    /**
     * Switches to the count layout without touching the people and money texts, so they keep
     * whatever they showed last.
     */
    private void showEmptyState() {
        mGrabTv.setVisibility(View.GONE);
        mCountLayout.setVisibility(View.VISIBLE);
        mLabelIv.setImageResource(R.drawable.icon_red_packet_label_normal);
    }

    /**
     * Checks run in order: login, packet present, non-empty id, live activity. An empty id falls
     * back to the empty state instead of a dialog.
     */
    private void showOpenDialog() {
        if (!LoginChecker.isLoggedIn()) return;
        if (this.redPacket == null) return;

        if (TextUtils.isEmpty(this.redPacket.redId)) {
            showEmptyState();
            return;
        }
        if (activity == null || activity.isFinishing())
            return;


        // Saved before the fragment is shown, so a packet dismissed without grabbing is still
        // treated as seen next time.
        PreferenceStore.saveRedInfo(activity, liveId, this.redPacket.redId);

        DkRedGrabFragment.show(activity, redPacket.redDesc1, redPacket.redDesc2, new DkRedGrabFragment.GrabClickListener() {
            @Override
            public void onGrab() {
                // Shows the grab label while the request runs; grabRedPacket then switches
                // straight back to the count layout.
                mGrabTv.setVisibility(View.VISIBLE);
                mCountLayout.setVisibility(View.GONE);
                mLabelIv.setImageResource(R.drawable.icon_red_packet_label_grab);
                grabRedPacket();
            }
        });
    }

    @OnClick(R.id.dk_live_red_packet_label_iv)
    public void onClick(View v) {
        if (v.getId() == R.id.dk_live_red_packet_label_iv) {
            RedPacketRuleDialog.show(activity, activity.getSupportFragmentManager());
        }

    }

    private void grabRedPacket() {
        if (this.redPacket == null) return;

        String url = ApiUrls.grabRedPacketUrl;
        showEmptyState();

        //昵称进行 URL 编码
        User user = MyApplication.getCurrentUser();
        String encode_nickname = "";

        // If encoding throws, the nickname stays "" and the URL ends with a trailing slash.
        try {
            encode_nickname = URLEncoder.encode(user.getNickName(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // Example: liveId "12", user "34", redId "r5", position 0, nickname "a b" gives
        // grabRedPacketUrl + "12/34/r5/0/a+b", since URLEncoder turns a space into "+".
        String requestUrl = new StringBuffer(url)
                .append(liveId).append("/")
                .append(AppState.getCurrentUserId()).append("/")
                .append(this.redPacket.redId).append("/")
                .append(grabPosition).append("/")
                .append(encode_nickname)
                .toString();

        Logger.info("aaa", "抢红包啊url：" + requestUrl);
        httpUtil.get(requestUrl, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                Logger.info("aaa", "抢红包结果：" + content);

                DkGrabRedResult result = JsonHelper.fromJson(content, DkGrabRedResult.class);
                if (result == null) return;

                boolean isGrab = false;
                String grabResult = "";
                // Code 0 is the only success case; the money string is then shown, and any other
                // code leaves isGrab false and grabResult "".
                if (result.getCode() == 0) {
                    isGrab = true;
                    grabResult = result.getData().getMoney();
                }

                //只显示3条记录
                if (resultMode == MODE_LIST && !isGrab) {
                    ArrayList<DkGrabRedResult.RecordEntity> list = result.getData().getRecord();
                    ArrayList<DkGrabRedResult.RecordEntity> displayList = new ArrayList<>();
                    if (list.size() == 0 || list.size() <= 3) {
                        displayList.addAll(list);
                    } else {
                        displayList.addAll(list.subList(0, 3));
                    }

                    DKRedResultDialog.newInstance(activity, displayList);
                } else {
                    // Covers any success, and failures in plain mode; on failure the dialog gets
                    // false and an empty amount.
                    RedResultDialog.newInstance(isGrab, grabResult, activity.getSupportFragmentManager());
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.getInstance(activity).showToast("网络异常，请检查网络");
            }

            // The loading dialog wraps the request: it is shown at start and dismissed in
            // onFinish.
            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Cancels every request made through this manager's httpUtil, including an in-flight grab.
     */
    public void cancelRequests() {
        httpUtil.cancelAll();
    }

    /**
     * Holds the id and two description lines of one packet; the descriptions are passed unchanged
     * to DkRedGrabFragment.
     */
    private static class RedPacket {
        String redId = "";
        String redDesc1 = "";
        String redDesc2 = "";

        public RedPacket(String redId, String redDesc1, String redDesc2) {
            this.redId = redId;
            this.redDesc1 = redDesc1;
            this.redDesc2 = redDesc2;
        }
    }
}
