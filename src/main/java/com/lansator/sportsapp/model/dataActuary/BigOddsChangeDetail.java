/*
 * Holds the detail of a handicap change: the old and new line, three highlighted notes (earyl,
 * maxH, attention) and, per company, a time series of points for the chart. The ItemListBean
 * points implement DataPoint. Their time, hp and ap come with the data, while x and y are filled
 * in afterwards through setters for drawing. So one object holds both the received values and its
 * drawn position, and a new layout pass overwrites x and y.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.graph.DataPoint;

import java.util.List;

/**
 * 盘口变更详情: 各公司的水位变化点和三条提示
 */
public class BigOddsChangeDetail extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * The old and new line are kept as text exactly as sent.
         */
        private String oldPan;
        private String newPan;
        /**
         * The three notes share id and name but differ in the type of value: text here, a double
         * in MaxHBean, and AttentionBean adds old and new hp and ap.
         */
        private EarylBean earyl;
        private MaxHBean maxH;
        private AttentionBean attention;
        private List<ListBean> list;

        public String getOldPan() {
            return oldPan;
        }

        public String getNewPan() {
            return newPan;
        }

        public EarylBean getEaryl() {
            return earyl;
        }

        public MaxHBean getMaxH() {
            return maxH;
        }

        public AttentionBean getAttention() {
            return attention;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class EarylBean {

            private int id;
            private String name;
            private String value;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class MaxHBean {

            private int id;
            private String name;
            /**
             * A double, unlike the string value of the other two notes, so it reads 0.0 when
             * unset.
             */
            private double value;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getValue() {
                return value;
            }
        }

        public static class AttentionBean {

            private int id;
            private String name;
            private String value;
            /**
             * Old and new hp are strings while old and new ap are doubles, so only the ap pair can
             * be compared numerically without parsing.
             */
            private String oldHp;
            private String newHp;
            private double oldAP;
            private double newAP;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getOldHp() {
                return oldHp;
            }

            public String getNewHp() {
                return newHp;
            }

            public double getOldAP() {
                return oldAP;
            }

            public double getNewAP() {
                return newAP;
            }
        }

        public static class ListBean {

            /**
             * One company's series: companyId ties it to a company, and itemList holds its points
             * in the order received.
             */
            private String companyId;
            private List<ItemListBean> itemList;

            public String getCompanyId() {
                return companyId;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            /**
             * x and y are the graph coordinates the dialog works out from time and hp/ap.
             */
            public static class ItemListBean implements DataPoint {

                private String time;
                private double hp;
                private double ap;
                /**
                 * These are not received values; they stay 0 until setX or setY is called, so
                 * reading them before layout gives the origin.
                 */
                private float x;
                private float y;

                public String getTime() {
                    return time;
                }

                public double getHp() {
                    return hp;
                }

                public double getAp() {
                    return ap;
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
