/*
 * Drop-down menu entries of the live screen, each carrying only a url, nested under the common
 * result's Data field.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 直播页的下拉菜单
 */
public class LiveDropDownMenu extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
