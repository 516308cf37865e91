/*
 * Shows a popup grid of home-page modules, laid out as at most four columns. The constructor fixes
 * each cell's width from the screen width once. `showMoreMenu` then builds the content view, sizes
 * the window from that width and the module count, fills a RecyclerView through a
 * MultiTypeAdapter, and shows the popup. `calculateOffset` measures the content first, so the
 * popup opens below the anchor when there is room and above it when there is not.
 */
package com.lansator.bst.biz.homepage.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.MultiTypeAdapter;
import com.lansator.sportsapp.biz.homepage.viewBinder.NewModulesChildViewBinder;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class HomeModulesPopup extends PopupWindow {
    private LayoutInflater inflater;
    private Context context;
    private List<HomePageBean.ModulesBean> modules;
    /**
     * Pixel width of one grid cell, shared by every column and used to size the whole popup.
     */
    private int itemWidth;

    public HomeModulesPopup(Context context, List<HomePageBean.ModulesBean> modules) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.modules = modules;

        // Screen width minus a 24dp margin, split into four equal columns; e.g. a 1080px screen
        // where the 24dp margin is 72px gives (1080 - 72) / 4 = 252px per cell.
        itemWidth = (int) ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 24f)) / 4f);
    }

    /**
     * 计算弹框出现组件的偏移
     */
    private static int[] calculateOffset(View anchor, View contentView) {
        // Holds the x and y position for the popup; the y value is taken from anchor and content
        // sizes.
        int[] result = new int[2];
        int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchor.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchor.getHeight();
        // 获取屏幕的高宽
        int screenHeight = ScreenUtil.getScreenHeight(anchor.getContext());
        int screenWidth = ScreenUtil.getScreenWidth(anchor.getContext());
        // 计算contentView的高宽，使用UNSPECIFIED
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Measuring with UNSPECIFIED specs lets the content report its natural size before it is
        // attached to a window.
        int h = contentView.getMeasuredHeight();
        int w = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < h);
        // True when the space below the anchor is smaller than the content; e.g. a screen height
        // of 1920, anchor top 1700 and anchor height 100 leave 120px, so content 400px tall flips
        // upward to y = 1700 - 400 = 1300.
        if (isNeedShowUp) {
            result[0] = screenWidth - w;
            result[1] = anchorLoc[1] - h;
        } else {
            result[0] = screenWidth - w;
            result[1] = anchorLoc[1] + anchorHeight;

        }
        return result;
    }

    public void showMoreMenu(View anchor, int xOff, int yOff) {
        // A throwaway LinearLayout parent lets the layout's root params resolve without attaching
        // the view.
        View v = inflater.inflate(R.layout.pop_home_page_more, new LinearLayout(context), false);
        setContentView(v);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        // A non-null background drawable lets the popup take back-key and touch-dismiss events on
        // older platform versions.
        setBackgroundDrawable(new ColorDrawable());
        // One cell per module, capped at four, so three modules give 3 * itemWidth and six give 4
        // * itemWidth.
        setWidth(itemWidth * Math.min(modules.size(), 4));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rv = (RecyclerView) v.findViewById(R.id.more_rv);
        // The span count follows the same cap as the width, so each column is one itemWidth wide;
        // five or more modules wrap onto further rows.
        rv.setLayoutManager(new GridLayoutManager(context, modules.size() <= 4 ? modules.size() : 4));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(HomePageData.ModulesBean.class, new NewModulesChildViewBinder());
        rv.setAdapter(adapter);
        adapter.setItems(modules);

        // Gravity TOP|RIGHT pins the popup to the right edge, and only the computed y offset,
        // measured from the top, is used.
        super.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, calculateOffset(anchor, v)[1]);
    }
}
