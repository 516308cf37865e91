/*
 * Gson model with three sections: a user header, a group block holding a list of TjMergeInfo, and
 * a list of EarnEntity cards. Each card carries text, an image, a link, an optional TjShareEntity
 * and a type string. List getters swap null for an immutable empty list, while user, group and
 * share come back null when their keys are absent. The EARN_TYPE constants are the values a card's
 * type is compared with; this class does not perform that comparison itself.
 */
package com.lansator.bst.model.user.partner;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.home.TjShareEntity;

import java.util.Collections;
import java.util.List;

public class PartnerIndexInfo {
    @SerializedName("user")
    private UserEntity user;
    @SerializedName("group")
    private GroupEntity group;
    @SerializedName("earn")
    private List<EarnEntity> earn;

    public UserEntity getUser() {
        return user;
    }

    public GroupEntity getGroup() {
        return group;
    }

    /**
     * The empty fallback cannot be modified, so callers that sort or add must copy it first.
     */
    public List<EarnEntity> getEarn() {
        return earn == null ? Collections.<EarnEntity>emptyList() : earn;
    }

    public static class UserEntity {
        @SerializedName("icon")
        private String icon;
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class GroupEntity {
        @SerializedName("icon")
        private String icon;
        @SerializedName("title")
        private String title;
        /**
         * state is kept as raw text with no helper method; callers interpret it themselves.
         */
        @SerializedName("state")
        private String state;
        @SerializedName("desc")
        private String desc;
        @SerializedName("btn_name")
        private String btnName;

        @SerializedName("merge")
        private List<TjMergeInfo> merge;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getState() {
            return state;
        }

        public List<TjMergeInfo> getMerge() {
            // Only the list wrapper is guarded against null; individual TjMergeInfo elements are
            // returned as parsed.
            return merge == null ? Collections.<TjMergeInfo>emptyList() : merge;
        }
    }

    public static class EarnEntity {
        @SerializedName("icon")
        private String icon;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("btn_name")
        private String btnName;
        @SerializedName("img")
        private String img;
        @SerializedName("url")
        private String url;
        private TjShareEntity share;
        private String type;

        public TjShareEntity getShare() {
            return share;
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

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * "1" and "2" are the recognised EarnEntity.type values; any other string, or null, matches
     * neither.
     */
    public final static String EARN_TYPE_COUPON = "1";
    public final static String EARN_TYPE_TJ = "2";
}
