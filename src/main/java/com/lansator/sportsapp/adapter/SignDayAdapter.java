/*
 * Fills a horizontal strip of sign-in days. Each cell's root must be a LinearLayout, which
 * bindItem rebuilds in code into two stacked TextViews, date above and state below, whenever it
 * has fewer than two children. It then sets their text and one shared colour. The today string
 * given to the constructor is matched against each entry by month and day through isToday and
 * toInt.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.sign.SignModel;

import java.util.List;

/**
 * 签到页顶部的日期条（横向）：每格上面是 月-日（今天显示"今天"），下面是签到状态（已签 / 未签）；
 * 今天红字，已签到的格子绿字
 */
public class SignDayAdapter extends SimpleRecyclerAdapter<SignModel.DataEntity> {

    /**
     * Grey for days that are neither today nor signed.
     */
    private static final int COLOR_NORMAL = 0xFF666666;
    /**
     * Red for today, whatever its signed state.
     */
    private static final int COLOR_TODAY = 0xFFE53935;
    /**
     * Green for signed days other than today.
     */
    private static final int COLOR_SIGNED = 0xFF43A047;

    /** yyyy-MM-dd */
    private final String today;

    public SignDayAdapter(Context context, int layoutId, String today, List<SignModel.DataEntity> days) {
        super(context, layoutId, days);
        this.today = today;
    }

    @Override
    public void bindItem(ViewHolder holder, SignModel.DataEntity day) {
        View root = holder.getConvertView();
        // Any other root type, or a null entry, leaves the cell unbound.
        if (!(root instanceof LinearLayout) || day == null) {
            return;
        }
        LinearLayout cell = (LinearLayout) root;
        // Views are built only when the cell has fewer than two children, so a recycled cell keeps
        // its views and is only re-labelled. If the layout already has two or more children, the
        // first two must be TextViews for the casts below.
        if (cell.getChildCount() < 2) {
            // 10dp in pixels, e.g. 20px at density 2.0. Vertical padding is half of that.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            cell.removeAllViews();
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding / 2, padding, padding / 2);
            for (int i = 0; i < 2; i++) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(i == 0 ? 13 : 11);
                cell.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        boolean isToday = isToday(day);
        boolean signed = day.getIsSign() == 1;
        // Today takes priority, so today's cell is red even after signing, while its state text
        // still reads 已签.
        int color = isToday ? COLOR_TODAY : (signed ? COLOR_SIGNED : COLOR_NORMAL);
        TextView dateTv = (TextView) cell.getChildAt(0);
        TextView stateTv = (TextView) cell.getChildAt(1);
        // Other days show month and day as given, e.g. "3-5".
        dateTv.setText(isToday ? "今天" : day.getMonth() + "-" + day.getDay());
        stateTv.setText(signed ? "已签" : "未签");
        dateTv.setTextColor(color);
        stateTv.setTextColor(color);
    }

    private boolean isToday(SignModel.DataEntity day) {
        if (today == null) {
            return false;
        }
        // Split on "-", so the value must be year, month and day separated by dashes, giving
        // exactly three parts.
        String[] parts = today.split("-");
        // Month and day are compared as numbers, so "03" in today equals "3" from the entry; the
        // year is ignored.
        return parts.length == 3 && toInt(parts[1]) == toInt(day.getMonth()) && toInt(parts[2]) == toInt(day.getDay());
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
