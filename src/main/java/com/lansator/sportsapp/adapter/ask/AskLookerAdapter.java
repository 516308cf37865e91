/*
 * Shows a load-more list of questions, where QuestionContentHolder binds each row and its taps
 * become popups and calls on an outside LookerActionListener. A row tap opens AskDetailActivity
 * for that question's id. Comment and answer taps open an AskInputPopup whose submitted text goes
 * to onReply. A tip tap opens AwardValuesPopWin over the list given to setAwardValues and sends
 * the chosen value to onAward. Both setters may be called at any time before a tap, because the
 * handlers read the fields when the tap happens, not at bind time.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskInputPopup;
import com.lansator.sportsapp.biz.ask.QuestionContentHolder;
import com.lansator.sportsapp.biz.ask.fragment.AwardValuesPopWin;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;

import java.util.List;

public class AskLookerAdapter extends LoadMoreAdapter<AskLookerList.QuestionsEntity, RecyclerView.ViewHolder> {

    private ImageLoader helper = ImageLoader.getInstance();

    /**
     * Values offered in the award popup; they are read on each tip tap, so a later setAwardValues
     * call also affects rows already on screen.
     */
    private List<AskAwardValues.ValuesEntity> awardValues;
    /**
     * Receiver of row actions; every handler checks it for null, so with none set a tap opens its
     * popup but no action reaches outside code.
     */
    private LookerActionListener listener;

    public AskLookerAdapter(Context context) {
        super(context);
    }

    public void setAwardValues(List<AskAwardValues.ValuesEntity> awardValues) {
        this.awardValues = awardValues;
    }

    public void setListener(LookerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ask_lookers, parent, false);
        return new QuestionContentHolder(context, view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder only ever creates QuestionContentHolder.
        final QuestionContentHolder qh = (QuestionContentHolder) holder;
        final AskLookerList.QuestionsEntity question = getItem(position);
        qh.bind(question, position);

        // Listeners are reassigned on every bind, so a recycled row acts on the question it now
        // shows and not the one it held before.
        qh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(AskDetailActivity.newIntent(context, question.getQuestionId()));
            }
        });

        qh.setActionListener(new QuestionContentHolder.ActionListener() {
            @Override
            public void onContentExpand() {
                // Rebinds the row at the position captured when it was bound, so the list can
                // remeasure it after its content grows.
                notifyItemChanged(position);
            }

            @Override
            public void onCommentClick(View view) {
                final AskInputPopup inputPopup = new AskInputPopup(context);
                // Adds a MaxLengthFilter built with a limit of 80; the answer popup below is set
                // up the same way.
                inputPopup.addFilter(new AskInputPopup.MaxLengthFilter(context, 80));
                inputPopup.setListener(new AskInputPopup.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // The popup is cleared and closed only when a listener takes the text;
                        // with no listener, submitting leaves the popup open with its text intact.
                        if (listener != null) {
                            listener.onReply(question, content);
                            inputPopup.setInputText("");
                            inputPopup.dismiss();
                        }
                    }
                });
                inputPopup.showAtBottom(view);
            }

            @Override
            public void onTipClick(View view) {
                final AwardValuesPopWin awardPopup = new AwardValuesPopWin(context, awardValues);
                // The selection listener is attached after show; picking a value closes the popup
                // whether or not a listener is set.
                awardPopup.show(view);
                awardPopup.setListener(new AwardValuesPopWin.OnValueSelectedListener() {
                    @Override
                    public void onValueSelected(AskAwardValues.ValuesEntity values) {
                        if (listener != null) {
                            listener.onAward(question, values);
                        }
                        awardPopup.dismiss();
                    }
                });
            }

            @Override
            public void onAnswerClick(View view) {
                final AskInputPopup inputPopup = new AskInputPopup(context);
                inputPopup.addFilter(new AskInputPopup.MaxLengthFilter(context, 80));
                inputPopup.setListener(new AskInputPopup.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        if (listener != null) {
                            // Answers reach onReply through the same call as comments, so the
                            // receiver cannot tell the two apart from the arguments.
                            listener.onReply(question, content);
                            inputPopup.setInputText("");
                            inputPopup.dismiss();
                        }
                    }
                });
                inputPopup.showAtBottom(view);
            }

            @Override
            public void onPlayClick(AskLookerList.QuestionsEntity question) {
                if (listener != null) {
                    listener.onFollow(question);
                }
            }

            @Override
            public void onShareClick(AskLookerList.QuestionsEntity question) {
                if (listener != null) {
                    listener.onAccept(question);
                }
            }

            @Override
            public void onPayClick(AskLookerList.QuestionsEntity question) {
               if (listener != null) {
                    listener.onDelete(question);
                }
            }
        });

    }

    /**
     * Callbacks raised by rows; each one receives the question that was bound to the row when it
     * was tapped.
     */
    public interface LookerActionListener {

        void onFollow(AskLookerList.QuestionsEntity question);

        void onAward(AskLookerList.QuestionsEntity question, AskAwardValues.ValuesEntity value);

        void onReply(AskLookerList.QuestionsEntity question, String content);

        void onAccept(AskLookerList.QuestionsEntity question);

        void onDelete(AskLookerList.QuestionsEntity question);
    }
}
