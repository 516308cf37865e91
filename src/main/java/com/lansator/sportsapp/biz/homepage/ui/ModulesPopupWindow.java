/*
 * A popup that lays out the given modules in a grid of up to four columns, sized from a quarter of
 * the screen width minus 24dp. showAtAnchor() builds the content view and adapter each time it is
 * called. It then measures that view to decide whether the popup sits above or below the anchor,
 * and pins it to the right screen edge.
 */
package com.lansator.sportsapp.biz.homepage.ui;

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

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.ModulesChildItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class ModulesPopupWindow extends PopupWindow {

    private LayoutInflater inflater;
    private Context context;
    private List<HomePageBean.ModulesBean> modules;
    private int itemWidth;

    public ModulesPopupWindow(Context context, List<HomePageBean.ModulesBean> modules) {
        super(context);

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.modules = modules;

        // Column width: screen width less 24dp, divided by four. For example, at 1080 px and
        // density 3 this is (1080 - 72) / 4 = 252 px.
        itemWidth = (int) ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 24f)) / 4f);
    }

    /**
     * 计算弹窗位置
     *
     * @return 返回弹窗位置数组
     */
    private static int[] calculateAnchorPosition(View anchor, View popupView) {
        // Index 0 holds x and index 1 holds y, both in screen pixels.
        int[] position = new int[2];

        int[] anchorPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        int anchorHeight = anchor.getHeight();

        int screenHeight = ScreenUtil.getScreenHeight(anchor.getContext());
        int screenWidth = ScreenUtil.getScreenWidth(anchor.getContext());

        // Measured with no size limits so that its natural height can be compared with the space
        // below the anchor before the popup is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //获得测量后的高度
        int popHeight = popupView.getMeasuredHeight();
        int popWidth = popupView.getMeasuredWidth();

        //锚点下方空间不足时向上弹出，否则向下弹出
        boolean isDown = (screenHeight - anchorPos[1] - anchorHeight) < popHeight;
        // True when the room under the anchor is smaller than the popup. The popup's bottom edge
        // then meets the anchor's top; otherwise its top meets the anchor's bottom. For example,
        // screen 1920, anchor top 1700, anchor height 100 and popup 300: 120 < 300, so y = 1400.
        if (isDown) {
            position[0] = screenWidth - popWidth;
            position[1] = anchorPos[1] - popHeight;
        } else {
            position[0] = screenWidth - popWidth;
            position[1] = anchorPos[1] + anchorHeight;
        }

        return position;
    }

    public void showAtAnchor(View anchor, int xOffset, int yOffset) {
        LinearLayout contentView = new LinearLayout(context);
        View view = inflater.inflate(R.layout.pop_home_page_more, contentView, false);
        setContentView(view);

        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        // Width and span count both stop at four columns. For example, 6 modules give 4 columns of
        // 252 px in 2 rows, 1008 px wide. With no modules the span count is 0, which
        // GridLayoutManager rejects, so at least one module is needed.
        setWidth(itemWidth * Math.min(modules.size(), 4));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.more_rv);
        int spanCount = modules.size() <= 4 ? modules.size() : 4;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        rv.setLayoutManager(layoutManager);
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ModulesChildItemDelegate(context));
        rv.setAdapter(adapter);
        adapter.replaceItems(modules);

        int[] infoPoss = calculateAnchorPosition(anchor, view);
        int yPos = infoPoss[1];
        // With RIGHT gravity and x 0, the popup sits flush with the right edge; only the computed
        // y is used.
        super.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, yPos);
    }
}
