/*
 * Lists the user's questions in one of two modes chosen by the type launch extra: 0 shows bought
 * replies through PaidReplyAdapter, and 1 shows paid questions through ConsultAdapter, with both
 * adapters sharing mQuestions. Paging follows the same scheme as the followed-experts list:
 * refresh resets mPageIndex to 1 and replaces the rows, while load-more increments it and appends.
 * Adapter callbacks arrive as an ArrayMap: type 0 fetches the reply's media URL and plays it, with
 * player listeners updating the row animation, and type 1 toggles following the replying expert,
 * then reloads. With state 1, back returns to QuestionActivity instead of the previous screen.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.question.ConsultAdapter;
import com.lansator.sportsapp.adapter.question.PaidReplyAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.evbus.QuestionEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.myquestion.SetAttentionModel;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.umeng.socialize.utils.d;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 我提问的也偶即-听与问
 */

public class ListenAndAskActivity extends AbstractActivity implements Callback<ArrayMap<String, Integer>> {

    public static final String KEY_TYPE = "type";
    public static final String KEY_STATE = "state";
    /**
     * The key string is "tetle"; callers must use this constant, not a literal.
     */
    public static final String KEY_TITLE = "tetle";

    @BindView(R.id.recyclerview)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.tv_nodata)
    TextView mNoData;

    PaidReplyAdapter mListenAdapter;
    ConsultAdapter mAskAdapter;

    int mType;//type==0表示听adapter，type==1表示问adapter
    int mState;//0表示进入列表页面时，处于不处理的状态，type==1表示进入列表页面时挑回到提问页面
    String mTitle;

    int mPageIndex = 1;
    /**
     * Ten rows per page, so page 3 asks for rows 21 to 30.
     */
    int mPageSize = 10;
    /**
     * Shared by both adapters; only the one attached to the RecyclerView is shown.
     */
    List<ConsultModel.QuestionsEntity> mQuestions = new ArrayList<>();

    /**
     * 主要为了判断播放结束后更新哪个adapter，听还是问
     */
    Integer mAdapterType = -1;//0表示听adapter，1表示问adapter

    /**
     * 播放完成时置为true，播放出错时置为false
     */
    boolean mCanPlayNext = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_listen_and_ask);
        ButterKnife.bind(this);

        // Missing extras default to type 0 and state 0; any other type leaves the list without an
        // adapter and sends no request.
        mType = getIntent().getIntExtra(KEY_TYPE, 0);
        mState = getIntent().getIntExtra(KEY_STATE, 0);
        mTitle = getIntent().getStringExtra(KEY_TITLE);

        setPtrHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                return isListAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPageIndex = 1;
                loadQuestions();
            }
        });

        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                mPageIndex++;
                loadQuestions();
            }
        });

        // The reply handler notifies mListenAdapter or mAskAdapter, so initViews below must have
        // created them by the time a response arrives.
        loadQuestions();

        initViews();
    }

    private boolean isListAtTop() {
        if (mRecyclerView != null) {
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }

    /**
     * 1、已购买回复（type=0,status=1）
     * 2、未购买已支付提问（type=1,status=0）
     */
    private void loadQuestions() {

        String url = "";

        if (mType == 0) {
            // With mPageIndex 1 and type 0 the query is ?pageIndex=1&pageSize=10&type=0&status=1.
            url = ApiUrls.qaMyQuestionsUrl + "?pageIndex=" + mPageIndex + "&pageSize=" + mPageSize + "&type=0&status=1";
        } else if (mType == 1) {
            url = ApiUrls.qaMyQuestionsUrl + "?pageIndex=" + mPageIndex + "&pageSize=" + mPageSize + "&type=1&status=0";
        }

        // A type other than 0 or 1 leaves url empty, so no request is sent.
        if ("".equals(url)) return;
        Logger.info("aaaa", url);
        showProgressDialog();
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dismissProgressDialog();
                mPtrFrameLayout.refreshComplete();
                ConsultModel consultModelBase = JsonHelper.fromJson(content, ConsultModel.class);
                // Here success is judged by code 0 alone, without a status check.
                if (consultModelBase.getCode() == 0) {
                    mRecyclerView.setLoadmoreState(consultModelBase.getData().getHasNext() != 0);
                    List<ConsultModel.QuestionsEntity> list = consultModelBase.getData().getQuestions();
                    if (null == list) {
                        return;
                    }
                    // Page 1 replaces the rows, so a refresh or a follow change brings in fresh
                    // attention flags.
                    if (mPageIndex == 1) {
                        mQuestions.clear();
                    }
                    if (list.size() > 0) {
                        mQuestions.addAll(list);
                        // Only the adapter matching mType is attached, so only that one is
                        // notified.
                        if (mType == 0) {
                            mListenAdapter.notifyDataSetChanged();
                        } else if (mType == 1) {
                            mAskAdapter.notifyDataSetChanged();
                        }
                    }
                    mNoData.setVisibility(mQuestions.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });

    }

    /**
     * Launches without KEY_STATE, so mState is 0 and back behaves normally.
     */
    public static void start(Context context, int type, String title) {

        Intent intent = new Intent(context, ListenAndAskActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    public static void startWithState(Context context, int type, String title, int state) {

        Intent intent = new Intent(context, ListenAndAskActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_STATE, state);
        intent.putExtra(KEY_TITLE, title);
        // If an instance already sits in the task, CLEAR_TOP closes the activities above it before
        // delivering this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void initViews() {

        setTitle(mTitle);
        setLeftImageTextVisible(false);
        // The back arrow goes through onBackPressed, so the state 1 redirect applies to it too.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mListenAdapter = new PaidReplyAdapter(this, R.layout.item_listen, mQuestions);
        mAskAdapter = new ConsultAdapter(this, R.layout.item_ask, mQuestions);
        // Both adapters report to onCallback with the same ArrayMap keys.
        mAskAdapter.setListener(this);
        mListenAdapter.setListener(this);
        if (mType == 0) {
            mRecyclerView.setAdapter(mListenAdapter);
            mListenAdapter.notifyDataSetChanged();
        } else if (mType == 1) {
            mRecyclerView.setAdapter(mAskAdapter);
            mAskAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCallback(final ArrayMap<String, Integer> item) {

        // The Integer from the map is unboxed for the switch; values other than 0 and 1 are
        // ignored.
        switch (item.get("type")) {
            /**
             * type: 0、回复播放 Position:item的位置,1、点关注
             */
            case 0:
                final Integer position = item.get("Position");
                // Stored so updatePlayState knows which adapter to refresh when the player reports
                // back.
                mAdapterType = item.get("typeAdapter");//0表示听adapter，1表示问adapter
                requestMediaAndPlay(mQuestions.get(position), position);
                break;

            case 1:
                final Integer position12 = item.get("Position");
                // The follow state comes from the cached row: isAttention 0 sends type 1 (follow),
                // and any other value sends type 0 (unfollow).
                if (mQuestions.get(position12).getReplyInfo().getReplyerInfo().getIsAttention() == 0) {
                    //没有关注，关注
                    setAttention(mQuestions.get(position12).getReplyInfo().getReplyerInfo().getId(), 1);
                } else {
                    //如果关注了，取消关注
                    setAttention(mQuestions.get(position12).getReplyInfo().getReplyerInfo().getId(), 0);
                }
                break;
        }
    }

    //查询访问数播放的回复信息查询是否有回复id，如果有，则调用
    private void requestMediaAndPlay(final ConsultModel.QuestionsEntity item, final Integer position) {

        // Asks the buy-reply endpoint about this reply; a successful reply carries mediaUrl.
        String url = ApiUrls.buyReplyUrl + "?replyId=" + item.getReplyInfo().getReplyId();

        Logger.info("aaa", "" + url);
        /**
         * mediadUrl:播放地址
         */
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", content);
                AskPayResult askPayResult = JsonHelper.fromJson(content, AskPayResult.class);
                if (askPayResult == null) {
                    Toast.makeText(ListenAndAskActivity.this, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Requires code 0 and non-null data; an empty mediaUrl ends the request silently,
                // without a toast.
                if (askPayResult.getCode() == 0 && null != askPayResult.getData()) {
                    String mediadurl = askPayResult.getData().getMediaUrl();
                    if (TextUtils.isEmpty(mediadurl)) {
                        return;
                    } else {
                        // Posted once a non-empty URL is obtained, before playMedia runs.
                        EventBus.getDefault().post(new sendPlaySuccess());
                        playMedia(item, mediadurl, position);
                    }
                } else {
                    Toast.makeText(ListenAndAskActivity.this, askPayResult.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    private void setAttention(final int id, final int type) {

        String url = ApiUrls.qaSetAttentionUrl + "?memberId=" + AppState.getCurrentUserId() + "&expertId=" + id + "&type=" + type;
        Logger.info("aaaa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SetAttentionModel setAttentionModel = JsonHelper.fromJson(content, SetAttentionModel.class);
                // Code 0 with status 1 means the change took effect; the event carries true for a
                // follow and false for an unfollow, and the reload from page 1 refreshes every
                // row's flag.
                if (setAttentionModel.getCode() == 0 && setAttentionModel.getStatus() == 1) {
                    mPageIndex = 1;
                    if (type == 1) {
                        EventBus.getDefault().post(new ExpertAttentionEvent("" + id, true));
                    } else {
                        EventBus.getDefault().post(new ExpertAttentionEvent("" + id, false));
                    }
                    loadQuestions();
                } else {
                    Toast.makeText(ListenAndAskActivity.this, setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void playMedia(final ConsultModel.QuestionsEntity item, String mediadurl, final Integer position) {

        // Posted on every play request, before any branch is taken.
        EventBus.getDefault().post(new QuestionEvent());
        final ConsultModel.ReplyInfoEntity replyInfo = item.getReplyInfo();
        ConsultModel.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();

        // Media type 2 plays in place through IjkVideoPlayer, type 1 opens PlayVideoActivity, and
        // any other value opens the second player activity.
        if (String.valueOf(item.getMediaType()).equals("2")) {
            // Stops whatever the shared player was playing, then points it at replyInfo's media
            // URL rather than the fetched mediadurl.
            IjkVideoPlayer.getInstance().stopPlayback();
            IjkVideoPlayer.getInstance().setVideoPath(replyInfo.getMediaUrl());
            IjkVideoPlayer.getInstance().setDisplayName(replyInfo.getMediaUrl());
            // These listeners drive the row animation: prepared turns it on, completion or error
            // turns it off; completion sets mCanPlayNext to true and an error sets it to false.
            IjkVideoPlayer.getInstance().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    mCanPlayNext = true;
                    updatePlayState(false, position);
                }
            });
            IjkVideoPlayer.getInstance().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    updatePlayState(true, position);
                }
            });
            IjkVideoPlayer.getInstance().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    updatePlayState(false, position);
                    mCanPlayNext = false;
                    return false;
                }
            });
        } else {
            // For types other than 2, an empty fetched URL falls back to the one in replyInfo.
            if (TextUtils.isEmpty(mediadurl)) {
                mediadurl = replyInfo.getMediaUrl();
            }
            if (item.getMediaType() == 1) {
                Intent intent = PlayVideoActivity.newIntent(ListenAndAskActivity.this, mediadurl);
                // NEW_TASK is added only for this launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(d.e, com.evvevel.play.PlayVideoActivity.class);
                intent.putExtra("vedio_url", mediadurl);
                intent.putExtra("vedioID", replyInfo.getMediaID());
                intent.putExtra("mediaKey", item.getMediaType());
                // The header model is built from the replyer's avatar and name and the reply's
                // play count.
                intent.putExtra("player_top_model", new playerTopModel(DateFormatter.format("", ""), replyerInfo.getHeadImage(), replyerInfo.getName(), replyInfo.getPlayCount(), ""));
                intent.putExtra("params_from", 1);
                startActivity(intent);
            }

        }
        // Runs after every branch, so each play request also reports a play to the server.
        requestReplyInfo(ListenAndAskActivity.this, item);
    }

    /**
     * Sets the animation flag on row index and refreshes the adapter named by mAdapterType; while
     * it is still -1 nothing changes.
     */
    private void updatePlayState(boolean b, int index) {

        Logger.info("aaaa", "statestate>>" + b);
        if (mAdapterType == 0 && null != mListenAdapter) {
            mQuestions.get(index).setStateAnimation(b);
            mListenAdapter.notifyDataSetChanged();
        } else if (mAdapterType == 1 && null != mAskAdapter) {
            mQuestions.get(index).setStateAnimation(b);
            mAskAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 访问回复详情
     *
     * @param context
     */
    public void requestReplyInfo(final Context context, final ConsultModel.QuestionsEntity item) {

        String url = ApiUrls.addPlayCountUrl + "?replyId=" + item.getReplyInfo().getReplyId();

        Logger.info("aaa", "" + url);
        // Fire-and-forget: a fresh AbHttpUtil with a default listener, so the reply is ignored.
        AbHttpUtil abHttpUtil = new AbHttpUtil<Object>(context);
        abHttpUtil.get(url, new AbStringHttpResponseListener());

    }

    @Override
    protected void onDestroy() {
        // The player is reached through getInstance, so it is stopped here to end any playback
        // started from this screen.
        IjkVideoPlayer.getInstance().stopPlayback();
        super.onDestroy();
    }

    /**
     * 重写回退
     */
    @Override
    public void onBackPressed() {
        // State 1 replaces the normal back step: QuestionActivity is brought up with CLEAR_TOP and
        // this screen finishes.
        if (mState == 1) {
            Intent intent = new Intent(ListenAndAskActivity.this, QuestionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else super.onBackPressed();


    }
}
