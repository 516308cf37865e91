/*
 * Models the chat-room lists of the live screen and flattens their sections into one item list.
 * For each non-empty section, getList emits a Title, its rooms and a Space, and while doing so
 * marks each double-width room as the first or second of a pair through its odd field. Rooms
 * choose their own layout through the Type interface, and getLiveFunction turns their string flags
 * into icon-and-text entries. Because odd is written by getList, isOdd is meaningful only after
 * getList has run on the same objects.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室列表: sections of rooms. getList flattens them for the list screen.
 */
public class LiveChatRoom extends ABaseModel {

    /**
     * Sections as parsed. This may be null, which getList treats as no sections.
     */
    private List<DataBean> Data;

    /**
     * Each section as a Title, its rooms and a closing Space. Double-width rooms (showType "2")
     * are counted in pairs so that the first of each pair is marked odd. Never null.
     */
    public List<Object> getList() {
        List<Object> items = new ArrayList<>();
        if (Data == null) {
            return items;
        }
        for (DataBean section : Data) {
            // Null sections and sections without rooms add nothing, not even a Title, so no empty
            // heading appears.
            if (section == null || section.getList() == null || section.getList().isEmpty()) {
                continue;
            }
            items.add(new Title(section.getName(), section.getIcon()));
            // The pair counter restarts in each section, so a pair never spans two sections.
            int doubles = 0;
            for (DataBean.ListBean room : section.getList()) {
                // Only double-width rooms advance the count, and a full-width room between them
                // does not reset it. For showTypes 2, 2, 1, 2 the doubles are marked odd, not odd
                // and odd, and the full-width room's flag is left untouched.
                if (DataBean.ListBean.SHOW_TYPE_DOUBLE.equals(room.getShowType())) {
                    doubles++;
                    // This is overwritten on every call, so repeated calls give the same marks.
                    room.odd = doubles % 2 == 1;
                }
                items.add(room);
            }
            // Every section that was added is closed by a Space.
            items.add(new Space());
        }
        return items;
    }

    /**
     * A list item that takes the layout it names: the full-width card or the half-width one.
     */
    public interface Type {
        /**
         * Returns a layout resource id, which also serves as the view type.
         */
        int itemViewType();
    }

    /**
     * Heading item built from a section's name and icon.
     */
    public static class Title {

        private String name;
        private String icon;

        public Title(String name, String icon) {
            this.name = name;
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * Marker item that ends a section in getList's output.
     */
    public static class Space {
    }

    /**
     * Icon resource and label for one live feature of a room.
     */
    public static class LiveFunction {

        private int resId;
        private String text;

        public LiveFunction(int resId, String text) {
            this.resId = resId;
            this.text = text;
        }

        public int getResId() {
            return resId;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * One section: its heading and its rooms.
     */
    public static class DataBean {

        private String name;
        private String icon;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One room. The flags arrive as strings, and only "1" counts as true.
         */
        public static class ListBean implements Type {
            /**
             * The showType value for the half-width layout. Any other value, including null, uses
             * the full-width layout.
             */
            static final String SHOW_TYPE_DOUBLE = "2";

            private String id;
            private String showType;
            private String bigCover;
            private String smallCover;
            private String expertImg;
            private String matchtime;
            private String hteam;
            private String ateam;
            private String hteamImg;
            private String ateamImg;
            private String hteamGoals;
            private String ateamGoals;
            private String hasRed;
            private String hasConnect;
            private String hasAnimation;
            private String hasGraphicLive;
            private String hasTextLive;
            private String hasExpertLive;
            /**
             * Not part of the parsed data: getList computes it, and transient keeps it out of
             * serialized forms.
             */
            transient boolean odd;

            public String getId() {
                return id;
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

            public String getExpertImg() {
                return expertImg;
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

            public String getHteamGoals() {
                return hteamGoals;
            }

            public String getAteamGoals() {
                return ateamGoals;
            }

            /**
             * Only "1" gives true; null or any other text gives false.
             */
            public boolean getHasRed() {
                return "1".equals(hasRed);
            }

            /**
             * Whether this is the first (left) room of a pair of half-width rooms.
             */
            public boolean isOdd() {
                return odd;
            }

            @Override
            public int itemViewType() {
                // equals is called on the constant, so a null showType does not throw and selects
                // the full-width layout.
                return SHOW_TYPE_DOUBLE.equals(showType)
                        ? R.layout.item_home_live_chat_room_horizontal_type
                        : R.layout.item_home_live_chat_room;
            }

            /**
             * The live features the room offers, in a fixed order; empty, never null.
             */
            public List<LiveFunction> getLiveFunction() {
                // Entries follow this fixed order: connect, animation, graphic, text, expert. The
                // graphic and text entries share one icon. A room with hasConnect "1" and
                // hasTextLive "1" yields two entries, with connect first.
                List<LiveFunction> functions = new ArrayList<>();
                if ("1".equals(hasConnect)) {
                    functions.add(new LiveFunction(R.drawable.dk_live_online, "大咖连线"));
                }
                if ("1".equals(hasAnimation)) {
                    functions.add(new LiveFunction(R.drawable.dk_live_animation_icon, "动画直播"));
                }
                if ("1".equals(hasGraphicLive)) {
                    functions.add(new LiveFunction(R.drawable.dk_live_words, "图文直播"));
                }
                if ("1".equals(hasTextLive)) {
                    functions.add(new LiveFunction(R.drawable.dk_live_words, "文字直播"));
                }
                if ("1".equals(hasExpertLive)) {
                    functions.add(new LiveFunction(R.drawable.dk_live_video_icon, "大咖直聊"));
                }
                return functions;
            }
        }
    }
}
