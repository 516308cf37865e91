/*
 * Shows a side popup that fetches filter groups from the server, lets the user pick a sort order
 * and filter chips, and reports the choices as a parameter map. The constructor stores the request
 * params, builds the view and starts loading. loadData fills filterInfos and the list adapter,
 * whose two delegates write selections back into those same model objects. The confirm button
 * makes collectParams walk filterInfos and hands the result to the listener. The default button
 * clears every selection and rebinds the list. A failed or empty load shows an error state whose
 * retry calls loadData again.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页筛选pop
 */
public class AnalysisFilterPopWin implements View.OnClickListener, PopupWindow.OnDismissListener, StatusLayoutManager.OnRetryListener {

    private Context context;
    /**
     * type is sent as a request param and is also passed back to the listener on confirm.
     */
    private String type, sports;

    private PopupWindow popWindow;
    private DiffDelegateAdapter adapter;

    private AnalysisFilterConfirmListener listener;

    private StatusLayoutManager statusHelper;
    private HomeServerApi       serverApi;

    /**
     * Null until the first successful load; onClick and collectParams both treat null as nothing
     * loaded yet.
     */
    private List<HomeAnalysisFilterInfo> filterInfos;

    /**
     * Request parameters for the filter fetch, filled once in the constructor and reused unchanged
     * by every retry.
     */
    private Map<String, String> params = new ParamMap<>();

    public AnalysisFilterPopWin(Context context, String type, String sports) {
        this(context, type, sports, "");
    }

    /**
     * is_merge is added only when non-empty, so the three-argument constructor leaves it out of
     * the request entirely.
     */
    public AnalysisFilterPopWin(Context context, String type, String sports, String isMerge) {
        this.context = context;
        this.type = type;
        this.sports = sports;

        params.put("type", this.type);
        params.put("sports", this.sports);
        if (!TextUtils.isEmpty(isMerge)) {
            params.put("is_merge", isMerge);
        }

        statusHelper = new StatusLayoutManager.Builder(context)
                .build();
        statusHelper.setOnRetryListener(this);

        serverApi = new HomeServerApi(context);

        // initView must run last: it uses statusHelper and serverApi, set just above, and it
        // starts the first load.
        initView();
    }

