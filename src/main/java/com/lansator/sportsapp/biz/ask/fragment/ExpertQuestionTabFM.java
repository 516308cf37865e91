/*
 * Shows a paged list of questions in a load-more recycler, in one of two modes chosen by the type
 * argument: ask mode or reply mode. loadData and the retry paths reset the PagedList and request
 * pages through the presenter, which reports back to this fragment. onLookerListResult merges each
 * page into paginator.getItems(), the list the mode's adapter is built over, and then sends the
 * matching notify call. In reply mode, row taps store the chosen question and position, then start
 * a share, comment, buy, reward, play or detail flow. The later result callbacks update that
 * stored question and refresh its row. Most result callbacks return early when the fragment is
 * detached or not added.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.AwardAnswerAdapter;
import com.lansator.sportsapp.adapter.bookask.ExpertQuestionAskAdapter;
import com.lansator.sportsapp.adapter.bookask.ExpertQuestionReplyAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.AskInputPopup;
import com.lansator.sportsapp.biz.bstpage.UwReplyActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.PagedList;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the presenter and adapter callbacks itself, so each request passes this and its
 * result comes back through the matching on...Result method.
 */
public class ExpertQuestionTabFM extends LazyLoadFragment implements OnLoadMoreListener, ExpertQuestionReplyAdapter.ReplyActionListener, Contracts.LookerListCallback, Contracts.AwardValuesCallback, Contracts.RewardResultCallback, Contracts.AskLookerCallback, Contracts.BuyReplyCallback, LoadMoreFooterView.OnRetryListener {
    /**
     * Selects which adapter onLookerListResult builds and is sent to loadQuestionList as the
     * question type; only reply mode wires onReplyAction.
     */
    public static final int TYPE_ASK = 0, TYPE_REPLY = 1;
    private static final String TAG = ExpertQuestionTabFM.class.getSimpleName();
    /**
     * Page size sent with every loadQuestionList request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Bundle key under which newInstance stores the reward amounts and onCreate reads them back.
     */
    private static final String KEY_AMOUNT_LIST = "amount_list";
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private AskPresenter questionApi;
    private ReloadListener retryListener;

    private LoadMoreFooterView footerView;
    /**
     * Holds the current page index and the de-duplicated questions loaded so far for this
     * instance's mode.
     */
    private PagedList<AskLookerList.QuestionsEntity> paginator;

    private int questionType;
    private ExpertQuestionAskAdapter askAdapter;
    private ExpertQuestionReplyAdapter replyAdapter;

    /**
     * Reward amounts offered by the picker popup; when null or empty, the reward action does
     * nothing.
     */
    List<AskAwardValues.ValuesEntity> amountList;
    private LoadingDialog2 loadingDialog;

    private AskInputPopup commentPopup;
    /**
     * Set on every onReplyAction call and read later by the async result callbacks, so a tap on
     * another row before a result returns sends that result to the newer row.
     */
    private AskLookerList.QuestionsEntity selectedQuestion;
    private int selectedPosition;

    public static final String KEY_TYPE = "type";

    public ExpertQuestionTabFM() {
        // Required empty public constructor
    }

    /**
     * Requests the page at the current index again; the index moves on only after a successful
     * page, so this repeats the page that failed.
     */
    @Override
    public void onRetry(LoadMoreFooterView view) {
        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        questionApi.loadQuestionList(getContext(), TAG, questionType, paginator.getPageIndex(), PAGE_SIZE, this);
    }

    /**
     * itemCount is collapsed to 1 or 0, so it only checks for emptiness: 25 rows give 1 and
     * loading goes ahead, while 0 rows block it and leave the first page to loadData. The isIdle
     * check stops a second request while one is LOADING.
     */
    @Override
    public void onLoadMore() {
        int itemCount=0;
        if (questionType ==TYPE_ASK){
            itemCount = askAdapter.getItemCount();
            itemCount=itemCount>0?1:0;
        }else if (questionType ==TYPE_REPLY){
            itemCount = replyAdapter.getItemCount();
            itemCount=itemCount>0?1:0;
        }
        if (footerView.isIdle() && itemCount != 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            questionApi.loadQuestionList(getContext(), TAG, questionType, paginator.getPageIndex(), PAGE_SIZE, this);
        }
    }

