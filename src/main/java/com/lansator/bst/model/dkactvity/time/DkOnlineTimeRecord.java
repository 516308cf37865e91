/*
 * Row object for one online-time record, keyed by a nullable database id and by a composite id;
 * DkOnlineTimeRecordDao builds instances from cursor rows and copies them back into statements.
 */
package com.lansator.bst.model.dkactvity.time;

public class DkOnlineTimeRecord {

    /**
     * Stage values the class offers to callers; setStage and the constructor do not check that a
     * stored stage is one of them.
     */
    public static final int STAGE_FIRST = 1;
    public static final int STAGE_SECOND = 2;
    public static final int STAGE_THIRD = 3;

    /**
     * A boxed Long, so null can mean the row has not been inserted yet; the DAO's hasKey reports
     * false for such a record.
     */
    private Long id;
    private String compositeId;
    private long onlineTime;
    private int stage;

    /**
     * The argument order matches the column order used by the DAO's readEntity.
     */
    public DkOnlineTimeRecord(Long id, String compositeId, long onlineTime,
                              int stage) {
        this.id = id;
        this.compositeId = compositeId;
        this.onlineTime = onlineTime;
        this.stage = stage;
    }

    public DkOnlineTimeRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompositeId() {
        return this.compositeId;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public long getOnlineTime() {
        return this.onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getStage() {
        return this.stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }


}
