/*
 * Maps a Gson response into five sections: one sign-in entity, two consume entities and two share
 * entities, where the share and consume types each carry a list of TaskListEntity steps. A step's
 * status string is compared against the TASK_STATUS constants, and showRed treats reached and
 * received steps alike. Each step also has leftStatus and rightStatus ints changed through
 * setters. List getters substitute an empty immutable list for null so callers can loop without
 * checks, while the section getters return null when a section's key is absent.
 */
package com.lansator.bst.model.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserDayRewardInfo {
    /**
     * Gson fills this from the "day_sign" key; when the key is missing the field stays null and
     * getDaySign returns null.
     */
    @SerializedName("day_sign")
    private DaySignEntity daySign;
    @SerializedName("day_consume")
    private DayConsumeEntity dayConsume;
    // Values of TaskListEntity status
    public final static String TASK_STATUS_UNREACH = "0";
    public final static String TASK_STATUS_REACH = "1";
    /**
     * Both TASK_STATUS_REACH and TASK_STATUS_GET make showRed return true; TASK_STATUS_UNREACH,
     * any other string, or null leaves it false.
     */
    public final static String TASK_STATUS_GET = "2";
    @SerializedName("day_share")
    private DayShareEntity dayShare;
    /**
     * weekShare reuses DayShareEntity, and weekConsume below reuses DayConsumeEntity, so the
     * weekly sections are read with the same fields as the daily ones.
     */
    @SerializedName("week_share")
    private DayShareEntity weekShare;

    @SerializedName("week_consume")
    private DayConsumeEntity weekConsume;

    public DaySignEntity getDaySign() {
        return daySign;
    }

    public DayShareEntity getDayShare() {
        return dayShare;
    }

    public DayConsumeEntity getDayConsume() {
        return dayConsume;
    }

    public DayShareEntity getWeekShare() {
        return weekShare;
    }

    public DayConsumeEntity getWeekConsume() {
        return weekConsume;
    }

    public static class DayShareEntity {
        private String name;
        private String info;
        private String desc;
        @SerializedName("now_count")
        private String nowCount;
        @SerializedName("reward_value")
        private String rewardValue;
        @SerializedName("task_list")
        private List<TaskListEntity> taskList;

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public String getDesc() {
            return desc;
        }

        public String getNowCount() {
            return nowCount;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public List<TaskListEntity> getTaskList() {
            // Returns Collections.emptyList when the key was absent, and that list rejects add or
            // remove; a parsed list is returned as the same reference and can be changed by the
            // caller.
            return taskList == null ? Collections.<TaskListEntity>emptyList() : taskList;
        }
    }

    public static class DaySignEntity {

        private String status;
        private String name;
        private String info;
        private String desc;
        @SerializedName("now_reward")
        private String nowReward;
        @SerializedName("now_count")
        private String nowCount;

        public String getStatus() {
            return status;
        }

        /**
         * Only the exact string "1" counts as signed; null, "0" or " 1" all give false.
         */
        public boolean isSign() {
            return "1".equals(status);
        }

        /**
         * Sets status to "1" in memory so isSign turns true without a new response; nothing here
         * sends the change anywhere.
         */
        public void setHasSign() {
            this.status = "1";
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public String getDesc() {
            return desc;
        }

        public String getNowCount() {
            return nowCount;
        }

        public String getNowReward() {
            return nowReward;
        }
    }

    public static class DayConsumeEntity {
        private String name;
        private String info;
        private String desc;
        @SerializedName("reward_value")
        private String rewardValue;
        @SerializedName("now_count")
        private String nowCount;

        @SerializedName("task_list")
        private List<TaskListEntity> taskList;

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public String getDesc() {
            return desc;
        }

        public String getNowCount() {
            return nowCount;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public List<TaskListEntity> getTaskList() {
            // Same null fallback as DayShareEntity.getTaskList: an immutable empty list when
            // "task_list" is missing.
            return taskList == null ? Collections.<TaskListEntity>emptyList() : taskList;
        }
    }

    public static class TaskListEntity {
        private String id;
        private String title;
        private String status;
        @SerializedName("next_id")
        private String nextId;
        @SerializedName("reward_name")
        private String rewardName;
        @SerializedName("reward_value")
        private String rewardValue;

        /**
         * These two ints start at 0, which matches none of the SIDE_STATUS constants (1 to 3),
         * until setLeftStatus or setRightStatus runs.
         */
        private int leftStatus;
        private int rightStatus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only mutator for a step's status; setting TASK_STATUS_GET, for example, keeps
         * showRed true while marking the step received.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getRewardName() {
            return rewardName;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public String getNextId() {
            return nextId;
        }

        // Reached or already received
        public boolean showRed() {
            // TextUtils.equals returns false when one side is null, and both constants are
            // non-null, so a step with null status gives false.
            return TextUtils.equals(this.status, TASK_STATUS_REACH) || TextUtils.equals(this.status, TASK_STATUS_GET);
        }

        public int getLeftStatus() {
            return leftStatus;
        }

        public void setLeftStatus(int leftStatus) {
            this.leftStatus = leftStatus;
        }

        public int getRightStatus() {
            return rightStatus;
        }

        public void setRightStatus(int rightStatus) {
            this.rightStatus = rightStatus;
        }
    }

    public static final int SIDE_STATUS_INVISIBLE = 1;
    public static final int SIDE_STATUS_GRAY = 2;
    public static final int SIDE_STATUS_RED = 3;
}
