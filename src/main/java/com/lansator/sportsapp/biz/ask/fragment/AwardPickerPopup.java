/*
 * Builds and shows a full-width popup that sits just above a host view and offers award values in
 * a four-column grid. The constructor only stores the values, and the listener is kept until the
 * popup is shown. The layout is inflated and all measuring is done inside showAtLocation, so each
 * show builds a fresh content view and adapter. The adapter receives the listener at that point,
 * so setOnAnswerClickListener must be called before showing. A triangle in the layout is shifted
 * so it points at the host's horizontal centre.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.AwardAnswerAdapter;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.TriangleView;
import com.selvalio.common.util.DeviceUtils;

import java.util.List;

public class AwardPickerPopup extends PopupWindow {

    private List<AskAwardValues.ValuesEntity> values;
    private AwardAnswerAdapter.OnItemSelectListener listener;

    public AwardPickerPopup(Context context, List<AskAwardValues.ValuesEntity> values) {
        super(context);
        this.values = values;
    }

    /**
     * Only read when showAtLocation builds the adapter, so a listener set after the popup is shown
     * has no effect until the next show.
     */
    public void setOnAnswerClickListener(AwardAnswerAdapter.OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Context context = parent.getContext();
        // The throwaway LinearLayout parent gives the root's layout attributes a parent type to
        // resolve against, while attachToRoot false keeps the view unattached.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_award_answer, new LinearLayout(context), false);
        setContentView(contentView);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        // A no-argument ColorDrawable has colour 0, so the background is transparent and the
        // inflated layout supplies all visible drawing.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(DeviceUtils.getScreenWidth(context));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        int[] location = new int[2];
        // These are window coordinates, which match the space that showAtLocation positions in.
        parent.getLocationInWindow(location);

        int[] xy = location;
        int hostViewX = xy[0];
        int hostViewY = xy[1];

        // 三角形指向宿主 View 的水平中心
        int width = parent.getWidth() / 2;
        float size = ScreenUtil.dpToPx(context, 4);
        int pad = (int) Math.ceil(size);
        // With the host at x 100 and 200 px wide, half is 100; at 3x density 4dp is 12 px, so the
        // left margin is 100 + 100 - 12 = 188.
        int left = hostViewX + width - pad;
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        TriangleView triangleView = (TriangleView) contentView.findViewById(R.id.triangle_view);
        // The cast requires the triangle's parent in pop_award_answer to be a LinearLayout; the
        // margin change is picked up when the content is measured below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) triangleView.getLayoutParams();
        layoutParams.leftMargin = left;

        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        AwardAnswerAdapter adapter = new AwardAnswerAdapter(context, values);
        recyclerView.addItemDecoration(new com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration(4, (int) ScreenUtil.dpToPx(context, 8), false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemSelectListener(listener);
        // The height is measured before showing, at exactly the screen width and with unlimited
        // height, because the popup's y position depends on it.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 弹窗显示在宿主 View 上方
        int posY = hostViewY - contentView.getMeasuredHeight() - (int) ScreenUtil.dpToPx(context, 8);
        // Passing x 0 is correct because the popup spans the screen width. For example, with the
        // host at y 1000, content 400 px tall and 8dp = 24 px, y is 1000 - 400 - 24 = 576.
        super.showAtLocation(parent, gravity, 0, posY);
    }
}
