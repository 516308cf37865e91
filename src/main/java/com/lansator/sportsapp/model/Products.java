/*
 * Holds one product's ids, prices, flags and picture paths together with its images and formats,
 * and derives medium and big picture paths from the small one. getImages and getFormats create and
 * keep an empty list on their first call, so items added to the returned list stay with the
 * product. getMediumPic and getBigPic call getPic when their field is null or empty and cache the
 * result, so SmallPic must be set before either is first read. toString returns only the product
 * name.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 产品数据实体类
 * Pkg : com.lansator.sportsapp.model
 */
public class Products {

    private long Id;
    private int FBRANDID;
    private int FCATEGORYID;
    private int FCOMMENTCOUNT;
    private double FTEAMID;
    private String FPRODUCTNAME;
    private String FPRODUCTNO;
    private double FSALEPRICE;
    private double FMARKETPRICE;
    private double FCOSTPRICE;
    private byte FISUP;
    private String FPICPATH;
    private String FSMALLPICPATH;
    private String FUNIT;
    private String FTITLE;
    private byte FISDELETED;
    private String FORIGINALPICPATH;
    private String FBIGPICPATH;
    private String FVIEWPICPATH;
    private String FBIGVIEWPICPATH;
    private long FISDESKSHOW;
    private String BrandName;
    private String SmallPic;
    private String MediumPic;
    private String BigPic;
    /**
     * Starts false and changes only through setIsLoad; nothing in this class reads it.
     */
    private boolean IsLoad = false;


    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getFBRANDID() {
        return FBRANDID;
    }

    public void setFBRANDID(int FBRANDID) {
        this.FBRANDID = FBRANDID;
    }

    public int getFCATEGORYID() {
        return FCATEGORYID;
    }

    public void setFCATEGORYID(int FCATEGORYID) {
        this.FCATEGORYID = FCATEGORYID;
    }

    public int getFCOMMENTCOUNT() {
        return FCOMMENTCOUNT;
    }

    public void setFCOMMENTCOUNT(int FCOMMENTCOUNT) {
        this.FCOMMENTCOUNT = FCOMMENTCOUNT;
    }

    public double getFTEAMID() {
        return FTEAMID;
    }

    public void setFTEAMID(double FTEAMID) {
        this.FTEAMID = FTEAMID;
    }

    public String getFPRODUCTNAME() {
        return FPRODUCTNAME;
    }

    public void setFPRODUCTNAME(String FPRODUCTNAME) {
        this.FPRODUCTNAME = FPRODUCTNAME;
    }

    public String getFPRODUCTNO() {
        return FPRODUCTNO;
    }

    public void setFPRODUCTNO(String FPRODUCTNO) {
        this.FPRODUCTNO = FPRODUCTNO;
    }

    public double getFSALEPRICE() {
        return FSALEPRICE;
    }

    public void setFSALEPRICE(double FSALEPRICE) {
        this.FSALEPRICE = FSALEPRICE;
    }

    public double getFMARKETPRICE() {
        return FMARKETPRICE;
    }

    public void setFMARKETPRICE(double FMARKETPRICE) {
        this.FMARKETPRICE = FMARKETPRICE;
    }

    public double getFCOSTPRICE() {
        return FCOSTPRICE;
    }

    public void setFCOSTPRICE(double FCOSTPRICE) {
        this.FCOSTPRICE = FCOSTPRICE;
    }

    public byte getFISUP() {
        return FISUP;
    }

    public void setFISUP(byte FISUP) {
        this.FISUP = FISUP;
    }

    public String getFPICPATH() {
        return FPICPATH;
    }

    public void setFPICPATH(String FPICPATH) {
        this.FPICPATH = FPICPATH;
    }

    public String getFSMALLPICPATH() {
        return FSMALLPICPATH;
    }

    public void setFSMALLPICPATH(String FSMALLPICPATH) {
        this.FSMALLPICPATH = FSMALLPICPATH;
    }

    public String getFUNIT() {
        return FUNIT;
    }

    public void setFUNIT(String FUNIT) {
        this.FUNIT = FUNIT;
    }

    public String getFTITLE() {
        return FTITLE;
    }

    public void setFTITLE(String FTITLE) {
        this.FTITLE = FTITLE;
    }

