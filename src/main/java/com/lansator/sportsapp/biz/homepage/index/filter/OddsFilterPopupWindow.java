/*
 * Shows a screen-wide drop-down of filter and sort choices for an odds list and reports each
 * choice through OnFilterActionListener. Callers use the setters to store counts, the odds label,
 * the sort mode and which rows are visible. showAsDropDown inflates a fresh layout on every call
 * and applies that stored state, so setter calls made while the window is open take effect only at
 * the next show. Taps on options send one TYPE_ constant to the listener, and a tap on the shadow
 * area only closes the window.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.selvalio.common.util.DeviceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class OddsFilterPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Action codes delivered to the listener. TYPE_ASC_TIME and TYPE_ASC_LEAGUE come from the two
     * sort rows, the rest from the filter rows.
     */
    public static final int TYPE_LEAGUE = 1;
    public static final int TYPE_ODDS = 2;
    public static final int TYPE_ASC_TIME = 3;
    public static final int TYPE_ASC_LEAGUE = 4;
    public static final int TYPE_HANDICAP = 5;
    public static final int TYPE_TIME = 6;
    /**
     * Sort modes understood by setSortMode and selectSort; they are a separate set of numbers from
     * the TYPE_ codes.
     */
    private static final int SORT_BY_TIME = 1;
    private static final int SORT_BY_LEAGUE = 2;
    /**
     * Lets lint check that onFilterAction receives only the listed values; source retention means
     * it has no runtime effect.
     */
    @IntDef({TYPE_LEAGUE, TYPE_ODDS, TYPE_ASC_TIME, TYPE_ASC_LEAGUE, TYPE_HANDICAP, TYPE_TIME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OddsFilterAction {
    }

    public interface OnFilterActionListener {
        void onFilterAction(@OddsFilterAction int action);
    }

    private TextView leagueTv;
    private TextView oddsTv;
    private TextView timeTv;
    private TextView handicapTv;
    private TextView ascTimeTv;
    private TextView ascLeagueTv;
    private LinearLayout timeLl;
    private LinearLayout leagueLl;

    /**
     * count and total feed the league label, sortMode the initial sort highlight and oddsText the
     * odds label. All four are read only in updateTexts.
     */
    private int total;
    private int count;
    private int sortMode;
    private String oddsText;

    /**
     * The league row shows by default, and the time row stays hidden unless setTimeVisible(true)
     * is called before showing.
     */
    private boolean leagueVisible = true;
    private boolean timeVisible;

    private OnFilterActionListener listener;

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // A throwaway LinearLayout parent with attachToRoot false lets the root's layout params
        // resolve without attaching the view anywhere.
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.pop_home_odds_filter, new
                LinearLayout(anchor.getContext()), false);

        setContentView(view);
        // Outside touches are not delivered as dismissals, so with MATCH_PARENT height a tap below
        // the options closes the window through the shadow view's click.
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        setWidth(DeviceUtils.getScreenWidth(anchor.getContext()));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View shadowView = view.findViewById(R.id.shadow_view);
        leagueTv = (TextView) view.findViewById(R.id.filter_league_tv);
        oddsTv = (TextView) view.findViewById(R.id.filter_odds_tv);
        handicapTv = (TextView) view.findViewById(R.id.filter_handicap_tv);
        timeTv = (TextView) view.findViewById(R.id.filter_time_tv);

        timeLl = (LinearLayout) view.findViewById(R.id.filter_time_ll);
        leagueLl = (LinearLayout) view.findViewById(R.id.filter_league_ll);

        // Row visibility is fixed at show time from the stored flags.
        timeLl.setVisibility(timeVisible ? View.VISIBLE : View.GONE);
        leagueLl.setVisibility(leagueVisible ? View.VISIBLE : View.GONE);

        ascTimeTv = (TextView) view.findViewById(R.id.asc_time_tv);
        ascLeagueTv = (TextView) view.findViewById(R.id.asc_league_tv);

        // Must run after all the lookups because it writes to leagueTv, oddsTv and both sort
        // views.
        updateTexts();

        shadowView.setOnClickListener(this);
        leagueTv.setOnClickListener(this);
        oddsTv.setOnClickListener(this);
        handicapTv.setOnClickListener(this);
        ascTimeTv.setOnClickListener(this);
        ascLeagueTv.setOnClickListener(this);
        timeTv.setOnClickListener(this);

        // The parent call comes last so the window opens with its content and size already set.
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void updateTexts() {
        // The league count appears only when total is positive, e.g. count 3 and total 12 append
        // (3/12). With total 0 the layout's own text stays.
        if (total > 0) {
            leagueTv.setText(String.format(Locale.CHINESE, "筛选联赛(%d/%d)", count, total));
        }

        // A null or empty oddsText keeps the layout's text.
        if (!TextUtils.isEmpty(oddsText)) {
            oddsTv.setText(String.format("指数(%s)", oddsText));
        }

        // The default sortMode of 0 matches neither case, so both sort rows stay unselected.
        selectSort(sortMode);
    }

    public void setLeagueVisible(boolean leagueVisible) {
        this.leagueVisible = leagueVisible;
    }

    public void setTimeVisible(boolean timeVisible) {
        this.timeVisible = timeVisible;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setOddsText(String oddsText) {
        this.oddsText = oddsText;
    }

    /**
     * Stored for the next show only; an open window's highlight changes only through selectSort.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shadow_view) {
            dismiss();
        } else if (v.getId() == R.id.filter_league_tv) {
            if (listener != null) {
                listener.onFilterAction(TYPE_LEAGUE);
            }

            dismiss();
        } else if (v.getId() == R.id.filter_odds_tv) {
            if (listener != null) {
                listener.onFilterAction(TYPE_ODDS);
            }

            dismiss();
        } else if (v.getId() == R.id.filter_handicap_tv) {
            if (listener != null) {
                listener.onFilterAction(TYPE_HANDICAP);
            }

            dismiss();
        } else if (v.getId() == R.id.asc_time_tv) {
            selectSort(SORT_BY_TIME);
            if (listener != null) {
                listener.onFilterAction(TYPE_ASC_TIME);

                dismiss();
            }
        } else if (v.getId() == R.id.asc_league_tv) {
            selectSort(SORT_BY_LEAGUE);
            if (listener != null) {
                listener.onFilterAction(TYPE_ASC_LEAGUE);

                dismiss();
            }
        } else if (v.getId() == R.id.filter_time_tv) {
            if (listener != null) {
                listener.onFilterAction(TYPE_TIME);
            }

            dismiss();
        }
    }

    /**
     * Needs ascTimeTv and ascLeagueTv, which are null until showAsDropDown has run. Any mode other
     * than SORT_BY_TIME or SORT_BY_LEAGUE leaves the highlight as it is.
     */
    public void selectSort(int mode) {
        switch (mode) {
            case SORT_BY_TIME:
                ascTimeTv.setSelected(true);
                ascLeagueTv.setSelected(false);
                break;
            case SORT_BY_LEAGUE:
                ascTimeTv.setSelected(false);
                ascLeagueTv.setSelected(true);
                break;
        }
    }

    /**
     * Only one listener is held: a later call replaces it, and null stops all reports.
     */
    public void setListener(OnFilterActionListener listener) {
        this.listener = listener;
    }
}
