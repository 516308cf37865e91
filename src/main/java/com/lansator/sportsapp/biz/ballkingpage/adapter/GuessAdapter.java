/*
 * Builds the guess page list on a delegate adapter by registering five item delegates and acting
 * as the click hub for them. The header binder reports bet clicks and the question delegate
 * reports answer clicks back to this adapter. The adapter then forwards each click to whichever
 * outside listener has been set, and drops clicks that arrive before a listener is set.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.bst.biz.ballking.guess.GuessDetailHeaderItemDelegate;
import com.lansator.bst.biz.ballking.guess.GuessQuestionChildItemDelegate;
import com.lansator.bst.biz.ballking.guess.GuessQuestionItemDelegate;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessContentViewBinder;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessHeaderViewBinder;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessQuestionChildID;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessRankTitleViewBinder;

public class GuessAdapter extends DiffDelegateAdapter
        implements GuessQuestionChildItemDelegate.OnAnswerClickListener, GuessHeaderViewBinder.OnBetClickListener, GuessQuestionChildID.OnAnswerClickListener {

    public interface GuessDetailListener {
        void onDetailClick(BallKingItem item);
    }

    /**
     * Public as well as settable through setListener; it receives bet clicks from the header
     * binder as detail requests.
     */
    public GuessDetailListener listener;
    private GuessQuestionChildID.OnAnswerClickListener answerListener;

    public GuessAdapter(Context context, FragmentManager fragmentManager, boolean footEnable, @Nullable LoadMoreDelegate.LoadMoreListener l) {
        super(footEnable, l);

        GuessHeaderViewBinder guessHeaderViewBinder = new GuessHeaderViewBinder(this);
        guessHeaderViewBinder.setListener(this);

        GuessQuestionItemDelegate guessQuestionItemDelegate = new GuessQuestionItemDelegate();
        guessQuestionItemDelegate.setAnswerListener(this);

        // Each delegate gets a distinct view type key from 10 to 14. The header binder and the
        // question delegate were wired to this adapter above, so their clicks reach the forwarding
        // methods below.
        delegateManager.addDelegate(10, guessHeaderViewBinder);
        delegateManager.addDelegate(11, new GuessContentViewBinder(context, this, fragmentManager));
        delegateManager.addDelegate(12, guessQuestionItemDelegate);
        delegateManager.addDelegate(13, new GuessRankTitleViewBinder());
        delegateManager.addDelegate(14, new GuessDetailHeaderItemDelegate(fragmentManager));

    }

    @Override
    public void onBetClick(BallKingItem item) {
        if (listener != null) {
            listener.onDetailClick(item);
        }
    }

    /**
     * This one method answers the answer-click callbacks of the interfaces the class implements,
     * so answers from any of those sources reach the same answerListener.
     */
    @Override
    public void onAnswerClick(GuessAnswer answer) {
        if (answerListener != null)
            answerListener.onAnswerClick(answer);
    }

    public void setAnswerListener(GuessQuestionChildID.OnAnswerClickListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setListener(GuessDetailListener listener) {
        this.listener = listener;
    }
}
