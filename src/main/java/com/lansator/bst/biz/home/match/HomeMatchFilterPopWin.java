/*
 * Builds a small drop-down popup in code with two text rows: one opens the league filter screen
 * and one opens the odds company screen, both for the day last passed to setDate. Each row tap
 * closes the popup first and then starts the screen. The page updates the row texts with
 * setLeagueNumber and setOddsName, and toggles the popup with show and hide.
 */
package com.lansator.bst.biz.home.match;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;

/**
 * 赛程筛选：联赛筛选和赔率公司两项，分别打开对应的设置页。选择的结果由设置页以事件发出
 * （LeagueFilterData、MatchOddsEvBus），页面收到后刷新列表并更新这里显示的内容。
 */
public class HomeMatchFilterPopWin {

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final TextView leagueTv;
    private final TextView oddsTv;
    /**
     * Null until setDate is called, and whatever it holds at tap time is passed to the opened
     * screen.
     */
    private String date;

    public HomeMatchFilterPopWin(Activity activity) {
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The order of these two calls sets the order on screen: the league row on top and the
        // odds row below.
        leagueTv = row(content);
        oddsTv = row(content);
        leagueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the popup is already gone when the new screen opens.
                hide();
                HomeMatchFilterPopWin.this.activity.startActivity(NewLeagueFilterActivity.newIntent(HomeMatchFilterPopWin.this.activity, date));
            }
        });
        oddsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                HomeMatchFilterPopWin.this.activity.startActivity(OddsCompanySettingActivity.newIntent(HomeMatchFilterPopWin.this.activity, date));
            }
        });
        // A focusable popup with a transparent background and outside touch enabled, so a tap
        // outside dismisses it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        setLeagueNumber(0);
        setOddsName(null);
    }

    private TextView row(LinearLayout parent) {
        TextView tv = new TextView(activity);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.text_color_1));
        // Converts 12 dp to pixels; at density 3.0 that is 36 px on each side.
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        parent.addView(tv);
        return tv;
    }

    /** the chosen filters reach the page as events, not through the listener */
    public void setListener(OnFilterListener listener) {
    }

    /** the day the filters apply to */
    public void setDate(String date) {
        this.date = date;
    }

    /** how many leagues are selected; 0 means all */
    public void setLeagueNumber(int number) {
        // For example, 3 gives the selected-count text containing 3, while 0 or any negative
        // number gives the all-leagues text.
        leagueTv.setText(number > 0 ? "联赛筛选（已选" + number + "）" : "联赛筛选（全部）");
    }

    public void setOddsName(String oddsName) {
        // A null or empty name falls back to the default wording.
        oddsTv.setText("赔率公司：" + (oddsName == null || oddsName.isEmpty() ? "默认" : oddsName));
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        popupWindow.dismiss();
    }

    /** closes the popup for good, when the page goes away */
    public void destroy() {
        hide();
    }

    /**
     * The page that owns the filters; the chosen filters reach it as events.
     */
    public interface OnFilterListener {
    }
}
