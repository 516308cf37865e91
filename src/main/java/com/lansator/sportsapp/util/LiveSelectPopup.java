/*
 * Builds a floating menu in a FrameLayout: every button sits at the bottom-right with the same
 * size and margin, and option buttons start hidden behind the main button. show must run first,
 * since it stores the activity and container and computes sizes from screen density; addItem calls
 * before it are ignored. Expanding makes the options visible and slides each up by a multiple of
 * button size plus half a margin; collapsing slides them back and hides them when the animation
 * ends. The expanded flag is shared by the main button's click handler, the Player and that
 * end-of-animation check.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起直播的悬浮菜单：放在页面的 FrameLayout 右下角，一个主按钮（收起/展开两种图标），点开后在它上方
 * 依次弹出各选项按钮（视频、音频…）；选项按钮带 tag，点击交给各自的监听。getPlayer().start() 收起菜单
 */
public class LiveSelectPopup {

    /** 控制菜单收起的播放器：start() 播放收起动画 */
    public class Player {
        /**
         * Runs the same collapse as tapping the main button while open, so outside code can close
         * the menu.
         */
        public void start() {
            collapse();
        }
    }

    private static final long ANIM_DURATION = 200;

    private Activity activity;
    private FrameLayout container;
    private ImageView mainButton;
    private Drawable closedIcon;
    private Drawable openedIcon;
    private final List<ImageView> items = new ArrayList<>();
    private final Player player = new Player();
    private boolean expanded;
    private int buttonSize;
    private int margin;

    public void show(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
        float density = activity.getResources().getDisplayMetrics().density;
        // 48 dp buttons and 16 dp margins in pixels; at density 3 that is 144 px and 48 px.
        buttonSize = (int) (48 * density);
        margin = (int) (16 * density);
    }

    public Player getPlayer() {
        return player;
    }

    /** 添加一个选项按钮；点击时 v.getTag() 为 tag */
    public void addItem(Drawable icon, final View.OnClickListener listener, int tag) {
        if (container == null) {
            return;
        }
        ImageView item = new ImageView(activity);
        item.setImageDrawable(icon);
        item.setTag(tag);
        item.setOnClickListener(listener);
        item.setVisibility(View.GONE);
        container.addView(item, buttonParams());
        items.add(item);
        // Later views draw above earlier ones, so the main button is raised again to keep each new
        // option hidden beneath it.
        if (mainButton != null) {
            mainButton.bringToFront();
        }
    }

    /** 设置主按钮：closed 为收起时的图标，opened 为展开时的图标；点击在两种状态间切换 */
    public void addItem(Drawable closed, Drawable opened) {
        if (container == null) {
            return;
        }
        closedIcon = closed;
        openedIcon = opened;
        // Calling again only swaps the icons and keeps the same button and click handler.
        if (mainButton == null) {
            mainButton = new ImageView(activity);
            mainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expanded) {
                        collapse();
                    } else {
                        expand();
                    }
                }
            });
            container.addView(mainButton, buttonParams());
        }
        mainButton.setImageDrawable(closedIcon);
    }

    private FrameLayout.LayoutParams buttonParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    private void expand() {
        expanded = true;
        if (mainButton != null && openedIcon != null) {
            mainButton.setImageDrawable(openedIcon);
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView item = items.get(i);
            item.setVisibility(View.VISIBLE);
            item.setTranslationY(0);
            // Example with 144 px buttons and 48 px margins: item 0 moves up 168 px and item 1
            // moves up 336 px, stacking above the main button. Resetting to 0 first restarts the
            // slide from the corner even if a collapse was still running.
            item.animate().translationY(-(buttonSize + margin / 2f) * (i + 1)).setDuration(ANIM_DURATION).start();
        }
    }

    private void collapse() {
        expanded = false;
        if (mainButton != null && closedIcon != null) {
            mainButton.setImageDrawable(closedIcon);
        }
        for (final ImageView item : items) {
            item.animate().translationY(0).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The expanded check keeps an end action that runs after the menu was reopened
                    // from hiding the items again.
                    if (!expanded) {
                        item.setVisibility(View.GONE);
                    }
                }
            }).start();
        }
    }
}
