/*
 * Gson-mapped model of a paged news and column list response. The top level carries paging fields
 * (lastId, key, hasNext), a list of ListEntity items and an expert list, and nested classes hold
 * tags and comments. ListEntity turns its raw strings into display text on demand: comment lists
 * and tags become SpannableStringBuilder text with a span per segment, and the title gets a badge
 * from type_name. Each built CharSequence is cached in a field on first use, so later calls return
 * that object and ignore a different Context argument. Most list getters turn a missing JSON list
 * into an empty list.
 */
package com.lansator.bst.model.home.column;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.BorderedTagSpan;
import com.lansator.bst.common.span.RoundedBgSpan;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class ColumnListInfo {
    public static final int DETAIL_TYPE_RELATION = 0;
    public static final int DETAIL_TYPE_HOT      = 1;
    /**
     * The MODEL codes are Strings, not ints, so compare them with equals rather than ==.
     */
    public static final String MODEL_COLUMN  = "11";
    public static final String MODEL_COLUMN_IMG  = "13";
    public static final String MODEL_NEWS_IMG    = "3";
    public static final  String MODEL_THREE_IMG   = "2";
    public static final String MODEL_NEWS        = "1";

    @SerializedName("expert_list")
    private List<ExpertEntity> expertList;

    /**
     * Returns an immutable empty list instead of null when expert_list was absent, so callers can
     * iterate without a check but must not add to the result.
     */
    public List<ExpertEntity> getExpertList() {
        return expertList == null ? Collections.<ExpertEntity>emptyList() : expertList;
    }

    public static class ExpertEntity {
        @SerializedName("expert_id")
        private String expertId;
        @SerializedName("expert_name")
        private String expertName;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }
    }

    private String lastId;
    private String key;
    private String hasNext;
    private List<ListEntity> list;

    public String getLastId() {
        return lastId;
    }

    public String getKey() {
        return key;
    }

    public String getHasNext() {
        return hasNext;
    }

    /**
     * Unlike the other list getters, this returns the parsed field directly, so it is null when
     * the response has no list key.
     */
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Only the exact string "1" means another page; null, "0" or "true" give false, and calling
     * equals on the literal keeps a null field from throwing.
     */
    public boolean hasNext() {
        return "1".equals(this.hasNext);
    }

    public static class CommentEntity{
        @SerializedName("expert_name")
        private String expertName;
        private String id;
        private String content;

        public String getExpertName() {
            return expertName;
        }

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }

    public static class TagEntity{
        private String name;
        private String color;

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Int colours that getTitleText picks by type_name and passes to RoundedBgSpan; COLOR_ANALYZE
     * is the default for every other type name, including none.
     */
    private static final int COLOR_VIDEO = -1420195;
    private static final int COLOR_AUDIO = -7683459;
    private static final int COLOR_ANALYZE = -30669;

    public static class ListEntity {
        @SerializedName("title_model")
        private String titleModel;
        @SerializedName("cover_width")
        private String coverWidth;
        @SerializedName("cover_height")
        private String coverHeight;
        private String uid;
        private String category_id;
        private String title;
        private String description;
        private String create_time;
        private String id;
        private String cover_id;
        private String cover_id2;
        private String cover_id3;
        @SerializedName("news_id")
        private String newsId;
        private String expert_img;
        private String mp3url;
        private String videourl;
        private String expertid;
        private String expertname;
        private String type_name;
        private String displaymodel;
        private String date;
        private String url;
        private String hlink;
        private String num;
        private String tag_name;

        /**
         * Public and also read through getTag and getTagSp; since getTagSp caches its result,
         * changes to this list after its first call are not reflected there.
         */
        public List<TagEntity> tag;

        /**
         * Lazy cache for getTagSp: null means not built yet, while "" marks a built result for an
         * empty tag list.
         */
        private CharSequence tagSp;

        private String subtitle;
        @SerializedName("read_count")
        private String readCount;
        @SerializedName("comment_count")
        private String commentCount;
        @SerializedName("last_comment")
        private String lastComment;

        @SerializedName("expert_comment")
        private List<CommentEntity> expertComment;//相关分析
        @SerializedName("hot_comment_list")
        private List<CommentEntity> hotCommentList;//热门评论

        /**
         * Caches for getExpertCommentSp and getHotCommentSp, with the same null-versus-empty
         * meaning as tagSp.
         */
        private CharSequence expertCommentSp;
        private CharSequence hotCommentSp;

        private List<String> img;

        /**
         * Cache for getTitleText; unlike the others it is tested with TextUtils.isEmpty, so a
         * title that builds to empty text is rebuilt on every call.
         */
        private CharSequence mTitleText;

        /**
         * 当前详细信息 内容类型
         */
        private int detailType;

        /**
         * True only when title_model is exactly "2"; null or any other value gives false.
         */
        public boolean showTitleTop(){
            return "2".equals(titleModel);
        }

        public String getTitleModel() {
            return titleModel;
        }

        public String getCoverWidth() {
            return coverWidth;
        }

        public String getCoverHeight() {
            return coverHeight;
        }

        /**
         * Parses the cover_width string with NumberUtil.toInt; getImgHeight does the same for
         * cover_height.
         */
        public int getImgWidth(){
            return NumberUtil.toInt(coverWidth);
        }

        public int getImgHeight(){
            return NumberUtil.toInt(coverHeight);
        }

        public int getDetailType() {
            return detailType;
        }

        public void setDetailType(int detailType) {
            this.detailType = detailType;
        }

        /**
         * Null-safe views that the span builders below rely on; the empty list returned for a
         * missing key is immutable.
         */
        public List<CommentEntity> getExpertComment() {
            return expertComment == null ? Collections.<CommentEntity>emptyList() : expertComment;
        }

        public List<CommentEntity> getHotCommentList() {
            return hotCommentList == null ? Collections.<CommentEntity>emptyList() : hotCommentList;
        }

        /**
         * Builds one line per expert comment as "name: content", colouring only the "name: "
         * prefix, with a newline between entries but none after the last. Example: comments (A,
         * "x") and (B, "y") give "A: x\nB: y", with colour spans over 0–3 and 5–8.
         */
        public CharSequence getExpertCommentSp() {
            if (expertCommentSp == null) {
                // The emptiness check goes through the null-safe getter, so the loop below can
                // read the field directly: it is non-null whenever the else branch runs.
                if (getExpertComment().isEmpty()) {
                    expertCommentSp = "";
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int i=0; i<expertComment.size(); i++) {
                        CommentEntity tag = expertComment.get(i);
                        String temp = tag.getExpertName()+": ";
                        builder.append(temp);
                        int color = Color.parseColor("#666666");
                        // The span starts at the builder length minus the prefix just appended, so
                        // it covers exactly that prefix; SPAN_EXCLUSIVE_EXCLUSIVE keeps the
                        // content appended next from taking the colour.
                        builder.setSpan(new ForegroundColorSpan(color), builder.length()-temp.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(tag.getContent());
                        if (i != expertComment.size()-1) {
                            builder.append("\n");
                        }
                    }
                    expertCommentSp = builder;
                }
            }
            return expertCommentSp;
        }

        /**
         * Same layout, prefix colouring and caching as getExpertCommentSp, applied to
         * hot_comment_list.
         */
        public CharSequence getHotCommentSp() {
            if (hotCommentSp == null) {
                if (getHotCommentList().isEmpty()) {
                    hotCommentSp = "";
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int i=0; i<hotCommentList.size(); i++) {
                        CommentEntity tag = hotCommentList.get(i);
                        String temp = tag.getExpertName()+": ";
                        builder.append(temp);
                        int color = Color.parseColor("#666666");
                        builder.setSpan(new ForegroundColorSpan(color), builder.length()-temp.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(tag.getContent());
                        if (i != hotCommentList.size()-1) {
                            builder.append("\n");
                        }
                    }
                    hotCommentSp = builder;
                }
            }
            return hotCommentSp;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getLastComment() {
            return lastComment;
        }

        public List<TagEntity> getTag() {
            return tag == null ? Collections.<TagEntity>emptyList() : tag;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getExpertid() {
            return expertid;
        }

        public String getExpertname() {
            return expertname;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * create_time is treated as seconds and multiplied by 1000 to get the milliseconds passed
         * to DateUtil.format; for example, "60" becomes 60000. Only a positive product is
         * formatted, and 0 or a negative value yields "".
         */
        public String getFormatCreateTime() {
            Long time = NumberUtil.toLong(create_time) * 1000L;
            return time > 0 ? DateUtil.format(time) : "";
        }


        public String getMp3url() {
            return mp3url;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getCover_id() {
            return cover_id;
        }

        public String getCover_id2() {
            return cover_id2;
        }

        public String getCover_id3() {
            return cover_id3;
        }

        public String getExpert_img() {
            return expert_img;
        }

        public String getType_name() {
            return type_name;
        }

        public String getDisplaymodel() {
            return displaymodel;
        }

        public String getDate() {
            return date;
        }

        public String getUrl() {
            return url;
        }

        public String getNewsId() {
            return newsId;
        }

        public List<String> getImg() {
            return img == null ? Collections.<String>emptyList() : img;
        }

        /**
         * When type_name is non-empty, it becomes a badge " type_name " under a RoundedBgSpan,
         * followed by one space and then the title. For a two-character type name, the badge
         * covers 0–4 and the title starts at 5. The Context is used only on the first build; after
         * that the cached text is returned.
         */
        public CharSequence getTitleText(Context context) {


            if (TextUtils.isEmpty(mTitleText)) {
                int color = COLOR_ANALYZE;
                // The null guard gives the switch "" instead of null, because switching on a null
                // String throws NullPointerException; names that match neither case keep
                // COLOR_ANALYZE.
                switch (type_name == null ? "" : type_name) {
                    case "视频":
                        color = COLOR_VIDEO;
                        break;
                    case "音频":
                        color = COLOR_AUDIO;
                        break;
                }
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // The badge text is built before the emptiness check but appended only when
                // type_name is non-empty, so a null type never reaches the result.
                String tag = " " + type_name + " ";
                if (!TextUtils.isEmpty(this.type_name)) {
                    sb.append(tag);
                    // Besides the colour, the span gets 3dp and 12sp converted to pixels for this
                    // context, and 0; it spans only the padded badge, not the space after it.
                    sb.setSpan(new RoundedBgSpan(color, AbViewUtil.dip2px(context, 3), ScreenUtil.sp2px(context, 12), 0), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(" ");
                }
                sb.append(title);
                mTitleText = sb;
            }
            return mTitleText;
        }

        /**
         * Returns the first entry of img, or "" when img is missing or empty.
         */
        public String getImage() {
            if (getImg().size() > 0) {
                return getImg().get(0);
            } else {
                return "";
            }
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getHlink() {
            return hlink;
        }

        public void setHlink(String hlink) {
            this.hlink = hlink;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        /**
         * Renders each tag as " name " under a BorderedTagSpan coloured from the tag's color
         * string, followed by a single space, so two one-letter tags get spans over 0–3 and 4–7.
         * An empty or missing tag list caches "".
         */
        public CharSequence getTagSp(Context context) {
            if (tagSp == null) {
                if (getTag().isEmpty()) {
                    tagSp = "";
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int i=0; i<tag.size(); i++) {
                        // This local named tag shadows the field, which is why the list is reached
                        // as this.tag inside the loop.
                        TagEntity tag = this.tag.get(i);
                        String temp = " "+tag.getName()+" ";
                        builder.append(temp);
                        // SpanUtil.parseColor converts the tag's color string to an int, with
                        // 0xffff0000 as its second argument; that one value fills both colour
                        // slots of the span after 0xffffffff.
                        int color = SpanUtil.parseColor(tag.getColor(), 0xffff0000);
                        builder.setSpan(new BorderedTagSpan(0xffffffff, color, color,
                                        AbViewUtil.dip2px(context, 2), (int)ScreenUtil.sp2px(context, 11)),
                                builder.length()-temp.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                    }
                    tagSp = builder;
                }
            }
            return tagSp;
        }
    }
}
