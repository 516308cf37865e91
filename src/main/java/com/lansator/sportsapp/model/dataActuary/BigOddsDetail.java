/*
 * Holds an over/under odds trend. The top-level Data wraps a second data object whose company list
 * reuses ChangeHandicapCompare's CompanyBean. Its odd list gives, per company, a series of points.
 * Each point implements DataPoint, keeping the received time, pan and p next to x and y, which are
 * set afterwards for drawing.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.graph.DataPoint;

import java.util.List;

/**
 * 大小球赔率走势详情: 公司列表和各公司的赔率点
 */
public class BigOddsDetail extends ABaseModel {

    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public static class DataBeanX {

        /**
         * This is a second level of nesting: getData().getData() reaches the lists, and each step
         * can return null.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Because CompanyBean is reused, selection and colour set on these entries use the
             * same fields as in the change-handicap comparison.
             */
            private List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> company;
            private List<OddBean> odd;

            public List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> getCompany() {
                return company;
            }

            public List<OddBean> getOdd() {
                return odd;
            }

            public static class OddBean {

                private String companyId;
                private List<ItemListBean> itemList;

                public String getCompanyId() {
                    return companyId;
                }

                public List<ItemListBean> getItemList() {
                    return itemList;
                }

                /**
                 * x and y are the graph coordinates the screen works out from time and p.
                 */
                public static class ItemListBean implements DataPoint {

                    private String time;
                    private String pan;
                    /**
                     * p is numeric while pan stays as text.
                     */
                    private double p;
                    /**
                     * 0 until set, like the other DataPoint types in this package.
                     */
                    private float x;
                    private float y;

                    public String getTime() {
                        return time;
                    }

                    public String getPan() {
                        return pan;
                    }

                    public double getP() {
                        return p;
                    }

                    public float getX() {
                        return x;
                    }

                    public void setX(float x) {
                        this.x = x;
                    }

                    public float getY() {
                        return y;
                    }

                    public void setY(float y) {
                        this.y = y;
                    }
                }
            }
        }
    }
}
