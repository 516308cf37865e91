/*
 * Groups the newer home page's item types as static nested classes. The outer class has no fields
 * or methods of its own and serves only as a namespace. Each nested class is a plain holder of
 * private fields with getters; a few have setters (ChatRoomsBean, DataBean, ModulesBean,
 * RecommendProductBean, RecommendProductWrapper, TjAnalysisList) so values can be changed after
 * the object is filled. Most counts, odds, prices and rates are kept as strings, while type, size
 * and id fields are ints in some classes and strings in others. ChatRoomsBean reuses
 * HomePageData.LiveFunction, which ties this file to that one.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

/**
 * 首页数据
 */
public class HomePageBean {

    /**
     * type is an int here, while HomePageData.BannerBean keeps type as a string, so the two banner
     * types are not interchangeable.
     */
    public static class BannerBean {
        private String title;
        private String summary;
        private String img;
        private int type;
        private String id;
        private String url;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * list holds Object, so its element type is not fixed here. Callers must check each element's
     * class before casting.
     */
    public static class BkChatDataBean {
        private int type;
        private List<Object> list;

        public int getType() {
            return type;
        }

        public List<Object> getList() {
            return list;
        }
    }

    /**
     * The fullest live-room row, with covers, team names, images and goals, a width and height,
     * and function entries. showStyle and type have setters so a caller can change how a room is
     * shown after the object is filled.
     */
    public static class ChatRoomsBean {
        private int showStyle;
        private String showType;
        private String title;
        private String matchtime;
        private String liveStatus;
        private String id;
        private String bigCover;
        private String smallCover;
        private String summary;
        private String visitCount;
        private String price;
        private String status;
        private String statisticsType;
        private String statisticsDesc;
        private String expertImg;
        /**
         * Ints default to 0 when absent, so a size of 0 means no size was given.
         */
        private int width;
        private int height;
        private String hasRed;
        private String ateam;
        private String hteam;
        private String score;
        private String hteamImg;
        private String ateamImg;
        /**
         * Reuses HomePageData.LiveFunction, whose text and resId can only be set through its
         * constructor.
         */
        private List<HomePageData.LiveFunction> liveFunction;
        private String focus;
        private String type;
        private String hteamGoals;
        private String ateamGoals;

        public int getShowStyle() {
            return showStyle;
        }

        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
        }

        public String getShowType() {
            return showType;
        }

