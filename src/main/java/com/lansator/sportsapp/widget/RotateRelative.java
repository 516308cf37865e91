/*
 * A LinearLayout that lays out and draws exactly like its parent, while logging a debug line from
 * each constructor and from every measure, layout and draw pass. It also holds a private helper
 * that rotates the view from 0 to 45 degrees over 100 ms and logs when the animation ends.
 */
package com.lansator.sportsapp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lansator.sportsapp.core.LogUtil;

public class RotateRelative extends LinearLayout {

    public RotateRelative(Context context) {
        super(context);
        LogUtil.log("aaaa", "测试数据来了..1");
    }

    public RotateRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtil.log("aaaa", "测试数据来了..2");
    }

    public RotateRelative(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LogUtil.log("aaaa", "测试数据来了..3");
    }
    
    

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, so the measured size is already set when the log line is
        // written.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.log("aaaa", "测试数据来了..onMeasure");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtil.log("aaaa", "测试数据来了..onLayout");
    }



    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.log("aaaa", "测试数据来了..canvas");
        super.onDraw(canvas);
        
    }
    
    /**
     * 开始旋转动画
     */
    private void startRotateAnimation() {
        // Animates the standard rotation property around the view's pivot; the view stays at 45
        // degrees once the animation finishes.
        ObjectAnimator mAnim = ObjectAnimator.ofFloat(this, "rotation", 0F,
                45F);

        mAnim.setDuration(100L).start();
        LogUtil.log("aaaa", "测试数据来了..start");
        // The end listener only logs; it does not reset the rotation or change the view's
        // visibility.
        mAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                    LogUtil.log("aaaa", "测试数据来了..VISIBLE");
            }

        });
    }

}
