/*
 * Shows a pull-to-refresh list of questions with selectable options and submits the chosen answers
 * in the same request that fetches the next batch. The first refresh calls loadQuestions with an
 * empty answer string, and the parsed RadNumQuestion fills the list and the gold text. Pressing
 * the commit button runs collectAnswers, which fails unless every question has a selected option.
 * Then commitAnswers sets awaitingCommit and reloads. When the response succeeds, commitAnswers
 * runs a second time and reports the returned status. Page start and end are reported to
 * MobclickAgent analytics on resume and pause.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.QuestionAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppData;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.Question;
import com.lansator.sportsapp.model.QuestionOptionItem;
import com.lansator.sportsapp.model.RadNumQuestion;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AnswerToRadQueActivity extends AbstractActivity {
    private static final String TAG = "AnswerToRadQueActivity";
    private TextView goldNumView;
    private AbPullListView listView;
    private QuestionAdapter adapter;
    private List<Question> questions;
    private Button commitButton;
    /**
     * Holds the comma-joined answer pairs from collectAnswers, and after loadQuestions it holds
     * their URL-encoded form, which is sent as the answerStr parameter.
     */
    private String answerStr = "";
    /**
     * The last successfully parsed response; both updateQuestions and the second phase of
     * commitAnswers read it.
     */
    private RadNumQuestion radQuestion;
    /**
     * True between the first and second phases of commitAnswers; the success callback checks it to
     * finish the commit, and a failure resets it.
     */
    private boolean awaitingCommit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answertoradquestion);

        initViews();
        initList();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        setTitle(R.string.radanswer_title);

        goldNumView = (TextView) findViewById(R.id.getGoldNum);
        listView = (AbPullListView) findViewById(R.id.lv_answertquestion);
        commitButton = (Button) findViewById(R.id.commitBtn);

        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.setPullRefreshEnable(true);
        // Load-more is off, so the empty onLoadMore below is never needed; only pull-to-refresh
        // fetches questions.
        listView.setPullLoadEnable(false);
    }

    private void initList() {
        questions = new ArrayList<>();
        adapter = new QuestionAdapter(this, questions);
        listView.setAdapter(adapter);
        listView.setTag(adapter);
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                loadQuestions();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Called after the listener is set, so a refresh it starts can reach loadQuestions.
        listView.onFirstRefersh();
    }

    private void bindListeners() {
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An incomplete answer set shows a long toast and sends nothing; only a full set
                // reaches commitAnswers.
                if (!collectAnswers()) {
                    ToastUtil.show(AnswerToRadQueActivity.this, "请回答所有的问题", Toast.LENGTH_LONG);
                } else {
                    commitAnswers();
                }
            }
        });
    }

    // Builds "questionId|optionId" pairs joined by commas; false if any question has no selected option
    private boolean collectAnswers() {
        // Reset first, so a false return leaves answerStr empty rather than holding a partial
        // list.
        answerStr = "";
        StringBuffer stringBuffer = new StringBuffer();

        // Only the first selected option of each question is taken. For example, question 3 with
        // option b selected and question 7 with option c selected gives "3|b,7|c". The comma is
        // omitted only after the last question. An empty list gives "" and returns true, and a
        // question with no options adds nothing.
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            for (int j = 0; j < question.getOption().size(); j++) {
                QuestionOptionItem optionItem = question.getOption().get(j);
                if (!optionItem.isSelected()) {
                    // Reaching the last option with nothing selected means this question is
                    // unanswered, which fails the whole collection.
                    if (j == question.getOption().size() - 1) {
                        return false;
                    }
                    continue;
                }
                if (optionItem.isSelected()) {
                    if (i == questions.size() - 1) {
                        stringBuffer.append(question.getId() + "|" + optionItem.getId());
                    } else {
                        stringBuffer.append(question.getId() + "|" + optionItem.getId() + ",");
                    }

                    break;
                }
            }
        }

        answerStr = stringBuffer.toString();
        return true;
    }

    private void loadQuestions() {
        String cer = "";
        if (AppState.currentUser != null && AppState.currentUser.getCryptoCer() != null) {
            cer = AppState.currentUser.getCryptoCer();
        }
        try {
            // Encoded in place, so the field then holds the encoded text rather than the raw
            // pairs.
            answerStr = URLEncoder.encode(answerStr, "UTF-8");
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        // Sends member id, answers, way, node id and the user's crypto certificate as query
        // parameters, and sends an empty cer when no user or certificate is set.
        String urlString = ApiUrls.radNumQuestionUrl + "?memberId=" + AppState.getMemberId() + "&answerStr=" + answerStr + "&way=" + AppConfig.WAY + "&nodeId=" + AppConfig.getNodeId() + "&cer=" + cer;
        System.out.println("URL_GetRadNumQuestionList--urlString=" + urlString);
        httpClient.get(urlString, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                radQuestion = JsonParser.parse(content, RadNumQuestion.class);
                // A response with no options neither changes the gold text nor replaces the list,
                // so the previous questions stay shown.
                if (radQuestion != null && radQuestion.getOptions().size() > 0) {
                    goldNumView.setText(Html.fromHtml("今日还可免费领取金币<font color=red>" + radQuestion.getGold() + "</font>个"));
                    updateQuestions();
                }
                if (radQuestion != null) {
                    System.out.println("radNumQuestion.getOptions().size() =" + radQuestion.getOptions().size());
                }
                // This is the path back into commitAnswers for a submission; a plain pull refresh
                // leaves the flag false and skips it.
                if (awaitingCommit) {
                    commitAnswers();
                }
                return;
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Clearing the flag lets the next button press start a fresh two-phase commit
                // instead of waiting for a response that will not arrive.
                awaitingCommit = false;
            }
        });
    }

    /**
     * Runs twice per submission. The first call, with the flag false, sets it and sends the
     * answers through loadQuestions. The second call comes from the success callback with the flag
     * true and clears it, then reports the result.
     */
    private void commitAnswers() {
        if (!awaitingCommit) {
            awaitingCommit = true;
            loadQuestions();
            return;
        }
        awaitingCommit = false;
        if (radQuestion != null && radQuestion.getOptions().size() > 0) {
            // Status "0" and "1" each select a long toast, and any other value shows none, yet the
            // gold is still recorded.
            if (radQuestion.getStatus().equals("0")) {
                ToastUtil.show(AnswerToRadQueActivity.this, "很抱歉,上5道题有部分答错", Toast.LENGTH_LONG);
            } else if (radQuestion.getStatus().equals("1")) {
                ToastUtil.show(AnswerToRadQueActivity.this, "恭喜您,上5道题回答全部正确", Toast.LENGTH_LONG);
            }
            // Stores the returned gold as a string in the first slot of the shared AppData.goldNum
            // array.
            AppData.goldNum[0] = radQuestion.getGold() + "";
        } else {
            ToastUtil.show(AnswerToRadQueActivity.this, getResources().getString(R.string.nodata), Toast.LENGTH_LONG);
        }

    }

    /**
     * Replaces the list contents in place because the adapter was built on this same list object,
     * then ends the pull-refresh animation.
     */
    protected void updateQuestions() {
        questions.clear();
        questions.addAll(radQuestion.getOptions());
        adapter.notifyDataSetChanged();
        listView.stopRefresh();
    }

}
