/*
 * Reuses the parent adapter's rows for questions that still await an expert's reply. It replaces
 * the parent's click handling so that tapping a row opens UwReplyActivity for that row's question.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.content.Intent;

import com.lansator.sportsapp.biz.bstpage.UwReplyActivity;
import com.lansator.sportsapp.model.ask.AskLookerList;

import java.util.List;

/**
 * 名嘴待回复问题列表：行样式同 ExpertQuestionAskAdapter，点一行打开 UwReplyActivity 回复该问题
 */
public class ExpertReplyAdapter extends ExpertQuestionAskAdapter {

    public ExpertReplyAdapter(final Context context, List<AskLookerList.QuestionsEntity> questions) {
        super(context, questions);
        setListener(new QuestionClickListener() {
            @Override
            public void onItemClick(int pos, ExpertQuestionAskAdapter adapter, ExpertQuestionReplyVH holder) {
                // The context comes from the constructor, and no new-task flag is set, so it must
                // be an Activity for startActivity to work.
                Intent intent = new Intent(context, UwReplyActivity.class);
                // Passes the clicked entry itself as the "question" extra; putExtra accepts it
                // only as a Serializable or Parcelable value.
                intent.putExtra("question", adapter.getItem(pos));
                context.startActivity(intent);
            }
        });
    }
}
