/*
 * Holds one product specification entry: a String id, a long FPRODUCTID, attribute names and
 * values, a product code, a display value, a stock count and a selection flag. It has getters and
 * setters only. Nothing is computed: unset numbers read as 0, Strings as null and the flag as
 * false.
 */
package com.lansator.sportsapp.model;

/**
 * Description : 产品规格类
 * Pkg : com.lansator.sportsapp.model
 */
public class ProductFormat {

    /**
     * Id is a String here, unlike the numeric ids of the other models, so equality checks on it
     * need equals, not ==.
     */
    private String Id;
    private long FPRODUCTID;
    private String FATTRIBUTENAMES;
    private String FATTRIBUTEVALUES;
    private String FPRODUCTCODE;
    private double FDISPLAY;
    private int Stock;
    /**
     * Starts false on every new instance and changes only through setIsSelected.
     */
    private boolean isSelected;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public long getFPRODUCTID() {
        return FPRODUCTID;
    }

    public void setFPRODUCTID(long FPRODUCTID) {
        this.FPRODUCTID = FPRODUCTID;
    }

    public String getFATTRIBUTENAMES() {
        return FATTRIBUTENAMES;
    }

    public void setFATTRIBUTENAMES(String FATTRIBUTENAMES) {
        this.FATTRIBUTENAMES = FATTRIBUTENAMES;
    }

    public String getFATTRIBUTEVALUES() {
        return FATTRIBUTEVALUES;
    }

    public void setFATTRIBUTEVALUES(String FATTRIBUTEVALUES) {
        this.FATTRIBUTEVALUES = FATTRIBUTEVALUES;
    }

    public String getFPRODUCTCODE() {
        return FPRODUCTCODE;
    }

    public void setFPRODUCTCODE(String FPRODUCTCODE) {
        this.FPRODUCTCODE = FPRODUCTCODE;
    }

    public double getFDISPLAY() {
        return FDISPLAY;
    }

    public void setFDISPLAY(double FDISPLAY) {
        this.FDISPLAY = FDISPLAY;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int Stock) {
        this.Stock = Stock;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }
}
