/*
 * Shows the current user's questions as a paged list, with a header card for one selected
 * question, and lets the user reward or complain about that question's reply. onFragmentVisible
 * builds the list and the header, then loadQuestions fetches pages. The first item of page 1, and
 * later any clicked row, becomes selectedQuestion, and the header switches between its reply and
 * no-reply layouts based on that question's isReply flag. The header's reward button loads
 * amounts, shows a price popup and sends the chosen reward through AskPresenter. The complaint
 * button loads tags into a dialog that posts the chosen tags, the star rating and the text, with
 * replyInfoId linking the complaint to the selected reply.
 */
package com.lansator.sportsapp.biz.myquestion.userquestion;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderFooterAdapter2;
import com.lansator.sportsapp.adapter.AnswerMarkAdapter;
import com.lansator.sportsapp.adapter.ConsultAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.model.AnswerMarkModel;
import com.lansator.sportsapp.model.RewardModel;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.QuestionCardBinder;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.umeng.socialize.utils.d;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:我的约问
 */

public class UserQuestionFM extends PageFragment implements View.OnClickListener, Callback<Integer>, LoadMoreRecyclerView.FreshListener {

    /**
     * Page cursor sent with each request. It is set to 1 by onFragmentVisible and loadContent and
     * raised by one in onLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    ConsultAdapter consultAdapter;
    View rootView;
    HeaderFooterAdapter2 headerWrapperAdapter;
    QuestionCardBinder questionHelper;
    List<ConsultModel.QuestionsEntity> questions;
    TextView tvGratuity;
    TextView tvIncome;
    TextView tvEavesdropped;
    View headerView;
    /**
     * The question shown in the header. Its reply and user ids feed the reward request.
     */
    ConsultModel.QuestionsEntity selectedQuestion;
    /**
     * Index of selectedQuestion in questions. The 1000 callback reads it to update that row's
     * comment count.
     */
    int selectedPosition;
    @BindView(R.id.tv_question_start)
    TextView tv_question_start;
    @BindView(R.id.userquestion_recyclerview)
    LoadMoreRecyclerView userquestion_recyclerview;
    @BindView(R.id.no_data)
    TextView mNoData;
    TextView replyTipText;
    RelativeLayout rewardLayout;
    /**
     * Built on the first complaint request and reused afterwards, so its tags, rating and text
     * field carry over between openings.
     */
    Dialog complaintDialog;
    RecyclerView gossipRecycler;
    RatingBar ratingBar;
    EditText contentEditText;
    ArrayList<AnswerMarkModel.DataEntity.MarksEntity> marks;
    /**
     * The dialog's rating, cast to int, which drops any fraction (for example 3.5 becomes 3). It
     * stays 0 until the rating bar changes.
     */
    int starCount;
    /**
     * Reply id sent as replyInfoID with a complaint. It is refreshed wherever selectedQuestion
     * changes.
     */
    int replyInfoId;
    String contentEdit;
    ArrayList<String> unusedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_userquestion, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Every call rebuilds the list, adapters and header, dropping loaded rows; the request
        // starts again from page 1.
        questionHelper = new QuestionCardBinder(circularImageOptions, getActivity(), this, httpUtil);
        questionHelper.setFragmentManager(getChildFragmentManager());
        questions = new ArrayList<ConsultModel.QuestionsEntity>();
        consultAdapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        headerWrapperAdapter = new HeaderFooterAdapter2(consultAdapter);
        headerWrapperAdapter.setClickListener(this)
                .setClickMode(1);

        LinearLayoutManager rLLM = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        // Header views that change with each selection: income, listener count, reply tip and
        // reward area.
        tvGratuity = (TextView) headerView.findViewById(R.id.tv_gratuity);
        tvIncome = (TextView) headerView.findViewById(R.id.tv_income);
        tvEavesdropped = (TextView) headerView.findViewById(R.id.tv_eavesdropped);
        replyTipText = (TextView) headerView.findViewById(R.id.tv_text);
        rewardLayout = (RelativeLayout) headerView.findViewById(R.id.rl_butview);
        // The complaint and reward buttons in the header, and the start button in the page layout,
        // all route to onClick.
        headerView.findViewById(R.id.tv_gossi).setOnClickListener(this);
        tvGratuity.setOnClickListener(this);
        tv_question_start.setOnClickListener(this);
        // Both the no-reply and the reply blocks are bound, because the header shows one or the
        // other depending on the selected question.
        questionHelper.bindNoReplyView((LinearLayout) headerView.findViewById(R.id.question_no_reply_layout));
        questionHelper.bindReplyView((LinearLayout) headerView.findViewById(R.id.cludeview));
        headerWrapperAdapter.addHeaderView(headerView);

