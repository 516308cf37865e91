/*
 * Shows, for one match, a pull-to-refresh list of expert products followed by question-and-answer
 * entries, and plays the media attached to an answer. onCreate reads the match id and flags from
 * the arguments. setupViews then runs from lazyLoad or from onActivityCreated, chosen by the
 * view-pager flag, and it builds the list and calls loadPromotions. The adapter reports clicks
 * back through onCallback, which either fetches a reply's media URL and hands it to playMedia, or
 * toggles following the replying expert through setAttention. promotionList is shared by the
 * adapter and every network callback, and the position and adapterType fields carry row state from
 * onCallback into those callbacks.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.ExpertPromotionAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.evbus.QuestionEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.myquestion.SetAttentionModel;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;
import com.lansator.sportsapp.model.score.ExpertPromotionModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.umeng.socialize.utils.d;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 专家主推
 */
public class ExpertPromotionFragment extends LazyLoadFragment implements Callback<ArrayMap<String, Integer>> {
    /**
     * Argument keys read in onCreate; the two boolean keys default to true when absent, and
     * newInstance sets only the match id.
     */
    public static final String MATCH_ID_KEY = "matchId";
    public static final String ENABLE_REFRESH_KEY = "enable_refresh";
    public static final String IS_VIEW_PAGER_KEY = "is_view_pager";
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.expertRv)
    RecyclerView mRecyclerView;

    @BindView(R.id.expert_promotion_status)
    MultipleStatusView mExpertMultipleStatusView;


    /**
     * Receives true when a successful load yields no rows; it is a raw Callback, so any Callback
     * implementation can be set.
     */
    Callback listener;
    /**
     * Only the match id is stored, so refresh stays enabled and the list is built from lazyLoad
     * rather than onActivityCreated.
     */
    public static ExpertPromotionFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID_KEY, matchId);
        ExpertPromotionFragment fragment = new ExpertPromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_promotion, container, false);
        // Fills the annotated view fields; setupViews dereferences them, so it must only run after
        // this binding.
        ButterKnife.bind(this, view);
        return view;
    }

    String matchId;
    private boolean enableRefresh = true;
    private boolean isViewPager = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchId stays null and becomes the text "null" in the request URL,
        // while both flags keep their default of true.
        Bundle bundle = getArguments();
        if (null != bundle) {
            matchId = bundle.getString(MATCH_ID_KEY);
            enableRefresh = bundle.getBoolean(ENABLE_REFRESH_KEY, true);
            isViewPager = bundle.getBoolean(IS_VIEW_PAGER_KEY, true);

        }
        Logger.info("aaa", matchId);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Only the view-pager case builds the list here; the other case builds it in
        // onActivityCreated, so a single path sets up the views.
        if (isViewPager) {
            setupViews();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isViewPager) {
            setupViews();
        }
    }

    ExpertPromotionAdapter adapter;

    /**
     * Flat row list backing the adapter: a type 0 row precedes the products (type 1 each), and a
     * type 3 row precedes the questions (type 2 each). The adapter holds this same instance, so
     * rows are changed in place and followed by notifyDataSetChanged.
     */
    ArrayList<ExpertPromotionModel> promotionList = new ArrayList<ExpertPromotionModel>();

    private void setupViews() {
        mRecyclerView.setNestedScrollingEnabled(false);
        // The header is installed both as the drawn view and as a UI handler, so it reacts to pull
        // progress.
        final AbPtrHander header = new AbPtrHander(getActivity());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ExpertPromotionAdapter(getActivity(), promotionList);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            // pull to refresh only when the list is at its top
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
                // A pull starts a refresh only when the list cannot scroll further up and refresh
                // was enabled in the arguments.
                return isAtTop() && enableRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrame) {
                loadPromotions();
            }
        });
        // Initial load without a pull; refresh gestures call the same method.
        loadPromotions();
    }

    private void loadPromotions() {
        // Both ids are concatenated unencoded; the member id is read from AppState at each call.
        String url = ApiUrls.productAndQAByMatchUrl + "?" + "matchId=" + matchId + "&memberId=" + AppState.getCurrentUserId();
        Logger.info("aaa", url);
        // getActivity() is dereferenced here, so the fragment must still be attached; once the
        // activity is finishing no request is sent.
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                mPtrFrameLayout.refreshComplete();
                // Cleared on every successful HTTP response, even when the payload reports an
                // error, so stale rows never mix with new ones.
                promotionList.clear();

                ExpertPromotionIndexModel model = JsonHelper.fromJson(content, ExpertPromotionIndexModel.class);
                // Only code 0 with status 1 counts as success; anything else, including an
                // unparseable body that yields null, shows the error view over an emptied list.
                if (null != model && 0 == model.getCode() && 1 == model.getStatus()) {
                    if (null != model.getData()) {
                        // 填充集合
                        // 处理专家列表
                        if (null != model.getData().getProductList() && model.getData().getProductList().size() > 0) {
                            promotionList.add(new ExpertPromotionModel(0));
                            for (ExpertListData bean : model.getData().getProductList()) {
                                promotionList.add(new ExpertPromotionModel(1, bean));
                            }
                        }
                        // 处理问答列表
                        if (null != model.getData().getQaList() && model.getData().getQaList().size() > 0) {
                            promotionList.add(new ExpertPromotionModel(3));
                            for (ConsultModel.QuestionsEntity bean : model.getData().getQaList()) {
                                promotionList.add(new ExpertPromotionModel(2, bean));
                            }
                        }
                        if (promotionList.size() > 0) {
                            mExpertMultipleStatusView.showContent();
                        } else {
                            // The listener hears true only for a successful but empty result, not
                            // for errors.
                            if (listener != null){
                                listener.onCallback(true);
                            }
                            mExpertMultipleStatusView.showEmpty();
                        }
                    } else {
                        mExpertMultipleStatusView.showError();
                    }
                } else {
                    mExpertMultipleStatusView.showError();
                }
                // Runs after every branch so the adapter reflects the cleared or refilled list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed request leaves promotionList untouched and only switches the status
                // view.
                mExpertMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                // Also called in onSuccess; repeating it here covers failures so the pull header
                // is always released.
                mPtrFrameLayout.refreshComplete();
                super.onFinish();
            }
        });
    }

    @Override
    public void onCallback(ArrayMap<String, Integer> stringIntegerArrayMap) {
        // The map carries "type" for the action and "Position" as an index into promotionList;
        // type 0 also carries "typeAdapter".
        Integer type = stringIntegerArrayMap.get("type");
        Logger.info("aaaaa", "type>>" + type);
        switch (type) {
            case 0: {
                // This local variable shadows the position field; only case 1 writes the field.
                Integer position = stringIntegerArrayMap.get("Position");
                // Kept for the player callbacks; updatePlayingState changes rows only when this is
                // 0 or 1.
                adapterType = stringIntegerArrayMap.get("typeAdapter");
                fetchMediaUrl(promotionList.get(position).getQuestionsEntity(), position);
                break;
            }

            /**
             * 点击了关注
             */
            case 1:
                // Stored in the field because setAttention's success callback reads it back.
                // Example: isAttention 0 sends type 1, and any other value sends type 0.
                position = stringIntegerArrayMap.get("Position");
                if (promotionList.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getIsAttention() == 0) {
                    setAttention(promotionList.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(), 1);
                } else {
                    setAttention(promotionList.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(), 0);
                }
                break;
            default:
                break;
        }
    }

    int position;

    /**
     * Sends follow (type 1) or unfollow (type 0) for expertId; on success it broadcasts the new
     * state and mirrors it onto every question row answered by the same expert.
     */
    private void setAttention(final int expertId, final int type) {
        String url = ApiUrls.qaSetAttentionUrl + "?" + "memberId=" + AppState.getCurrentUserId() + "&expertId=" + expertId + "&type=" + type;
        Logger.info("aaaa", url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SetAttentionModel setAttentionModel = JsonHelper.fromJson(content, SetAttentionModel.class);
                if (setAttentionModel.getCode() == 0 && setAttentionModel.getStatus() == 1) {
                    if (type == 1) {
                        // The event carries the expert id as a string and whether it is now
                        // followed, for subscribers on the default bus.
                        EventBus.getDefault().post(new ExpertAttentionEvent(expertId +"",true));
                    }else {
                        EventBus.getDefault().post(new ExpertAttentionEvent(expertId +"",false));
                    }
                    Toast.makeText(getActivity(), setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                    // Reads the row saved in the position field by onCallback case 1, so the field
                    // must still point at the clicked row when the response arrives.
                    String memberId = promotionList.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getMemberId();
                    for (int i = 0; i < promotionList.size(); i++) {
                        // Only type 2 rows carry a question, so the type check runs first and
                        // guards the chained getters. Example: if one expert answered three
                        // questions, all three rows flip together.
                        if (promotionList.get(i).getTypeView() == 2 && memberId.equals(promotionList.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().getMemberId())) {
                            promotionList.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().setIsAttention(type);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Stays -1 until a play click sets it; at -1 updatePlayingState leaves every row unchanged.
     */
    Integer adapterType = -1;

    /**
     * Asks the server for the reply's media URL by replyId; a non-empty URL leads to a
     * sendPlaySuccess event and then playMedia for the same row index.
     */
    private void fetchMediaUrl(final ConsultModel.QuestionsEntity questionsEntity, final Integer position) {
        String url = ApiUrls.buyReplyUrl + "?replyId=" + questionsEntity.getReplyInfo().getReplyId();
        Logger.info("aaa", url + "");
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", content);
                AskPayResult response = JsonHelper.fromJson(content, AskPayResult.class);
                if (response == null) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.getCode() == 0 && response.getData() != null) {
                    String mediaUrl = response.getData().getMediaUrl();
                    // A successful response without a URL ends silently, with no toast and no
                    // playback.
                    if (TextUtils.isEmpty(mediaUrl)) {
                        return;
                    }
                    EventBus.getDefault().post(new sendPlaySuccess());
                    playMedia(questionsEntity, mediaUrl, position);
                } else {
                    Toast.makeText(getActivity(), response.getErrMsg(), Toast.LENGTH_SHORT).show();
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

    boolean canAutoPlay = true;

    /**
     * mediaType 2 uses the shared IjkVideoPlayer singleton in place, type 1 opens
     * PlayVideoActivity, and any other type opens the second player activity with header details.
     * Only the two activity branches record a play.
     */
    public void playMedia(final ConsultModel.QuestionsEntity questionsEntity, final String mediaUrl, final Integer position) {
        EventBus.getDefault().post(new QuestionEvent());
        final ConsultModel.ReplyInfoEntity replyInfo = questionsEntity.getReplyInfo();
        ConsultModel.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();
        Logger.info("aaaaa", questionsEntity.getMediaType() + "");
        // The type is compared as text, which matches the same case as mediaType == 2.
        if ((questionsEntity.getMediaType() + "").equals("2")) {//语音
            // The player is a single shared instance, so the previous clip is stopped and its
            // listeners replaced; only the most recently clicked row receives state updates.
            IjkVideoPlayer.getInstance().stopPlayback();
            IjkVideoPlayer.getInstance().setVideoPath(replyInfo.getMediaUrl());
            IjkVideoPlayer.getInstance().setDisplayName(replyInfo.getMediaUrl());

            IjkVideoPlayer.getInstance().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // 播放完成
                    canAutoPlay = true;
                    // Completion clears the row's playing animation and sets canAutoPlay back to
                    // true; the error path clears the animation and sets it to false.
                    updatePlayingState(false, position);
                }
            });
            IjkVideoPlayer.getInstance().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    //开始播放
                    updatePlayingState(true, position);
                }
            });
            IjkVideoPlayer.getInstance().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    //播放失败
                    updatePlayingState(false, position);
                    canAutoPlay = false;
                    return false;
                }
            });
        } else {
            Intent intent = null;
            // The fetched URL is used first; the reply's stored URL is only the fallback when the
            // fetched one is empty.
            String url = TextUtils.isEmpty(mediaUrl) ? replyInfo.getMediaUrl() : mediaUrl;
            if (questionsEntity.getMediaType() == 1) {//单纯视频
                intent = PlayVideoActivity.createIntent(getContext(), url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {//evveVel
                intent = new Intent(d.e, com.evvevel.play.PlayVideoActivity.class);
                intent.putExtra("vedio_url",url);
                intent.putExtra("vedioID",replyInfo.getMediaID());
                intent.putExtra("mediaKey",questionsEntity.getMediaType());
                // Header data for the player: a date formatted from empty inputs, the expert's
                // avatar and name, and the reply's play count.
                intent.putExtra("player_top_model",new playerTopModel(
                        DateFormatter.format("",""),replyerInfo.getHeadImage(),
                        replyerInfo.getName(),replyInfo.getPlayCount(),""));
                intent.putExtra("params_from",1);
                startActivity(intent);
            }
            // Counts the play on the server for both activity branches.
            recordPlay(getContext(), questionsEntity);
        }
    }

    /**
     * The default listener does nothing with the response, so success or failure of the count is
     * not reported.
     */
    public void recordPlay(Context context, ConsultModel.QuestionsEntity questionsEntity) {
        String url = ApiUrls.addPlayCountUrl + "?replyId=" + questionsEntity.getReplyInfo().getReplyId();
        Logger.info("aaa", url + "");
        new AbHttpUtil(context).get(url, new AbStringHttpResponseListener());
    }

    //更新播放状态
    private void updatePlayingState(boolean show, int currentIndex) {
        // Both branches do the same work; any other adapterType, including the initial -1, leaves
        // the rows unchanged.
        if (adapterType == 0) {
            if (adapter == null) {
                return;
            }
            promotionList.get(currentIndex).getQuestionsEntity().setStateAnimation(show);
            adapter.notifyDataSetChanged();
        } else if (adapterType == 1) {
            if (adapter == null) {
                return;
            }
            promotionList.get(currentIndex).getQuestionsEntity().setStateAnimation(show);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * to check whether the RecyclerView is at top
     *
     * @return True if is at top else False
     */
    public boolean isAtTop() {
        // canScrollVertically with -1 is false when the list is scrolled fully up; before binding,
        // the list counts as at the top.
        if (mRecyclerView != null) {
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }
}
