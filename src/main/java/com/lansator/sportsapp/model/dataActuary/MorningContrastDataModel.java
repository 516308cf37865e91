/*
 * Wraps a DataBean that pairs a list of MorningContrastModel entries with a list of odds rows
 * typed as MorningIndexModel.DataBeanX.DataBean. Either list may be null, since nothing here
 * defaults them.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class MorningContrastDataModel extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<MorningContrastModel> company;
        /**
         * Reusing MorningIndexModel's row type means its getFstyle fallback colour also applies to
         * these rows.
         */
        private List<MorningIndexModel.DataBeanX.DataBean> odd;

        public List<MorningContrastModel> getCompany() {
            return company;
        }

        public void setCompany(List<MorningContrastModel> company) {
            this.company = company;
        }

        public List<MorningIndexModel.DataBeanX.DataBean> getOdd() {
            return odd;
        }

        public void setOdd(List<MorningIndexModel.DataBeanX.DataBean> odd) {
            this.odd = odd;
        }
    }
}
