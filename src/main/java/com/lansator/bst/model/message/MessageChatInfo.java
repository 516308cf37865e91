/*
 * Collects what a customer-service chat needs before it opens: the agent's uid, nickname and
 * avatar, the quick-reply keys, a hot line, a FAQ address and the showTj flag. Only keyboard has
 * an initializer; the other object fields stay null unless the response sets them.
 */
package com.lansator.bst.model.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Set-up of a customer-service chat: the agent, the quick-reply keys, the hot line and FAQ page.
 */
public class MessageChatInfo {

    private CustomerEntity customer;
    /** empty until the server sends keys: the chat screen lists them without a null check */
    private List<KeyboardEntity> keyboard = new ArrayList<>();
    private String hotLine;
    private String faqUrl;
    private boolean showTj;

    /**
     * May return null, unlike getKeyboard, whose field starts as an empty list.
     */
    public CustomerEntity getCustomer() {
        return customer;
    }

    public List<KeyboardEntity> getKeyboard() {
        return keyboard;
    }

    public String getHotLine() {
        return hotLine;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public boolean isShowTj() {
        return showTj;
    }

    public static class CustomerEntity {
        private String uid;
        private String nickname;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * A quick-reply key; tapping it sends its id as text.
     */
    public static class KeyboardEntity {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
