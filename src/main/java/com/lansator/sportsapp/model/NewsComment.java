/*
 * Mutable bean for one comment: two strings and a Date, set and read only through plain accessors
 * with no checks, so any of them may be null.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class NewsComment {

    private String FUSERNAME;
    private String FMESSAGE;
    private Date FDATE;

    public String getFUSERNAME() {
        return FUSERNAME;
    }

    public void setFUSERNAME(String fUSERNAME) {
        FUSERNAME = fUSERNAME;
    }

    public String getFMESSAGE() {
        return FMESSAGE;
    }

    public void setFMESSAGE(String fMESSAGE) {
        FMESSAGE = fMESSAGE;
    }

    public Date getFDATE() {
        return FDATE;
    }

    public void setFDATE(Date fDATE) {
        FDATE = fDATE;
    }

}
