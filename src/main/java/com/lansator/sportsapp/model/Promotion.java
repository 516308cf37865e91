/*
 * Holds one row of the Promotion table for the annotation-based ORM. Each field's @Column
 * annotation names its column, and the @Id field _id is the key. Plain getters and setters read
 * and write the fields, with no checks or derived values.
 */
package com.lansator.sportsapp.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

@Table(name = "Promotion")
public class Promotion {
    /**
     * Primary key in column _id; as an int it reads 0 until something assigns it.
     */
    @Id
    @Column(name = "_id")
    private int _id; //自动编号ID
    /**
     * Starts at 1 rather than 0, so a record built without calling setAPP still writes 1 into the
     * app column.
     */
    @Column(name = "app")
    private int APP = 1; //app编号ID

    @Column(name = "src")
    private String SRC; //渠道编号
    @Column(name = "version")
    private String VERSION; //app版本
    @Column(name = "type")
    private int TYPE; //操作类型
    @Column(name = "phoneime")
    private String PHONEIME; //手机IMEI码
    @Column(name = "memberid")
    private String MEMBERID; //用户uid

    /**
     * The Java field PAYFEE maps to the column named payee, not payfee, so SQL written against the
     * table must use that name. It starts at 0.
     */
    @Column(name = "payee")
    private double PAYFEE = 0; //付款金额
    @Column(name = "orderid")
    private String ORDERID; //支付平台订单号

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        this._id = id;
    }

    public int getAPP() {
        return APP;
    }

    public void setAPP(int app) {
        this.APP = app;
    }

    public String getSRC() {
        return SRC;
    }

    public void setSRC(String src) {
        this.SRC = src;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String version) {
        this.VERSION = version;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int type) {
        this.TYPE = type;
    }

    public String getPHONEIME() {
        return PHONEIME;
    }

    public void setPHONEIME(String phoneime) {
        this.PHONEIME = phoneime;
    }

    public String getMEMBERID() {
        return MEMBERID;
    }

    public void setMEMBERID(String memberid) {
        this.MEMBERID = memberid;
    }

    public double getPAYFEE() {
        return PAYFEE;
    }

    public void setPAYFEE(double payfee) {
        this.PAYFEE = payfee;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String orderId) {
        this.ORDERID = orderId;
    }
}
