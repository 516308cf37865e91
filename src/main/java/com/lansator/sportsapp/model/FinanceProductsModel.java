/*
 * Wraps one row of a finance product list as a Type code plus, depending on the constructor used,
 * a poor-list entry, a good-list entry, a title string or nothing more. Each constructor sets only
 * Type and its own argument, so the payload fields not passed stay null. Which getter returns data
 * therefore follows from the constructor chosen together with Type.
 */
package com.lansator.sportsapp.model;

/**
 * Function:理财产品详情列表model
 */
public class FinanceProductsModel {
    private int       Type;
    private FinanceProductsTopModel.DataEntity.PoorListEntity poorListEntity;
    private FinanceProductsTopModel.DataEntity.GoodListEntity goodListEntity;
    private String    goodAndPoorTitle;

    /**
     * Example: new FinanceProductsModel(t, poorEntry) leaves goodListEntity and goodAndPoorTitle
     * null.
     */
    public FinanceProductsModel(int type, FinanceProductsTopModel.DataEntity.PoorListEntity poorListEntity) {
        this.poorListEntity = poorListEntity;
        Type = type;
    }

    public FinanceProductsModel(int type, FinanceProductsTopModel.DataEntity.GoodListEntity goodListEntity) {
        Type = type;
        this.goodListEntity = goodListEntity;
    }

    public FinanceProductsTopModel.DataEntity.PoorListEntity getPoorListEntity() {
        return poorListEntity;
    }

    public void setPoorListEntity(FinanceProductsTopModel.DataEntity.PoorListEntity poorListEntity) {
        this.poorListEntity = poorListEntity;
    }

    public FinanceProductsTopModel.DataEntity.GoodListEntity getGoodListEntity() {
        return goodListEntity;
    }

    public void setGoodListEntity(FinanceProductsTopModel.DataEntity.GoodListEntity goodListEntity) {
        this.goodListEntity = goodListEntity;
    }

    /**
     * Title-only row, in which both list entries stay null.
     */
    public FinanceProductsModel(int type, String goodAndPoorTitle) {
        Type = type;
        this.goodAndPoorTitle = goodAndPoorTitle;
    }

    public String getGoodAndPoorTitle() {
        return goodAndPoorTitle;
    }

    public void setGoodAndPoorTitle(String goodAndPoorTitle) {
        this.goodAndPoorTitle = goodAndPoorTitle;
    }

    /**
     * Type-only row, for which every payload getter returns null.
     */
    public FinanceProductsModel(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
