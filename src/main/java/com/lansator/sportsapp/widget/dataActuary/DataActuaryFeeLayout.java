/*
 * Builds, in code, a vertical overlay with a description text and two buy buttons, each hidden
 * until bindButton receives data for it. setBuyInfo fills the text and the buttons from
 * DataActuaryBuyInfo objects. Clicks go to an OnBuyListener whose default methods forward one
 * alias name to the next, so a caller that overrides any one name in a chain receives the click.
 */
package com.lansator.sportsapp.widget.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;

/**
 * 数据未购买时盖在内容上的付费层：说明文字和“购买”“购买全部”两个按钮
 */
public class DataActuaryFeeLayout extends LinearLayout {

    /**
     * 点击购买按钮。两组方法各实现一个同义名即可，依次默认转给下一个。
     */
    public interface OnBuyListener {
        /**
         * 购买本项（buyInfo）
         */
        default void onBuy() {
            // The buy button calls onBuy, which passes through onBuyClick, onFirstBuy and
            // onBuyBasicClick in turn. Overriding a name stops the chain at that name, and
            // overriding none makes the click do nothing.
            onBuyClick();
        }

        default void onBuyClick() {
            onFirstBuy();
        }

        default void onFirstBuy() {
            onBuyBasicClick();
        }

        default void onBuyBasicClick() {
        }

        /**
         * 购买全部（buyAllInfo）
         */
        default void onBuyAll() {
            // The buy-all chain runs onBuyAll, then onBuyAllClick, then onSecondBuy, which ends
            // with an empty default.
            onBuyAllClick();
        }

        default void onBuyAllClick() {
            onSecondBuy();
        }

        default void onSecondBuy() {
        }
    }

    private final TextView descView;
    private final TextView buyButton;
    private final TextView buyAllButton;
    private OnBuyListener onBuyListener;

    public DataActuaryFeeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The alpha of 0xf2 in this ARGB value makes the white background nearly opaque.
        setBackgroundColor(0xf2ffffff);
        // Because the layout is clickable, it takes the touches itself, so the content it covers
        // cannot be tapped through it.
        setClickable(true);

        descView = new TextView(context);
        descView.setTextColor(0xff666666);
        descView.setGravity(Gravity.CENTER);
        // Stays hidden until setBuyInfo supplies non-empty text.
        descView.setVisibility(GONE);
        addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The order of addView calls sets the vertical order: description, then buy, then buy all.
        buyButton = addButton(context);
        buyAllButton = addButton(context);
        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnBuyListener, or after it has been given null, are
                // ignored.
                if (onBuyListener != null) {
                    onBuyListener.onBuy();
                }
            }
        });
        buyAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBuyListener != null) {
                    onBuyListener.onBuyAll();
                }
            }
        });
    }

    private TextView addButton(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        int padding = Math.round(10 * density);
        // Horizontal padding is twice the vertical padding; at density 2 that is 20px top and
        // bottom and 40px on the sides, and the 20dp top margin spaces the buttons apart.
        button.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffe53935);
        background.setCornerRadius(4 * density);
        button.setBackground(background);
        button.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding * 2;
        addView(button, lp);
        return button;
    }

    public void setOnBuyListener(OnBuyListener listener) {
        this.onBuyListener = listener;
    }

    /**
     * 内容顶部留白（dp）
     */
    public void setPaddingTop(int topDp) {
        // Converts dp to px with rounding and keeps the other paddings; for example, 15dp at
        // density 1.5 gives 22.5, which rounds to 23px.
        int top = Math.round(topDp * getResources().getDisplayMetrics().density);
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setBuyInfo(DataActuaryBuyInfo buyInfo, DataActuaryBuyInfo buyAllInfo) {
        // Passes no explicit description, so the text comes from buyInfo.
        setBuyInfo(null, buyInfo, buyAllInfo, null);
    }

    /**
     * @param desc   说明文字，空时取 buyInfo 的说明
     * @param aiType 数据类型（AI 分析或对阵），显示上不区分
     */
    public void setBuyInfo(String desc, DataActuaryBuyInfo buyInfo, DataActuaryBuyInfo buyAllInfo, String aiType) {
        // A non-empty desc argument is used as given; otherwise buyInfo's description is used, and
        // if both are missing the text view stays hidden.
        if (TextUtils.isEmpty(desc) && buyInfo != null) {
            desc = buyInfo.getDesc();
        }
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
        bindButton(buyButton, buyInfo, "购买");
        bindButton(buyAllButton, buyAllInfo, "购买全部");
    }

    private static void bindButton(TextView button, DataActuaryBuyInfo info, String defaultName) {
        // A null info hides the button, so passing null for buyAllInfo shows only the single buy
        // button.
        if (info == null) {
            button.setVisibility(GONE);
            return;
        }
        String name = TextUtils.isEmpty(info.getName()) ? defaultName : info.getName();
        // A missing name falls back to the default label, and a price, when present, is added
        // after two spaces; for example, the default name with price 6 shows "购买  6".
        button.setText(TextUtils.isEmpty(info.getPrice()) ? name : name + "  " + info.getPrice());
        button.setVisibility(VISIBLE);
    }
}
