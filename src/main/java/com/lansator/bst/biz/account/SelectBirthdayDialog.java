/*
 * Bottom dialog with three wheels for picking a birth year, month and day. Years run from the
 * current year back 99 years, and months run 1 to 12. updateDayWheel rebuilds the day list
 * whenever the year or month wheel changes, so its length follows the selected month. Entries are
 * display strings with a unit suffix; on confirm the suffix is stripped, the numbers are parsed
 * and passed to the listener, and the dialog is dismissed.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SelectBirthdayDialog extends DialogFragment implements WheelPicker.OnItemSelectedListener {
    @BindView(R.id.year_wheel)
    WheelPicker yearWheel;
    @BindView(R.id.month_wheel)
    WheelPicker monthWheel;
    @BindView(R.id.day_wheel)
    WheelPicker dayWheel;

    /**
     * Display strings shown by the wheels. A list index equals the wheel's item position, which is
     * how a selection is mapped back to its value.
     */
    private List<String> years;
    private List<String> months;
    /**
     * Created once and then grown or trimmed in place by updateDayWheel rather than rebuilt.
     */
    private List<String> days;

    public OnBirthdaySelectedListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    /**
     * Docks the window at the bottom with a 40% dim, full screen width and content height, and
     * lets an outside tap cancel it. Returns early when the dialog has no window.
     */
    public void setupWindow() {
        if (getDialog().getWindow() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.4f;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        int width = ScreenUtil.getScreenWidth(getContext());
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because by this point the dialog and its window exist.
        setupWindow();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_select_birthday, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data must be set before the selected positions below, which index into it.
        initWheelData();

        monthWheel.setOnItemSelectedListener(this);
        yearWheel.setOnItemSelectedListener(this);

        // Index 30 of the descending year list is 30 years before the current year. Index 6 of the
        // month list is month 7.
        if (years != null && years.size() > 30) {
            yearWheel.setSelectedItemPosition(30);
        }

        if (months != null && months.size() > (12 / 2)) {
            monthWheel.setSelectedItemPosition(12 / 2);
        }

        // Builds the initial day list for the preselected year and month.
        int y = NumberUtil.parseInt(years.get(yearWheel.getCurrentItemPosition()).replace("年", ""));
        int m = NumberUtil.parseInt(months.get(monthWheel.getCurrentItemPosition()).replace("月", ""));
        this.updateDayWheel(y, m);
    }

    private void initWheelData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // year
        years = new ArrayList<>();
        int year = calendar.get(Calendar.YEAR);
        // Produces 100 entries: for current year Y, index 0 is Y and index 99 is Y-99.
        for (int i = year; i > year - 100; i--) {
            years.add(String.valueOf(i) + "年");
        }
        yearWheel.setData(years);

        //month
        months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add(String.valueOf(i + 1) + "月");
        }
        monthWheel.setData(months);
    }

    /**
     * 更新日期Wheel
     *
     * @param year  选中的年
     * @param month 选中的月
     */
    public void updateDayWheel(int year, int month) {
        if (days == null)
            days = new LinkedList<>();

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Calendar months are 0-based, hence month - 1.
        c.set(Calendar.MONTH, month - 1); //!!! from 0 to 11
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling day 1 back by one wraps within the month without changing the month, so it lands
        // on the last day. Month 2 of a leap year gives 29, and month 4 gives 30.
        c.roll(Calendar.DAY_OF_MONTH, -1);
        int dayCount = c.get(Calendar.DAY_OF_MONTH);
        Logger.info("dayCount", dayCount);

        // Adjusts the list in place to dayCount entries. Going from 31 to 28 days removes indices
        // 30, 29 and 28 from the end. Going back to 31 appends days 29 to 31.
        int dayIndex = days.size();
        if (dayCount > dayIndex) {
            for (int i = days.size(); i < dayCount; i++)
                days.add(String.valueOf(i + 1) + "日");
        } else {
            for (int i = days.size() - 1; i >= dayCount; i--) {
                days.remove(i);
            }
        }

        dayWheel.setData(days);
    }

    @OnClick({R.id.cancel_tv, R.id.positive_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancel_tv) {
            dismiss();
        } else if (id == R.id.positive_tv) {
            // Each position indexes its display list. The suffix is removed before parsing.
            int selectIndex = yearWheel.getCurrentItemPosition();
            int mSelectIndex = monthWheel.getCurrentItemPosition();
            int dSelectIndex = dayWheel.getCurrentItemPosition();

            int y = NumberUtil.parseInt(years.get(selectIndex).replace("年", ""));
            int m = NumberUtil.parseInt(months.get(mSelectIndex).replace("月", ""));
            int d = NumberUtil.parseInt(days.get(dSelectIndex).replace("日", ""));

            // With no listener the selection is dropped, but the dialog still closes.
            if (listener != null)
                listener.onBirthdaySelected(y, m, d);
            dismiss();
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Ignores picker and position and reads both wheels, since a change to either one can
        // alter the day count.
        int year = yearWheel.getCurrentItemPosition();
        int month = monthWheel.getCurrentItemPosition();
        int y = NumberUtil.parseInt(years.get(year).replace("年", ""));
        int m = NumberUtil.parseInt(months.get(month).replace("月", ""));
        updateDayWheel(y, m);
    }

    public void setListener(OnBirthdaySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBirthdaySelectedListener {

        void onBirthdaySelected(int year, int month, int day);

    }
}