    /**
     * Closes the loading dialog opened by the reward picker. A null result shows a failure toast,
     * HTTP 200 toasts the server message, and codes -2 or -3 on other results open the balance
     * dialog. Any other failure is silent.
     */
    @Override
    public void onRewardResult(int resultCode, @Nullable RewardAnswerResult rewardAnswerResult) {
        if (isDetached() || !isAdded()){
            return;
        }
        loadingDialog.dismiss();
        if (rewardAnswerResult == null) {
            showToast("打赏失败");
            return;
        }
        boolean success = resultCode == 200;
        int code = rewardAnswerResult.getCode();
        if (success) {
            showToast(rewardAnswerResult.getActualMsg());
        } else if (code == -2 || code == -3) {
            showBalanceDialog();
        }
    }

    /**
     * The cast needs amountList to be an ArrayList, or null; any other List implementation throws
     * ClassCastException here.
     */
    public static ExpertQuestionTabFM newInstance(int type, List<AskAwardValues.ValuesEntity> amountList) {
        ExpertQuestionTabFM fragment = new ExpertQuestionTabFM();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putParcelableArrayList(KEY_AMOUNT_LIST, (ArrayList<? extends Parcelable>) amountList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the presenter, paginator, reload listener and loading dialog once per instance.
     * Without arguments, questionType stays 0 (TYPE_ASK) and amountList stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionApi = new AskPresenter();

        paginator = new PagedList<>();

        retryListener = new ReloadListener();

        loadingDialog = new LoadingDialog2();

        Bundle arguments = getArguments();
        if (arguments != null) {
            questionType = arguments.getInt(KEY_TYPE);
            amountList = arguments.getParcelableArrayList(KEY_AMOUNT_LIST);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_question_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Registers this as both the footer's retry handler and the recycler's load-more handler.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);

        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Covers the list with a progress view and restarts at the first page; onLookerListResult
     * removes the cover whatever the outcome.
     */
    @Override
    public void loadData() {
        CoverViewManager.getInstance().showProgress(rootFl, null);
        paginator.resetPage();
        loadPage(paginator.getPageIndex());
    }

    @Override
    public void onLookerListResult(int resultCode, @Nullable AskLookerList askLookerList) {
        if (isDetached() || !isAdded()){
            return;
        }
        CoverViewManager.getInstance().removeCover(rootFl);
        // A page counts as successful only with HTTP 200 and a non-null body; the footer is hidden
        // until the next load-more.
        if (resultCode == 200 && askLookerList != null) {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);

            List<AskLookerList.QuestionsEntity> questions = askLookerList.getData().getQuestions();

            int oldCount;
            int newCount;

            // The layout manager is set on the first successful page.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }

            // 向适配器填充数据

            if (questionType == TYPE_ASK) {
                // The first successful page builds the adapter over paginator.getItems(); in ask
                // mode, tapping a row opens UwReplyActivity with that question.
                if (askAdapter == null) {
                    // 第一次填充数据,且为网络数据
                    paginator.addAllUnique(questions);

                    askAdapter = new ExpertQuestionAskAdapter(getContext(), paginator.getItems());
                    recyclerView.setIAdapter(askAdapter);

                    askAdapter.setListener(new ExpertQuestionAskAdapter.QuestionClickListener() {
                        @Override
                        public void onItemClick( int pos, ExpertQuestionAskAdapter adapter, ExpertQuestionAskAdapter.ExpertQuestionReplyVH holder) {
                            AskLookerList.QuestionsEntity item = adapter.getItem(pos);
                            Intent intent = new Intent(getContext(), UwReplyActivity.class);
                            intent.putExtra("question",item);
                            startActivity(intent);
                        }
                    });
                } else {
                    // 不是第一次填充数据
                    if (recyclerView.getAdapter() == null) {
                        // Reattaches the kept adapter when the recycler has none, as after the
                        // view is recreated while the adapter field survives.
                        recyclerView.setIAdapter(askAdapter);
                    }
                    // The first page after a reset replaces the whole list and redraws every row.
                    if (paginator.isFirstPage()) {
                        paginator.getItems().clear();
                        paginator.addAllUnique(questions);

                        askAdapter.notifyDataSetChanged();
                    } else {
                        // oldCount is the size before appending, and addUniqueCount's return value
                        // is used as the number of inserted rows. For example, 10 rows held and 8
                        // returned insert rows 10 to 17.
                        oldCount = paginator.getItems().size();
                        newCount = paginator.addUniqueCount(questions);
                        askAdapter.notifyItemRangeInserted(oldCount, newCount);

                    }
                }
            } else {
                if (replyAdapter == null) {
                    // 第一次填充数据,且为网络数据
                    paginator.addAllUnique(questions);

                    replyAdapter = new ExpertQuestionReplyAdapter(getContext(), paginator.getItems());
                    // The reply adapter gets the largest tag count over all loaded rows; it is
                    // recomputed after every change because a new page can raise it.
                    replyAdapter.updateLabelCount(countMaxMarks(paginator.getItems()));
                    recyclerView.setIAdapter(replyAdapter);

                    replyAdapter.setReplyListener(this);
                } else {
                    // 不是第一次填充数据
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setIAdapter(replyAdapter);
                    }
                    if (paginator.isFirstPage()) {
                        paginator.getItems().clear();
                        paginator.addAllUnique(questions);

                        replyAdapter.updateLabelCount(countMaxMarks(paginator.getItems()));
                        replyAdapter.notifyDataSetChanged();
                    } else {
                        oldCount = paginator.getItems().size();
                        newCount = paginator.addUniqueCount(questions);

                        replyAdapter.updateLabelCount(countMaxMarks(paginator.getItems()));
                        replyAdapter.notifyItemRangeInserted(oldCount, newCount);
                    }
                }
            }
            // The page index is advanced only on this success path, with the questions of the page
            // just merged.
            paginator.advancePage(questions);
        } else if (403 == resultCode) {
            if (paginator.isFirstPage()) {
                CoverViewManager.getInstance().showNetworkError(rootFl, null, getString(R.string.http_not_data), retryListener);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            if (paginator.isFirstPage()) {
                CoverViewManager.getInstance().showNetworkError(rootFl, null, getString(R.string.http_not_network), retryListener);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        }
    }

    /**
     * Retry button on the error cover; repeats loadData's steps with a progress cover, a page
     * reset and the first page.
     */
    private class ReloadListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
            paginator.resetPage();
            loadPage(paginator.getPageIndex());
        }
    }

