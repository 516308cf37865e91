/*
 * Models the older home page and turns it into one flat list of row objects for a list screen.
 * getList walks the sections in a fixed order. It wraps banner, modules and scrollTj in wrapper
 * objects, puts a Space before each later section, and spreads the gold and king lists and the
 * news items out as single rows. The nested classes are those row and wrapper types. Apart from
 * the three wrappers and Space, which getList creates, they are read-only holders.
 */
package com.lansator.sportsapp.model.home;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（旧版）数据
 */
public class HomePageData {
    /**
     * There are no setters and no constructor, so only reflection can fill these fields. Any of
     * them is null when its section is absent.
     */
    private List<BannerBean> banner;
    private List<ModulesBean> modules;
    private List<ScrollTJ> scrollTj;
    private MatchesWrapper matches;
    private ChatRoomWrapper chatRooms;
    private CrazyGuessWrapper crazyGuess;
    private GoldKingWrapper goldKing;
    private HomePageTitle newsTitle;
    private List<NewsBean> news;

    /**
     * 有内容的各个版块（横幅、功能入口、滚动推介、热门比赛、直播、竞猜、金牌专家、资讯）。
     */
    public List<Object> getData() {
        // Includes the gold-king rows whenever goldKing is set; a caller that must hide them uses
        // getList(false).
        return getList(true);
    }

    /**
     * 首页列表的条目，按版块顺序；showGoldKing 为 false 时不含金牌专家与球王版块。
     */
    public List<Object> getList(boolean showGoldKing) {
        // A new list is built on every call, so callers can add or remove rows without touching
        // the fields. The rows themselves are shared, because the wrappers keep the field lists by
        // reference and the other rows are the field objects themselves.
        List<Object> items = new ArrayList<>();
        // These three sections need at least one element and get no Space before them, so nothing
        // is inserted above them.
        if (banner != null && !banner.isEmpty()) {
            items.add(new BannerWrapper(banner));
        }
        if (modules != null && !modules.isEmpty()) {
            items.add(new ModulesWrapper(modules));
        }
        if (scrollTj != null && !scrollTj.isEmpty()) {
            items.add(new ScrollTJWrapper(scrollTj));
        }
        // Each of these goes in whenever it is non-null, even if its inner list is empty, and each
        // gets a Space first. For example, matches set, chatRooms null and crazyGuess set gives
        // Space, matches, Space, crazyGuess.
        for (Object section : new Object[]{matches, chatRooms, crazyGuess}) {
            if (section != null) {
                items.add(new Space());
                items.add(section);
            }
        }
        // Adds the wrapper row, then every gold element, then every king element, then one
        // MoreExpert footer; titleList is reachable only through the wrapper. For example, two
        // gold items and a null king list give Space, goldKing, gold1, gold2, MoreExpert: five
        // rows, with MoreExpert added even when both lists are null.
        if (showGoldKing && goldKing != null) {
            items.add(new Space());
            items.add(goldKing);
            if (goldKing.getGoldList() != null) {
                items.addAll(goldKing.getGoldList());
            }
            if (goldKing.getKingList() != null) {
                items.addAll(goldKing.getKingList());
            }
            items.add(new MoreExpert());
        }
        // News is skipped entirely when empty, title included. When news is present, the title row
        // is optional but the Space is not. For example, a one-item banner, modules null, scrollTj
        // empty, matches set, three news items with a title, and showGoldKing false give
        // BannerWrapper, Space, matches, Space, title, n1, n2, n3: eight rows.
        if (news != null && !news.isEmpty()) {
            items.add(new Space());
            if (newsTitle != null) {
                items.add(newsTitle);
            }
            items.addAll(news);
        }
        return items;
    }

