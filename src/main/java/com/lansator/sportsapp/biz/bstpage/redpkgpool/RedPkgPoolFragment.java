/*
 * Shows a reward pool screen. It fetches the pool detail through AccountService and fills the
 * period, progress and log views from it. It also drives a grab button whose effect depends on the
 * stored status. Server pushes arriving over EventBus move that status forward between fetches,
 * and a GrabCountDownTimer switches it from waiting to grabbing when its countdown ends. A grab
 * goes through PayHelper and ends with a fresh detail fetch, as does a confirmed reward from
 * RewardDialog. The EventBus registration made in onCreate is undone in onDestroy, together with
 * the timer and the log scrolling.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.adapter.PoolLogAdapter;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.RedPackageCountAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.RedResultDialog;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.core.ApiCallback;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPkgPoolFragment extends LazyLoadFragment
        implements RewardDialog.OnRewardActionListener, ApiCallback.RedPkgCallback, ApiCallback.GrabCallback {
    private static final int STATUS_REWARD = 0;     //显示打赏
    private static final int STATUS_WAIT = 1;       //等待开抢
    private static final int STATUS_GRAB = 2;       //开抢

    private static final int STATUS_GRABBED = 3;    //抢过红包

    /**
     * These are public because they are compared with the kind carried in a socket ExtData;
     * KIND_GRABBED_OUT is also stored in status, which is why handleStatus has a case for it.
     */
    public static final int KIND_POOL_FULL = 20;     //红包池满
    public static final int KIND_START_GRAB = 21;    //开抢
    public static final int KIND_GRABBED_OUT = 22;   //红包抢完

    private static final String LAZY_LOAD_KEY = "is_lazy_load";
    private static final String TAG = RedPkgPoolFragment.class.getSimpleName();
    /**
     * Delay between automatic log scroll steps, also used as the delay before the first step.
     */
    private static final int SCROLL_INTERVAL_MS = 3500;

    @BindView(R.id.root_fl)
    FrameLayout rootLl;

    @BindView(R.id.positive_tv)
    TextView positiveTv;

    @BindView(R.id.week_tv)
    TextView weekTv;

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;

    @BindView(R.id.end_time_tv)
    TextView endTimeTv;

    @BindView(R.id.left_tv)
    TextView leftTv;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.log_list)
    ListView logList;

    @BindView(R.id.grab_red_package_iv)
    ImageView grabRedPackageIv;

    @BindView(R.id.count_down_tv)
    TextView countDownTv;

    @BindView(R.id.red_package_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.grab_red_package_fl)
    FrameLayout grabRedPackageFl;

    private AccountService poolLoader;
    private PayHelper grabLoader;

    private boolean lazyLoad;
    /**
     * Index the log list is scrolled to next; reset to 0 whenever a new log adapter is set.
     */
    private int logPosition;
    /**
     * Holds a STATUS_ constant or KIND_GRABBED_OUT, written by updateGrabStatus and by the timer's
     * onFinish, and read on each grab button tap.
     */
    private int status;
    /**
     * Id sent with a grab request, set from the fetched detail or from a KIND_START_GRAB push;
     * while it is empty a tap fails without any request.
     */
    private String redId;
    private GrabCountDownTimer countDownTimer;

    private LoadingDialog2 loadingDialog;

    private Handler handler = new Handler();
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves one row further each interval with a 400 ms animation and reschedules itself,
            // so it keeps running until it is removed in showPoolLog or onDestroy.
            logList.smoothScrollToPositionFromTop(++logPosition, 0, 400);
            handler.postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public static RedPkgPoolFragment newInstance(boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean(LAZY_LOAD_KEY, lazyLoad);
        RedPkgPoolFragment fragment = new RedPkgPoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            lazyLoad = arguments.getBoolean(LAZY_LOAD_KEY);
        }
        EventBus.getDefault().register(this);

        poolLoader = new AccountService();
        grabLoader = new PayHelper();
        loadingDialog = new LoadingDialog2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_pkg_pool, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void loadData() {
        // With lazy loading the first fetch happens here; otherwise onViewCreated does it, so only
        // one of the two paths issues the first request.
        if (lazyLoad) {
            loadPoolDetail(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cover is shown in both modes and stays up until onResult removes it.
        CoverViewManager.getInstance().showProgress(rootLl, null);
        super.onViewCreated(view, savedInstanceState);

        // Consuming every touch stops the user from scrolling the log, leaving its position to
        // scrollRunnable alone.
        logList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        if (!lazyLoad) {
            loadPoolDetail(false);
        }
    }

    /**
     * Pass true only when no cover is up yet, as on the retry tap; the other callers pass false
     * and refresh the views in place.
     */
    private void loadPoolDetail(boolean showCoverView) {
        if (showCoverView) {
            CoverViewManager.getInstance().showProgress(rootLl, null);
        }
        poolLoader.fetchRedPkgPoolDetail(getContext(), TAG, this);
    }

    //摇红包
    private void grabRedPacket() {
        // Without an id from the detail or a push there is nothing to grab, so the failure dialog
        // is shown with amount "0" and no request is sent.
        if (TextUtils.isEmpty(redId)) {
            RedResultDialog.newInstance(false, "0", getChildFragmentManager());
        } else {
            // The loading dialog stays up until onGrabResult dismisses it, whatever the result
            // code.
            loadingDialog.show(getChildFragmentManager(), null);
            grabLoader.grabRedPacket(getContext(), TAG, "0", redId, "5", this);
        }
    }

    @OnClick({R.id.positive_tv, R.id.grab_red_package_iv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.positive_tv) {//打赏
            showRewardDialog();
        } else if (id == R.id.grab_red_package_iv) {//开抢红包
            // What the grab button does is decided by the current status, not by what the button
            // shows.
            handleStatus(status);
        }
    }

    private void showRewardDialog() {
        RewardDialog rewardDialog = RewardDialog.newInstance(RewardDialog.REWARD_POS_1);
        rewardDialog.setRewardListener(this);
        rewardDialog.show(getChildFragmentManager(), null);
    }

    //处理不同状态下红包按钮点击时间
    private void handleStatus(int status) {
        // Values with no case here fall through with no effect.
        switch (status) {
            case STATUS_REWARD:
                showRewardDialog();
                break;
            case STATUS_WAIT:
                ToastUtil.getInstance(getContext()).show("时间未到,请耐心等待");
                break;
            case STATUS_GRAB:
                grabRedPacket();
                break;
            case KIND_GRABBED_OUT:
                ToastUtil.getInstance(getContext()).show("红包已抢完,请期待下一轮");
                break;
            case STATUS_GRABBED:
                ToastUtil.getInstance(getContext()).show("已抢过红包,请期待下一轮");
                break;
        }

    }


    @Override
    public void onResult(int code, RedPkgPoolDetail detail) {
        CoverViewManager.getInstance().removeCover(rootLl);
        if (code == 200 && detail != null) {
            RedPkgPoolDetail.DataEntity data = detail.getData();
            weekTv.setText(data.getWeek());
            startTimeTv.setText(data.getStarttime());
            endTimeTv.setText(data.getEndtime());

            // Fills the bar by what the pool already holds: a left of 35.6 is cast to 35, giving
            // progress 65, while the text below rounds it to 36.
            progressBar.setProgress(100 - (int) data.getLeft());
            if (data.getLeft() != 0) {
                leftTv.setText(String.format(Locale.CHINESE, "还差%.0f元填满", data.getLeft()));
            } else {
                leftTv.setText("红包池已填满");
            }

            // Replaced on each fetch, so a later grab uses the id from the newest response.
            redId = data.getRedId();
            showPoolLog(data.getPoolLog());
            showRedCount(data.getRedCount());
            updateGrabStatus(data.getStatus(), data.getCountDown());
        } else {
            CoverViewManager.getInstance().showNetworkError(rootLl, null, "加载失败,点击重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPoolDetail(true);
                }
            });
        }
    }


    //显示日志记录
    private void showPoolLog(List<RedPkgPoolDetail.DataEntity.PoolLogEntity> poolLog) {
        // A null or empty log leaves the previous adapter and any running scroll untouched.
        if (poolLog != null && !poolLog.isEmpty()) {
            logPosition = 0;
            // Removing the pending step before posting a new one keeps a single scroll loop alive
            // across repeated fetches.
            handler.removeCallbacks(scrollRunnable);
            PoolLogAdapter adapter = new PoolLogAdapter(getContext(), poolLog);
            logList.setAdapter(adapter);
            handler.postDelayed(scrollRunnable, SCROLL_INTERVAL_MS);
        }
    }


    //显示红包数
    private void showRedCount(int redCount) {
        // A new adapter and layout manager are set on every fetch, showing redCount items in a
        // horizontal row.
        RedPackageCountAdapter adapter = new RedPackageCountAdapter(redCount);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    //更新抢红包按钮状态
    private void updateGrabStatus(int status, int countDown) {
        // Stored before the switch, so even a status that changes nothing on screen decides the
        // next tap.
        this.status = status;
        switch (status) {
            // Only STATUS_WAIT and STATUS_GRAB make the grab area visible; other values leave its
            // visibility as it was.
            case STATUS_WAIT://正在倒计时
                grabRedPackageFl.setVisibility(View.VISIBLE);
                // countDown is in seconds, so 90 becomes a 90000 ms timer.
                countDownTimer = new GrabCountDownTimer(countDown * 1000);
                countDownTimer.start();
                break;
            case STATUS_GRAB://开抢红包
                grabRedPackageFl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching the views after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacks(scrollRunnable);
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNotice(RedNoticeModel model) {
        // Pushes missing any level down to ExtData are dropped before anything is read.
        if (model == null || model.getSendMsgData() == null || model.getSendMsgData().getMessageData() == null ||
                model.getSendMsgData().getMessageData().getExtData() == null) {
            return;
        }

        if (!"redPoolAction".equals(model.getAction())) return;

        // Both sides are in seconds; a push stamped more than 5 s away from the device clock, such
        // as one 8 s old, is ignored as stale.
        long now = System.currentTimeMillis() / 1000;
        if (Math.abs(model.getSendMsgData().getMessageData().getTimestamp() - now) > 5) {
            return;
        }

        ExtData extData = model.getSendMsgData().getMessageData().getExtData();
        // Kinds other than the three constants are ignored.
        switch (extData.getKind()) {
            case KIND_POOL_FULL://红包池满
                progressBar.setProgress(progressBar.getMax());
                leftTv.setText("红包池已满");
                // CountDownTimer finishes at once when given 0, so onFinish switches the status to
                // STATUS_GRAB right after this.
                updateGrabStatus(STATUS_WAIT, 0);
                break;
            case KIND_START_GRAB://开抢
                // The pushed id replaces the fetched one, so the next tap grabs the round that has
                // just opened.
                redId = extData.getRedid();

                progressBar.setProgress(progressBar.getMax());
                leftTv.setText("红包池已满");

                progressBar.setProgress(progressBar.getMax());
                updateGrabStatus(STATUS_GRAB, 0);
                break;
            case KIND_GRABBED_OUT://红包抢完,清空状态
                progressBar.setProgress(0);
                leftTv.setText("红包已抢完");

                // Stores KIND_GRABBED_OUT as the status, so a tap shows the sold-out message until
                // the fetch below replaces it.
                updateGrabStatus(KIND_GRABBED_OUT, 0);
                loadPoolDetail(false);
                break;
        }
    }

    @Override
    public void onRewardAction(int action) {
        switch (action) {
            case RewardDialog.ACTION_CANCEL://取消
                break;
            case RewardDialog.ACTION_CONFIRM://确定
                // A confirmed reward changes the pool, so the detail is fetched again; cancel
                // leaves the screen as it is.
                loadPoolDetail(false);
                break;
        }
    }

    @Override
    public void onGrabResult(int code, @Nullable DkGrabRedResult result) {
        // Dismissed first so the loading dialog never stays under the result dialog.
        loadingDialog.dismiss();
        if (code == 200 && result != null) {
            // The amount shown comes from the result's data; any other code or a null result shows
            // the failure dialog with "0".
            RedResultDialog.newInstance(true, result.getData().getMoney(), getChildFragmentManager());
        } else {
            RedResultDialog.newInstance(false, "0", getChildFragmentManager());
        }
        // Hidden whatever the outcome; the fetch below shows it again only if the new status is
        // STATUS_WAIT or STATUS_GRAB.
        grabRedPackageFl.setVisibility(View.GONE);
        loadPoolDetail(false);
    }

    private class GrabCountDownTimer extends CountDownTimer {

        public GrabCountDownTimer(long millisInFuture) {
            // Ticks once per second.
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are split into minutes and seconds: 125000 ms gives 125 s, shown as
            // 02:05.
            long time = millisUntilFinished / 1000;
            long m = time / 60;
            long s = time % 60;
            String timeStr = String.format(Locale.CHINESE, "%02d:%02d", m, s);
            countDownTv.setText(String.format("开抢时间 %s", timeStr));
        }

        @Override
        public void onFinish() {
            // Only the status and the label change; the next tap on the button then runs
            // grabRedPacket.
            status = STATUS_GRAB;
            countDownTv.setText("抢红包");
        }
    }
}
