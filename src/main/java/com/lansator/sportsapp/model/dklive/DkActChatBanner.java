/*
 * Describes one banner item as seven string fields with getter and setter pairs, and wraps lists
 * of these items in two holder classes. Visit count and live status stay as raw text, and nothing
 * here parses them. BannerWrapper takes its list at construction, while BannerChildWrapper starts
 * with a null list until setList is called.
 */
package com.lansator.sportsapp.model.dklive;

import java.util.List;

public class DkActChatBanner {
    private String title;
    private String summary;
    private String smallcover;
    private String id;
    private String bigcover;
    /**
     * visitcount and livestatus are kept as text, unlike the parsed values in ChatRoomDetail.
     */
    private String visitcount;
    private String livestatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSmallcover() {
        return smallcover;
    }

    public void setSmallcover(String smallcover) {
        this.smallcover = smallcover;
    }

    public String getBigcover() {
        return bigcover;
    }

    public void setBigcover(String bigcover) {
        this.bigcover = bigcover;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }

    public String getLivestatus() {
        return livestatus;
    }

    public void setLivestatus(String livestatus) {
        this.livestatus = livestatus;
    }

    /**
     * Stores the given list reference directly, so getList() returns null if null was passed in.
     */
    public static class BannerWrapper{

        private List<DkActChatBanner> list;

        public BannerWrapper(List<DkActChatBanner> list) {
            this.list = list;
        }

        public List<DkActChatBanner> getList() {
            return list;
        }

        public void setList(List<DkActChatBanner> list) {
            this.list = list;
        }
    }


    /**
     * Has only the default constructor, so getList() returns null until setList is called.
     */
    public static class BannerChildWrapper{
        private List<DkActChatBanner> list;

        public List<DkActChatBanner> getList() {
            return list;
        }

        public void setList(List<DkActChatBanner> list) {
            this.list = list;
        }
    }


}
