/*
 * Holds a match analysis payload and turns its statistic tables into styled rows for a display
 * with a label column and home and away columns. The outer object wraps a DataEntity, whose
 * InfoEntity carries one entity per table kind. InfoEntity.getTableInfoList walks the five kinds
 * that have display logic (AnTable, DXTable, DSTable, HalfTable, PanTable) in a fixed order and
 * asks each one for its getDisplayTableList. Each table builds DisplayTableEntity rows from a
 * dark-blue bracketed label plus a home and an away CharSequence, and skips any sub-field that is
 * null. Raw values arrive as string lists inside HomeAwayEntity, whose getters return an empty
 * list for null, and the static helpers at the bottom add the color and 14dp size spans through
 * appendSpan.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Root model whose static nested classes form the payload tree. The private static helpers at the
 * end of this class are shared by every nested table entity; because they are static, the nested
 * static classes can call them without an outer instance.
 */
public class MatchActuaryAnalyzeInfo extends ABaseModel {

    /**
     * Public string codes for up, down and unchanged. They are Strings, not ints, so a comparison
     * with them has to use equals on the text; "-1" differs from "1" only by its leading minus
     * character.
     */
    public static final String ASC_UP = "1";
    public static final String ASC_DOWN = "-1";
    public static final String ASC_KEEP = "0";

    /**
     * Packed color ints passed to ForegroundColorSpan and SpanUtil.getColorText. Red, green and
     * blue stand for the three outcome classes in the SXPan and Pan formatters and in getWinText,
     * and red and green also split the percentage cells around 50. Dark blue is used for every row
     * label.
     */
    public static final int COLOR_RED = -294527;
    public static final int COLOR_GREEN = -12148666;
    public static final int COLOR_BLUE = -11171604;
    public static final int COLOR_DARK_BLUE = -8540228;

    /**
     * The single payload object; getData hands back the field as it is, so it stays null until
     * setData is called.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    /**
     * Top-level payload: presentation fields for the analysis card, purchase state and purchase
     * info, an optional recommendation in tj, and the statistic tables in data.
     */
    public static class DataEntity {

        private String img;//分析图标
        private TJEntity tj;//推荐信息
        private boolean hasTj;//是否含有投注推荐

        /**
         * The boolean getters in this class use is plus the field name, which gives isIsBuy,
         * isHasData and isHasTj.
         */
        private boolean isBuy;
        private boolean hasData;
        private String name;//标题
        private String desc; //描述
        /**
         * Starts as an empty string, so getPrice on a fresh DataEntity returns "" rather than null
         * unless setPrice(null) is called.
         */
        private String price = "";//金额

        private DataActuaryBuyInfo buyInfo;//分析的购买信息
        private DataActuaryBuyInfo buyAll; // 包段的购买信息

        /**
         * Holds every statistic table; getData returns it unchanged, so it is null until it is
         * set.
         */
        private InfoEntity data;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public TJEntity getTj() {
            return tj;
        }

        public void setTj(TJEntity tj) {
            this.tj = tj;
        }

        public boolean isHasTj() {
            return hasTj;
        }

        public void setHasTj(boolean hasTj) {
            this.hasTj = hasTj;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * buyInfo and buyAll have getters and no setters in this class, so code that uses only
         * this class's methods cannot assign them, and both may read as null.
         */
        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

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

        public InfoEntity getData() {
            return data;
        }

        public void setData(InfoEntity data) {
            this.data = data;
        }
    }

    /**
     * Container for every table kind. Each field may be null, and a null field means that table is
     * left out of getTableInfoList; only five of the ten table fields take part in that list.
     */
    public static class InfoEntity {

        private String s;
        private AnTableEntity AnTable;
        private SXTableEntity SXTable;
        private SPFTableEntity SPFTable;
        private DXTableEntity DXTable;
        private DSTableEntity DSTable;
        private TimeTableEntity TimeTable;
        private GTTableEntity GTTable;
        private List<OddsTableEntity> oddsTable;
        private HalfTableEntity HalfTable;
        private PanTableEntity PanTable;

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public AnTableEntity getAnTable() {
            return AnTable;
        }

        public void setAnTable(AnTableEntity anTable) {
            AnTable = anTable;
        }

        public SXTableEntity getSXTable() {
            return SXTable;
        }

        public void setSXTable(SXTableEntity SXTable) {
            this.SXTable = SXTable;
        }

        public SPFTableEntity getSPFTable() {
            return SPFTable;
        }

        public void setSPFTable(SPFTableEntity SPFTable) {
            this.SPFTable = SPFTable;
        }

        public DXTableEntity getDXTable() {
            return DXTable;
        }

        public void setDXTable(DXTableEntity DXTable) {
            this.DXTable = DXTable;
        }

        public DSTableEntity getDSTable() {
            return DSTable;
        }

        public void setDSTable(DSTableEntity DSTable) {
            this.DSTable = DSTable;
        }

        public TimeTableEntity getTimeTable() {
            return TimeTable;
        }

        public void setTimeTable(TimeTableEntity timeTable) {
            TimeTable = timeTable;
        }

        public GTTableEntity getGTTable() {
            return GTTable;
        }

        public void setGTTable(GTTableEntity GTTable) {
            this.GTTable = GTTable;
        }

        /**
         * While the field is null, each call returns a new empty ArrayList, so items added to that
         * result are not kept on this object; there is no setter for oddsTable in this class.
         */
        public List<OddsTableEntity> getOddsTable() {
            return oddsTable == null ? new ArrayList<OddsTableEntity>() : oddsTable;
        }

        /**
         * Builds the display sections in the fixed order AnTable, DXTable, DSTable, HalfTable,
         * PanTable, adding one TableInfoEntity for each non-null table, and returns an empty list
         * when all five are null. Only the AnTable section depends on type: its RectViewState is
         * true just when type is 1, so type 0 or 2 gives false while the DXTable section is true
         * either way. The DSTable, HalfTable and PanTable sections use the five-argument
         * constructor, so their RectViewState stays false.
         */
        public List<TableInfoEntity> getTableInfoList(int type) {
            List<TableInfoEntity> all = new ArrayList<>();
            if (AnTable != null) {
                // The handicap string becomes the first column header, next to the fixed home and
                // away headers; the rows come from AnTableEntity.getDisplayTableList.
                TableInfoEntity entity = new TableInfoEntity(type == 1, "让球战绩", AnTable
                        .getHandicap(), "主队", "客队", AnTable.getDisplayTableList());
                all.add(entity);
            }

            if (DXTable != null) {
                TableInfoEntity entity = new TableInfoEntity(true, "大小球战绩", DXTable
                        .getHandicap(), "主队", "客队", DXTable.getDisplayTableList());
                all.add(entity);
            }

            if (DSTable != null) {
                // DSTable has no handicap, so the fixed label 比分单双 fills the first header slot and
                // 历史单双 is the section title.
                TableInfoEntity entity = new TableInfoEntity("历史单双", "比分单双", "主队", "客队", DSTable
                        .getDisplayTableList());
                all.add(entity);
            }
            if (HalfTable != null) {
                // The Half and Pan sections get an empty title, so only their handicap header and
                // rows set them apart on screen.
                TableInfoEntity entity = new TableInfoEntity("", HalfTable.getHandicap(), "主队", "客队",
                        HalfTable.getDisplayTableList
                                ());
                all.add(entity);
            }
            if (PanTable != null) {
                TableInfoEntity entity = new TableInfoEntity("", PanTable.getHandicap(), "主队", "客队",
                        PanTable.getDisplayTableList());
                all.add(entity);
            }
            return all;
        }

