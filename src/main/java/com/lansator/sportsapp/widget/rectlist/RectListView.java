/*
 * Draws a three-bar chart whose bars rise from a baseline at the bottom of the view, each bar's
 * height being its percentage of the chart height, and each bar is topped by a label in the same
 * colour. The constructors override the default colours with styled XML attributes, and setData
 * stores the percentages and label mode and then asks for a redraw. onMeasure splits the height
 * into the bar area (chartHeight) and a band for label text, and onDraw reads chartHeight, so
 * drawing depends on a prior measure pass.
 */
package com.lansator.sportsapp.widget.rectlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;

public class RectListView extends View {
    // 左边颜色
    int leftColor = Color.parseColor("#FA5856");
    // 中间颜色
    int centerColor = Color.parseColor("#2F6CE9");
    // 右边颜色
    int rightColor = Color.parseColor("#48A049");
    // 基线的颜色
    int baselineColor = Color.parseColor("#DDDDDD");


    Context context;
    Paint textPaint;
    Paint fillPaint;
    String placeholderText = "aaaa>>>";

    float leftPercent;  //左边的百分比
    float centerPercent;   //中间的百分比
    float rightPercent;    //右边的百分比

    /**
     * Written by onMeasure and read by onDraw, both as the height of a 100% bar and, with the
     * label band added, as the baseline position.
     */
    int chartHeight;    //条状图的高度
    int padding;
    int gap;
    int measuredHeight;
    int textHeight;
    int screenWidth;    //屏幕的宽度
    int barWidth;       //条状图的宽度
    /**
     * Bar-area height used only when the height spec is UNSPECIFIED.
     */
    int defaultHeight;
    int labelSpacing;   //文字和柱状图之间的间距
    /**
     * The three labels are rebuilt from the percentages on every onDraw.
     */
    String leftLabel;
    String centerLabel;
    String rightLabel;
    boolean isWin;      //是否是赢

    /**
     * Chains through the two-argument constructor to the three-argument one, so readAttributes
     * runs here too, and each colour keeps its default when no attribute supplies one.
     */
    public RectListView(Context context) {
        this(context, null);
        this.context = context;
        initPaints();
    }

