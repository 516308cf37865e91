/*
 * Pairs an int type tag with at most one of two AttackDataModel entries. Each constructor sets the
 * type and no more than one payload, leaving the other null. Readers must therefore use the getter
 * that matches the type.
 */
package com.lansator.sportsapp.model;

public class AttackModel {
    private int type;
    /**
     * Package-private, so other classes in this package can read and write these fields without
     * the setters.
     */
    AttackDataModel.DataEntity.RecentListEntity recentListEntity;
    AttackDataModel.DataEntity.TodayListEntity todayEntity;

    public AttackModel(int type, AttackDataModel.DataEntity.TodayListEntity todayEntity) {
        this.type = type;
        this.todayEntity = todayEntity;
    }

    public AttackModel(int type, AttackDataModel.DataEntity.RecentListEntity recentListEntity) {
        this.type = type;
        this.recentListEntity = recentListEntity;
    }

    /**
     * Creates an entry whose two payloads are both null.
     */
    public AttackModel(int type) {
        this.type = type;
    }

    public AttackDataModel.DataEntity.TodayListEntity getTodayEntity() {
        return todayEntity;
    }

    public void setTodayEntity(AttackDataModel.DataEntity.TodayListEntity todayEntity) {
        this.todayEntity = todayEntity;
    }

    public AttackDataModel.DataEntity.RecentListEntity getRecentListEntity() {
        return recentListEntity;
    }

    public void setRecentListEntity(AttackDataModel.DataEntity.RecentListEntity recentListEntity) {
        this.recentListEntity = recentListEntity;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
