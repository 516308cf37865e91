/*
 * Describes one option of a Question: its id, FSEQ, FDESC text, FISTRUE value, FIMG and a
 * selection flag.
 */
package com.lansator.sportsapp.model;

public class QuestionOptionItem {
    private int Id;
    private int FSEQ;
    private String FDESC;
    /**
     * Kept as a String, not a boolean, so any test on it must compare strings.
     */
    private String FISTRUE;
    /**
     * Starts false and changes only through setSelected. No other method here reads or writes it.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    private String FIMG;

    public String getFIMG() {
        return FIMG;
    }

    public void setFIMG(String fIMG) {
        FIMG = fIMG;
    }

    public void setId(int value) {
        this.Id = value;
    }

    public int getId() {
        return Id;
    }

    public void setFSEQ(int value) {
        this.FSEQ = value;
    }

    public int getFSEQ() {
        return FSEQ;
    }

    public void setFDESC(String value) {
        this.FDESC = value;
    }

    public String getFDESC() {
        return FDESC;
    }

    public void setFISTRUE(String value) {
        this.FISTRUE = value;
    }

    public String getFISTRUE() {
        return FISTRUE;
    }
}
