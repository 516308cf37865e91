/*
 * Carries a response with a text status, a message and one record of nine string fields. The
 * fields are grouped as single-item, payment and user-package title, count and description texts.
 * Every accessor only stores or returns its field as is, with no parsing or defaults.
 */
package com.lansator.sportsapp.model;

public class bstPayHintModel {

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public String getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Returns the record as stored, which is null until setData is called.
     */
    public DataEntity getData() {
        return Data;
    }

    /**
     * Status is a String here, while the other response models in this package keep it as an int,
     * so it is compared as text, not numerically.
     */
    private String Status;
    private String Msg;
    private DataEntity Data;

    public static class DataEntity {

        /**
         * The empty constructor matches the implicit default one. It keeps a no-argument
         * constructor available even if another constructor is declared.
         */
        public DataEntity() {
        }

        public void setSingleTitle(String SingleTitle) {
            this.SingleTitle = SingleTitle;
        }

        public void setSingleCount(String SingleCount) {
            this.SingleCount = SingleCount;
        }

        public void setSingleDesc(String SingleDesc) {
            this.SingleDesc = SingleDesc;
        }

        public void setPayTitle(String PayTitle) {
            this.PayTitle = PayTitle;
        }

        public void setPayDesc(String PayDesc) {
            this.PayDesc = PayDesc;
        }

        public void setUserPackage(String UserPackage) {
            this.UserPackage = UserPackage;
        }

        public void setUserPackageTitle(String UserPackageTitle) {
            this.UserPackageTitle = UserPackageTitle;
        }

        public void setUserPackageCount(String UserPackageCount) {
            this.UserPackageCount = UserPackageCount;
        }

        public void setUserPackageDesc(String UserPackageDesc) {
            this.UserPackageDesc = UserPackageDesc;
        }

        public String getSingleTitle() {
            return SingleTitle;
        }

        public String getSingleCount() {
            return SingleCount;
        }

        public String getSingleDesc() {
            return SingleDesc;
        }

        public String getPayTitle() {
            return PayTitle;
        }

        public String getPayDesc() {
            return PayDesc;
        }

        public String getUserPackage() {
            return UserPackage;
        }

        public String getUserPackageTitle() {
            return UserPackageTitle;
        }

        public String getUserPackageCount() {
            return UserPackageCount;
        }

        public String getUserPackageDesc() {
            return UserPackageDesc;
        }

        private String SingleTitle;
        /**
         * SingleCount and UserPackageCount are held as text and nothing here parses them. A caller
         * needing a number must convert them and deal with null or non-numeric values.
         */
        private String SingleCount;
        private String SingleDesc;
        private String PayTitle;
        private String PayDesc;
        private String UserPackage;
        private String  UserPackageTitle;
        private String  UserPackageCount;
        private String  UserPackageDesc;
    }
}
