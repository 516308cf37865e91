/*
 * Shows a paged list of the current user's questions, with a header card above the rows that
 * displays one selected question. onFragmentVisible builds the row list, the adapters and the
 * header, then loadQuestions fetches a page. Its success handler replaces the rows on page 1 and
 * appends them on later pages; on page 1 the header also shows the first returned question.
 * pageIndex is the shared page cursor: loadContent resets it to 1 and onLoadMore advances it
 * before each request. Row clicks and card actions come back through onCallback as integers, which
 * either select a row for the header or start a fixed action.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderFooterAdapter2;
import com.lansator.sportsapp.adapter.ConsultAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.util.QuestionCardBinder;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:分享问答 - 记录
 */

public class ShareRecordFM extends PageFragment implements Callback<Integer>, LoadMoreRecyclerView.FreshListener {

    /**
     * Page cursor sent with each request. It is set to 1 by onFragmentVisible and loadContent and
     * raised by one in onLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    View rootView;
    ConsultAdapter consultAdapter;
    List<ConsultModel.QuestionsEntity> questions;
    QuestionCardBinder questionHelper;
    View headerView;
    HeaderFooterAdapter2 headerWrapperAdapter;
    /**
     * The question shown in the header card. It is set to the first item of page 1 and to the
     * clicked row in onCallback.
     */
    ConsultModel.QuestionsEntity selectedQuestion;
    /**
     * Index of selectedQuestion in questions. The comment-count update in onCallback reads it.
     */
    int selectedPosition;
    @BindView(R.id.sharerocord_recyclerview)
    LoadMoreRecyclerView sharerocord_recyclerview;
    @BindView(R.id.no_data)
    TextView mNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_sharerecord, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Every call builds a new list, new adapters and a new header, so loaded rows are dropped
        // and the request below starts again from page 1.
        questionHelper = new QuestionCardBinder(circularImageOptions, getActivity(), this, httpUtil);
        questionHelper.setFragmentManager(getChildFragmentManager());
        pageIndex = 1;
        questions = new ArrayList<ConsultModel.QuestionsEntity>();
        consultAdapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        headerWrapperAdapter = new HeaderFooterAdapter2(consultAdapter);
        // Both the header wrapper and the row adapter report clicks to onCallback through this
        // fragment.
        headerWrapperAdapter.setClickListener(this)
                .setClickMode(1);

        LinearLayoutManager rLLM = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        // The header layout is also used for the asker's view. Here only the reply block is bound,
        // and the following lines hide every other section of the card.
        questionHelper.bindReplyView((LinearLayout) headerView.findViewById(R.id.cludeview));
        headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_text).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_textdata).setVisibility(View.GONE);
        headerView.findViewById(R.id.line).setVisibility(View.GONE);
        headerView.findViewById(R.id.box_other).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_eavesdropped).setVisibility(View.GONE);
        headerView.findViewById(R.id.box_anonymous).setVisibility(View.GONE);
        headerView.findViewById(R.id.rl_butview).setVisibility(View.GONE);
        headerWrapperAdapter.addHeaderView(headerView);
        // Stays hidden until a first page with at least one question arrives, so an empty result
        // shows only the no-data text.
        headerView.setVisibility(View.GONE);

        {
            sharerocord_recyclerview.setFreshListener(this);
            sharerocord_recyclerview.setLayoutManager(rLLM);
            sharerocord_recyclerview.setAdapter(headerWrapperAdapter);
            consultAdapter.setClickListener(this);
        }

        loadQuestions();
    }

    private void loadQuestions() {
        // GET query built from the current user id and the page in pageIndex, with fixed type and
        // status filters.
        String url = ApiUrls.qaMyQuestionsUrl +
                "?memberId=" + AppState.getCurrentUserId()
                + "&pageIndex=" + pageIndex
                + "&pageSize=" + pageSize
                + "&type=2"
                + "&status=0";
        Logger.info("aaaaa",url);
        showProgressDialog();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideProgressDialog();
                notifyChanged();
                ConsultModel model = com.lansator.sportsapp.core.JsonHelper.fromJson(content, ConsultModel.class);
                if (model.getCode() == 0) {
                    {
                        // A hasNext of 0 turns load-more off, and any other value keeps it on.
                        // This is set before the null check below, so it applies even when the
                        // list is missing.
                        sharerocord_recyclerview.setLoadmoreState(model.getData().getHasNext() != 0);

                        List<ConsultModel.QuestionsEntity> tmpList = model.getData().getQuestions();
                        // A null list returns here without touching the rows.
                        if (tmpList == null)return;
                        if(tmpList.size()>0) {
                            // Page 1 clears the rows and selects its first question for the
                            // header. Later pages only append, so the header keeps its current
                            // selection.
                            if (pageIndex == 1) {
                                questions.clear();
                                selectedPosition = 0;
                                headerView.setVisibility(View.VISIBLE);
                                selectedQuestion = tmpList.get(0);
                                questionHelper.bindReplyData(selectedQuestion);
                                questions.addAll(tmpList);
                            } else {
                                questions.addAll(tmpList);
                            }
                            headerWrapperAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                notifyChanged();
                hideProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                notifyChanged();
                hideProgressDialog();
                // Shows the no-data text only while questions is empty.
                mNoData.setVisibility(questions.size()>0 ?View.GONE :View.VISIBLE);
            }
        });
    }


    @Override
    public void onCallback(Integer o) {
        // The values 999, 888, 1000 and 666 start fixed actions. Any other value is taken as a row
        // index into questions, so it must lie within the list.
        switch (o) {
            case 999:
                QuestionTipSuccessDialog.show(getActivity(),getFragmentManager());
                break;
            default:
                // Row click: shows that question in the header and scrolls to position 0, where
                // the header sits.
                selectedPosition = o;
                selectedQuestion = questions.get(o);

                questionHelper.bindReplyData(selectedQuestion);
                sharerocord_recyclerview.scrollToPosition(0);
                break;
            case 888:
                loadContent();
                break;
            case 1000:
                // Adds one to the selected question's comment count locally and rebinds the
                // header, with no new request.
                int commentCount1 = questions.get(selectedPosition).getCommentCount() + 1;
                questions.get(selectedPosition).setCommentCount(commentCount1);
                selectedQuestion = questions.get(selectedPosition);
                questionHelper.bindReplyData(selectedQuestion);
                break;
            //查看问题
            case 666:
                startActivity(AskDetailActivity.newIntent(getContext(), selectedQuestion.getQuestionId() + ""));
                break;
        }

    }

    @Override
    public boolean shouldReload() {
        // Reloads only when the list cannot scroll further up, meaning it is at its top. Before
        // the view exists it always reloads.
        return sharerocord_recyclerview != null ? !ViewCompat.canScrollVertically(sharerocord_recyclerview, -1) : true;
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