    /**
     * A read-only card. Like nearly every row type in this file it carries statisticsType and
     * statisticsDesc, which this file only returns and never reads.
     */
    public static class BallKingBean {
        private String title;
        private String summary;
        private String img;
        private String statisticsType;
        private String statisticsDesc;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImg() {
            return img;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    /**
     * type is a string here, while HomePageBean.BannerBean keeps it as an int.
     */
    public static class BannerBean {
        private String title;
        private String summary;
        private String img;
        private String type;
        private String id;
        private String url;
        private String statisticsType;
        private String statisticsDesc;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    /**
     * getList builds this around the banner field without copying it, so it shares that list.
     */
    public static class BannerWrapper {
        private List<BannerBean> list;

        public BannerWrapper(List<BannerBean> list) {
            this.list = list;
        }

        public List<BannerBean> getList() {
            return list;
        }
    }

    /**
     * Unlike the banner, modules and scroll wrappers, this one carries a title and has no
     * constructor. getList adds it whole as one row.
     */
    public static class ChatRoomWrapper {
        private HomePageTitle title;
        private List<ChatRoomsBean> list;

        public HomePageTitle getTitle() {
            return title;
        }

        public List<ChatRoomsBean> getList() {
            return list;
        }
    }

    public static class ChatRoomsBean {
        /**
         * A real boolean here, while HomePageBean.ChatRoomsBean keeps hasRed as a string and
         * converts it.
         */
        private boolean hasRed;
        private String matchtime;
        private String hteam;
        private String hteamGoals;
        private String ateam;
        private String ateamGoals;
        private String hteamImg;
        private String ateamImg;
        private String showType;
        private String bigCover;
        private String smallCover;
        private String expertImg;
        /**
         * May be null. Each LiveFunction's values come only from its constructor.
         */
        private List<LiveFunction> liveFunction;
        private String id;
        private String statisticsType;
        private String statisticsDesc;

        public boolean getHasRed() {
            return hasRed;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getHteam() {
            return hteam;
        }

        public String getHteamGoals() {
            return hteamGoals;
        }

        public String getAteam() {
            return ateam;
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

        public List<LiveFunction> getLiveFunction() {
            return liveFunction;
        }

        public String getId() {
            return id;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    public static class CrazyGuessBean {
        private String title;
        private String summary;
        private String img;
        private String statisticsType;
        private String statisticsDesc;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImg() {
            return img;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    /**
     * Like ChatRoomWrapper, it is added as one row holding its own title and list.
     */
    public static class CrazyGuessWrapper {
        private HomePageTitle title;
        private List<CrazyGuessBean> list;

        public HomePageTitle getTitle() {
            return title;
        }

        public List<CrazyGuessBean> getList() {
            return list;
        }
    }

    /**
     * goldList and kingList hold Object, so their element classes depend on whatever fills them.
     * getList adds each element as its own row without checking its type.
     */
    public static class GoldKingWrapper {
        private List<HomePageTitle> titleList;
        private List<Object> goldList;
        private List<Object> kingList;

        public List<HomePageTitle> getTitleList() {
            return titleList;
        }

        public List<Object> getGoldList() {
            return goldList;
        }

        public List<Object> getKingList() {
            return kingList;
        }
    }

    /**
     * Has the same five fields as CrazyGuessBean, but it is a distinct type and the two are not
     * interchangeable.
     */
    public static class GuessBean {
        private String statisticsType;
        private String statisticsDesc;
        private String title;
        private String summary;
        private String img;

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * newCount is an int here, while most counts in this file are strings; it is 0 when absent.
     */
    public static class HomePageTitle {
        private String name;
        private String icon;
        private String title;
        private int newCount;
        private String statisticsType;
        private String statisticsDesc;
        private String num;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * A read-only expert entry. It holds a subset of VerticalKing's fields, without winRate,
     * specialty or price.
     */
    public static class HorizontalKing {
        private String memberId;
        private String statisticsType;
        private String statisticsDesc;
        private String desc;
        private String name;
        private String newCount;
        private String icon;

        public String getMemberId() {
            return memberId;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * The constructor takes resId first and text second, the reverse of the field order. With no
     * setters, the values are fixed once the object is built.
     */
    public static class LiveFunction {
        private String text;
        private int resId;

        public LiveFunction(int resId, String text) {
            this.resId = resId;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * Odds, concede and productCount are strings as sent; isTodayFocus defaults to false and is
     * read through isIsTodayFocus.
     */
    public static class MatchesBean {
        private String leagueName;
        private String matchTime;
        private String teamHomeName;
        private String homeOdd;
        private String concede;
        private String awayOdd;
        private String productCount;
        private String teamAwayName;
        private String teamHomeIcon;
        private String teamAwayIcon;
        private String matchId;
        private String statisticsType;
        private String statisticsDesc;
        private boolean isTodayFocus;

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getTeamHomeName() {
            return teamHomeName;
        }

        public String getHomeOdd() {
            return homeOdd;
        }

        public String getConcede() {
            return concede;
        }

        public String getAwayOdd() {
            return awayOdd;
        }

        public String getProductCount() {
            return productCount;
        }

        public String getTeamAwayName() {
            return teamAwayName;
        }

        public String getTeamHomeIcon() {
            return teamHomeIcon;
        }

        public String getTeamAwayIcon() {
            return teamAwayIcon;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public boolean isIsTodayFocus() {
            return isTodayFocus;
        }
    }

    /**
     * Adds a title to its match list and is placed into getList as a single row.
     */
    public static class MatchesWrapper {
        private HomePageTitle title;
        private List<MatchesBean> list;

        public HomePageTitle getTitle() {
            return title;
        }

        public List<MatchesBean> getList() {
            return list;
        }
    }

    /**
     * desc is the only field with a setter, so a caller can replace the description after the
     * object is filled. dbResult may be null.
     */
    public static class ModulesBean {
        private String type;
        private String desc;
        private String icon;
        private String title;
        private String summary;
        private String newCount;
        private List<String> dbResult;
        private String url;
        /**
         * 0 when absent, as with any int field.
         */
        private int skipPageId;
        private String statisticsType;
        private String statisticsDesc;

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getNewCount() {
            return newCount;
        }

        public List<String> getDbResult() {
            return dbResult;
        }

        public String getUrl() {
            return url;
        }

        public int getSkipPageId() {
            return skipPageId;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    public static class ModulesWrapper {
        private List<ModulesBean> list;

        /**
         * getList builds this around the modules field, sharing that list rather than copying it.
         */
        public ModulesWrapper(List<ModulesBean> list) {
            this.list = list;
        }

        public List<ModulesBean> getList() {
            return list;
        }
    }

    /**
     * getList creates this with the default constructor, so both statistics fields are always null
     * on the footer it adds.
     */
    public static class MoreExpert {
        private String statisticsType;
        private String statisticsDesc;

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    /**
     * id is an int here, while HomePageBean.NewsBean keeps it as a string. getList adds these
     * objects directly as rows after the optional title.
     */
    public static class NewsBean {
        private String title;
        private String typeName;
        private String type;
        private String time;
        private String tag;
        private String img;
        private int id;
        private String url;
        private String statisticsType;
        private String statisticsDesc;

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getTag() {
            return tag;
        }

        public String getImg() {
            return img;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    /**
     * Has the image and the gold flag, as TwoColumnGolds does; ThreeColumnGolds has neither.
     */
    public static class PicThreeColumnGolds {
        private String productName;
        private String winInfo;
        private String typeName;
        private boolean gold;
        private String newCount;
        private String img;
        private String productId;
        private String statisticsType;
        private String statisticsDesc;

        public String getProductName() {
            return productName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isGold() {
            return gold;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getImg() {
            return img;
        }

        public String getProductId() {
            return productId;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    /**
     * These items reach the list only inside a ScrollTJWrapper, never as separate rows.
     */
    public static class ScrollTJ {
        private String winInfo;
        private String msg;
        private String color;

        public String getWinInfo() {
            return winInfo;
        }

        public String getMsg() {
            return msg;
        }

        public String getColor() {
            return color;
        }
    }

    public static class ScrollTJWrapper {
        private List<ScrollTJ> list;

        /**
         * Stores the scrollTj list as given, so the wrapper and the field share it.
         */
        public ScrollTJWrapper(List<ScrollTJ> list) {
            this.list = list;
        }

        public List<ScrollTJ> getList() {
            return list;
        }
    }

    /**
     * Holds a subset of ChatRoomsBean's fields, without goals, expert image, red flag or live
     * functions.
     */
    public static class SmartLiveBean {
        private String matchtime;
        private String hteam;
        private String ateam;
        private String hteamImg;
        private String ateamImg;
        private String showType;
        private String bigCover;
        private String smallCover;
        private String id;
        private String statisticsType;
        private String statisticsDesc;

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

        public String getShowType() {
            return showType;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getId() {
            return id;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    /**
     * Holds nothing. getList adds a fresh one before each section from matches onward, so a screen
     * can find the gaps by type alone.
     */
    public static class Space {

        public Space() {
        }
    }

    /**
     * Lacks the img and gold fields that TwoColumnGolds and PicThreeColumnGolds carry.
     */
    public static class ThreeColumnGolds {
        private String winInfo;
        private String typeName;
        private String productName;
        private String newCount;
        private String productId;
        private String statisticsType;
        private String statisticsDesc;

        public String getWinInfo() {
            return winInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getProductName() {
            return productName;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getProductId() {
            return productId;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }

    public static class TwoColumnGolds {
        private String productId;
        private String statisticsType;
        private String statisticsDesc;
        private String productName;
        private String winInfo;
        private String typeName;
        private boolean gold;
        private String newCount;
        private String img;

        public String getProductId() {
            return productId;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isGold() {
            return gold;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * Adds winRate, specialty and price, all strings, to the fields HorizontalKing holds.
     */
    public static class VerticalKing {
        private String desc;
        private String winRate;
        private String name;
        private String specialty;
        private String price;
        private String newCount;
        private String icon;
        private String memberId;
        private String statisticsType;
        private String statisticsDesc;

        public String getDesc() {
            return desc;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getName() {
            return name;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getPrice() {
            return price;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getIcon() {
            return icon;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }
    }
}
