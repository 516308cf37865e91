/*
 * Mutable bean for one betting option: a selection flag, description text, a double dataRq, odds
 * as text, a result state and a version number. Accessors store and return values with no checks.
 * isSelect and winState are int codes described in their field comments, and nothing here rejects
 * other values.
 */
package com.lansator.sportsapp.model.realtime;

public class BetDataModel {
    private int isSelect; //1- 支持，0-未选择
    private String dataDescribe;
    private double dataRq;
    private String dataOdds;
    private int winState; //0-公布，1-赢盘，2、输盘 3-走盘
    //盘口版本号
    private int no;

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getDataDescribe() {
        return dataDescribe;
    }

    public void setDataDescribe(String dataDescribe) {
        this.dataDescribe = dataDescribe;
    }



    public double getDataRq() {
        return dataRq;
    }

    public void setDataRq(double dataRq) {
        this.dataRq = dataRq;
    }

    public String getDataOdds() {
        return dataOdds;
    }

    public void setDataOdds(String dataOdds) {
        this.dataOdds = dataOdds;
    }

    public int getWinState() {
        return winState;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
