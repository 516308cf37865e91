/*
 * Holds a match calendar as a list of day entries and a list of selectable filters. Both list
 * getters return an immutable empty list in place of a null field, so callers can iterate without
 * null checks but must not add to what they get back. FilterEntity can be passed through a Parcel
 * and has a selection flag that lives only in memory. CalendarEntity has only getters.
 */
package com.lansator.bst.model.home.match;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * 赛事日历
 */
public class HomeMatchCalendar {
    private List<CalendarEntity> calendar;
    private List<FilterEntity> filter;

    public List<CalendarEntity> getCalendar() {
        // Collections.emptyList() is shared and immutable, so calling add on the result while the
        // field is null throws UnsupportedOperationException.
        return null == calendar ? Collections.<CalendarEntity>emptyList() : calendar;
    }

    public void setCalendar(List<CalendarEntity> calendar) {
        this.calendar = calendar;
    }

    public List<FilterEntity> getFilter() {
        return null == filter ? Collections.<FilterEntity>emptyList() : filter;
    }

    public void setFilter(List<FilterEntity> filter) {
        this.filter = filter;
    }

    public static class FilterEntity implements Parcelable {
        private String id;
        private String title;
        private String icon;
        /**
         * Selection is kept in memory only: writeToParcel leaves it out, so an entity rebuilt from
         * a Parcel always starts unselected.
         */
        private boolean isSelected=false;

        public FilterEntity() {
        }

        /**
         * Reads must follow the order writeToParcel writes (id, title, icon). Changing the order
         * on either side moves values into the wrong fields.
         */
        protected FilterEntity(Parcel in) {
            id = in.readString();
            title = in.readString();
            icon = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild FilterEntity objects and arrays
         * from a Parcel.
         */
        public static final Creator<FilterEntity> CREATOR = new Creator<FilterEntity>() {
            @Override
            public FilterEntity createFromParcel(Parcel in) {
                return new FilterEntity(in);
            }

            @Override
            public FilterEntity[] newArray(int size) {
                return new FilterEntity[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(icon);
        }

    }

    /**
     * Has no setters, so nothing in this class assigns its fields after the object is built.
     */
    public static class CalendarEntity {
        private String day;
        private String week;
        private String date;
        private boolean today;
        private boolean act;
        private boolean chat;

        public String getDay() {
            return day;
        }

        public String getWeek() {
            return week;
        }

        public String getDate() {
            return date;
        }

        public boolean isToday() {
            return today;
        }

        public boolean isAct() {
            return act;
        }

        public boolean isChat() {
            return chat;
        }
    }


}
