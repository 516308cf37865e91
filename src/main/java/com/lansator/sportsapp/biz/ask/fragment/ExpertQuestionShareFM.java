/*
 * Shows a lazily loaded, paged list of questions and their replies in an IRecyclerView, and
 * handles the actions a user takes on each row. loadData and the cover retry listener reset the
 * page and request the first page, while the load-more footer requests later ones. Each answer
 * arrives in onLookerListResult, which builds the adapter once, then replaces or appends rows and
 * advances the page. A row action stores the selected question and position, and the reward,
 * share, comment and buy callbacks later read that pair to update the row. onViewCreated must run
 * before any load-more or retry, because it assigns the footer.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.lansator.sportsapp.adapter.bookask.ExpertQuestionReplyAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.AskInputPopup;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpertQuestionShareFM extends LazyLoadFragment implements OnLoadMoreListener,
        ExpertQuestionReplyAdapter.ReplyActionListener, Contracts.LookerListCallback,
        Contracts.AwardValuesCallback, Contracts.RewardResultCallback, Contracts.BuyReplyCallback,
        Contracts.BuyReplyCallback2, LoadMoreFooterView.OnRetryListener {
        /**
         * Passed as the request tag with every call made through askRequester.
         */
        private static final String TAG = ExpertQuestionShareFM.class.getSimpleName();
        /**
         * Sent as the page size on every question list request.
         */
        private static final int PAGE_SIZE = 10;
@BindView(R.id.recyclerView)
IRecyclerView recyclerView;
@BindView(R.id.rootFl)
FrameLayout rootFl;
/**
 * Holds the accumulated rows and the current page index. The adapter is built from getItems(), and
 * later branches edit that list and then only call notify methods.
 */
private PagedList<AskLookerList.QuestionsEntity> pagedList;
private AskPresenter askRequester;
private ExpertQuestionReplyAdapter replyAdapter;
private LoadingDialog2 progressDialog;
private RetryClickListener retryListener;
private AskInputPopup commentPopup;
private LoadMoreFooterView loadMoreFooter;
/**
 * Bundle key that links newInstance to onCreate.
 */
private static final String AMOUNT_LIST_KEY = "amount_list";

/**
 * Set by onReplyAction and read by listeners and result callbacks that run later. A second row
 * action before a result arrives overwrites the pair, so the result is applied to the most
 * recently selected row.
 */
private AskLookerList.QuestionsEntity selectedQuestion;
private int selectedPosition;

/**
 * Reward amounts taken from the arguments. When this is null or empty, action 1 does nothing.
 */
List<AskAwardValues.ValuesEntity> amountList;

@Override
public void onRetry(LoadMoreFooterView view) {
        // The page index only advances on success, so a retry asks again for the page that failed.
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
        loadQuestions();
        }

@Override
public void onLoadMore() {
        // The idle check stops a second request while one is LOADING. The item count check skips
        // load-more when no rows have been shown yet.
        if (loadMoreFooter.isIdle() && replyAdapter.getItemCount() > 0) {
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
        loadQuestions();
        }
        }

public static ExpertQuestionShareFM newInstance(List<AskAwardValues.ValuesEntity> list) {
        ExpertQuestionShareFM fragment = new ExpertQuestionShareFM();
        Bundle bundle = new Bundle();
        // The list is cast to ArrayList, so callers must pass an ArrayList of Parcelable entities.
        bundle.putParcelableArrayList(AMOUNT_LIST_KEY, (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(bundle);
        return fragment;
        }

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are created once per fragment instance, before any view exists, so the
        // callbacks can use them.
        askRequester = new AskPresenter();
        progressDialog = new LoadingDialog2();
        pagedList = new PagedList<>();
        retryListener = new RetryClickListener();
        Bundle bundle = getArguments();
        if (bundle != null) {
        amountList = bundle.getParcelableArrayList(AMOUNT_LIST_KEY);
        }
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expert_question_tab, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
        }

@Override
public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer must be fetched here, because onLoadMore, onRetry and the result callback all
        // call it.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(ExpertQuestionShareFM.this);
        recyclerView.setOnLoadMoreListener(ExpertQuestionShareFM.this);
        }

@Override
public void loadData() {
        // A full cover is shown for the first page, and errors on that page also use the cover
        // rather than the footer.
        CoverViewManager.getInstance().showProgress(rootFl, null);
        pagedList.resetPage();
        loadQuestions();
        }

