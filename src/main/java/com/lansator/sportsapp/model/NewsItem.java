/*
 * Data object for one entry that can be mapped to a table by the column annotations, passed
 * between Android components as a Parcel, and Java-serialized. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, with nullable dates sent as -1 and
 * booleans as bytes. Some fields carry no @Column, and subNews and commentText are never
 * parcelled. Several getters fill gaps lazily: the read time, its formatted string and the
 * coloured expert comment are computed once and cached.
 */
package com.lansator.sportsapp.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 新闻
@Table(name = "NewsItem")
public class NewsItem implements Parcelable, Serializable {



    private static final long serialVersionUID = -4005924033696791020L;
    /**
     * Android calls this to rebuild items from a Parcel; it delegates to the protected
     * constructor, so any field added to writeToParcel must also be read there.
     */
    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel parcel) {
            return new NewsItem(parcel);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    /**
     * Local row key for the table, exposed as getOid/setOid; distinct from Id below, which holds
     * the value stored in column mid.
     */
    @Column(name = "_id")
    @Id
    private int _id;

    @Column(name = "mid")
    private int Id;

    @Column(name = "readtime")
    private Date ReadTime;

    @Column(name = "readtimestr")
    private String ReadTimeStr;

    /**
     * Starts at 2 rather than 0, so a new item already carries that value before any setter runs;
     * it is parcelled but not interpreted in this class.
     */
    @Column(name = "hadCaiOrZan")
    private int hadCaiOrZan = 2; // 是否已经踩或者赞了

    @Column(name = "ftitle")
    private String FTITLE;

    private String FTAG;

    @Column(name = "fsummary")
    private String FSUMMARY;

    @Column(name = "img")
    private String Img;

    @Column(name = "url")
    private String Url;

    /**
     * Public as well as having accessors, so it can be written directly without setFGOLDTYPE.
     */
    @Column(name = "fgoldtype")
    public int FGOLDTYPE;

    @Column(name = "ftype")
    private int FTYPE = 0;

    /**
     * Each new instance starts with this source text until setSource or the Parcel constructor
     * replaces it.
     */
    @Column(name = "source")
    private String Source = "示例体育";

    @Column(name = "fexpertname")
    private String FEXPERTNAME;

    @Column(name = "fexpertcomment")
    private String FEXPERTCOMMENT;

    @Column(name = "fexpertcolor")
    private String FEXPERTCOLOR;

    @Column(name = "viewcnt")
    private String ViewCnt;

    @Column(name = "fdisplaymodel")
    private int FDisplayModel;

    @Column(name = "moduleid")
    private int ModuleId;

    @Column(name = "bojingtype")
    private int BoJingType;

    @Column(name = "posttime")
    private Date PostTime;

    @Column(name = "hasmp3")
    private boolean HasMp3;

    @Column(name = "hasvideo")
    private boolean HasVideo;

    @Column(name = "ishot")
    private boolean IsHot;



    private String ImgTitle;
    private String ImgTitle2;

    private String ImgTitleColor;
    private String ImgTitle2Color;
    /**
     * No setter is declared and neither Parcel method touches it, so items rebuilt from a Parcel
     * always have null here.
     */
    private List<NewsItem> subNews;

    private boolean hasRead;

    private int viewType;

    private boolean expanded = false;

    /**
     * transient keeps this cached Spanned out of Java serialization, and writeToParcel skips it
     * too, so it is rebuilt on demand by getCommendText.
     */
    private transient Spanned commentText;

    /**
     * Codes 1 to 5 for viewType; a default-constructed item has viewType 0, which matches none of
     * them.
     */
    public static final int VIEW_TYPE_NORMAL = 0x01;//普通item

    public static final int VIEW_TYPE_BIG = 0x02;//大图item

    public static final int VIEW_TYPE_EXPERT_COMMENT = 0x03;//专家观点item

    public static final int VIEW_TYPE_SPECIAL = 0x04;//特殊大图 预留

    public static final int VIEW_TYPE_DIVIDER = 0x05;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch shifts every later
     * value. Reading -1 for a date yields null, so a null date survives the round trip.
     */
    protected NewsItem(Parcel in) {
        _id = in.readInt();
        Id = in.readInt();
        long date = in.readLong();
        ReadTime = date == -1 ? null : new Date(date);
        ReadTimeStr = in.readString();
        hadCaiOrZan = in.readInt();
        FTITLE = in.readString();
        FTAG = in.readString();
        FSUMMARY = in.readString();
        Img = in.readString();
        Url = in.readString();
        FGOLDTYPE = in.readInt();
        FTYPE = in.readInt();
        FEXPERTNAME = in.readString();
        FEXPERTCOMMENT = in.readString();
        FEXPERTCOLOR = in.readString();
        ViewCnt = in.readString();
        FDisplayModel = in.readInt();
        ModuleId = in.readInt();
        BoJingType = in.readInt();
        Source = in.readString();
        long postTime = in.readLong();
        PostTime = postTime == -1?null:new Date(postTime);
        // Booleans travel as bytes: any non-zero byte reads as true, matching the 1 or 0 written.
        HasMp3 = in.readByte() != 0;
        HasVideo = in.readByte() != 0;
        IsHot = in.readByte() != 0;
        ImgTitle = in.readString();
        ImgTitle2 = in.readString();
        ImgTitleColor = in.readString();
        ImgTitle2Color = in.readString();
        hasRead = in.readByte() != 0;
        viewType = in.readInt();
        expanded = in.readByte() != 0;

    }

    public NewsItem() {

    }

    /**
     * @return the subNews
     */
    public List<NewsItem> getSubNews() {
        // Returns a fresh empty list when subNews is null without storing it, so items added to
        // that list are lost; News.getList, by contrast, keeps its lazily made list.
        return subNews == null ? new ArrayList<NewsItem>() : subNews;
    }

    public String getImgTitle2Color() {
        return ImgTitle2Color;
    }

    public void setImgTitle2Color(String imgTitle2Color) {
        ImgTitle2Color = imgTitle2Color;
    }

    public String getImgTitle() {
        return ImgTitle;
    }

    public void setImgTitle(String imgTitle) {
        ImgTitle = imgTitle;
    }

    public String getImgTitle2() {
        return ImgTitle2;
    }

    public void setImgTitle2(String imgTitle2) {
        ImgTitle2 = imgTitle2;
    }

    public String getImgTitleColor() {
        return ImgTitleColor;
    }

    public void setImgTitleColor(String imgTitleColor) {
        ImgTitleColor = imgTitleColor;
    }

    public int getOid() {
        return _id;
    }

    public void setOid(int oid) {
        this._id = oid;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    /**
     * getTitle/setTitle and getFTITLE/setFTITLE both use the same FTITLE field, so either pair
     * changes what the other sees.
     */
    public String getTitle() {
        return FTITLE;
    }

    public void setTitle(String ftitle) {
        this.FTITLE = ftitle;
    }

    public String getFSUMMARY() {
        return FSUMMARY;
    }

    public void setFSUMMARY(String fsUMMARY) {
        FSUMMARY = fsUMMARY;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getFTAG() {
        return FTAG;
    }

    public void setFTAG(String fTAG) {
        FTAG = fTAG;
    }

    public int getFTYPE() {
        return FTYPE;
    }

    public void setFTYPE(int fTYPE) {
        FTYPE = fTYPE;
    }

    public int getFGOLDTYPE() {
        return FGOLDTYPE;
    }

    public void setFGOLDTYPE(int fGOLDTYPE) {
        FGOLDTYPE = fGOLDTYPE;
    }

    /**
     * @return the readTime
     */
    public Date getReadTime() {
        // A missing read time is replaced by the current time and stored, so repeated calls return
        // the same Date and a later getReadTimeStr sees it.
        if (ReadTime == null) {
            ReadTime = new Date();
        }
        return ReadTime;
    }

    /**
     * @param readTime the readTime to set
     */
    public void setReadTime(Date readTime) {
        this.ReadTime = readTime;
    }

    /**
     * @return the readTimeStr
     */
    public String getReadTimeStr() {
        // Formats only when AbStrUtil.isEmpty reports the string empty and ReadTime is set; it
        // reads the field directly rather than getReadTime, so with no read time the stored string
        // is returned unchanged. The result is cached, so a later setReadTime does not change it
        // until the string is cleared. HH is the 24-hour field, so 2:05:09 PM gives 14:05:09 in
        // the time part.
        if (AbStrUtil.isEmpty(ReadTimeStr) && ReadTime != null) {
            ReadTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", ReadTime).toString();
        }
        return ReadTimeStr;
    }

    /**
     * @param readTimeStr the readTimeStr to set
     */
    public void setReadTimeStr(String readTimeStr) {
        ReadTimeStr = readTimeStr;
    }

    /**
     * @return the hadCaiOrZan
     */
    public int getHadCaiOrZan() {
        return hadCaiOrZan;
    }

    /**
     * @param hadCaiOrZan the hadCaiOrZan to set
     */
    public void setHadCaiOrZan(int hadCaiOrZan) {
        this.hadCaiOrZan = hadCaiOrZan;
    }

    /**
     * @return the fTITLE
     */
    public String getFTITLE() {
        return FTITLE;
    }

    /**
     * @param fTITLE the fTITLE to set
     */
    public void setFTITLE(String fTITLE) {
        FTITLE = fTITLE;
    }

    /**
     * @return the fEXPERTNAME
     */
    public String getFEXPERTNAME() {
        return FEXPERTNAME;
    }

    /**
     * @param fEXPERTNAME the fEXPERTNAME to set
     */
    public void setFEXPERTNAME(String fEXPERTNAME) {
        FEXPERTNAME = fEXPERTNAME;
    }

    /**
     * @return the fEXPERTCOMMENT
     */
    public String getFEXPERTCOMMENT() {
        return FEXPERTCOMMENT;
    }

    /**
     * @param fEXPERTCOMMENT the fEXPERTCOMMENT to set
     */
    public void setFEXPERTCOMMENT(String fEXPERTCOMMENT) {
        FEXPERTCOMMENT = fEXPERTCOMMENT;
    }

    /**
     * @return the fEXPERTCOLOR
     */
    public String getFEXPERTCOLOR() {
        return FEXPERTCOLOR;
    }

    /**
     * @param fEXPERTCOLOR the fEXPERTCOLOR to set
     */
    public void setFEXPERTCOLOR(String fEXPERTCOLOR) {
        FEXPERTCOLOR = fEXPERTCOLOR;
    }

    /**
     * @return the viewCnt
     */
    public String getViewCnt() {
        return ViewCnt;
    }

    /**
     * @param viewCnt the viewCnt to set
     */
    public void setViewCnt(String viewCnt) {
        ViewCnt = viewCnt;
    }

    /**
     * @return the fDisplayModel
     */
    public int getFDisplayModel() {
        return FDisplayModel;
    }

    /**
     * @param fDisplayModel the fDisplayModel to set
     */
    public void setFDisplayModel(int fDisplayModel) {
        FDisplayModel = fDisplayModel;
    }

    /**
     * @return the boJingType
     */
    public int getBoJingType() {
        return BoJingType;
    }

    /**
     * @param boJingType the boJingType to set
     */
    public void setBoJingType(int boJingType) {
        BoJingType = boJingType;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    /**
     * @return the moduleId
     */
    public int getModuleId() {
        return ModuleId;
    }

    /**
     * @param moduleId the moduleId to set
     */
    public void setModuleId(int moduleId) {
        ModuleId = moduleId;
    }

    /**
     * @return the postTime
     */
    public Date getPostTime() {
        // Unlike getReadTime, the fallback Date is not stored, so while PostTime is null each call
        // returns a new current time and writeToParcel still sends -1.
        return PostTime == null ? new Date() : PostTime;
    }

    /**
     * @param postTime the postTime to set
     */
    public void setPostTime(Date postTime) {
        PostTime = postTime;
    }

    /**
     * @return the hasMp3
     */
    public boolean isHasMp3() {
        return HasMp3;
    }

    /**
     * @param hasMp3 the hasMp3 to set
     */
    public void setHasMp3(boolean hasMp3) {
        HasMp3 = hasMp3;
    }

    /**
     * @return the hasVideo
     */
    public boolean isHasVideo() {
        return HasVideo;
    }

    /**
     * @param hasVideo the hasVideo to set
     */
    public void setHasVideo(boolean hasVideo) {
        HasVideo = hasVideo;
    }

    /**
     * @return the isHot
     */
    public boolean isHot() {
        return IsHot;
    }

    /**
     * @param isHot the isHot to set
     */
    public void setIsHot(boolean isHot) {
        IsHot = isHot;
    }

    public boolean hasRead() {
        return hasRead;
    }

    /**
     * Setter for hasRead despite its spelling; the matching getter is hasRead().
     */
    public void setHasRed(boolean hasRread) {
        this.hasRead = hasRread;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public CharSequence getCommendText(Context context){
        // TextUtils.isEmpty is true for null or zero length, so the text is built on the first
        // call and then cached; later changes to FEXPERTNAME or FEXPERTCOMMENT are not reflected.
        // With name A and comment B the text is "[A]: B", and a null name becomes "null" through
        // String.format. The context is used only for the colour on that first build.
        if (TextUtils.isEmpty(commentText)){
            commentText = SpanUtil.colorize(String.format("[%s]: %s",FEXPERTNAME,FEXPERTCOMMENT),new int[]{ContextCompat
                    .getColor(context, R.color.main_color)});
        }
        return commentText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(Id);
        dest.writeLong(ReadTime != null ? ReadTime.getTime() : -1);
        dest.writeString(ReadTimeStr);
        dest.writeInt(hadCaiOrZan);
        dest.writeString(FTITLE);
        dest.writeString(FTAG);
        dest.writeString(FSUMMARY);
        dest.writeString(Img);
        dest.writeString(Url);
        dest.writeInt(FGOLDTYPE);
        dest.writeInt(FTYPE);
        dest.writeString(FEXPERTNAME);
        dest.writeString(FEXPERTCOMMENT);
        dest.writeString(FEXPERTCOLOR);
        dest.writeString(ViewCnt);
        dest.writeInt(FDisplayModel);
        dest.writeInt(ModuleId);
        dest.writeInt(BoJingType);
        dest.writeString(Source);
        dest.writeLong(PostTime!= null ? PostTime.getTime() : -1);
        dest.writeByte((byte) (HasMp3?1:0));
        dest.writeByte((byte) (HasVideo?1:0));
        dest.writeByte((byte) (IsHot?1:0));
        dest.writeString(ImgTitle);
        dest.writeString(ImgTitle2);
        dest.writeString(ImgTitleColor);
        dest.writeString(ImgTitle2Color);
        dest.writeByte((byte) (hasRead?1:0));
        dest.writeInt(viewType);
        dest.writeByte((byte) (expanded?1:0));
    }
}
