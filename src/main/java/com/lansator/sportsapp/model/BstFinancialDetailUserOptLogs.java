/*
 * Record of four strings with plain getters and setters.
 */
package com.lansator.sportsapp.model;

public class BstFinancialDetailUserOptLogs {
    /**
     * Every field is kept as text; this class does no parsing, formatting or validation of Time or
     * any other value.
     */
    private String Time;
    private String ProductName;
    private String Match;
    private String Result;

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getMatch() {
        return Match;
    }

    public void setMatch(String Match) {
        this.Match = Match;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
