/*
 * Shows the question list requested with status 0 as a paged, load-more list under a header card
 * that displays one selected question. On becoming visible, it wires a ConsultAdapter inside a
 * header/footer wrapper, binds the header's reply area through a QuestionCardBinder, and fetches
 * page 1. loadQuestions drives all paging through pageIndex: page 1 replaces the list and selects
 * its first item, later pages append, and a failed later page rolls pageIndex back. Item taps and
 * card actions arrive as integer codes in onCallback, which reads and writes the shared questions,
 * selectedPosition and selectedQuestion fields.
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
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.util.QuestionCardBinder;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NoConsultFM extends PageFragment implements Callback<Integer>, LoadMoreRecyclerView.FreshListener {
    @BindView(R.id.consult_recycerview)
    LoadMoreRecyclerView consult_recycerview;
    View rootView;
    ConsultAdapter adapter;
    HeaderFooterAdapter2 wrapperAdapter;
    /**
     * Shared by reference with the ConsultAdapter, so it is only cleared and appended in place,
     * never reassigned. The wrapper is notified after each change.
     */
    List<ConsultModel.QuestionsEntity> questions = new ArrayList<>();
    ConsultModel.QuestionsEntity selectedQuestion;
    /**
     * Index into questions of the question shown in the header card. It is set to 0 on a fresh
     * first page and to the tapped position otherwise.
     */
    int selectedPosition;
    QuestionCardBinder helper;
    View headerView;
    @BindView(R.id.no_data)
    TextView mNoData;
    /**
     * 1-based page for the next request. It is reset to 1 for a full reload and stepped up by
     * onLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_noconsult, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Every visibility change rebuilds the binder, adapters and header, then restarts from
        // page 1.
        helper = new QuestionCardBinder(circularImageOptions, getActivity(), this, httpUtil);
        helper.setFragmentManager(getChildFragmentManager());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        adapter.setClickListener(this);
        wrapperAdapter = new HeaderFooterAdapter2<>(adapter);
        wrapperAdapter.setClickListener(this).setClickMode(1);
        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        helper.bindReplyView((LinearLayout) headerView.findViewById(R.id.cludeview));
        // Hides the header parts this list does not use, leaving the reply area bound just above.
        headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
        headerView.findViewById(R.id.ll_butview).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_textdata).setVisibility(View.GONE);
        headerView.findViewById(R.id.line).setVisibility(View.GONE);
        wrapperAdapter.addHeaderView(headerView);
        // INVISIBLE rather than GONE, so the header keeps its layout space while no question is
        // shown.
        headerView.setVisibility(View.INVISIBLE);
        consult_recycerview.setFreshListener(this);
        consult_recycerview.setLayoutManager(manager);
        consult_recycerview.setAdapter(wrapperAdapter);
        pageIndex = 1;
        loadQuestions();
    }

    private void loadQuestions() {
        // With pageIndex 2, this requests ?pageIndex=2&pageSize=10&type=0&status=0 on the
        // questions endpoint.
        String questionsUrl = ApiUrls.qaMyQuestionsUrl +"?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=0"+ "&status=" +0;
        Logger.info("aaaaa", questionsUrl);
       showProgressDialog();
        httpUtil.get(questionsUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaaa", content);
                hideProgressDialog();
                notifyChanged();
                ConsultModel consultModel = JsonHelper.fromJson(content, ConsultModel.class);
                if (consultModel.getCode() == 0){
                    // A hasNext of 0 passes false to the list's load-more state; any other value
                    // passes true.
                    consult_recycerview.setLoadmoreState(consultModel.getData().getHasNext() != 0);

                    List<ConsultModel.QuestionsEntity>  models = consultModel.getData().getQuestions();
                    // A null question list leaves the current list, header and selection
                    // untouched.
                    if (models == null) {
                        return;
                    }
                    Logger.info("aaaaa", models.size()+"pageIndex>>"+pageIndex);

                    // An empty first page clears the list. A later empty page changes nothing.
                    if (models.size() == 0 && pageIndex == 1) {
                        questions.clear();
                        headerView.setVisibility(View.INVISIBLE);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                    if (models.size() > 0) {
                        headerView.setVisibility(View.VISIBLE);

                        // On page 1 the list is replaced and its first item becomes the header's
                        // selection, so selectedPosition 0 matches selectedQuestion after a fresh
                        // load.
                        if (pageIndex == 1) {
                            questions.clear();
                            questions.addAll(models);
                            selectedPosition = 0;
                            selectedQuestion = questions.get(0);
                            //绑定第一个数据
                            helper.bindReplyData(selectedQuestion);
                        } else {
                            // Later pages append. The header keeps its selection, whose index
                            // stays valid because earlier items do not move.
                            questions.addAll(models);
                        }
                        wrapperAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Shows the empty message whenever the list holds nothing once the request ends.
                mNoData.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
                hideProgressDialog();
                notifyChanged();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Undoes the increment from onLoadMore so the same page is asked for again. For
                // example, a failed page 3 sets pageIndex back to 2, and the next load-more
                // requests 3 again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                hideProgressDialog();
            }
        });
    }

    // 999: tip dialog, 1000: comment added, 888: reload, 666: open detail, else: item position
    @Override
    public void onCallback(Integer data) {

            switch (data){
                case 999:
                    QuestionTipSuccessDialog.show(getActivity(),getFragmentManager());
                    break;
                case 1000:
                    // Raises the selected question's comment count by one locally and rebinds the
                    // header, with no server reload.
                    int lastCount =questions.get(selectedPosition).getCommentCount()+1;
                    questions.get(selectedPosition).setCommentCount(lastCount);
                    selectedQuestion = questions.get(selectedPosition);
                    helper.bindReplyData(selectedQuestion);
                    break;
                case 888:
                    loadContent();
                    break;
                case 666:
                    // Uses the header's current selection, which is set only after a non-empty
                    // first page or an item tap.
                    startActivity(AskDetailActivity.newIntent(getContext(), "" + selectedQuestion.getQuestionId()));

                    break;
                default:
                    // Any other code is an index into questions and must be in range. For example,
                    // 4 selects the fifth loaded question, rebinds the header, and scrolls to the
                    // top where the header card sits.
                    selectedPosition = data;
                    selectedQuestion = questions.get(data);
                    helper.bindReplyData(selectedQuestion);
                    consult_recycerview.scrollToPosition(0);
            }
    }

    @Override
    public boolean shouldReload() {
        // Reload is allowed when the list cannot scroll further up, meaning it is at the top, or
        // when the view is not bound yet.
        return consult_recycerview != null ? !ViewCompat.canScrollVertically(consult_recycerview, -1) : true;
    }

    @Override
    public void loadContent() {
        // Restarting at page 1 makes the response replace the list rather than append to it.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request. onFailure steps it back if this page fails to load.
        pageIndex++;
        loadQuestions();
    }
}
