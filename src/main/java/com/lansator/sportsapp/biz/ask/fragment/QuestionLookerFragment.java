/*
 * Shows a paged list of answered questions in QuestionLookerAdapter, and every load goes through
 * loadQuestions. Page 1 clears the list first, while later pages from the endless scroll listener
 * append to it. Tapping play either asks to confirm a charge and then buys the reply through
 * payForQuestion, or plays it directly: media type "2" uses the shared IjkVideoPlayer singleton
 * and other types go to AskHelper. Following an expert posts an ExpertAttentionEvent, which this
 * fragment also receives. The fragment registers with EventBus when its view is created and
 * unregisters when the view is destroyed.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.google.gson.Gson;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.QuestionLookerAdapter;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.fragment.SportsBaseFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.AskLookerList.QuestionsEntity;
import com.lansator.sportsapp.model.ask.AskLookerList.ReplyInfoEntity;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.ask.QuestionAudioStop;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class QuestionLookerFragment extends SportsBaseFragment {

    /**
     * Static, so one flag serves every instance. When it is true, the next onResume while visible,
     * or the next un-hide, clears it and reloads the list from page 1.
     */
    public static boolean needRefresh = false;

    @BindView(R.id.ptr_layout)
    MyPtrFrameLayout mPtrLayout;
    @BindView(R.id.ask_list_recycler_view)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;
    private QuestionLookerAdapter adapter;
    /**
     * Replaced by reloadList, so a refresh starts with a fresh listener instead of the old one's
     * state.
     */
    private EndlessScrollListener scrollListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question_lookers, container, false);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);

        initViews();
        return v;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the fragment becomes visible, the list restarts at page 1 and the listener's
        // page counter is reset to match.
        scrollListener.setCurrentPage(1);
        loadPage(1);
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        // The player is a process-wide singleton, so leaving this screen stops whatever reply is
        // playing and redraws the rows.
        IjkVideoPlayer.getInstance().stopPlayback();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        IjkVideoPlayer.getInstance().stopPlayback();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableResumeLoad() {
        super.disableResumeLoad();
        IjkVideoPlayer.getInstance().stopPlayback();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the guide when the "QuestionLooker" preference is false or absent, because the
        // default passed is false.
        if (!(boolean) PatchPrefs.getValue(getContext(), "QuestionLooker", false)) {
            GuideActivity.start(getContext(), 8);
        }
    }

    private void reloadList() {
        // The old listener is removed before a new one is added, so only one listener ever
        // requests further pages.
        mRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        // Passes true for pullRefresh so that onStart in loadQuestions skips hideLoading.
        loadQuestions(1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request causes one reload. Otherwise the
        // rows are only redrawn, provided initViews has already created the adapter.
        if (isVisible() & needRefresh) {
            needRefresh = false;
            reloadList();
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentResumed() {
        super.onFragmentResumed();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden & needRefresh) {
            needRefresh = false;
            reloadList();
        }
    }

    /**
     * Must run before any lifecycle callback that uses adapter, layoutManager or scrollListener,
     * which is why onCreateView calls it after binding.
     */
    private void initViews() {

        adapter = new QuestionLookerAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());

        // Puts a 12dp gap in the divider colour between rows.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.diver))
                .
                        size(AbViewUtil.dip2px(getActivity(), 12))
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        // Pulling down rebuilds the scroll listener and reloads page 1 through reloadList.
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reloadList();
            }
        });

        adapter.setListener(itemClickListener);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void loadPage(int page) {
        loadQuestions(page, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertAttentionEvent(ExpertAttentionEvent event) {
        String id = event.expertId;
        // Converts the event's boolean into the 1/0 form that updateAttention takes. Events posted
        // by followExpert in this same fragment arrive here too and apply the same value a second
        // time.
        int attention = event.isAttention ? 1 : 0;
        adapter.updateAttention(id, attention);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionAudioStop(QuestionAudioStop stopMsg) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the page URL with a fixed query and 20 items per page; for example, page 3 ends in
     * "pageSize=20&pageIndex=3". An empty body, a null result, a non-zero code or missing data
     * leaves the list untouched.
     */
    private void loadQuestions(final int page, final boolean pullRefresh) {

        String url = ApiUrls.qaQuestionsUrl + "?expertID=0&questionType=0&orderType=1&pageSize=20&pageIndex=" + page;

        Logger.info("aaa", "约问首页问题列表：" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                final Gson gson = new Gson();
                final AskLookerList dataInfo = gson.fromJson(content, AskLookerList.class);
                // Gson returns null for an empty body, so that case returns without an error.
                if (dataInfo == null || dataInfo.getCode() != 0) {
                    return;
                }
                if (dataInfo.getData() == null) return;

                List<QuestionsEntity> questionsEntityList = dataInfo.getData().getQuestions();
                // Page 1 replaces the list for both refresh and first load; any other page is
                // appended after the items already there.
                if (page == 1) {
                    adapter.clearItems();
                }

                //更新列表数据
                adapter.addItems(questionsEntityList);

                // 刷新列表
                adapter.notifyDataSetChanged();

                boolean hasNext = dataInfo.getData().getHasNext();
                // The server's hasNext flag drives both arguments, so the footer and further
                // paging stop together on the last page.
                adapter.setLoadingAndLoadMore(hasNext, hasNext);
            }

            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && !pullRefresh) {
                    hideLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                showLoading();
                mPtrLayout.refreshComplete();
            }
        });
    }

    /**
     * Created as a field initializer, so it already exists when initViews hands it to the adapter.
     */
    private QuestionLookerAdapter.OnItemActionListener itemClickListener = new QuestionLookerAdapter.OnItemActionListener() {
        @Override
        public void onPlayClick(final QuestionsEntity question, final int position) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            ReplyInfoEntity replyInfo = question.getReplyInfo();
            // The dialog appears only when the reply needs payment, has not been paid, and
            // getFreeSecond() is 0. For example, an unpaid reply with getFreeSecond() of 30 goes
            // straight to playback.
            if (replyInfo.getNeedPay() && !replyInfo.getIHasPayed() && replyInfo.getFreeSecond() == 0) {
                String priceTip = String.format("本次扣除%sV", question.getReplyInfo().getSinglePrice());
                ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "注意", priceTip).setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
                    @Override
                    public void onConfirm() {
                        payForQuestion(question, position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // TextUtils.equals tolerates a null media type, which then takes the AskHelper
                // path.
                if (TextUtils.equals(question.getMediaType(), "2")) {
                    playMedia(question, position);
                } else {
                    AskHelper.playReply(getActivity(), question);
                }
            }
        }

        @Override
        public void onLikeClick(final QuestionsEntity questionsEntity, int position) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                followExpert(questionsEntity, position);
            }
        }
    };

    /**
     * Buys the reply by id. Codes -2 and -3 send the user to the top-up page, any other non-zero
     * code or missing data shows the server's message, and an empty media URL returns with no
     * message.
     */
    private void payForQuestion(final QuestionsEntity question, final int position) {
        String url = ApiUrls.buyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();

        Logger.info("aaa", "约问支付url：" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskPayResult dataInfo = JsonHelper.fromJson(content, AskPayResult.class);
                if (dataInfo == null) {
                    showToast("数据出错");
                    return;
                }
                if (dataInfo.getCode() == -2 || dataInfo.getCode() == -3) {
                    showToast("余额不足，请充值");
                    AskHelper.openPayWebView((Context) getActivity());
                    return;
                }
                if (dataInfo.getCode() != 0 || dataInfo.getData() == null) {
                    showToast(dataInfo.getErrMsg());
                    return;
                }
                String url = dataInfo.getData().getMediaUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Stores the purchase and the returned URL on the cached item, so later redraws
                // and plays use them without reloading the list.
                question.getReplyInfo().setiHasPayed("1");
                question.getReplyInfo().setMediaUrl(url);
                adapter.notifyDataSetChanged();
                // Tells other EventBus subscribers that a purchased reply is about to play.
                EventBus.getDefault().post(new sendPlaySuccess());
                if (question.getMediaType().equals("2")) {
                    playMedia(question, position);
                } else {
                    // The purchased URL is passed explicitly instead of being read back from the
                    // item.
                    AskHelper.playReplyWithUrl(getActivity(), question, url);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                showLoading();
            }
        });
    }

    private void playMedia(final QuestionsEntity entity, final int position) {
        final ReplyInfoEntity replyInfo = entity.getReplyInfo();
        final IjkVideoPlayer videoPlayer = IjkVideoPlayer.getInstance();
        // Stops any current playback first, because the singleton plays only one source at a time.
        videoPlayer.stopPlayback();
        videoPlayer.setVideoPath(replyInfo.getMediaUrl());
        videoPlayer.setDisplayName(replyInfo.getMediaUrl());
        videoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Completion redraws only the row at the position captured when play was tapped.
                adapter.notifyItemChanged(position);
            }
        });
        videoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                adapter.notifyDataSetChanged();
                // The play count is reported once the media is prepared, not when the tap happens.
                AskHelper.reportPlayCount(getContext(), entity);
            }
        });
        videoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    private void followExpert(QuestionsEntity questionsEntity, int position) {
        // Asks the server for the opposite of the current state: an expert who is not followed
        // gives type 1 (follow), and one who is followed gives type 0.
        final int type = !questionsEntity.getReplyInfo().getReplyerInfo().isAttention() ? 1 : 0;
        final String expertId = questionsEntity.getReplyInfo().getReplyerInfo().getId();
        String url = ApiUrls.qaSetAttentionUrl + "?type=" + type + "&expertId=" + expertId;

        Logger.info("aaa", "关注专家url:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel abm = JsonHelper.fromJson(content, ABaseModel.class);
                if (abm == null) {
                    showToast("数据出错");
                    return;
                }
                // The server message is shown whatever the code, but only code 0 changes the
                // adapter and broadcasts the new state.
                showToast(abm.getErrMsg());
                if (abm.getCode() == 0) {
                    adapter.updateAttention(expertId, type);
                    // type == 1 becomes isAttention, which matches the mapping back to 1/0 in
                    // onExpertAttentionEvent.
                    EventBus.getDefault().post(new ExpertAttentionEvent(expertId, type == 1));
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                showLoading();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView. Without it, a recreated view would
        // register the same subscriber again, and EventBus rejects a duplicate registration.
        EventBus.getDefault().unregister(this);
    }
}
