/*
 * Holds a list of cooperation entries read from a "Data" field, each a flat record of string
 * values with an id, names, phone, address and a flag. Callers reach the entries through getData,
 * which never returns null.
 */
package com.lansator.sportsapp.model.cooperation;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :合作列表
 */
public class CooperationList extends ABaseModel {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // A missing list yields a fresh empty ArrayList that is not stored, so items added to it
        // are lost; only setData attaches a list that persists.
        return Data == null ? new ArrayList<>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private String kefu_id;
        private String kefu_name;
        private String realname;
        private String phone;
        private String address;
        private String isMyCaidian;

        public String getKefu_id() {
            return kefu_id;
        }

        public void setKefu_id(String kefu_id) {
            this.kefu_id = kefu_id;
        }

        public String getKefu_name() {
            return kefu_name;
        }

        public void setKefu_name(String kefu_name) {
            this.kefu_name = kefu_name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsMyCaidian() {
            return isMyCaidian;
        }

        public boolean isMyCaidian() {
            // The flag is true only for the exact string "1"; null, "0", "true" or " 1" all give
            // false, while getIsMyCaidian returns the raw value.
            return "1".equals(isMyCaidian);
        }

        public void setIsMyCaidian(String isMyCaidian) {
            this.isMyCaidian = isMyCaidian;
        }
    }
}