    public byte getFISDELETED() {
        return FISDELETED;
    }

    public void setFISDELETED(byte FISDELETED) {
        this.FISDELETED = FISDELETED;
    }

    public String getFORIGINALPICPATH() {
        return FORIGINALPICPATH;
    }

    public void setFORIGINALPICPATH(String FORIGINALPICPATH) {
        this.FORIGINALPICPATH = FORIGINALPICPATH;
    }

    public String getFBIGPICPATH() {
        return FBIGPICPATH;
    }

    public void setFBIGPICPATH(String FBIGPICPATH) {
        this.FBIGPICPATH = FBIGPICPATH;
    }

    public String getFVIEWPICPATH() {
        return FVIEWPICPATH;
    }

    public void setFVIEWPICPATH(String FVIEWPICPATH) {
        this.FVIEWPICPATH = FVIEWPICPATH;
    }

    public String getFBIGVIEWPICPATH() {
        return FBIGVIEWPICPATH;
    }

    public void setFBIGVIEWPICPATH(String FBIGVIEWPICPATH) {
        this.FBIGVIEWPICPATH = FBIGVIEWPICPATH;
    }

    public long getFISDESKSHOW() {
        return FISDESKSHOW;
    }

    public void setFISDESKSHOW(long FISDESKSHOW) {
        this.FISDESKSHOW = FISDESKSHOW;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    private List<ProductImage> Images;
    private List<ProductFormat> Formats;

    public List<ProductImage> getImages() {
        // The list is created once and stored, so later calls return the same instance. This
        // differs from the list getters in ProductGoods and ProductTypeModel, which do not store
        // their empty list.
        if (Images == null) {
            Images = new ArrayList<>();
        }
        return Images;
    }

    public void setImages(List<ProductImage> Images) {
        this.Images = Images;
    }

    public List<ProductFormat> getFormats() {
        if (Formats == null) {
            Formats = new ArrayList<>();
        }
        return Formats;
    }

    public void setFormats(List<ProductFormat> Formats) {
        this.Formats = Formats;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return FPRODUCTNAME;
    }

    public String getSmallPic() {
        return SmallPic;
    }

    public void setSmallPic(String smallPic) {
        SmallPic = smallPic;
    }

    public String getMediumPic() {
        // The assignment inside the conditional writes the derived path into MediumPic, so later
        // changes to SmallPic are not reflected. Setting MediumPic to null or an empty string
        // makes the next call derive it again. If SmallPic is null or contains no slash, getPic
        // throws.
        return (MediumPic == null || MediumPic.equals("")) ? (MediumPic = getPic("M")) : MediumPic;
    }

    public void setMediumPic(String mediumPic) {
        MediumPic = mediumPic;
    }

    public String getBigPic() {
        // Uses the same caching as getMediumPic, with B as the replacement letter.
        return (BigPic == null || BigPic.equals("")) ? (BigPic = getPic("B")) : BigPic;
    }

    public void setBigPic(String bigPic) {
        BigPic = bigPic;
    }

    public boolean getIsLoad() {
        return IsLoad;
    }

    public void setIsLoad(boolean load) {
        IsLoad = load;
    }

    /**
     * 获得图片地址：将小图文件名的首字母替换为 keyword
     *
     * @param keyword M:中图;B:大图
     * @return 图片地址
     */
    public String getPic(String keyword) {
        // lastIndexOf returns the position of the last slash, or -1 if there is none. In that case
        // substring(0, -1) throws StringIndexOutOfBoundsException, and a null SmallPic throws
        // NullPointerException.
        String dir = SmallPic.substring(0, SmallPic.lastIndexOf("/"));
        // The tail starts at the slash, so substring(2) drops both the slash and the file name's
        // first character. For SmallPic "/img/p/S123.jpg" the slash is at index 6, dir is
        // "/img/p", the tail is "/S123.jpg" and file is "123.jpg". A tail shorter than two
        // characters, as with a trailing slash, makes substring(2) throw.
        String file = SmallPic.substring(SmallPic.lastIndexOf("/"), SmallPic.length()).substring(2);
        // Continuing the example, keyword M gives "/img/p/M123.jpg". keyword is not checked, so
        // any string, including a longer or an empty one, is inserted as given.
        return dir + "/" + keyword + file;
    }
}
