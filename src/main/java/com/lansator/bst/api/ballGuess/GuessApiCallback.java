/*
 * Groups the two callbacks of the guess helper; each reports a success flag beside its result.
 */
package com.lansator.bst.api.ballGuess;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

/**
 * Results of MatchGuessHelper: success means no exception, a body, and the body's code 0.
 */
public interface GuessApiCallback {

    interface ScoreCallback {
        void onScoreLoaded(boolean isSuccess, MatchGuessBetScore betScore);
    }

    interface BetCallback {
        /**
         * result is the ABaseModel body, the same object whose code 0 decides isSuccess.
         */
        void onCommitResult(boolean isSuccess, ABaseModel result);
    }
}
