/*
 * Maps a JSON payload into nine sections, each a nested static class whose fields Gson fills from
 * the keys named in @SerializedName. Every section has a background image plus its width and
 * height as strings, and implements BgItem so code can handle any section's background through one
 * type. The outer class and the sections expose only getters, so values are set by deserialization
 * rather than by callers; a section whose key is absent stays null in the outer getter.
 */
package com.lansator.bst.model.home.activity;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtil;

public class NewYearActInfo {

    /**
     * Each annotation string is the JSON key that fills the field below it, so the Java field can
     * be renamed freely but editing the string changes which object is read; "fa", for example, is
     * the only key that fills fa.
     */
    @SerializedName("top")
    private TopEntity top;
    @SerializedName("expert")
    private ExpertEntity expert;
    @SerializedName("red")
    private RedEntity red;
    @SerializedName("welfare")
    private WelfareEntity welfare;
    @SerializedName("pay")
    private PayEntity pay;
    @SerializedName("consume")
    private ConsumeEntity consume;
    @SerializedName("star")
    private StarEntity star;
    @SerializedName("fa")
    private FaEntity fa;
    @SerializedName("open")
    private OpenEntity open;

    public TopEntity getTop() {
        return top;
    }

    public ExpertEntity getExpert() {
        return expert;
    }

    public RedEntity getRed() {
        return red;
    }

    public WelfareEntity getWelfare() {
        return welfare;
    }

    public PayEntity getPay() {
        return pay;
    }

    public ConsumeEntity getConsume() {
        return consume;
    }

    public StarEntity getStar() {
        return star;
    }

    public FaEntity getFa() {
        return fa;
    }

    public OpenEntity getOpen() {
        return open;
    }

    /**
     * Common view of the nine section types: getBg returns the raw image string, and the two Px
     * methods return the size as ints converted from the stored width and height strings.
     */
    public interface BgItem{
        int getPxWidth();
        int getPxHeight();
        String getBg();
    }

    /**
     * Plain background section with only bg, width and height; unlike the other eight sections it
     * carries no bt1 or other content.
     */
    public static class TopEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        /**
         * Converts on every call rather than once, so the stored width string stays the source
         * value; the int returned for an empty or non-numeric string is whatever NumberUtil.toInt
         * yields for it.
         */
        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * Richest section: besides the background and two button strings it carries a video with a
     * poster image, plus the ids and name for an expert, a group and a room.
     */
    public static class ExpertEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("bt2")
        private String bt2;
        @SerializedName("video")
        private String video;
        @SerializedName("poster")
        private String poster;
        /**
         * From here on the fields use an m prefix while the JSON keys stay snake_case, and the
         * getters drop the prefix, as getExpertId returning mExpertId shows.
         */
        @SerializedName("expert_id")
        private String mExpertId;
        @SerializedName("group_id")
        private String mGroupId;
        @SerializedName("group_name")
        private String mGroupName;
        @SerializedName("room_id")
        private String mRoomId;

        public String getPoster() {
            return poster;
        }

        public String getExpertId() {
            return mExpertId;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public String getRoomId() {
            return mRoomId;
        }

        public String getGroupName() {
            return mGroupName;
        }

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getVideo() {
            return video;
        }

        public String getBt1() {
            return bt1;
        }

        public String getBt2() {
            return bt2;
        }

        /**
         * Same conversion as in TopEntity: each call parses the width string again through
         * NumberUtil.toInt.
         */
        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * RedEntity, WelfareEntity, ConsumeEntity, StarEntity, FaEntity and OpenEntity share one
     * shape: background, width, height and a single bt1 string, each read from the same key names
     * inside its own section object.
     */
    public static class RedEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getBt1() {
            return bt1;
        }

        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * Same fields and mapping as RedEntity; only the outer key "welfare" decides which JSON object
     * fills it.
     */
    public static class WelfareEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getBt1() {
            return bt1;
        }

        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * Extends the common shape with payType and num from the keys pay_type and num, plus url and
     * money, which have no annotation and so are read by Gson under their field names.
     */
    public static class PayEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("pay_type")
        private String payType;
        @SerializedName("num")
        private String num;
        /**
         * A JSON key "url" or "money" must match these field names exactly, since renaming either
         * field silently changes the key Gson looks for.
         */
        private String url;
        private String money;

        public String getPayType() {
            return payType;
        }

        public String getUrl() {
            return url;
        }

        public String getMoney() {
            return money;
        }

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getBt1() {
            return bt1;
        }

        public String getNum() {
            return num;
        }

        /**
         * Width and height stay strings here too; the int form is rebuilt from them through
         * NumberUtil.toInt on each call.
         */
        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * Same shape as RedEntity, filled from the "consume" object.
     */
    public static class ConsumeEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getBt1() {
            return bt1;
        }

        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * Same shape as RedEntity, filled from the "star" object.
     */
    public static class StarEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getBt1() {
            return bt1;
        }

        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * Same shape as RedEntity, filled from the "fa" object.
     */
    public static class FaEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getBt1() {
            return bt1;
        }

        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            return NumberUtil.toInt(height);
        }
    }

    /**
     * Same shape as RedEntity, filled from the "open" object; a missing "bt1" key there leaves
     * getBt1 returning null.
     */
    public static class OpenEntity implements BgItem{

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("bt1")
        private String bt1;

        @Override
        public String getBg() {
            return bg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getBt1() {
            return bt1;
        }

        @Override
        public int getPxWidth() {
            return NumberUtil.toInt(width);
        }

        @Override
        public int getPxHeight() {
            // An unset height, as when the "open" object lacks a "height" key, is handed to
            // NumberUtil.toInt as null, so the result for that case is whatever that helper
            // returns.
            return NumberUtil.toInt(height);
        }
    }
}
