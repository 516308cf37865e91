/*
 * Pairs an int Type with at most one item from the nested RaidersDataModel types. Each constructor
 * sets Type and one payload at most, which is tacticsDetail, raidersProduct or
 * raidersTacticsEntity, and leaves the others null. A reader must know which payload a given
 * instance carries, because the other getters return null. The payloads have no setters, so they
 * are fixed at construction.
 */
package com.lansator.sportsapp.model;

public class RaidersModel {
    private int Type;
    RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity tacticsDetail;
    RaidersDataModel.DataEntity.RaidersProductListEntity raidersProduct;

    public RaidersDataModel.DataEntity.RaidersProductListEntity getRaidersProduct() {
        return raidersProduct;
    }

    public RaidersDataModel.DataEntity.RaidersTacticsEntity getRaidersTacticsEntity() {
        return raidersTacticsEntity;
    }

    RaidersDataModel.DataEntity.RaidersTacticsEntity raidersTacticsEntity;
    public RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity getTacticsDetail() {
        return tacticsDetail;
    }

    public RaidersModel(int type, RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity tacticsDetail) {
        Type = type;
        this.tacticsDetail = tacticsDetail;
    }

    public RaidersModel(int type, RaidersDataModel.DataEntity.RaidersProductListEntity raidersProduct) {
        Type = type;
        this.raidersProduct = raidersProduct;
    }

    public RaidersModel(int type,RaidersDataModel.DataEntity.RaidersTacticsEntity raidersTacticsEntity) {
        this.raidersTacticsEntity = raidersTacticsEntity;
        Type = type;
    }

    /**
     * Sets only Type, so all three payload getters return null for an instance built this way.
     */
    public RaidersModel(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    /**
     * Changes Type without touching the stored payload, so afterwards the two may no longer
     * correspond.
     */
    public void setType(int value) {
        this.Type = value;
    }
}
