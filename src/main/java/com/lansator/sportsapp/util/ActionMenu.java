/*
 * Builds a floating action menu inside a caller-supplied FrameLayout: one toggle button and any
 * number of action items that slide out from it and back. init must run first, because it sets the
 * context, container, item list and rotation animations that every add and animate method uses. A
 * toggle click flips isExpanded and starts the AnimatorSet built by expand or collapse. expand
 * makes the items visible as it starts, and collapse hides them when it ends. Each item's travel
 * distance and duration grow with its distance from the end of the list, and the axis follows the
 * screen orientation.
 */
package com.lansator.sportsapp.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.lansator.bstapplib.R;

import java.util.ArrayList;

/**
 * Desc 动作按钮弹出工具
 */

public class ActionMenu {

    Context context;
    ImageButton toggleButton;
    /**
     * Items in insertion order, not including the toggle button; an item's index decides its
     * offset and timing, and only views in this list are animated, shown or hidden.
     */
    ArrayList<View> actionViews;
    //动画
    ObjectAnimator[] showAnimators;
    /**
     * Sized to the item count by initAnimators; expand and collapse check this array's length, not
     * showAnimators', to decide whether both arrays must be rebuilt.
     */
    ObjectAnimator[] hideAnimators;
    /**
     * Scratch list refilled on every expand with three animators per item before being copied into
     * showAnimators.
     */
    ArrayList<ObjectAnimator> expandAnimatorList = new ArrayList<>();
    /**
     * Used only when no expandedDrawable was given; fill-after keeps the toggle at its end angle
     * between runs.
     */
    RotateAnimation openRotate;
    RotateAnimation closeRotate;

    /**
     * 平移及旋转动画的单位时长
     */
    private static final int EXPAND_DURATION = 200;
    /**
     * 缩放动画的单位时长
     */
    private static final int ITEM_DURATION = 100;

    /**
     * Flipped by the toggle click handlers and cleared by collapse; expand itself does not set it.
     */
    private boolean isExpanded;
    /**
     * 容器
     */
    FrameLayout container;
    /**
     * 有expandedDrawable时播放图片切换，
     * 否则播放旋转动画
     */
    Drawable expandedDrawable;
    /**
     * Put back on the toggle when collapse starts, but only if an expandedDrawable exists.
     */
    Drawable collapsedDrawable;

    /**
     * 项目偏移量 px
     */
    private int actionOffset;

    /**
     * Must be called before any add method. It replaces the item list, so calling it again forgets
     * earlier items while their views stay in the container. The offset is read once from a
     * dimension resource and cut to whole pixels.
     */
    public void init(Context context, FrameLayout container) {
        this.context = context;
        actionViews = new ArrayList<>();
        this.container = container;
        actionOffset = (int) this.context.getResources().getDimension(R.dimen.data_llhigh);

        //init rotate
        initOpenRotate();
        initCloseRotate();
    }


