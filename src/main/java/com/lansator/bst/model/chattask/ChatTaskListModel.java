/*
 * Read-only holder for one chat task row: every field is private with only a getter, and nothing
 * in this class assigns them, so unset values read as 0 or null.
 */
package com.lansator.bst.model.chattask;

/**
 * 聊天任务; status 0 not done, 1 reward to collect, 2 collected; cur/count is the progress.
 */
public class ChatTaskListModel {

    private int id;
    private String name;
    private String icon;
    private String prize;
    private int status;
    private int cur;
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrize() {
        return prize;
    }

    public int getStatus() {
        return status;
    }

    public int getCur() {
        return cur;
    }

    public int getCount() {
        return count;
    }
}
