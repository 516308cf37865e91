/*
 * Holds a match analysis payload and turns its raw string lists into styled rows for display.
 * DataEntity carries purchase, recommendation and AI-table fields, while InfoEntity groups
 * statistics into three sets (AllEntity, BigEntity, OtherEntity), and getTableInfoList picks one
 * of them by index. Each set builds one TableInfoEntity section per non-null table, and each table
 * entity converts its HomeAwayEntity lists into DisplayTableEntity rows of a label, a home text
 * and an away text. All styling goes through the static helpers and constants at the end of the
 * class, chiefly appendSpan. The goal-count and goal-period tables keep per-call state: they
 * compute their maximum percentages before building rows, and their getDisplayTableList methods do
 * these steps in that order.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchActuaryAnalyzeInfoTwo extends ABaseModel {

    /**
     * Stays null until setData is called; getData returns it unchecked, so callers must handle
     * null.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        /**
         * The boolean flags read false when never set, and price starts as an empty string rather
         * than null, so getPrice returns "" until a value is assigned.
         */
        private boolean hasData;
        private String url;
        private String price = "";
        private InfoEntity data;
        private TJEntity tj;
        private List<TjDetailInfo.MatchEntity> aiTable;
        private String name;
        private String desc;
        private String img;
        private DataActuaryBuyInfo buyInfo;
        private DataActuaryBuyInfo buyAll;
        private List<String> tjInfo;
        private boolean hasTj;
        private boolean hasAI;
        private boolean isBuy;

        public boolean isHasAI() {
            return hasAI;
        }

        public List<String> getTjInfo() {
            // A null field is replaced by the shared immutable empty list, so callers can iterate
            // without a null check, but adding to the result throws UnsupportedOperationException.
            if (tjInfo == null) return Collections.emptyList();
            return tjInfo;
        }

        public String getTjInfoStr() {
            // Puts a semicolon after every entry, including the last: ["A","B"] gives "A;B;", and
            // a null or empty list gives an empty string.
            List<String> tjInfo = getTjInfo();
            StringBuilder sb = new StringBuilder();
            for (String s : tjInfo) {
                sb.append(s).append(";");
            }
            return sb.toString();
        }

        public List<TjDetailInfo.MatchEntity> getAiTable() {
            // Same null handling as getTjInfo: an immutable empty list stands in for a missing
            // table.
            if (aiTable == null) return Collections.emptyList();
            return aiTable;
        }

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

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        //全包信息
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

        public void setData(InfoEntity Data) {
            this.data = Data;
        }
    }

    public static class TJEntity {

        /**
         * Plain holder for one recommendation record; messageId is a primitive long, so it reads 0
         * when never set.
         */
        private long messageId;
        private String tjInfo;
        private String content;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        private String productId;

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

    public static class InfoEntity {
        /**
         * Any of all, big and other may be null; getTableInfoList checks each one before use.
         */
        private List<OddsTableEntity> oddsTable;
        private AllEntity all;
        private BigEntity big;
        private OtherEntity other;
        private String s;

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public List<OddsTableEntity> getOddsTable() {
            // A null field yields a new empty ArrayList on every call, so items added to the
            // returned list are not kept in this object.
            return oddsTable == null ? new ArrayList<OddsTableEntity>() : oddsTable;
        }

        public AllEntity getAll() {
            return all;
        }

        public BigEntity getBig() {
            return big;
        }

        public OtherEntity getOther() {
            return other;
        }

        public List<TableInfoEntity> getTableInfoList(int index) {
            // Index 0 selects all, 1 big and 2 other. Any other index, or a selected set that is
            // null, falls through to return null rather than an empty list; for example index 1
            // with big absent returns null, so callers must check the result.
            switch (index) {
                case 0:
                    if (getAll() != null) return getAll().getTableInfoList();
                    break;
                case 1:
                    if (getBig() != null) return getBig().getTableInfoList();
                    break;
                case 2:
                    if (getOther() != null) return getOther().getTableInfoList();
                    break;
                default:
                    break;
            }
            return null;
        }
    }

    public static class OtherEntity {
        /**
         * Any of these six tables may be null; a null table contributes no section to
         * getTableInfoList.
         */
        private AnTableEntity anTable;
        private DXTableEntity dxTable;
        private HalfTableEntity halfTable;
        private DSTableEntity dsTable;
        private TimeTabelEntity timeTabel;
        private GoalTableEntity goalTable;

        public List<TableInfoEntity> getTableInfoList() {
            // Sections are added in a fixed order: anTable, dxTable, halfTable, dsTable,
            // timeTabel, goalTable. Only the first two use the eight-argument constructor, so only
            // they carry comInfo and a float series; state is true for the anTable section and
            // false for the dxTable one. Each call rebuilds every row list, and for timeTabel and
            // goalTable it also recomputes their stored maxima.
            List<TableInfoEntity> list = new ArrayList<>();
            if (anTable != null) {
                list.add(new TableInfoEntity(true, anTable.getComInfo(), anTable.getLast10Win(), "让球战绩", "", "主队", "客队", anTable.getDisplayTableList()));
            }

            if (dxTable != null) {
                list.add(new TableInfoEntity(false, dxTable.getComInfo(), dxTable.getLast10dx(), "大小球战绩", "", "主队", "客队", dxTable.getDisplayTableList()));
            }
            if (halfTable != null) {
                list.add(new TableInfoEntity("半场", halfTable.getHandicap(), "主队", "客队", halfTable.getDisplayTableList()));
            }

            if (dsTable != null) {
                list.add(new TableInfoEntity("历史单双", "比分单双", "主队", "客队", dsTable.getDisplayTableList()));
            }

            if (timeTabel != null) {
                list.add(new TableInfoEntity("过往进球时段", "球时段", "主队", "客队", timeTabel.getDisplayTableList()));
            }

            if (goalTable != null) {
                list.add(new TableInfoEntity("均场总进球数", "进球数", "主队", "客队", goalTable.getDisplayTableList()));
            }

            return list;
        }
    }

    public static class BigEntity {
        /**
         * Same fields, section order and output as OtherEntity and AllEntity; the three
         * getTableInfoList bodies are identical, so a layout change has to be made in all three.
         */
        private AnTableEntity anTable;
        private DXTableEntity dxTable;
        private HalfTableEntity halfTable;
        private DSTableEntity dsTable;
        private TimeTabelEntity timeTabel;
        private GoalTableEntity goalTable;

        public List<TableInfoEntity> getTableInfoList() {
            List<TableInfoEntity> list = new ArrayList<>();
            if (anTable != null) {
                list.add(new TableInfoEntity(true, anTable.getComInfo(), anTable.getLast10Win(), "让球战绩", "", "主队", "客队", anTable.getDisplayTableList()));
            }

            if (dxTable != null) {
                list.add(new TableInfoEntity(false, dxTable.getComInfo(), dxTable.getLast10dx(), "大小球战绩", "", "主队", "客队", dxTable.getDisplayTableList()));
            }
            if (halfTable != null) {
                list.add(new TableInfoEntity("半场", halfTable.getHandicap(), "主队", "客队", halfTable.getDisplayTableList()));
            }

            if (dsTable != null) {
                list.add(new TableInfoEntity("历史单双", "比分单双", "主队", "客队", dsTable.getDisplayTableList()));
            }

            if (timeTabel != null) {
                list.add(new TableInfoEntity("过往进球时段", "球时段", "主队", "客队", timeTabel.getDisplayTableList()));
            }

            if (goalTable != null) {
                list.add(new TableInfoEntity("均场总进球数", "进球数", "主队", "客队", goalTable.getDisplayTableList()));
            }

            return list;
        }

    }

    public static class AllEntity {
        /**
         * Third copy of the same section assembly; InfoEntity.getTableInfoList reaches it with
         * index 0.
         */
        private AnTableEntity anTable;
        private DXTableEntity dxTable;
        private HalfTableEntity halfTable;
        private DSTableEntity dsTable;
        private TimeTabelEntity timeTabel;
        private GoalTableEntity goalTable;

        public List<TableInfoEntity> getTableInfoList() {
            List<TableInfoEntity> list = new ArrayList<>();
            if (anTable != null) {
                list.add(new TableInfoEntity(true, anTable.getComInfo(), anTable.getLast10Win(), "让球战绩", "", "主队", "客队", anTable.getDisplayTableList()));
            }

            if (dxTable != null) {
                list.add(new TableInfoEntity(false, dxTable.getComInfo(), dxTable.getLast10dx(), "大小球战绩", "", "主队", "客队", dxTable.getDisplayTableList()));
            }
            if (halfTable != null) {
                list.add(new TableInfoEntity("半场", halfTable.getHandicap(), "主队", "客队", halfTable.getDisplayTableList()));
            }

            if (dsTable != null) {
                list.add(new TableInfoEntity("历史单双", "比分单双", "主队", "客队", dsTable.getDisplayTableList()));
            }

            if (timeTabel != null) {
                list.add(new TableInfoEntity("过往进球时段", "球时段", "主队", "客队", timeTabel.getDisplayTableList()));
            }

            if (goalTable != null) {
                list.add(new TableInfoEntity("均场总进球数", "进球数", "主队", "客队", goalTable.getDisplayTableList()));
            }

            return list;
        }

    }

    public static class TableInfoEntity {
        /**
         * Package-private and set only by the eight-argument constructor; sections built with the
         * five-argument constructor keep state false, a null comInfo and a null lastWin.
         */
        boolean state;
        private String comInfo;
        private ArrayList<Float> lastWin;
        private String title;
        private String column1Name;
        private String column2Name;
        private String column3Name;
        private List<DisplayTableEntity> displayList;

        /**
         * Used for the halfTable, dsTable, timeTabel and goalTable sections, which have no summary
         * text or float series.
         */
        public TableInfoEntity(String title, String column1Name, String column2Name, String column3Name, List<DisplayTableEntity> displayList) {
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }

        /**
         * Used for the anTable and dxTable sections. lastWin receives the result of getLast10Win
         * or getLast10dx, and both getters replace null with a new empty list, so lastWin is not
         * null on this path.
         */
        public TableInfoEntity(boolean state, String comInfo, ArrayList<Float> lastWin, String title, String column1Name, String column2Name, String column3Name, List<DisplayTableEntity> displayList) {
            this.state = state;
            this.comInfo = comInfo;
            this.lastWin = lastWin;
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }

        public boolean isState() {
            return state;
        }

        public String getComInfo() {
            // A missing summary reads as an empty string, so callers can set it as text without a
            // null check.
            return comInfo == null ? "" : comInfo;
        }

        public ArrayList<Float> getLastWin() {
            // Null for sections built with the five-argument constructor; only anTable and dxTable
            // sections supply a list.
            return lastWin;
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

        public List<DisplayTableEntity> getDisplayList() {
            return displayList;
        }
    }

    // ------------ 赔率 ------------------------------------
    public static class OddsTableEntity {
        /**
         * Each value is kept as the string received; nothing in this class parses or formats these
         * odds fields.
         */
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

    // ------------ 让球表 ---------------------------------------
    public static class AnTableEntity {
        /**
         * Rows are chosen only by which of vsLog, vsPanLog and last10WinFirst are non-null.
         */
        private boolean hasData;
        private HomeAwayEntity vsLog;
        private HomeAwayEntity vsPanLog;
        private ArrayList<Float> last10Win;
        private ArrayList<String> last10WinFirst;
        private String comInfo;

        public String getComInfo() {
            return comInfo;
        }

        public void setComInfo(String comInfo) {
            this.comInfo = comInfo;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public ArrayList<Float> getLast10Win() {
            // A null series becomes a new empty list, so TableInfoEntity never receives null from
            // this getter.
            return last10Win == null ? new ArrayList<>() : last10Win;
        }

        public void setLast10Win(ArrayList<Float> last10Win) {
            this.last10Win = last10Win;
        }

        public ArrayList<String> getLast10WinFirst() {
            return last10WinFirst == null ? new ArrayList<>() : last10WinFirst;
        }

        public void setLast10WinFirst(ArrayList<String> last10WinFirst) {
            this.last10WinFirst = last10WinFirst;
        }

        public HomeAwayEntity getVSLog() {
            return vsLog;
        }

        public void setVSLog(HomeAwayEntity vsInfo) {
            this.vsLog = vsInfo;
        }

        public HomeAwayEntity getVSLogAn() {
            return vsPanLog;
        }

        public void setVSLogAn(HomeAwayEntity vsPanInfo) {
            this.vsPanLog = vsPanInfo;
        }

        public List<DisplayTableEntity> getDisplayTableList() {
            // Rows appear in the order vsLog, vsPanLog, then last10WinFirst, each only when its
            // source field is non-null, so the list holds zero to three rows.
            List<DisplayTableEntity> list = new ArrayList<>();

            // 历史交锋战绩
            if (vsLog != null) {
                list.add(getVSLogTable());
            }

            // 近期历史交锋盘路
            if (vsPanLog != null) {
                list.add(getVSLogAnTable());
            }

            // Tests the raw field rather than getLast10WinFirst, because that getter turns null
            // into an empty list, and testing it would add a row every time.
            if (last10WinFirst != null) {
                list.add(getLast10WinFirstTableEntity());
            }

            return list;
        }

        private DisplayTableEntity getLast10WinFirstTableEntity(){
            // The whole series is shown in the home column; the away column stays an empty string.
            CharSequence name = getDarkBlueText("近10场同赔初盘");
            CharSequence homeText = "";
            if (getLast10WinFirst() != null) {
                homeText = getLast10WinFirstText(getLast10WinFirst());
            }
            CharSequence awayText = "";
            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getLast10WinFirstText(ArrayList<String> list) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Only indices 0 to 3 are appended, all at the data size, with 1, 2 and 3 also colored
            // red, green and blue. The switch has no default, so entries from index 4 on are
            // dropped, and entries are joined with no separator: ["a","b","c","d","e"] gives
            // "abcd".
            for (int i = 0; i < list.size(); i++) {
                switch (i) {
                    case 0://第一个
                        appendSpan(ssb, list.get(i), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;
                    case 1://第二个
                        appendSpan(ssb, list.get(i), new ForegroundColorSpan(COLOR_RED),
                                new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;
                    case 2://第三个
                        appendSpan(ssb, list.get(i), new ForegroundColorSpan(COLOR_GREEN),
                                new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;
                    case 3://第四个
                        appendSpan(ssb, list.get(i), new ForegroundColorSpan(COLOR_BLUE),
                                new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;
                }
            }
            return ssb;
        }

        private CharSequence getSXPanText(String s) {
            if (TextUtils.isEmpty(s)) return "";
            int color = COLOR_RED;
            if (s.contains("输多")) {
                color = COLOR_GREEN;
            } else if (s.contains("走多")) {
                color = COLOR_BLUE;
            } else if (s.contains("赢多")) {
                color = COLOR_RED;
            }
            return SpanUtil.getColoredText("[" + s + "]", color);
        }

        private DisplayTableEntity getVSLogTable() {
            // Each side needs at least four entries; with fewer, that column is an empty string
            // rather than a partial record.
            CharSequence name = getDarkBlueText("历史交锋战绩");

            CharSequence homeText = "";
            if (vsLog.getHome().size() >= 4) {
                homeText = getVSLogTableText(vsLog.getHome());
            }
            CharSequence awayText = "";
            if (vsLog.getAway().size() >= 4) {
                awayText = getVSAwayLogTableText(vsLog.getAway());
            }

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getVSLogTableText(List<String> list) {
            // Lays out "{0}胜{1}平{2}负\n胜率 {3}", with entries 0 and 3 in red, 1 in blue and 2 in
            // green, each at the data size.
            CharSequence result = "";
            if (list.size() >= 4) {
                List<String> home = vsLog.getHome();
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                result = ssb;
                appendSpan(ssb, home.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("胜");
                appendSpan(ssb, home.get(1), new ForegroundColorSpan(COLOR_BLUE), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("平");
                appendSpan(ssb, home.get(2), new ForegroundColorSpan(COLOR_GREEN), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("负\n胜率 ");
                appendSpan(ssb, home.get(3), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            }
            return result;
        }

        private CharSequence getVSAwayLogTableText(List<String> list) {
            // Same layout and colors as the home text, filled from vsLog's away list.
            CharSequence result = "";
            if (list.size() >= 4) {
                List<String> away = vsLog.getAway();
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                result = ssb;
                appendSpan(ssb, away.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("胜");
                appendSpan(ssb, away.get(1), new ForegroundColorSpan(COLOR_BLUE), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("平");
                appendSpan(ssb, away.get(2), new ForegroundColorSpan(COLOR_GREEN), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("负\n胜率 ");
                appendSpan(ssb, away.get(3), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            }
            return result;
        }

        private DisplayTableEntity getVSLogAnTable() {
            // No length check here: an empty side produces an empty styled text rather than a
            // missing row.
            CharSequence name = getDarkBlueText("历史交锋赢盘");

            CharSequence homeText = getWinText(vsPanLog.getHome());
            CharSequence awayText = getWinText(vsPanLog.getAway());

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private DisplayTableEntity getMostTable(String title, HomeAwayEntity info, String textlog) {
            CharSequence name = getDarkBlueText(title);

            CharSequence homeText = "";
            if (info.getHome().size() >= 2) {
                homeText = getMostTable(info.getHome(), textlog);
            }
            CharSequence awayText = "";
            if (info.getAway().size() >= 2) {
                awayText = getMostTable(info.getAway(), textlog);
            }

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getMostTable(List<String> list, String textlog) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            appendSpan(spannableStringBuilder, list.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            spannableStringBuilder.append(textlog);
            appendSpan(spannableStringBuilder, list.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
            return spannableStringBuilder;
        }


        private CharSequence getWinText(List<String> list) {
            // Appends entries with no separator and colors the range i to i+1, which lines up with
            // entry i while every entry is one character, as the matched results "赢", "新"/"走" and
            // "输" are. Unmatched entries are appended uncolored. For ["赢","走","输"] the text is
            // three characters colored red, blue and green.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                ssb.append(s);
                switch (s) {
                    case "赢":
                        ssb.setSpan(new ForegroundColorSpan(COLOR_RED), i, i + 1, SPAN_FLAG);
                        break;
                    case "新":
                    case "走":
                        ssb.setSpan(new ForegroundColorSpan(COLOR_BLUE), i, i + 1, SPAN_FLAG);
                        break;
                    case "输":
                        ssb.setSpan(new ForegroundColorSpan(COLOR_GREEN), i, i + 1, SPAN_FLAG);
                        break;
                }
            }
            return ssb;
        }
    }

    // ------------ 进球表 ---------------------------------------------------------------------------------------------------------
    public static class GoalTableEntity {
        private String Handicap;
        private HomeAwayEntity goal0;
        private HomeAwayEntity goal1;
        private HomeAwayEntity goal2;
        private HomeAwayEntity goal3;
        private HomeAwayEntity goal4;
        private HomeAwayEntity goal5p;
        boolean hasData;
        /**
         * maxAway and maxHome are filled by getDisplayTableList before any row is built and read
         * by getGoalTable to decide which percentage is highlighted; they stay null until the
         * first call.
         */
        String maxAway;
        String maxHome;
        /**
         * Scratch lists refilled on each getDisplayTableList call, holding one home and one away
         * value for each goal row whose first entries both contain "%".
         */
        ArrayList<Float> arraytAwayListFloat = new ArrayList<>();
        ArrayList<Float> arraytHomListFloat = new ArrayList<>();

        public String getHandicap() {
            // A missing value reads as an empty string; this becomes the second column name of the
            // goalTable section.
            return Handicap == null ? "" : Handicap;
        }

        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            // Clearing first keeps values from an earlier call out of this call's maxima.
            arraytAwayListFloat.clear();
            arraytHomListFloat.clear();
            if (goal0 != null) {
                addArrayListFloat(goal0);
            }
            if (goal1 != null) {
                addArrayListFloat(goal1);
            }
            if (goal2 != null) {
                addArrayListFloat(goal2);
            }
            if (goal3 != null) {
                addArrayListFloat(goal3);
            }
            if (goal4 != null) {
                addArrayListFloat(goal4);
            }
            if (goal5p != null) {
                addArrayListFloat(goal5p);
            }
            // The maxima must be set before the rows below are built, because getGoalTable
            // compares each row against them; building rows first on a new object would call
            // equals on a null maxHome.
            maxAway = getMaxFloat(arraytAwayListFloat);
            maxHome = getMaxFloat(arraytHomListFloat);

            //0球
            if (goal0 != null)
                list.add(getGoal01Table());

            //1球
            if (goal1 != null)
                list.add(getGoal23Table());

            //2球
            if (goal2 != null)
                list.add(getGoal46Table());

            //3球
            if (goal3 != null)
                list.add(getGoal7pTable());

            //4球
            if (goal4 != null)
                list.add(getGoal4Table());

            //5+球
            if (goal5p != null)
                list.add(getGoal5pTable());

            return list;
        }

        private String getMaxFloat(ArrayList<Float> arraytAwayListFloat) {
            // Starts from 0, so an empty list gives "0.0%". The float is concatenated with "%", so
            // 30 prints as "30.0%" and 12.5 as "12.5%"; for [12.5, 30, 7] the result is "30.0%".
            float maxInt = 0L;
            for (int i = 0; i < arraytAwayListFloat.size(); i++) {
                Float maxFloat = arraytAwayListFloat.get(i);
                if (maxFloat > maxInt) {
                    maxInt = maxFloat;
                }
            }
            return maxInt + "%";
        }

        private void addArrayListFloat(HomeAwayEntity info) {
            // Both sides need a first entry containing "%", or neither value is added, which keeps
            // the home and away lists the same length. The text before the first "%" is parsed, so
            // "45.5%" gives 45.5; a non-numeric prefix makes Float.parseFloat throw
            // NumberFormatException out of getDisplayTableList.
            if (info.getHome().size() > 0 && info.getAway().size() > 0) {
                if (info.getHome().get(0).contains("%") && info.getAway().get(0).contains("%")) {
                    String[] strhome = info.getHome().get(0).split("%");
                    String[] strAway = info.getAway().get(0).split("%");
                    float floathome = Float.parseFloat(strhome[0]);
                    float floatAway = Float.parseFloat(strAway[0]);
                    arraytAwayListFloat.add(floatAway);
                    arraytHomListFloat.add(floathome);
                }
            }
        }

        /**
         * Each helper passes one goal field and its title to getGoalTable; the helper names differ
         * from the fields, since getGoal23Table renders goal1, getGoal46Table goal2 and
         * getGoal7pTable goal3.
         */
        private DisplayTableEntity getGoal5pTable() {
            return getGoalTable(goal5p, "5+球");
        }

        private DisplayTableEntity getGoal4Table() {
            return getGoalTable(goal4, "4球");
        }

        private DisplayTableEntity getGoal7pTable() {
            return getGoalTable(goal3, "3球");
        }

        private DisplayTableEntity getGoal46Table() {
            return getGoalTable(goal2, "2球");
        }

        private DisplayTableEntity getGoal23Table() {
            return getGoalTable(goal1, "1球");
        }

        private DisplayTableEntity getGoal01Table() {
            return getGoalTable(goal0, "0球");
        }

        private DisplayTableEntity getGoalTable(HomeAwayEntity info, String title) {
            CharSequence name = getDarkBlueText(title);
            CharSequence homeText = "";
            CharSequence awayText = "";
            // If either side lacks a first entry containing "%", both columns stay empty for this
            // row.
            if (info.getHome().size() > 0 && info.getAway().size() > 0) {
                if (info.getHome().get(0).contains("%") && info.getAway().get(0).contains("%")) {
                    // A side is highlighted only when its first entry equals the max string
                    // exactly, for example "30.0%" against a maximum of "30.0%". Home and away are
                    // judged separately, and tied rows are all highlighted.
                    boolean redTextHome = maxHome.equals(info.getHome().get(0));
                    boolean redTextAway = maxAway.equals(info.getAway().get(0));
                    homeText = getGoalTx(info.getHome(), redTextHome);
                    awayText = getGoalTx(info.getAway(), redTextAway);
                }
            }

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getGoalTx(List<String> list, boolean redText) {
            // Shows only the first entry at the data size, in red when highlighted; an empty list
            // gives an empty string.
            if (list.size() >= 1) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                if (redText) {
                    appendSpan(ssb, list.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                } else {
                    appendSpan(ssb, list.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                }
                return ssb;
            }
            return "";
        }
    }

    // ------------ 单双表 ---------------------------------------------------------------------------------------------------------
    public static class DSTableEntity {
        /**
         * The getters use other names for these fields: getDXInfo returns dsInfo, getLast10DX
         * returns last10ds and getLast20DX returns last20ds.
         */
        private boolean hasData;
        private HomeAwayEntity dsInfo;
        private HomeAwayEntity last10ds;
        private HomeAwayEntity last20ds;
        private ArrayList<String> vsDsLog;


        public ArrayList<String> getVsDsLog() {
            return vsDsLog;
        }

        public void setVsDsLog(ArrayList<String> vsDsLog) {
            this.vsDsLog = vsDsLog;
        }

        public HomeAwayEntity getDXInfo() {
            return dsInfo;
        }

        public void setDXInfo(HomeAwayEntity dsInfo) {
            this.dsInfo = dsInfo;
        }

        public HomeAwayEntity getLast10DX() {
            return last10ds;
        }

        public void setLast10DX(HomeAwayEntity last10ds) {
            this.last10ds = last10ds;
        }

        public HomeAwayEntity getLast20DX() {
            return last20ds;
        }

        public void setLast20DX(HomeAwayEntity last20ds) {
            this.last20ds = last20ds;
        }

        public List<DisplayTableEntity> getDisplayTableList() {
            // Rows appear in the order dsInfo, vsDsLog, last10ds, last20ds, each only when its
            // field is non-null.
            List<DisplayTableEntity> list = new ArrayList<>();

            if (dsInfo != null)
                list.add(getDXInfoTable());

            if (vsDsLog != null)
                list.add(getvsDsLogTable());

            if (last10ds != null)
                list.add(getLast10DXTable());

            if (last20ds != null)
                list.add(getLast20DXTable());

            return list;
        }

        private DisplayTableEntity getvsDsLogTable() {
            CharSequence name = getDarkBlueText("历史交锋");
            CharSequence homeText = "";
            // The home text is filled only when vsDsLog holds exactly one entry; an empty list, or
            // two or more entries, leave the row with an empty home column. The away column is
            // always empty.
            if (getVsDsLog() != null && getVsDsLog().size() == 1) {
                homeText = getVsDsLogText(getVsDsLog());
            }
            CharSequence AwayText = "";
            return new DisplayTableEntity(name, homeText, AwayText);
        }

        private CharSequence getVsDsLogText(ArrayList<String> list) {
            // The "单数 " label is added once, then every entry follows in red at the data size with
            // no separator.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("单数 ");
            for (int i = 0; i < list.size(); i++) {
                appendSpan(builder, list.get(i), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            }
            return builder;
        }

        private DisplayTableEntity getDXInfoTable() {
            CharSequence name = getDarkBlueText("单双统计");

            CharSequence homeText = getDXInfoTx(dsInfo.getHome());
            CharSequence awayText = getDXInfoTx(dsInfo.getAway());

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getDXInfoTx(List<String> list) {
            // Needs at least four entries. Entries 0 and 1 fill the first line after "单", and 2
            // and 3 fill the second line after "双", with the second value of each line in red.
            // With fewer entries the column is empty.
            if (list.size() >= 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // 单
                ssb.append("单");
                appendSpan(ssb, list.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append(", ");
                appendSpan(ssb, list.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));

                ssb.append("\n双");
                appendSpan(ssb, list.get(2), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append(", ");
                appendSpan(ssb, list.get(3), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));

                return ssb;
            }
            return "";
        }

        private DisplayTableEntity getLast10DXTable() {
            CharSequence name = getDarkBlueText("近10场赢盘");

            // Only the first entry of each side is shown; an empty side gives an empty column.
            CharSequence homeText = last10ds.getHome().size() > 0 ? getLast10DXTx(last10ds.getHome().get(0)) : "";
            CharSequence awayText = last10ds.getAway().size() > 0 ? getLast10DXTx(last10ds.getAway().get(0)) : "";

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private DisplayTableEntity getLast20DXTable() {
            CharSequence name = getDarkBlueText("近20场赢盘");

            // Reuses getLast10DXTx, so the 20-match row has the same "单数概率 " prefix and red value
            // as the 10-match row.
            CharSequence homeText = last20ds.getHome().size() > 0 ? getLast10DXTx(last20ds.getHome().get(0)) : "";
            CharSequence awayText = last20ds.getAway().size() > 0 ? getLast10DXTx(last20ds.getAway().get(0)) : "";

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getLast10DXTx(String text) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("单数概率 ");
            appendSpan(ssb, text, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return ssb;
        }
    }

    // ------------ 大小球 --------------------------------------------------------------------
    public static class DXTableEntity {
        /**
         * Every HomeAwayEntity and vsDxLog is optional; last10dx reaches TableInfoEntity.lastWin
         * through getLast10dx rather than becoming a display row.
         */
        private boolean hasData;
        private HomeAwayEntity last10Big;
        private HomeAwayEntity last20Big;
        private HomeAwayEntity last10Goal;
        private ArrayList<Float> last10dx;
        private ArrayList<String> vsDxLog;
        private String comInfo;

        public String getComInfo() {
            return comInfo;
        }

        public void setComInfo(String comInfo) {
            this.comInfo = comInfo;
        }

        public ArrayList<Float> getLast10dx() {
            return last10dx == null ? new ArrayList<>() : last10dx;
        }

        public void setLast10dx(ArrayList<Float> last10dx) {
            this.last10dx = last10dx;
        }


        public List<DisplayTableEntity> getDisplayTableList() {
            // Rows appear in the order last10Goal, vsDxLog, last10Big, last20Big, each only when
            // its field is non-null.
            List<DisplayTableEntity> list = new ArrayList<>();
            if (last10Goal != null)
                list.add(getLast10GoalTable());
            // This getVSLogAnTable is DXTableEntity's own: it builds its row from vsDxLog and
            // fills only the home column.
            if (vsDxLog != null)
                list.add(getVSLogAnTable());
            if (last10Big != null) {
                // Uses the shared static getBigBallTable, which shows the first entry of each side
                // after "大球 ".
                list.add(getBigBallTable("近10场大小", last10Big));
            }
            if (last20Big != null) {
                list.add(getBigBallTable("近20场大小", last20Big));
            }
            return list;
        }

        private DisplayTableEntity getVSLogAnTable() {
            CharSequence name = getDarkBlueText("历史交锋赢盘");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if (vsDxLog != null) {
                homeText = getVsDxLogText(vsDxLog);
            }
            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getVsDxLogText(ArrayList<String> list) {
            // Same one-character indexing as AnTableEntity.getWinText: the span for entry i covers
            // position i, so it matches that entry while every entry before it is one character
            // long.
            SpannableStringBuilder result = new SpannableStringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                result.append(s);
                switch (s) {
                    case "赢":
                        result.setSpan(new ForegroundColorSpan(COLOR_RED), i, i + 1, SPAN_FLAG);
                        break;
                    case "输":
                        result.setSpan(new ForegroundColorSpan(COLOR_GREEN), i, i + 1, SPAN_FLAG);
                        break;
                    case "新":
                    case "走":
                        result.setSpan(new ForegroundColorSpan(COLOR_BLUE), i, i + 1, SPAN_FLAG);
                        break;
                }
            }
            return result;
        }

        private DisplayTableEntity getLast10GoalTable() {
            CharSequence name = getDarkBlueText("近10场进球");

            CharSequence homeText = getLast10GoalTableTx(last10Goal.getHome());
            CharSequence awayText = getLast10GoalTableTx(last10Goal.getAway());

            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getLast10GoalTableTx(List<String> list) {
            // Needs two entries per side, giving "共{0}球\t场均{1}球" with the average in red; fewer
            // entries leave the column empty.
            if (list.size() >= 2) {
                SpannableStringBuilder result = new SpannableStringBuilder();
                result.append("共");
                appendSpan(result, list.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                result.append("球\t");
                result.append("场均");
                appendSpan(result, list.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
                result.append("球");
                return result;
            }
            return "";
        }
    }

    //------------ 过往进球时段 ---------------------------------------------------------------------------------------------------------
    public static class TimeTabelEntity {
        boolean hasData;
        private String Handicap;
        /**
         * Start as empty strings, so no row can be highlighted until addListAwayHomeData has run;
         * getDisplayTableList runs it first on every call.
         */
        String maxAway = "";
        String maxHome = "";
        private HomeAwayEntity goal110;
        private HomeAwayEntity goal1120;
        private HomeAwayEntity goal2130;
        private HomeAwayEntity goal3140;
        private HomeAwayEntity goal4145;
        private HomeAwayEntity goal4655;
        private HomeAwayEntity goal5665;
        private HomeAwayEntity goal6675;
        private HomeAwayEntity goal7685;
        private HomeAwayEntity goal8590;
        /**
         * Scratch lists refilled by addListAwayHomeData, with one home and one away value per
         * period whose first entries both contain "%".
         */
        ArrayList<Float> arraytAwayListFloat = new ArrayList<>();
        ArrayList<Float> arraytHomListFloat = new ArrayList<>();

        public String getHandicap() {
            return Handicap == null ? "" : Handicap;
        }

        public void setHandicap(String Handicap) {
            this.Handicap = Handicap;
        }

        public List<DisplayTableEntity> getDisplayTableList() {
            // Must run before any row is built, because getGoalTable compares against maxHome and
            // maxAway; otherwise it would use the maxima from an earlier call or the initial empty
            // strings.
            addListAwayHomeData();
            List<DisplayTableEntity> list = new ArrayList<>();
            // 1-10分钟
            if (goal110 != null) {
                list.add(getGoal110Table());
            }
            // 11-20分钟
            if (goal1120 != null) {
                list.add(getGoal1120Table());
            }
            // 21-30分钟
            if (goal2130 != null) {
                list.add(getGoal2130Table());
            }
            // 31-40分钟
            if (goal3140 != null) {
                list.add(getGoal3140Table());
            }
            // 41-45分钟
            if (goal4145 != null) {
                list.add(getGoal4145Table());
            }
            // 46-55分钟
            if (goal4655 != null) {
                list.add(getGoal4655Table());
            }
            // 56-65分钟
            if (goal5665 != null) {
                list.add(getGoal5665Table());
            }
            // 66-75分钟
            if (goal6675 != null) {
                list.add(getGoal6675Table());
            }
            // 76-85分钟
            if (goal7685 != null) {
                list.add(getGoal7685Table());
            }
            // 85-90分钟
            if (goal8590 != null) {
                list.add(getGoal8590Table());
            }

            return list;
        }

        private void addListAwayHomeData() {
            // Clearing keeps values from an earlier call out of this call's maxima.
            arraytAwayListFloat.clear();
            arraytHomListFloat.clear();
            if (goal110 != null) {
                getArrayListFloat(goal110);
            }
            if (goal1120 != null) {
                getArrayListFloat(goal1120);
            }
            if (goal2130 != null) {
                getArrayListFloat(goal2130);
            }
            if (goal3140 != null) {
                getArrayListFloat(goal3140);
            }
            if (goal4145 != null) {
                getArrayListFloat(goal4145);
            }
            if (goal4655 != null) {
                getArrayListFloat(goal4655);
            }
            // 56-65分钟
            if (goal5665 != null) {
                getArrayListFloat(goal5665);
            }
            // 66-75分钟
            if (goal6675 != null) {
                getArrayListFloat(goal6675);
            }
            // 76-85分钟
            if (goal7685 != null) {
                getArrayListFloat(goal7685);
            }
            // 85-90分钟
            if (goal8590 != null) {
                getArrayListFloat(goal8590);
            }
            // Computed only after all ten periods have been collected, so the highlight marks each
            // side's largest percentage across the whole match.
            maxAway = getMaxFloat(arraytAwayListFloat);
            maxHome = getMaxFloat(arraytHomListFloat);
            // These calls only log values; removing them does not change any row.
            Logger.info("aaaaamaxAway>>", maxAway);
            Logger.info("aaaaamaxHome>>", maxHome);
        }

        private String getMaxFloat(ArrayList<Float> arraytAwayListFloat) {
            // Starts from -1, so an empty list gives "-1.0%", and periods with 0 can still produce
            // a maximum of "0.0%". For [0, 0] the result is "0.0%"; for [5.5, 12, 3] it is
            // "12.0%".
            float maxInt = -1;
            for (int i = 0; i < arraytAwayListFloat.size(); i++) {
                Float maxFloat = arraytAwayListFloat.get(i);
                if (maxFloat > maxInt) {
                    maxInt = maxFloat;
                }
            }
            return maxInt + "%";
        }

        private void getArrayListFloat(HomeAwayEntity info) {
            // Same rule as GoalTableEntity.addArrayListFloat: both first entries need "%", the
            // prefix before it is parsed, and a non-numeric prefix throws NumberFormatException.
            if (info.getHome().size() > 0 && info.getAway().size() > 0) {
                if (info.getHome().get(0).contains("%") && info.getAway().get(0).contains("%")) {
                    String[] strhome = info.getHome().get(0).split("%");
                    String[] strAway = info.getAway().get(0).split("%");
                    float floathome = Float.parseFloat(strhome[0]);
                    float floatAway = Float.parseFloat(strAway[0]);
                    arraytAwayListFloat.add(floatAway);
                    arraytHomListFloat.add(floathome);
                }
            }
        }

        // 85-90分钟
        private DisplayTableEntity getGoal8590Table() {
            // Each period helper passes one field and its label to getGoalTable; they are declared
            // out of display order, and getDisplayTableList sets the order.
            return getGoalTable(goal8590, "85-90分钟");
        }

        // 76-85分钟
        private DisplayTableEntity getGoal7685Table() {
            return getGoalTable(goal7685, "76-85分钟");
        }

        // 66-75分钟
        private DisplayTableEntity getGoal6675Table() {
            return getGoalTable(goal6675, "66-75分钟");
        }

        // 56-65分钟
        private DisplayTableEntity getGoal5665Table() {
            return getGoalTable(goal5665, "56-65分钟");
        }


        private DisplayTableEntity getGoalTable(HomeAwayEntity info, String title) {
            CharSequence name = getDarkBlueText(title);
            CharSequence homeText = "";
            CharSequence awayText = "";
            // If either side lacks a first entry containing "%", both columns stay empty for this
            // period.
            if (info.getHome().size() > 0 && info.getAway().size() > 0) {
                if (info.getHome().get(0).contains("%") && info.getAway().get(0).contains("%")) {
                    Logger.info("aaaaa", maxHome);
                    Logger.info("aaaaa", info.getHome().get(0));
                    Logger.info("aaaaa", maxHome.equals(info.getHome().get(0)));
                    // The Logger calls only record values; the highlight depends on exact equality
                    // with the formatted maxima, so entry "18.0%" matches a maximum of "18.0%"
                    // while "18%" does not.
                    boolean redTextHome = maxHome.equals(info.getHome().get(0));
                    boolean redTextAway = maxAway.equals(info.getAway().get(0));
                    if (redTextAway) {
                        Logger.info("aaaaaaa", redTextAway);
                    }
                    if (redTextHome) {
                        Logger.info("aaaaaaa", redTextHome);
                    }
                    homeText = getGoalTx(info.getHome(), redTextHome);
                    awayText = getGoalTx(info.getAway(), redTextAway);
                }
            }

            return new DisplayTableEntity(name, homeText, awayText);
        }

        // 46-55分钟
        private DisplayTableEntity getGoal4655Table() {
            return getGoalTable(goal4655, "46-55分钟");
        }

        // 41-45分钟
        private DisplayTableEntity getGoal4145Table() {
            return getGoalTable(goal4145, "41-45分钟");
        }

        // 31-40分钟
        private DisplayTableEntity getGoal3140Table() {
            return getGoalTable(goal3140, "31-40分钟");
        }

        // 21-30分钟
        private DisplayTableEntity getGoal2130Table() {
            return getGoalTable(goal2130, "21-30分钟");
        }

        // 11-20分钟
        private DisplayTableEntity getGoal1120Table() {
            return getGoalTable(goal1120, "11-20分钟");
        }

        // 1-10分钟
        private DisplayTableEntity getGoal110Table() {
            return getGoalTable(goal110, "1-10分钟");
        }

        private CharSequence getGoalTx(List<String> list, boolean redText) {
            // Shows only the first entry at the data size, in red when highlighted; an empty list
            // gives an empty string.
            if (list.size() >= 1) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                if (redText) {
                    appendSpan(ssb, list.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                } else {
                    appendSpan(ssb, list.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                }
                return ssb;
            }
            return "";
        }
    }


    // ------------  半场 ----------------------------------------------------------------
    public static class HalfTableEntity {
        private boolean hasData;
        private String Handicap;
        private HomeAwayEntity sxPan;
        private HomeAwayEntity last5Goal;
        private HomeAwayEntity last10Goal;
        private HomeAwayEntity last20Goal;
        private List<String> vsGoal;
        private List<String> vsDs;

        public String getHandicap() {
            // Returns the raw field, so unlike the goalTable and timeTabel getters it can pass
            // null into the five-argument TableInfoEntity constructor as a column name.
            return Handicap;
        }

        public void setHandicap(String Handicap) {
            this.Handicap = Handicap;
        }

        public HomeAwayEntity getSXPan() {
            return sxPan;
        }

        public HomeAwayEntity getLast5Goal() {
            return last5Goal;
        }

        public HomeAwayEntity getLast10Goal() {
            return last10Goal;
        }

        public HomeAwayEntity getLast20Goal() {
            return last20Goal;
        }

        public List<String> getVSGoal() {
            return vsGoal;
        }

        public void setVSGoal(List<String> vsGoal) {
            this.vsGoal = vsGoal;
        }

        public List<String> getVSDS() {
            return vsDs;
        }

        public void setVSDS(List<String> vsDS) {
            this.vsDs = vsDS;
        }

        public List<DisplayTableEntity> getDisplayTableList() {
            // Rows appear in the order sxPan, vsGoal, vsDs, last5Goal, last10Goal, last20Goal,
            // each only when its field is non-null.
            List<DisplayTableEntity> list = new ArrayList<>();

            //交锋赢面
            if (sxPan != null)
                list.add(getSXPanTable());

            //交锋进球
            if (vsGoal != null)
                list.add(getVSGoalTable());

            //交锋单双
            if (vsDs != null)
                list.add(getVSDSTable());

            // 近5场进球
            if (last5Goal != null)
                list.add(getLastTable("近5场进球", last5Goal));

            // 近10场进球
            if (last10Goal != null)
                list.add(getLastTable("近10场进球", last10Goal));

            // 近20场进球
            if (last20Goal != null)
                list.add(getLastTable("近20场进球", last20Goal));

            return list;
        }

        private DisplayTableEntity getSXPanTable() {
            //name
            CharSequence name = getDarkBlueText("交锋赢面");
            //home
            CharSequence homeText = "";
            // Only the first entry per side is shown, through getSXPanText; an empty side gives an
            // empty column.
            if (sxPan.getHome().size() > 0) {
                homeText = getSXPanText(sxPan.getHome().get(0));
            }
            //away
            CharSequence awayText = "";
            if (sxPan.getAway().size() > 0) {
                awayText = getSXPanText(sxPan.getAway().get(0));
            }


            return new DisplayTableEntity(name, homeText, awayText);
        }

        private CharSequence getSXPanText(String s) {
            if (TextUtils.isEmpty(s)) return "";
            // Red is the default, and the checks run in order, so text containing both "输多" and
            // "赢多" turns green, while text with none of the three markers stays red. The text is
            // wrapped in square brackets before coloring: "赢多" shows as "[赢多]".
            int color = COLOR_RED;
            if (s.contains("输多")) {
                color = COLOR_GREEN;
            } else if (s.contains("走多")) {
                color = COLOR_BLUE;
            } else if (s.contains("赢多")) {
                color = COLOR_RED;
            }

            return SpanUtil.getColoredText("[" + s + "]", color);
        }

        private DisplayTableEntity getVSGoalTable() {
            CharSequence name = getDarkBlueText("交锋进球");
            //home
            CharSequence homeText = "";
            // Needs two entries; the result goes in the home column only, and the away column is
            // left empty.
            if (vsGoal.size() >= 2) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("上半单");
                appendSpan(ssb, vsGoal.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("，上半双");
                appendSpan(ssb, vsGoal.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeText = ssb;
            }
            //away
            CharSequence awayText = "";


            return new DisplayTableEntity(name, homeText, awayText);
        }

        private DisplayTableEntity getVSDSTable() {
            CharSequence name = getDarkBlueText("交锋单双");
            //home
            CharSequence homeText = "";
            // Needs two entries; as with vsGoal, only the home column is filled.
            if (vsDs.size() >= 2) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("单场比分单数率");
                appendSpan(ssb, vsDs.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("，双数率");
                appendSpan(ssb, vsDs.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeText = ssb;
            }
            //away
            CharSequence awayText = "";


            return new DisplayTableEntity(name, homeText, awayText);
        }

        private DisplayTableEntity getLastTable(String title, HomeAwayEntity info) {
            //name
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The label cell is two lines: the title in dark blue, then "(上半场)" in dark blue at 12
            // dip. It is built here instead of through getDarkBlueText, so it has no square
            // brackets.
            appendSpan(ssb, title, new ForegroundColorSpan(COLOR_DARK_BLUE));
            ssb.append("\n");
            appendSpan(ssb, "(上半场)", new ForegroundColorSpan(COLOR_DARK_BLUE), new AbsoluteSizeSpan(12, true));

            //home
            CharSequence homeText = getLastTx(info.getHome());
            //away
            CharSequence awayText = getLastTx(info.getAway());

            return new DisplayTableEntity(ssb, homeText, awayText);
        }

        private CharSequence getLastTx(List<String> list) {
            // Needs three entries per side, shown on three lines for 0, 1 and 2+ goals with each
            // value in red; fewer entries give an empty column.
            if (list.size() >= 3) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("0进球 ");
                appendSpan(ssb, list.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("\n");
                ssb.append("进1球 ");
                appendSpan(ssb, list.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("\n");
                ssb.append("进2+球 ");
                appendSpan(ssb, list.get(2), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                return ssb;
            }
            return "";
        }
    }

    public static class HomeAwayEntity {
        /**
         * Either list may be null in the stored data; the getters hide that from the display code.
         */
        private List<String> home;
        private List<String> away;

        public List<String> getHome() {
            // A null list is read as a new empty list on every call, so callers can test size()
            // without a null check, but anything added to that list is lost.
            return home != null ? home : new ArrayList<>();
        }

        public void setHome(List<String> home) {
            this.home = home;
        }

        public List<String> getAway() {
            return away != null ? away : new ArrayList<>();
        }

        public void setAway(List<String> away) {
            this.away = away;
        }
    }

    public static class DisplayTableEntity {
        /**
         * One rendered row: label cell, home cell and away cell. Each may be a plain String or a
         * styled SpannableStringBuilder.
         */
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
     * Color ints passed to ForegroundColorSpan and SpanUtil.getColoredText by all the row
     * builders.
     */
    public static final int COLOR_BLUE = -11171604;
    public static final int COLOR_RED = -294527;
    public static final int COLOR_GREEN = -12148666;

    public static final int COLOR_DARK_BLUE = -8540228;
    /**
     * Passed with dip set to true to AbsoluteSizeSpan, so data values render at 14
     * density-independent pixels whatever the surrounding text size.
     */
    private static final int DATA_TEXT_SIZE = 14;
    /**
     * SPAN_INCLUSIVE_EXCLUSIVE: text later inserted at a span's start takes its style, while text
     * inserted at its end does not.
     */
    private static final int SPAN_FLAG = Spannable.SPAN_INCLUSIVE_EXCLUSIVE;

    public static final String ASC_UP = "1";
    public static final String ASC_KEEP = "0";
    public static final String ASC_DOWN = "-1";

    private static Spanned getRedText(String name) {
        return SpanUtil.getColoredText("[" + name + "]", COLOR_RED);
    }

    private static Spanned getDarkBlueText(String name) {
        // Each row label built through this helper appears in square brackets: "近10场进球" becomes
        // "[近10场进球]".
        return SpanUtil.getColoredText("[" + name + "]", COLOR_DARK_BLUE);
    }

    private static DisplayTableEntity getBigBallTable(String column1, HomeAwayEntity info) {
        // Static so that DXTableEntity can share it; only the first entry per side is used, and
        // getBigBallTx turns an empty entry into an empty column.
        CharSequence name = getDarkBlueText(column1);
        CharSequence homeText = "";
        if (info.getHome().size() >= 1) {
            homeText = getBigBallTx(info.getHome().get(0));
        }
        CharSequence awayText = "";
        if (info.getAway().size() >= 1) {
            awayText = getBigBallTx(info.getAway().get(0));
        }

        return new DisplayTableEntity(name, homeText, awayText);
    }

    private static CharSequence getBigBallTx(String size) {
        // Null or empty input gives an empty string; otherwise the result is "大球 " followed by the
        // value in red at the data size.
        if (!TextUtils.isEmpty(size)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("大球 ");
            appendSpan(ssb, size, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return ssb;
        }
        return "";
    }

    private static DisplayTableEntity getNormalTextTable(String column1, HomeAwayEntity info) {
        CharSequence name = getDarkBlueText(column1);
        CharSequence homeText = "";
        if (info.getHome().size() > 0) {
            homeText = getNormalText(info.getHome().get(0));
        }
        CharSequence awayText = "";
        if (info.getAway().size() > 0) {
            awayText = getNormalText(info.getAway().get(0));
        }

        return new DisplayTableEntity(name, homeText, awayText);
    }

    private static CharSequence getNormalText(CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        appendSpan(ssb, text, new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
        return ssb;
    }

    // Appends text and applies each given span to the appended range.
    private static void appendSpan(SpannableStringBuilder ssb, CharSequence text, Object... what) {
        // The range is computed after appending as [length - text.length, length), so it covers
        // exactly the new text: appending "abc" to "12" spans 2 to 5. A null or empty varargs
        // array leaves the text unstyled, and null elements are skipped.
        ssb.append(text);
        if (what == null || what.length == 0) return;
        // Each call site creates new span objects; setting an instance already attached to the
        // builder would move it rather than add a second copy.
        for (Object o : what) {
            // Skipping nulls lets callers pass optional spans without building a separate array.
            if (o != null) {
                ssb.setSpan(o, ssb.length() - text.length(), ssb.length(), SPAN_FLAG);
            }
        }
    }

    private DisplayTableEntity get1(HomeAwayEntity info) {
        return null;
    }


}
