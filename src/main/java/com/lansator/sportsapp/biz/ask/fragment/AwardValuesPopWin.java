/*
 * Shows a row of equally wide buttons, one per award value, in a popup above an anchor view, and
 * reports which value was tapped. The constructor builds the whole popup once from the given list;
 * show() positions it and dismiss() hides it. Each button carries its value entity as its view
 * tag, and the shared onClick reads that tag back and hands it to the listener. Picking a value
 * does not close the popup, so callers dismiss it themselves.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class AwardValuesPopWin implements View.OnClickListener{

    private Context context;

    private PopupWindow popupWindow;

    private List<AskAwardValues.ValuesEntity> values;

    private View contentView;

    public void setListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; when null, taps are ignored.
     */
    private OnValueSelectedListener listener;

    public AwardValuesPopWin(Context context, List<AskAwardValues.ValuesEntity> values) {
        this.context = context;
        this.values = values;

        buildPopup();
    }

    private void buildPopup(){
        contentView = View.inflate(context, R.layout.view_question_tips_pop,null);

        LinearLayout priceLayout = (LinearLayout) contentView.findViewById(R.id.question_tips_price_layout);

        // Clears whatever the layout file put in the row, so only the generated buttons appear.
        priceLayout.removeAllViews();

        for(int i = 0;i<values.size();i++){
            AskAwardValues.ValuesEntity valuesEntity = values.get(i);

            // A 12x38dp spacer goes between neighbouring buttons only, so three values give
            // button, gap, button, gap, button.
            if(i != 0){
                View view = new View(context);

                priceLayout.addView(view,new LinearLayout.LayoutParams(AbViewUtil.dip2px(context,12),AbViewUtil.dip2px(context,38)));
            }

            Button button = new Button(context);
            button.setText(valuesEntity.getLabel());

            button.setBackgroundResource(R.drawable.selector_main_color_corner);

            button.setTextColor(context.getResources().getColor(R.color.selector_text_color2_text));

            // Zero width with weight 1 makes every button take an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,AbViewUtil.dip2px(context,38));
            params.weight = 1;

            // The tag is how onClick learns which value a button stands for.
            button.setTag(valuesEntity);
            button.setOnClickListener(this);
            priceLayout.addView(button,params);
        }

        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setTouchable(true);

        // With a background set and outside touches and focus enabled, a tap outside or the back
        // key closes the popup.
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        // Skips any view whose tag is not a value entity.
        if(!(v.getTag() instanceof AskAwardValues.ValuesEntity)){
            return;
        }

        AskAwardValues.ValuesEntity valuesEntity = (AskAwardValues.ValuesEntity) v.getTag();

        if(listener != null){
            listener.onValueSelected(valuesEntity);
        }
    }

    /**
     * Returns null without showing anything when the context is a finishing Activity.
     */
    public PopupWindow show(View anchor){
        if(context instanceof Activity){
            Activity activity = (Activity) context;

            if(activity.isFinishing()){
                return null;
            }
        }

        if(popupWindow == null){
            buildPopup();
        }

        int length = ScreenUtil.measureHeight(contentView);

        length += anchor.getHeight();

        // The y offset lifts the popup above the anchor: with a 100px popup, a 40px anchor and 4dp
        // as 8px, yoff is -132, so the popup's bottom lands 8px below the anchor's top.
        popupWindow.showAsDropDown(anchor,0,(int)(-length + ScreenUtil.dpToPx(context,4)));

        return popupWindow;
    }


    public void dismiss(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public interface OnValueSelectedListener{
        void onValueSelected(AskAwardValues.ValuesEntity valuesEntity);
    }
}
