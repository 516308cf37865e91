/*
 * Holds a question with its id, an option list and two time strings, converting the time strings
 * to ints through NumberUtil.parseInt on each read.
 */
package com.lansator.sportsapp.model.socket;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionData implements Serializable {
    private String qid;
    private String question;
    @SerializedName("display_time")
    private String displayTime;

	private String time;

	private List<String> items;

	public String getQid() {
		return qid;
	}


	public String getQuestion() {
		return question;
	}


	public String getTime() {
		return time;
	}

	/**
	 * Multiplies the parsed time by 1000, so "30" gives 30000. The product is an int, so parsed
	 * values above 2147483 wrap around.
	 */
	public int getTimeMillions(){
		return NumberUtil.parseInt(time)*1000;
	}


	/**
	 * A null list yields a new empty ArrayList that is not stored, so adding to it does not change
	 * this object.
	 */
	public List<String> getItems() {
		return items == null ? new ArrayList<String>() : items;
	}

	public int getDisplayTime(){
        return NumberUtil.parseInt(displayTime);
    }

}
