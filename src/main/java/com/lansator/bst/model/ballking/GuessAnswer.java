/*
 * Holds one answer's data. odds and betRate are strings, while the user's choice and the outcome
 * are booleans that stay false when not set.
 */
package com.lansator.bst.model.ballking;

/**
 * One answer of a guess question: its odds, the share of bets on it, whether the user chose it
 * and whether it turned out right.
 */
public class GuessAnswer {

    private String id;
    private String desc;
    private String odds;
    private String betRate;
    private boolean select;
    private boolean isTrue;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getOdds() {
        return odds;
    }

    public String getBetRate() {
        return betRate;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isTrue() {
        return isTrue;
    }
}
