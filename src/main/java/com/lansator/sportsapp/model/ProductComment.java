/*
 * Holds one comment record: its text, sender details, target object, creation and reply data,
 * ordering value and flags. Each field has a getter and setter pair, and there is no other logic.
 * Each setter stores its argument as given and each getter returns what was stored, so unset ints,
 * shorts and bytes read as 0 and unset Strings and Dates read as null. The two Date fields are
 * stored and returned by reference, so changing a Date obtained from a getter also changes this
 * object.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

/**
 * 实体产品评论实体
 * Pkg com.lansator.sportsapp.model
 */
public class ProductComment {
    private int Id; 
    private int FMEMBERID;
    /**
     * A double, unlike the int FMEMBERID beside it; the two are stored independently and nothing
     * keeps them in step.
     */
    private double T_F_FMEMBERID;
    private String FCOMMUNIONTEXT;
    private String FSENDER;
    private String FEMAIL;

    /**
     * The type and object fields are bytes, so only values from -128 to 127 fit. A caller holding
     * a wider int must cast it, and larger values wrap around on that cast.
     */
    private  byte FCOMMUNIONTYPE;
    private byte FCOMMUNIONOBJ;
    private int FCOMMUNIONOBJID;

    /**
     * Stays null until setFCREATEDATE is called. The setter keeps the caller's own Date instance,
     * not a copy.
     */
    private Date FCREATEDATE;
    private String FREPLAYTEXT;

    private String FREPLAYER;
    private Date FREPLAYDATE;
    /**
     * A short, so display order values range from -32768 to 32767.
     */
    private short FDISPLAYSEQUENCE;

    private byte FISRECOMMEND;
    private byte FISDELETED;


    /**
     * @return 评论ID
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
  
     /**
     * @return 用户ID
     * 会员评论用
     */
    public int getFMEMBERID() {
        return FMEMBERID;
    }

    public void setFMEMBERID(int FMEMBERID) {
        this.FMEMBERID = FMEMBERID;
    }

    public double getT_F_FMEMBERID() {
        return T_F_FMEMBERID;
    }

    public void setT_F_FMEMBERID(double t_F_FMEMBERID) {
        T_F_FMEMBERID = t_F_FMEMBERID;
    }

    /**
     * @return 留言内容
     */
    public String getFCOMMUNIONTEXT() {
        return FCOMMUNIONTEXT;
    }

    public void setFCOMMUNIONTEXT(String FCOMMUNIONTEXT) {
        this.FCOMMUNIONTEXT = FCOMMUNIONTEXT;
    }

    /**
     * @return 留言人
     * 会员评论用
     */
    public String getFSENDER() {
        return FSENDER;
    }

    public void setFSENDER(String FSENDER) {
        this.FSENDER = FSENDER;
    }

    /**
     * @return 客户电子邮件
     * 会员评论用
     */
    public String getFEMAIL() {
        return FEMAIL;
    }

    public void setFEMAIL(String FEMAIL) {
        this.FEMAIL = FEMAIL;
    }

    /**
     * @return 评论信息类型
     */
    public byte getFCOMMUNIONTYPE() {
        return FCOMMUNIONTYPE;
    }

    public void setFCOMMUNIONTYPE(byte FCOMMUNIONTYPE) {
        this.FCOMMUNIONTYPE = FCOMMUNIONTYPE;
    }

    /**
     * @return 评论主题对象类型
     */
    public byte getFCOMMUNIONOBJ() {
        return FCOMMUNIONOBJ;
    }

    public void setFCOMMUNIONOBJ(byte FCOMMUNIONOBJ) {
        this.FCOMMUNIONOBJ = FCOMMUNIONOBJ;
    }

    /**
     * @return 主题留言对象ID
     */
    public int getFCOMMUNIONOBJID() {
        return FCOMMUNIONOBJID;
    }

    /**
     * 设置主题留言对象ID
     */
    public void setFCOMMUNIONOBJID(int FCOMMUNIONOBJID) {
        this.FCOMMUNIONOBJID = FCOMMUNIONOBJID;
    }

    /**
     * @return 评论日期
     */ 
    public Date getFCREATEDATE() {
        return FCREATEDATE;
    }

    /**
     * The parameter name differs from the field only in the case of its last letter, and it is
     * assigned straight to FCREATEDATE.
     */
    public void setFCREATEDATE(Date FCREATEDATe) {
        this.FCREATEDATE = FCREATEDATe;
    }

    /**
     * @return 回复内容
     */
    public String getFREPLAYTEXT() {
        return FREPLAYTEXT;
    }

    public void setFREPLAYTEXT(String FREPLAYTEXT) {
        this.FREPLAYTEXT = FREPLAYTEXT;
    }

    /**
     * @return 回复人
     */
    public String getFREPLAYER() {
        return FREPLAYER;
    }

    public void setFREPLAYER(String FREPLAYER) {
        this.FREPLAYER = FREPLAYER;
    }

    /**
     * @return  回复时间
     */
    public Date getFREPLAYDATE() {
        return FREPLAYDATE;
    }

    public void setFREPLAYDATE(Date FREPLAYDATE) {
        this.FREPLAYDATE = FREPLAYDATE;
    }

    /**
     * @return 排序码
     */
    public short getFDISPLAYSEQUENCE() {
        return FDISPLAYSEQUENCE;
    }

    public void setFDISPLAYSEQUENCE(short FDISPLAYSEQUENCE) {
        this.FDISPLAYSEQUENCE = FDISPLAYSEQUENCE;
    }

    /**
     * @return 推荐
     */
    public byte getFISRECOMMEND() {
        return FISRECOMMEND;
    }

    public void setFISRECOMMEND(byte FISRECOMMEND) {
        this.FISRECOMMEND = FISRECOMMEND;
    }

    /**
     * @return 删除
     */
    public byte getFISDELETED() {
        return FISDELETED;
    }

    public void setFISDELETED(byte FISDELETED) {
        this.FISDELETED = FISDELETED;
    }
}
