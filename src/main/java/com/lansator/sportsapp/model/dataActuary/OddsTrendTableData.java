/*
 * Models one record of the odds-trend table and the items derived from it for a multi-type list. A
 * record carries match details, opening and latest values with their rise flags, and three trend
 * lists whose entries each hold a pan list; getRowCount and getTableItemList line these lists up
 * by index into TableItem rows. getStatusText and the PanListEntity text getters turn raw strings
 * into colored text. Every class here implements Parcelable, and each writeToParcel must write its
 * fields in exactly the order its Parcel constructor reads them. viewType and StatusInfo are
 * filled in by callers such as OddsTrendInfo.getShowList to choose the layout and to share one
 * flag across a block.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendTableData implements Parcelable {

    /**
     * These TYPE_ values are the viewType tags. getShowList emits them per record in the order
     * header, rows, handicap, empty, which is not their numeric order.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TABLE_ROW = 1;
    public static final int TYPE_EMPTY = 2;
    // 让球显示
    public static final int TYPE_HANDICAP = 3;

    private String fmatchrid;

    /**
     * 赛事名称
     */
    private String fleaguename;
    /**
     * 对阵主
     */
    private String fteamhname;
    /**
     * 对阵客
     */
    private String fteamaname;
    /**
     * 开场时间
     */
    private String fstartdateStr;
    private String fstyle;
    private String fplaytype;
    /**
     * 比分
     */
    private String hscore;
    private String ascore;



    /**
     * 初赔胜
     */
    private String firstHp;
    /**
     * 初赔让
     */
    private String firstCp;
    /**
     * 初赔负
     */
    private String firstAp;
    /**
     * 最新赔胜
     */
    private String hp;
    private String cp;
    private String ap;
    /**
     * 赔率走势是否升高
     */
    private String hasc;
    /**
     * casc and aasc pair with cp and ap the way hasc pairs with hp; getStatusText gives special
     * treatment only to the values "1" and "-1".
     */
    private String casc;
    private String aasc;

    /**
     * 状态
     */
    private CharSequence hpTx;
    /**
     * The three cached texts are never written to a Parcel, so after unparceling they are null and
     * the getters rebuild them from the raw values, losing any text set through a setter.
     */
    private CharSequence cpTx;
    private CharSequence apTx;

    /**
     * 欧赔公司
     */
    private List<String> panTitle;
    /**
     * 主队赔率变化
     */
    private List<TrendListEntity> hTrendList;
    /**
     * 和盘赔率变化
     */
    private List<TrendListEntity> cTrendList;
    /**
     * 客队赔率变化
     */
    private List<TrendListEntity> aTrendList;

    private TableItem tableItem;
    /**
     * This instance can be shared by several items in one block; after a Parcel round trip each
     * item holds its own separate copy, so that sharing is lost.
     */
    private StatusInfo mStatusInfo;

    /**
     * It defaults to 0, which equals TYPE_HEADER, so an item whose type is never set is treated as
     * a header.
     */
    private int viewType;

    public static final int STATUS_HOST = 0;
    public static final int STATUS_AGAINST = 1;

    public String getScore(){
        // For example, hscore "2" and ascore "1" give "2-1"; the parts are joined as they are,
        // with no further formatting.
        return hscore+"-"+ascore;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getFmatchrid() {
        return fmatchrid;
    }

    public void setFmatchrid(String fmatchrid) {
        this.fmatchrid = fmatchrid;
    }

    public String getFleaguename() {
        return fleaguename;
    }

    public void setFleaguename(String fleaguename) {
        this.fleaguename = fleaguename;
    }

    public String getFteamhname() {
        return fteamhname;
    }

    public void setFteamhname(String fteamhname) {
        this.fteamhname = fteamhname;
    }

    public String getFteamaname() {
        return fteamaname;
    }

    public void setFteamaname(String fteamaname) {
        this.fteamaname = fteamaname;
    }

    public String getFstartdateStr() {
        return fstartdateStr;
    }

    public void setFstartdateStr(String fstartdateStr) {
        this.fstartdateStr = fstartdateStr;
    }

    public String getFstyle() {
        return fstyle;
    }

    public void setFstyle(String fstyle) {
        this.fstyle = fstyle;
    }

    public String getFplaytype() {
        return fplaytype;
    }

    public void setFplaytype(String fplaytype) {
        this.fplaytype = fplaytype;
    }

    public String getHscore() {
        return hscore;
    }

    public void setHscore(String hscore) {
        this.hscore = hscore;
    }

    public String getAscore() {
        return ascore;
    }

    public void setAscore(String ascore) {
        this.ascore = ascore;
    }

    public String getFirstHp() {
        return firstHp;
    }

    public void setFirstHp(String firstHp) {
        this.firstHp = firstHp;
    }

    public String getFirstCp() {
        return firstCp;
    }

    public void setFirstCp(String firstCp) {
        this.firstCp = firstCp;
    }

    public String getFirstAp() {
        return firstAp;
    }

    public void setFirstAp(String firstAp) {
        this.firstAp = firstAp;
    }

    public CharSequence getHpTx() {
        // The text is built on the first call and then cached. A later setHp or setHasc does not
        // refresh it unless setHpTx(null) is called first to clear the cache.
        if (hpTx==null){
            hpTx = getStatusText(hp,hasc);
        }
        return hpTx;
    }

    public void setHpTx(CharSequence hpTx) {
        this.hpTx = hpTx;
    }

    public CharSequence getCpTx() {
        if (cpTx==null){
            cpTx = getStatusText(cp,casc);
        }
        return cpTx;
    }

    public void setCpTx(CharSequence cpTx) {
        this.cpTx = cpTx;
    }

    public CharSequence getApTx() {
        if (apTx==null){
            apTx = getStatusText(ap,aasc);
        }
        return apTx;
    }

    public void setApTx(CharSequence apTx) {
        this.apTx = apTx;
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

    public String getHasc() {
        return hasc;
    }

    public String getCasc() {
        return casc;
    }

    public String getAasc() {
        return aasc;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public void setCasc(String casc) {
        this.casc = casc;
    }

    public void setAasc(String aasc) {
        this.aasc = aasc;
    }

    public List<String> getPanTitle() {
        // Like the other list getters here, this returns a new empty list when the field is null,
        // and that list is not stored back.
        return panTitle == null ? new ArrayList<String>() : panTitle;
    }

    public void setPanTitle(List<String> panTitle) {
        this.panTitle = panTitle;
    }

    public List<TrendListEntity> getHTrendList() {
        return hTrendList == null ? new ArrayList<TrendListEntity>() : hTrendList;
    }

    public List<TrendListEntity> getCTrendList() {
        return cTrendList == null ? new ArrayList<TrendListEntity>() : cTrendList;
    }

    public List<TrendListEntity> getATrendList() {
        return aTrendList == null ? new ArrayList<TrendListEntity>() : aTrendList;
    }

    public TableItem getTableItem() {
        return tableItem;
    }

    public void setTableItem(TableItem tableItem) {
        this.tableItem = tableItem;
    }

    public StatusInfo getStatusInfo() {
        return mStatusInfo;
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        this.mStatusInfo = statusInfo;
    }

    /**
     * 走势图的行数
     *
     * @return 行数
     */
    public int getRowCount() {
        // The result is the length of the longest of the three trend lists; e.g. sizes H 3, A 5
        // and C 2 give row1 5, row2 3 and a result of 5.
        int row1 = Math.max(getHTrendList().size(), getATrendList().size());
        int row2 = Math.max(getHTrendList().size(), getCTrendList().size());
        return Math.max(row1, row2);
    }

    public List<TableItem> getTableItemList(){
        // This builds one TableItem per row index in the same way as getShowList's row items, but
        // sets no index, status or view type, so each index stays 0. The name comes from the last
        // of the H, A and C lists that has an entry at i.
        List<TableItem> res = new ArrayList<>();
        for (int i = 0; i < getRowCount(); i++) {
            TableItem tableItem = new TableItem();
            if (getHTrendList().size()>i){
                tableItem.setName(getHTrendList().get(i).getName());
                tableItem.sethPanList(getHTrendList().get(i).getPanList());
            }

            if (getATrendList().size()>i){
                tableItem.setName(getATrendList().get(i).getName());
                tableItem.setaPanList(getATrendList().get(i).getPanList());
            }

            if (getCTrendList().size()>i){
                tableItem.setName(getCTrendList().get(i).getName());
                tableItem.setcPanList(getCTrendList().get(i).getPanList());
            }
            res.add(tableItem);
        }
        return res;
    }

    public static class TrendListEntity implements Parcelable {

        private String name;
        /**
         * The field declaration order does not matter for parceling; only the order used in
         * writeToParcel and the Parcel constructor must match.
         */
        private String max;
        private String min;
        private List<PanListEntity> panList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public List<PanListEntity> getPanList() {
            return panList == null ? new ArrayList<PanListEntity>() : panList;
        }

        public void setPanList(List<PanListEntity> panList) {
            this.panList = panList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as name, min, max, panList, and the Parcel constructor reads them
            // in the same order, so both must change together.
            dest.writeString(this.name);
            dest.writeString(this.min);
            dest.writeString(this.max);
            // writeTypedList pairs with createTypedArrayList using PanListEntity.CREATOR, which
            // writes only each element's fields and no class name.
            dest.writeTypedList(this.panList);
        }

        public TrendListEntity() {
        }

        protected TrendListEntity(Parcel in) {
            this.name = in.readString();
            this.min = in.readString();
            this.max = in.readString();
            this.panList = in.createTypedArrayList(PanListEntity.CREATOR);
        }

        public static final Creator<TrendListEntity> CREATOR = new Creator<TrendListEntity>() {
            @Override
            public TrendListEntity createFromParcel(Parcel source) {
                return new TrendListEntity(source);
            }

            @Override
            public TrendListEntity[] newArray(int size) {
                return new TrendListEntity[size];
            }
        };
    }

    public static class PanListEntity implements Parcelable {

        private String pan;
        private String upCount;
        private String downCount;

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public String getUpCount() {
            return upCount;
        }

        public CharSequence getUpCountTx(){
            // A count of "0" shows as "-". Any other value is formatted into the bracketed text
            // and passed with Color.RED to SpanUtil.colorize; e.g. "3" becomes "[3]家稳升".
            if (TextUtils.equals(upCount,"0")){
                return "-";
            }
            return SpanUtil.colorize(String.format("[%s]家稳升",upCount),new int[]{Color.RED});
        }

        public void setUpCount(String upCount) {
            this.upCount = upCount;
        }

        public String getDownCount() {
            return downCount;
        }

        public CharSequence getDownCountTx(){
            // This follows the same rule as getUpCountTx, but uses the same fixed color int that
            // getStatusText applies for status "-1".
            if (TextUtils.equals(downCount,"0")){
                return "-";
            }
            return SpanUtil.colorize(String.format("[%s]家下降",downCount),new int[]{-12148666});
        }

        public void setDownCount(String downCount) {
            this.downCount = downCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These three strings are written in the same order the Parcel constructor reads them.
            dest.writeString(this.pan);
            dest.writeString(this.upCount);
            dest.writeString(this.downCount);
        }

        public PanListEntity() {
        }

        protected PanListEntity(Parcel in) {
            this.pan = in.readString();
            this.upCount = in.readString();
            this.downCount = in.readString();
        }

        public static final Creator<PanListEntity> CREATOR = new Creator<PanListEntity>() {
            @Override
            public PanListEntity createFromParcel(Parcel source) {
                return new PanListEntity(source);
            }

            @Override
            public PanListEntity[] newArray(int size) {
                return new PanListEntity[size];
            }
        };
    }

    /**
     * The value is returned unchanged when it is null or empty. Otherwise, status "1" colors the
     * whole string Color.RED, status "-1" colors it with the fixed int, and any other status
     * returns the plain String. A SpannableStringBuilder is returned only when a color was chosen.
     */
    public static CharSequence getStatusText(String value,String status){
        CharSequence text = value;
        if (TextUtils.isEmpty(value)){
            return text;
        }
        // -1 marks that no color was chosen. Because -1 is also the int value of Color.WHITE,
        // white cannot be selected through this switch.
        int color = -1;
        // Once value is non-empty, status must not be null, because switching on a null String
        // throws NullPointerException.
        switch (status) {
            case "1":
                color = Color.RED;
                break;
            case "-1":
                color = -12148666;
                break;

        }
        if (color != -1) {
            SpannableStringBuilder arrow = new SpannableStringBuilder(value);
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the
            // color and text appended at the end does not; the span covers the whole value.
            arrow.setSpan(new ForegroundColorSpan(color), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text = arrow;
        }
        return text;
    }



    public static class TableItem implements Parcelable {

        /**
         * getShowList sets this to the row's position within its record's block; getTableItemList
         * leaves it at 0.
         */
        private int index;

        private String name;

        /**
         * Each pan list stays null until its trend list has an entry at this row. The getters hide
         * that by returning empty lists.
         */
        private List<PanListEntity> hPanList;
        private List<PanListEntity> aPanList;
        private List<PanListEntity> cPanList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PanListEntity> gethPanList() {
            return hPanList == null ? new ArrayList<PanListEntity>() : hPanList;
        }

        public void sethPanList(List<PanListEntity> hPanList) {
            this.hPanList = hPanList;
        }

        public List<PanListEntity> getaPanList() {
            return aPanList == null ? new ArrayList<PanListEntity>() : aPanList;
        }

        public void setaPanList(List<PanListEntity> aPanList) {
            this.aPanList = aPanList;
        }

        public List<PanListEntity> getcPanList() {
            return cPanList == null ? new ArrayList<PanListEntity>() : cPanList;
        }

        public void setcPanList(List<PanListEntity> cPanList) {
            this.cPanList = cPanList;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.name);
            // writeList stores each PanListEntity through its Parcelable form. The constructor
            // creates the three lists before readList fills them, so an unparceled TableItem
            // always has non-null lists.
            dest.writeList(this.hPanList);
            dest.writeList(this.aPanList);
            dest.writeList(this.cPanList);
        }

        public TableItem() {
        }

        protected TableItem(Parcel in) {
            this.index = in.readInt();
            this.name = in.readString();
            this.hPanList = new ArrayList<PanListEntity>();
            in.readList(this.hPanList, PanListEntity.class.getClassLoader());
            this.aPanList = new ArrayList<PanListEntity>();
            in.readList(this.aPanList, PanListEntity.class.getClassLoader());
            this.cPanList = new ArrayList<PanListEntity>();
            in.readList(this.cPanList, PanListEntity.class.getClassLoader());
        }

        public static final Creator<TableItem> CREATOR = new Creator<TableItem>() {
            @Override
            public TableItem createFromParcel(Parcel source) {
                return new TableItem(source);
            }

            @Override
            public TableItem[] newArray(int size) {
                return new TableItem[size];
            }
        };
    }

    public static class StatusInfo implements Parcelable {
        /**
         * 走势图走势方向
         */
        private boolean isHost = true;

        public boolean isHost() {
            return isHost;
        }

        public void setHost(boolean host) {
            isHost = host;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is stored as one byte, 1 for true, and is read back as true for any
            // nonzero byte.
            dest.writeByte(this.isHost ? (byte) 1 : (byte) 0);
        }

        public StatusInfo() {
        }

        protected StatusInfo(Parcel in) {
            this.isHost = in.readByte() != 0;
        }

        public static final Creator<StatusInfo> CREATOR = new Creator<StatusInfo>() {
            @Override
            public StatusInfo createFromParcel(Parcel source) {
                return new StatusInfo(source);
            }

            @Override
            public StatusInfo[] newArray(int size) {
                return new StatusInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fmatchrid);
        dest.writeString(this.fleaguename);
        dest.writeString(this.fteamhname);
        dest.writeString(this.fteamaname);
        dest.writeString(this.fstartdateStr);
        dest.writeString(this.fstyle);
        dest.writeString(this.fplaytype);
        dest.writeString(this.hscore);
        dest.writeString(this.ascore);
        // After the match strings, the trend lists are written in H, C, A order, not the field
        // order H, A, C. The constructor mirrors this exactly, so any new field must go at the
        // same position in both.
        dest.writeStringList(this.panTitle);
        dest.writeList(this.hTrendList);
        dest.writeList(this.cTrendList);
        dest.writeList(this.aTrendList);
        dest.writeString(this.firstHp);
        dest.writeString(this.firstCp);
        dest.writeString(this.firstAp);
        dest.writeString(this.hp);
        dest.writeString(this.cp);
        dest.writeString(this.ap);
        dest.writeString(this.hasc);
        dest.writeString(this.casc);
        dest.writeString(this.aasc);
        // Nested objects are written with their class name, and readParcelable uses the given
        // class loader to find the matching CREATOR when rebuilding them.
        dest.writeParcelable(this.tableItem, flags);
        dest.writeParcelable(this.mStatusInfo, flags);
        dest.writeInt(this.viewType);
    }

    public OddsTrendTableData() {
    }

    protected OddsTrendTableData(Parcel in) {
        this.fmatchrid = in.readString();
        this.fleaguename = in.readString();
        this.fteamhname = in.readString();
        this.fteamaname = in.readString();
        this.fstartdateStr = in.readString();
        this.fstyle = in.readString();
        this.fplaytype = in.readString();
        this.hscore = in.readString();
        this.ascore = in.readString();
        this.panTitle = in.createStringArrayList();
        // Each list is created before readList because readList appends into an existing list. As
        // a result, the three trend lists are never null after unparceling.
        this.hTrendList = new ArrayList<TrendListEntity>();
        in.readList(this.hTrendList, TrendListEntity.class.getClassLoader());
        this.cTrendList = new ArrayList<TrendListEntity>();
        in.readList(this.cTrendList, TrendListEntity.class.getClassLoader());
        this.aTrendList = new ArrayList<TrendListEntity>();
        in.readList(this.aTrendList, TrendListEntity.class.getClassLoader());
        this.firstHp = in.readString();
        this.firstCp = in.readString();
        this.firstAp = in.readString();
        this.hp = in.readString();
        this.cp = in.readString();
        this.ap = in.readString();
        this.hasc = in.readString();
        this.casc = in.readString();
        this.aasc = in.readString();
        this.tableItem = in.readParcelable(TableItem.class.getClassLoader());
        this.mStatusInfo = in.readParcelable(StatusInfo.class.getClassLoader());
        this.viewType = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel, including the entries that the
     * TableItem and outer lists read back through readList.
     */
    public static final Creator<OddsTrendTableData> CREATOR = new Creator<OddsTrendTableData>() {
        @Override
        public OddsTrendTableData createFromParcel(Parcel source) {
            return new OddsTrendTableData(source);
        }

        @Override
        public OddsTrendTableData[] newArray(int size) {
            return new OddsTrendTableData[size];
        }
    };
}
