/*
 * Wraps a response whose DataEntity carries a show flag and a URL.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

public class MajordomoStatusInfo extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Has no setters or constructor, so isShow and url can't be changed through its own methods
     * once the object exists.
     */
    public static class DataEntity {
        private boolean isShow;
        private String url;

        public boolean isShow() {
            return isShow;
        }

        public String getUrl() {
            return url;
        }
    }
}
