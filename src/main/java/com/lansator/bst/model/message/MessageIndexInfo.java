/*
 * Holds the page's tabs, each a type, name and icon string. getColumns returns the list as stored,
 * so it is null when the response omits it.
 */
package com.lansator.bst.model.message;

import java.util.List;

/**
 * The tabs of the message or group page.
 */
public class MessageIndexInfo {

    private List<ColumnsEntity> columns;

    public List<ColumnsEntity> getColumns() {
        return columns;
    }

    public static class ColumnsEntity {
        private String type;
        private String name;
        private String icon;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