        /**
         * Same sections in the same order as the overload above, but with AnTable's RectViewState
         * fixed to true; the result matches getTableInfoList(1).
         */
        public List<TableInfoEntity> getTableInfoList() {
            List<TableInfoEntity> all = new ArrayList<>();
            if (AnTable != null) {
                TableInfoEntity entity = new TableInfoEntity(true, "让球战绩", AnTable.getHandicap(), "主队", "客队", AnTable.getDisplayTableList());
                all.add(entity);
            }
            if (DXTable != null) {
                TableInfoEntity entity = new TableInfoEntity(true, "大小球战绩", DXTable.getHandicap(), "主队", "客队", DXTable.getDisplayTableList());
                all.add(entity);
            }
            if (DSTable != null) {
                TableInfoEntity entity = new TableInfoEntity("历史单双", "比分单双", "主队", "客队", DSTable.getDisplayTableList());
                all.add(entity);
            }
            if (HalfTable != null) {
                TableInfoEntity entity = new TableInfoEntity("", HalfTable.getHandicap(), "主队", "客队", HalfTable.getDisplayTableList());
                all.add(entity);
            }
            if (PanTable != null) {
                TableInfoEntity entity = new TableInfoEntity("", PanTable.getHandicap(), "主队", "客队", PanTable.getDisplayTableList());
                all.add(entity);
            }
            return all;
        }
    }

    /**
     * Handicap table. Handicap becomes the section's first column header, and each non-null
     * HomeAwayEntity field feeds one row in getDisplayTableList.
     */
    public static class AnTableEntity {
        private String Handicap;
        private HomeAwayEntity SXPan;
        private HomeAwayEntity VSLog;
        private HomeAwayEntity VSLogAn;
        private HomeAwayEntity JFRank;
        private HomeAwayEntity Last6Log;
        private HomeAwayEntity Last10Log;
        private HomeAwayEntity Last20Log;
        private HomeAwayEntity NextDay;

        public String getHandicap() {
            return Handicap;
        }

        public void setHandicap(String handicap) {
            Handicap = handicap;
        }

        public HomeAwayEntity getSXPan() {
            return SXPan;
        }

        public void setSXPan(HomeAwayEntity SXPan) {
            this.SXPan = SXPan;
        }

        public HomeAwayEntity getVSLog() {
            return VSLog;
        }

        public void setVSLog(HomeAwayEntity VSLog) {
            this.VSLog = VSLog;
        }

        public HomeAwayEntity getVSLogAn() {
            return VSLogAn;
        }

        public void setVSLogAn(HomeAwayEntity VSLogAn) {
            this.VSLogAn = VSLogAn;
        }

        public HomeAwayEntity getJFRank() {
            return JFRank;
        }

        public void setJFRank(HomeAwayEntity JFRank) {
            this.JFRank = JFRank;
        }

        public HomeAwayEntity getLast6Log() {
            return Last6Log;
        }

        public void setLast6Log(HomeAwayEntity last6Log) {
            Last6Log = last6Log;
        }

        public HomeAwayEntity getLast10Log() {
            return Last10Log;
        }

        public void setLast10Log(HomeAwayEntity last10Log) {
            Last10Log = last10Log;
        }

        public HomeAwayEntity getLast20Log() {
            return Last20Log;
        }

        public void setLast20Log(HomeAwayEntity last20Log) {
            Last20Log = last20Log;
        }

        public HomeAwayEntity getNextDay() {
            return NextDay;
        }

        public void setNextDay(HomeAwayEntity nextDay) {
            NextDay = nextDay;
        }

