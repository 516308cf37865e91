/*
 * Shows a looping sequence of seven images in one ImageView, bringing each in with either a
 * horizontal slide or a fade. playAnimations builds one ObjectAnimator per drawable, chains them
 * in an AnimatorSet and swaps the ImageView's drawable as each animator starts. When the whole set
 * ends, its listener calls playAnimations again, so the cycle repeats until onDestroyView cancels
 * the set or the fragment is detached. The slide distance is computed in onCreate, before
 * onViewCreated starts the first cycle.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.SimpleAnimatorListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@Deprecated
public class GameAnimFragment extends LazyLoadFragment {
    @BindView(R.id.imageView)
    ImageView imageView;

    public GameAnimFragment() {
        // Required empty public constructor
    }

    /**
     * Shown in this order; positions here line up with durations, startDelays and the
     * slide-or-fade choice in playAnimations.
     */
    int[] imageResIds = new int[]{
            R.drawable.ke_kongqiu,
            R.drawable.ke_jingong,
            R.drawable.ke_weixian_jingong,
            R.drawable.ke_jinqiu,
            R.drawable.zhu_jingong,
            R.drawable.zhu_weixian_jingong,
            R.drawable.zhu_jinqiu
    };

    /**
     * Each step waits 2000 ms and then animates for 500 ms, so one cycle of seven steps takes 7 ×
     * 2500 = 17500 ms.
     */
    int[] durations = new int[]{500, 500, 500, 500, 500, 500, 500};
    int[] startDelays = new int[]{2000, 2000, 2000, 2000, 2000, 2000, 2000};
    /**
     * Each loop replaces this with a new set, so onDestroyView cancels only the set that is
     * currently running.
     */
    private AnimatorSet animatorSet;
    private int slideDistance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide offset of 60 dp converted by ScreenUtil, read by playAnimations.
        slideDistance = (int) ScreenUtil.dpToPx(getContext(), 60.0F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View parentView = inflater.inflate(R.layout.fragment_game_anim, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playAnimations(imageView, imageResIds, durations, startDelays);
    }

    private void playAnimations(final ImageView view, final int[] resIds, final int[] durations, final int[] startDelays) {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animator;
        int index = -1;
        for (final int resId : resIds) {
            index++;

            // Indices 1 and 2 slide in from the right (start at +slideDistance) and index 5 from
            // the left; indices 0, 3, 4 and 6 fade in from transparent.
            if (index == 1 || index == 2) {
                animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{slideDistance, 0f});
            } else if (index == 5) {
                animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{-slideDistance, 0f});
            } else {
                animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f});
            }

            // durations and startDelays need at least as many entries as resIds, or this indexing
            // throws.
            animator.setDuration(durations[index]);

            animator.setStartDelay(startDelays[index]);

            // The drawable changes when this step starts, after its start delay, so the previous
            // image stays on screen during the delay.
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setImageResource(resId);
                }
            });
            animators.add(animator);
        }

        animatorSet = new AnimatorSet();

        animatorSet.playSequentially(animators);

        animatorSet.start();

        // Rebuilds and restarts the whole sequence when it ends, so the cycle keeps repeating
        // while the fragment is attached and the set has not been cancelled.
        animatorSet.addListener(new SimpleAnimatorListener() {
            // AnimatorSet calls onAnimationEnd after onAnimationCancel, so this flag stops a
            // cancelled set from starting the loop again.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled || isDetached()) return;
                playAnimations(view, resIds, durations, startDelays);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isStarted is also true during a start delay, so a set still waiting before its first
        // step is cancelled as well.
        if (animatorSet != null && animatorSet.isStarted())
            animatorSet.cancel();
    }
}
