/*
 * Describes one activity entry as read-only data: text fields, a list of label objects, a list of
 * image strings and a list of url-and-text pairs. @SerializedName maps snake_case JSON keys onto
 * camelCase fields, and unannotated fields are matched by their own names under Gson's default
 * naming. There are no setters or constructors, so values arrive only through reflective filling.
 */
package com.lansator.bst.model.worldCup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorldCupActivityItem {

    private String id;
    private String title;
    private String introduced;
    private String sponsor;
    @SerializedName("dakaliao_id")
    private String dakaliaoId;
    @SerializedName("list_img")
    private String listImg;
    /**
     * Height and width are kept as text, so layout code must parse them; Integer.parseInt throws
     * NumberFormatException on null or on a value such as "120.5".
     */
    @SerializedName("listimg_height")
    private String listimgHeight;
    @SerializedName("listimg_width")
    private String listimgWidth;
    @SerializedName("activity_url")
    private String activityUrl;
    private String status;
    @SerializedName("hot_status")
    private String hotStatus;
    private String place;
    private String cname;
    /**
     * The count is text too, and a missing key leaves partNum null rather than "0".
     */
    @SerializedName("part_num")
    private String partNum;
    /**
     * The three list getters return the stored list directly, which is null when its key is
     * absent, so callers check before iterating.
     */
    private List<LabelEntity> label;
    private List<String> lbimg;
    private List<ZdlistEntity> zdlist;

    public String getId() {
        return id;
    }

    public String getPartNum() {
        return partNum;
    }

    public String getIntroduced() {
        return introduced;
    }

    public String getTitle() {
        return title;
    }

    public String getHotStatus() {
        return hotStatus;
    }

    public String getPlace() {
        return place;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getDakaliaoId() {
        return dakaliaoId;
    }

    public String getListImg() {
        return listImg;
    }

    public String getListimgHeight() {
        return listimgHeight;
    }

    public String getListimgWidth() {
        return listimgWidth;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getCname() {
        return cname;
    }

    public String getStatus() {
        return status;
    }

    public List<LabelEntity> getLabel() {
        return label;
    }

    public List<String> getLbimg() {
        return lbimg;
    }

    public List<ZdlistEntity> getZdlist() {
        return zdlist;
    }

    /**
     * One label attached to the activity; it reads its own dakaliao_id key, independent of the
     * outer item's.
     */
    public static class LabelEntity {

        private String id;
        private String name;
        private String color;
        private String tid;
        private String did;
        @SerializedName("dakaliao_id")
        private String dakaliaoId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public String getTid() {
            return tid;
        }

        public String getDid() {
            return did;
        }

        public String getDakaliaoId() {
            return dakaliaoId;
        }
    }

    /**
     * Pairs a url with its display text.
     */
    public static class ZdlistEntity {

        private String url;
        private String text;

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }
    }
}
