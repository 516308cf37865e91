/*
 * Shows a match's promotion tab as two lists: expert items (products and question-and-answer
 * replies) and CattleManModel items, each with its own MultipleStatusView. On lazy load it builds
 * both adapters over the fragment's own list fields and asks ProductExpertApi for both data sets,
 * using the match id from the arguments. The two onResult overloads refill the lists and switch
 * the status views. Expert adapter taps come back through onCallback as an ArrayMap with a "type"
 * key: type 0 fetches a media URL and plays the reply, and type 1 toggles following the replying
 * expert. Play and follow outcomes are also posted on the EventBus.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.request.ProductExpertApi;
import com.lansator.bst.biz.product.request.ProductExpertCallbacks;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.CattleManAdapter;
import com.lansator.sportsapp.adapter.score.ExpertPromotionAdapter;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CattleManModel;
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
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Each interface maps to one entry point: ExpertPromotionCallback and CattleManCallback receive
 * the two onResult overloads, CattleManAdapter.CattleManCallback calls onDataSelected, Callback
 * delivers adapter taps to onCallback, and OnRefreshListener calls onRefresh.
 */
public class PromotionTabFragment extends LazyLoadFragment implements ProductExpertCallbacks.ExpertPromotionCallback,
        ProductExpertCallbacks.CattleManCallback, CattleManAdapter.CattleManCallback, Callback<ArrayMap<String, Integer>> ,RefreshLayout.OnRefreshListener{
    /**
     * Bundle key that newInstance writes the match id under and onCreate reads it back from.
     */
    public static final String MATCH_ID_KEY = "matchId";

    @BindView(R.id.expert_promotion_view)
    RecyclerView mExpertRecyclerView;
    @BindView(R.id.expert_MultipleStatusView)
    MultipleStatusView mExpertMultipleStatusView;

    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.talent_promotion_view)
    RecyclerView mTalentRecyclerView;
    @BindView(R.id.master_MultipleStatusView)
    MultipleStatusView mMasterMultipleStatusView;
    /**
     * Sent with every fetch; it stays null if the fragment was created without arguments.
     */
    String matchId;
    /**
     * Created in setupLists, so onDataSelected and onRefresh depend on lazyLoad having run first.
     */
    ProductExpertApi productPresenter;
    CattleManAdapter talentAdapter;

    /**
     * Shared with expertAdapter by reference, so clearing, refilling and then calling
     * notifyDataSetChanged updates the list. Positions reported by onCallback index into this
     * list.
     */
    ArrayList<ExpertPromotionModel> expertItems = new ArrayList<>();
    /**
     * Shared with talentAdapter in the same way as expertItems.
     */
    ArrayList<CattleManModel.DataEntity> talentItems = new ArrayList<>();

    ExpertPromotionAdapter expertAdapter;
    /**
     * Row whose follow button was tapped last. The success handler in setAttention reads it to
     * find the expert, so a newer tap made before the response arrives changes which expert is
     * updated.
     */
    int selectedPosition;

    /**
     * The "typeAdapter" value from the latest play tap. updateAnimationState acts only when it is
     * 0 or 1, and the initial -1 makes it do nothing.
     */
    Integer adapterType = -1;
    /**
     * Set true when playback completes and false on a player error.
     */
    boolean isPlayerIdle = true;

    public static PromotionTabFragment newInstance(String matchId) {
        Bundle args = new Bundle();

        args.putString(MATCH_ID_KEY, matchId);


        PromotionTabFragment fragment = new PromotionTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view. The bind call
        // fills the @BindView fields and wires OnClick.
        View v = inflater.inflate(R.layout.fragment_promotion_tab, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the match id is set before lazyLoad issues any request.
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getString(MATCH_ID_KEY);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Adapters are built and both requests are started only when LazyLoadFragment calls
        // lazyLoad, not when the view is created.
        setupLists("", "");
    }

    private void setupLists(String title, String content) {
        productPresenter = new ProductExpertApi();

        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        mExpertRecyclerView.setNestedScrollingEnabled(false);
        mExpertRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        expertAdapter = new ExpertPromotionAdapter(getActivity(), expertItems);


        expertAdapter.setListener(this);
        mExpertRecyclerView.setAdapter(expertAdapter);

        mTalentRecyclerView.setNestedScrollingEnabled(false);
        mTalentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        talentAdapter = new CattleManAdapter(getActivity(), R.layout.item_ball_king_guess_content, talentItems);
        talentAdapter.setFragmentManager(getChildFragmentManager());
        talentAdapter.setViewBindCallback(this);
        mTalentRecyclerView.setAdapter(talentAdapter);

        // The two requests run independently and each answer goes to its own onResult overload, so
        // they can complete in either order.
        productPresenter.fetchExpertPromotion(getActivity(), matchId, this);
        productPresenter.fetchCattleMan(getActivity(), matchId, "1", this);


    }

    /**
     * Returns true when the scroll view is missing or not visible; otherwise it reports whether
     * the view can still scroll toward the top (direction -1).
     */
    private boolean canScrollUp() {
        if (mNestedScrollView != null) {
            if (mNestedScrollView.getVisibility() == View.VISIBLE) {
                return ViewCompat.canScrollVertically(mNestedScrollView, -1);

            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * expert_tv stores page id 21100 in PageRouter and then brings HomeActivity forward with
     * CLEAR_TOP, which removes the activities stacked above it.
     */
    @OnClick({R.id.expert_tv, R.id.ball_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            //专家资讯
            case R.id.expert_tv:
                PageRouter.getInstance().openPage(21100, null);
                Intent expertIntent = new Intent(getActivity(), HomeActivity.class);
                expertIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(expertIntent);
                break;
            //我也来猜
            case R.id.ball_tv:
                // AppConfig.isLoading chooses between opening BallKingActivity directly and
                // routing to page 61200 through HomeActivity.
                if (AppConfig.isLoading) {
                    Intent ballIntent = new Intent(getActivity(), BallKingActivity.class);
                    getActivity().startActivity(ballIntent);
                } else {
                    PageRouter.getInstance().openPage(61200, new Bundle());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    //点击回调监听
    @Override
    public void onCallback(ArrayMap<String, Integer> msg) {

        // The map must carry "type", because a switch on a null Integer throws
        // NullPointerException.
        Integer type = msg.get("type");
        Logger.info("aaaaa","type>>" + type);
        switch (type){
            //播放
            case 0:
                // "Position" indexes expertItems. The "typeAdapter" value is kept so that later
                // player callbacks know whether to animate.
                Integer position=msg.get("Position");
                adapterType=msg.get("typeAdapter");
                fetchMediaUrl(expertItems.get(position).getQuestionsEntity(),position);
                break;
            case 1:
                selectedPosition =msg.get("Position");
                // Toggles the follow state: if the replyer is not followed (0), it sends type 1 to
                // follow; any other value sends type 0 to unfollow.
                if(expertItems.get(selectedPosition).getQuestionsEntity().getReplyInfo().getReplyerInfo().getIsAttention()==0){
                    setAttention(expertItems.get(selectedPosition).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(),1);
                }else{
                    setAttention(expertItems.get(selectedPosition).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(),0);
                }
                break;
        }
    }

    /**
     * 专家推荐
     * @param isSuccess
     * @param msg
     * @param model
     */
    @Override
    public void onResult(boolean isSuccess, String msg, ExpertPromotionIndexModel model) {
        // A failed request, a code other than 0 or a status other than 1 all show the empty view.
        // When isSuccess is false, the short-circuit means model is never read.
        if (!isSuccess || model.getCode() != 0 || model.getStatus() != 1) {
            mExpertMultipleStatusView.showEmpty();
            return;
        }
        if (model.getData() != null) {
            // Products are added first as view type 1 and question-and-answer entries after them
            // as type 2. With 3 products and 2 QA entries, the QA rows sit at positions 3 and 4.
            expertItems.clear();
            if (model.getData().getProductList() != null&&model.getData().getProductList().size()>0) {
                for (ExpertListData data : model.getData().getProductList()) {
                    expertItems.add(new ExpertPromotionModel(1, data));
                }
            }
            if (model.getData().getQaList() != null&&model.getData().getQaList().size()>0) {
                for (ConsultModel.QuestionsEntity data : model.getData().getQaList()) {
                    expertItems.add(new ExpertPromotionModel(2, data));
                }
            }
            if (expertItems.size() > 0) {
                mExpertMultipleStatusView.showContent();
            } else {
                mExpertMultipleStatusView.showEmpty();
            }
            expertAdapter.notifyDataSetChanged();

        } else {
            // A successful response with no data shows the error view, while a failed request
            // shows the empty view.
            mExpertMultipleStatusView.showError();
        }

    }

    /**
     * 我也猜推荐
     * @param isSuccess
     * @param msg
     * @param model
     */
    @Override
    public void onResult(boolean isSuccess, String msg, CattleManModel model) {
        if (!isSuccess || model.getStatus() != 1) {

            mMasterMultipleStatusView.showEmpty();
            return;
        }
        // The list is only replaced when the response holds at least one item. An empty response
        // shows the empty view but keeps the old talentItems.
        if (model.getData() != null && model.getData().size() > 0) {
            talentItems.clear();
            talentItems.addAll(model.getData());
            if (talentItems.size() > 0) {
                mMasterMultipleStatusView.showContent();
            } else {
                mMasterMultipleStatusView.showEmpty();
            }
            talentAdapter.notifyDataSetChanged();
        } else {
            mMasterMultipleStatusView.showEmpty();
        }
    }


    @Override
    public void onDataSelected(CattleManModel.DataEntity item) {
        // Any selection in the adapter refetches the list with the same arguments, and onResult
        // then replaces talentItems.
        productPresenter.fetchCattleMan(getActivity(), matchId, "1", this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats both fetches from setupLists. It needs productPresenter, which
        // lazyLoad creates.
        productPresenter.fetchExpertPromotion(getActivity(), matchId, this);
        productPresenter.fetchCattleMan(getActivity(), matchId, "1", this);
    }


    /**
     * 获取mediaUrl
     *
     * @param item
     * @param position
     */
    private void fetchMediaUrl(final ConsultModel.QuestionsEntity item, final Integer position) {

        final String url = ApiUrls.buyReplyUrl + "?replyId=" + item.getReplyInfo().getReplyId();
        Logger.info("aaa",""+url);

        // If the activity is finishing, no request is started.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil util = new AbHttpUtil(getActivity());
        util.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                Logger.info("aaaa",response);
                // A null parse result shows a toast and stops without playing.
                AskPayResult result = JsonHelper.fromJson(response, AskPayResult.class);
                if (result == null) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Playback needs code 0 and data to be present. An empty media URL stops silently;
                // otherwise sendPlaySuccess is posted before playback starts. Other codes toast
                // the server's errMsg.
                if (result.getCode() == 0 && result.getData() != null) {
                    String Url = result.getData().getMediaUrl();
                    if (TextUtils.isEmpty(Url)) {
                        return;
                    }
                    //播放次数增加
                    EventBus.getDefault().post(new sendPlaySuccess());
                    playReplyMedia(item, Url, position);
                } else {
                    Toast.makeText(getActivity(), result.getErrMsg(), Toast.LENGTH_SHORT).show();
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

    public void playReplyMedia(final ConsultModel.QuestionsEntity entity, String mediaUrl, final Integer position) {
        // QuestionEvent is posted before either playback branch runs.
        EventBus.getDefault().post(new QuestionEvent());
        ConsultModel.ReplyInfoEntity replyInfo = entity.getReplyInfo();
        ConsultModel.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();

        Logger.info("aaaaa",entity.getMediaType()+"");
        // Media type 2 plays in the shared IjkVideoPlayer singleton using the reply's stored URL,
        // not the fetched mediaUrl. Playback is stopped first so the old stream ends before the
        // new path is set.
        if (String.valueOf(entity.getMediaType()).equals("2")) {
            IjkVideoPlayer.getInstance().stopPlayback();

            IjkVideoPlayer.getInstance().setVideoPath(replyInfo.getMediaUrl());
            IjkVideoPlayer.getInstance().setDisplayName(replyInfo.getMediaUrl());

            // Listeners are replaced on the singleton each time, so only the most recently started
            // position receives animation updates. Prepared turns the animation on; completion and
            // error turn it off.
            IjkVideoPlayer.getInstance().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    isPlayerIdle = true;
                    updateAnimationState(false,position);
                }
            });
            IjkVideoPlayer.getInstance().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    updateAnimationState(true,position);
                }
            });
            IjkVideoPlayer.getInstance().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    updateAnimationState(false,position);
                    isPlayerIdle = false;
                    return false;
                }
            });

        } else {
            // If the fetched URL is empty, the reply's stored URL is used instead.
            if (TextUtils.isEmpty(mediaUrl)) {
                mediaUrl = replyInfo.getMediaUrl();
            }

            // Media type 1 opens the app's own PlayVideoActivity. Every other type besides 2 opens
            // com.evvevel.play.PlayVideoActivity with the URL, media id, media type and a top-bar
            // model as extras.
            if (entity.getMediaType() == 1) {  //视频
                Intent intent = PlayVideoActivity.newIntent(getContext(),mediaUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {    //直播
                Intent intent = new Intent(getActivity(), com.evvevel.play.PlayVideoActivity.class);
                intent.putExtra("vedio_url", mediaUrl);
                intent.putExtra("vedioID", replyInfo.getMediaID());
                intent.putExtra("mediaKey",entity.getMediaType());
                // The top bar shows the replyer's head image and name along with the reply's play
                // count.
                playerTopModel top = new playerTopModel(DateFormatter.format("", ""),
                        replyerInfo.getHeadImage(), replyerInfo.getName(), replyInfo.getPlayCount(), "");
                intent.putExtra("player_top_model", top);
                intent.putExtra("params_from", 1);
                startActivity(intent);
            }

            //增加播放次数
            reportReplyPlay(getContext(), entity);
        }
    }

    public void reportReplyPlay(final Context ctx, final ConsultModel.QuestionsEntity item) {

        // The response is not read: the default listener only fires the request.
        String url = ApiUrls.addPlayCountUrl + "?replyId=" + item.getReplyInfo().getReplyId();

        Logger.info("aaa",""+url);
        AbHttpUtil abHttpUtil = new AbHttpUtil(ctx);
        abHttpUtil.get(url, new AbStringHttpResponseListener());
    }

    /**
     * Adapter types 0 and 1 both set the animation flag on the item at position and refresh the
     * whole adapter. Any other value, including the initial -1, leaves everything unchanged.
     */
    private void updateAnimationState(boolean isAnimation, int position) {
        if (adapterType == 0&& expertAdapter != null) {
            //问答1
                expertItems.get(position).getQuestionsEntity().setStateAnimation(isAnimation);
                expertAdapter.notifyDataSetChanged();

        } else if (adapterType == 1&& expertAdapter != null) {
            expertItems.get(position).getQuestionsEntity().setStateAnimation(isAnimation);
            expertAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关注
     * @param id
     * @param isAttention
     */
    private void setAttention(final int id, final int isAttention) {
        // type is 1 to follow and 0 to unfollow, as chosen in onCallback.
        String url = ApiUrls.qaSetAttentionUrl + "?memberId=" + AppState.getCurrentUserId() + "&expertId=" + id + "&type=" + isAttention;
        Logger.info("aaaa",url);
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil util = new AbHttpUtil(getActivity());
        util.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SetAttentionModel setAttentionModel = JsonHelper.fromJson(content, SetAttentionModel.class);
                // An unparseable response is ignored without a toast.
                if (setAttentionModel == null) {
                    return;
                }
                if (setAttentionModel.getCode() == 0 && setAttentionModel.getStatus() == 1) {
                    if (isAttention == 1) {
                        // The event carries the expert id as a string and the new followed state.
                        EventBus.getDefault().post(new ExpertAttentionEvent(id + "", true));
                    } else {
                        EventBus.getDefault().post(new ExpertAttentionEvent(id + "", false));
                    }
                    Toast.makeText(getActivity(), setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                    //关注成功后修改界面状态
                    String memberId = expertItems.get(selectedPosition).getQuestionsEntity().getReplyInfo().getReplyerInfo().getMemberId();
                    for (int i = 0; i < expertItems.size(); i++) {
                        if (expertItems.get(i).getTypeView() == 2&&memberId.equals(expertItems.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().getMemberId())) {
                            expertItems.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().setIsAttention(isAttention);
                        }
                    }
                    expertAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getActivity(), setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
