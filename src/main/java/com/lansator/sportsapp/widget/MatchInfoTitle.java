/*
 * Builds a heading row in code: an expand icon followed by a white 16sp title text. Setters change
 * the title from a string or a string resource, optionally with a colour resource. The expanded
 * flag is kept in a field and mirrored inversely in the icon's selected state.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 比赛分类的标题
 * 带缩放按钮
 */
public class MatchInfoTitle extends LinearLayout {
    private TextView titleView;
    private ImageView expandIcon;
    /**
     * Kept for the resource lookups in the title setters.
     */
    private Context context;
    /*
    * 是否展开
    * */
    private boolean isExpand = true;

    /**
     * Delegates to the attrs constructor, which builds the child views.
     */
    public MatchInfoTitle(Context context) {
        this(context, null);
        this.context = context;
    }

    public MatchInfoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        // TextView.setTextSize(float) uses sp units.
        titleView.setTextSize(16);
        expandIcon = new ImageView(context);
        expandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.score_expand));

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, and this one params object is shared by both children.
        params.setMargins(5, 0, 5, 0);
        // Added first, so the icon sits to the left of the title in the default horizontal
        // orientation.
        addView(expandIcon, params);
        addView(titleView, params);
    }


    /**
     * 得到当前标题名称
     */
    public String getTitleText() {
        return titleView.getText().toString();
    }

    /**
     * 设置标题文字及颜色
     */
    public void setTitleWithColor(int str, int color) {
        // Both arguments are resource ids, a string and a colour, not literal values.
        titleView.setText(context.getResources().getString(str));
        titleView.setTextColor(context.getResources().getColor(color));
    }

    public void setTitleText(String str) {
        titleView.setText(str);
    }

    public void setTitleText(int str) {
        titleView.setText(context.getResources().getString(str));
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(Boolean status) {
        isExpand = status;
        // The icon is selected while collapsed, so the initial true value matches its default
        // unselected state.
        expandIcon.setSelected(!status);
    }
}
