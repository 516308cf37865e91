/*
 * Smart-live list. It parses the lives under Data, and getList interleaves each one with a Space
 * item for the list screen. DataBean holds one live's identifiers, status, covers, match time and
 * teams, all as strings.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能直播列表. getList puts a Space after each live for the list screen.
 */
public class LiveChatRoomAuto extends ABaseModel {

    /**
     * This may be null; getList then returns an empty list.
     */
    private List<DataBean> Data;

    /**
     * The lives, each followed by a Space; empty, never null.
     */
    public List<Object> getList() {
        List<Object> items = new ArrayList<>();
        if (Data == null) {
            return items;
        }
        // Every live, including the last, is followed by a Space, so three lives give six items.
        // Null entries are added as they are.
        for (DataBean live : Data) {
            items.add(live);
            items.add(new Space());
        }
        return items;
    }

    /**
     * Marker item placed after each live; it is a different class from LiveChatRoom.Space.
     */
    public static class Space {
    }

    /**
     * One live. type 6 is an expert's live and liveStatus 1 is on air; showType "1" shows the big
     * cover.
     */
    public static class DataBean {

        private String id;
        private String type;
        private String liveStatus;
        private String showType;
        private String bigCover;
        private String smallCover;
        private String matchtime;
        private String hteam;
        private String ateam;
        private String hteamImg;
        private String ateamImg;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getShowType() {
            return showType;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getHteam() {
            return hteam;
        }

        public String getAteam() {
            return ateam;
        }

        public String getHteamImg() {
            return hteamImg;
        }

        public String getAteamImg() {
            return ateamImg;
        }
    }
}
