/*
 * Wraps one page of a list of any type, together with a timestamp string and a flag for a further
 * page.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:分页数据列表类
 */

public class DataList<T> {

    private String TimeStamp;
    private Boolean HasNext;
    private List<T> List;

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    public List<T> getList() {
        // The new empty list is stored, so later adds made through getList stay in this object.
        if (List == null)
            List = new ArrayList<T>();

        return List;
    }

    public void setList(List<T> list) {
        List = list;
    }

    public Boolean getNextPage() {
        // A null flag reads as no next page.
        if(HasNext == null)
            return false;
        return HasNext;
    }

    public void setNextPage(Boolean hasNext) {
        HasNext = hasNext;
    }

}
