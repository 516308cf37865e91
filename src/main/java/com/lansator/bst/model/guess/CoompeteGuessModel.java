/*
 * Wraps a list of GuessModel items under data; getData returns the stored list, or null.
 */
package com.lansator.bst.model.guess;

import java.util.ArrayList;

/**
 * 比赛的竞猜题
 */
public class CoompeteGuessModel {

    private ArrayList<GuessModel> data;

    public ArrayList<GuessModel> getData() {
        return data;
    }
}
