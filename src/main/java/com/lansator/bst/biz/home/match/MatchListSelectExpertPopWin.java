/*
 * Lets the user pick a commentary expert for one match and follow that expert for it. show() opens
 * the popup with a loading row, then asks HomeMatchApi for hot experts by the match's league and
 * match ids. The answer replaces the rows with either a placeholder text or one clickable row per
 * expert. A click sends a follow request for that expert and this match: a failure puts the error
 * text in place of the list, and a success is reported to the listener. listLl is the single
 * container that every state rewrites, and any dismissal of the window reaches the listener
 * through onDismiss.
 */
package com.lansator.bst.biz.home.match;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchExpertEntity;
import com.lansator.bst.model.home.match.MatchHotExpertList;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 选择比赛的解说专家：列出这场比赛的热门解说，选中后关注该专家对这场比赛的解说
 */
public class MatchListSelectExpertPopWin implements PopupWindow.OnDismissListener {

    /** the follow request's type and kind for a match commentary */
    private static final String FOLLOW_TYPE = "1";
    private static final String FOLLOW_KIND = "1";

    private final Activity activity;
    private final HomeMatchListInfo.ListEntity match;
    private final HomeMatchApi matchApi;
    private final PopupWindow popupWindow;
    private final LinearLayout listLl;
    /**
     * Optional receiver of dismissal and selection events; it may stay null, and every use checks
     * it first.
     */
    private OnSelectListener listener;

    public MatchListSelectExpertPopWin(Activity activity, HomeMatchListInfo.ListEntity match) {
        this.activity = activity;
        this.match = match;
        this.matchApi = new HomeMatchApi(activity);
        listLl = new LinearLayout(activity);
        listLl.setOrientation(LinearLayout.VERTICAL);
        listLl.setBackgroundColor(Color.WHITE);
        // The container is the popup's whole content, full width and as tall as its rows; the last
        // argument makes the window focusable, so it takes key input, including back, while it is
        // shown.
        popupWindow = new PopupWindow(listLl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // PopupWindow closes on outside touches only when it has a background drawable, so one is
        // set; being transparent, it leaves the white rows as the only visible surface.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Sending dismissal through this class lets the listener hear about every close, whether
        // it comes from hide(), back or an outside touch.
        popupWindow.setOnDismissListener(this);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup below the top of anchor, yOffset pixels down, and loads the experts.
     */
    public void show(View anchor, int yOffset) {
        // The loading row is in place before the window appears, so the popup never shows empty
        // while the request runs.
        showText("加载中…");
        // showAsDropDown places the popup at the anchor's bottom edge, so subtracting the anchor's
        // height moves it up to the anchor's top. With a 120 px anchor and a yOffset of 40, the
        // offset is -80 and the popup starts 40 px below the anchor's top.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() + yOffset);
        matchApi.getHotExperts(match.getFleaguerid(), match.getFmatchrid(), new ApiCallback<MatchHotExpertList>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchHotExpertList> response) {
                // Either level of the payload may be null, so the list is read only when the data
                // object exists.
                List<MatchExpertEntity> experts = response.getData() == null ? null : response.getData().getList();
                // A failed request, a missing list and an empty list all end in the same
                // placeholder row.
                if (response.hasException() || experts == null || experts.isEmpty()) {
                    showText("暂无解说专家");
                } else {
                    showExperts(experts);
                }
            }
        });
    }

    public void hide() {
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void showText(String text) {
        // Every state clears the container first, so the loading, empty, error and expert rows
        // never pile up.
        listLl.removeAllViews();
        listLl.addView(row(text));
    }

    private void showExperts(List<MatchExpertEntity> experts) {
        listLl.removeAllViews();
        // Declared final so that each row's click handler captures its own expert.
        for (final MatchExpertEntity expert : experts) {
            TextView row = row(expert.getExpertName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(expert);
                }
            });
            listLl.addView(row);
        }
    }

    private void select(final MatchExpertEntity expert) {
        // Sends the expert id, the fixed type and kind constants, and the match's id, start date
        // and league id, in the order the API call takes them.
        matchApi.followExpert(expert.getExpertId(), FOLLOW_TYPE, match.getFmatchrid(), match.getFstartdate(),
                match.getFleaguerid(), FOLLOW_KIND, new ApiCallback<AttentionResultInfo>() {
                    @Override
                    public void onResult(ApiRequestResponse2<AttentionResultInfo> response) {
                        // On failure the error text replaces the expert rows, so choosing again
                        // needs another show(); neither branch closes the popup.
                        if (response.hasException()) {
                            showText(response.getErrorMessage());
                        } else if (listener != null) {
                            // The response's message text is passed on even on success, and
                            // closing the popup is left to the listener.
                            listener.onExpertSelected(expert, response.getErrorMessage());
                        }
                    }
                });
    }

    private TextView row(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.text_color_1));
        // Padding is 12 dp converted to pixels: at density 3.0 that is 36 px on every side.
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    public interface OnSelectListener {
        /** the popup closed, whether or not an expert was chosen */
        void onDismiss();

        void onExpertSelected(MatchExpertEntity expert, String msg);
    }
}
