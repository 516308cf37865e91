/*
 * Holds one entry with a title, a heading, an expert name, an int number, an author type, a
 * last-update date and a rate kept as text. Every accessor stores or returns its field unchanged.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 高手推荐的Model
 */
public class playerTopModel implements Serializable {
    private String title;//标题
    private String heading;
    private String expertName;
    private int number;
    private int authorType;
    private Date lastUpdate;
    /**
     * Kept as a String, so no arithmetic or parsing happens here.
     */
    private String propIncome;//收益率

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance starts
     * from these five values. authorType is not a parameter and starts at 0, and lastUpdate starts
     * at null until their setters run.
     */
    public playerTopModel(String title, String heading, String expertName, int number, String propIncome ){
        this.heading = heading;
        this.expertName = expertName;
        this.number = number;
        this.title = title;
        this.propIncome = propIncome;
    }
    public String getPropIncome() {
        return propIncome;
    }

    public void setPropIncome(String propIncome) {
        this.propIncome = propIncome;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getAuthorType() {
        return authorType;
    }
    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }
    public Date getLastUpdate() {
        return lastUpdate;
    }
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
