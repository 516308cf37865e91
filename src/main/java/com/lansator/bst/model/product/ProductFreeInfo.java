/*
 * Holds a JSON response split into eight sections (hot, free, ai, tj, share, column, group and
 * notice), mostly as nested static entity classes that are filled through Gson and only read
 * afterwards, since none has setters. Every list getter replaces a missing list with
 * Collections.emptyList(). Callers can therefore iterate without null checks, but that empty
 * result is immutable. Single-object getters such as getHot and getFree can still return null when
 * a section is absent from the response. The status and mode constants at the bottom are the
 * string values that FreeEntity's status and mode fields are compared against.
 */
package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.Collections;
import java.util.List;

public class ProductFreeInfo {

    private HotEntity hot;
    private FreeEntity free;
    private AiEntity ai;
    private TjEntity tj;
    private ShareEntity share;
    private List<ColumnEntity> column;
    private GroupEntity group;
    private List<HomePageBean.ScrollRecommendProductBean> notice;

    public HotEntity getHot() {
        return hot;
    }

    public FreeEntity getFree() {
        return free;
    }

    public AiEntity getAi() {
        return ai;
    }

    public TjEntity getTj() {
        return tj;
    }

    public ShareEntity getShare() {
        return share;
    }

    public List<ColumnEntity> getColumn() {
        // A null column list, for example when the key is missing, becomes an immutable empty
        // list, so adding to the returned value throws UnsupportedOperationException.
        return column == null ? Collections.<ColumnEntity>emptyList() : column;
    }

    public GroupEntity getGroup() {
        return group;
    }

    public List<HomePageBean.ScrollRecommendProductBean> getNotice() {
        return notice == null ? Collections.<HomePageBean.ScrollRecommendProductBean>emptyList() : notice;
    }

    public static class GroupEntity {

        private String title;
        private String desc;
        private String icon;
        private List<QuickWinListInfo.GroupItem> list;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<QuickWinListInfo.GroupItem> getList() {
            return list == null ? Collections.<QuickWinListInfo.GroupItem>emptyList() : list;
        }
    }

    public static class ColumnEntity {
        /**
         * Column ids arrive as strings, so they match these constants only through a string
         * comparison such as equals; an id other than "1" to "4" matches none of them.
         */
        public static final String ID_FREE = "3";
        public static final String ID_RECHARGE = "2";
        public static final String ID_SIGN = "4";
        public static final String ID_NEW = "1";

        private String id;
        private String title;
        private String icon;
        private String url;

