/*
 * Bottom-anchored dialog that picks one match from a schedule model in three linked steps: date,
 * then league, then match. Dates come from the model's match times, filtered by question type and
 * sorted. Leagues are those found on the chosen date, and matches are those that share both the
 * date and the league. Each change of date or league rebuilds the lists below it and resets the
 * selection to their first entry. The wheel shows match titles built from the same list as the
 * matches field, so a wheel position indexes both. Confirming passes the current selection to the
 * listener.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.widget.TriangleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 选择比赛界面
 */
public class SelectMatchFM extends DialogFragment {

    /**
     * Argument keys used by newInstance and read back in onCreate.
     */
    private final static String QUESTION_TYPE_KEY = "question_type";
    private final static String MATCH_DATA_KEY = "match_data";
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.date_triangle_view)
    TriangleView dateTriangleView;
    @BindView(R.id.sel_date_ll)
    LinearLayout selDateLl;
    @BindView(R.id.match_tv)
    TextView matchTv;
    @BindView(R.id.match_triangle_view)
    TriangleView matchTriangleView;
    @BindView(R.id.sel_match_ll)
    LinearLayout selMatchLl;
    @BindView(R.id.wheel_view)
    WheelPicker wheelView;
    @BindView(R.id.negative_tv)
    TextView negativeTv;
    @BindView(R.id.positive_tv)
    TextView positiveTv;

    @BindView(R.id.fragment_container)
    FrameLayout rootFl;
    /**
     * 日期列表
     */
    private List<String> dates;

    /**
     * 赛事名列表
     */
    private List<String> leagueNames;

    /**
     * 比赛名列表
     */
    private List<String> matchTitles;

    /**
     * 问题类型
     */
    private int questionType;

    /**
     * 比赛列表数据
     */
    private MatchSchedulesModel match;

    /**
     * Shared by every date conversion here; it uses the default time zone. Its zero-padded
     * year-month-day strings sort alphabetically in the same order as the dates they name.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    /**
     * 匹配当前日期和赛事的比赛列表
     */
    private List<MatchSchedulesModel.ListEntity> matches;

    /**
     * 选择的日期
     */
    private String selectedDate;

    /**
     * 选择的赛事名称
     */
    private String selectedLeague;

    /**
     * 选择的比赛标题
     */
    private String selectedMatchTitle;

    /**
     * 选择的比赛ID
     */
    private String selectedMatchId;

    /**
     * Called only on confirm; if it is not set, confirming just dismisses the dialog.
     */
    private OnMatchSelectedListener listener;

    /**
     * Passes the model and type through arguments so they survive fragment re-creation; onCreate
     * reads them back.
     */
    public static SelectMatchFM newInstance(MatchSchedulesModel match, int questionType) {
        SelectMatchFM fragment = new SelectMatchFM();
        Bundle bundle = new Bundle();
        bundle.putParcelable(MATCH_DATA_KEY, match);
        bundle.putInt(QUESTION_TYPE_KEY, questionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
        Bundle bundle = getArguments();
        // Without arguments, match stays null and buildDateList returns an empty list, so
        // onViewCreated stops before filling any view.
        if (bundle != null) {
            questionType = bundle.getInt(QUESTION_TYPE_KEY);
            match = bundle.getParcelable(MATCH_DATA_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_match, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each early return leaves the later selection fields null, and a later confirm then
        // reports those nulls to the listener.
        dates = buildDateList();
        if (dates == null || dates.isEmpty()) {
            return;
        }

        selectedDate = getDefaultDate();
        dateTv.setText(selectedDate);

        leagueNames = getLeagueNames(selectedDate);
        if (leagueNames == null || leagueNames.isEmpty()) {
            return;
        }

        selectedLeague = leagueNames.get(0);
        matchTv.setText(selectedLeague);

        matches = getMatchesByDateAndLeague(selectedDate, selectedLeague);
        // The titles are built from matches in the same order, which keeps wheel positions and
        // match indexes aligned.
        matchTitles = getMatchTitles(matches);
        if (matches == null || matches.isEmpty()) {
            return;
        }

        wheelView.setData(matchTitles);

        selectedMatchTitle = matchTitles.get(0);
        selectedMatchId = matches.get(0).getMatchId();
        // The position indexes both lists at once; this relies on matchTitles and matches being
        // rebuilt together everywhere.
        wheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object object, int position) {
                selectedMatchTitle = matchTitles.get(position);
                selectedMatchId = matches.get(position).getMatchId();
            }
        });
    }

    /**
     * Makes the dialog full width and wrap-content at the bottom, with a 0.4 dim behind it and
     * dismissal on outside touch. It needs getDialog() and getView() to exist, which is why
     * onActivityCreated calls it.
     */
    public void adjustDialogLayout() {
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.4F;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final View view = getView();
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 高度限制为屏幕的 2/3
                    int height = view.getMeasuredHeight();
                    // On a 1920 px tall screen the cap is 1280 px. Content taller than that gets a
                    // fixed window height, and shorter content keeps wrap-content.
                    int maxHeight = getScreenHeight(getContext()) * 2 / 3;
                    if (height > maxHeight) {
                        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxHeight);
                    }
                    // The listener removes itself after the first layout, so the height check runs
                    // once. The non-deprecated removal method is used on versions above
                    // JELLY_BEAN.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the dialog window and the fragment view both exist, which
        // adjustDialogLayout requires.
        adjustDialogLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.sel_date_ll, R.id.sel_match_ll, R.id.negative_tv, R.id.positive_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sel_date_ll) {
            // The picker height is the container height less the date row. For example, 900 - 100
            // gives 800 px. The picker drops down 1 px below the row.
            final WheelPickerDialog dialog = new WheelPickerDialog(getContext(), rootFl.getHeight() - selDateLl.getHeight(), dates);
            dialog.showAsDropDown(selDateLl, 0, 1);
            dialog.setListener(new WheelPickerDialog.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(String result) {
                    // A new date resets the league to the first one on that date and the match to
                    // its first entry, or to null when none match.
                    selectedDate = result;
                    dateTv.setText(selectedDate);
                    leagueNames = getLeagueNames(selectedDate);
                    if (leagueNames == null || leagueNames.isEmpty()) {
                        return;
                    }
                    selectedLeague = leagueNames.get(0);
                    matchTv.setText(selectedLeague);
                    matches = getMatchesByDateAndLeague(selectedDate, selectedLeague);
                    matchTitles = getMatchTitles(matches);
                    wheelView.setData(matchTitles);
                    selectedMatchTitle = matches.isEmpty() ? null : matchTitles.get(0);
                    selectedMatchId = matches.isEmpty() ? null : matches.get(0).getMatchId();
                    // Opens the league picker straight away so the user continues down the chain
                    // before this picker closes.
                    onClick(selMatchLl);
                    dialog.dismiss();
                }
            });
        } else if (id == R.id.sel_match_ll) {
            // Nothing opens until a date has produced at least one league.
            if (leagueNames == null || leagueNames.isEmpty()) {
                return;
            }
            // Both header rows are subtracted because this picker drops below the second row.
            final WheelPickerDialog dialog1 = new WheelPickerDialog(getContext(), rootFl.getHeight() - selMatchLl.getHeight() - selDateLl.getHeight(), leagueNames);
            dialog1.showAsDropDown(selMatchLl, 0, 1);
            dialog1.setListener(new WheelPickerDialog.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(String result) {
                    selectedLeague = result;
                    matchTv.setText(selectedLeague);
                    matches = getMatchesByDateAndLeague(selectedDate, selectedLeague);
                    matchTitles = getMatchTitles(matches);
                    wheelView.setData(matchTitles);
                    selectedMatchTitle = matches.isEmpty() ? null : matchTitles.get(0);
                    selectedMatchId = matches.isEmpty() ? null : matches.get(0).getMatchId();
                    dialog1.dismiss();
                }
            });
        } else if (id == R.id.negative_tv) {
            dismiss();
        } else if (id == R.id.positive_tv) {
            // The values are passed as they are, including nulls left by an empty date, league or
            // match list.
            if (listener != null) {
                listener.onSelected(selectedMatchId, selectedDate, selectedLeague, selectedMatchTitle);
            }
            dismiss();
        }
    }

    public void setOnMatchSelectedListener(OnMatchSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the model's own time when its date appears in the list, and otherwise the earliest
     * listed date. dates is non-empty whenever onViewCreated calls this.
     */
    private String getDefaultDate() {
        String matchDate = dateFormat.format(match.getTime());
        String result = matchDate;
        if (dates != null && !dates.isEmpty()) {
            boolean flag = false;
            for (String date : dates) {
                if (date.equals(matchDate)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                result = dates.get(0);
            }
        }

        return result;
    }

    /**
     * 构造日期选择列表
     */
    private List<String> buildDateList() {
        List<String> dates = new ArrayList<>();
        // The result is the midnight of the model's own date, found by formatting to a date string
        // and parsing it back.
        long todayStart = match == null ? -1 : getTodayStartMillis();
        // -1 marks a failed parse or a missing model; no dates are offered in that case.
        if (todayStart == -1) {
            return dates;
        }
        if (match != null) {
            Set<String> dateSet = new HashSet<>();
            List<MatchSchedulesModel.ListEntity> matches = match.getList();
            if (matches != null && !matches.isEmpty()) {
                for (MatchSchedulesModel.ListEntity item : matches) {
                    String dateStr;
                    long date = item.getMatchTime().getTime();
                    // Type 1 keeps only match times after that midnight. Type 2 keeps every match
                    // time. Any other type yields no dates, so the dialog stays empty.
                    switch (questionType) {
                        case 1:
                            if (date > todayStart) {
                                dateStr = formatDate(date);
                                dateSet.add(dateStr);
                            }
                            break;
                        case 2:
                            dateStr = formatDate(date);
                            dateSet.add(dateStr);
                            break;
                        default:
                            break;
                    }
                }
            }
            // The set removes repeated days, and sorting then gives ascending date order.
            dates.addAll(dateSet);
            Collections.sort(dates);
        }
        return dates;
    }

    /**
     * Collects the distinct league names of matches whose formatted date equals the given string.
     * Passing the names through a HashSet means they come out in the set's order, not the
     * schedule's order.
     */
    public List<String> getLeagueNames(String date) {
        Set<String> set = new HashSet<>();
        List<String> leagueNames = new ArrayList<>();
        if (getTodayStartMillis() == -1) {
            return leagueNames;
        }

        if (match != null) {
            List<MatchSchedulesModel.ListEntity> matches = match.getList();
            if (matches != null && !matches.isEmpty()) {
                for (MatchSchedulesModel.ListEntity item : matches) {
                    long time = item.getMatchTime().getTime();
                    String dateStr = formatDate(time);
                    if (date.equals(dateStr)) {
                        String leagueName = item.getLeagueName();
                        set.add(leagueName);
                    }
                }
            }
            leagueNames.addAll(set);
        }
        return leagueNames;
    }

    /**
     * Produces one "home VS away" title per entry in the same order as the input, and an empty
     * list for null or empty input.
     */
    public List<String> getMatchTitles(List<MatchSchedulesModel.ListEntity> matches) {
        List<String> matchTitles = new ArrayList<>();
        if (matches != null && !matches.isEmpty()) {
            for (MatchSchedulesModel.ListEntity item : matches) {
                String matchTitle = item.getTeamHName() + " VS " + item.getTeamAName();
                matchTitles.add(matchTitle);
            }
        }
        return matchTitles;
    }

    /**
     * Keeps entries whose formatted date and league both equal the arguments. The HashSet merges
     * entries equal under the entity's equals and sets the list order by its iteration order, so
     * the first entry is not necessarily the earliest match.
     */
    public List<MatchSchedulesModel.ListEntity> getMatchesByDateAndLeague(String date, String league) {
        Set<MatchSchedulesModel.ListEntity> set = new HashSet<>();
        List<MatchSchedulesModel.ListEntity> matches = new ArrayList<>();
        if (match != null) {
            List<MatchSchedulesModel.ListEntity> list = match.getList();
            if (list != null && !list.isEmpty()) {
                for (MatchSchedulesModel.ListEntity item : list) {
                    String matchDate = formatDate(item.getMatchTime().getTime());
                    String matchLeague = item.getLeagueName();
                    if (date.equals(matchDate) && league.equals(matchLeague)) {
                        set.add(item);
                    }
                }
            }
            matches.addAll(set);
        }
        return matches;
    }

    private String formatDate(long date) {
        return dateFormat.format(date);
    }

    /**
     * Returns -1 only when the parse throws; callers treat -1 as meaning no dates or leagues.
     */
    private long getTodayStartMillis() {
        long result = -1;
        String dateStr = dateFormat.format(match.getTime());
        try {
            Date parse = dateFormat.parse(dateStr);
            result = parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * teamName receives the "home VS away" title string, not a single team name.
     */
    public interface OnMatchSelectedListener {
        void onSelected(String matchId, String date, String leagueName, String teamName);
    }
}
