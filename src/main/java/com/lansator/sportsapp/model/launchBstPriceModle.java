/*
 * Carries an int status, a message and a list of level entries, each pairing an int Level with a
 * double Price and a CanSelect flag.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class launchBstPriceModle {

    private String Msg;
    private List<DataEntity> Data;

    public int getStatus() {
        return  Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    private int Status;


    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    /**
     * Returns a new empty list on each call while Data is null. The result can be looped over
     * directly, but anything added to it is not kept.
     */
    public List<DataEntity> getData() {
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private int Level;
        private double Price;

        /**
         * Defaults to false, so an entry whose flag is never set reads as not selectable.
         */
        private boolean CanSelect;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public boolean getCanSelect() {
            return CanSelect;
        }

        public void setCanSelect(boolean CanSelect) {
            this.CanSelect = CanSelect;
        }

    }
}
