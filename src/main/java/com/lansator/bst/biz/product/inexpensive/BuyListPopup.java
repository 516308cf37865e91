/*
 * Shows a list of BuyListEntity choices in a popup above an anchor view and passes the chosen
 * entry on to its own listener. The constructor builds a RecyclerView with a BuyListDelegate whose
 * listener is this popup, and loads the list into it once. It then wraps the list in a focusable
 * PopupWindow that also accepts outside touches. A row tap goes from the delegate to
 * onItemSelected here, which dismisses the popup and then calls the outer listener, so setListener
 * is expected before the popup is shown.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bstapplib.R;
import com.lansator.util.ScreenUtils;

import java.util.List;

public class BuyListPopup implements PopupWindow.OnDismissListener, BuyListListener {

    private Context context;

    private PopupWindow popupWindow;

    /**
     * Kept by reference and read again in show, so its size at show time sets the offset.
     */
    private List<ProductStarInfo.BuyListEntity> buyList;

    private BuyListListener listener;

    public BuyListPopup(Context context, List<ProductStarInfo.BuyListEntity> buyList) {
        this.context = context;
        this.buyList = buyList;

        setupPopup();
    }

    public void setListener(BuyListListener listener) {
        this.listener = listener;
    }

    private void setupPopup() {
        RecyclerView rv = new RecyclerView(context);

        ViewCompat.setBackground(rv, ContextCompat.getDrawable(context, R.drawable.shape_solid_white_stroke_gray_line));

        rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);

        rv.setLayoutManager(new LinearLayoutManager(context));

        rv.addItemDecoration(DividerFactory.createDefault(context));

        BuyListDelegate delegate = new BuyListDelegate();
        delegate.setListener(this);

        adapter.delegateManager.addDelegate(delegate);

        rv.setAdapter(adapter);

        adapter.replaceItems(buyList);

        popupWindow = new PopupWindow(rv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the PopupWindow handle outside touches and the back key. A
        // transparent one leaves the RecyclerView's own white stroked shape as the visible frame.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
    }

    public void show(View anchor) {
        // Shift the drop-down upwards by the list height so it opens above the anchor
        int w = ScreenUtils.dpToPx(context, 28.0F) * buyList.size() + ScreenUtils.dpToPx(context, 22.0F);

        popupWindow.showAsDropDown(anchor, 0, -w);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onItemSelected(ProductStarInfo.BuyListEntity item) {
        // The popup closes first, and only then is the selection passed on.
        popupWindow.dismiss();

        listener.onItemSelected(item);
    }
}
