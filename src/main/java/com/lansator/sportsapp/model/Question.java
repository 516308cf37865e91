/*
 * Holds one question: its id, its FTITLE, an int Status, a string FSTATUS and its list of
 * QuestionOptionItem options.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class Question {
    private int Id;
    private String FTITLE;
    /**
     * Status and FSTATUS are separate fields with separate setters, so changing one never updates
     * the other.
     */
    private int Status;
    private String FSTATUS;
    private List<QuestionOptionItem> options;

    public String getFSTATUS() {
        return FSTATUS;
    }

    public void setFSTATUS(String fSTATUS) {
        FSTATUS = fSTATUS;
    }

    public void setId(int value) {
        this.Id = value;
    }

    public int getId() {
        return Id;
    }

    public void setFTITLE(String value) {
        this.FTITLE = value;
    }

    public String getFTITLE() {
        return FTITLE;
    }

    public void setOption(List<QuestionOptionItem> value) {
        this.options = value;
    }

    /**
     * Creates and stores an empty option list when none is set. A null passed to setOption becomes
     * an empty list on the next read, and edits to the returned list persist.
     */
    public List<QuestionOptionItem> getOption() {
        if (options == null)
            options = new ArrayList<QuestionOptionItem>();
        return options;
    }

    public void setStatus(int value) {
        this.Status = value;
    }

    public int getStatus() {
        return Status;
    }
}
