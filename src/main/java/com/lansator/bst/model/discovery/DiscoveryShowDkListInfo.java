/*
 * Describes a named section with an icon, an int type and a list of entries. Each entry carries
 * display data (titles, covers, team names and images, goals, match time, size and sort values)
 * along with string flags. The flag getters turn those strings into booleans. getLiveFunction
 * turns five of the booleans into an ordered list of HomePageData.LiveFunction icon-and-label
 * items.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoveryShowDkListInfo {
    /**
     * String codes published for callers; this class never compares against them.
     */
    public static final String SHOW_TYPE_NORMAL = "1";
    public static final String SHOW_TYPE_DOUBLE = "2";

    private String name;
    private String icon;
    /**
     * Parsed as an int, while almost every other value in this payload stays a string.
     */
    private int type;
    private List<ListEntity> list;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public static class ListEntity {

        private String id;
        private String title;
        private String summary;
        private String smallCover;
        private String bigCover;
        private String showType;
        private String visitCount;
        private String liveStatus;
        private String chatRoom;
        private String liveId;
        /**
         * The has* flags are kept as raw strings; their getters report true only for exactly "1",
         * so null, "0", "true" or any other text reads as false.
         */
        private String hasConnect;
        private String type;
        private String hasGraphicLive;
        private String hasRed;
        private String hasTextLive;
        private String hasExpertLive;
        private String hasAnimation;
        private String ateamImg;
        private String hteamImg;
        private String score;
        private String ateamGoals;
        private String hteamGoals;
        private String matchtime;
        private String ateam;
        private String hteam;
        private String expertImg;
        /**
         * Gson maps the JSON key show_style here; the other fields use their own names as keys.
         */
        @SerializedName("show_style")
        private String showStyle;
        /**
         * width and height stay strings; callers must parse them before using them as numbers.
         */
        private String width;
        private String height;
        private String sort;
        private String focus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getShowType() {
            return showType;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getType() {
            return type;
        }


        public String getChatRoom() {
            return chatRoom;
        }

        public String getLiveId() {
            return liveId;
        }

        public boolean getHasConnect() {
            return "1".equals(hasConnect);
        }

        public boolean getHasGraphicLive() {
            return "1".equals(hasGraphicLive);
        }

        public boolean getHasRed() {
            return "1".equals(hasRed);
        }

        public String getHteam() {
            return hteam;
        }

        public String getAteam() {
            return ateam;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getScore() {
            return score;
        }

        public String getHteamGoals() {
            return hteamGoals;
        }

        public String getAteamGoals() {
            return ateamGoals;
        }

        public String getHteamImg() {
            return hteamImg;
        }

        public String getAteamImg() {
            return ateamImg;
        }

        public boolean getHasExpertLive() {
            return "1".equals(hasExpertLive);
        }

        public boolean getHasAnimation() {
            return "1".equals(hasAnimation);
        }

        public boolean getHasTextLive() {
            return "1".equals(hasTextLive);
        }

        public String getExpertImg() {
            return expertImg;
        }

        public String getShowStyle() {
            return showStyle;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getSort() {
            return sort;
        }

        public String getFocus() {
            return focus;
        }

        /**
         * Builds a new list on each call, so callers may change it freely. Entries follow a fixed
         * order: connect, animation, graphic live, text live, then expert live, each added only
         * when its flag is true. Example: hasConnect "1" and hasTextLive "1", with the rest unset,
         * give two items: the dk_live_online one, then the dk_live_words one.
         */
        public List<HomePageData.LiveFunction> getLiveFunction() {
            List<HomePageData.LiveFunction> list = new ArrayList<>();

            boolean isOnline = getHasConnect();
            boolean isAnimate = getHasAnimation();
            boolean isTeletextLive = getHasGraphicLive();
            // The local names differ from the fields: isChinese holds the hasTextLive flag and
            // isCone holds the hasExpertLive flag.
            boolean isChinese = getHasTextLive();
            boolean isCone = getHasExpertLive();

            if (isOnline) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_online, "大咖连线"));
            }
            if (isAnimate) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_animation_icon, "动画直播"));
            }
            if (isTeletextLive) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_words, "图文直播"));
            }

            // Shares the dk_live_words drawable with the graphic-live item, so when both flags are
            // set, two items show the same icon and differ only by label.
            if (isChinese) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_words, "文字直播"));
            }

            if (isCone) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_video_icon, "大咖直聊"));
            }

            return list;

        }
    }
}
