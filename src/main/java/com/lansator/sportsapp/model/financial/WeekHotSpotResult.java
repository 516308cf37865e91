/*
 * Wraps the weekly hot spot response: a title and content, plus one DayHotSpot entry for each day.
 * The JSON key Data is mapped onto the field data through @SerializedName.
 */
package com.lansator.sportsapp.model.financial;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 一周热点
 */
public class WeekHotSpotResult extends ABaseModel {

    @SerializedName("Data")
    private WeekHotSpotData data;

    public WeekHotSpotData getData() {
        return data;
    }

    public static class WeekHotSpotData {

        private String title;
        private String content;
        /**
         * Null when the response leaves it out, so check it before iterating.
         */
        private List<DayHotSpot> everyDayHotSpots;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<DayHotSpot> getEveryDayHotSpots() {
            return everyDayHotSpots;
        }
    }
}
