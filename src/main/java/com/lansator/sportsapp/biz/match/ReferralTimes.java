/*
 * Referral helpers: a fallback label for an empty type, and a check that a referral's start lies
 * inside a two-hour window.
 */
package com.lansator.sportsapp.biz.match;

import android.annotation.SuppressLint;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.Referral;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReferralTimes {

    public static String emptyToOther(String type){
        if (AbStrUtil.isEmpty(type)) {
            return "其他";
        } else {
            return type;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static Boolean isInBettingWindow(Referral referral,Date CurTime) {

        // The window end is the passed time plus 120 minutes, but the check uses the server time
        // that replaces CurTime. For example, passed 19:00, start 18:30 and server 19:10 gives
        // true.
        Date NextTime = LoginChecker.addMinutes(CurTime,2 * 60);
        boolean hasInvestment=false;
        // The pattern comes from the match time text and is applied to the start time; if parsing
        // fails, the start becomes the server time and the result is false.
        String sFormatPattern = LoginChecker.getDatePattern(referral.getMatchTime());
        SimpleDateFormat sdf = new SimpleDateFormat(sFormatPattern);
        Date StartTime;

        CurTime=LoginChecker.getServerDate();

        try {
            StartTime = sdf.parse(referral.getStartTime());

        } catch (ParseException e1) {
            StartTime = CurTime;
        }
        //判断当前时间是否在推荐开赛时间之后且在截止时间之前
        if (CurTime.after(StartTime) && CurTime.before(NextTime) ) {
            hasInvestment=true;
        }
        return hasInvestment;
    }
}
