/*
 * Describes one expert category or topic entry, with an icon and display names; every field has
 * only a getter and the class is Serializable.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

/**
 * 直播的专家分类或话题; an id of -1 marks the "more" entry.
 */
public class ExpertTypeAndTopIC implements Serializable {

    /**
     * Separate from typeId: id names this entry, and typeId is a second key carried alongside it.
     */
    private int id;
    private int typeId;
    private String typeName;
    private String topic;
    private String icon;

    public int getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTopic() {
        return topic;
    }

    public String getIcon() {
        return icon;
    }
}
