/*
 * Builds the fixed list of guess options from a static table, creating new GuessGlobal objects on
 * every getItems call so callers may change them.
 */
package com.lansator.sportsapp.data.guess;

import com.lansator.sportsapp.model.virtualbet.GuessGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟竞猜的可选项：比分、结果与倍数
 */
public class GuessDataProvider {

    /**
     * Each row holds, in order, score, outcome label and multiplier text, which getItems copies
     * into score, team and times.
     */
    private static final String[][] ITEMS = {
            {"1:0", "主胜", "6"}, {"2:0", "主胜", "8"}, {"2:1", "主胜", "9"},
            {"0:0", "平局", "10"}, {"1:1", "平局", "7"}, {"2:2", "平局", "15"},
            {"0:1", "客胜", "8"}, {"0:2", "客胜", "12"}, {"1:2", "客胜", "11"}
    };

    public List<GuessGlobal> getItems() {
        List<GuessGlobal> items = new ArrayList<>();
        for (String[] row : ITEMS) {
            GuessGlobal item = new GuessGlobal();
            item.setScore(row[0]);
            item.setTeam(row[1]);
            item.setTimes(row[2]);
            items.add(item);
        }
        return items;
    }
}
