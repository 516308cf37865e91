/*
 * Describes one filter group of the analysis list with its options, and keeps the user's picks
 * inside the same objects. The group's chosen sort lives in selectedOrderType and selectedOrder,
 * and each option carries its own selected flag. As a result, the chosen state is lost whenever a
 * freshly loaded copy replaces this one.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

/**
 * 推介分析的一组筛选项; type "1" is the sort group, "2" a kind group. The selected sort is kept here.
 */
public class HomeAnalysisFilterInfo {

    private String type;
    private String name;
    private List<ListEntity> list;
    /**
     * Null until the input or a caller sets it.
     */
    private String selectedOrderType;
    private String selectedOrder;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public String getSelectedOrderType() {
        return selectedOrderType;
    }

    public void setSelectedOrderType(String selectedOrderType) {
        this.selectedOrderType = selectedOrderType;
    }

    public String getSelectedOrder() {
        return selectedOrder;
    }

    public void setSelectedOrder(String selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    public static class ListEntity {

        private String id;
        private String name;
        private String kind;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKind() {
            return kind;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Setting one option does not clear the others. In a single-choice group, the caller must
         * unset the previous pick itself.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
