/*
 * Static utility that places an ImageView copy of the goods image over the original inside root,
 * using both views' window positions. It animates the copy's position to the target and shrinks it
 * to a fifth at the same time, then removes the copy from its parent when the animation ends.
 */
package com.lansator.bst.biz.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加入购物车的动画：商品图的一个副本从原位置飞到目标点并缩小，结束后移除。
 */
public final class CartAnimator {

    /**
     * Length of the whole set in milliseconds; all four animators share it.
     */
    private static final long DURATION = 600;

    private CartAnimator() {
    }

    /**
     * @param root    the layer the copy flies in
     * @param goods   the image that is added to the cart
     * @param targetX x of the copy's left edge at the end, in root's coordinates
     * @param targetY y of the copy's top edge at the end, in root's coordinates
     */
    public static void startFlyAnimation(final FrameLayout root, ImageView goods, float targetX, float targetY) {
        int[] rootLocation = new int[2];
        int[] goodsLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        goods.getLocationInWindow(goodsLocation);

        final ImageView flying = new ImageView(root.getContext());
        flying.setImageDrawable(goods.getDrawable());
        flying.setScaleType(goods.getScaleType());
        root.addView(flying, new FrameLayout.LayoutParams(goods.getWidth(), goods.getHeight()));
        // Window positions become root coordinates by subtraction: goods at window x 300 inside a
        // root at window x 40 start at x 260.
        float startX = goodsLocation[0] - rootLocation[0];
        float startY = goodsLocation[1] - rootLocation[1];
        flying.setX(startX);
        flying.setY(startY);

        AnimatorSet set = new AnimatorSet();
        // The scale pivots on the view's centre by default, so the shrunken copy's visible edges
        // end inside targetX and targetY rather than on them.
        set.playTogether(
                ObjectAnimator.ofFloat(flying, "x", startX, targetX),
                ObjectAnimator.ofFloat(flying, "y", startY, targetY),
                ObjectAnimator.ofFloat(flying, "scaleX", 1f, 0.2f),
                ObjectAnimator.ofFloat(flying, "scaleY", 1f, 0.2f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent is looked up again because the copy may already have been removed; a
                // null parent means there is nothing to remove.
                ViewGroup parent = (ViewGroup) flying.getParent();
                if (parent != null) {
                    parent.removeView(flying);
                }
            }
        });
        set.start();
    }
}
