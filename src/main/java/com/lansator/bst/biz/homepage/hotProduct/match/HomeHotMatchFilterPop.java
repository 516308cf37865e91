/*
 * Slides a fixed-width, full-height popup from the trailing edge that lists leagues as toggleable
 * chips in a RecyclerFlowLayout. The selected flags live on the LeagueFilter objects passed in,
 * which are shared with the caller; the adapter flips them on tap. Confirm turns the selected
 * leagues into a leagueIds parameter for the listener, and reset clears every flag and rebuilds
 * the chips. The constructor binds and builds everything at once, so the league list must be
 * non-null.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHotMatchFilterPop implements PopupWindow.OnDismissListener {

    private Context context;
    private PopupWindow popupWindow;
    @BindView(R.id.league_rfl)
    RecyclerFlowLayout mLeagueRfl;

    /**
     * Held by reference, so chip toggles change the caller's objects and survive into the next
     * popup built from the same list.
     */
    private List<HomeHotProductMatchList.LeagueFilter> leagueFilters;
    private OnFilterConfirmListener listener;

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    public HomeHotMatchFilterPop(Context context, List<HomeHotProductMatchList.LeagueFilter> leagueFilters) {
        this.context = context;
        this.leagueFilters = leagueFilters;
        initPopup();
    }

    public void initPopup() {
        View popupView = View.inflate(context, R.layout.view_home_hot_match_filter_pop, null);
        // Binding must come first: it assigns mLeagueRfl, which the adapter setup below uses.
        ButterKnife.bind(this, popupView);

        // 334 dp is converted to pixels for the width; the height fills the parent.
        int w = AbViewUtil.dip2px(context, 334.0F);
        popupWindow = new PopupWindow(popupView, w, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // the window dismiss it.
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparent0));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);

        HomeHotMatchLeagueAdapter leagueAdp = new HomeHotMatchLeagueAdapter(context, leagueFilters);
        mLeagueRfl.setAdapter(leagueAdp);
    }

    @Override
    public void onDismiss() {
        // Also called directly by the fragment's onConfirm to close the popup.
        popupWindow.dismiss();

    }

    public void showAt(View anchorView) {
        popupWindow.showAtLocation(anchorView, Gravity.END, 0, 0);
    }

    @OnClick({R.id.default_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.default_tv) {
            // Clears the selection without closing the popup or notifying the listener.
            resetSelection();
        } else if (id == R.id.ok_tv) {
            // With no listener set, confirm does nothing and the popup stays open.
            if (listener != null) {
                listener.onConfirm(this, buildLeagueParams());
            }
        }
    }

    /**
     * Ids are joined with a trailing comma: selected ids 3 and 7 give "3,7,". With nothing
     * selected, leagueIds is still put, as an empty string.
     */
    private Map<String, String> buildLeagueParams() {
        StringBuilder res = new StringBuilder();
        for (HomeHotProductMatchList.LeagueFilter filter : leagueFilters) {
            // only the leagues the user picked go into the query
            if (filter.isSelected()) {
                res.append(filter.getId()).append(",");
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("leagueIds", res.toString());

        return params;
    }

    private void resetSelection() {
        for (HomeHotProductMatchList.LeagueFilter filter : leagueFilters) {
            filter.setSelected(false);
        }
        // A fresh adapter is set so every chip redraws in its cleared state.
        HomeHotMatchLeagueAdapter leagueAdp = new HomeHotMatchLeagueAdapter(context, leagueFilters);
        mLeagueRfl.setAdapter(leagueAdp);
    }

    /**
     * The popup is passed along so the receiver can dismiss it.
     */
    public interface OnFilterConfirmListener {
        void onConfirm(HomeHotMatchFilterPop pop, Map<String, String> params);
    }
}
