/*
 * Holds the spending-plan summary (grade, total, score, consume and saving, all as strings) and
 * implements Parcelable so it can be passed between Android components. The Parcel constructor
 * reads the five fields in exactly the order writeToParcel writes them.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消费策略汇总; grade is the user's level ("1".."4"), the key of the grade names.
 */
public class RaidersTacties implements Parcelable {

    private String grade;
    private String total;
    private String score;
    private String consume;
    private String saving;

    public String getGrade() {
        return grade;
    }

    public String getTotal() {
        return total;
    }

    public String getScore() {
        return score;
    }

    public String getConsume() {
        return consume;
    }

    public String getSaving() {
        return saving;
    }

    public RaidersTacties() {
    }

    /**
     * Keep this order in step with writeToParcel. For example, swapping the reads of total and
     * score here would put the score into total and the total into score.
     */
    protected RaidersTacties(Parcel in) {
        grade = in.readString();
        total = in.readString();
        score = in.readString();
        consume = in.readString();
        saving = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(grade);
        dest.writeString(total);
        dest.writeString(score);
        dest.writeString(consume);
        dest.writeString(saving);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR, since Android reads this field to rebuild
     * instances. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<RaidersTacties> CREATOR = new Creator<RaidersTacties>() {
        @Override
        public RaidersTacties createFromParcel(Parcel in) {
            return new RaidersTacties(in);
        }

        @Override
        public RaidersTacties[] newArray(int size) {
            return new RaidersTacties[size];
        }
    };
}
