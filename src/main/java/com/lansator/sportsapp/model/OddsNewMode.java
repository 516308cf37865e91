/*
 * Wraps a response with a code, a status and a DataBean that holds the hot and all lists of
 * OddsItemNew.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class OddsNewMode {

    /**
     * A lower-case code field sits beside the capitalized Status and Data; getCode and getStatus
     * read two separate fields.
     */
    private int code;
    private int Status;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<OddsItemNew> hot;
        private List<OddsItemNew> all;

        /**
         * When hot is null this returns a new empty list that is not stored, so items added to it
         * are lost and each call returns a different list. getAll behaves the same way.
         */
        public List<OddsItemNew> getHot() {
            return hot==null?new ArrayList<OddsItemNew>():hot;
        }

        public void setHot(List<OddsItemNew> hot) {
            this.hot = hot;
        }



        public List<OddsItemNew> getAll() {
            return all==null?new ArrayList<OddsItemNew>():all;
        }

        public void setAll(List<OddsItemNew> all) {
            this.all = all;
        }


    }
}
