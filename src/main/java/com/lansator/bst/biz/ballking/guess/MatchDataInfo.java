/*
 * Parcelable carrier for one bet request: a detail string, an integer type and a list of Match
 * entries, each holding a title, a choice and odds. The match guess fragment fills it through the
 * setters, and MatchGuessBetActivity passes it as an Intent extra. writeToParcel writes detail,
 * type and matches in the same order the Parcel constructor reads them back, so the two must
 * change together.
 */
package com.lansator.bst.biz.ballking.guess;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class MatchDataInfo implements Parcelable {

    private String detail;

    private int type;
    private List<Match> matches;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public String getDetail() {
        return detail;
    }

    public List<Match> getMatches() {
        // A null list reads as an empty immutable list, so callers can iterate without a null
        // check but cannot add to that returned list.
        return matches == null ? Collections.<Match>emptyList() : matches;
    }

    protected MatchDataInfo(Parcel in) {
        detail = in.readString();
        type = in.readInt();
        // Each entry is rebuilt through Match.CREATOR. A null list written with writeTypedList
        // comes back as null, and the getter still maps that to empty.
        matches = in.createTypedArrayList(Match.CREATOR);
    }

    /**
     * Leaves detail and matches null and type 0 until the setters run.
     */
    public MatchDataInfo() {

    }

    /**
     * Both overrides delegate to helper methods that only allocate the array or call the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MatchDataInfo> CREATOR = new Creator<MatchDataInfo>() {

        @Override
        public MatchDataInfo[] newArray(int size) {
            return newMatchArray(size);
        }

        @Override
        public MatchDataInfo createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        public MatchDataInfo[] newMatchArray(int size) {
            return new MatchDataInfo[size];
        }

        public MatchDataInfo fromParcel(Parcel in) {
            return new MatchDataInfo(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail);
        dest.writeInt(type);
        dest.writeTypedList(matches);
    }

    public static class Match implements Parcelable {

        private String title;
        private String choice;
        private String odds;

        /**
         * Leaves odds null; writeString accepts null and the read side returns null again.
         */
        public Match(String title, String choice) {
            this.title = title;
            this.choice = choice;
        }

        public Match(String title, String choice, String odds) {
            this.title = title;
            this.choice = choice;
            this.odds = odds;
        }

        public String getOdds() {
            return odds;
        }


        public String getTitle() {
            return title;
        }

        public String getChoice() {
            return choice;
        }

        /**
         * The read order title, choice, odds must mirror writeToParcel exactly, or the fields
         * shift into each other.
         */
        protected Match(Parcel in) {
            title = in.readString();
            choice = in.readString();
            odds = in.readString();
        }

        public static final Creator<Match> CREATOR = new Creator<Match>() {
            @Override
            public Match createFromParcel(Parcel in) {
                return new Match(in);
            }

            @Override
            public Match[] newArray(int size) {
                return new Match[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(choice);
            dest.writeString(odds);
        }
    }


}
