/*
 * Applies live match events to the score caches shared in AppState, and decides whether a referral
 * for a match is still pending. processEvents sends score events to applyScore and status events
 * to applyStatus for caches 3, 5 and 6. applyStatus moves matches that have left play out of cache
 * 3 into the static finishedScores list. processEvents resets that list on every call and then
 * drains it into cache 4.
 */
package com.lansator.sportsapp.biz.match;

import android.annotation.SuppressLint;

import com.ab.util.AbDateUtil;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchEventItem;
import com.lansator.sportsapp.model.MatchEventList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.Referral;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MatchEventProcessor {
	
	/**
	 * Rebuilt at the start of every processEvents call, so its contents last only until the next
	 * call.
	 */
	public static DataList<MatchScoresItem> finishedScores; 
	
	@SuppressLint("SimpleDateFormat")
	public static Boolean isPendingReferral(long pMatchId,Date pCurTime,String Status){
		
		Boolean isPendingReferral=false;
		
		int NextTime=30;
		Date StartTime;
		String sFormatPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(sFormatPattern);	
        
        // The map is only a guard; the list is then scanned for every referral of this match whose
        // product node is 3 or the current site type.
        if (AppState.referralMap.get(pMatchId) != null) {
            for (int i=0;i< AppState.referralList.size();i++) {
                 		Referral referral = AppState.referralList.get(i);
             			if(referral.getMatchId()==pMatchId && (referral.getProductNode()==3 || referral.getProductNode()==AppConfig.siteType )   ) {
	             			Date CurTime=LoginChecker.getServerDate();
	             			try {
	     						StartTime =sdf.parse(referral.getStartTime());
	     						// The deadline moves 30 minutes further for each matching
	     						// referral: with pCurTime 20:00, the first referral is checked
	     						// against 20:30 and the second against 21:00. If this block throws
	     						// ParseException, that referral gets no shift.
	     						try {
	     							Logger.info("aa", "CurTime=" + CurTime + " StartTime=" + StartTime + "  DateUtil.Parse=" + DateUtil.parseDate(referral.getStartTime()));
	     							// 截止时间在上一次的基础上顺延
	     							pCurTime = AbDateUtil.getDateByOffset(pCurTime, Calendar.MINUTE,NextTime);
	     						} catch (ParseException e) {
	     						}
	     					} catch (ParseException e1) {
	     						// An unparseable start becomes the server time itself, and after()
	     						// is false for equal times, so this referral never counts as
	     						// pending.
	     						StartTime = CurTime;
	     					}
	             			//判断当前时间是否在推荐开赛时间之后且在截止时间之前
	             			if (CurTime.after(StartTime) && CurTime.before(pCurTime) && Status.equals("未")) {
	             				return true;
	             			}
	            		}
                 }
        }

		return isPendingReferral;
	}
	
	public static  Boolean processEvents(MatchEventList matchEvents){

		Boolean hasEvent = false;
		finishedScores=new DataList<MatchScoresItem>();
		for (MatchEventItem item : matchEvents.getEvents()) {
			// Types 1 to 7 carry only scores, type 0 carries status and times, and every other
			// type is ignored.
			if (item.getTypeId() > 0 && item.getTypeId() < 8) {
				if (applyScore(AppState.getScoresCache().get(3), item)) {
					hasEvent = true;
				}
				if (applyScore(AppState.getScoresCache().get(5), item)) {
					hasEvent = true;
				}
				if (applyScore(AppState.getScoresCache().get(6), item)) {
					hasEvent = true;
				}
			} else if (item.getTypeId() == 0) {
				// Only cache 3 uses mode 0, which removes finished matches; caches 5 and 6 use
				// mode 2 and only take the new status.
				if (applyStatus(AppState.getScoresCache().get(3), item, 0)) {
					hasEvent = true;
				}
				if (applyStatus(AppState.getScoresCache().get(5), item, 2)) {
					hasEvent = true;
				}
				if (applyStatus(AppState.getScoresCache().get(6), item, 2)) {
					hasEvent = true;
				}
			}
		}
		for (MatchScoresItem finishedItem : finishedScores.getList()) {

			// Only matches with status 完 reach cache 4, and the other statuses removed from cache
			// 3 are dropped. Because each match is inserted at index 0, the last finished match
			// ends up first.
			if(finishedItem.getStatus().equals("完"))
				AppState.getScoresCache().get(4).getList().add(0, finishedItem);
		}
		return hasEvent;
	}

	private static  Boolean applyScore(DataList<MatchScoresItem> scoresData,
			MatchEventItem eventItem) {

		Boolean hasEvent = false;
		// Every item with this match id is updated, with the scores stored as strings; a null list
		// returns false.
		if (scoresData.getList() != null)
			for (MatchScoresItem listItem : scoresData.getList()) {
				if (listItem.getMatchId() == eventItem.getMatchId()) {

					listItem.setHScore(String.valueOf(eventItem.getHScore()));
					listItem.setAScore(String.valueOf(eventItem.getAScore()));
					hasEvent = true;

				}
			}
		return hasEvent;
	}

	private static  Boolean applyStatus(DataList<MatchScoresItem> scoresData,
			MatchEventItem eventItem, int listId) {

		Boolean hasEvent = false;
		if (scoresData.getList() != null)
			for (MatchScoresItem listItem : scoresData.getList()) {
				if (listItem.getMatchId() == eventItem.getMatchId()) {
					listItem.setStatus(eventItem.getStatus());
					listItem.setMatchTime(eventItem.getMatchTime());
					listItem.setSecondHalfTime(eventItem.getSecondHalfTime());
					// The actual match and second-half times overwrite the values set just above,
					// so the actual times are the ones kept.
					listItem.setMatchTime(eventItem.getActualMatchTime());
					listItem.setSecondHalfTime(eventItem
							.getActualSecondHalfTime());

					switch (listId) {
					case 0:
						// Any status other than 未, 上, 半, 下 or 加 counts as no longer in play.
						if (!eventItem.getStatus().equals("未")
								&& !eventItem.getStatus().equals("上")
								&& !eventItem.getStatus().equals("半")
								&& !eventItem.getStatus().equals("下")
								&& !eventItem.getStatus().equals("加")) {
							scoresData.getList().remove(listItem);
							finishedScores.getList().add(listItem);
						}
						break;
					case 1:
						if (!eventItem.getStatus().equals("未")
								&& !eventItem.getStatus().equals("上")
								&& !eventItem.getStatus().equals("半")
								&& !eventItem.getStatus().equals("下")
								&& !eventItem.getStatus().equals("加")) {
				               finishedScores.getList().add(listItem);
						}
						break;
					case 2:

						break;
					}

					hasEvent = true;
					// Breaking right after a match is found stops the for-each from stepping its
					// iterator after the remove above, which would throw
					// ConcurrentModificationException. As a result, each event changes at most one
					// item per cache.
					break;
				}
			}
		return hasEvent;
	}
}
