/*
 * Table-mapped row for one module entry: the annotations bind each field to a column, with _id as
 * the @Id key and the Id field kept in column mid. Accessors are plain, and orderId and selected
 * are also public, so callers may write them directly.
 */
package com.lansator.sportsapp.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

/**
 * 新闻栏目
 */
@Table(name = "NewsModules")
public class NewsModules {

    @Column(name = "_id")
    @Id
    private int _id;

    /**
     * Mapped to column mid, not id; getOID/setOID reach _id instead, so the two id accessor pairs
     * are easy to swap.
     */
    @Column(name = "mid")
    private int Id;

    @Column(name = "fitemid")
    private int FITEMID;

    /**
     * The annotation declares length 20 for fname; setFNAME stores any string without trimming or
     * checking its length.
     */
    @Column(length = 20, name = "fname")
    private String FNAME;

    /**
     * The column name is fusdefault, not fisdefault, so raw queries must use that spelling.
     */
    @Column(name = "fusdefault")
    private int FISDEFAULT;

    @Column(name = "ftype")
    private int FTYPE;

    @Column(name = "fisfixed")
    private int FISFIXED;

    @Column(name = "fstyle")
    private int FSTYLE;

    @Column(name = "orderid")
    public int orderId;

    @Column(name = "selected")
    public int selected;


    public int getFITEMID() {
        return FITEMID;
    }

    public void setFITEMID(int fITEMID) {
        FITEMID = fITEMID;
    }

    public int getOID() {
        return _id;
    }

    public void setOID(int id) {
        this._id = id;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getFNAME() {
        return FNAME;
    }

    public void setFNAME(String fname) {
        this.FNAME = fname;
    }

    public int getFISDEFAULT() {
        return FISDEFAULT;
    }

    public void setFISDEFAULT(int fisDefault) {
        this.FISDEFAULT = fisDefault;
    }

    public int getFTYPE() {
        return FTYPE;
    }

    public void setFTYPE(int fTYPE) {
        FTYPE = fTYPE;
    }

    public int getFISFIXED() {
        return FISFIXED;
    }

    public void setFISFIXED(int fisFIXED) {
        FISFIXED = fisFIXED;
    }

    public int getFSTYLE() {
        return FSTYLE;
    }

    public void setFSTYLE(int fsTYLE) {
        FSTYLE = fsTYLE;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Autoboxes the int into an Integer, so the result is never null, while setSelected takes a
     * plain int.
     */
    public Integer getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
