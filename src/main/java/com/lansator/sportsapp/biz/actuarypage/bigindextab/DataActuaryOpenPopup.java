/*
 * Shows a dropdown popup with a list of open data, but only after that data has loaded. Calling
 * showAsDropDown does not show the window right away. It builds the content, saves the anchor and
 * offsets, shows a loading dialog and asks PayHelper for the data with this popup as listener. The
 * window is shown in onOpenDataLoaded, and only on a 200 code with a non-null body. That callback
 * uses anchorView, so showAsDropDown must run before any load result arrives.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dataActuary.DataActuaryOpenAdapter;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.selvalio.common.util.DeviceUtils;

/**
 * Des:开奖数据弹出窗
 */
public class DataActuaryOpenPopup extends PopupWindow implements ApiCallbacks.OpenDataListener {
    /**
     * Passed to PayHelper.loadOpenData as the request tag.
     */
    private static final String TAG = DataActuaryOpenPopup.class.getCanonicalName();

    /**
     * Saved so the deferred show in onOpenDataLoaded uses the same anchor and offsets the caller
     * gave.
     */
    private int anchorX, anchorY;
    private View anchorView;
    private Context context;
    private FragmentManager fragmentManager;

    private PayHelper openDataLoader;
    private LoadingDialog2 loadingDialog;
    private RecyclerView openList;

    /**
     * Creates the loader and dialog once; the content view is built only when showAsDropDown runs.
     */
    public DataActuaryOpenPopup(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.openDataLoader = new PayHelper();
        this.loadingDialog = new LoadingDialog2();
    }

    /**
     * Each call inflates a new content view and replaces openList, then starts another load.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        anchorView = anchor;
        anchorX = xoff;
        anchorY = yoff;
        // init popup
        LayoutInflater layoutInflater = LayoutInflater.from(anchor.getContext());
        // Only supplies layout params to inflate; attachToRoot is false, so this LinearLayout is
        // never shown.
        ViewGroup root = new LinearLayout(anchor.getContext());
        View mainView = layoutInflater.inflate(R.layout.view_data_actuary_open, root, false);
        setContentView(mainView);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        // Spans the full screen width, with height fitted to the content.
        setWidth(DeviceUtils.getScreenWidth(anchor.getContext()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // init list
        openList = (RecyclerView) mainView.findViewById(R.id.open_rv);
        loadOpenData();
    }

    // 请求开奖数据
    private void loadOpenData() {
        loadingDialog.show(fragmentManager, null);
        openDataLoader.loadOpenData(context, TAG, this);
    }

    /**
     * Returns early if the context is gone or the anchor has no window token; in that case the
     * loading dialog is left as it is.
     */
    @Override
    public void onOpenDataLoaded(int code, @Nullable DataActuaryOpen openData) {
        // Callbacks after context or the anchor's window is gone are ignored.
        if (this.context == null || anchorView.getWindowToken() == null) {
            return;
        }
        loadingDialog.dismiss();
        if (code == 200 && openData != null) {
            // The guard stops the window being shown a second time when a load finishes while it
            // is already open.
            if (!isShowing()) {
                super.showAsDropDown(anchorView, anchorX, anchorY);
            }
            // The adapter gets this popup, the context and the fragment manager. setOpenData runs
            // before setItems, and the items are the list returned by getList("-1").
            DataActuaryOpenAdapter adapter = new DataActuaryOpenAdapter(this, this.context, this.fragmentManager);
            openList.setLayoutManager(new LinearLayoutManager(context));
            openList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .colorResId(R.color.data_actuary_fee)
                    .build());
            openList.setAdapter(adapter);
            adapter.setOpenData(openData);
            adapter.setItems(openData.getList("-1"));
        } else {
            String msg = "";
            // A 404 code gets one message; any other code, or a 200 with a null body, gets the
            // other.
            if (code == 404) {
                msg = "加载失败";
            } else {
                msg = "暂无数据";
            }
            ToastUtil.getInstance(context).show(msg);
        }
    }

}
