/*
 * Wraps one page of schedule items with a flag; the hasNext() method shares the field's name,
 * which Java allows.
 */
package com.lansator.bst.model.worldCup;

import java.util.List;

public class WorldCupDataScheduleInfo {

    private boolean hasNext;
    private List<WorldCupDataScheduleItem> list;

    public boolean hasNext() {
        return hasNext;
    }

    public List<WorldCupDataScheduleItem> getList() {
        return list;
    }

}
