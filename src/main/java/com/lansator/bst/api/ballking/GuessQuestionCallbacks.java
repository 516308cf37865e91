/*
 * Holds the listener that receives the outcome and data of a guess-question lookup.
 */
package com.lansator.bst.api.ballking;

import com.lansator.bst.model.ballking.GuessQuestionResult;

public interface GuessQuestionCallbacks {
    interface ResultCallback{
        void onResult(boolean isSuccess, GuessQuestionResult data);
    }
}
