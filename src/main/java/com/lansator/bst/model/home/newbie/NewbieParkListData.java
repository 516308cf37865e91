/*
 * Holds the data for a newcomer section page: two recommendation lists, a coupon block, and a
 * personal block with tasks and welfare entries. Most list getters replace null with an immutable
 * empty list, but TaskEntity.getList returns its field as is. WelfareListEntity builds colored
 * text from its head, foot and content lines on first request and caches each result, so the color
 * passed on the first call is the one kept.
 */
package com.lansator.bst.model.home.newbie;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

/**
 * Describe：新人专区列表详情
 */

public class NewbieParkListData {
    /**
     * String codes for task kinds; compare them with equals, not ==.
     */
    public static final String TASK_SIGN = "1"; // 签到
    public static final String TASK_SHARE = "2"; // 转发

    private List<TjListItem> lc;  //限时推荐
    private List<TjListItem> jc;  // 口袋单购

    private TicketEntity ticket;
    private MyEntity my;

    /**
     * May return null; unlike the list getters, it has no null guard.
     */
    public TicketEntity getTicket() {
        return ticket;
    }

    public static class TicketEntity {
        private String title;
        private List<CouponListItem> list;

        public String getTitle() {
            return title;
        }

        public List<CouponListItem> getList() {
            return null == list ? Collections.<CouponListItem>emptyList() : list;
        }
    }

    public List<TjListItem> getLc() {
        return null == lc ? Collections.<TjListItem>emptyList() : lc;
    }

    public List<TjListItem> getJc() {
        return null == jc ? Collections.<TjListItem>emptyList() : jc;
    }

    /**
     * Also unguarded: returns null when the my block is absent.
     */
    public MyEntity getMy() {
        return my;
    }

    public static class MyEntity {
        private TaskEntity task;
        private WelfareEntity welfare;

        public WelfareEntity getWelfare() {
            return welfare;
        }

        public TaskEntity getTask() {
            return task;
        }
    }


    public static class WelfareEntity {
        private String title;
        private List<WelfareListEntity> list;

        public String getTitle() {
            return title;
        }

        public List<WelfareListEntity> getList() {
            return null == list ? Collections.<WelfareListEntity>emptyList() : list;
        }

        public void setList(List<WelfareListEntity> list) {
            this.list = list;
        }
    }

    public static class WelfareListEntity {

        @SerializedName("head")
        private String head;
        @SerializedName("foot")
        private String foot;
        private String url;

        /**
         * Caches for the three span getters; once set, they are never cleared.
         */
        private CharSequence headSp;
        private CharSequence footSp;
        private CharSequence contentSp;

        @SerializedName("content")
        private List<String> content;

        public String getUrl() {
            return url;
        }

        public String getHead() {
            return head;
        }

        public String getFoot() {
            return foot;
        }

        public List<String> getContent() {
            return null == content ? Collections.<String>emptyList() : content;
        }

        public CharSequence getHeadSp(int color) {
            // A null or empty head returns "" without filling the cache, so later calls check head
            // again first.
            if (TextUtils.isEmpty(head)) return "";
            if (null == headSp) {
                // The color is fixed into the cached text here; later calls with a different color
                // still return this first result.
                headSp = SpanUtil.colorText(head, new int[]{color});
            }
            return headSp;
        }

        public CharSequence getFootSp(int color) {
            if (TextUtils.isEmpty(foot)) return "";
            if (null == footSp) {
                footSp = SpanUtil.colorText(foot, new int[]{color});
            }
            return footSp;
        }

        public CharSequence getContentSp(int color) {
            // The empty check goes through getContent, so the loop below, which reads the content
            // field directly, never runs on null.
            if (getContent().isEmpty()) return "";
            if (null == contentSp) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // Each line is colored on its own and followed by a newline, so ["a", "b"] becomes
                // "a\nb\n", ending with a line break.
                for (String s : content) {
                    sb.append(SpanUtil.colorText(s, new int[]{color}));
                    sb.append("\n");
                }
                contentSp = sb;
            }
            return contentSp;
        }
    }

    public static class TaskEntity {
        private String title;
        private List<TaskListEntity> list;

        public String getTitle() {
            return title;
        }

        /**
         * Unlike the other list getters here, returns null when the list is absent.
         */
        public List<TaskListEntity> getList() {
            return list;
        }
    }

    public static class TaskListEntity {
        @SerializedName("icon")
        private String icon;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("status")
        private String status; // 状态 0未领取  1已领取
        @SerializedName("task_id")
        private String taskId;

        public String getTaskId() {
            return taskId;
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

        public String getStatus() {
            return status;
        }
    }
}
