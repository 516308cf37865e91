// Stand-in for AndBase com.ab.util.AbViewUtil: dp conversion and view measuring.
package com.ab.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

public class AbViewUtil {

    public static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }

    /** measures a view that is not laid out yet, so getMeasuredWidth/Height hold its wrap size */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * Sets a list or grid to the full height of its rows, for lists inside a scroll view:
     * lineNumber items per row, verticalSpace pixels between rows.
     */
    public static void setAbsListViewHeight(AbsListView absListView, int lineNumber, int verticalSpace) {
        ListAdapter adapter = absListView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int width = View.MeasureSpec.makeMeasureSpec(absListView.getWidth(),
                absListView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        int rows = 0;
        for (int i = 0; i < count; i += lineNumber) {
            View item = adapter.getView(i, null, absListView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
            rows++;
        }
        if (rows > 1) {
            height += verticalSpace * (rows - 1);
        }
        ViewGroup.LayoutParams params = absListView.getLayoutParams();
        params.height = height + absListView.getPaddingTop() + absListView.getPaddingBottom();
        absListView.setLayoutParams(params);
    }
}