    private void initView() {
        View v = View.inflate(context, R.layout.view_home_analysis_filter_pop, null);

        RecyclerView rv = (RecyclerView) v.findViewById(R.id.list_rv);
        v.findViewById(R.id.ok_tv).setOnClickListener(this);
        v.findViewById(R.id.default_tv).setOnClickListener(this);

        // Only the list view is wrapped in the status helper; showErrorDefault and showContent in
        // loadData act on this wrapped list.
        statusHelper.wrapViewDefault(rv);

        int dp334 = AbViewUtil.dip2px(context, 334);
        // Fixed at 334dp wide and full parent height; show anchors it to the end edge of the
        // anchor's window.
        popWindow = new PopupWindow(v, dp334, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable, even a transparent one, together with outside touchability and
        // focus lets a tap outside or the back key dismiss the popup.
        popWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent0)));
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(this);

        rv.setLayoutManager(new LinearLayoutManager(context));

        int dividerH = ScreenUtils.dpToPx(context, 8);
        int color = ContextCompat.getColor(context, R.color.normal_bg);
        rv.addItemDecoration(DividerFactory.create(context, dividerH, color));

        adapter = new DiffDelegateAdapter(false, null);
        // Both delegates share one adapter and pick items by type: "1" goes to the sort grid and
        // "2" goes to the chip groups.
        adapter.delegateManager.addDelegate(new AnalysisFilterOrderDelegate());
        adapter.delegateManager.addDelegate(new AnalysisFilterKindDelegate());

        rv.setAdapter(adapter);

        // Loading starts at construction, before show is called, so data may already be present
        // when the popup first opens.
        loadData();
    }

    public void setListener(AnalysisFilterConfirmListener listener) {
        this.listener = listener;
    }

    private void loadData() {
        serverApi.getAnalysisFilters(params, new ApiCallback<List<HomeAnalysisFilterInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeAnalysisFilterInfo>> response) {
                if (response.hasException()) {
                    statusHelper.showErrorDefault();
                } else {
                    filterInfos = response.getData();
                    // An empty list gets the same error state as a failed request. filterInfos
                    // still becomes that empty list, so the buttons stop being ignored, while the
                    // adapter keeps whatever it showed before.
                    if (filterInfos.isEmpty()) {
                        statusHelper.showErrorDefault();
                    } else {
                        statusHelper.showContent();
                        adapter.replaceItemsWithDiff(filterInfos);
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    public void dismiss() {
        popWindow.dismiss();
    }

    public void show(View v) {
        popWindow.showAtLocation(v, Gravity.END, 0, 0);
    }

    /**
     * Builds the confirm map from the model objects the delegates edited. A type "1" group with a
     * selected order type contributes orderType and order, and its entries are skipped. Every
     * other group, including a type "1" group with no order type, adds its selected entries as
     * id|kind joined by commas. Example: selected entries id 5 kind 2 and id 7 kind 3 give
     * "5|2,7|3,", and the trailing comma is cut to "5|2,7|3". With nothing selected the map is
     * empty. This local map is separate from the request params field.
     */
    public Map<String, Object> collectParams() {
        Map<String, Object> params = new HashMap<>();

        if (filterInfos != null) {
            StringBuilder builder = new StringBuilder();

            for (HomeAnalysisFilterInfo filterInfo : filterInfos) {
                if (TextUtils.equals(filterInfo.getType(), "1") && !TextUtils.isEmpty(filterInfo.getSelectedOrderType())) {
                    params.put("orderType", filterInfo.getSelectedOrderType());
                    params.put("order", filterInfo.getSelectedOrder());
                    continue;
                }

                List<HomeAnalysisFilterInfo.ListEntity> listEntities = filterInfo.getList();
                for (HomeAnalysisFilterInfo.ListEntity listEntity : listEntities) {
                    if (listEntity.isSelected()) {
                        builder.append(listEntity.getId());
                        builder.append("|");
                        builder.append(listEntity.getKind());
                        builder.append(",");
                    }
                }
            }

            String filter = builder.toString();
            if (!TextUtils.isEmpty(filter)) {
                filter = filter.endsWith(",") ? filter.substring(0, filter.length() - 1) : filter;
                params.put("filter", filter);
            }
        }

        return params;
    }

    @Override
    public void onClick(View v) {
        // Both buttons are ignored until a load has set filterInfos, so confirm never reports
        // before data exists and reset has nothing to walk.
        if (filterInfos == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.ok_tv:
                if (listener != null) {
                    listener.onConfirm(this, collectParams(), type);
                }
                break;
            case R.id.default_tv:
                for (HomeAnalysisFilterInfo filterInfo : filterInfos) {
                    filterInfo.setSelectedOrder("");
                    filterInfo.setSelectedOrderType("");
                    List<HomeAnalysisFilterInfo.ListEntity> listEntities = filterInfo.getList();
                    for (HomeAnalysisFilterInfo.ListEntity listEntity : listEntities) {
                        listEntity.setSelected(false);
                    }
                }

                // A full rebind is needed because the selections were changed in place on the
                // models. Kind holders then build fresh chip adapters from the cleared flags, and
                // order holders reload their grids.
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Nothing is released on dismiss; selections stay on filterInfos, so showing the same instance
     * again displays them.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Receives the popup itself, which offers dismiss, the map from collectParams, and the type
     * given at construction.
     */
    public interface AnalysisFilterConfirmListener {
        public void onConfirm(AnalysisFilterPopWin popWin, Map<String, Object> params, String type);
    }
}
