/*
 * Response wrapper holding a status, a message and a list of BstFinancialDetailDatas.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class BstFinancialDetail {

    private int Status;
    private String Msg;

    private List<BstFinancialDetailDatas> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * On the first call with Data null, creates and stores an empty ArrayList. The result is
     * therefore never null, and items added to it stay in this object.
     */
    public List<BstFinancialDetailDatas> getData() {
        if (Data == null) {
            Data = new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<BstFinancialDetailDatas> Data) {
        this.Data = Data;
    }


}
