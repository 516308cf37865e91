/*
 * One schedule filter tag, pairing a display name with its value string.
 */
package com.lansator.bst.model.worldCup;

/**
 * 世界杯赛程的筛选标签; value is what the schedule request sends.
 */
public class WorldCupDataScheduleTag {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
