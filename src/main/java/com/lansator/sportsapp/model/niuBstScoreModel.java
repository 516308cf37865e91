/*
 * Carries an int status, a message and a list of entries, each pairing an int FID with an int
 * FSCORE, all stored and returned unchanged.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class niuBstScoreModel {

    private List<DataEntity> Data;
    private int Status;
    private String Msg;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    /**
     * Never returns null: with no list set, it gives a fresh empty ArrayList, which the model does
     * not keep.
     */
    public List<DataEntity> getData() {
        return Data==null?new ArrayList<DataEntity>():Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private int FID;
        private int FSCORE;

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public int getFSCORE() {
            return FSCORE;
        }

        public void setFSCORE(int FSCORE) {
            this.FSCORE = FSCORE;
        }
    }
}
