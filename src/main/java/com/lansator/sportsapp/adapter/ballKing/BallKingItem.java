/*
 * Holds one selectable entry built from a match, its company data and one odds row, together with
 * a list position and free text fields named value, label, note and extra. Because it is
 * Serializable, an entry can travel in a Bundle or Intent extra, provided the model objects it
 * references are serializable too.
 */
package com.lansator.sportsapp.adapter.ballKing;

import com.lansator.sportsapp.model.LaunchBstModel;

import java.io.Serializable;

public class BallKingItem implements Serializable{
	private String value;
	private String label;
	/**
	 * Defaults to empty text, while value, label and extra stay null until their setters are
	 * called.
	 */
	private String note = "";
	private LaunchBstModel.MatchListEntity match;
	private LaunchBstModel.CompanysData companys;
	private LaunchBstModel.CompanysData.OddsListEntity odds;
	private String extra;

	/**
	 * Index supplied by whoever builds the item; the class never checks it against any list.
	 */
	private int position;

	public BallKingItem(LaunchBstModel.MatchListEntity match, LaunchBstModel.CompanysData companys, LaunchBstModel.CompanysData.OddsListEntity odds, int position) {
		this.match = match;
		this.companys = companys;
		this.odds = odds;
		this.position = position;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public LaunchBstModel.MatchListEntity getMatch() {
		return match;
	}

	public void setMatch(LaunchBstModel.MatchListEntity match) {
		this.match = match;
	}

	public LaunchBstModel.CompanysData getCompanys() {
		return companys;
	}

	public void setCompanys(LaunchBstModel.CompanysData companys) {
		this.companys = companys;
	}

	public LaunchBstModel.CompanysData.OddsListEntity getOdds() {
		return odds;
	}

	public void setOdds(LaunchBstModel.CompanysData.OddsListEntity odds) {
		this.odds = odds;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
