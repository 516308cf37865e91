/*
 * Shows one expert's profile header above a paged list of questions loaded for that expert, and
 * lets the user follow the expert, share the profile or pay to submit a question. AskPresenter
 * fetches the expert and the question pages and reports back through callback interfaces that this
 * activity implements. A full-screen progress cover stays up until both the expert and the
 * question callbacks have arrived. Later pages come from load-more or retry, and both go through
 * loadData. A follow change is applied on success and posted on EventBus, while events from other
 * screens update the header.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.AskQuestionAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.myquestion.ListenAndAskActivity;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.AskExpert;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.PagedList;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskExpertActivity extends AbstractActivity implements View.OnClickListener,
        OnLoadMoreListener, AskQuestionAdapter.OnItemActionListener, Contracts.SubmitCallback, Contracts.AttentionCallback, Contracts.LookerListCallback, Contracts.ExpertInfoCallback, LoadMoreFooterView.OnRetryListener {

    /**
     * Intent extra key carrying the expert id. If it is absent, expertId stays null and is passed
     * to the presenter as is.
     */
    public static final String EXTRA_EXPERT_ID = "expert_id";
    private static final String TAG = AskExpertActivity.class.getSimpleName();
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    LinearLayout rootFl;
    private AskQuestionAdapter adapter;
    private HeaderVH header;
    private String expertId;
    /**
     * Follow state asked for by the last sendAttention call, applied only when onAttentionResult
     * reports code 200.
     */
    private boolean pendingAttention;
    private PagedList<AskLookerList.QuestionsEntity> questions;
    private LoadingDialog2 loadingDialog;
    private LoadMoreFooterView footerView;
    private Rect headerPadding;
    /**
     * questionsLoaded becomes true on any question callback, but expertLoaded only on a successful
     * expert reply. hideLoading needs both.
     */
    private boolean questionsLoaded, expertLoaded;
    private AskExpert expert;
    private AskPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_expert);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearBackground();
        EventBus.getDefault().register(this);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        // Top padding equal to the status bar height keeps the progress cover below the status
        // bar, since the title layout is hidden.
        headerPadding = new Rect(0, statusBarHeight, 0, 0);
        loadingDialog = new LoadingDialog2();
        presenter = new AskPresenter();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            expertId = intent.getExtras().getString(EXTRA_EXPERT_ID);
        }
        // The footer comes from the recycler view, so this cast assumes its load-more footer is a
        // LoadMoreFooterView.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        questions = new PagedList<>();
        footerView.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        initHeader();
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_ask_expert_header, recyclerView.getHeaderContainer(), false);
        header = new HeaderVH(headerView);
        recyclerView.addHeaderView(headerView);
        recyclerView.setNestedScrollingEnabled(false);
        // The header is inflated apart from the activity layout, so its buttons get listeners here
        // rather than through the @OnClick binding.
        header.commitQuestionTv.setOnClickListener(this);
        header.attentionTv.setOnClickListener(this);
        CoverViewManager.getInstance().showProgress(rootFl, headerPadding);
        // The page index is reset before the first request, so loadData asks for the first page.
        questions.resetPage();
        loadData();
    }

    /**
     * Asks for whatever page PagedList currently points at. The expert is requested again on every
     * call until a successful reply sets expertLoaded, so a retry also repeats a failed expert
     * request.
     */
    private void loadData() {
        presenter.loadQuestions(this, TAG, expertId, questions.getPageIndex(), PAGE_SIZE, this);
        if (!expertLoaded) {
            presenter.loadExpert(this, TAG, expertId, this);
        }
    }

    @OnClick({R.id.back_iv, R.id.share_tv})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.commit_question_tv) {
            commitQuestion();
        } else if (id == R.id.attention_tv) {
            // Nothing happens until the expert has loaded, and the request asks for the opposite
            // of the current follow state.
            if (expert != null) {
                sendAttention(expertId, !expert.isAttention());
            }
        } else if (id == R.id.share_tv) {
            share();
        }
    }

    private void sendAttention(String expertId, boolean pendingAttention) {
        // The isAdded check keeps the same dialog fragment from being shown twice when requests
        // overlap.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "attention");
        }
        this.pendingAttention = pendingAttention;
        presenter.requestAttention(this, TAG, expertId, pendingAttention, this);
    }

    private void share() {
        if (expert == null) return;
        String url = String.format(Locale.CHINESE, "http://share.example/v.html#!/yuewen/expertdetail/%s", expertId);
        ShareFragment shareFragment = ShareFragment.newInstance(
                String.format("%s：%s,与你有约!", expert.getName(), expert.getDescription()),
                String.format("零距离约问足球名家%s,邀你相约《好波通盈彩》", expert.getName()),
                expert.getHeadImage(), url);
        shareFragment.show(getSupportFragmentManager(), "share");
    }

    private void commitQuestion() {
        // Checks run in order: empty text first, then more than 80 characters (String.length
        // counts UTF-16 units), then a loaded expert, whose price the confirm message needs.
        final String content = header.askContentTv.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("提问内容不能为空");
            return;
        }
        if (content.length() > 80) {
            showToast("内容不能超过80个字");
            return;
        }
        if (expert == null) return;
        String message = getString(R.string.pay_amount, "提交问题需要", NumberUtil.format(expert.getPrice()), "V");
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("是否提交问题")
                .setContent(Html.fromHtml(message))
                .setNegativeText("取消", R.color.primary_text_color)
                .setPositiveText("确定", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(getSupportFragmentManager(), null);
                }
                // The question is sent only after the confirm dialog's positive button is pressed.
                // The anonymous and public flags are read from the switches at that moment, while
                // the content was captured before the dialog opened.
                presenter.submitQuestion(AskExpertActivity.this, TAG,
                        "0", expertId, "1", "",
                        "", "", "",
                        content,
                        header.anonymousSwitch.isOpened(), header.publicSwitch.isOpened(), AskExpertActivity.this);
            }
        });
        dialog.show(getSupportFragmentManager(), "commit_question");
    }

    @Override
    public void onLookerListResult(int code, @Nullable AskLookerList model) {
        // This is set on every reply, failures included, so a failed question load still lets
        // hideLoading remove the cover once the expert is in.
        questionsLoaded = true;
        List<AskLookerList.QuestionsEntity> models = null;
        if (code == 200 && model != null) {
            models = model.getData().getQuestions();
            // advancePage is called only on a 200 reply with a body. Otherwise models stays null
            // for the list updates below.
            questions.advancePage(models);
        }
        // The first reply creates the adapter over questions.getItems(), the same list that is
        // later changed in place, so every change to it needs a matching notify call.
        if (adapter == null) {
            questions.addAllUnique(models);
            adapter = new AskQuestionAdapter(this, getSupportFragmentManager(), this.questions.getItems());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setIAdapter(adapter);
            adapter.setOnItemActionListener(this);
        } else {
            if (questions.isFirstPage()) {
                questions.getItems().clear();
                questions.addAllUnique(models);
                adapter.notifyDataSetChanged();
            } else {
                // start is the size before appending. With 10 rows shown, the new rows are
                // announced from position 10 for the count that addUniqueCount returns.
                int start = questions.getItems().size();
                int count = questions.addUniqueCount(models);
                adapter.notifyItemRangeInserted(start, count);
            }
        }
        // Footer outcome: 404 shows ERROR. Otherwise, no next page (or no body) shows THE_END, a
        // next page with 200 hides the footer, and a next page with another code shows ERROR.
        if (code == 404) {
            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
        } else {
            boolean hasNext = model != null && model.getData().getHasNext();
            if (!hasNext) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                if (code == 200) {
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }
        }
        hideLoading();
    }

    private void hideLoading() {
        // The cover is removed only when both flags are true, so whichever callback arrives second
        // removes it.
        if (expertLoaded && questionsLoaded) {
            CoverViewManager.getInstance().removeCover(rootFl);
        }
    }

    @Override
    public void onSubmitResult(int code, @Nullable ABaseModel model) {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        String message = MessageUtils.getResultMessage(model, "提交成功", "提交失败");
        // On success the user is sent to the question list screen and this activity finishes. The
        // result message is still shown below.
        if (code == 200) {
            ListenAndAskActivity.startWithState(this,
                    1,
                    "我问",
                    1);
            finish();
        }
        // Compares against one exact server message so the user is offered recharging instead of a
        // plain toast.
        if ("用户V币不足".equals(message)) {
            showRechargeDialog();
        } else {
            showToast(message);
        }
    }

    private void showRechargeDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("提示")
                .setTitleColor(R.color.primary_text_color)
                .setContent("余额不足")
                .setContentColor(R.color.primary_text_color)
                .setNegativeText("取消", R.color.primary_text_color)
                .setPositiveText("去充值", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AskHelper.openPayWebView(AskExpertActivity.this);
            }
        });
        dialog.show(getSupportFragmentManager(), "not_amount");
    }

    @Override
    public void onAttentionResult(int code, @Nullable ABaseModel model) {
        // The toast shows on every reply. The header, the expert model, the adapter rows and the
        // event bus change only on code 200.
        showToast(MessageUtils.getResultMessage(model, "关注成功", "关注失败"));
        if (code == 200) {
            header.attentionTv.setSelected(pendingAttention);
            expert.setIsAttention(pendingAttention ? 1 : 0);
            if (adapter != null) {
                adapter.updateAttention(expert.getId() + "", pendingAttention);
            }
            // The event carries this activity's TAG, so onAttentionEvent here skips its own post
            // while other screens update.
            EventBus.getDefault().post(new ExpertAttentionEvent(TAG, expert.getId() + "", pendingAttention));
        }
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemAction(View view, AskQuestionAdapter.AskQuestionVH vh, AskQuestionAdapter adapter) {
        // Only a tap on the whole row opens the question detail, and other views reported by the
        // adapter are ignored here.
        AskLookerList.QuestionsEntity question = adapter.getQuestion(vh.getIAdapterPosition());
        if (view == vh.itemView) {
            startActivity(QuestionDetailActivity.newIntent(this, question.getQuestionId()));
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Loads only when footerView.isIdle() and the adapter has rows. The LOADING status set
        // next marks a request as in flight.
        if (footerView.isIdle() && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(ExpertAttentionEvent event) {
        // Events from this screen and events without an expert id are dropped. Any other event
        // then updates the header.
        if (TAG.equals(event.tag)) return;
        if (TextUtils.isEmpty(event.expertId)) return;
        header.attentionTv.setSelected(event.isAttention);
        if (expert != null) {
            expert.setIsAttention(event.isAttention ? 1 : 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        // Playback in the adapter is stopped whenever the screen stops.
        super.onStop();
        if (adapter != null) {
            adapter.stopPlaying();
        }
    }

    @Override
    public void onExpertLoaded(int code, @Nullable AskExpert model) {
        // Only a 200 reply with a body fills the header and marks the expert loaded. hideLoading
        // still runs either way.
        if (code == 200 && model != null) {
            expertLoaded = true;
            expert = model;
            header.commitQuestionTv.setText(String.format(Locale.CHINESE, "开始约问(%sV)", NumberUtil.format(expert.getPrice())));
            header.nameTv.setText(expert.getName());
            header.attentionTv.setSelected(expert.isAttention());
            header.expertIntroTv.setText(expert.getInfo());
            // getLikedCount must be numeric text, since Double.parseDouble throws
            // NumberFormatException otherwise and NullPointerException on null.
            header.listenCountTv.setText(Html.fromHtml(getString(R.string.orange_primary, NumberUtil.format(Double.parseDouble(expert.getLikedCount())), "人收听")));
            ImageLoader.getInstance().displayImage(new ImageRequest.Builder().context(this)
                    .url(expert.getHeadImage())
                    .placeholder(R.drawable.login_head)
                    .into(header.headerIv).build());
        }
        hideLoading();
    }

    /**
     * Holds the list header's views, bound by ButterKnife against the inflated header view rather
     * than the activity.
     */
    static class HeaderVH {

        @BindView(R.id.head_iv)
        CircularImageView headerIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.expert_intro_tv)
        TextView expertIntroTv;
        @BindView(R.id.listen_count_tv)
        TextView listenCountTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
        @BindView(R.id.ask_content_tv)
        EditText askContentTv;
        @BindView(R.id.commit_question_tv)
        TextView commitQuestionTv;
        @BindView(R.id.anonymous_switch)
        SwitchView anonymousSwitch;
        @BindView(R.id.public_switch)
        SwitchView publicSwitch;

        public HeaderVH(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
