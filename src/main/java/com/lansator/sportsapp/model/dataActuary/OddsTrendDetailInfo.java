/*
 * Models an odds trend detail response. A wrapper holds a DataEntityX with paging and purchase
 * flags and a price, around a DataEntity that carries the match time, a company list and
 * per-company OddEntity records. Each OddEntity lists timestamped ItemEntity odds and can hold
 * three lists of ChartData points set from outside. List getters never return null, and time
 * getters turn a missing Date into 0, so consumers can iterate and compare without null checks.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.support.annotation.NonNull;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.chart.ChartPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OddsTrendDetailInfo extends ABaseModel {

    private DataEntityX Data;

    public DataEntityX getData() {
        return Data;
    }

    public void setData(DataEntityX Data) {
        this.Data = Data;
    }

    public static class DataEntityX {

        private boolean hasData;
        private boolean hasNext;
        private boolean isBuy;
        private DataEntity data;
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }

    public static class DataEntity {

        private Date matchTime;
        private List<CompanyEntity> company;
        private List<OddEntity> odd;

        public Date getMatchTime() {
            return matchTime;
        }

        /**
         * Returns epoch milliseconds, or 0 when matchTime is null, so a missing time orders before
         * any real one.
         */
        public long getStartTime() {
            return matchTime == null ? 0 : matchTime.getTime();
        }

        public List<CompanyEntity> getCompany() {
            // When the field is null, a new empty list is returned on each call and not stored.
            // Items added to that list are lost, and the field stays null.
            return company == null ? new ArrayList<CompanyEntity>() : company;
        }

        public List<OddEntity> getOdd() {
            return odd == null ? new ArrayList<OddEntity>() : odd;
        }
    }

    public static class CompanyEntity {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class OddEntity {

        private String companyId;
        private String companyName;
        private List<ItemEntity> item;

        /**
         * The three chart lists have setters and null-safe getters, but nothing in this class
         * fills them from item. They read as empty until a caller sets them.
         */
        private List<ChartData> hDataList;
        private List<ChartData> cDataList;
        private List<ChartData> aDataList;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<ItemEntity> getItem() {
            return item == null ? new ArrayList<ItemEntity>() : item;
        }

        public List<ChartData> gethDataList() {
            return hDataList == null ? new ArrayList<ChartData>() : hDataList;
        }

        public List<ChartData> getcDataList() {
            return cDataList == null ? new ArrayList<ChartData>() : cDataList;
        }

        public List<ChartData> getaDataList() {
            return aDataList == null ? new ArrayList<ChartData>() : aDataList;
        }

        public void sethDataList(List<ChartData> hDataList) {
            this.hDataList = hDataList;
        }

        public void setcDataList(List<ChartData> cDataList) {
            this.cDataList = cDataList;
        }

        public void setaDataList(List<ChartData> aDataList) {
            this.aDataList = aDataList;
        }

    }

    public static class ItemEntity {

        private String time;
        private Date ts;
        private String hp;
        private String cp;
        private String ap;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Date getTs() {
            return ts;
        }

        /**
         * Same rule as getStartTime: milliseconds from ts, or 0 when ts is null.
         */
        public long getTimeStamp() {
            return ts == null ? 0 : ts.getTime();
        }

        public String getHp() {
            return hp;
        }

        public String getCp() {
            return cp;
        }

        public String getAp() {
            return ap;
        }
    }

    /**
     * A chart point ordered by x alone; y plays no part in compareTo.
     */
    public static class ChartData implements ChartPoint, Comparable<ChartData> {
        private double x;
        private double y;

        public ChartData(double x, double y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public double getXValue() {
            return x;
        }

        @Override
        public double getYValue() {
            return y;
        }

        @Override
        public int compareTo(@NonNull ChartData o) {
            // Example: x 3 against 5 gives -1, 5 against 3 gives 1, and 4 against 4 gives 0 even
            // if y differs. A stable sort such as Collections.sort therefore keeps points with
            // equal x in their original order.
            if (getXValue() > o.getXValue()) return 1;
            return getXValue() == o.getXValue() ? 0 : -1;
        }
    }
}
