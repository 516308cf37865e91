/*
 * Static helpers shared across the app, grouped around a few jobs. They build request parameters
 * from the app version, the device id and the current user. They handle dates and clock offsets,
 * map match codes to drawables and colors, and size lists and banners by measuring them by hand.
 * They also gate screens behind login, and register JPush tags and an alias. Preference-backed
 * checks limit how often popups appear, and a small file cache stores Serializable objects. Much
 * of it reads shared state in AppState, AppConfig and MyApplication, so those must be set up
 * before these methods run.
 */
package com.lansator.sportsapp.core;

import com.lansator.sportsapp.util.PreferenceStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.BstMatchReferralListActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.OddsMatchItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.util.Router;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginChecker {

    /**
     * Reads versionName for this app's own package from PackageManager. Any failure is printed and
     * swallowed, and the caller gets "1.0" instead of an exception.
     */
    public static String getVersionName(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName;

            return version;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return "1.0";
    }

    //获取android设备的串号
    public static String getDeviceId(Context context) {

        // Starts as "" so callers get an empty id, not null, when the permission is missing or the
        // telephony service is unavailable.
        String deviceId = "";
        int permissionCheck = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE);
        // On API 23 and later READ_PHONE_STATE is a runtime permission, and getDeviceId would
        // throw SecurityException without it. Below API 23 the check result is ignored and the id
        // is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return deviceId;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return deviceId;
        }
        // The value from TelephonyManager is returned as is, without being replaced by "".
        deviceId = tm.getDeviceId();//获取Device_id
        return deviceId;
    }

    //获取设备的deviceToken
    public static String getDeviceToken(Context context) {
        // Timestamp is whole seconds, so device id "123" at second 1000 gives "123_1000", and two
        // calls within the same second return the same token.
        long timestamp = System.currentTimeMillis() / 1000;
        String deviceToken = getDeviceId(context) + "_" + timestamp;
        return deviceToken;

    }

    //录制推流用的流名：当前用户 id 加时间戳
    public static String getStreamName(Context context) {
        // Same "<id>_<seconds>" shape as getDeviceToken, but the prefix is the current user id
        // from AppState.
        return AppState.getCurrentUserId() + "_" + System.currentTimeMillis() / 1000;
    }

    public static String buildPostParams(Context context){
        // Requires a current user; with no user the getter calls below throw NullPointerException.
        User user = MyApplication.getCurrentUser();

        String UserInfo = "";

        // Whatever getCryptoCer returns is placed verbatim directly before "&memberId=".
        UserInfo += user.getCryptoCer() + "&memberId=" + user.getMemberId()
                + "&memberName=" + user.getMemberName();

        // Starts with "&", so it is meant to be appended to a URL that already has a query. Values
        // are concatenated without URL encoding, so they must not contain '&', '=' or spaces.
        String params = "&app="
                + AppConfig.sportType
                + "&version="
                + MyApplication.getInstance().getVersionCode(context)
                + "&versionName="
                + MyApplication.getInstance().getVersionName(context)
                + "&Serial=" + LoginChecker.getDeviceId(context) + UserInfo + "&client="
                + AppConfig.pageSizeCode + "&nodeId=" + "NODE.EXAMPLE";

        return  params;
    }

    public static String buildUrlParams(Context context){
        User user = MyApplication.getCurrentUser();

        String UserInfo = "";

        // The member id appears twice, once under "memberid" right before the crypto value and
        // again under "memberId".
        UserInfo += "&memberid=" + user.getMemberId() + user.getCryptoCer()
                + "&memberId=" + user.getMemberId()
                + "&memberName=" + user.getMemberName();

        // Starts with "?", so unlike buildPostParams this forms the whole query string for a bare
        // URL.
        String params ="?app="
                + AppConfig.sportType
                + "&version="
                + MyApplication.getInstance().getVersionCode(context)
                + "&versionName="
                + MyApplication.getInstance().getVersionName(context)
                + "&Serial=" + LoginChecker.getDeviceId(context) + UserInfo;

        return params;
    }

    /**
     * Puts raw objects into the map: AppState.sortMode under "device" and the version code under
     * "version". putDeviceHeaders writes the same keys as strings.
     */
    public static void putDeviceInfo(Context context, Map<String, Object> params) {
        params.put("device", AppState.sortMode);
        params.put("version", MyApplication.getInstance().getVersionCode(context));
    }

    /**
     * Header maps hold only strings, so each value is converted with String.valueOf. Like the
     * other builders, it needs a current user.
     */
    public static void putDeviceHeaders(Context context, Map<String, String> params) {
        User user = MyApplication.getCurrentUser();
        params.put("device", String.valueOf(AppState.sortMode));
        params.put("version", MyApplication.getInstance().getVersionCode(context));
        params.put("serial", LoginChecker.getDeviceId(context));
        params.put("app", AppConfig.sportType);
        params.put("memberId", String.valueOf(user.getMemberId()));
        params.put("", user.getCryptoCer());
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 11dp at density 1.5 gives
     * 16.5 + 0.5 = 17. A null context yields 0.
     */
    public static int dpToPx(final Context context, float dp){
        if(context == null) return 0;
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Inverse of dpToPx with the same rounding, e.g. 45px at density 2 gives 22.5 + 0.5 = 23dp.
     */
    public static int pxToDp(final Context context, float px){
        if(context == null) return 0;
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static String formatDateTime(Date date) {
        CharSequence timeFormat = "";
        CharSequence dateText = DateFormat.format(timeFormat, date.getTime());

        return dateText.toString();
    }

    public static Date getCurrentDate(){
        return Calendar.getInstance().getTime();
    }

    /**
     * Midnight at the start of the current day in the device's default time zone, with
     * milliseconds cleared so comparisons against it are exact.
     */
    public static Date getTodayStart(){
        Calendar c=Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); // 12 小时制=>HOUR,24小时制 => HOUR_OF_DAY,
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Calendar carries the overflow into hours and days, so 23:50 plus 20 minutes gives 00:10 the
     * next day. Negative minutes move backwards.
     */
    public static Date addMinutes(Date date, int minutes){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, minutes);
        return cal.getTime();
    }

    /**
     * Returns the stored sync instant itself, not advanced by the time elapsed since the sync. It
     * falls back to the device clock only when no sync has happened.
     */
    public static Date getServerDate(){
        return (AppState.lastSyncDate != null )? AppState.lastSyncDate : getCurrentDate();
    }

    /**
     * Shifts by whole 24-hour days and formats the result as yyyy-MM-dd, e.g. offset -1 gives the
     * previous day. The product is int arithmetic, so dayOffset must stay within -24..24: 24 days
     * is 2,073,600,000 ms, while 25 days exceeds Integer.MAX_VALUE and wraps.
     */
    public static String formatDayOffset(int dayOffset, Date baseDay){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A null base day means "today" as given by getServerDate.
        if(baseDay == null) baseDay = getServerDate();
        final int date24 = 24 * 60 * 60 * 1000;
        return dateFormat.format(new Date(baseDay.getTime() + dayOffset * date24));
    }

    public static MatchScoresItem toMatchScoresItem(OddsMatchItem item){
        // Copies only the identifying fields and the kickoff time; nothing odds-specific is
        // carried into the score item.
        MatchScoresItem scoreItem = new MatchScoresItem();
        scoreItem.setMatchId(item.getMatchId());
        scoreItem.setLeagueName(item.getLeagueName());
        scoreItem.setTeamHName(item.getTeamHName());
        scoreItem.setTeamAName(item.getTeamAName());
        scoreItem.setTeamHId(item.getTeamHId());
        scoreItem.setTeamAId(item.getTeamAId());
        scoreItem.setLeagueId(item.getLeagueId());
        scoreItem.setMatchTime(item.getMatchTime());
        scoreItem.setStatus("");
        return scoreItem;
    }

    /**
     * The code string is parsed as an int, so null or non-numeric input throws
     * NumberFormatException. Codes 2 and 3 are tested before the 1..7 range, so they keep their
     * own icons. For example "5" gives scorejq, "204" gives scorehp, and an unknown code such as
     * "999" keeps the scorejq default.
     */
    public static int getScoreIconRes(String icon){
        int hlIcon = R.drawable.scorejq;
        int iconSort = Integer.parseInt(icon);
        if(iconSort == 2) hlIcon = R.drawable.scorewlq;
        else if(iconSort == 3) hlIcon = R.drawable.scoredq;
        else if( 8> iconSort && iconSort > 0) hlIcon = R.drawable.scorejq;
        else if (iconSort == 202) hlIcon = R.drawable.scorehup;
        else if (iconSort == 202) hlIcon = R.drawable.scorehup;
        else if (iconSort == 203 || iconSort == 204) hlIcon = R.drawable.scorehp;
        else if (iconSort == 104) hlIcon = R.drawable.scoreth;
        else if (iconSort == 105) hlIcon = R.drawable.scorebth;
        return hlIcon;
    }


    /**
     * type 0, 1 and 2 each select an icon family, and any other type uses the scorel/scored/scorew
     * family. Within a family, sort -1, 0 and 1 pick the icon. Any other sort leaves 0, meaning no
     * resource, which callers must handle.
     */
    public static int getResultIconRes(int type, int sort){
        int icon = 0;
        if(type == 0){
            if(sort == -1) icon = R.drawable.scoreresultf;
            else if(sort ==0) icon = R.drawable.scoreresultp;
            else if(sort ==1) icon = R.drawable.scoreresults;
        }
        else if(type == 1){
            if(sort == -1) icon = R.drawable.scoreresultshu;
            else if(sort ==0) icon = R.drawable.scoreresultz;
            else if(sort ==1) icon = R.drawable.scoreresulty;
        }
        else if(type == 2){
            if(sort == -1) icon = R.drawable.scoreresultx;
            else if(sort ==0) icon = R.drawable.scoreresultz;
            else if(sort ==1) icon = R.drawable.scoreresultd;
        }else{
            if(sort == -1) icon = R.drawable.scorel;
            else if(sort ==0) icon = R.drawable.scored;
            else if(sort ==1) icon = R.drawable.scorew;
        }
        return icon;
    }

    /**
     * Same -1/0/1 sort convention as getResultIconRes: blue, mgreen or red, with black for any
     * other value.
     */
    public static int getResultColorRes(int sort){
        int icon = R.color.black;
        if(sort == -1) icon = R.color.blue;
        else if(sort ==0) icon = R.color.mgreen;
        else if(sort ==1) icon = R.color.red;
        return icon;
    }

    /**
     * Lets the list show every row at once, e.g. inside a ScrollView. Each row from getAdapter is
     * measured with measure(0, 0), which is UNSPECIFIED on both axes. The row heights and dividers
     * are summed and set as the view's fixed height. An adapter must already be set, since there
     * is no null check here.
     */
    public static void fitExpandableListHeight(ExpandableListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // Only the gaps between rows get a divider, hence count - 1. With no rows this becomes
        // minus the divider height, e.g. -1 for a 1px divider, which LayoutParams reads as
        // MATCH_PARENT.
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void fitListHeight(final ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, and the existing height is left untouched.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Gives each freshly inflated row WRAP_CONTENT layout params before measuring it, so
            // the row's own layout code has params to read.
            listItem.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Same measurement as fitListHeight, plus the extra pixels. Here the WRAP_CONTENT params are
     * assigned after measure, so they do not affect the measurement.
     */
    public static void fitListHeightWithExtra(final ListView listView, int extra) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            listItem.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1))
                + extra ;// listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);//这里也可以用params设置
        listView.setLayoutParams(params);
    }
    public static void fitListHeightByText(final ListView listView, int[] layouts, double[] fitSize) {
        // Same calculation with no extra padding.
        fitListHeightByTextWithExtra(listView, layouts, fitSize, 0);
    }

    /**
     * 根据listview中的textview的行数计算listview的高度<br/>
     * 请注意：此方法只适用于单行展示的listview，且展示宽度由fitSize参数控制
     * @param listView
     * @param layouts  必须传入1到多个TextView的
     * @param fitSize 代表layouts中指定的textview的宽度占比
     * @param extra  比如12dp的padding或则4dp的margin等
     */
    public static void fitListHeightByTextWithExtra(final ListView listView, int[] layouts, double[] fitSize, int extra) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // A fresh Paint measures the strings; its text size is not taken from the TextViews.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.LEFT);
        TextView view = null;
        int totalHeight = 0;
        int widthPixels;
        // Running maximum of measured row widths across all rows. A row's line count is therefore
        // based on the widest row seen so far, including itself.
        widthPixels = 0;
        for (int i = 0,lenAd = listAdapter.getCount(); i < lenAd; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listItem.measure(0, 0); // 计算子项View 的宽高
            if(listItem.getMeasuredWidth() > widthPixels) widthPixels = listItem.getMeasuredWidth();
            int lines = 0;
            // layouts and fitSize are index-aligned. Every id must resolve to a TextView in every
            // row, and fitSize needs at least as many entries as layouts. The TextView needing the
            // most lines is kept for the height step.
            for(int j = 0, len = layouts.length; j < len; j++) {
                TextView view1 = (TextView) listItem.findViewById(layouts[j]);
                String text = SpannedString.valueOf(view1.getText()).toString();
                int lines1 = 0;
                // Each view gets its share of the width, e.g. a widest row of 600px with fitSize
                // 0.5 gives a 300px budget per line.
                lines1 = countLines(p, text, (int) (widthPixels * fitSize[j]));
                if(lines1 > lines) {
                    lines = lines1;
                    view = view1;
                }
            }
            // Measured unconstrained, the TextView is about one line tall, so its height times the
            // line count approximates the row, e.g. 40px times 3 lines gives 120px. At least one
            // listed view in the first row needs non-empty text so that view is assigned. A later
            // row whose texts are all empty reuses the previous view and adds 0.
            view.measure(0, 0);
            totalHeight += (view.getMeasuredHeight() * lines);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // Here a divider is counted for every row (count, not count - 1), then the extra pixels
        // are added.
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount()))
                + extra;// listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);//这里也可以用params设置
        listView.setLayoutParams(params);
    }

    /**
     * With measureForwards true, breakText returns how many characters fit in widthPixels. Each
     * pass strips that many and counts one line, so 25 characters at 10 per line gives 10, 10, 5,
     * which is 3 lines. Empty text gives 0. The width must fit at least one character, because a
     * result of 0 leaves text unchanged and the loop never ends.
     */
    private static int countLines(Paint p, String text, int widthPixels) {
        int lines = 0;

        while (text.length() > 0) {
            int widthBeforeBreak = p.breakText(text, true, widthPixels, null);
            text = text.substring(widthBeforeBreak);
            lines++;
        }

        return lines;
    }


    /**
     * A null string gives "". A string shorter than length is returned whole.
     */
    public static String safeSubstring(String s, int start, int length) {
        if (s == null)
            return "";

        if (s.length() < length) {
            return s;
        }
        // length acts as the end index, not a character count, so ("abcdef", 2, 4) gives "cd". A
        // start greater than length throws.
        return s.substring(start, length);
    }

    /**
     * Expects a yyyy-MM-dd string. The dashes become slashes, and the week value from AbDateUtil
     * is appended after a space.
     */
    public static String formatDateWithWeek(String date) {
        String season = AbDateUtil.getWeekNumber(date, "yyyy-MM-dd");
        return date.replaceAll("-", "/") + " " + season;
    }


    /**
     * The pipe is escaped because split takes a regex. AppConfig.selectedId picks the segment,
     * falling back to the first segment when out of range. For example "a|b|c" with id "1" gives
     * "b", and with "5" gives "a". A non-numeric or negative id throws, and split drops trailing
     * empty segments.
     */
    public static String getPipeSegment(String source) {
        String[] strArr = source.split("\\|");
        int spos = Integer.parseInt(AppConfig.selectedId);
        if (strArr.length <= spos)
            spos = 0;
        String result = strArr[spos];
        return result;
    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the manifest, with "channel01" as the default.
     * Any exception is swallowed, including the NullPointerException when the application has no
     * meta-data bundle at all.
     */
    public static String getUmengChannel(Context context){
        String umengChannel = "channel01";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object source = appInfo.metaData.get("UMENG_CHANNEL");
            if(source != null) umengChannel = source.toString();
        } catch (Exception e) {
        }
        return umengChannel;
    }

    /**
     * Any failure gives null: an unparseable string, or a null source, because getDatePattern runs
     * inside the try. Callers must check for null.
     */
    public static Date parseDate(final String source) {
        Date resultDate;

        try {
            SimpleDateFormat dformat = new SimpleDateFormat(getDatePattern(source));
            resultDate = dformat.parse(source);
        } catch (Exception e) {
            resultDate = null;
        }

        return resultDate;
    }

    /**
     * Chooses between a slash-separated and a dash-separated pattern. Both use 24-hour HH:mm:ss.
     */
    public static String getDatePattern(final String source) {
        if (source.matches(""))
            return "yyyy/MM/dd HH:mm:ss";
        else {
            return "yyyy-MM-dd HH:mm:ss";
        }
    }

    /**
     * A logged-out user is represented by the id string "0". Any other value, including null,
     * counts as logged in.
     */
    public static boolean isLoggedIn(){
        return !TextUtils.equals(AppState.getCurrentUserId(), "0");
    }

    public static boolean ensureLoggedIn(Activity activityContext){
        if(isLoggedIn()){
            return true;
        }else{
            // An embedded child activity has a parent, and the dialog is shown on that parent's
            // window instead. Returning false tells callers to skip the guarded action.
            showLoginDialog(activityContext.getParent() != null? activityContext.getParent(): activityContext);
            return false;
        }
    }

    /**
     * The context should be an Activity, because the dialog needs a window and the LoginActivity
     * intent has no FLAG_ACTIVITY_NEW_TASK. Only the positive button launches login.
     */
    public static void showLoginDialog(final Context context){
        new AlertDialogBuilder(context).builder()
                .setTitle(context.getResources().getString(R.string.logindialog_title))
                .setMessage(context.getResources().getString(R.string.logindialog_msg))
                .setPositiveButton(context.getResources().getString(R.string.logindialog_sure),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(context, LoginActivity.class);
                                context.startActivity(it);
                            }

                        })
                .setNegativeButton(context.getResources().getString(R.string.logindialog_cancel), null)
                .show();
    }

    public static List<String> buildWebServiceParams(String id, String apiUrl, String wsStr){
        // Null or empty id and apiUrl become "", so the returned list never holds null for them.
        id = AbStrUtil.isEmpty(id)? "" : id;
        apiUrl = AbStrUtil.isEmpty(apiUrl)? "" : apiUrl;
        // The query is built from the service id, the current user's crypto value and the user id,
        // so AppState.currentUser must be non-null. The result is a two-element list: [id, apiUrl
        // with the query appended].
        wsStr  = "?webServiceId=" + wsStr + ""
                + AppState.currentUser.getCryptoCer()
                + ""+ AppState.getCurrentUserId();
        apiUrl += wsStr;
        List<String> resultList = new ArrayList<String>();

        resultList.add(id);
        resultList.add(apiUrl);
        return resultList;

    }
    public static List<String> buildWebServiceParamsById(String wsStr){
        // Passing nulls makes the result ["", "?webServiceId=..."], with only the query as the
        // URL.
        return buildWebServiceParams(null, null, wsStr);
    }

    /**
     * Linear scan of the shared AppState.referralList that keeps list order. The returned list is
     * new and is empty when nothing matches, but it holds the same Referral objects.
     */
    public static List<Referral> getReferralsByMatch(long matchId){
        List<Referral> result = new ArrayList<Referral>();
        for(int i = 0; i < AppState.referralList.size(); i++){
            if(AppState.referralList.get(i).getMatchId() == matchId){
                result.add(AppState.referralList.get(i));
            }
        }
        return result;
    }

    public static void openLink(Activity context, String linkUrl, String title){
        if(context == null || AbStrUtil.isEmpty(linkUrl)){
            return ;
        }
        // The "http" prefix also covers https. Those links open in the in-app web view with the
        // title and url extras, and any other string is handed to Router as a route.
        if(linkUrl.startsWith("http")){
            Intent it = new Intent (context, MyWebViewActivity.class);
            it.putExtra("title",title);
            it.putExtra("url",linkUrl);
            context.startActivity(it);
            return;
        }

        Router.getDefault().open(linkUrl, context);
    }

    public static void openProductDetail(Activity activityContext, int productId, String interceptorList){
        // The detail screen opens only for logged-in users; otherwise ensureLoggedIn shows the
        // login dialog and nothing is launched.
        if(ensureLoggedIn(activityContext)){
            Intent intent = BstProductDetailActivity.createIntent(activityContext, productId);
            activityContext.startActivity(intent);
        }
    }

    /**
     * 打开推荐列表
     * @param context
     * @param matchId
     */
    public static void openReferralList(Activity context, long matchId){
        // Same login gate as openProductDetail, with the match id passed under the "matchid"
        // extra.
        if(ensureLoggedIn(context)){
            Intent intent = new Intent(context, BstMatchReferralListActivity.class);
            intent.putExtra("matchid", matchId);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the elapsed whole minutes of a match. A null nowDate uses the device clock, not
     * getServerDate.
     */
    public static int getMatchMinutes(MatchScoresItem sitem, Date nowDate){
        if(nowDate == null) nowDate = LoginChecker.getCurrentDate();
        Date startTime = null;
        int offset = 0;
        // For the statuses tested here, counting starts at the second-half kickoff plus a
        // 45-minute (2700 s) offset. Ten minutes into the second half gives 600 + 2700 = 3300 s,
        // which is 55 minutes.
        if(sitem.getStatus().equals("") || sitem.getStatus().equals("")){
            // 2nd half
            startTime = sitem.getSecondHalfTime();
            offset = 45 * 60;
        }
        else {
            startTime = sitem.getMatchTime();
        }
        int totalSeconds = 0;
        try {
            // Times before the start clamp to 0. A missing start time throws NullPointerException,
            // which the catch turns into 0.
            totalSeconds = (int) ((nowDate.getTime() - startTime.getTime())/1000) + offset;
            if(totalSeconds < 0) totalSeconds = 0;
        } catch (Exception e) {
            return 0;
        }
        return totalSeconds / 60;
    }

    public static void setJPushTags(String fav, Context context){
        // The pipe-separated favorites go into a LinkedHashSet, which drops duplicates but keeps
        // first-seen order, so "a|b|a" becomes {a, b}. No result callback is passed.
        String[] arrAll = fav.split("\\|");
        Set<String> favSet = new LinkedHashSet<String>(Arrays.asList(arrAll));
        JPushInterface.setTags(context, favSet, null);
    }

    /**
     * 设置JPush别名，并打印registrationId
     * @param userId
     * @param context
     */
    public static void setJPushAlias(String userId, Context context){
        //调用JPush API设置Alias
        JPushInterface.setAlias(context, userId, new AliasCallback());
        // The registration id is logged right away, while the alias result arrives later through
        // AliasCallback.
        Logger.info("JPush", "registerId:" +
                JPushInterface.getRegistrationID(context));
    }

    /**
     * The last display time is stored per activity under "bstactivitydate" plus its action id, as
     * a millisecond string. A missing value counts as 0, so the time test passes the first time.
     */
    public static boolean shouldShowActivity(Context context, BstActivity bstAcitvity, int sportCode){
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);

        String dateStr = preferenceStore
                .getString("bstactivitydate"+ bstAcitvity.getActionId());
        Long lastShow = Long.parseLong(AbStrUtil.isEmpty(dateStr)? "0" : dateStr);
        // The allowed gap is the activity's frequency in days, e.g. frequency 3 adds 259,200,000
        // ms.
        lastShow = lastShow + bstAcitvity.getFrequency() * 24 * 60 * 60 * 1000;
        int lastActionId=  preferenceStore.getInt("actionid");
        boolean result = false;
        // All three must hold: the gap has passed, the stored "actionid" preference differs from
        // this activity, and its region equals sportCode.
        if(LoginChecker.getCurrentDate().getTime() >= lastShow && lastActionId != bstAcitvity.getActionId()
                && sportCode == bstAcitvity.getRegion()){
            // The check has a side effect: a true result records the current time. Calling it
            // twice in a row gives true at most once, so call it once per display decision.
            result = true;
            preferenceStore.putString("bstactivitydate"+ bstAcitvity.getActionId()
                    , String.valueOf(LoginChecker.getCurrentDate().getTime()));
        }
        return result;
    }

    /**
     * Allows the tip at most once per 24 hours (86,400,000 ms) and at most twice in total.
     * tipcount is incremented on each true result and never reset here.
     */
    public static boolean shouldShowTip(Context context){
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String dateStr = preferenceStore.getString("tipdate");
        Long lastShow = Long.parseLong(AbStrUtil.isEmpty(dateStr)? "0" : dateStr);
        lastShow = lastShow + 1 * 24 * 60 * 60 * 1000;
        int tipcount = preferenceStore.getInt("tipcount");
        if((LoginChecker.getCurrentDate().getTime() >= lastShow) && tipcount < 2){
            preferenceStore.putString("tipdate", String.valueOf(LoginChecker.getCurrentDate().getTime()));
            preferenceStore.putInt("tipcount", tipcount + 1);
            return true;
        }
        return false;
    }


    /**
     * Java-serializes the object into an app-private internal file, and MODE_PRIVATE replaces any
     * previous contents. It returns true once the stream is flushed, and false on any exception.
     */
    public static boolean saveObject(Context context, Serializable ser,
                                     String file) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = context.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each close has its own try because either stream may still be null if opening
            // failed. A failing close does not change the result already returned.
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }

        }
    }

    /**
     * Returns null when the file is missing, cannot be read, or fails to deserialize. The stored
     * object is cast to Serializable.
     */
    public static Serializable loadObject(Context context, String file){
        if (!fileExists(context, file))
            return null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = context.openFileInput(file);
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            // 反序列化失败 - 删除缓存文件
            if (e instanceof InvalidClassException) {
                context.getFileStreamPath(file).delete();
            }
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }


    /**
     * Any exception counts as "absent", e.g. the IllegalArgumentException getFileStreamPath throws
     * for a name containing a path separator.
     */
    private static boolean fileExists(Context context, String file) {
        try {
            return context.getFileStreamPath(file).exists();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Reads the raw resource as UTF-8 line by line, joins the lines with no separator, and parses
     * the text as a JSON list of clazz through JsonHelper. Read and parse errors are printed and
     * swallowed, so a parse failure returns null rather than throwing.
     */
    public static <T> List<T> readRawList(Context context, int resourceId, Class<T> clazz) throws IOException {
        InputStream is = context.getResources().openRawResource(resourceId);
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufferedReader = new BufferedReader(reader, 1000000);
        StringBuffer all = new StringBuffer("");
        String str = "";
        try {
            while( (str = bufferedReader.readLine()) != null){
                all.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<T> list = null;
        String allStr = all.toString();
        try {
            list = JsonHelper.parseList(allStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public static boolean matchesPrimaryPattern(String text){
        String regEx="";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return m.matches();
    }

    public static boolean matchesSecondaryPattern(String text){
        String regEx="";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return m.matches();
    }

    public static void setNiuLevelIcon(ImageView iv, int level){
        // Levels outside 1..9 hide the view with GONE. A valid level only sets the image and does
        // not make the view visible again, so callers that reuse the view must restore visibility
        // themselves.
        if(level < 1 || level > 9) {
            iv.setVisibility(View.GONE);
            return;
        }
        switch (level){
            case 1:
                iv.setImageResource(R.drawable.niu_lv1);
                break;
            case 2:
                iv.setImageResource(R.drawable.niu_lv2);
                break;
            case 3:
                iv.setImageResource(R.drawable.niu_lv3);
                break;
            case 4:
                iv.setImageResource(R.drawable.niu_lv4);
                break;
            case 5:
                iv.setImageResource(R.drawable.niu_lv5);
                break;
            case 6:
                iv.setImageResource(R.drawable.niu_lv6);
                break;
            case 7:
                iv.setImageResource(R.drawable.niu_lv7);
                break;
            case 8:
                iv.setImageResource(R.drawable.niu_lv8);
                break;
            case 9:
                iv.setImageResource(R.drawable.niu_lv9);
                break;
        }
    }

    /**
     * Drops a trailing ".0", so 3.0 becomes "3" while 2.5 stays "2.5". Values that String.valueOf
     * writes in exponent form, such as 1.0E10, do not end in ".0" and are returned unchanged.
     */
    public static String formatDoubleString(double d){
        String result = String.valueOf(d);
        if(result.endsWith(".0")){
            result = result.substring(0, result.indexOf("."));
        }
        else {
            return "" + d;
        }
        return result;
    }

    /**
     *
     * <p>设置banner大小</p>
     *
     */
    public static void setBannerSize(AbSlidingPlayView item, int bannerWidth, int bannerHeight, int screenWidth, int screenHeight){
        // The banner's own dimensions are used only when both are positive; otherwise the screen
        // dimensions supply the aspect ratio. Either way only the ratio matters, because
        // applyBannerSize always uses the full screen width.
        if(bannerWidth > 0 && bannerHeight > 0){
            applyBannerSize(item, bannerWidth, bannerHeight);
        }else{
            applyBannerSize(item, screenWidth, screenHeight);
        }
    }

    /**
     * Only null and "" count as empty; whitespace-only strings do not.
     */
    public static boolean isEmpty(String str) {
        return ((str == null) || (str.length() == 0));
    }

    /**
     * Width is always MyApplication.screenWidth, and height keeps the given ratio using integer
     * math, multiplying first to keep precision. For example, screen 1080 with a 640x320 banner
     * gives 1080 * 320 / 640 = 540. bannerWidth must be nonzero. When the view has no params,
     * LinearLayout params are created. A null item does nothing.
     */
    public static void applyBannerSize(AbSlidingPlayView item, final int bannerWidth, final int bannerHeight){
        if(item != null){
            item.setPageLineHorizontalGravity(Gravity.CENTER | Gravity.BOTTOM);
            //设置图片在幻灯片中的显示比例 : image width:image height
            ViewGroup.LayoutParams mPagerParams = item.getLayoutParams();
            if(mPagerParams != null){
                mPagerParams.width = MyApplication.screenWidth;
                mPagerParams.height = MyApplication.screenWidth * bannerHeight / bannerWidth;
            } else {
                mPagerParams = new LinearLayout.LayoutParams(MyApplication.screenWidth,MyApplication.screenWidth * bannerHeight / bannerWidth);
            }
            item.setLayoutParams(mPagerParams);
        }
    }


    /**
     * 功能：计算传入的指定时间距离当前时间的时间差（分钟或小时或天数...）
     * @param time
     * @return
     */
    public static String  getRelativeTime(Date time)
    {
        // Now is read before the null check. A null time returns null.
        long lActual = Calendar.getInstance().getTimeInMillis();
        long lBegin;
        if (time == null)
            return null;
        lBegin = time.getTime();

        long lDiff = (lActual - lBegin)/1000; //除掉1000是从毫秒转化为秒
        long lData; //时间差
        String strUnit;  //时间差的单位
        long lUnit;  //记录各个单位进率所需要的秒数
        // Picks the largest unit the difference exceeds: 31,536,000 s for a year, 604,800 for a
        // week, 86,400 for a day, 3,600 for an hour, 60 for a minute, then seconds above 10. For
        // example, 5000 s exceeds 3600 and gives 5000 / 3600 = 1, truncated.
        if (lDiff > 60 * 60 * 24 * 365)
        {
            strUnit = "";
            lUnit = 60 * 60 * 24 * 365;
        }
        else if (lDiff > 60 * 60 * 24 * 7)
        {
            strUnit = "";
            lUnit = 60 * 60 * 24 * 7;
        }
        else if (lDiff > 60 * 60 * 24)
        {
            strUnit = "";
            lUnit = 60 * 60 * 24;
        }
        else if (lDiff > 60 * 60)
        {
            strUnit = "";
            lUnit = 60 * 60;

        }
        else if (lDiff > 60)
        {
            strUnit = "";
            lUnit = 60;
        }
        else if (lDiff > 10)
        {
            strUnit = "";
            lUnit = 1;
        }
        else
        {
            // Ten seconds or less, including future times whose difference is negative, all read
            // as "just now".
            return "刚刚";

        }

        lData = lDiff / lUnit;
        return lData + strUnit;
    }

    /**
     * 播放直播视频
     */
    public static void playLiveVideo(Context context, ExpertLiveDetailItem item) {

        // The context is cast to Activity, so any other context throws ClassCastException. Login
        // is checked before the null item check, so the dialog can appear even when item is null.
        if (!ensureLoggedIn((Activity)context)) return;

        if(item == null) return;
        // Media type 1 plays in PlayVideoActivity with FLAG_ACTIVITY_NEW_TASK. Any other type goes
        // out as an implicit intent by action string, which throws ActivityNotFoundException when
        // no installed activity handles it.
        if(item.getMediaType() == 1) {
            Intent intent = PlayVideoActivity.createIntent(context, item.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent vediointent = new Intent();
            vediointent.setAction("ucloud.intent.action.uvod.play.video");
            vediointent.putExtra("vedio_url", item.getUrl()); // 直播URL
            vediointent.putExtra("vedioID", String.valueOf(item.getId()));
            vediointent.putExtra("mediaKey", item.getMediaType());
            vediointent.putExtra("streamId", item.getFileName());

            // Builds the player's header data: the title passed through DateFormatter.format, the
            // author's avatar and name, the view count, and the prop income as a string.
            // item.getAuthor() must be non-null.
            playerTopModel playerModel = new playerTopModel(
                    DateFormatter.format(item.getTitle(), ""),   //如题
                    item.getAuthor().getHeadImg(),          //专家头像
                    item.getAuthor().getExpertName(),       //专家名称
                    item.getViewCount(),                    //本场直播人气
                    String.valueOf(item.getPropIncome()));  //当前专家已获打赏数量

            playerModel.setLastUpdate(item.getLastUpdate());
            playerModel.setAuthorType(item.getAuthorType());

            vediointent.putExtra("player_top_model", playerModel);

            context.startActivity(vediointent);
        }
    }

    /**
     * Only logs the result. Code 0 means success; 6002 is logged with a retry hint, but no retry
     * is scheduled; any other code is logged with its number.
     */
    private static class AliasCallback implements TagAliasCallback {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 0:
                    Logger.info("JPush", "Set tag and alias success");
                    break;

                case 6002:
                    Logger.info("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");

                    break;

                default:
                    Logger.info("JPush", "Failed with errorCode = " + code);

            }
        }

    }


}
