/*
 * Runs a question detail screen: the question sits in a list header, a paged list of comments sits
 * below it, and a bottom input sends new comments. onCreate wraps the layout in a status view,
 * binds the views and builds the adapter and endless-scroll listener. It then starts three
 * separate requests: the question detail, the first comments page and the reward amounts. Header
 * and input actions pass a login check and then post comments, like comments, tip the answer or
 * pay to unlock it. Their success handlers update the shared fields question, rewardValues and the
 * adapter's items, and rebind the header.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.AskDetailCommentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AskLookersFragment;
import com.lansator.sportsapp.biz.ask.fragment.AwardValuesPopWin;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.model.ask.AskDetailInfo;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.TipsResultModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提问详情
 */
@Deprecated
public class AskDetailActivity extends AbstractActivity {

    /**
     * Intent key for the question id. initData replaces the default "0" with whatever this
     * extra holds, including null, and that value goes straight into the request URLs.
     */
    public static final String EXTRA_ID = "params_id";
    /**
     * 是否显示编辑
     */
    public static final String EXTRA_SHOW_EDIT = "params_show_edit";

    /**
     * Injected by ButterKnife.bind in onCreate and null before that call, as are the other two
     * bound views.
     */
    @BindView(R.id.ask_detail_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ask_detail_input_tv)
    TextView mInputTv;

    @BindView(R.id.ask_detail_send_btn)
    Button mSendBtn;

    /**
     * Created on the first showInputPopup and reused afterwards, so a draft survives between
     * openings.
     */
    private AskInputPopup inputPopup;

    private StatusLayoutManager statusView;

    /**
     * Goes into every request URL or parameter list; initData overwrites this default.
     */
    private String questionId = "0";

    private AskDetailCommentAdapter commentAdapter;

    /**
     * Null until loadQuestionDetail succeeds. sendComment checks it before bumping the comment
     * count.
     */
    private AskLookerList.QuestionsEntity question;
    /**
     * An empty list means the reward amounts are not loaded yet; loadRewardValues tests its size
     * to decide whether to fetch.
     */
    private List<AskAwardValues.ValuesEntity> rewardValues = Collections.emptyList();

    /**
     * Built in initData. The retry handler and a successful send call resetPage(1) on it while
     * they reload page 1, so its paging restarts along with the list.
     */
    private EndlessScrollListener scrollListener;

