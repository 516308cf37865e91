// Stand-in for IRecyclerView com.aspsine.irecyclerview.SimpleAnimatorListener: an Animator listener with empty methods to override.
package com.aspsine.irecyclerview;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
