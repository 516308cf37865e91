/*
 * Carries the descriptive and price details of one purchasable item, all as strings. It is
 * embedded in several models of this package as buyInfo, buyAll or one of the DataActuaryPriceInfo
 * slots.
 */
package com.lansator.sportsapp.model.dataActuary;

public class DataActuaryBuyInfo {

    private String dataCount;
    private String name;
    private String desc;
    private String price;
    private String type;
    private String days;
    private String img;
    private String icon;
    /**
     * dataCount is the only field with a setter. The others can be filled only by code that writes
     * fields directly, such as reflection, since no method here assigns them.
     */
    public String getDataCount() {
        return dataCount;
    }
    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }
    public String getName() {
        return name;
    }
    public String getDesc() {
        return desc;
    }
    public String getPrice() {
        return price;
    }
    public String getType() {
        return type;
    }
    public String getDays() {
        return days;
    }
    public String getImg() {
        return img;
    }
    public String getIcon() {
        return icon;
    }
}
