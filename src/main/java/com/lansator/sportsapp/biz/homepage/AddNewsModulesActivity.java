/*
 * Lets the user move news modules between a selected grid and a grid of the remaining modules, and
 * stores both lists on leaving. The lists come from NewsModulesManager, or on first use from the
 * server through loadModules, which saves them and runs initAdapters again. A tap appends the
 * module to the other grid's adapter with its last cell hidden, flies a bitmap copy of the tapped
 * cell across a full-window overlay, and then finishMove reveals the new cell and removes the
 * marked one from the source. isAnimating is set from the tap until finishMove, and taps are
 * ignored while it is set. The title bar's left button and the back key both save both lists, and
 * set result 10 when userAdapter.hasChanged() is true.
 */
package com.lansator.sportsapp.biz.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.NewsModulesAdapter;
import com.lansator.sportsapp.adapter.UserModuleAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MainActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.database.NewsModulesManager;
import com.lansator.sportsapp.model.NewsModules;
import com.lansator.sportsapp.widget.DragGridView.DragGridView;
import com.lansator.sportsapp.widget.DragGridView.OtherGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the item-click listener of both grids; onItemClick tells them apart by the parent view's
 * id.
 */
public class AddNewsModulesActivity extends AbstractActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Page name reported to analytics in onResume and onPause.
     */
    private static final String pageTag = "AddNewsModulesActivity";

    private DragGridView userGridView;
    private OtherGridView otherGridView;
    NewsModulesAdapter otherAdapter;
    UserModuleAdapter userAdapter;
    /**
     * Both lists are replaced by the ones read from NewsModulesManager in initAdapters, and each
     * adapter is built over one of them.
     */
    List<NewsModules> otherModules = new ArrayList<NewsModules>();
    List<NewsModules> userModules = new ArrayList<NewsModules>();
    /** 是否正在执行移动动画 **/
    boolean isAnimating = false;

    /**
     * Log tag for the change message written in saveAndExit.
     */
    public static String channelTag = "ChannelActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_addnewsmodules);

        // Views are bound first because initAdapters sets adapters and listeners on both grids.
        bindViews();
        initAdapters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the time this page is visible under
        // pageTag.
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    @SuppressWarnings("deprecation")
    private void initAdapters() {
        // Both lists are read from the store on every call, so the second call after a server load
        // picks up what loadModules just saved.
        userModules = NewsModulesManager.getInstance(this).querySelected();
        otherModules = NewsModulesManager.getInstance(this).queryUnselected();
        // Nothing stored yet: the modules come from the server, and initAdapters runs again once
        // they are stored.
        if (userModules.isEmpty() && otherModules.isEmpty()) {
            loadModules();
        }

        // 开头连续的固定模块不参与拖动排序
        int fixedIndex = 0;
        // fixedIndex ends as the index of the last module in the leading run whose FISFIXED is
        // nonzero: for flags 1, 1, 0, 1 it is 1. It also stays 0 when only the first module is
        // fixed and when none is, so both cases pass 0 to setNoSortIndex.
        for (int i = 0; i < userModules.size(); i++) {
            if (userModules.get(i).getFISFIXED() != 0) {
                fixedIndex = i;
            } else {
                break;
            }
        }

        userGridView.setNoSortIndex(fixedIndex);

        // The adapters are built after the lists are final, so a repeat call replaces both
        // adapters with new ones over the saved lists.
        userAdapter = new UserModuleAdapter(this, userModules);
        userGridView.setAdapter(userAdapter);

        otherAdapter = new NewsModulesAdapter(this, otherModules);
        otherGridView.setAdapter(otherAdapter);

        otherGridView.setOnItemClickListener(this);
        userGridView.setOnItemClickListener(this);
    }

    /**
     * Default modules (FISDEFAULT 1) are stored as selected, the others as unselected. A failed or
     * empty reply leaves both grids empty.
     */
    private void loadModules() {
        httpClient.get(ApiUrls.modulesUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                List<NewsModules> modules = JsonParser.parseList(content, NewsModules.class);
                if (modules == null || modules.isEmpty()) {
                    return;
                }
                List<NewsModules> selected = new ArrayList<NewsModules>();
                List<NewsModules> unselected = new ArrayList<NewsModules>();
                for (NewsModules module : modules) {
                    (module.getFISDEFAULT() == 1 ? selected : unselected).add(module);
                }
                NewsModulesManager.getInstance(AddNewsModulesActivity.this).saveSelected(selected);
                NewsModulesManager.getInstance(AddNewsModulesActivity.this).saveUnselected(unselected);
                // initAdapters reads the lists back from the store rather than using these locals.
                initAdapters();
            }
        });
    }

    private void bindViews() {

        setTitle(R.string.pddy_tjdy);
        // The left title-bar button takes the same save-and-exit path as the back key.
        setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveAndExit();
            }
        });
        userGridView = (DragGridView) findViewById(R.id.userGridView);
        otherGridView = (OtherGridView) findViewById(R.id.otherGridView);
    }

    @SuppressWarnings("resource")
    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            final int position, long id) {
        // 动画进行中时不处理点击事件
        if (isAnimating) {
            return;
        }

        int viewId = parent.getId();
        if (viewId == R.id.userGridView) {
            // Only modules whose FISFIXED is not 1 can leave the selected grid.
            final NewsModules module = ((UserModuleAdapter) parent
                    .getAdapter()).getModule(position);
            if (module.getFISFIXED() != 1) {// 固定模块不可移除
                // The copy is what moves on screen; the real cell stays in the source grid until
                // finishMove removes it.
                final ImageView snapshot = snapshotView(view);
                if (snapshot != null) {
                    TextView text = ((TextView) view
                            .findViewById(R.id.text_item));
                    final int[] startLoc = new int[2];// 起始的位置
                    // The start point is the window position of the cell's text view, not of the
                    // whole cell.
                    text.getLocationInWindow(startLoc);
                    // The destination adapter gets the module before the animation, with its last
                    // cell hidden, so there is a cell to fly to that finishMove makes visible.
                    otherAdapter.setShowLastItem(false);
                    otherAdapter.addModule(module);
                    // Set before the delay, so taps made during the 50 ms wait are already
                    // refused.
                    isAnimating = true;

                    // The 50 ms delay lets the destination grid lay out the appended cell before
                    // its position is read.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int[] endLoc = new int[2];
                                // The landing point comes from the child at the grid's last
                                // visible position, which is the appended cell when the end of the
                                // list is on screen.
                                int lastVisibleIndex = otherGridView
                                        .getLastVisiblePosition();
                                View endView = otherGridView
                                        .getChildAt(lastVisibleIndex);
                                endView.getLocationInWindow(endLoc);
                                animateMove(snapshot, startLoc, endLoc, module,
                                        userGridView);
                                // The source position is only marked here; removeSelectedModule
                                // drops it when the move finishes.
                                userAdapter.setSelectedPosition(position);
                            } catch (Exception localException) {
                                userAdapter.setSelectedPosition(position);
                                finishMove(userGridView);
                            }

                        }
                    }, 50L);
                }
            }
        } else if (viewId == R.id.otherGridView) {
            // Same steps as the branch above with the grids swapped; here every module can be
            // moved, with no FISFIXED check.
            final ImageView snapshot = snapshotView(view);
            if (snapshot != null) {
                TextView text = ((TextView) view
                        .findViewById(R.id.text_item));
                final int[] startLoc = new int[2];
                text.getLocationInWindow(startLoc);
                final NewsModules localMobileChannel = ((NewsModulesAdapter) parent
                        .getAdapter()).getModule(position);
                userAdapter.setShowLastItem(false);
                userAdapter.addModule(localMobileChannel);
                isAnimating = true;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int[] endLoc = new int[2];
                            int lastVisibleIndex = userGridView
                                    .getLastVisiblePosition();
                            View endView = userGridView
                                    .getChildAt(lastVisibleIndex);

                            endView.getLocationInWindow(endLoc);
                            animateMove(snapshot, startLoc, endLoc,
                                    localMobileChannel, otherGridView);

                            otherAdapter.setSelectedPosition(position);
                        } catch (Exception localException) {
                            otherAdapter.setSelectedPosition(position);
                            finishMove(otherGridView);
                        }

                    }
                }, 50L);
            }
        }
    }

    /**
     * @param sourceView
     *            要移动的视图
     * @param startLoc
     *            点击的Item的起始位置
     * @param endLoc
     *            移动的目标位置
     * @param moduleGrig
     *            点击的Item对象
     * @param clickGridView
     *            点击的GridView
     */
    private void animateMove(View sourceView, int[] startLoc, int[] endLoc,
                             final NewsModules moduleGrig,
                             final GridView clickGridView) {

        int[] location = new int[2];
        sourceView.getLocationInWindow(location);
        // The copy goes into a full-window overlay at its own window location, so it is drawn
        // above both grids.
        final ViewGroup viewGroup = createOverlayLayout();
        final View movingView = attachViewAt(viewGroup, sourceView, location);

        // The arguments are x deltas then y deltas, in pixels from the copy's laid-out place; a
        // start of (40, 300) and end of (200, 900) slides it from offset 40,300 to 200,900 over
        // 300 ms.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(
                startLoc[0], endLoc[0], startLoc[1], endLoc[1]);
        localTranslateAnimation.setDuration(300L);
        AnimationSet localAnimationSet = new AnimationSet(true);
        // With fill-after off the copy does not stay at the end point, and onAnimationEnd removes
        // it in any case.
        localAnimationSet.setFillAfter(false);
        localAnimationSet.addAnimation(localTranslateAnimation);
        movingView.startAnimation(localAnimationSet);
        localAnimationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                // Already set when the move is queued, so clicks are refused from the tap until
                // the movement ends.
                isAnimating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                // The copy leaves the overlay before finishMove changes the adapters.
                viewGroup.removeView(movingView);
                finishMove(clickGridView);
            }

        });
    }

    /**
     * Both the animated path and the failure path in onItemClick end a move here, and this is
     * where isAnimating is cleared.
     */
    private void finishMove(GridView clickGridView) {
        // A DragGridView source means the module went from the selected grid to the other grid.
        // The destination reveals its new last item and the source drops the marked module.
        if (clickGridView instanceof DragGridView) {
            otherAdapter.setShowLastItem(true);
            otherAdapter.notifyDataSetChanged();
            userAdapter.removeSelectedModule();
        } else {
            userAdapter.setShowLastItem(true);
            userAdapter.notifyDataSetChanged();
            otherAdapter.removeSelectedModule();
        }
        isAnimating = false;
    }

    /**
     * 把要移动的项加入父布局并放到起始位置，方便之后的移动
     *
     * @param viewGroup
     *            父布局
     * @param view
     *            要被移动的项
     * @param startLoc
     *            起始位置
     * @return 移动的View
     */
    private View attachViewAt(ViewGroup viewGroup, View view, int[] startLoc) {
        int x = startLoc[0];
        int y = startLoc[1];

        // The margins equal the window coordinates because the overlay fills the decor view, so x
        // 40 and y 300 place the copy's top-left at window point 40,300.
        viewGroup.addView(view);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        localLayoutParams.leftMargin = x;
        localLayoutParams.topMargin = y;
        view.setLayoutParams(localLayoutParams);
        return view;
    }

    /**
     * 在窗口根视图上创建一个覆盖布局
     *
     * @return 承载移动动画的布局
     */
    private ViewGroup createOverlayLayout() {
        // The decor view is the window's top-level view, so the overlay covers the title bar and
        // both grids.
        ViewGroup viewGroup = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(localLayoutParams);
        viewGroup.addView(linearLayout);
        return linearLayout;
    }

    /** 截图 */
    private ImageView snapshotView(View view) {
        // The old cache is dropped first so the snapshot shows the cell as it looks now.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    // 储存频道的信息
    private void saveChannels() {

        // The store is cleared before both grids' current lists are written, so the saved state is
        // what the two grids hold at exit.
        NewsModulesManager.getInstance(this).clearAll();

        // 已选频道
        List<NewsModules> selsctedChannel = userAdapter.getModules();
        NewsModulesManager.getInstance(this).saveSelected(selsctedChannel);

        // 未选频道
        List<NewsModules> unselectedModules = otherAdapter.getModules();
        NewsModulesManager.getInstance(this).saveUnselected(unselectedModules);
    }

    private void saveAndExit() {
        saveChannels();

        // Saving happens either way; only the result code 10 depends on whether the selected
        // modules changed.
        if (userAdapter.hasChanged()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            setResult(10, intent);
            finish();
            Log.d(channelTag, "数据发生改变");
        } else {
            finish();
        }
        // Called after finish so the closing uses these animations.
        overridePendingTransition(R.anim.base_stay_orig,
                R.anim.base_slide_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndExit();
            // Returning true consumes the back key, so the default handling does not also close
            // the activity before saving.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
