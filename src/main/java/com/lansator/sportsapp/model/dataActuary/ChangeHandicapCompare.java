/*
 * Holds the change-handicap comparison: Data wraps an inner data object with the company list and,
 * as odd, a list of ChangeHandicapOdds inner DataBean entries. CompanyBean is shared with
 * BigOddsDetail and is the only mutable part. Its select and color can be changed after parsing,
 * so a company list can mark and colour the chosen companies.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 变盘对比: 公司列表和各公司的变盘数据
 */
public class ChangeHandicapCompare extends ABaseModel {

    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<CompanyBean> company;
            private List<ChangeHandicapOdds.DataBeanX.DataBean> odd;

            public List<CompanyBean> getCompany() {
                return company;
            }

            public List<ChangeHandicapOdds.DataBeanX.DataBean> getOdd() {
                return odd;
            }

            /**
             * color is the chart colour the company list gives a selected company (an ARGB int).
             */
            public static class CompanyBean {

                private String id;
                private String name;
                /**
                 * A primitive, so it is 0 until setColor is called, and 0 as ARGB is fully
                 * transparent.
                 */
                private int color;
                /**
                 * False unless the response or setSelect sets it.
                 */
                private boolean select;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getColor() {
                    return color;
                }

                public void setColor(int color) {
                    this.color = color;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