    /**
     * 添加一个隐藏项目控制的按钮
     */
    public ImageButton addToggleButton(Drawable drawable, Drawable drawable2) {


        // The first drawable is shown while collapsed and the second while expanded; passing null
        // as the second makes expand and collapse rotate the button instead of swapping images.
        expandedDrawable = drawable2;
        collapsedDrawable = drawable;


        // Inflated with attachToRoot false so the layout params come from the container, and the
        // view is added explicitly further down.
        ImageButton button = (ImageButton) LayoutInflater.from(context).inflate(R.layout.main_promoted_action_button, container, false);
        button.setImageDrawable(collapsedDrawable);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed around the start call, so it decides the next click; the
                // listeners also make the button unclickable while either set runs.
                if (isExpanded) {
                    collapse().start();
                    isExpanded = false;
                } else {
                    isExpanded = true;
                    expand().start();
                }
            }
        });


        container.addView(button);

        // Only the latest toggle is kept; the animation listeners change the image, rotation and
        // clickability of this one.
        toggleButton = button;

        return toggleButton;
    }

    /**
     * Builds the same kind of toggle as addToggleButton but with a single image; expandedDrawable
     * is left as it was, so if none was set the button rotates on expand and collapse.
     */
    public ImageButton addIconButton(Drawable drawable) {
        ImageButton button = (ImageButton) LayoutInflater.from(context).inflate(R.layout.main_promoted_action_button, container, false);
        button.setImageDrawable(drawable);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    collapse().start();
                    isExpanded = false;
                } else {
                    isExpanded = true;
                    expand().start();
                }
            }
        });

        container.addView(button);

        toggleButton = button;

        return toggleButton;
    }

    /**
     * 添加一个动作按钮
     */
    public void addActionButton(Drawable drawable, View.OnClickListener listener, Object tag) {
        // Action items use a different layout from the toggle; the tag is stored on the view so
        // one shared listener can tell items apart.
        ImageButton button = (ImageButton) LayoutInflater.from(context).inflate(R.layout.promoted_action_button, container, false);
        button.setImageDrawable(drawable);
        button.setOnClickListener(listener);
        button.setTag(tag);

        // Growing the list changes every item's offset and duration and makes the next expand or
        // collapse rebuild the animator arrays.
        actionViews.add(button);
        container.addView(button);
    }

    /**
     * 添加一个动作自定义布局
     */
    public void addActionView(View view, Object tag) {
        // Any view can be an item; it is animated, shown and hidden like a button, and its own
        // click handling is left untouched.
        view.setTag(tag);

        actionViews.add(view);

        container.addView(view);
    }


    /**
     * 折叠整个项目列表，animation
     */
    public AnimatorSet collapse() {

        // Clears isExpanded even when called directly rather than from the toggle. The arrays are
        // rebuilt only when the item count changed since the last build.
        isExpanded = false;
        //開始動畫前初始化一次成員動畫
        if (hideAnimators == null || hideAnimators.length != actionViews.size()) {
            initAnimators();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Applies 300 ms to every child animator, replacing the per-item durations set in
        // createHideAnimator.
        animatorSet.setDuration(ITEM_DURATION * 3);
        //插入每個成員的動畫
        for (int i = 0; i < actionViews.size(); i++) {
            // Each item slides from its expanded offset back to zero; with 3 items and a 60 px
            // offset, item 0 starts at -180 and item 2 at -60.
            hideAnimators[i] = createHideAnimator(actionViews.get(i), i);
        }
        animatorSet.playTogether(hideAnimators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // With a separate expanded image the collapsed image comes back at once; otherwise
                // the toggle rotates from 45 back to 0 degrees.
                if (null != expandedDrawable) {
                    toggleButton.setImageDrawable(collapsedDrawable);
                } else {
                    toggleButton.startAnimation(closeRotate);
                }
                // Blocks toggle clicks until the set ends or is cancelled.
                toggleButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                toggleButton.setClickable(true);
                // Items become GONE only after they have slid back, so they stay visible during
                // the animation; a cancelled collapse leaves them visible.
                hideActionViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                toggleButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {


            }
        });
        return animatorSet;
    }


    /**
     * 横向缩放动画
     *
     * @param view  动画对象
     * @param index 当前动画在第几个
     */
    private ObjectAnimator createScaleXAnimator(View view, int index) {
        // Grows the item from zero to full width in uneven steps; the last item gets 100 ms and
        // each earlier one 100 ms more, so 3 items get 300, 200 and 100 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 0.2f, 0.3f, 0.4f, 0.6f, 0.8f, 1f);
        animator.setDuration(ITEM_DURATION * (actionViews.size() - index));
        return animator;
    }

    /**
     * 纵向缩放动画
     *
     * @param view  动画对象
     * @param index 当前动画在第几个
     */
    private ObjectAnimator createScaleYAnimator(View view, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 0.2f, 0.3f, 0.4f, 0.6f, 0.8f, 1f);
        animator.setDuration(ITEM_DURATION * (actionViews.size() - index));
        return animator;
    }

    /**
     * 展开整个项目菜单，animation
     */
    public AnimatorSet expand() {

        // Cleared first because the list is refilled on every call, and leftover entries would not
        // fit in showAnimators, which holds three slots per item.
        expandAnimatorList.clear();

        //開始動畫前初始化一次成員動畫
        if (hideAnimators == null || hideAnimators.length != actionViews.size()) {
            initAnimators();
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        // A tension of 2.5 lets items pass their target slightly and settle back.
        animatorSet.setInterpolator(new OvershootInterpolator(2.5f));
        //插入每個成員的動畫
        int i;
        for (i = 0; i < actionViews.size(); i++) {
            hideAnimators[i] = createShowAnimator(actionViews.get(i), i);

            // Three animators per item, in the order translation, scaleX, scaleY; with 2 items the
            // list holds 6 entries, matching showAnimators' length.
            expandAnimatorList.add(createShowAnimator(actionViews.get(i), i));

            expandAnimatorList.add(createScaleXAnimator(actionViews.get(i), i));
            expandAnimatorList.add(createScaleYAnimator(actionViews.get(i), i));
        }

        // Copies the list into showAnimators slot by slot, so the array's order matches the list.
        i = 0;
        for (ObjectAnimator animator : expandAnimatorList) {
            showAnimators[i] = animator;
            i++;
        }

        // With no items the array is empty and no child animators are added to the set.
        if (showAnimators.length > 0) {
            animatorSet.playTogether(showAnimators);
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (null != expandedDrawable) {
                    toggleButton.setImageDrawable(expandedDrawable);
                } else {
                    toggleButton.startAnimation(openRotate);
                }
                toggleButton.setClickable(false);

                // Items are made visible as the set starts, since the previous collapse left them
                // GONE.
                showActionViews();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                toggleButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                toggleButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    private void initAnimators() {
        // Called lazily from expand and collapse; the arrays are filled there, so new arrays start
        // with empty slots.
        hideAnimators = new ObjectAnimator[actionViews.size()];
        // Both arrays are sized by the current item count, and rebuilt when that count changes.
        showAnimators = new ObjectAnimator[actionViews.size() * 3];
    }


    /**
     * Distance and duration scale with (count - index): with 3 items and offset d, item 0 moves 3d
     * over 600 ms and item 2 moves d over 200 ms. Portrait moves items along Y and other
     * orientations along X; negative values move up or left.
     */
    private ObjectAnimator createHideAnimator(View item, int index) {
        ObjectAnimator animator;
        //垂直或横向
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            animator = ObjectAnimator.ofFloat(item,
                    "translationY",
                    -actionOffset * (actionViews.size() - index),
                    0
            );
            animator.setRepeatCount(0);
            animator.setDuration(EXPAND_DURATION * (actionViews.size() - index));
        } else {
            animator = ObjectAnimator.ofFloat(item,
                    "translationX",
                    -actionOffset * (actionViews.size() - index),
                    0
            );
            animator.setRepeatCount(0);
            animator.setDuration(EXPAND_DURATION * (actionViews.size() - index));
        }

        return animator;
    }

    /**
     * Mirror of createHideAnimator, from zero out to the negative offset; the orientation is read
     * on every call, so a rotation takes effect from the next expand.
     */
    private ObjectAnimator createShowAnimator(View item, int index) {
        ObjectAnimator animator;
        //垂直或横向
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            animator = ObjectAnimator.ofFloat(item,
                    "translationY",
                    0,
                    -actionOffset * (actionViews.size() - index)
            );
            animator.setRepeatCount(0);
            animator.setDuration(EXPAND_DURATION * (actionViews.size() - index));
        } else {
            animator = ObjectAnimator.ofFloat(item,
                    "translationX",
                    0,
                    -actionOffset * (actionViews.size() - index)
            );
            animator.setRepeatCount(0);
            animator.setDuration(EXPAND_DURATION * (actionViews.size() - index));
        }
        return animator;
    }

    /**
     * Called only when a collapse animation ends.
     */
    private void hideActionViews() {
        for (int i = 0; i < actionViews.size(); i++) {
            actionViews.get(i).setVisibility(View.GONE);
        }
    }

    private void showActionViews() {
        for (int i = 0; i < actionViews.size(); i++) {
            actionViews.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rotates about the view's own centre (half its width and height) from 0 to 45 degrees;
     * closeRotate runs the same path in reverse.
     */
    private void initOpenRotate() {
        openRotate = new RotateAnimation(0, 45, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //整个动画的时间
        openRotate.setDuration(EXPAND_DURATION);
        //图片根据动画旋转结束的角度进行旋转
        openRotate.setFillEnabled(true);
        //针对上一个设置，动画的执行角度是这里设置的角度
        openRotate.setFillAfter(true);
    }

    private void initCloseRotate() {
        closeRotate = new RotateAnimation(45, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //整个动画的时间
        closeRotate.setDuration(EXPAND_DURATION);
        //图片根据动画旋转结束的角度进行旋转
        closeRotate.setFillEnabled(true);
        //针对上一个设置，动画的执行角度是这里设置的角度
        closeRotate.setFillAfter(true);
    }

}
