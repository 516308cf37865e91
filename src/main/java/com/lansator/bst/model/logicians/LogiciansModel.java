/*
 * Lists the tab pages, each a title and a url, alongside three "more" fields (more_url, more_chat
 * and more_icon). Every getter returns its field as stored, so list and any of the strings may be
 * null, and callers must check which "more" value is present.
 */
package com.lansator.bst.model.logicians;

import java.util.List;

/**
 * 逻辑帝: 标签页和 "更多玩法" 入口 (a page url, or else a chat room id in more_chat)
 */
public class LogiciansModel {

    private String more_url;
    private String more_chat;
    private String more_icon;
    private List<ListBean> list;

    public String getMore_url() {
        return more_url;
    }

    public String getMore_chat() {
        return more_chat;
    }

    public String getMore_icon() {
        return more_icon;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