@Override
public void onLookerListResult(int code1, @Nullable AskLookerList result) {
        // Results can arrive after the view has been destroyed. Touching rootFl or the footer at
        // that point would fail, so the result is dropped.
        if (!isAdded() || getView() == null) {
        return;
        }
        CoverViewManager.getInstance().removeCover(rootFl);
        // Success needs both code 200 and a non-null body. Any other combination falls to the 403
        // or error branches.
        if (code1 == 200 && result != null) {
        List<AskLookerList.QuestionsEntity> data = result.getData().getQuestions();
        // The first successful result sets up the layout manager, the adapter and the row listener
        // exactly once.
        if (replyAdapter == null) {
        pagedList.addAllUnique(data);
        replyAdapter = new ExpertQuestionReplyAdapter(getContext(), pagedList.getItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setIAdapter(replyAdapter);
        replyAdapter.setReplyListener(this);
        } else {
        // After a reset by loadData or a retry, the rows are replaced rather than appended.
        if (pagedList.isFirstPage()) {
        pagedList.getItems().clear();
        pagedList.addAllUnique(data);
        replyAdapter.notifyDataSetChanged();
        } else {
        // The inserted range starts at the old size. For example, with 10 rows shown and a count
        // of 7, positions 10 to 16 are announced as new.
        int startSize = pagedList.getItems().size();
        int count = pagedList.addUniqueCount(data);
        replyAdapter.notifyItemRangeInserted(startSize, count);
        }
        }
        // Gets the page's data, and only this success path reaches it.
        pagedList.advancePage(data);
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        } else if (403 == code1) {
        if (pagedList.isFirstPage()) {
        CoverViewManager.getInstance().showNetworkError(rootFl, null, getString(R.string.http_not_data), retryListener);
        } else {
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
        } else {
        // Any other failure shows a network error cover on the first page, or the footer's ERROR
        // state, whose retry button calls onRetry.
        if (pagedList.isFirstPage()) {
        CoverViewManager.getInstance().showNetworkError(rootFl, null, getString(R.string.http_not_network), retryListener);
        } else {
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
        }
        }
        }

@Override
public void onReplyAction(int action, int position, final ExpertQuestionReplyAdapter adapter, View v) {
        // The selection is stored before the switch because the popup, dialog and share listeners
        // run later and read these fields.
        selectedQuestion = adapter.getItem(position);
        selectedPosition = position;
        // The adapter sends action codes: 1 reward, 2 share, 3 comment, 4 buy, 5 play the reply, 6
        // open details. Any other code still updates the selection but does nothing else.
        switch (action) {
        case 1:
        if (amountList != null && !amountList.isEmpty()) {
        final AwardPickerPopup popup = new AwardPickerPopup(getContext(), amountList);
        popup.setOnAnswerClickListener(new AwardAnswerAdapter.OnItemSelectListener() {
@Override
public void onItemSelected(int position, AwardAnswerAdapter adp) {
        popup.dismiss();
        // Showing a DialogFragment that is already added throws, so the dialog is shown only when
        // it is absent.
        if (!progressDialog.isAdded()) {
        progressDialog.show(getChildFragmentManager(), null);
        }
        AskAwardValues.ValuesEntity moneyAward=adp.getValue(position);
        // Ids are sent as strings. The answer goes to onRewardResult.
        askRequester.rewardAnswer(getContext(), TAG, selectedQuestion.getReplyInfo().getReplyId() + "", moneyAward.getId() + "", selectedQuestion.getUser().getMemberId(), ExpertQuestionShareFM.this);
        }
        });
        popup.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        }
        break;
        case 2:
        // The link carries the current user id and the question id. The fixed locale keeps the
        // numeric formatting stable.
        String targetUrl = String.format(Locale.CHINESE, "http://wap.share.example/bst/shareqa.aspx?uid=%d&qid=%s",
        AppState.getCurrentUserId(), selectedQuestion.getQuestionId());
        ShareFragment shareFragment = ShareFragment.newInstance(
        String.format("%s接受了我的约问,与你相约《球小虎盈彩》", selectedQuestion.getUser().getName()),
        String.format("%s%s",
        selectedQuestion.getUser().getName(),
        selectedQuestion.getReplyInfo().getShortMessage()),
        selectedQuestion.getReplyInfo().getReplyerInfo().getHeadImage(),
        targetUrl);
        // Only a successful share reports back to the server through shareQuestion. Error and
        // cancel are ignored.
        shareFragment.setShareResultListener(new ShareHelper.ShareCallback() {
@Override
public void onShareSuccess(SHARE_MEDIA platform) {
        askRequester.shareQuestion(getContext(), TAG, selectedQuestion.getQuestionId(), AppState.getCurrentUserId() + "", selectedQuestion.getUser().getMemberId(),
        selectedQuestion.getReplyInfo().getReplyId() + "", selectedQuestion.getReplyInfo().getReplyerInfo().getMemberId(), ExpertQuestionShareFM.this);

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
        commentPopup = new AskInputPopup(getContext());
        // Limits comment input to 80 characters.
        commentPopup.addFilter(new AskInputPopup.MaxLengthFilter(getContext(), 80));
        commentPopup.setListener(new AskInputPopup.OnSubmitListener() {
@Override
public void onSubmit(String info) {
        // Guards against a submit arriving with no selection. The request result goes to
        // onCommentResult.
        if (selectedQuestion == null) {
        return;
        }
        if (!progressDialog.isAdded()) {
        progressDialog.show(getChildFragmentManager(), "comment");
        }
        askRequester.commentQuestion(getContext(), TAG, selectedQuestion.getQuestionId(), info, ExpertQuestionShareFM.this);
        }
        });
        commentPopup.showAtBottom(v);
        break;
        case 4:
        // The price only fills the confirmation text. The purchase request is sent only after the
        // positive button is tapped.
        String price = selectedQuestion.getReplyInfo().getSinglePrice();
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
        .setTitle("是否购买?").setTitleColor(R.color.primary_text_color)
        .setContent(Html.fromHtml(getString(R.string.buy_reply_media, price)))
        .setContentColor(R.color.primary_text_color)
        .setNegativeText("取消", R.color.primary_text_color)
        .setPositiveText("购买", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        dialog.dismiss();
        if (!progressDialog.isAdded()) {
        progressDialog.show(getChildFragmentManager(), null);
        }
        int replyId = selectedQuestion.getReplyInfo().getReplyId();
        askRequester.buyReply(getContext(), TAG, replyId + "", ExpertQuestionShareFM.this);
        }
        });
        dialog.show(getChildFragmentManager(), null);
        break;
        case 5:
        // Playback is handed off entirely to AskHelper, with no result callback here.
        AskHelper.playReply(getContext(), selectedQuestion);
        break;
        case 6:
        startActivity(AskDetailActivity.newIntent(getContext(), selectedQuestion.getQuestionId()));
        break;
        }
        }



@Override
public void onRewardResult(int code, @Nullable RewardAnswerResult result) {
        // Results come back asynchronously, so a fragment that was detached or removed in the
        // meantime ignores them.
        if (isDetached() || !isAdded()) {
        return;
        }
        // The progress dialog is dismissed before any branch, so it never stays up after a result.
        progressDialog.dismiss();
        if (result == null) {
        showToast("打赏失败");
        return;
        }
        // Success is decided by the call's code alone. The body's own code is checked only for -2
        // and -3, and other failures show nothing.
        boolean success = code==200 ;
        int resultCode = result.getCode();
        if (success) {
        showToast(result.getActualMsg());
        } else if (resultCode == -2 || resultCode == -3) {
        // -2 and -3 mean the balance is too low
        showInsufficientBalanceDialog();
        }
        }

@Override
public void onShareResult(int code, @Nullable QuestionShareResult result) {
        // Unlike the other callbacks, this one shows its toast without checking whether the
        // fragment is still attached.
        showToast(result == null ? "分享失败" : result.getActualMsg());
        }

@Override
public void onCommentResult(int code, @Nullable ABaseModel result) {
        if (isDetached() || !isAdded()) {
        return;
        }
        progressDialog.dismiss();
        // A submitted comment closes the input popup whether or not the comment succeeded.
        if (commentPopup != null && commentPopup.isShowing()) {
        commentPopup.dismiss();
        }
        if (code==200 && result != null) {
        showToast(TextUtils.isEmpty(result.getActualMsg()) ? "评论成功" : result.getActualMsg());
        // The count is bumped locally instead of reloading the list; for example, 4 becomes 5, and
        // only the selected row is redrawn.
        selectedQuestion.setCommentCount(selectedQuestion.getCommentCountInt() + 1);
        replyAdapter.notifyItemChanged(selectedPosition);
        } else {
        showToast("评论失败");
        }
        }

@Override
public void onBuyReplyResult(int code, @Nullable BuyReplyResult result) {
        if (isDetached() || !isAdded()) {
        return;
        }
        progressDialog.dismiss();
        if (result == null) {
        showToast("回复失败");
        return;
        }
        // The server message is shown on every non-null result, both success and failure.
        showToast(result.getActualMsg());
        int resultCode = result.getCode();
        if (code==200 ) {
        String mediaUrl = result.getData().getMediaUrl();
        // Marks the reply as paid and stores its media URL, so the redrawn row can offer playback.
        selectedQuestion.getReplyInfo().setiHasPayed("1");
        selectedQuestion.getReplyInfo().setMediaUrl(mediaUrl);
        replyAdapter.notifyItemChanged(selectedPosition);
        } else if (resultCode == -2 || resultCode == -3) {
        // -2 and -3 mean the balance is too low
        showInsufficientBalanceDialog();
        }
        }

/**
 * Offers a top-up after a reward or purchase fails with a low-balance code. The positive button
 * opens the payment page.
 */
private void showInsufficientBalanceDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
        .setTitle("提示").setTitleColor(R.color.primary_text_color)
        .setContent("余额不足").setContentColor(R.color.primary_text_color)
        .setNegativeText("取消", R.color.primary_text_color)
        .setPositiveText("去充值", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        dialog.dismiss();
        AskHelper.openPayWebView(getContext());
        }
        });
        dialog.show(getChildFragmentManager(), null);
        }

private void loadQuestions() {
        // Requests the page at the current index. The two trailing zeros are passed as they stand,
        // and the answer goes to onLookerListResult.
        askRequester.loadQuestionList(getContext(), TAG, pagedList.getPageIndex(), PAGE_SIZE, 0, 0, this);
        }

@Override
public void onDestroyView() {
        super.onDestroyView();
        }

/**
 * Attached to the full-screen error covers. It repeats the steps of loadData so that a failed
 * first page can be fetched again.
 */
private class RetryClickListener implements View.OnClickListener {

@Override
public void onClick(View v) {
        CoverViewManager.getInstance().showProgress(rootFl, null);
        pagedList.resetPage();
        loadQuestions();
        }
        }
        }
