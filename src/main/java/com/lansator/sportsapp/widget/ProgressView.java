/*
 * Draws a solid bar in one color whose filled length is progress / maxProgress of the view's
 * width. It fills from the left edge when the direction is 1 and from the right edge for any other
 * direction. The animate methods restart from zero and post a Runnable that adds a fixed step
 * every 16 ms and redraws until the target is reached. The String overloads accept values such as
 * "45%", where the sign also resets the maximum to 100. Detaching the view cancels a pending
 * animation step.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

public class ProgressView extends View {

	private final static int DIRECTION_LEFT = 1;
	private final static int DIRECTION_RIGHT = 2;

	private float progress = 0;
	private float maxProgress = 100f;
	private int color;
	private Paint paint = new Paint();
	private int direction;
	private float targetProgress;
	private float animStep;
	/**
	 * 动画过渡
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			// The animation stops once progress reaches or passes the target, so a target of 37.5
			// with a step of 1 ends at 38.
			if (progress >= targetProgress) {
				removeCallbacks(this);
			} else {
				// Both animate methods zero the step, so it is recomputed here as one hundredth of
				// the current maximum; a full bar then takes about 100 frames.
				if(animStep == 0f){
					animStep = maxProgress / 100f;
				}
				progress = progress + animStep;
				invalidate();
				postDelayed(this, 16);
			}

		}
	};

	public ProgressView(Context context) {
		this(context, null);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray array = null;
		try {
			array = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
			color = array.getColor(R.styleable.ProgressView_pv_color, Color.GREEN);
			progress = array.getFloat(R.styleable.ProgressView_pv_progress, 0f);
			maxProgress = array.getFloat(R.styleable.ProgressView_pv_max, 100f);
			direction = array.getInt(R.styleable.ProgressView_pv_direction,DIRECTION_LEFT);
		} finally {
			if (array != null) {
				array.recycle();
			}
		}

		paint.setAntiAlias(true);
		paint.setColor(color);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth();
		// Pixels per progress unit. Width 300 and max 100 give 3, so progress 40 fills 120 px: 0
		// to 120 from the left, or 180 to 300 from the right.
		float widthF = width / maxProgress;
		int height = getHeight();
		if(direction == DIRECTION_LEFT){
			canvas.drawRect(0, 0, widthF * progress, height, paint);
		}else {
			canvas.drawRect(width - widthF * progress, 0, width, height, paint);
		}

	}

	/**
	 * 设置百分比小点数
	 */
	public void setProgress(float progress) {
		this.progress = progress;
		this.invalidate();
	}

	/**
	 * 设置百分比小点数
	 */
	public void animateProgress(float progress) {
		animStep = 0;
		if (this.progress == progress) {
			return;
		}
		// The bar restarts from zero rather than growing from its current value; the check above
		// skips an unchanged value.
		this.progress = 0;
		this.targetProgress = progress;
		post(progressRunnable);
	}

	/**
	 * 设置百分比
	 */
	public void setProgress(String progress) {
		if (TextUtils.isEmpty(progress)) {
			return;
		}
		// A percent sign forces the maximum to 100 so that "45%" means 45 of 100. setMaxProgress
		// does not redraw by itself; the invalidate below does.
		if (progress.contains("%")) {
			progress = progress.replace("%", "");
			setMaxProgress(100f);
		}
		this.progress = (float) NumberUtil.parseDouble(progress);
		this.invalidate();
	}

	/**
	 * 设置百分比
	 */
	public void animateProgress(String progress) {
		animStep = 0;
		if (TextUtils.isEmpty(progress)) {
			return;
		}
		if (progress.contains("%")) {
			progress = progress.replace("%", "");
			setMaxProgress(100f);
		}
		if (this.progress == (float) NumberUtil.parseDouble(progress)) {
			return;
		}
		this.progress = 0;
		this.targetProgress = (float) NumberUtil.parseDouble(progress);
		post(progressRunnable);
	}

	public void setMaxProgress(float maxProgress) {
		this.maxProgress = maxProgress;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(progressRunnable);
	}
}
