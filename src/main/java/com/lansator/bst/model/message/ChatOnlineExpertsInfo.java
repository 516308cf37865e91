/*
 * Holds the experts currently online, each with a name and an icon, plus a tip string.
 */
package com.lansator.bst.model.message;

import java.util.ArrayList;
import java.util.List;

/**
 * The experts online in a group chat, and a tip shown when there are none.
 */
public class ChatOnlineExpertsInfo {

    private List<ExpertEntity> list;
    private String tip;

    /**
     * Never null.
     */
    public List<ExpertEntity> getList() {
        // Builds a new ArrayList on every call when the field is null, so anything added to that
        // list is lost and never stored back.
        return list == null ? new ArrayList<ExpertEntity>() : list;
    }

    public String getTip() {
        return tip;
    }

    public static class ExpertEntity {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
