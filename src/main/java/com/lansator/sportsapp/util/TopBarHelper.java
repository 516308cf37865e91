/*
 * Sets a support Toolbar as the activity's action bar and adds custom views to it: one centered,
 * single-line title TextView, plus text or icon buttons aligned to start or end. The constructor
 * must run first. It clears the default title and insets, installs the toolbar, reads the text
 * color used for buttons and the title, and can set a back icon. Buttons get caller-chosen ids,
 * which setViewVisibility later uses to find them.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 *  Toolbar包装类
 */

public class TopBarHelper {

    private Context           context;
    // 顶部Bar
    private Toolbar           toolbar;
    // 中间标题TextView
    private TextView          titleView;
    @ColorInt
    private int textColor;
    private AppCompatActivity activity;

    public TopBarHelper(AppCompatActivity activity, Toolbar toolbar, boolean homeAsUp){
        this.toolbar = toolbar;
        context = toolbar.getContext();
        this.activity = activity;
        // Zero content insets let the added views reach the toolbar's edges.
        toolbar.setContentInsetsRelative(0, 0);
        // An empty title hides the default title, so only the centered titleView shows.
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        // Read once here; every later button uses this color, and setTitleText uses it for the
        // title.
        textColor = ContextCompat.getColor(activity,R.color.top_bar_text);

        if (homeAsUp){
        	setNavigationIcon(R.drawable.icon_nav_back);
        }
    }

    public void setNavigationIcon(@DrawableRes int resId){
        // A tap on the navigation icon calls the activity's onBackPressed.
        toolbar.setNavigationIcon(resId);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }


    public void addTextAction(String text, int actionId, View.OnClickListener clickListener){
        // Resource id 0 means no icon, so the button shows text only.
        addButton(0,text,actionId,clickListener);
    }

    public void addImageAction(@DrawableRes int resId, int actionId, View.OnClickListener clickListener){
        // Empty text leaves only the icon visible.
        addButton(resId,"",actionId,clickListener);
    }

    public void addButton(@DrawableRes int resId, String text, int buttonId, View.OnClickListener clickListener){
        addAlignedButton(resId,text,buttonId,false,clickListener);
    }

    public void addAlignedButton(@DrawableRes int resId, String text, int buttonId, boolean toLeft, View.OnClickListener clickListener){
        // 16dp of padding on the right and 10dp on the left; at a density of 2.0 that is 32px and
        // 20px.
        int right = dpToPx(16);
        int left = dpToPx(10);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(14);
        button.setPadding(left, 0, right, 0);
        ViewCompat.setBackground(button,getSelectableBackground());
        // The icon sits to the left of the text; 0 means no drawable.
        button.setCompoundDrawablesWithIntrinsicBounds(resId,0,0,0);
        button.setId(buttonId);
        button.setOnClickListener(clickListener);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,Toolbar.LayoutParams.MATCH_PARENT);
        button.setGravity(Gravity.CENTER);
        // START and END follow the layout direction, so the sides swap in right-to-left layouts.
        params.gravity = toLeft? Gravity.START:Gravity.END;
        toolbar.addView(button,params);
    }

    /**
     *  设置View显隐
     */
    public void setViewVisibility(int id, int visibility){
        // findViewById searches the whole toolbar subtree; an id that is not found is ignored.
        View button = toolbar.findViewById(id);
        if (button!=null){
            button.setVisibility(visibility);
        }
    }

    // 获取系统点击背景
    private Drawable getSelectableBackground(){
        try {
            TypedValue typedValue = new TypedValue();
            // Looks up the borderless selectable background from the theme. Any exception returns
            // null, and the button is then left with no background.
            context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.selectableItemBackgroundBorderless, typedValue, true);
            int attribute = typedValue.resourceId;
            int[] attrs = {android.support.v7.appcompat.R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attribute, attrs);
            return typedArray.getDrawable(0);
        } catch (Exception e) {
            return null;
        }
    }

     public void setTitleText(String title){
         // Uses 17sp and the color read in the constructor.
         setTitleStyle(title,17,textColor);
     }


    public void setTitleColor(String title,@ColorInt int textColor){
        setTitleStyle(title,17,textColor);
    }

    /**
     * @param title    内容
     * @param textSize 设置文字字体大小
     * @param textColor 设置文字字体颜色
     */
    public void setTitleStyle(String title, int textSize, @ColorInt int textColor){
        // Size and color are applied only when the view is first created; later calls change only
        // the text. For example, setTitleColor with red after setTitleText keeps the first color.
        if (titleView==null){
            titleView = new TextView(context);
            titleView.setTextSize(textSize);
            titleView.setTextColor(textColor);
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,Toolbar.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            toolbar.addView(titleView,params);
        }
        titleView.setText(title);
    }


    private int dpToPx(float dpValue){
        // Rounds to the nearest pixel; 10dp at a density of 1.5 gives 15px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,context.getResources().getDisplayMetrics()));
    }
}
