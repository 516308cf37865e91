/*
 * Models one schedule group: a date, kept both as a Date and as a preformatted string, plus the
 * matches in it, each a ListEntity. Both classes implement Android's Parcelable so they can be
 * written into and rebuilt from a Parcel. Each writeToParcel writes fields in a fixed order, and
 * the matching Parcel constructor must read them back in exactly that order. The outer class
 * writes its list through ListEntity's own writeToParcel and rebuilds it with ListEntity.CREATOR.
 * ListEntity equality and hashing depend only on MatchId.
 */
package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Description：赛程
 */
public class MatchSchedulesModel implements Parcelable{

    private Date time;
    /**
     * Set independently of time; nothing here keeps the two values in step.
     */
    private String timeStr;
    private List<ListEntity> list;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity implements Parcelable {

        private String MatchId;
        private String LeagueName;
        private String TeamHName;
        private String TeamAName;
        private Date MatchTime;
        private String HScore;
        private String AScore;
        private String Status;
        private int liveType;

        public String getMatchId() {
            return MatchId;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public void setLeagueName(String LeagueName) {
            this.LeagueName = LeagueName;
        }

        public String getTeamHName() {
            return TeamHName;
        }

        public void setTeamHName(String TeamHName) {
            this.TeamHName = TeamHName;
        }

        public String getTeamAName() {
            return TeamAName;
        }

        public void setTeamAName(String TeamAName) {
            this.TeamAName = TeamAName;
        }

        public Date getMatchTime() {
            return MatchTime;
        }

        public void setMatchTime(Date MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getHScore() {
            return HScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public String getAScore() {
            return AScore;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.MatchId);
            dest.writeString(this.LeagueName);
            dest.writeString(this.TeamHName);
            dest.writeString(this.TeamAName);
            // A null MatchTime is encoded as -1, because a long cannot be null. The reader maps -1
            // back to null, so a Date exactly one millisecond before the epoch would also come
            // back as null.
            dest.writeLong(this.MatchTime != null ? this.MatchTime.getTime() : -1);
            dest.writeString(this.HScore);
            dest.writeString(this.AScore);
            dest.writeString(this.Status);
            dest.writeInt(this.liveType);
        }

        public ListEntity() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a
         * field means changing both methods; otherwise every later value is read from the wrong
         * slot.
         */
        protected ListEntity(Parcel in) {
            this.MatchId = in.readString();
            this.LeagueName = in.readString();
            this.TeamHName = in.readString();
            this.TeamAName = in.readString();
            long tmpMatchTime = in.readLong();
            this.MatchTime = tmpMatchTime == -1 ? null : new Date(tmpMatchTime);
            this.HScore = in.readString();
            this.AScore = in.readString();
            this.Status = in.readString();
            this.liveType = in.readInt();
        }

        /**
         * Required by the Parcelable contract; it is also what createTypedArrayList uses when the
         * outer model rebuilds its list.
         */
        public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            public ListEntity createFromParcel(Parcel source) {
                return new ListEntity(source);
            }

            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            // Two entries are equal when their MatchId strings match, regardless of teams, scores
            // or status.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListEntity that = (ListEntity) o;

            // MatchId is dereferenced without a null check, so an entry with a null MatchId throws
            // NullPointerException when it is the receiver here or in hashCode.
            return MatchId.equals(that.MatchId);

        }

        @Override
        public int hashCode() {
            // Consistent with equals, which also looks only at MatchId.
            return MatchId.hashCode();
        }
    }

    /**
     * Zero here and in ListEntity, because neither class writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same -1 sentinel for a null Date as ListEntity uses for MatchTime.
        dest.writeLong(this.time != null ? this.time.getTime() : -1);
        dest.writeString(this.timeStr);
        // Each element is written through ListEntity.writeToParcel.
        dest.writeTypedList(this.list);
    }

    public MatchSchedulesModel() {
    }

    protected MatchSchedulesModel(Parcel in) {
        long tmpTime = in.readLong();
        this.time = tmpTime == -1 ? null : new Date(tmpTime);
        this.timeStr = in.readString();
        // Reads in the write order (time, timeStr, then the typed list) and builds a new
        // ArrayList, so the restored list is not the instance that was written.
        this.list = in.createTypedArrayList(ListEntity.CREATOR);
    }

    public static final Parcelable.Creator<MatchSchedulesModel> CREATOR = new Parcelable.Creator<MatchSchedulesModel>() {
        public MatchSchedulesModel createFromParcel(Parcel source) {
            return new MatchSchedulesModel(source);
        }

        public MatchSchedulesModel[] newArray(int size) {
            return new MatchSchedulesModel[size];
        }
    };


}
