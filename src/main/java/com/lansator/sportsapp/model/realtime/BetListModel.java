/*
 * Mutable bean for one bet market: ids, state code with its description, type, name, description,
 * odds text, a list of BetDataModel options and an attached TjListModel. setDataOdds and setItemID
 * return this so they can be chained, while the other setters return void and end a chain. No
 * setter validates or copies its argument, and getters return the stored reference or null.
 */
package com.lansator.sportsapp.model.realtime;

import java.util.List;

public class BetListModel {
    private int betID;
    private int itemID;
    private int betState;
    private String betStateDescribe;
    private int betType;
    private String betName;
    private String betDescribe;
    private String dataOdds;
    private List<BetDataModel> betData;

    /**
     * Package-private, so classes in this package can read and write it directly as well as
     * through getTjList and setTjList.
     */
    TjListModel tjList;
    public String getDataOdds() {
        return dataOdds;
    }

    /**
     * Returns this for chaining, e.g. new BetListModel().setItemID(3).setDataOdds("1.9") sets both
     * fields in one expression.
     */
    public BetListModel setDataOdds(String dataOdds) {
        this.dataOdds = dataOdds;
        return this;
    }

    public int getItemID() {
        return itemID;
    }

    public BetListModel setItemID(int itemID) {
        this.itemID = itemID;
        return this;
    }

    public TjListModel getTjList() {
        return tjList;
    }

    public void setTjList(TjListModel tjList) {
        this.tjList = tjList;
    }

    public int getBetID() {
        return betID;
    }

    public void setBetID(int betID) {
        this.betID = betID;
    }



    public int getBetState() {
        return betState;
    }

    public void setBetState(int betState) {
        this.betState = betState;
    }

    public String getBetStateDescribe() {
        return betStateDescribe;
    }

    public void setBetStateDescribe(String betStateDescribe) {
        this.betStateDescribe = betStateDescribe;
    }

    public int getBetType() {
        return betType;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    public String getBetName() {
        return betName;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public String getBetDescribe() {
        return betDescribe;
    }

    public void setBetDescribe(String betDescribe) {
        this.betDescribe = betDescribe;
    }

    /**
     * Returns null until a list is set. Otherwise it returns the stored list itself, so changes
     * made through it show up in this model.
     */
    public List<BetDataModel> getBetData() {
        return betData;
    }

    public void setBetData(List<BetDataModel> betData) {
        this.betData = betData;
    }
}
