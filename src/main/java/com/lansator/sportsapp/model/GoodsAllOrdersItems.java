/*
 * Describes one line within a goods order: its Id, product id and product number, the quantity,
 * the sale and market prices as ints, attribute values, product name and picture path. It
 * implements Serializable with a fixed serialVersionUID. Instances can thus be written with Java
 * serialization and read back as long as the class keeps compatible fields.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class GoodsAllOrdersItems implements Serializable {

    /**
     * Fixed id: changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException, as do incompatible field changes.
     */
    private static final long serialVersionUID = -283764909523140064L;
    /**
     * Id and FPRODUCTID are long, while the quantity and price fields are int.
     */
    private long Id;
    private long FPRODUCTID;
    private String FFORPRODUCTNO;
    private int FQUANTITY;
    /**
     * Prices are held as ints, so fractional amounts cannot be stored, and this class fixes no
     * unit for them.
     */
    private int FSALEPRICE;
    private int FMARKETPRICE;
    private String FATTRIBUTEVALUES;
    private String FPRODUCTNAME;
    private String FPICPATH;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getFPRODUCTID() {
        return FPRODUCTID;
    }

    public void setFPRODUCTID(long FPRODUCTID) {
        this.FPRODUCTID = FPRODUCTID;
    }

    public String getFFORPRODUCTNO() {
        return FFORPRODUCTNO;
    }

    public void setFFORPRODUCTNO(String FFORPRODUCTNO) {
        this.FFORPRODUCTNO = FFORPRODUCTNO;
    }

    public int getFQUANTITY() {
        return FQUANTITY;
    }

    public void setFQUANTITY(int FQUANTITY) {
        this.FQUANTITY = FQUANTITY;
    }

    public int getFSALEPRICE() {
        return FSALEPRICE;
    }

    public void setFSALEPRICE(int FSALEPRICE) {
        this.FSALEPRICE = FSALEPRICE;
    }

    public int getFMARKETPRICE() {
        return FMARKETPRICE;
    }

    public void setFMARKETPRICE(int FMARKETPRICE) {
        this.FMARKETPRICE = FMARKETPRICE;
    }

    public String getFATTRIBUTEVALUES() {
        return FATTRIBUTEVALUES;
    }

    public void setFATTRIBUTEVALUES(String FATTRIBUTEVALUES) {
        this.FATTRIBUTEVALUES = FATTRIBUTEVALUES;
    }

    public String getFPRODUCTNAME() {
        return FPRODUCTNAME;
    }

    public void setFPRODUCTNAME(String FPRODUCTNAME) {
        this.FPRODUCTNAME = FPRODUCTNAME;
    }

    public String getFPICPATH() {
        return FPICPATH;
    }

    public void setFPICPATH(String FPICPATH) {
        this.FPICPATH = FPICPATH;
    }

}