        public String getTitle() {
            return title;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getId() {
            return id;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getSummary() {
            return summary;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getExpertImg() {
            return expertImg;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Turns the string flag into a boolean. Only the exact text "1" gives true; "0", "true"
         * and null all give false.
         */
        public boolean getHasRed() {
            return "1".equals(hasRed);
        }

        public String getAteam() {
            return ateam;
        }

        public String getHteam() {
            return hteam;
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

        public List<HomePageData.LiveFunction> getLiveFunction() {
            return liveFunction;
        }

        public String getFocus() {
            return focus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHteamGoals() {
            return hteamGoals;
        }

        public String getAteamGoals() {
            return ateamGoals;
        }
    }

    /**
     * All six values are strings, newCount included, so the count is shown exactly as sent.
     */
    public static class CommonShare {
        private String url;
        private String type;
        private String icon;
        private String title;
        private String summary;
        private String newCount;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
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
    }

    /**
     * A guess card with a title, an image and a list of answers, each answer carrying only a name.
     */
    public static class CrazyGuessBean {
        private String title;
        private List<AnswerBean> items;
        private String img;

        public String getTitle() {
            return title;
        }

        public List<AnswerBean> getItems() {
            return items;
        }

        public String getImg() {
            return img;
        }

        public static class AnswerBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A generic section holder. Java erases T at run time, so anything that fills list by
     * reflection sees only a List and must be given the element type separately. Otherwise the
     * elements are not guaranteed to be T, and a cast fails when one is read.
     */
    public static class DataBean<T> {
        private List<T> list;
        private String name;
        /**
         * Like hasMargin, icon and list, this has a setter, so a caller can set the section kind
         * and layout after the object is filled.
         */
        private int typeId;
        private boolean hasMargin;
        private String icon;
        private String title;
        /**
         * A count kept as text, unlike typeId, which is an int.
         */
        private String num;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public boolean isHasMargin() {
            return hasMargin;
        }

        public void setHasMargin(boolean hasMargin) {
            this.hasMargin = hasMargin;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * A read-only expert entry; newCount is a string like the other counts here.
     */
    public static class ExpertProductBean {
        private String memberId;
        private String name;
        private String desc;
        private String specialty;
        private String newCount;

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getNewCount() {
            return newCount;
        }
    }

    public static class FreeProductBean {
        private String title1;
        private String title2;
        private String summary;
        private String icon;

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * tjCount and red are strings as sent. Handle null before parsing them or comparing them with
     * equals.
     */
    public static class HotExpertBean {
        private String headImg;
        private String expertName;
        private String tjCount;
        private String expertId;
        private String red;
        private String desc;

        public String getHeadImg() {
            return headImg;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getTjCount() {
            return tjCount;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getRed() {
            return red;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * matchTime and formatMatchTime are separate fields, and nothing here derives one from the
     * other. Both must come from the input.
     */
    public static class HotMatchBean {
        private String leagueName;
        private String formatMatchTime;
        private String teamHomeName;
        private String homeOdd;
        private String concede;
        private String awayOdd;
        private String productCount;
        private String teamAwayName;
        private String teamHomeIcon;
        private String teamAwayIcon;
        private String matchId;
        private String matchTime;
        /**
         * Null when absent, so check it before iterating over the images.
         */
        private List<String> headImg;
        private boolean isTodayFocus;
        private boolean hasAnalysis;

        /**
         * isIsTodayFocus and hasAnalysis do not follow the plain isX form. Tools that find bean
         * properties from accessor names may not map them the usual way.
         */
        public boolean isIsTodayFocus() {
            return isTodayFocus;
        }

        public boolean hasAnalysis() {
            return hasAnalysis;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getFormatMatchTime() {
            return formatMatchTime;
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

        public String getMatchTime() {
            return matchTime;
        }

        public List<String> getHeadImg() {
            return headImg;
        }
    }

    /**
     * Holds only a list. Unlike RecommendProductWrapper, it has no setter, so the list can only
     * come from the input.
     */
    public static class HotRecommendProductBean {
        private List<RecommendProductBean> list;

        public List<RecommendProductBean> getList() {
            return list;
        }
    }

    public static class LimitBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * title, type and top have setters, so a caller can rewrite or flag a module after it is
     * filled.
     */
    public static class ModulesBean {
        private String title;
        private String newCount;
        private int type;
        private String icon;
        private String url;
        private boolean top;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewCount() {
            return newCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public void setTop(boolean top) {
            this.top = top;
        }
    }

    public static class NewCommonShare {
        private String icon;
        private String tagImg;
        private String bgImg;
        private String title;
        private String subTitle;
        private String summary;
        private String newCount;
        private String type;

        public String getIcon() {
            return icon;
        }

        public String getTagImg() {
            return tagImg;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Can carry its own banner list besides its own fields. id is a string here, while
     * HomePageData.NewsBean keeps id as an int.
     */
    public static class NewsBean {
        private int type;
        private List<BannerBean> banners;
        private String id;
        private String title;
        private String img;
        private int displayModel;
        private String typeName;
        private String time;
        private String tag;
        private String url;

        public int getType() {
            return type;
        }

        public List<BannerBean> getBanners() {
            return banners;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getDisplayModel() {
            return displayModel;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTime() {
            return time;
        }

        public String getTag() {
            return tag;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds product fields (productName, productId, winInfo) next to expert fields (name,
     * memberId, winRate, specialty, price) in one type. Fields an item does not carry stay null.
     */
    public static class RecommendProductBean {
        private String type;
        private String productName;
        /**
         * Defaults to false when absent.
         */
        private boolean isGold;
        private String newCount;
        private String img;
        private String productId;
        private String winInfo;
        private String typeName;
        private String parentType;
        private String desc;
        private String name;
        private String icon;
        private String memberId;
        private String winRate;
        private String specialty;
        private String price;

        public String getType() {
            return type;
        }

        /**
         * The only setter here, letting a caller relabel an item's type after it is filled.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getProductName() {
            return productName;
        }

        public boolean isGold() {
            return isGold;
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

        public String getWinInfo() {
            return winInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getParentType() {
            return parentType;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class RecommendProductWrapper {
        private List<RecommendProductBean> list;

        public List<RecommendProductBean> getList() {
            return list;
        }

        /**
         * Stores the given list as it is; later changes to that list show through this wrapper.
         */
        public void setList(List<RecommendProductBean> list) {
            this.list = list;
        }
    }

    /**
     * color stays a string as received, and turning it into a color value is left to the caller.
     */
    public static class ScrollRecommendProductBean {
        private String msg;
        private String winInfo;
        private String color;
        private String productId;

        public String getMsg() {
            return msg;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getColor() {
            return color;
        }

        public String getProductId() {
            return productId;
        }
    }

    /**
     * Has no fields, so only its type carries meaning in a mixed list.
     */
    public static class SignBean {
    }

    /**
     * All three lists have setters, so a caller can replace or trim them after filling. showIndex
     * is a string, and showZx defaults to false when absent.
     */
    public static class TjAnalysisList {
        private List<TjListItem> newTjList;
        private List<TjListItem> newZxList;
        private List<AnalysisListItem> matchAnalysisList;
        private String showIndex;
        private boolean showZx;

        public boolean isShowZx() {
            return showZx;
        }

        public void setMatchAnalysisList(List<AnalysisListItem> matchAnalysisList) {
            this.matchAnalysisList = matchAnalysisList;
        }

        public List<TjListItem> getNewTjList() {
            return newTjList;
        }

        public void setNewTjList(List<TjListItem> newTjList) {
            this.newTjList = newTjList;
        }

        public List<TjListItem> getNewZxList() {
            return newZxList;
        }

        public void setNewZxList(List<TjListItem> newZxList) {
            this.newZxList = newZxList;
        }

        public List<AnalysisListItem> getMatchAnalysisList() {
            return matchAnalysisList;
        }

        public String getShowIndex() {
            return showIndex;
        }
    }
}