    private void loadPage(int page) {
        questionApi.loadQuestionList(getContext(), TAG, questionType, page, PAGE_SIZE, this);
    }

    // 统计列表中单条最多的标签数(以逗号分隔)
    private int countMaxMarks(List<AskLookerList.QuestionsEntity> list){
        // Rows with no unlike info or an empty mark are skipped, so an empty list, or one with no
        // marks at all, returns 0.
        int maxMarkSize=0;
        if (list==null || list.isEmpty()){
            return maxMarkSize;
        }
        for (AskLookerList.QuestionsEntity questionsEntity : list) {
            AskLookerList.UnlikeEntity info = questionsEntity.getUnLikedInfo();
            if (info==null || TextUtils.isEmpty(info.getMark())){
                continue;
            }
            // String.split drops trailing empty strings, so "a,b," counts 2 while "a,,b" counts 3.
            // Any non-empty mark with no comma counts 1. Marks "a,b,c" and "x" give max(3,1)=3.
            if (info.getMark().contains(",")) {
                maxMarkSize=Math.max(info.getMark().split(",").length,maxMarkSize);
            }else{
                maxMarkSize=Math.max(maxMarkSize,1);
            }
        }

        return maxMarkSize;
    }

    /**
     * Action codes: 1 reward, 2 share, 3 comment, 4 buy, 5 play, 6 detail page. Any other code
     * only updates the stored selection.
     */
    @Override
    public void onReplyAction(int type, int position, ExpertQuestionReplyAdapter adapter, View view) {
        selectedQuestion = adapter.getItem(position);
        selectedPosition = position;
        switch (type) {
            case 2://推荐一下
                // The share link carries the current user id and the question id; Locale.CHINESE
                // fixes how %d is formatted.
                String shareUrl = String.format(Locale.CHINESE, "http://wap.host.example/bst/shareqa.aspx?uid=%d&qid=%s", AppState.getCurrentUserId(), selectedQuestion.getQuestionId());
                final ShareFragment shareFragment = ShareFragment.newInstance(String.format("%s接受了我的约问,与你相约《示例体育》", selectedQuestion.getUser().getName()), String.format("%s%s", selectedQuestion.getUser().getName(), selectedQuestion.getReplyInfo().getShortMessage()), selectedQuestion.getReplyInfo().getReplyerInfo().getHeadImage(), shareUrl);
                shareFragment.setShareResultListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onShareSuccess(SHARE_MEDIA platform) {
                        // After a successful share, reports it to the server with the question,
                        // sharer, question user, reply and replier ids; the result arrives in
                        // onShareResult. Error and cancel do nothing.
                        questionApi.shareQuestion(getContext(), TAG, selectedQuestion.getQuestionId(), "" + AppState.getCurrentUserId(), selectedQuestion.getUser().getMemberId(), "" + selectedQuestion.getReplyInfo().getReplyId(), selectedQuestion.getReplyInfo().getReplyerInfo().getMemberId(), ExpertQuestionTabFM.this);
                    }

                    @Override
                    public void onShareError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onShareCancel(SHARE_MEDIA platform) {

                    }
                });
                shareFragment.show(getChildFragmentManager(), null);
                break;
            case 3:
                // Builds a new popup each time, limited to 80 characters; the field keeps the
                // latest one so onCommentResult can close it.
                commentPopup = new AskInputPopup(getContext());
                commentPopup.addFilter(new AskInputPopup.MaxLengthFilter(getContext(), 80));
                commentPopup.setListener(new AskInputPopup.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        if (selectedQuestion == null) {
                            return;
                        }
                        // The shared loading dialog is shown only if not already added, since
                        // adding the same fragment twice would throw.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), "comment");
                        }
                        questionApi.commentQuestion(getContext(), TAG, selectedQuestion.getQuestionId(), content, ExpertQuestionTabFM.this);
                    }
                });
                commentPopup.showAtBottom(view);
                break;
            case 4://购买
                // The single price is put into the buy_reply_media string and rendered as HTML in
                // the dialog body.
                String price = selectedQuestion.getReplyInfo().getSinglePrice();
                final AlertDialog payDialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder().setTitle("是否购买?").setTitleColor(R.color.primary_text_color).setContent(Html.fromHtml(getString(R.string.buy_reply_media, price))).setContentColor(R.color.primary_text_color).setNegativeText("取消", R.color.primary_text_color).setPositiveText("购买", R.color.primary_text_color));
                payDialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), null);
                        }
                        // selectedQuestion is read when Buy is tapped, not when the dialog was
                        // built.
                        int replyId = selectedQuestion.getReplyInfo().getReplyId();
                        questionApi.buyReply(getContext(), TAG, "" + replyId, ExpertQuestionTabFM.this);
                    }
                });
                payDialog.show(getChildFragmentManager(), null);
                break;
            case 6:
                startActivity(AskDetailActivity.newIntent(getContext(), selectedQuestion.getQuestionId()));
                break;
            case 5://播放
                AskHelper.playReply(getContext(), selectedQuestion);
                break;
            case 1://打赏
                // Rewarding needs the amounts passed in the arguments; without them the tap is
                // ignored.
                if (amountList == null || amountList.isEmpty()) {
                    break;
                }
                final AwardPickerPopup valuePopup = new AwardPickerPopup(getContext(), amountList);
                valuePopup.setOnAnswerClickListener(new AwardAnswerAdapter.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int pos, AwardAnswerAdapter adapter) {
                        valuePopup.dismiss();
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), null);
                        }
                        AskAwardValues.ValuesEntity item = adapter.getValue(pos);
                        // Sends the reply id, the chosen amount's id and the question user's
                        // member id; the result arrives in onRewardResult.
                        questionApi.rewardAnswer(getContext(), TAG, "" + selectedQuestion.getReplyInfo().getReplyId(), "" + item.getId(), selectedQuestion.getUser().getMemberId(), ExpertQuestionTabFM.this);
                    }
                });
                valuePopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
                break;
        }
    }

    /**
     * Unlike the other callbacks, it has no detached check; it toasts the server message, or a
     * failure toast when the body is null.
     */
    @Override
    public void onShareResult(int resultCode, @Nullable QuestionShareResult questionShareResult) {
        showToast(questionShareResult == null ? "分享失败" : questionShareResult.getActualMsg());
    }

    /**
     * Closes the loading dialog and the comment popup on every outcome. On success, it adds one to
     * the stored question's comment count and refreshes that row through replyAdapter.
     */
    @Override
    public void onCommentResult(int resultCode, @Nullable ABaseModel resultEntity) {
        if (isDetached() || !isAdded()){
            return;
        }
        loadingDialog.dismiss();
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
        }
        boolean success = resultCode == 200;
        if (success && resultEntity != null) {
            showToast(TextUtils.isEmpty(resultEntity.getActualMsg()) ? "评论成功" : resultEntity.getActualMsg());

            selectedQuestion.setCommentCount(selectedQuestion.getCommentCountInt() + 1);

            replyAdapter.notifyItemChanged(selectedPosition);
        } else {
            showToast("评论失败");
        }
    }

    /**
     * Toasts the server message for any non-null result. On HTTP 200, it marks the reply as paid
     * with "1" and stores the returned media URL, so the refreshed row can play it. Codes -2 or -3
     * open the balance dialog.
     */
    @Override
    public void onBuyReplyResult(int resultCode, @Nullable BuyReplyResult buyReplyResult) {
        if (isDetached() || !isAdded()){
            return;
        }
        loadingDialog.dismiss();
        if (buyReplyResult == null) {
            showToast("回复失败");
            return;
        }
        showToast(buyReplyResult.getActualMsg());
        int code = buyReplyResult.getCode();
        if (resultCode == 200) {
            final String mediaUrl = buyReplyResult.getData().getMediaUrl();

            selectedQuestion.getReplyInfo().setiHasPayed("1");
            selectedQuestion.getReplyInfo().setMediaUrl(mediaUrl);

            replyAdapter.notifyItemChanged(selectedPosition);
        } else if (code == -2 || code == -3) {
            showBalanceDialog();
        }
    }

    /**
     * Shared by the buy and reward flows; its positive button opens the payment web view through
     * AskHelper.
     */
    private void showBalanceDialog() {
        final AlertDialog balanceDialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder().setTitle("提示").setTitleColor(R.color.primary_text_color).setContent("余额不足").setContentColor(R.color.primary_text_color).setNegativeText("取消", R.color.primary_text_color).setPositiveText("去充值", R.color.primary_text_color));
        balanceDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceDialog.dismiss();
                AskHelper.openPayWebView(getContext());
            }
        });
        balanceDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Source-retained IntDef limiting an annotated int to TYPE_ASK or TYPE_REPLY for lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ASK, TYPE_REPLY})
    public @interface Type {

    }
}
