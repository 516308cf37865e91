/*
 * Holds the detail of one chat room from a response. The outer class wraps a single DataEntity,
 * which carries the room's identity, media and share links, match and team data, two tab lists,
 * and other rooms through TabEntity and OtherChatRoomEntity. Values that arrive as text, such as
 * role, live status, chat room and the tab and room ids, are parsed on each read through
 * DateFormatter.isNumeric, and fall back to 0 when that check fails. STATUS_* constants are
 * compared with getStatus() text, and ROLE_* constants with getRole(). Every nested type
 * implements Serializable, so the data graph can go through Java serialization.
 */
package com.lansator.sportsapp.model.dklive;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatRoomDetail extends ABaseModel implements Serializable {

    /**
     * No method here assigns it, so getData() returns null unless it was filled from outside these
     * methods; check it before reading.
     */
    private DataEntity Data;

    /**
     * These are strings that match the raw text returned by getStatus(), so compare them with
     * equals.
     */
    public static final String STATUS_UNBUY = "0";
    public static final String STATUS_BUY = "1";
    public static final String STATUS_EXPIRE = "2";

    /**
     * Role codes for getRole(); role text that fails the numeric check becomes 0, which is
     * ROLE_NORMAL.
     */
    public static final int ROLE_NORMAL = 0;
    public static final int ROLE_ADMINISTRATOR = 1;
    public static final int ROLE_ANCHOR = 2;
    public static final int ROLE_PLAYER = 3;
    public static final int ROLE_EXPERT = 4;
    public static final int ROLE_ANCHOR_SMART = 5;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity implements Serializable {

        /**
         * The two tab lists have different null fallbacks: getTab() gives an immutable empty list,
         * and getTab2() gives a fresh mutable one.
         */
        private List<TabEntity> tab;
        private List<TabEntity> tab2;
        private int likeTeamId = 0;
        private boolean hasRed = false;

        private String hxChatRoom = "";

        private String status;
        private String price;
        private int    chatRoomId;
        private String title      = "";
        private String liveStatus = "";
        private String visitCount = "";
        private String chatRoom   = "";
        private String mediaUrl   = "";
        private String meidaHlsUrl = "";
        private String otherChatRoomTitle = "";
        private String role = "";
        private String shareUrl = "";
        private String shareCover = "";
        private String cover = "";

        private String score = "";

        private String hteam = "";
        private String ateam = "";

        /**
         * Defaults to "0", the value that isMatch() treats as having no linked match.
         */
        private String matchId = "0";

        private String audioUrl = "";

        private String hteamIcon = "";
        private String ateamIcon = "";
        private int hteamLikeCount;
        private int ateamLikeCount;
        private int hteamId;
        private int ateamId;

        private List<OtherChatRoomEntity> otherChatRoom;

        private String chatLevel;

        private int mediaId;

        private boolean hasConnect;

        private boolean hasBet;

        private String liveid;

        private String liveAnimationUrl = "";

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getChatLevel() {
            return chatLevel;
        }

        /**
         * hasConnect and liveStatus are the only DataEntity fields with setters, so they are the
         * only ones callers can change after loading.
         */
        public void setHasConnect(boolean hasConnect) {
            this.hasConnect = hasConnect;
        }

        public boolean isHasConnect() {
            return hasConnect;
        }

        public boolean hasBet() {
            return hasBet;
        }

        public String getHxChatRoom() {
            return hxChatRoom;
        }

        public String getLiveid() {
            return liveid;
        }

        /**
         * True only when mediaUrl is neither null nor empty; meidaHlsUrl is not checked.
         */
        public boolean isMediaPlay() {
            return !TextUtils.isEmpty(mediaUrl);
        }

        /**
         * Parses the role text on every call. For example, "2" returns ROLE_ANCHOR, while the
         * default "" fails the check and returns 0, which is ROLE_NORMAL.
         */
        public int getRole() {
            if (DateFormatter.isNumeric(role)) {
                return Integer.valueOf(role);
            }
            return 0;
        }

        public String getRoleStr() {
            return role;
        }

        public String getCover() {
            return cover;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareCover() {
            return shareCover;
        }

        public int getChatRoomId() {
            return chatRoomId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Follows the same parse-or-0 rule as getRole(), so the default "" yields 0.
         */
        public int getLiveStatus() {
            if (DateFormatter.isNumeric(liveStatus)) {
                return Integer.valueOf(liveStatus);
            }
            return 0;
        }

        /**
         * Compares the raw text with "1" exactly, so it can disagree with getLiveStatus() == 1 for
         * text like "01" if DateFormatter.isNumeric accepts that text.
         */
        public boolean isLiving() {
            return "1".equals(liveStatus);
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getVisitCount() {
            return visitCount;
        }

        /**
         * Returns the numeric form of chatRoom, or 0 when the text fails the check; hxChatRoom is
         * a separate string field that is returned as is.
         */
        public int getChatRoom() {
            if (DateFormatter.isNumeric(chatRoom)) {
                return Integer.valueOf(chatRoom);
            }
            return 0;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getMeidaHlsUrl() {
            return meidaHlsUrl;
        }

        public String getOtherChatRoomTitle() {
            return otherChatRoomTitle;
        }

        public String getScore() {
            return score;
        }

        public String getHteam() {
            return hteam;
        }

        public String getAteam() {
            return ateam;
        }

        public String getMatchId() {
            return matchId;
        }

        public int getHteamId() {
            return hteamId;
        }

        public int getAteamId() {
            return ateamId;
        }

        public String getHteamIcon() {
            return hteamIcon;
        }

        public String getAteamIcon() {
            return ateamIcon;
        }

        public int getHteamLikeCount() {
            return hteamLikeCount;
        }

        public int getAteamLikeCount() {
            return ateamLikeCount;
        }

        /**
         * False only when matchId equals "0"; a null matchId returns true, because
         * "0".equals(null) is false.
         */
        public boolean isMatch() {
            return !"0".equals(matchId);
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getMediaId() {
            return mediaId;
        }

        /**
         * Never returns null, but the empty fallback is immutable, so adding to it throws
         * UnsupportedOperationException.
         */
        public List<TabEntity> getTab() {
            return tab == null ? Collections.<TabEntity>emptyList() : tab;
        }

        /**
         * Never returns null; the fallback is a new list on each call and is not stored, so
         * anything added to it is lost.
         */
        public List<TabEntity> getTab2() {
            return tab2 == null ? new ArrayList<TabEntity>() : tab2;
        }

        public int getLikeTeamId() {
            return likeTeamId;
        }

        public boolean hasRed() {
            return hasRed;
        }

        /**
         * Uses the same immutable empty fallback as getTab().
         */
        public List<OtherChatRoomEntity> getOtherChatRoom() {
            return otherChatRoom == null ? Collections.<OtherChatRoomEntity>emptyList() : otherChatRoom;
        }

        public String getLiveAnimationUrl() {
            return liveAnimationUrl;
        }
    }

    public static class TabEntity implements Serializable {
        private String id;
        private String title;
        private String url;
        /**
         * Parses id with the same parse-or-0 rule, so an id that fails the check cannot be told
         * apart from a real id of 0.
         */
        public int getId() {
            if (DateFormatter.isNumeric(id)) {
                return Integer.valueOf(id);
            }
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class OtherChatRoomEntity implements Serializable {

        private String conver;
        private String chatRoomId;
        private String title;

        /**
         * The room id arrives as text and is parsed the same way, returning 0 when the check
         * fails; conver is returned as is.
         */
        public int getChatRoomId() {
            if (DateFormatter.isNumeric(chatRoomId)) {
                return Integer.valueOf(chatRoomId);
            }
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public String getConver() {
            return conver;
        }
    }

}
