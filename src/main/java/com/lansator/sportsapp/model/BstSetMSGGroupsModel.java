/*
 * Describes one titled group section: a title, a description, an open flag that starts true, and a
 * list of ListGroupBean entries, each giving a group id, a name, an image and two flags. The
 * section owns its entry list, and entries hold no link back to it.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class BstSetMSGGroupsModel {
    boolean OpenState = true;

    public boolean isOpenState() {
        return OpenState;
    }

    public void setOpenState(boolean openState) {
        OpenState = openState;
    }

    private String Title;
    private String Desc;
    private List<ListGroupBean> ListGroup;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public List<ListGroupBean> getListGroup() {
        // Unlike the list getters in BstReferalSquareItem, this returns null when no list was set,
        // so callers must check before iterating.
        return ListGroup;
    }

    public void setListGroup(List<ListGroupBean> ListGroup) {
        this.ListGroup = ListGroup;
    }

    /**
     * Static nested, so entries can be built without a section instance.
     */
    public static class ListGroupBean {
        private int groupId;
        private String groupName;
        private String img;
        private boolean isAttention;
        private boolean isReceive;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Accessors keep the field's is prefix, giving isIsAttention and isIsReceive.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }
    }
}