        /**
         * Appends rows in a fixed field order and skips null fields. A non-null field whose lists
         * are too short still yields a row, with an empty home or away cell, so the row count
         * depends only on which fields are non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (SXPan != null) {
                list.add(getSXPanTable());
            }
            if (VSLog != null) {
                list.add(getVSLogTable());
            }
            if (VSLogAn != null) {
                list.add(getVSLogAnTable());
            }
            if (JFRank != null) {
                // JFRank, Last6Log, Last10Log and Last20Log share getMostTable and differ only in
                // the label and in the text placed between their two values. For example, Last6Log
                // home ["4","67%"] renders as 4胜, then a comma and a tab, then 胜67%.
                list.add(getMostTable("主客场排名", JFRank, "名,\t胜"));
            }
            if (Last6Log != null) {
                list.add(getMostTable("近6场战绩", Last6Log, "胜,\t胜"));
            }
            if (Last10Log != null) {
                list.add(getMostTable("近10场赢盘", Last10Log, "赢,\t赢"));
            }
            if (Last20Log != null) {
                list.add(getMostTable("近20场赢盘", Last20Log, "赢,\t赢"));
            }
            if (NextDay != null) {
                list.add(getNextDayTable());
            }
            return list;
        }

        /**
         * Only the first entry of each side is used; a side with no entries keeps an empty cell.
         */
        private DisplayTableEntity getSXPanTable() {
            Spanned name = getDarkBlueText("上下平盘");
            CharSequence home = "";
            CharSequence away = "";
            if (SXPan.getHome().size() > 0) {
                home = getSXPanText(SXPan.getHome().get(0));
            }
            if (SXPan.getAway().size() > 0) {
                away = getSXPanText(SXPan.getAway().get(0));
            }
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Chooses the color by substring: text containing 输多 is green, otherwise text containing
         * 走多 is blue, and anything else is red. Because the checks run in that order, text
         * containing both markers is green. The value is wrapped in square brackets and colored by
         * SpanUtil.getColorText with a one-element color array. A null or empty value returns an
         * empty string, since TextUtils.isEmpty is true for both.
         */
        private CharSequence getSXPanText(String value) {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            int color = COLOR_RED;
            if (value.contains("输多")) {
                color = COLOR_GREEN;
            } else if (value.contains("走多")) {
                color = COLOR_BLUE;
            }
            return SpanUtil.getColorText("[" + value + "]", new int[]{color});
        }

        /**
         * Each side needs at least four entries; with fewer, that side stays empty.
         * getVSLogTableText repeats the same check, so it is also safe on its own.
         */
        private DisplayTableEntity getVSLogTable() {
            Spanned name = getDarkBlueText("历史交锋战绩");
            CharSequence home = "";
            CharSequence away = "";
            if (VSLog.getHome().size() >= 4) {
                home = getVSLogTableText(VSLog.getHome());
            }
            if (VSLog.getAway().size() >= 4) {
                away = getVSLogTableText(VSLog.getAway());
            }
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Builds a two-line win/draw/loss summary from the first four entries. The values are
         * colored red, blue, green and red, each at DATA_TEXT_SIZE dp, with the plain labels
         * between them. For example ["5","2","3","50%"] gives 5胜2平3负 on the first line and 胜率 50%
         * on the second; entries after index 3 are ignored.
         */
        private CharSequence getVSLogTableText(List<String> list) {
            CharSequence text = "";
            if (list.size() >= 4) {
                List<String> data = list;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // text is pointed at the builder before anything is appended. The later appends
                // change that same object in place, so the returned value holds the finished
                // content.
                text = builder;
                appendSpan(builder, data.get(0), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append("胜");
                appendSpan(builder, data.get(1), new ForegroundColorSpan(COLOR_BLUE), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append("平");
                appendSpan(builder, data.get(2), new ForegroundColorSpan(COLOR_GREEN), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append("负\n胜率 ");
                appendSpan(builder, data.get(3), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            }
            return text;
        }

        /**
         * Unlike the other rows there is no size check, because getWinText handles any length and
         * an empty list just gives an empty builder.
         */
        private DisplayTableEntity getVSLogAnTable() {
            Spanned name = getDarkBlueText("历史交锋赢盘");
            CharSequence home = getWinText(VSLogAn.getHome());
            CharSequence away = getWinText(VSLogAn.getAway());
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Appends each entry in order and colors the character at position i by the entry's value:
         * 赢 red, 输 green, 走 and 新 blue, and anything else stays uncolored. Span positions are
         * taken straight from list indexes, so this relies on every entry being exactly one
         * character. For example [赢,输,走] colors positions 0, 1 and 2 red, green and blue.
         */
        private CharSequence getWinText(List<String> list) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String win = list.get(i);
                builder.append(win);
                // Java's switch on a null String throws NullPointerException, so the entries must
                // not be null.
                switch (win) {
                    case "赢":
                        builder.setSpan(new ForegroundColorSpan(COLOR_RED), i, i + 1, SPAN_FLAG);
                        break;
                    case "输":
                        builder.setSpan(new ForegroundColorSpan(COLOR_GREEN), i, i + 1, SPAN_FLAG);
                        break;
                    case "走":
                    case "新":
                        builder.setSpan(new ForegroundColorSpan(COLOR_BLUE), i, i + 1, SPAN_FLAG);
                        break;
                }
            }
            return builder;
        }

        /**
         * Each side needs at least two entries. The two-argument overload then reads indexes 0 and
         * 1 and ignores the rest, so a side with one entry shows an empty cell.
         */
        private DisplayTableEntity getMostTable(String title, HomeAwayEntity entity, String
                format) {
            Spanned name = getDarkBlueText(title);
            CharSequence home = "";
            CharSequence away = "";
            if (entity.getHome().size() >= 2) {
                home = getMostTable(entity.getHome(), format);
            }
            if (entity.getAway().size() >= 2) {
                away = getMostTable(entity.getAway(), format);
            }
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Lays out value 0 at DATA_TEXT_SIZE, then the format text unstyled, then value 1 sized
         * and red. For JFRank home ["3","50%"] with format 名, tab, 胜, the cell reads 3名, a tab,
         * then 胜50%, with only 50% in red. This overload does not check the size; its caller
         * guarantees two entries.
         */
        private CharSequence getMostTable(List<String> list, String format) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            appendSpan(builder, list.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            builder.append(format);
            appendSpan(builder, list.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new
                    ForegroundColorSpan(COLOR_RED));

            return builder;
        }

        /**
         * For each non-empty side, shows the first entry at DATA_TEXT_SIZE followed by the plain
         * suffix 天; for example ["3"] gives 3天. An empty side keeps an empty cell.
         */
        private DisplayTableEntity getNextDayTable() {
            Spanned name = getDarkBlueText("下场赛事间隔");
            CharSequence home = "";
            CharSequence away = "";
            if (NextDay.getHome().size() > 0) {
                String day = NextDay.getHome().get(0) + "天";
                SpannableStringBuilder builder = new SpannableStringBuilder();
                home = builder;
                appendSpan(builder, NextDay.getHome().get(0), new AbsoluteSizeSpan
                        (DATA_TEXT_SIZE, true));
                builder.append("天");
            }
            if (NextDay.getAway().size() > 0) {
                String day = NextDay.getAway().get(0) + "天";
                SpannableStringBuilder builder = new SpannableStringBuilder();
                away = builder;
                appendSpan(builder, NextDay.getAway().get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE,
                        true));
                builder.append("天");
            }
            return new DisplayTableEntity(name, home, away);
        }
    }

    /**
     * Nine home/away groups with plain getters and setters. No method in this file builds display
     * rows from this table, so it never appears in getTableInfoList.
     */
    public static class SXTableEntity {
        private HomeAwayEntity ShangPanW;
        private HomeAwayEntity ShangPanD;
        private HomeAwayEntity ShangPanL;
        private HomeAwayEntity PingPanW;
        private HomeAwayEntity PingPanD;
        private HomeAwayEntity PingPanL;
        private HomeAwayEntity XiaPanW;
        private HomeAwayEntity XiaPanD;
        private HomeAwayEntity XiaPanL;

        public HomeAwayEntity getShangPanW() {
            return ShangPanW;
        }

        public void setShangPanW(HomeAwayEntity shangPanW) {
            ShangPanW = shangPanW;
        }

        public HomeAwayEntity getShangPanD() {
            return ShangPanD;
        }

        public void setShangPanD(HomeAwayEntity shangPanD) {
            ShangPanD = shangPanD;
        }

        public HomeAwayEntity getShangPanL() {
            return ShangPanL;
        }

        public void setShangPanL(HomeAwayEntity shangPanL) {
            ShangPanL = shangPanL;
        }

        public HomeAwayEntity getPingPanW() {
            return PingPanW;
        }

        public void setPingPanW(HomeAwayEntity pingPanW) {
            PingPanW = pingPanW;
        }

        public HomeAwayEntity getPingPanD() {
            return PingPanD;
        }

        public void setPingPanD(HomeAwayEntity pingPanD) {
            PingPanD = pingPanD;
        }

        public HomeAwayEntity getPingPanL() {
            return PingPanL;
        }

        public void setPingPanL(HomeAwayEntity pingPanL) {
            PingPanL = pingPanL;
        }

        public HomeAwayEntity getXiaPanW() {
            return XiaPanW;
        }

        public void setXiaPanW(HomeAwayEntity xiaPanW) {
            XiaPanW = xiaPanW;
        }

        public HomeAwayEntity getXiaPanD() {
            return XiaPanD;
        }

        public void setXiaPanD(HomeAwayEntity xiaPanD) {
            XiaPanD = xiaPanD;
        }

        public HomeAwayEntity getXiaPanL() {
            return XiaPanL;
        }

        public void setXiaPanL(HomeAwayEntity xiaPanL) {
            XiaPanL = xiaPanL;
        }
    }

    /**
     * Five home/away groups with plain accessors. No method in this file turns this table into
     * display rows.
     */
    public static class SPFTableEntity {
        private HomeAwayEntity BaiJia;
        private HomeAwayEntity JFRank;
        private HomeAwayEntity VSLog;
        private HomeAwayEntity Last10Log;
        private HomeAwayEntity Last20Log;

        public HomeAwayEntity getBaiJia() {
            return BaiJia;
        }

        public void setBaiJia(HomeAwayEntity baiJia) {
            BaiJia = baiJia;
        }

        public HomeAwayEntity getJFRank() {
            return JFRank;
        }

        public void setJFRank(HomeAwayEntity JFRank) {
            this.JFRank = JFRank;
        }

        public HomeAwayEntity getVSLog() {
            return VSLog;
        }

        public void setVSLog(HomeAwayEntity VSLog) {
            this.VSLog = VSLog;
        }

        public HomeAwayEntity getLast10Log() {
            return Last10Log;
        }

        public void setLast10Log(HomeAwayEntity last10Log) {
            Last10Log = last10Log;
        }

        public HomeAwayEntity getLast20Log() {
            return Last20Log;
        }

        public void setLast20Log(HomeAwayEntity last20Log) {
            Last20Log = last20Log;
        }
    }

    /**
     * Goal-count table. Handicap becomes the section header and getDisplayTableList turns the
     * other fields into rows. Unlike most tables here, it has getters only.
     */
    public static class DXTableEntity {
        private String Handicap;
        private String RankDiff;//排名差
        private HomeAwayEntity Last10Goal;//近10场进球
        private HomeAwayEntity VSBig;
        private HomeAwayEntity Last10Big;//近10场赢盘
        private HomeAwayEntity Last20Big;//近20场赢盘
        private HomeAwayEntity NextDay;//下场比赛间隔
        private HomeAwayEntity HisGoal1;
        private HomeAwayEntity HisGoal2P;

        public String getHandicap() {
            return Handicap;
        }

        public String getRankDiff() {
            return RankDiff;
        }

        public HomeAwayEntity getLast10Goal() {
            return Last10Goal;
        }

        public HomeAwayEntity getVSBig() {
            return VSBig;
        }

        public HomeAwayEntity getLast10Big() {
            return Last10Big;
        }

        public HomeAwayEntity getLast20Big() {
            return Last20Big;
        }

        public HomeAwayEntity getNextDay() {
            return NextDay;
        }

        public HomeAwayEntity getHisGoal1() {
            return HisGoal1;
        }

        public HomeAwayEntity getHisGoal2P() {
            return HisGoal2P;
        }

        /**
         * Row order is RankDiff, Last10Goal, VSBig, Last10Big, Last20Big, NextDay, HisGoal1,
         * HisGoal2P, each added only when non-null. Last10Big and Last20Big go through the shared
         * static getBigBallTable, and the HisGoal rows go through getNormalTextTable.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (RankDiff != null) {
                list.add(getRankDiffTable());
            }
            if (Last10Goal != null) {
                list.add(getLast10GoalTable());
            }
            if (VSBig != null) {
                list.add(getVsBigTable());
            }
            if (Last10Big != null) {
                list.add(getBigBallTable("近10场赢盘", Last10Big));
            }
            if (Last20Big != null) {
                list.add(getBigBallTable("近20场赢盘", Last20Big));
            }
            if (NextDay != null) {
                list.add(getNextDayTable());
            }
            if (HisGoal1 != null) {
                list.add(getNormalTextTable("历史进1球", HisGoal1));
            }
            if (HisGoal2P != null) {
                list.add(getNormalTextTable("历史进2+球", HisGoal2P));
            }
            return list;
        }

        /**
         * RankDiff is one value rather than a home/away pair, so the row fills only the home cell
         * and leaves the away cell empty. For example, RankDiff 4 renders as 相差4名, with 4 in red
         * at DATA_TEXT_SIZE.
         */
        private DisplayTableEntity getRankDiffTable() {
            Spanned name = getDarkBlueText("排名相差");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("相差");
            appendSpan(builder, RankDiff, new ForegroundColorSpan(COLOR_RED), new
                    AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            builder.append("名");
            return new DisplayTableEntity(name, builder, "");
        }

        private DisplayTableEntity getLast10GoalTable() {
            Spanned name = getDarkBlueText("近10场进球");

            CharSequence home = getLast10GoalTableTx(Last10Goal.getHome());
            CharSequence away = getLast10GoalTableTx(Last10Goal.getAway());

            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Needs two entries, a total and an average. For example ["15","1.5"] gives 15球, 场均1.5球,
         * with only the average in red. A shorter list gives an empty cell, and extra entries are
         * ignored.
         */
        private CharSequence getLast10GoalTableTx(List<String> list) {
            if (list.size() >= 2) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                appendSpan(builder, list.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append("球, 场均");
                appendSpan(builder, list.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new
                        ForegroundColorSpan(COLOR_RED));
                builder.append("球");

                return builder;
            }
            return "";
        }

        /**
         * Shows only the home side's first entry after the prefix 大球; the away cell is the empty
         * literal in every case.
         */
        private DisplayTableEntity getVsBigTable() {
            Spanned name = getDarkBlueText("历史交锋");
            CharSequence home = "";
            if (VSBig.getHome().size() > 0) {
                String format = VSBig.getHome().get(0);
                // Red is the default and is kept when the text is empty or has no percent sign.
                // With a percent sign, the value NumberUtil.parseDouble returns for the text with
                // every % removed is compared with 50: above 50 stays red, and 50 or below turns
                // green. If 62% parses to 62 the cell is red, and if 50% parses to 50 the cell is
                // green.
                int color = COLOR_RED;
                if (!TextUtils.isEmpty(format) && format.contains("%")) {
                    double value = NumberUtil.parseDouble(format.replace("%", ""));
                    color = value > 50 ? COLOR_RED : COLOR_GREEN;
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("大球 ");
                appendSpan(builder, format, new ForegroundColorSpan(color), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));

                home = builder;
            }
            return new DisplayTableEntity(name, home, "");
        }

        /**
         * Same layout as the NextDay row in AnTableEntity: for each non-empty side, the first
         * entry sized at DATA_TEXT_SIZE followed by 天.
         */
        private DisplayTableEntity getNextDayTable() {
            Spanned name = getDarkBlueText("下场赛事间隔");
            CharSequence home = "";
            CharSequence away = "";
            if (NextDay.getHome().size() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                home = builder;
                appendSpan(builder, NextDay.getHome().get(0), new AbsoluteSizeSpan
                        (DATA_TEXT_SIZE, true));
                builder.append("天");
            }
            if (NextDay.getAway().size() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                away = builder;
                appendSpan(builder, NextDay.getAway().get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE,
                        true));
                builder.append("天");
            }
            return new DisplayTableEntity(name, home, away);
        }
    }

    /**
     * Odd/even score table. It has no Handicap, so getTableInfoList gives its section a fixed
     * title and fixed headers.
     */
    public static class DSTableEntity {
        private HomeAwayEntity DXInfo;//单双统计
        private HomeAwayEntity VSlogDX;
        private HomeAwayEntity Last10DX;//近10场赢盘
        private HomeAwayEntity Last20DX;//近20场赢盘
        private HomeAwayEntity HisGoal1;//历史进球
        private HomeAwayEntity HisGoal2;//历史进球
        private HomeAwayEntity HisGoal3P;//历史进球

        public HomeAwayEntity getDXInfo() {
            return DXInfo;
        }

        public void setDXInfo(HomeAwayEntity DXInfo) {
            this.DXInfo = DXInfo;
        }

        public HomeAwayEntity getVSlogDX() {
            return VSlogDX;
        }

        public void setVSlogDX(HomeAwayEntity VSlogDX) {
            this.VSlogDX = VSlogDX;
        }

        public HomeAwayEntity getLast10DX() {
            return Last10DX;
        }

        public void setLast10DX(HomeAwayEntity last10DX) {
            Last10DX = last10DX;
        }

        public HomeAwayEntity getLast20DX() {
            return Last20DX;
        }

        public void setLast20DX(HomeAwayEntity last20DX) {
            Last20DX = last20DX;
        }

        public HomeAwayEntity getHisGoal1() {
            return HisGoal1;
        }

        public void setHisGoal1(HomeAwayEntity hisGoal1) {
            HisGoal1 = hisGoal1;
        }

        public HomeAwayEntity getHisGoal2() {
            return HisGoal2;
        }

        public void setHisGoal2(HomeAwayEntity hisGoal2) {
            HisGoal2 = hisGoal2;
        }

        public HomeAwayEntity getHisGoal3P() {
            return HisGoal3P;
        }

        public void setHisGoal3P(HomeAwayEntity hisGoal3P) {
            HisGoal3P = hisGoal3P;
        }

        /**
         * Row order is DXInfo, VSlogDX, Last10DX, Last20DX, HisGoal1, HisGoal2, HisGoal3P, and
         * null fields are skipped.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (DXInfo != null) {
                list.add(getDXInfoTable());
            }
            if (VSlogDX != null) {
                list.add(getVSlogDXTable());
            }
            if (Last10DX != null) {
                list.add(getLast10DXTable());
            }
            if (Last20DX != null) {
                list.add(getLast20DXTable());
            }
            if (HisGoal1 != null) {
                list.add(getNormalTextTable("历史进1球", HisGoal1));
            }
            if (HisGoal2 != null) {
                list.add(getNormalTextTable("历史进2球", HisGoal2));
            }
            if (HisGoal3P != null) {
                list.add(getNormalTextTable("历史进3+球", HisGoal3P));
            }
            return list;
        }

        private DisplayTableEntity getDXInfoTable() {
            Spanned name = getDarkBlueText("单双统计");
            CharSequence home = getDXInfoTx(DXInfo.getHome());
            CharSequence away = getDXInfoTx(DXInfo.getAway());
            return new DisplayTableEntity(name, home, away);

        }

        /**
         * Needs four entries, laid out as two lines: 单 with values 0 and 1, then 双 with values 2
         * and 3, where the second value on each line is red. For example ["12","60%","8","40%"]
         * gives 单12, 60% above 双8, 40%. Fewer than four entries give an empty cell.
         */
        private CharSequence getDXInfoTx(List<String> data) {
            if (data.size() >= 4) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("单");
                appendSpan(builder, data.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append(", ");
                appendSpan(builder, data.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new
                        ForegroundColorSpan
                                (COLOR_RED));
                builder.append("\n双");
                appendSpan(builder, data.get(2), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append(", ");
                appendSpan(builder, data.get(3), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new
                        ForegroundColorSpan
                                (COLOR_RED));
                return builder;
            }
            return "";
        }

        /**
         * Follows the same steps as DXTableEntity.getVsBigTable but with the prefix 单数. It uses
         * the home side's first entry only, red when there is no percent sign or the parsed number
         * is above 50 and green otherwise, and the away cell is empty.
         */
        private DisplayTableEntity getVSlogDXTable() {
            Spanned name = getDarkBlueText("历史交锋");
            CharSequence home = "";
            if (VSlogDX.getHome().size() > 0) {
                String format = VSlogDX.getHome().get(0);
                int color = COLOR_RED;
                if (!TextUtils.isEmpty(format) && format.contains("%")) {
                    double value = NumberUtil.parseDouble(format.replace("%", ""));
                    color = value > 50 ? COLOR_RED : COLOR_GREEN;
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("单数 ");
                appendSpan(builder, format, new ForegroundColorSpan(color), new
                        AbsoluteSizeSpan
                                (DATA_TEXT_SIZE, true));

                home = builder;
            }
            return new DisplayTableEntity(name, home, "");
        }

        /**
         * Each side shows its first entry through getLast10DXTx; a side with no entries gets an
         * empty cell.
         */
        private DisplayTableEntity getLast10DXTable() {
            Spanned name = getDarkBlueText("近10场赢盘");
            CharSequence home;
            CharSequence away;
            if (Last10DX.getHome().size() > 0) {
                String format = Last10DX.getHome().get(0);
                home = getLast10DXTx(format);
            } else {
                home = "";
            }
            if (Last10DX.getAway().size() > 0) {
                String format = Last10DX.getAway().get(0);
                away = getLast10DXTx(format);
            } else {
                away = "";
            }
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Uses the same getLast10DXTx formatter as the ten-match row; only the label and the
         * source field differ.
         */
        private DisplayTableEntity getLast20DXTable() {
            Spanned name = getDarkBlueText("近20场赢盘");
            CharSequence home;
            CharSequence away;
            if (Last20DX.getHome().size() > 0) {
                String format = Last20DX.getHome().get(0);
                home = getLast10DXTx(format);
            } else {
                home = "";
            }
            if (Last20DX.getAway().size() > 0) {
                String format = Last20DX.getAway().get(0);
                away = getLast10DXTx(format);
            } else {
                away = "";
            }
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Puts 单数概率 before the value and shows the value red at DATA_TEXT_SIZE without parsing it,
         * so the text appears exactly as received.
         */
        private CharSequence getLast10DXTx(String data) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("单数概率 ");
            appendSpan(builder, data, new ForegroundColorSpan(COLOR_RED), new
                    AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return builder;
        }

    }

    /**
     * Eight home/away groups with plain accessors. No method in this file builds display rows from
     * this table.
     */
    public static class GTTableEntity {
        private HomeAwayEntity Against0;
        private HomeAwayEntity Last10Against0;
        private HomeAwayEntity Last20Against0;
        private HomeAwayEntity Difference2P;
        private HomeAwayEntity Difference1;
        private HomeAwayEntity Difference0;
        private HomeAwayEntity Difference_1;
        private HomeAwayEntity Difference_2P;

        public HomeAwayEntity getAgainst0() {
            return Against0;
        }

        public void setAgainst0(HomeAwayEntity against0) {
            Against0 = against0;
        }

        public HomeAwayEntity getLast10Against0() {
            return Last10Against0;
        }

        public void setLast10Against0(HomeAwayEntity last10Against0) {
            Last10Against0 = last10Against0;
        }

        public HomeAwayEntity getLast20Against0() {
            return Last20Against0;
        }

        public void setLast20Against0(HomeAwayEntity last20Against0) {
            Last20Against0 = last20Against0;
        }

        public HomeAwayEntity getDifference2P() {
            return Difference2P;
        }

        public void setDifference2P(HomeAwayEntity difference2P) {
            Difference2P = difference2P;
        }

        public HomeAwayEntity getDifference1() {
            return Difference1;
        }

        public void setDifference1(HomeAwayEntity difference1) {
            Difference1 = difference1;
        }

        public HomeAwayEntity getDifference0() {
            return Difference0;
        }

        public void setDifference0(HomeAwayEntity difference0) {
            Difference0 = difference0;
        }

        public HomeAwayEntity getDifference_1() {
            return Difference_1;
        }

        public void setDifference_1(HomeAwayEntity difference_1) {
            Difference_1 = difference_1;
        }

        public HomeAwayEntity getDifference_2P() {
            return Difference_2P;
        }

        public void setDifference_2P(HomeAwayEntity difference_2P) {
            Difference_2P = difference_2P;
        }
    }

    /**
     * Six home/away groups with plain accessors, four of them split by goal-time ranges. No method
     * in this file builds display rows from this table.
     */
    public static class TimeTableEntity {
        private HomeAwayEntity Goal1To25;//进球时间1-25
        private HomeAwayEntity Goal25To45;//进球时间25-45
        private HomeAwayEntity Goal46To70;//进球时间46-70
        private HomeAwayEntity Goal70To90;//进球时间70-90
        private HomeAwayEntity HalfLost;
        private HomeAwayEntity HalfLostToWin;

        public HomeAwayEntity getGoal1To25() {
            return Goal1To25;
        }

        public void setGoal1To25(HomeAwayEntity goal1To25) {
            Goal1To25 = goal1To25;
        }

        public HomeAwayEntity getGoal25To45() {
            return Goal25To45;
        }

        public void setGoal25To45(HomeAwayEntity goal25To45) {
            Goal25To45 = goal25To45;
        }

        public HomeAwayEntity getGoal46To70() {
            return Goal46To70;
        }

        public void setGoal46To70(HomeAwayEntity goal46To70) {
            Goal46To70 = goal46To70;
        }

        public HomeAwayEntity getGoal70To90() {
            return Goal70To90;
        }

        public void setGoal70To90(HomeAwayEntity goal70To90) {
            Goal70To90 = goal70To90;
        }

        public HomeAwayEntity getHalfLost() {
            return HalfLost;
        }

        public void setHalfLost(HomeAwayEntity halfLost) {
            HalfLost = halfLost;
        }

        public HomeAwayEntity getHalfLostToWin() {
            return HalfLostToWin;
        }

        public void setHalfLostToWin(HomeAwayEntity halfLostToWin) {
            HalfLostToWin = halfLostToWin;
        }
    }

    /**
     * One odds entry, reached through InfoEntity.getOddsTable. Every field is a String, and
     * nothing in this class interprets the values.
     */
    public static class OddsTableEntity {
        private String name;
        private String isLive;
        private String hp;
        private String cp;
        private String ap;
        private String hasc;
        private String casc;
        private String aasc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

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

        public String getHasc() {
            return hasc;
        }

        public void setHasc(String hasc) {
            this.hasc = hasc;
        }

        public String getCasc() {
            return casc;
        }

        public void setCasc(String casc) {
            this.casc = casc;
        }

        public String getAasc() {
            return aasc;
        }

        public void setAasc(String aasc) {
            this.aasc = aasc;
        }
    }

    /**
     * Half-time table whose Handicap heads its section. VSGoal and VSDS are plain lists rather
     * than home/away pairs, so their rows fill only the home cell.
     */
    public static class HalfTableEntity {

        private String Handicap;
        private HomeAwayEntity SXPan;
        private HomeAwayEntity Last5Goal;//近5场进球
        private HomeAwayEntity Last10Goal;//近10场进球
        private HomeAwayEntity Last20Goal;//近20场进球
        private HomeAwayEntity HalfLog;//上下半场进球比较
        /**
         * Unlike the HomeAwayEntity getters, these return the raw field, so they can be null;
         * getDisplayTableList checks for null before it builds those rows.
         */
        private List<String> VSGoal;
        private List<String> VSDS;

        public String getHandicap() {
            return Handicap;
        }

        public void setHandicap(String handicap) {
            Handicap = handicap;
        }

        public HomeAwayEntity getSXPan() {
            return SXPan;
        }

        public HomeAwayEntity getLast5Goal() {
            return Last5Goal;
        }

        public HomeAwayEntity getLast10Goal() {
            return Last10Goal;
        }

        public HomeAwayEntity getLast20Goal() {
            return Last20Goal;
        }

        public HomeAwayEntity getHalfLog() {
            return HalfLog;
        }

        public List<String> getVSGoal() {
            return VSGoal;
        }

        public void setVSGoal(List<String> VSGoal) {
            this.VSGoal = VSGoal;
        }

        public List<String> getVSDS() {
            return VSDS;
        }

        public void setVSDS(List<String> VSDS) {
            this.VSDS = VSDS;
        }

        /**
         * Row order is SXPan, VSGoal, VSDS, Last5Goal, Last10Goal, Last20Goal, HalfLog, and null
         * fields are skipped. The three Last rows share getLastTable and differ only in the label.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (SXPan != null) {
                list.add(getSXPanTable());
            }
            if (VSGoal != null){
                list.add(getVSGoalTable());
            }
            if (VSDS != null){
                list.add(getVSDSTable());
            }
            if (Last5Goal != null) {
                list.add(getLastTable("近5场进球", Last5Goal));
            }
            if (Last10Goal != null) {
                list.add(getLastTable("近10场进球", Last10Goal));
            }
            if (Last20Goal != null) {
                list.add(getLastTable("近20场进球", Last20Goal));
            }
            if (HalfLog != null) {
                list.add(getHalfLogTable());
            }
            return list;
        }

        /**
         * Same steps as AnTableEntity.getSXPanTable under the label 交锋赢面: the first entry of each
         * side, and an empty cell for a side with no entries.
         */
        private DisplayTableEntity getSXPanTable() {
            Spanned name = getDarkBlueText("交锋赢面");
            CharSequence home = "";
            CharSequence away = "";
            if (SXPan.getHome().size() > 0) {
                home = getSXPanText(SXPan.getHome().get(0));
            }
            if (SXPan.getAway().size() > 0) {
                away = getSXPanText(SXPan.getAway().get(0));
            }
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Same color rule as the AnTableEntity formatter (输多 green, otherwise 走多 blue, otherwise
         * red). An empty value returns an empty string here, whereas PanTableEntity.getPanText
         * returns a dash.
         */
        private CharSequence getSXPanText(String value) {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            int color = COLOR_RED;
            if (value.contains("输多")) {
                color = COLOR_GREEN;
            } else if (value.contains("走多")) {
                color = COLOR_BLUE;
            }
            return SpanUtil.getColorText("[" + value + "]", new int[]{color});
        }

        /**
         * Needs two entries, shown as 无进球 with value 0 and 有进球 with value 1, both red at
         * DATA_TEXT_SIZE. For example ["30%","70%"] gives 无进球30%，有进球70%. With fewer than two
         * entries the home cell stays empty, and the away cell is empty in every case.
         */
        private DisplayTableEntity getVSGoalTable(){
            Spanned name = getDarkBlueText("交锋进球");
            CharSequence home = "";
            if (VSGoal.size() >= 2){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("无进球");
                appendSpan(builder, VSGoal.get(0), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append("，有进球");
                appendSpan(builder, VSGoal.get(1), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                home = builder;
            }

            return new DisplayTableEntity(name, home, "");
        }

        /**
         * Same two-value pattern as the VSGoal row: VSDS index 0 is the odd-score rate and index 1
         * the even-score rate, both red, and only the home cell is filled.
         */
        private DisplayTableEntity getVSDSTable(){
            Spanned name = getDarkBlueText("交锋单双");
            CharSequence home = "";
            if (VSDS.size() >= 2){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("单场比分单数率");
                appendSpan(builder, VSDS.get(0), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                builder.append("，双数率");
                appendSpan(builder, VSDS.get(1), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                home = builder;
            }

            return new DisplayTableEntity(name, home, "");
        }

        /**
         * Builds a two-line label: the passed title in dark blue, a newline, then (上半场) in dark
         * blue at 12dp. These labels therefore have no square brackets, unlike the ones from
         * getDarkBlueText. The parameter named data is the title text, not a value.
         */
        private DisplayTableEntity getLastTable(String data, HomeAwayEntity entity) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendSpan(builder, data, new ForegroundColorSpan(COLOR_DARK_BLUE));
            builder.append("\n");
            appendSpan(builder, "(上半场)", new ForegroundColorSpan(COLOR_DARK_BLUE), new
                    AbsoluteSizeSpan(12, true));

            CharSequence home = getLastTx(entity.getHome());
            CharSequence away = getLastTx(entity.getAway());
            return new DisplayTableEntity(builder, home, away);
        }

        /**
         * Needs three entries, one per line: 0进球, 进1球 and 进2+球, each followed by its value in red
         * at DATA_TEXT_SIZE. For example ["20%","50%","30%"] gives three lines ending in those
         * values. With fewer than three entries the cell is an empty string.
         */
        private CharSequence getLastTx(List<String> list) {
            CharSequence home = "";
            if (list.size() >= 3) {
                SpannableStringBuilder homeBuilder = new SpannableStringBuilder();
                homeBuilder.append("0进球 ");
                appendSpan(homeBuilder, list.get(0), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeBuilder.append("\n");
                homeBuilder.append("进1球 ");
                appendSpan(homeBuilder, list.get(1), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeBuilder.append("\n");
                homeBuilder.append("进2+球 ");
                appendSpan(homeBuilder, list.get(2), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                home = homeBuilder;
            }
            return home;
        }

        /**
         * Shows each side's first entry in red and in square brackets through getRedText; a side
         * with no entries stays empty.
         */
        private DisplayTableEntity getHalfLogTable() {
            Spanned name = getDarkBlueText("上下半场进球比较");
            CharSequence home = "";
            CharSequence away = "";
            if (HalfLog.getHome().size() > 0) {
                home = getRedText(HalfLog.getHome().get(0));
            }
            if (HalfLog.getAway().size() > 0) {
                away = getRedText(HalfLog.getAway().get(0));
            }
            return new DisplayTableEntity(name, home, away);
        }
    }

    /**
     * Same-handicap table with up to three rows. Its formatters return a dash for an empty value
     * or a too-short list, but a Pan side with no entries at all still shows an empty string.
     */
    public static class PanTableEntity {
        private String Handicap;
        private HomeAwayEntity Pan;//历史交锋赢面
        private HomeAwayEntity PanGoal;//同盘进球
        private HomeAwayEntity PanHalfGoal;//半场同盘进球

        public String getHandicap() {
            return Handicap;
        }

        public HomeAwayEntity getPan() {
            return Pan;
        }

        public HomeAwayEntity getPanGoal() {
            return PanGoal;
        }

        public HomeAwayEntity getPanHalfGoal() {
            return PanHalfGoal;
        }

        /**
         * Row order is Pan, PanGoal, PanHalfGoal. PanGoal and PanHalfGoal share getSameTable and
         * differ only in the sub-label under the title.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (Pan != null) {
                list.add(getPanTable());
            }
            if (PanGoal != null) {
                list.add(getSameTable("(全场)", PanGoal));
            }
            if (PanHalfGoal != null) {
                list.add(getSameTable("(半场)", PanHalfGoal));
            }
            return list;
        }

        /**
         * A side with no entries keeps the empty initial value; only a side whose first entry is
         * empty reaches getPanText's dash.
         */
        private DisplayTableEntity getPanTable() {
            Spanned name = getDarkBlueText("交锋赢面");
            CharSequence home = "";
            CharSequence away = "";
            if (Pan.getHome().size() > 0) {
                home = getPanText(Pan.getHome().get(0));
            }
            if (Pan.getAway().size() > 0) {
                away = getPanText(Pan.getAway().get(0));
            }
            return new DisplayTableEntity(name, home, away);
        }

        /**
         * Same color rule as the SXPan formatters (输多 green, otherwise 走多 blue, otherwise red),
         * but null or empty input returns a dash instead of an empty string.
         */
        private CharSequence getPanText(String value) {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }
            int color = COLOR_RED;
            if (value.contains("输多")) {
                color = COLOR_GREEN;
            } else if (value.contains("走多")) {
                color = COLOR_BLUE;
            }
            return SpanUtil.getColorText("[" + value + "]", new int[]{color});
        }

        /**
         * The label is 同盘口进球 over the passed sub-label at 12dp, both in dark blue and without
         * brackets, so the full-match and half-match rows differ only in that second line and in
         * their values.
         */
        private DisplayTableEntity getSameTable(String data, HomeAwayEntity entity) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendSpan(builder, "同盘口进球", new ForegroundColorSpan(COLOR_DARK_BLUE));
            builder.append("\n");
            appendSpan(builder, data, new ForegroundColorSpan(COLOR_DARK_BLUE), new
                    AbsoluteSizeSpan(12, true));

            CharSequence home = getLastTx(entity.getHome());
            CharSequence away = getLastTx(entity.getAway());
            return new DisplayTableEntity(builder, home, away);
        }

        /**
         * Same three-line layout as HalfTableEntity.getLastTx, except that a list shorter than
         * three gives a dash instead of an empty cell.
         */
        private CharSequence getLastTx(List<String> list) {
            CharSequence home = "-";
            if (list.size() >= 3) {
                SpannableStringBuilder homeBuilder = new SpannableStringBuilder();
                homeBuilder.append("0进球 ");
                appendSpan(homeBuilder, list.get(0), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeBuilder.append("\n");
                homeBuilder.append("进1球 ");
                appendSpan(homeBuilder, list.get(1), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeBuilder.append("\n");
                homeBuilder.append("进2+球 ");
                appendSpan(homeBuilder, list.get(2), new ForegroundColorSpan(COLOR_RED), new
                        AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                home = homeBuilder;
            }
            return home;
        }
    }

    /**
     * Pair of string lists, one per side, that every row builder reads by index. What each index
     * means depends on the row that reads it.
     */
    public static class HomeAwayEntity {
        private List<String> home;
        private List<String> away;

        /**
         * Returns a new empty list when the field is null, so row builders can call size() and
         * get() without null checks. Anything added to that empty result is not stored; use
         * setHome or setAway to change the data.
         */
        public List<String> getHome() {
            return home == null ? new ArrayList<String>() : home;
        }

        public void setHome(List<String> home) {
            this.home = home;
        }

        public List<String> getAway() {
            return away == null ? new ArrayList<String>() : away;
        }

        public void setAway(List<String> away) {
            this.away = away;
        }
    }

    /**
     * One display section: a title, three column headers and its rows. RectViewState is set only
     * by the six-argument constructor.
     */
    public static class TableInfoEntity {
        private boolean RectViewState;
        private String title;
        private String column1Name;
        private String column2Name;
        private String column3Name;
        private List<DisplayTableEntity> displayList;

        public TableInfoEntity(boolean RectViewState, String title, String column1Name,
                               String column2Name, String column3Name, List<DisplayTableEntity>
                                       displayList) {
            this.RectViewState = RectViewState;
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }

        /**
         * This constructor leaves RectViewState at Java's default of false; getTableInfoList uses
         * it for the DSTable, HalfTable and PanTable sections.
         */
        public TableInfoEntity(String title, String column1Name, String column2Name, String
                column3Name, List<DisplayTableEntity> displayList) {
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }

        public boolean isRectViewState() {
            return RectViewState;
        }

        public String getTitle() {
            return title;
        }

        public String getColumn1Name() {
            return column1Name;
        }

        public String getColumn2Name() {
            return column2Name;
        }

        public String getColumn3Name() {
            return column3Name;
        }

        /**
         * Returns the same list object the constructor received, so changes made through it show
         * up in this section.
         */
        public List<DisplayTableEntity> getDisplayList() {
            return displayList;
        }
    }

    /**
     * One row: a label, a home cell and an away cell. All three are CharSequence, so styled
     * Spanned text and plain strings both fit, and a blank cell from the builders here is an empty
     * string or, in PanTableEntity, a dash.
     */
    public static class DisplayTableEntity {

        private CharSequence name;
        private CharSequence homeText;
        private CharSequence awayText;

        public DisplayTableEntity(CharSequence name, CharSequence homeText, CharSequence awayText) {
            this.name = name;
            this.homeText = homeText;
            this.awayText = awayText;
        }

        public CharSequence getName() {
            return name;
        }

        public void setName(CharSequence name) {
            this.name = name;
        }

        public CharSequence getHomeText() {
            return homeText;
        }

        public void setHomeText(CharSequence homeText) {
            this.homeText = homeText;
        }

        public CharSequence getAwayText() {
            return awayText;
        }

        public void setAwayText(CharSequence awayText) {
            this.awayText = awayText;
        }
    }

    /**
     * Recommendation held by DataEntity.tj. It has no logic; messageId is a primitive long, so it
     * reads 0 when it is never set.
     */
    public static class TJEntity {
        private String productId;
        private long messageId;
        private String tjInfo;
        private String content;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public long getMessageId() {
            return messageId;
        }

        public void setMessageId(long messageId) {
            this.messageId = messageId;
        }

        public String getTjInfo() {
            return tjInfo;
        }

        public void setTjInfo(String tjInfo) {
            this.tjInfo = tjInfo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Size for data values. Every AbsoluteSizeSpan built with it passes true, which makes Android
     * read the size as density-independent pixels rather than raw pixels.
     */
    private static final int DATA_TEXT_SIZE = 14;

    /**
     * With INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins the span, while text
     * appended after its end does not. appendSpan relies on the second rule, so a label appended
     * after a styled value stays unstyled.
     */
    private static final int SPAN_FLAG = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

    /**
     * Wraps the text in square brackets and colors it red through SpanUtil.getColorText with a
     * one-element color array.
     */
    private static Spanned getRedText(String text) {
        return SpanUtil.getColorText("[" + text + "]", new int[]{COLOR_RED});
    }

    /**
     * Bracketed dark-blue label used for almost every row name. The two-line labels in
     * HalfTableEntity.getLastTable and PanTableEntity.getSameTable are built by hand instead.
     */
    private static Spanned getDarkBlueText(String text) {
        return SpanUtil.getColorText("[" + text + "]", new int[]{COLOR_DARK_BLUE});
    }

    /**
     * Static so that DXTableEntity can call it. Each side shows its first entry through
     * getBigBallTx, so an empty list and an empty first entry both leave an empty cell.
     */
    private static DisplayTableEntity getBigBallTable(String name, HomeAwayEntity entity) {
        Spanned title = getDarkBlueText(name);
        CharSequence home = "";
        CharSequence away = "";
        if (entity.getHome().size() >= 1) {
            home = getBigBallTx(entity.getHome().get(0));
        }
        if (entity.getAway().size() >= 1) {
            away = getBigBallTx(entity.getAway().get(0));
        }
        return new DisplayTableEntity(title, home, away);
    }

    /**
     * Puts 大球率 before the value and shows the value red at DATA_TEXT_SIZE; for example 55% becomes
     * 大球率 55%. Null or empty text returns an empty string.
     */
    private static CharSequence getBigBallTx(String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("大球率 ");
            appendSpan(builder, text, new ForegroundColorSpan(COLOR_RED), new
                    AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return builder;
        }
        return "";
    }

    /**
     * Shared by DXTableEntity and DSTableEntity for their HisGoal rows. It takes only the first
     * entry of each side, and a side with no entries gets an empty cell.
     */
    private static DisplayTableEntity getNormalTextTable(String name, HomeAwayEntity entity) {
        Spanned title = getDarkBlueText(name);
        CharSequence home = "";
        CharSequence away = "";
        if (entity.getHome().size() > 0) {
            home = getNormalText(entity.getHome().get(0));
        }
        if (entity.getAway().size() > 0) {
            away = getNormalText(entity.getAway().get(0));
        }
        return new DisplayTableEntity(title, home, away);
    }

    /**
     * Plain value at DATA_TEXT_SIZE with no color, built in a new SpannableStringBuilder for each
     * call.
     */
    private static CharSequence getNormalText(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendSpan(builder, text, new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
        return builder;
    }

    /**
     * Appends tx, then applies each non-null span object to exactly the characters just appended,
     * from the new length minus tx.length() to the new length. For a builder holding 相差 (two
     * characters) and tx 4, the spans cover 2 to 3. Null span entries are skipped, and an empty
     * span list only appends. Passing the same span object again would move it to the new range,
     * because setSpan moves a span that is already attached, so each call needs fresh span
     * instances.
     */
    private static void appendSpan(SpannableStringBuilder builder, CharSequence tx, Object... o) {
        builder.append(tx);
        if (o == null || o.length == 0) {
            return;
        }
        for (Object obj : o) {
            if (obj != null) {
                builder.setSpan(obj, builder.length() - tx.length(), builder.length(), SPAN_FLAG);
            }
        }
    }

    private DisplayTableEntity getDisplayTable(HomeAwayEntity entity) {
        return null;
    }
}
