/*
 * Models the discovery page payload: game, sale, chat, activity and video sections, each an icon
 * and a name over a list of its own entry type, plus a list of columns carrying type, title, icon
 * and url. Every list getter turns a missing list into the shared immutable empty list, so callers
 * can loop without null checks but cannot add. GameListEntity is the only type with logic:
 * getPersonText builds and caches a styled string around the person value. The COLUMN_TYPE
 * constants are string codes "1" to "5" published for callers; nothing in this file compares
 * against them.
 */
package com.lansator.bst.model.discovery;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.Collections;
import java.util.List;

/**
 * Description : 发现页面
 */

public class DiscoveryIndexInfo {

    public static final String COLUMN_TYPE_SIGN = "1";
    public static final String COLUMN_TYPE_GAME = "2";
    public static final String COLUMN_TYPE_ACTIVITY = "3";
    public static final String COLUMN_TYPE_STORE = "4";
    public static final String COLUMN_TYPE_CHAT = "5";

    private GameEntity game;
    private SaleEntity sale;
    private ChatEntity chat;
    private ActEntity act;
    private VideoEntity video;

    /**
     * Column entries in received order; each is a ColumnEntity with its own type code.
     */
    private List<ColumnEntity> column;

    public GameEntity getGame() {
        return game;
    }

    public SaleEntity getSale() {
        return sale;
    }

    public ChatEntity getChat() {
        return chat;
    }

    public ActEntity getAct() {
        return act;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public List<ColumnEntity> getColumn() {
        return column == null ? Collections.<ColumnEntity>emptyList() : column;
    }

    public static class VideoEntity {

        private String icon;
        private String name;
        /**
         * Reuses ColumnListInfo.ListEntity, the same row type used by DiscoveryShowInfo,
         * DiscoveryShowListInfo and DiscoveryVideoListInfo.
         */
        private List<ColumnListInfo.ListEntity> list;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public List<ColumnListInfo.ListEntity> getList() {
            return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
        }

    }

    public static class ColumnEntity {

        private String type;
        private String title;
        private String icon;
        private String url;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ActListEntity {

        private String id;
        private String introduced;
        private String title;
        /**
         * Gson maps the start_time, end_time and list_img JSON keys onto camel-case fields; the
         * times stay unparsed strings.
         */
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("list_img")
        private String listImg;

        public String getId() {
            return id;
        }

        public String getIntroduced() {
            return introduced;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getListImg() {
            return listImg;
        }
    }

    public static class ActEntity {

        private String icon;
        private String name;
        private List<ActListEntity> list;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public List<ActListEntity> getList() {
            return list == null ? Collections.<ActListEntity>emptyList() : list;
        }
    }

    public static class TagEntity {

        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }

    public static class ChatListEntity {

        private String id;
        private String title;
        /**
         * Unlike ActListEntity, these fields carry no SerializedName, so the JSON keys must match
         * the field names exactly, such as liveStatus and hteamImg.
         */
        private String liveStatus;
        private String hteam;
        private String ateam;
        private String hteamImg;
        private String ateamImg;
        private String score;
        private String date;
        private String time;
        /**
         * Read through getTag, which turns null into an empty list.
         */
        private List<TagEntity> tag;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getHteam() {
            return hteam;
        }

        public String getAteam() {
            return ateam;
        }

        public String getScore() {
            return score;
        }

        public String getHteamImg() {
            return hteamImg;
        }

        public String getAteamImg() {
            return ateamImg;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public List<TagEntity> getTag() {
            return tag == null ? Collections.<TagEntity>emptyList() : tag;
        }
    }

    public static class ChatEntity {

        private String icon;
        private String name;
        private List<ChatListEntity> list;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public List<ChatListEntity> getList() {
            return list == null ? Collections.<ChatListEntity>emptyList() : list;
        }
    }

    public static class SaleListEntity {

        private String id;
        private String name;
        private String img;
        private String desc;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class SaleEntity {

        private String icon;
        private String name;
        private List<SaleListEntity> list;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public List<SaleListEntity> getList() {
            return list == null ? Collections.<SaleListEntity>emptyList() : list;
        }
    }

    public static class GameListEntity {
        /**
         * Cache for getPersonText: set on the first call and never reset, so later calls return
         * that first result even when given another Context.
         */
        private CharSequence personText;

        private String id;
        private String name;
        private String img;
        private String desc;
        private String url;
        /**
         * Read through getMsg, which turns null into the shared empty list.
         */
        private List<String> msg;
        /**
         * Kept raw here; getPersonText wraps it in styled text for display.
         */
        private String person;

        public String getPerson() {
            return person;
        }

        /**
         * Builds "已有" followed by person and "人竞猜", with only the person part drawn at the size
         * ScreenUtil.sp2px gives for 13 and in opaque red (0xffff0000). Example: person "120"
         * gives "已有120人竞猜", with both spans covering indexes 2 to 5.
         */
        public CharSequence getPersonText(Context context) {

            if (personText == null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("已有");

                // A null or empty person leaves just the two-character prefix, with no spans and
                // no suffix, and that short result is cached.
                if (!TextUtils.isEmpty(person)) {
                    builder.append(person);

                    int size = (int) ScreenUtil.sp2px(context, 13.0F);

                    // Span bounds are taken right after appending person, so length minus
                    // person.length() is exactly where person's text starts.
                    builder.setSpan(new AbsoluteSizeSpan(size), builder.length() - person.length(), builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(0xffff0000), builder.length() - person.length(), builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Appended after the spans are set; SPAN_EXCLUSIVE_EXCLUSIVE keeps this suffix
                    // from taking on the size and color.
                    builder.append("人竞猜");
                }

                personText = builder;
            }
            return personText;

        }

        public List<String> getMsg() {
            return msg == null ? Collections.<String>emptyList() : msg;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class GameEntity {

        private String icon;
        private String name;
        private List<GameListEntity> list;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public List<GameListEntity> getList() {
            return list == null ? Collections.<GameListEntity>emptyList() : list;
        }
    }
}
