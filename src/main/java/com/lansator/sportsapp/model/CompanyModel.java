/*
 * Carries a decoded reply made of a numeric code, a message and a list of companies. Each company
 * holds an id, a name and a selected flag.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:获取公司列别Model
 */

public class CompanyModel {

    private int Code;
    private String Message;

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // When Data is null, the caller gets a new empty list that is not stored, so items added
        // to it are lost; call setData to keep a list.
        if (Data == null) {
            return new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataEntity {
        private int CompanyId;
        private String CompanyName;
        /**
         * Starts false and is the only field in this file with a non-default starting value.
         */
        private boolean isSelected = false;//是否是选择状态

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelect) {
            this.isSelected = isSelect;
        }
    }
}
