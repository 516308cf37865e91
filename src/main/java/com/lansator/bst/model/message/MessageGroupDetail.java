/*
 * Holds the group header's strings, the showTj flag and an optional ActEntity with its own icon
 * and description. getAct returns null when no activity is sent, so callers must check it before
 * reading the icon or description.
 */
package com.lansator.bst.model.message;

/**
 * Header of a group chat: title, description, notice, icon and a running activity.
 */
public class MessageGroupDetail {

    private String title;
    private String desc;
    private String content;
    private String icon;
    private boolean showTj;
    private ActEntity act;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isShowTj() {
        return showTj;
    }

    public ActEntity getAct() {
        return act;
    }

    public static class ActEntity {
        private String icon;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }
    }
}
