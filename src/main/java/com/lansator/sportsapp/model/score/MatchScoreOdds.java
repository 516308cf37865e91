/*
 * Models a match's odds from several companies. Each DataEntity holds a company's name and id, a
 * current OddInfoEntity snapshot, and three histories of LogsEntity points. LogsEntity implements
 * ChartPoint, so a history can be plotted directly with time as x and the parsed odds as y.
 * Several getters replace a null field with a new empty object, so readers never get null from
 * them, but anything added to that object is not stored back.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.chart.ChartPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchScoreOdds extends ABaseModel {

    private List<DataEntity> Data;

    /**
     * While Data is null, a fresh ArrayList is built on each call, so adding items to the returned
     * list leaves Data null; use setData to store a list.
     */
    public List<DataEntity> getData() {
        if (Data == null) {
            return new ArrayList<DataEntity>();
        }
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }


    public static class DataEntity {
        /**
         * 公司名称
         */
        private String name;

        /**
         * 公司Id
         */
        private int id;

        /**
         * isSelected, mCompanyColor and position have setters for state kept beside the parsed
         * data. mCompanyColor is exposed without its m prefix, but any JSON key for it would need
         * the full field name.
         */
        private boolean isSelected;

        private int mCompanyColor;

        private int position;

        private OddInfoEntity oddInfo;

        private List<LogsEntity> hLogs;
        private List<LogsEntity> cLogs;
        private List<LogsEntity> aLogs;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getCompanyColor() {
            return mCompanyColor;
        }

        public void setCompanyColor(int companyColor) {
            mCompanyColor = companyColor;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * When oddInfo is null, returns a new OddInfoEntity whose strings are all "" and whose
         * isLive is 0, so callers can read fields without a null check.
         */
        public OddInfoEntity getOddInfo() {
            if (oddInfo == null) {
                return new OddInfoEntity();
            }
            return oddInfo;
        }

        public void setOddInfo(OddInfoEntity oddInfo) {
            this.oddInfo = oddInfo;
        }

        /**
         * hLogs, cLogs and aLogs follow the same h, c, a split as hp, cp and ap in OddInfoEntity.
         * Each getter returns an unstored empty list when its field is null.
         */
        public List<LogsEntity> getHLogs() {
            if (hLogs == null) {
                return new ArrayList<>();
            }
            return hLogs;
        }

        public void setHLogs(List<LogsEntity> hLogs) {
            this.hLogs = hLogs;
        }

        public List<LogsEntity> getCLogs() {
            if (cLogs == null) {
                return new ArrayList<>();
            }
            return cLogs;
        }

        public void setCLogs(List<LogsEntity> cLogs) {
            this.cLogs = cLogs;
        }

        public List<LogsEntity> getALogs() {
            if (aLogs == null) {
                return new ArrayList<>();
            }
            return aLogs;
        }

        public void setALogs(List<LogsEntity> aLogs) {
            this.aLogs = aLogs;
        }
    }


    public static class LogsEntity implements ChartPoint {
        /**
         * 日期
         */
        private String date;
        private String odds;
        private Date ts;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }


        public Date getTs() {
            return ts;
        }

        public void setTs(Date ts) {
            this.ts = ts;
        }

        /**
         * Returns epoch milliseconds of ts, or 0 when ts is null, so such a point sits at x = 0 on
         * a chart.
         */
        public long getTime() {
            return ts == null ? 0 : ts.getTime();
        }

        @Override
        public double getXValue() {
            // The long is widened to double; millisecond timestamps stay within a double's exact
            // integer range.
            return getTime();
        }

        @Override
        public double getYValue() {
            return NumberUtil.toDouble(odds);
        }
    }

    /**
     * String fields start as "", so keys absent from the payload read as empty text rather than
     * null.
     */
    public static class OddInfoEntity {
        private String hp = "";//主排水胜
        private String cp = "";//主排水平
        private String ap = "";//主排水负
        private String hfirstp = "";//主初水胜
        private String cfirstp = "";//主初水平
        private String afirstp = "";//主初水负


        /**
         * uname, dname, hasc, aasc and casc have getters only and are filled from the payload.
         */
        private String uname = "";//涨跌 up  down
        private String dname = "";//多空 bull  bear
        private String hasc = "";//主盈 up  down
        private String aasc = "";//赔付 up  down
        private String casc = "";//平衡 up  down
        private int isLive = 0;

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getAp() {
            return ap;
        }

        public void setAp(String ap) {
            this.ap = ap;
        }

        public String getHfirstp() {
            return hfirstp;
        }

        public void setHfirstp(String hfirstp) {
            this.hfirstp = hfirstp;
        }

        public String getCfirstp() {
            return cfirstp;
        }

        public void setCfirstp(String cfirstp) {
            this.cfirstp = cfirstp;
        }

        public String getAfirstp() {
            return afirstp;
        }

        public void setAfirstp(String afirstp) {
            this.afirstp = afirstp;
        }

        public String getUname() {
            return uname;
        }

        public String getDname() {
            return dname;
        }

        public String getHasc() {
            return hasc;
        }

        public String getAasc() {
            return aasc;
        }

        public String getCasc() {
            return casc;
        }

        /**
         * True only for the value 1, so 0, 2 or any other number gives false; getIsLive returns
         * the raw int.
         */
        public boolean isLive() {
            return isLive == 1;
        }

        public int getIsLive() {
            return isLive;
        }
    }
}
