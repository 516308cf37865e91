/*
 * Lays out a graph as a horizontal row: a fixed y-axis view on the left and an x-axis view inside
 * a horizontal scroll view, so only the x part scrolls. Line and axis text colors are read from
 * XML attributes in the constructors and copied into both axis views when onFinishInflate creates
 * them. The public setters forward to those child views, so they may only be called after
 * inflation has finished. Taps on the x-axis view become point callbacks for the registered
 * listener.
 */
package com.lansator.sportsapp.widget.graph;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;

public class GraphView extends LinearLayout {

    /**
     * Both axis views stay null until onFinishInflate runs, and every setter below dereferences
     * them.
     */
    private GraphViewY yAxisView;
    private GraphViewX xAxisView;
    /**
     * Both colors default to 0, which is fully transparent, when the attribute is missing from the
     * XML.
     */
    private int lineColor;
    private int axisTextColor;
    /**
     * May be null, in which case taps are ignored; it is read at tap time, so it can be set before
     * or after inflation.
     */
    private OnGraphPointClickListener pointClickListener;

    public GraphView(@NonNull Context context) {
        this(context, null);
    }

    public GraphView(@NonNull Context context,
                     @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphView(@NonNull Context context,
                     @Nullable AttributeSet attrs,
                     @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initOrientation(context);

        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GraphView(@NonNull Context context,
                     @Nullable AttributeSet attrs,
                     @AttrRes int defStyleAttr,
                     @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initOrientation(context);

        readAttributes(context, attrs);
    }

    /**
     * The colors are read before any child view exists and are copied into the children only once,
     * in onFinishInflate; recycling in finally returns the TypedArray even if a lookup throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.GraphView);

            lineColor = typedArray.getColor(R.styleable.GraphView_gvLineColor, 0);
            axisTextColor = typedArray.getColor(R.styleable.GraphView_gvAxisTextColor, 0);

        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private void initOrientation(Context context) {
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // add YAxisView first
        yAxisView = new GraphViewY(getContext());
        yAxisView.setAxisTextColor(axisTextColor);
        yAxisView.setLineColor(lineColor);
        addView(yAxisView);

        // add XAxisView in a HorizontalScrollView
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        xAxisView = new GraphViewX(getContext());
        horizontalScrollView.addView(xAxisView);

        // Overscroll glow and the scrollbar are turned off so only the graph shows while
        // scrolling.
        horizontalScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);

        xAxisView.setAxisTextColor(axisTextColor);
        xAxisView.setLineColor(lineColor);
        addView(horizontalScrollView);

        // Registering a click listener also makes xAxisView clickable, so point clicks are on by
        // default until setPointClickEnabled(false) is called.
        xAxisView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pointClickListener != null) {
                    // The tapped point is looked up at click time; a null result, such as a tap
                    // away from any point, is dropped.
                    DataPoint dataPoint = xAxisView.getClickDataPoint();
                    if (dataPoint != null) {
                        pointClickListener.onPointClick((GraphLineSeries.Point) dataPoint);
                    }
                }
            }
        });
    }

    /**
     * Whether a tap on the graph reports the tapped point to the point click listener.
     */
    public void setPointClickEnabled(boolean enabled) {
        xAxisView.setClickable(enabled);
    }

    public void setDrawLineRect(boolean drawLineRect) {
        xAxisView.setDrawLineRect(drawLineRect);
    }

    /**
     * A null series is ignored and the x-axis view keeps its previous data.
     */
    public void setData(String label, GraphLineSeries graphLineSeries) {
        if (graphLineSeries == null) return;
        xAxisView.setData(label, graphLineSeries);
    }

    public void setAxisFormat(AxisFormat axisFormat) {
        if (axisFormat == null) return;
        xAxisView.setAxisFormat(axisFormat);
    }

    /**
     * Both axis views receive the same viewport so they use one range; null leaves both unchanged.
     */
    public void setViewPort(ViewPort viewPort) {
        if (viewPort != null) {
            yAxisView.setViewPort(viewPort);
            xAxisView.setViewPort(viewPort);
        }
    }

    public void setOnGraphPointClickListener(OnGraphPointClickListener listener) {
        this.pointClickListener = listener;
    }

    public interface OnGraphPointClickListener {
        public void onPointClick(GraphLineSeries.Point dataPoint);
    }

}