        public String getId() {
            return id;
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

    public static class ShareEntity {

        /**
         * img : xxxx
         * title : 免费领取
         * desc : 免费领取20串
         * url : xxx
         */

        private String img;
        private String title;
        private String desc;
        private String url;


        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * showIndex and showZx are strings, so the "1"/"0" flags described below must be compared as
     * text, not as numbers.
     */
    public static class TjEntity {

        /**
         * showIndex : 1或0   1 显示比赛串  0不显示
         * showZx : 1或0       1显示足球资讯    0显示新压球模块
         * title : 控热模型，保向专家，主流机构，过硬数据，臻选近千串
         * desc :
         */

        private String showIndex;
        /**
         * The annotation names the same key as the field, so renaming the field would still read
         * showZx from the JSON.
         */
        @SerializedName("showZx")
        private String showZx;
        private String icon;
        private String title;
        private String desc;
        private List<TjListItem> list;
        /**
         * newZxList and newTjList are read from their own keys, separate from list, and each
         * getter returns an immutable empty list when its key is missing.
         */
        @SerializedName("newZxList")
        private List<TjListItem> newZxList;
        @SerializedName("newTjList")
        private List<TjListItem> newTjList;

        public String getShowIndex() {
            return showIndex;
        }

        public String getShowZx() {
            return showZx;
        }

        public List<TjListItem> getNewZxList() {
            return newZxList == null ? Collections.<TjListItem>emptyList() : newZxList;
        }

        public List<TjListItem> getNewTjList() {
            return newTjList == null ? Collections.<TjListItem>emptyList() : newTjList;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

    }

    public static class AiEntity {

        /**
         * title : AI 精准预测
         * desc : 大数据专家推荐
         */

        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("icon")
        private String icon;
        @SerializedName("list")
        private List<AIListItem> list;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public List<AIListItem> getList() {
            return list == null ? Collections.<AIListItem>emptyList() : list;
        }
    }

    public static class HotEntity {

        /**
         * title : 近期人气推荐
         */

        private String title;
        private String icon;
        private List<AnalysisListItem> list;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public List<AnalysisListItem> getList() {
            return list == null ? Collections.<AnalysisListItem>emptyList() : list;
        }
    }

    /**
     * Only one section of the response carries claim state: how many are left, how many were got,
     * a status code and a mode code, next to its list of TjListItem entries.
     */
    public static class FreeEntity {

        /**
         * title : 免费专区
         * desc :
         * mode : 2
         * set : true 有未领取  false 100%命中下一等级
         * limit : 0  免费领取最高赔率
         * left : 2
         * get : 4
         * status : 0 0=购买会员,1=领取,  2=100%赢下一等级
         * msg : xxx
         * list : []
         */

        @SerializedName("title")
        private String title;
        /**
         * no_icon and no_msg are the only snake_case keys in this class and are mapped to
         * camelCase fields; every other key equals its field name.
         */
        @SerializedName("no_icon")
        private String noIcon;
        @SerializedName("no_msg")
        private String noMsg;
        @SerializedName("icon")
        private String icon;
        @SerializedName("desc")
        private String desc;
        /**
         * mode is a string, so it matches MODE_TICKET ("1") or MODE_LIMIT ("2") only by equals;
         * any other value matches neither.
         */
        @SerializedName("mode")
        private String mode;
        /**
         * set is a primitive boolean, so a missing key leaves it false, the same as an explicit
         * false.
         */
        @SerializedName("set")
        private boolean set;
        /**
         * left and get are numbers carried as strings (the sample above shows "2" and "4"); only
         * left is interpreted in this class, by hasLeft.
         */
        @SerializedName("left")
        private String left;
        @SerializedName("get")
        private String get;
        /**
         * status is compared as text against STATUS_UNGET "0", STATUS_GET_ONE "1" and
         * STATUS_ALL_GET "2"; a null status matches none of them.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("msg")
        private String msg;
        /**
         * limit and notice have no annotation, so their JSON keys are the field names "limit" and
         * "notice".
         */
        private String limit;
        private List<String> notice;
        @SerializedName("list")
        private List<TjListItem> list;

        public String getTitle() {
            return title;
        }

        public String getNoIcon() {
            return noIcon;
        }

        public String getNoMsg() {
            return noMsg;
        }

        public String getStatus() {
            return status;
        }

        public String getLimit() {
            return limit;
        }

        public boolean isSet() {
            return set;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getLeft() {
            return left;
        }

        public String getGet() {
            return get;
        }

        public String getMsg() {
            return msg;
        }

        public String getMode() {
            return mode;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

        /**
         * True only when left, converted through NumberUtil.toInt, is above zero: the sample left
         * "2" gives true and "0" gives false. For null or non-numeric text the result is whatever
         * toInt returns for it.
         */
        public boolean hasLeft(){
            return NumberUtil.toInt(left) > 0;
        }

        /**
         * Unlike the list getters in this file, notice is returned as stored, so this can be null
         * when the key is absent.
         */
        public List<String> getNotice() {
            return notice;
        }
    }

    /**
     * 全部领取完毕
     */
    public static final String STATUS_ALL_GET = "2";
    /**
     * 去领取一场免费
     */
    public static final String STATUS_GET_ONE = "1";
    /**
     * 去购买会员
     */
    public static final String STATUS_UNGET = "0";

    /**
     * 兑换券模式
     */
    public static final String MODE_TICKET = "1";
    /**
     * 限定赔率区域模式
     */
    public static final String MODE_LIMIT = "2";
}
