/*
 * Shows a centered, fixed-width dialog with the user's VIP report: an optional header entity, then
 * titled groups of recommended and reduced products. onActivityCreated wires a DiffDelegateAdapter
 * with header, title and product delegates and starts the fetch; the API callback switches a
 * StatusLayoutManager between its error and content views and rebuilds the adapter's rows. A tap
 * on a product's receive control opens an SmsPushDialog, and a successful result from it reloads
 * the report. The status manager's retry callback repeats the same fetch.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.biz.sms.SmsPushDialog;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;

public class VipReportDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        SmsPushDialog.OnReceiveListener, VipReportProductItemDelegate.OnReceiveListener, StatusLayoutManager.OnRetryListener {
    /**
     * Created in onCreate so it already exists when onCreateView wraps the list with it.
     */
    private StatusLayoutManager presenter;
    private RecyclerView listRv;
    private DiffDelegateAdapter adapter;
    private VIPAreaApi api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StatusLayoutManager.Builder(getContext()).build();
        presenter.setOnRetryListener(this);
        api = new VIPAreaApi(getContext());
        // Touching outside does not cancel the dialog; the close icon dismisses it through
        // onClick.
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_world_user_report, container, false);
        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        // The list is wrapped before the view is returned, so error and content views can be
        // swapped in its place.
        presenter.wrapViewDefault(listRv);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, after the dialog exists, to center it and fix
        // its width.
        Window window = getDialog().getWindow();
        if (window != null && getActivity() != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            if (attr != null) {
                attr.gravity = Gravity.CENTER;
                // 325 dp is converted to pixels for the current screen, for example 650 px at a
                // density of 2.
                attr.width = AbViewUtil.dip2px(getActivity(), 325f);
                window.setAttributes(attr);
            }
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is set up here, after onCreateView has assigned listRv.
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(DividerFactory.createDefault(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ReportHeaderDelegate());
        adapter.delegateManager.addDelegate(new ReportTitleDelegate());
        VipReportProductItemDelegate delegate = new VipReportProductItemDelegate();
        // The fragment receives product receive taps through this listener.
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        listRv.setAdapter(adapter);

        // The first fetch starts once the adapter is attached, so showReport always has an adapter
        // to fill.
        loadReport();
    }

    @Override
    public void onRetry() {
        loadReport();
    }

    private void loadReport() {
        api.fetchUserReport(new ApiCallback<VipWorldUserReportInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<VipWorldUserReportInfo> response) {
                // On failure the error view replaces the list; its retry calls onRetry, which
                // fetches again.
                if (response.hasException()) {
                    presenter.showErrorDefault();
                } else {
                    presenter.showContent();
                    VipWorldUserReportInfo data = response.getData();
                    showReport(data);
                }
            }
        });
    }

    public void showReport(VipWorldUserReportInfo data) {
        // Clearing first keeps a reload from duplicating rows. Rows are added as header, title,
        // recommended products, second title, reduced products; for example a report with 2
        // recommendations and no reductions gives 4 rows.
        adapter.clearItems();
        if (data.getReport() != null) {
            adapter.addItem(data.getReport());
        }
        if (!data.getRecommend().isEmpty()) {
            adapter.addItem("今日产品推荐");
            adapter.appendItems(data.getRecommend());
        }
        if (!data.getReduce().isEmpty()) {
            adapter.addItem("");
            adapter.appendItems(data.getReduce());
        }
    }

    @Override
    public void onReceive(VipWorldUserReportInfo.ProductEntity item, int position) {
        String message = item.isReceive() ? "" : "";
        // The dialog gets the opposite of the product's current receive flag together with the
        // product id.
        SmsPushDialog dialog = SmsPushDialog.newInstance(!item.isReceive(), item.getProductId(), "", message);
        dialog.setListener(this);
        // Shown through the child fragment manager so the dialog's lifecycle follows this
        // fragment.
        dialog.show(getChildFragmentManager(), "mSetSMSDialog");
    }

    @Override
    public void onReceived(ABaseModel model) {
        if (model == null) {
            ToastUtil.getInstance(getContext()).show("");
            ToastUtil.getInstance(getContext()).show("");
        } else {
            // A code of 0 reloads the whole report, so the product's receive state is fetched
            // again; any other code shows the model's error message.
            if (model.getCode() == 0) {
                loadReport();
                ToastUtil.getInstance(getContext()).show("");
            } else {
                ToastUtil.getInstance(getContext()).show(model.getErrMsg());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener. dismissAllowingStateLoss avoids an
        // exception when state has already been saved.
        dismissAllowingStateLoss();
    }
}