        headerView.findViewById(R.id.box_other).setVisibility(View.GONE);
        headerView.findViewById(R.id.box_anonymous).setVisibility(View.GONE);
        // The tip button inside the reply block is always hidden on this page.
        headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_tip_btn).setVisibility(View.GONE);

        // Hidden until a first page with at least one question arrives.
        headerView.setVisibility(View.GONE);

        {
            userquestion_recyclerview.setFreshListener(this);
            userquestion_recyclerview.setLayoutManager(rLLM);
            userquestion_recyclerview.setAdapter(headerWrapperAdapter);
            consultAdapter.setClickListener(this);
        }

        pageIndex = 1;
        loadQuestions();
    }

    private void loadQuestions() {
        // GET query built from the current user id and pageIndex, with fixed type and status
        // filters. Pages here hold up to 20 items.
        String url = ApiUrls.qaMyQuestionsUrl +
                "?memberId=" + AppState.getCurrentUserId()
                + "&pageIndex=" + pageIndex
                + "&pageSize=" + pageSize
                + "&type=1"
                + "&status=1";
        Logger.info("aaaaa", "我的约问》》》" + url);
        hideProgressDialog();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                notifyChanged();
                hideProgressDialog();
                ConsultModel model = com.lansator.sportsapp.core.JsonHelper.fromJson(content, ConsultModel.class);
                if (model.getCode() == 0) {
                    {
                        // A hasNext of 0 turns load-more off, and any other value keeps it on.
                        userquestion_recyclerview.setLoadmoreState(model.getData().getHasNext() != 0);

                        List<ConsultModel.QuestionsEntity> tmpList = model.getData().getQuestions();
                        // A null list returns here without touching the rows.
                        if (tmpList == null) return;
                        if (tmpList.size() > 0) {
                            // Page 1 clears the rows and selects its first question. Later pages
                            // only append and leave the header as it is.
                            if (pageIndex == 1) {
                                questions.clear();
                                selectedPosition = 0;
                                headerView.setVisibility(View.VISIBLE);
                                selectedQuestion = tmpList.get(0);
                                // The first question's reply id, income and listener count fill
                                // the header and the complaint target. This step expects
                                // getReplyInfo to be present.
                                replyInfoId = tmpList.get(0).getReplyInfo().getId();
                                tvIncome.setText("已经赚取收入 " + selectedQuestion.getIncome() + "V");
                                tvEavesdropped.setText(selectedQuestion.getViewTimes() + " 人偷听");
                                // An isReply of 0 shows the no-reply block and hides the reply tip
                                // and the reward area. Any other value shows the reply block
                                // together with the tip and reward area.
                                if (selectedQuestion.getReplyInfo().getIsReply() == 0) {
                                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.GONE);
                                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.VISIBLE);
                                    replyTipText.setVisibility(View.GONE);
                                    rewardLayout.setVisibility(View.GONE);
                                    questionHelper.bindReplyData(tmpList.get(0));
                                    questionHelper.bindNoReplyData(tmpList.get(0));
                                } else {
                                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.VISIBLE);
                                    replyTipText.setVisibility(View.VISIBLE);
                                    rewardLayout.setVisibility(View.VISIBLE);
                                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
                                    questionHelper.bindReplyData(tmpList.get(0));
                                }
                                questions.addAll(tmpList);
                            } else {
                                questions.addAll(tmpList);
                            }
                            // Refreshes the wrapper, which also redraws the header, rather than
                            // only the inner adapter.
                            headerWrapperAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                notifyChanged();
                hideProgressDialog();
                // Shows the no-data text only while questions is empty.
                mNoData.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                notifyChanged();
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reward and complaint both act on the currently selected question. The start button posts
        // a QuestionEvbus(1) event to the default EventBus and then finishes the hosting activity.
        switch (v.getId()) {
            case R.id.tv_gratuity:
                requestReward();
                break;
            case R.id.tv_gossi:
                requestComplaintTags();
                break;
            case R.id.tv_question_start:
                EventBus.getDefault().post(new QuestionEvbus(1));
                getActivity().finish();
                break;
        }
    }

    /**
     * Loads the list of reward amounts, then shows them in a popup anchored to the reward button.
     * Picking an entry sends a reward for the selected question's reply.
     */
    private void requestReward() {
        String url = ApiUrls.qaAwardValuesAltUrl;
        Logger.info("aaaa", "打赏》》》》" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", "打赏结果》》》" + content);
                RewardModel model = com.lansator.sportsapp.core.JsonHelper.fromJson(content, RewardModel.class);
                if (model.getCode() == 0) {
                    // Null data returns here, so no popup appears.
                    if (model.getData() == null) return;
                    // Declared final so the popup listener can look up the picked entry by its
                    // position.
                    final ArrayList<RewardModel.DataEntity.ValuesEntity> values = model.getData().getValues();
                    PopupUtil.showQuestionPopup(getActivity(), tvGratuity, values, new PopupUtil.PriceSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Sends the selected reply's id, the chosen amount's id and the id
                            // from the selected question's user.
                            new AskPresenter().rewardAnswer(
                                    d.e,
                                    "QueryAwardValues",
                                    selectedQuestion.getReplyInfo().getId() + "", values.get(position).getId(),
                                    selectedQuestion.getUser().getId() + "",
                                    new Contracts.RewardResultCallback() {
                                        @Override
                                        public void onRewardResult(int code, @Nullable RewardAnswerResult model) {
                                            // Only code 200 posts sendPlaySuccess and shows the
                                            // success dialog. Any other code changes nothing on
                                            // screen.
                                            if (code == 200) {
                                                EventBus.getDefault().post(new sendPlaySuccess());
                                                QuestionTipSuccessDialog.show(getActivity(),getFragmentManager());
                                            }
                                        }
                                    });
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Failures are only logged, and no popup appears.
                Logger.info("aaaa", content + statusCode + "<<<<>>>>" + error);
            }
        });
    }

    /**
     * 请求吐槽标签
     */
    private void requestComplaintTags() {
        // Fetches the complaint tags and opens the dialog with them. A null model or null data
        // opens nothing.
        String url = ApiUrls.qaUnkedMarksUrl;
        Logger.info("aaaa", "吐槽》》" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                final AnswerMarkModel model = com.lansator.sportsapp.core.JsonHelper.fromJson(content, AnswerMarkModel.class);
                if (model != null) {
                    if (model.getData() == null) return;
                    final ArrayList<AnswerMarkModel.DataEntity.MarksEntity> marks = model.getData().getMarks();
                    showComplaintDialog(marks);
                }
                Logger.info("aaaa", "吐槽结果》》》" + content);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                Logger.info("aaaa", content + statusCode + "<<<<>>>>" + error);
            }
        });
    }

    //展示吐槽的dialog
    private void showComplaintDialog(ArrayList<AnswerMarkModel.DataEntity.MarksEntity> marks) {
        // The first call builds and shows the dialog. Later calls only show the existing dialog
        // again, so its tags and its marks field come from that first call.
        if (complaintDialog == null) {
            // Set with the adapter, because submitComplaint reads the selected marks from this field.
            this.marks = marks;
            complaintDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            complaintDialog.setContentView(R.layout.dialog_gossip_tips);
            //设置recyclerview 布局
            GridLayoutManager gossipLayoutManager = new GridLayoutManager(getActivity(), 2);
            AnswerMarkAdapter answerMarkAdapter = new AnswerMarkAdapter(getActivity(), R.layout.item_gossi, marks);
            gossipRecycler = (RecyclerView) complaintDialog.findViewById(R.id.goossip_recyclerview);

            // The close button only dismisses the dialog, which keeps the entered text and rating
            // for the next opening.
            complaintDialog.findViewById(R.id.close_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (complaintDialog != null) {
                        complaintDialog.dismiss();
                    }
                }
            });
            contentEditText = (EditText) complaintDialog.findViewById(R.id.edit_view);
            ratingBar = (RatingBar) complaintDialog.findViewById(R.id.rat_bar);
            // Keeps starCount in step with the rating bar so submitComplaint can send it.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    starCount = (int) rating;
                }
            });
            // The submit button posts the complaint. The dialog stays open until the server
            // answers with success.
            complaintDialog.findViewById(R.id.post_unlikedexpertreply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitComplaint();
                }
            });

            gossipRecycler.setLayoutManager(gossipLayoutManager);
            gossipRecycler.setAdapter(answerMarkAdapter);
            answerMarkAdapter.notifyDataSetChanged();

            // Removes the decor padding and sets a full-width, content-height window, so the
            // dialog spans the screen width.
            Window window = complaintDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            complaintDialog.show();
        } else {
            complaintDialog.show();
        }
    }

    //提交吐槽内容
    private void submitComplaint() {
        //判断选中的吐槽类型
        StringBuffer markMap = new StringBuffer();
        for (AnswerMarkModel.DataEntity.MarksEntity mark : marks) {
            if (mark.isType()) {
                markMap.append(mark.getMarkId() + ",");
            }
        }
        String url = ApiUrls.unLikedExpertReplyUrl;
        // The complaint is sent as form parameters: the user id, the free text, the reply id taken
        // from replyInfoId, the tag ids and the star count.
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("content", contentEditText.getText().toString());
        params.put("replyInfoID", replyInfoId);
        params.put("markIDs", markMap.toString());
        params.put("starCount", starCount);
        Logger.info("aaaa", params.toString());
        // On success the dialog is dismissed and a toast confirms. On failure the dialog stays
        // open and the error is only logged.
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                if (complaintDialog != null) {
                    complaintDialog.dismiss();
                }
                Toast.makeText(getActivity(), "吐槽成功", Toast.LENGTH_SHORT).show();
                Logger.info("aaaa", "吐槽专家的回复>>" + content);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                Logger.info("aaaa", "吐槽onFailure>>" + content + "<<error>>>" + error);
            }
        });
    }

    @Override
    public void onCallback(Integer o) {
        // The values 999, 888, 1000 and 666 start fixed actions. Any other value is a row index
        // into questions and must lie within the list.
        switch (o) {
            case 999:
                QuestionTipSuccessDialog.show(getActivity(),getFragmentManager());
                break;
            default:
                // Row click: repeats the page-1 header setup for that row, switching layouts on
                // isReply, then scrolls to position 0 so the header is visible.
                selectedPosition = o;
                replyInfoId = questions.get(o).getReplyInfo().getId();
                selectedQuestion = questions.get(o);

                tvIncome.setText("已经赚取收入 " + selectedQuestion.getIncome() + "V");
                tvEavesdropped.setText(selectedQuestion.getViewTimes() + " 人偷听");
                if (selectedQuestion.getReplyInfo().getIsReply() == 0) {
                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.GONE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.VISIBLE);
                    replyTipText.setVisibility(View.GONE);
                    rewardLayout.setVisibility(View.GONE);
                    questionHelper.bindNoReplyData(selectedQuestion);
                    questionHelper.bindReplyData(selectedQuestion);
                } else {
                    replyTipText.setVisibility(View.VISIBLE);
                    rewardLayout.setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
                    questionHelper.bindReplyData(selectedQuestion);
                }
                userquestion_recyclerview.scrollToPosition(0);
                break;
            case 888:
                loadContent();
                break;
            case 1000:
                // Adds one to the selected question's comment count locally, with no request, then
                // refreshes the header texts and rebinds the card.
                int commentCount = questions.get(selectedPosition).getCommentCount() + 1;
                questions.get(selectedPosition).setCommentCount(commentCount);
                replyInfoId = questions.get(selectedPosition).getReplyInfo().getId();
                selectedQuestion = questions.get(selectedPosition);
                tvIncome.setText("已经赚取收入 " + selectedQuestion.getIncome() + "V");
                tvEavesdropped.setText(selectedQuestion.getViewTimes() + " 人偷听");
                if (selectedQuestion.getReplyInfo().getIsReply() == 0) {
                    headerView.findViewById(R.id.cludeview).findViewById(R.id.question_reply_layout).setVisibility(View.GONE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.VISIBLE);
                    questionHelper.bindNoReplyData(selectedQuestion);
                    questionHelper.bindReplyData(selectedQuestion);
                } else {
                    headerView.findViewById(R.id.cludeview).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
                    questionHelper.bindReplyData(selectedQuestion);
                }
                break;
            //查看问题
            case 666:
                // Opens the detail screen for the question currently shown in the header.
                startActivity(AskDetailActivity.newIntent(getContext(), selectedQuestion.getQuestionId() + ""));
                break;
        }

    }

    @Override
    public boolean shouldReload() {
        // Reloads only when the list cannot scroll further up. Before the view exists it always
        // reloads.
        return userquestion_recyclerview != null ? !ViewCompat.canScrollVertically(userquestion_recyclerview, -1) : true;
    }

    @Override
    public void loadContent() {
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before loading. Because pageIndex is no longer 1, the success
        // handler appends instead of replacing.
        ++pageIndex;
        loadQuestions();
    }
}