    /**
     * Likes a comment by posting its commentId and a userType of "1" for experts or "2" for
     * others. On code 0 the local entity is marked liked and its count rises only if it was not
     * liked already, so a like count of 4 shows 5. The row at the given position is refreshed in
     * either case.
     */
    private AskDetailCommentAdapter.AskDetailCommentLikeListener commentLikeListener = new AskDetailCommentAdapter.AskDetailCommentLikeListener() {
        @Override
        public void onLikeClick(final AskDetailComment.CommentsEntity comment, final int position) {
            String url = ApiUrls.addCommentLikedUrl;
            User user = MyApplication.getCurrentUser();
            HashMap<String, String> headers = new HashMap<>();
            LoginChecker.putDeviceHeaders(AskDetailActivity.this, headers);
            AbRequestParams params = new AbRequestParams(headers);
            params.put("commentId", comment.getCommentID());
            params.put("userType", user.isExpert() ? "1" : "2");
            httpClient.post(url, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                    showProgressDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    BaseModel result = JsonHelper.fromJson(content, BaseModel.class);
                    // An unparsable response returns without a toast; the progress dialog still
                    // closes in onFinish.
                    if (result == null) {
                        return;
                    }
                    if (result.getCode() != 0) {
                        showToast(result.getErrMsg());
                        return;
                    }
                    if (!comment.iHasLike()) {
                        comment.setiHasLiked("1");
                        comment.setLikedCount(comment.getLikedCount() + 1);
                        showToast("点赞成功");
                    }
                    commentAdapter.notifyItemChanged(position);
                }
            });
        }
    };

    private QuestionContentHolder questionHolder;
    /**
     * Handles actions from the header. Every handler except onContentExpand first requires login.
     * Comment and answer open the same input popup.
     */
    private QuestionContentHolder.ActionListener questionListener = new QuestionContentHolder.ActionListener() {
        @Override
        public void onContentExpand() {
            //nothing
        }

        @Override
        public void onCommentClick(View view) {
            if (!LoginChecker.ensureLoggedIn(AskDetailActivity.this)) return;
            showInputPopup();
        }

        @Override
        public void onTipClick(View view) {
            if (!LoginChecker.ensureLoggedIn(AskDetailActivity.this)) return;
            // Passing the clicked view makes loadRewardValues show the picker at that view, either
            // at once from the cache or after fetching.
            loadRewardValues(view);
        }

        @Override
        public void onAnswerClick(View view) {
            if (!LoginChecker.ensureLoggedIn(AskDetailActivity.this)) return;
            showInputPopup();
        }

        @Override
        public void onPlayClick(AskLookerList.QuestionsEntity entity) {
            if (!LoginChecker.ensureLoggedIn(AskDetailActivity.this)) return;
            AskHelper.playReply(AskDetailActivity.this, entity);
        }

        @Override
        public void onShareClick(AskLookerList.QuestionsEntity entity) {
            if (!LoginChecker.ensureLoggedIn(AskDetailActivity.this)) return;
            AskHelper.shareQuestion(AskDetailActivity.this, entity, httpClient);
        }

        @Override
        public void onPayClick(final AskLookerList.QuestionsEntity entity) {
            if (!LoginChecker.ensureLoggedIn(AskDetailActivity.this)) return;
            // The price is inserted as it comes, so a singlePrice of "5" reads "本次扣除5V". Payment
            // starts only if the user confirms the dialog.
            String msg = String.format("本次扣除%sV", entity.getReplyInfo().getSinglePrice());
            ShowTipsDialog.show(AskDetailActivity.this, getSupportFragmentManager(), "提醒", msg).setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
                @Override
                public void onConfirm() {
                    payForAnswer(entity);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    };

    private View headerView;

    /**
     * Order matters here. The status layout must wrap the content before setContentView, and
     * ButterKnife.bind must run after it. initData creates commentAdapter and reads questionId
     * before initHeader uses the adapter and before any request puts questionId into a URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status manager must exist before setContentView because its wrapper becomes the
        // content view.
        statusView = new StatusLayoutManager.Builder(this).build();
        // Retry reloads the detail and the first comments page, not the reward amounts.
        statusView.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                loadQuestionDetail();
                scrollListener.resetPage(1);
                loadComments(1);
            }
        });
        setContentView(statusView.wrapLayoutDefault(R.layout.activity_ask_detail));
        setStatusBarVisible(true);
        // Runs after setContentView so the bound views can be found.
        ButterKnife.bind(this);
        setTitle("约问正文");
        initData();
        initHeader();
        loadQuestionDetail();

        loadComments(1);
        // A null view only fills the rewardValues cache and shows no picker.
        loadRewardValues(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK receives the outcome of activities it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initHeader() {
        // Inflated with the RecyclerView as parent but not attached, so it gets layout params from
        // the list while the adapter places it as the header.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_ask_lookers, mRecyclerView, false);
        commentAdapter.setHeaderView(headerView);
        questionHolder = new QuestionContentHolder(AskDetailActivity.this, headerView,2);
        commentAdapter.notifyDataSetChanged();
        questionHolder.setActionListener(questionListener);
    }

    /**
     * 数据初始化
     */
    private void initData() {

        questionId = getIntent().getStringExtra(EXTRA_ID);

        commentAdapter = new AskDetailCommentAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(commentAdapter);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadComments(page);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        commentAdapter.setOnLikeClickListener(commentLikeListener);
    }

    /**
     * 获取提问详细内容
     */
    private void loadQuestionDetail() {
        // questionId is appended without encoding.
        String url = ApiUrls.qaQuestionDetailUrl + "?questionID=" + questionId;

        Logger.info("aaa", "查询内容详情:" + url);

        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson gson = new Gson();
                AskDetailInfo result = gson.fromJson(content, new TypeToken<AskDetailInfo>() {
                }.getType());
                // A null result, a non-zero code or missing data all show the "数据异常" empty text.
                if (result == null || result.getCode() != 0 || result.getData() == null) {
                    statusView.showEmptyText("数据异常");
                    return;
                }
                question = result.getData();
                questionHolder.bind(question);
                statusView.showContent();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the content layout is shown at the end
                // in either case.
                statusView.showContent();
            }
        });
    }

    private void loadComments(final int pageIndex) {
        // The page size is fixed at 20. Page 2 for id "42" requests
        // "?pageIndex=2&pageSize=20&questionID=42".
        String url = ApiUrls.qaQuestionCommentsUrl + "?pageIndex=" + pageIndex + "&pageSize=20&questionID="
                + questionId;

        Logger.info("aaa", "问题的评论列表:" + url);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskDetailComment model = JsonHelper.fromJson(content, AskDetailComment.class);
                // On failure the list and its load-more state stay as they were.
                if (model == null || model.getCode() != 0 || model.getData() == null) {
                    return;
                }
                AskDetailComment.DataEntity data = model.getData();


                List<AskDetailComment.CommentsEntity> items = data.getComments();

                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    commentAdapter.clearItems();
                }
                commentAdapter.addItems(items);
                commentAdapter.notifyDataSetChanged();

                boolean hasNext = data.getHasNext();
                // The server's hasNext sets both the loading footer and further load-more.
                commentAdapter.setLoadingAndLoadMore(hasNext, hasNext);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void loadRewardValues(final View view) {
        // Cached values plus an anchor view show the picker at once. With a null view the values
        // are fetched again even when cached.
        if (rewardValues.size() != 0 && view != null) {
            showRewardPicker(view);
            return;
        }
        String url = ApiUrls.qaAwardValuesUrl;
        Logger.info("aaa", "查询打赏金额:" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                AskAwardValues model = JsonHelper.fromJson(content, AskAwardValues.class);

                if (model == null || model.getCode() != 0 || model.getData() == null) {
                    return;
                }
                // Replaces the cache. The picker opens only when the caller passed a view.
                rewardValues = model.getData().getValues();
                if (view != null) {
                    showRewardPicker(view);
                }
            }
        });
    }


    /**
     * Always passes false for the edit flag.
     */
    public static Intent newIntent(Context context, String id) {
        return newIntentWithEdit(context, id, false);
    }

    @Deprecated
    public static Intent newIntentWithEdit(Context context, String id, boolean showEdit) {
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_SHOW_EDIT, showEdit);
        return intent;
    }

    @OnClick({R.id.ask_detail_input_tv, R.id.ask_detail_send_btn})
    public void onClick(View v) {
        int id = v.getId();
        // Both bound views share this handler, so the view id picks the action.
        if (id == R.id.ask_detail_input_tv) {
            if (!LoginChecker.ensureLoggedIn(this)) return;
            showInputPopup();
        } else if (id == R.id.ask_detail_send_btn) {
            // Sends the text held in mInputTv, which mirrors the popup's draft after it closes.
            sendComment(mInputTv.getText().toString());
        }
    }

    private void showInputPopup() {
        if (inputPopup == null) {
            inputPopup = new AskInputPopup(this, "发送", "");
            // Limits input to 80 characters.
            inputPopup.addFilter(new AskInputPopup.MaxLengthFilter(this, 80));
            inputPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Copies the draft back into the bottom field when the popup closes, so the
                    // send button can submit it.
                    mInputTv.setText(inputPopup.getInputText());
                }
            });
            inputPopup.setListener(new AskInputPopup.OnSubmitListener() {
                @Override
                public void onSubmit(String str) {
                    // Clears the bottom field, then sends the popup's own text rather than the
                    // submitted argument.
                    mInputTv.setText("");
                    sendComment(inputPopup.getInputText());
                }
            });
        }
        // 弹出,参照位置为发送按钮
        inputPopup.showAtBottom(mSendBtn);
    }

    private void showRewardPicker(View view) {
        // A new picker is built on each call from the current rewardValues.
        final AwardValuesPopWin pop = new AwardValuesPopWin(this, rewardValues);
        pop.setListener(new AwardValuesPopWin.OnValueSelectedListener() {
            @Override
            public void onValueSelected(AskAwardValues.ValuesEntity value) {
                // Passes the question field as it stands when the amount is picked.
                rewardAnswer(question, value);
                pop.dismiss();
            }
        });
        pop.show(view);
    }


    private void sendComment(final String text) {
        // Null or empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入要发送的内容");
            return;
        }

        String url = ApiUrls.addQuestionCommentUrl;
        User user = MyApplication.getCurrentUser();
        HashMap<String, String> headers = new HashMap<>();
        LoginChecker.putDeviceHeaders(this, headers);
        AbRequestParams params = new AbRequestParams(headers);
        params.put("questionID", questionId);
        params.put("userType", user.isExpert() ? "1" : "2");
        params.put("content", text);
        Logger.info("aaa", "约问发送评论 url：" + url);
        Logger.info("aaa", "约问发送评论 params：" + params);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                showToast("发送失败");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "约问发送评论响应:" + content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                if (model == null) {
                    return;
                }
                if (model.getCode() == 0) {
                    showToast("发送成功");
                    // The draft is cleared before dismiss, so the dismiss listener copies back an
                    // empty string.
                    if (inputPopup != null && inputPopup.isShowing()) {
                        inputPopup.setInputText("");
                        inputPopup.dismiss();
                    }
                    mInputTv.setText("");
                    if (question != null) {
                        // Bumps the count locally instead of reloading the detail, so a count of 7
                        // shows 8 after rebinding.
                        question.setCommentCount(question.getCommentCountInt() + 1);
                        questionHolder.bind(question);
                    }
                    scrollListener.resetPage(1);
                    loadComments(1);
                    // Sets a static flag on AskLookersFragment.
                    AskLookersFragment.needRefresh = true;
                } else {
                    showToast(model.getMsg());
                }
            }
        });
    }

    private void rewardAnswer(AskLookerList.QuestionsEntity question, AskAwardValues.ValuesEntity value) {
        String url = ApiUrls.rewardAnswerUrl;
        HashMap<String, String> headers = new HashMap<>();
        LoginChecker.putDeviceHeaders(this, headers);
        AbRequestParams params = new AbRequestParams(headers);
        // The reply id, the amount's value and id, and the question author's member id are sent
        // together as GET parameters.
        params.put("replyInfoID", question.getReplyInfo().getReplyId());
        params.put("amount", value.getValue());
        params.put("rewardUserID", question.getUser().getMemberId());
        params.put("rewardId", value.getId());

        Logger.info("aaa", "提交打赏 url:" + url);
        Logger.info("aaa", "提交打赏 params:" + params);

        httpClient.get(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "提交打赏 result:" + content);
                TipsResultModel model = JsonHelper.fromJson(content, TipsResultModel.class);
                if (model == null) {
                    return;
                }
                // Codes -2 and -3 mean the balance is too low: the user sees a toast and the pay
                // web view opens. Other non-zero codes show the server's errMsg.
                if (model.getCode() == -2 || model.getCode() == -3) {
                    showToast("余额不足，请充值");
                    AskHelper.openPayWebView(AskDetailActivity.this);
                    return;
                }
                if (model.getCode() != 0) {
                    showToast(model.getErrMsg());
                    return;
                }
                // The event and the success dialog follow only a code 0 response.
                EventBus.getDefault().post(new sendPlaySuccess());
                QuestionTipSuccessDialog.show(AskDetailActivity.this, getSupportFragmentManager());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                Logger.info("aaa", "error content : " + content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    private void payForAnswer(final AskLookerList.QuestionsEntity entity) {
        // The reply id is appended to the URL without encoding.
        String url = ApiUrls.buyReplyUrl + "?replyId=" + entity.getReplyInfo().getReplyId();

        Logger.info("aaa", "约问支付url：" + url);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);

                if (model == null) {
                    showToast("连接出错");
                    return;
                }
                if (model.getCode() == -2 || model.getCode() == -3) {
                    showToast("余额不足，请充值");
                    AskHelper.openPayWebView(AskDetailActivity.this);
                    return;
                }
                if (model.getCode() != 0) {
                    showToast(model.getErrMsg());
                    return;
                }
                // On success the data field carries the media URL; if it is empty the handler
                // stops silently.
                if (TextUtils.isEmpty(model.getData())) {
                    return;
                }

                String url = model.getData();

                // Marks the reply paid and stores its URL locally, rebinds the header so it shows
                // the paid state, and then plays that URL.
                entity.getReplyInfo().setiHasPayed("1");
                entity.getReplyInfo().setMediaUrl(url);
                questionHolder.bind(entity);

                EventBus.getDefault().post(new sendPlaySuccess());
                AskHelper.playReplyWithUrl(AskDetailActivity.this, entity, url);

            }
        });
    }
}