    public RectListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initPaints();
    }


    public RectListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs, defStyleAttr);
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RectListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        readAttributes(attrs, defStyleAttr);
        initPaints();
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        // Each fallback colour equals its field initializer, so an absent attribute leaves that
        // colour as it was.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectListView, defStyleAttr, 0);
        baselineColor = typedArray.getColor(R.styleable.RectListView_baselineColor, Color.parseColor("#DDDDDD"));
        centerColor = typedArray.getColor(R.styleable.RectListView_centerColor, Color.parseColor("#2F6CE9"));
        rightColor = typedArray.getColor(R.styleable.RectListView_rightColor, Color.parseColor("#48A049"));
        leftColor = typedArray.getColor(R.styleable.RectListView_leftColor, Color.parseColor("#FA5856"));
        typedArray.recycle();
    }

    /**
     * Sets the pixel sizes from LoginChecker.dpToPx, builds the label paint and derives
     * textHeight, which both onMeasure and onDraw reserve above the bars.
     */
    private void initPaints() {
        defaultHeight = LoginChecker.dpToPx(context, 120.0F);
        padding = LoginChecker.dpToPx(context, 20.0F);
        gap = LoginChecker.dpToPx(context, 16.0F);
        labelSpacing = LoginChecker.dpToPx(context, 10.0F);
        textPaint = new Paint();
        textPaint.setColor(Color.RED);
        // setTextSize takes raw pixels, so the label size and textHeight do not scale the way the
        // dp-derived sizes do.
        textPaint.setTextSize(36);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Bottom minus top spans the full glyph extent, and that span becomes the height of the
        // label band.
        textHeight = fontMetrics.bottom - fontMetrics.top;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
    }

    /**
     * onDraw divides each value by 100, so the percentages are 0–100 values. postInvalidate queues
     * the redraw and may be called from a thread other than the UI thread.
     */
    public void setData(boolean win, float leftPercent, float centerPercent, float rightPercent) {
        this.isWin = win;
        this.leftPercent = leftPercent;
        this.centerPercent = centerPercent;
        this.rightPercent = rightPercent;
        postInvalidate();
    }

    /**
     * 测量：高度为柱状图高度加上文字高度和文字间距
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        chartHeight = resolveDimension(defaultHeight, heightMeasureSpec);
        // For AT_MOST and EXACTLY the given size must also hold the label band, so the band is
        // taken off and the result clamped at 0. For UNSPECIFIED, defaultHeight is the bar area
        // alone. Example: EXACTLY 300 px with textHeight 42 and labelSpacing 30 gives chartHeight
        // 228 and a total of 300.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            chartHeight = Math.max(0, chartHeight - (textHeight + labelSpacing));
        }
        measuredHeight = chartHeight + textHeight+labelSpacing;
        setMeasuredDimension(widthMeasureSpec, chartHeight + textHeight + labelSpacing);
    }

    /**
     * 根据测量模式返回尺寸：AT_MOST 和 EXACTLY 使用给定大小，否则使用默认值
     */
    private int resolveDimension(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                return size;
            case MeasureSpec.UNSPECIFIED:
                return defaultSize;
            case MeasureSpec.EXACTLY:
                return size;
        }
        // Reached only for a mode matching none of the three cases.
        return defaultSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The baseline lies at the bottom of the measured height. Bars grow upward from it, and a
        // 100% bar leaves exactly the label band above its top.
        int baselineY = chartHeight + (textHeight + labelSpacing);
        fillPaint = new Paint();
        fillPaint.setColor(baselineColor);
        fillPaint.setStyle(Paint.Style.FILL);//素色填充
        fillPaint.setStrokeWidth(4);
        // isWin selects the 赢/走/输 prefixes, otherwise 大/走/小. The float is appended as-is, so 45
        // gives "赢45.0%".
        if (isWin) {
            leftLabel = "赢" + leftPercent + "%";
            centerLabel = "走" +  centerPercent + "%";
            rightLabel = "输" +  rightPercent + "%";
        } else {
            leftLabel = "大" +leftPercent + "%";
            centerLabel = "走" +  centerPercent + "%";
            rightLabel = "小" +  rightPercent + "%";
        }


        //绘制基线
        canvas.drawLine(0, baselineY, getWidth(), baselineY, fillPaint);


        // The three bars and two gaps fill the width between the paddings, using integer division.
        // Example: width 1080, padding 60 and gap 48 give (1080 - 216) / 3 = 288, and any
        // remainder is left at the right edge.
        fillPaint.setColor(Color.GREEN);
        // 视图宽度减去两边的边距和两个间隔后三等分
        barWidth = (getWidth() - (padding * 2+gap*2)) / 3;
        // Each bar's height is its share of chartHeight; with chartHeight 228 and leftPercent 50,
        // the left bar is 114 px tall. A value above 100 reaches into the label band.
        float leftHeight = chartHeight * (leftPercent / 100);
        float centerHeight = chartHeight * (centerPercent / 100);
        float rightHeight = chartHeight * (rightPercent / 100);

        int leftStartX = padding;
        int leftEndX = padding + barWidth;



        //绘制左边矩形
        float leftRectTop = baselineY - leftHeight;
        fillPaint.setColor(leftColor);
        canvas.drawRect(leftStartX, leftRectTop, leftEndX,baselineY, fillPaint);

        int centerStartX = leftEndX + gap;
        int centerEndX = centerStartX + barWidth;
        //绘制中间的矩形
        float centerRectTop = baselineY - centerHeight;
        fillPaint.setColor(centerColor);
        canvas.drawRect(centerStartX, centerRectTop, centerEndX, baselineY, fillPaint);


        //绘制右边的矩形
        int rightStartX = centerEndX + gap;
        int rightEndX = rightStartX + barWidth;
        float rightRectTop = baselineY - rightHeight;
        fillPaint.setColor(rightColor);
        canvas.drawRect(rightStartX, rightRectTop, rightEndX, baselineY, fillPaint);

        // Each label is centred by subtracting half its measured width from its bar's centre x,
        // and its baseline sits labelSpacing above the bar top.
        textPaint.setColor(leftColor);
        //绘制左边矩形上的文字
        float left = padding + barWidth / 2 - textPaint.measureText(String.valueOf(leftLabel)) / 2;
        canvas.drawText(leftLabel, left, leftRectTop - labelSpacing, textPaint);

        //绘制中间的文字
        textPaint.setColor(centerColor);
        // padding + barWidth + gap equals centerStartX, so this centres the label on the middle
        // bar.
        float centerLeft = barWidth + barWidth / 2 + padding + gap - textPaint.measureText(String.valueOf(centerLabel)) / 2;
        canvas.drawText(centerLabel, centerLeft, centerRectTop-labelSpacing, textPaint);

        //绘制右边矩形上的文字
        textPaint.setColor(rightColor);
        // padding + 2 * (barWidth + gap) equals rightStartX, so this centres the label on the
        // right bar.
        float rightLeft = barWidth * 2 + barWidth / 2 + padding + gap*2 - textPaint.measureText(String.valueOf(rightLabel)) / 2;
        canvas.drawText(rightLabel, rightLeft, rightRectTop - labelSpacing, textPaint);

    }

}
