/*
 * Models a page of nearby lottery stores parsed from JSON. The capitalized Data array becomes a
 * list of Store entries, alongside a more-pages flag and a picRoot string. The class extends
 * ABaseModel and adds setters for every field. Store fields take their JSON keys from their own
 * snake_case names, so renaming one changes which key is read. getData returns null, not an empty
 * list, when Data is absent.
 */
package com.lansator.bst.model.lotteryStore;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class NearStoreList extends ABaseModel {

    /**
     * This stays an int as received. Only the value 1 means there is another page.
     */
    private int hasNext;

    private String picRoot;

    /**
     * For example, 1 gives true, while 0, 2 or a missing key (default 0) give false.
     */
    public boolean isHasNext() {
        return hasNext == 1;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public String getPicRoot() {
        return picRoot;
    }

    public void setPicRoot(String picRoot) {
        this.picRoot = picRoot;
    }

    /**
     * The JSON key is the capitalized Data, so this annotation is required. Without it the
     * lowercase field would never be filled.
     */
    @SerializedName("Data")
    private List<Store> data;

    public List<Store> getData() {
        return data;
    }

    public void setData(List<Store> data) {
        this.data = data;
    }

    /**
     * One store in the list. The field names are written in snake_case, so Gson's default naming
     * matches the JSON keys without annotations.
     */
    public static class Store {

        private String kefu_id;

        private String kefu_name;

        private String address;

        private String range;

        private String cover;

        private String remark_name;
        private String working_time;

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

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String img) {
            this.cover = img;
        }

        public String getWorking_time() {
            return working_time;
        }

        public void setWorking_time(String working_time) {
            this.working_time = working_time;
        }
    }

}
