/*
 * Runs a staged online-time countdown for a logged-in user on a match page, shown as a prize box
 * that opens once the current stage's time is used up. On construction it binds the box views and
 * builds a record key from the member id and the match id. It then loads the saved record for that
 * key from a local greenDAO table off the main thread, or creates a stage-1 record if none exists,
 * and starts counting down what is left of the stage. Tapping the open box asks the server for
 * that stage's gift; on success the stage advances, wrapping from 3 back to 1. The owner must call
 * saveAndStop to persist progress and report the session length. destroy runs by itself on
 * ON_DESTROY, but only when the context is a LifecycleOwner.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.common.statistics.DaoHelper;
import com.lansator.bst.model.dkactvity.DkOnlineDurationInfo;
import com.lansator.bst.model.dkactvity.DkOnlineGiftInfo;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecord;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecordDao;
import com.lansator.bstapplib.R;
import com.lansator.rxdao.RxDao;
import com.lansator.rxdao.RxQuery;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class DkLiveTimer implements LifecycleObserver {

    private static final String EMPTY = "";
    private static final String TAG = DkLiveTimer.class.getName();
    @BindView(R.id.prize_box_layout)
    FrameLayout mPrizeBoxLayout;
    @BindView(R.id.prize_box_timer_tv)
    TextView mCounterTv;
    @BindView(R.id.prize_box_iv)
    ImageView mBoxIv;
    /**
     * Set only in loadRecord, so it stays null for a user who was logged out at construction.
     */
    private DkOnlineTimeRecordDao recordDao;
    private Context context;
    private String matchId;
    /**
     * Wall-clock time at which the current stage's countdown began; saveAndStop adds the time
     * elapsed since then to the stored online time.
     */
    private long stageStartTime;
    /**
     * Time elapsed since enterTime, which saveAndStop reports to the server in whole seconds.
     */
    private long onlineDuration;
    /**
     * Persisted stage progress; it stays null until the query delivers or a record is created, and
     * saveAndStop and onViewClick return early while it is null.
     */
    private DkOnlineTimeRecord onlineRecord;
    private CountDownTimer countDownTimer;
    /**
     * Stage lengths in milliseconds: 10, 20 and 30 minutes for stages 1, 2 and 3.
     */
    private static final long STAGE_ONE_DURATION = 600_000L;
    private static final long STAGE_TWO_DURATION = 1_200_000L;
    private static final long STAGE_THREE_DURATION = 1_800_000L;
    /**
     * Plain concatenation of member id and match id, for example "42" and "7" give "427"; this is
     * the key used to look up records.
     */
    private String compositeId;
    private Disposable disposable;
    private long enterTime;
    private DkChatRoomApi chatRoomApi;

    /**
     * The context must be an Activity, because onViewClick casts it to one, and the view must
     * contain the three bound ids.
     */
    public DkLiveTimer(Context context, String matchId, View view) {
        this.context = context;
        this.matchId = matchId;
        ButterKnife.bind(this, view);
        compositeId = UserManager.getInstance().getUser(context).getMemberId() + matchId;
        chatRoomApi = new DkChatRoomApi(context);


        // A logged-out user gets a hidden box and no record, timer or lifecycle observer.
        if (!LoginChecker.isLoggedIn()) {
            mPrizeBoxLayout.setVisibility(View.GONE);
        } else {
            mPrizeBoxLayout.setVisibility(View.VISIBLE);
            // enterTime is taken before the record loads, so the reported duration also covers the
            // load time.
            enterTime = System.currentTimeMillis();
            loadRecord();
            // Only a LifecycleOwner context gets the automatic destroy call.
            if (context instanceof LifecycleOwner) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.addObserver(this);
            }
        }

    }

    private void loadRecord() {
        DaoHelper helper = DaoHelper.getInstance(context, EMPTY);
        recordDao = helper.getDaoSession().getDkOnlineTimeRecordDao();
        // Ordering by stage descending and taking the first row picks the highest stage saved for
        // this key.
        Query query = recordDao.queryBuilder()
                .where(DkOnlineTimeRecordDao.Properties.CompositeId.eq(compositeId))
                .orderDesc(DkOnlineTimeRecordDao.Properties.Stage)
                .build();
        RxQuery rxQuery = new RxQuery(query, Schedulers.io());
        // The box is kept unclickable while loading; only the countdown's onFinish makes it
        // clickable again.
        mPrizeBoxLayout.setClickable(false);
        rxQuery.list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DkOnlineTimeRecord>>() {
                    @Override
                    public void onNext(List<DkOnlineTimeRecord> recordList) {
                        // With no saved row the user starts fresh at stage 1; otherwise the stored
                        // stage and online time resume.
                        if (recordList.size() == 0) {
                            createRecord();
                        } else {
                            onlineRecord = recordList.get(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query also falls back to a new stage-1 record.
                        createRecord();
                    }

                    @Override
                    public void onComplete() {
                        /**
                         * 加载记录成功后开始倒计时
                         */
                        startCountDown();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void startCountDown() {
        // Every stage restart closes the box and makes it unclickable again.
        mPrizeBoxLayout.setClickable(false);
        mBoxIv.setImageResource(R.drawable.icon_dk_box);
        stageStartTime = System.currentTimeMillis();

        long stageDuration = 0L;
        switch (onlineRecord.getStage()) {
            case 1:
                stageDuration = STAGE_ONE_DURATION;
                break;
            case 2:
                stageDuration = STAGE_TWO_DURATION;
                break;
            case 3:
                stageDuration = STAGE_THREE_DURATION;
                break;
        }
        // Example: stage 2 with 300,000 ms already stored leaves 1,200,000 - 300,000 = 900,000 ms,
        // which is 15 minutes; a stage outside 1-3 keeps a duration of 0, so the box opens at
        // once.
        long remaining = stageDuration - onlineRecord.getOnlineTime();
        /**
         * 防止某种情况下在线时间大于关卡设定时间而导致倒计时出错
         */
        if (remaining < 0L) {
            remaining = 0L;
        }
        // Ticks once per second with the time remaining; onFinish is the only place that makes the
        // box claimable.
        countDownTimer = new CountDownTimer(remaining, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCounterTv.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mCounterTv.setText("00:00");
                mPrizeBoxLayout.setClickable(true);
                mBoxIv.setImageResource(R.drawable.icon_dk_box_open);
            }
        };
        countDownTimer.start();
    }

    /**
     * Splits the time into whole minutes and leftover seconds, for example 905,500 ms gives 905 s,
     * which is 15 minutes and 5 seconds; minutes are not capped at 60.
     */
    private String formatTime(long millis) {
        long temp = millis / 1000;
        long seconds = temp % 60;
        long minutes = temp / 60;
        return String.format("", minutes, seconds);
    }

    private void advanceStage() {
        stageStartTime = System.currentTimeMillis();
        // Stage 3 wraps to 1, so the stages repeat as 1, 2, 3, 1.
        int stage = onlineRecord.getStage() + 1;
        stage = stage > 3 ? 1 : stage;
        onlineRecord.setStage(stage);
        // The new stage and zero time stay in memory only; they reach the database at the next
        // saveAndStop.
        onlineRecord.setOnlineTime(0L);
        startCountDown();
    }


    /**
     * 根据关卡确定记录的在线时间,应存的在线时间=已存的在线时间+现在的时间-关卡开始的时间
     */
    public void saveAndStop() {
        if (null == onlineRecord) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: stage 1 with 500,000 ms stored and 200,000 ms since the stage began gives
        // 700,000 ms, which the cap below reduces to 600,000.
        long onlineTime = currentTime - stageStartTime + onlineRecord.getOnlineTime();
        long max = 0L;
        switch (onlineRecord.getStage()) {
            case 1:
                max = STAGE_ONE_DURATION;
                break;
            case 2:
                max = STAGE_TWO_DURATION;
                break;
            case 3:
                max = STAGE_THREE_DURATION;
                break;
        }
        // Capping at the stage length means a resumed stage never starts with a negative remaining
        // time; a stage outside 1-3 stores 0.
        long min = max < onlineTime ? max : onlineTime;
        onlineRecord.setOnlineTime(min);
        // This update runs synchronously on the calling thread, unlike the asynchronous load and
        // insert.
        recordDao.update(onlineRecord);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        onlineDuration = System.currentTimeMillis() - enterTime;

        // The session length goes in whole seconds, for example 125,900 ms is sent as "125";
        // whatever the result, the callback disposes the API's requests.
        chatRoomApi.getOnlineDuration(String.valueOf(onlineDuration / 1000), new ApiCallback<DkOnlineDurationInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DkOnlineDurationInfo> arg) {
                chatRoomApi.disposeAll();
            }
        });
    }

    private void createRecord() {
        // The record is assigned in memory before the insert finishes, so startCountDown can use
        // it right away.
        onlineRecord = new DkOnlineTimeRecord();
        onlineRecord.setOnlineTime(0L);
        onlineRecord.setStage(1);
        onlineRecord.setCompositeId(compositeId);
        // The insert result is only logged; the disposable is kept so that destroy can cancel an
        // insert still pending.
        disposable = new RxDao<>(recordDao, Schedulers.io())
                .save(onlineRecord)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DkOnlineTimeRecord>() {
                    @Override
                    public void accept(@NonNull DkOnlineTimeRecord dkOnlineTimeRecord) throws Exception {
                        Logger.info(TAG, compositeId + " insert liveTime success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.info(TAG, compositeId + " insert liveTime error");
                    }
                });
    }

    @OnClick(R.id.prize_box_layout)
    public void onViewClick(View view) {
        if (LoginChecker.ensureLoggedIn((Activity) context)) {
            if (null == onlineRecord) {
                return;
            }
            // The request sends "1", the current stage and the match id; the stage is read before
            // any advance.
            chatRoomApi.getOnlineGift("1", String.valueOf(onlineRecord.getStage()),
                    String.valueOf(matchId), new ApiCallback<DkOnlineGiftInfo>() {
                        @Override
                        public void onResult(ApiRequestResponse2<DkOnlineGiftInfo> arg) {
                            String msg;
                            // On an error the user sees the error message and the stage stays the
                            // same, so the open box can be tapped again.
                            if (arg.hasException()) {
                                msg = arg.getErrorMessage();
                            } else {
                                msg = arg.getData().getGift();
                                // On success the next stage starts, and a sendPlaySuccess event
                                // goes to the default EventBus.
                                advanceStage();
                                EventBus.getDefault().post(new sendPlaySuccess());
                            }
                            ToastUtil.getInstance(context).showToast(msg);
                        }
                    });
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
