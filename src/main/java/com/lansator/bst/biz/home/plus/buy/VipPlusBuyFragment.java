/*
 * Lets the user pick a VIP Plus purchase duration and pay for it. When the lazy load fires, it
 * sets up the day list and the privilege adapter, then fetches the apply info. A successful
 * response fills both lists and preselects the first price, while a failure shows an error state
 * that can be retried. A tap on a day row comes back through onPriceSelected and updates
 * selectedPrice and the amount shown. The go button opens a pay dialog for that price, and a
 * successful payment marks the host activity's result as OK; requests made through vipApi are
 * disposed when the view is destroyed.
 */
package com.lansator.bst.biz.home.plus.buy;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.home.plus.item.VipPlusHeaderPrivilegeItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class VipPlusBuyFragment extends LazyLoadFragment implements VipPlusDayDelegate.DaySelectListener,
        SelectSinglePayDialog.OnPayResultListener,
        StatusLayoutManager.OnRetryListener {

    @BindView(R.id.day_rv)
    RecyclerView mDayRv;
    @BindView(R.id.price_tv)
    TextView     mPriceTv;
    @BindView(R.id.privileges_rv)
    RecyclerView mPrivilegesRv;

    /**
     * Wraps the layout so it can switch between content and error views; its retry action calls
     * onRetry on this fragment.
     */
    private StatusLayoutManager                        stateView;
    private VIPAreaApi                                 vipApi;
    /**
     * Holds the last successful response; it stays null until the first load succeeds.
     */
    private VipPlusApplyInfo                           applyInfo;
    /**
     * Stays null until a non-empty price list arrives, and the go button does nothing while it is
     * null.
     */
    private VipPlusApplyInfo.PricesEntity              selectedPrice;
    /**
     * dayAdapter is attached to its list at once, but privilegeAdapter is attached only in
     * refreshUi, after the grid's span count is known.
     */
    private DiffDelegateAdapter                        dayAdapter, privilegeAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView wraps the layout with it, so it must exist before the
        // view is created.
        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        vipApi = new VIPAreaApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the wrapper rather than the bare layout, so the status views can replace the
        // content.
        View view = stateView.wrapLayoutDefault(R.layout.fragment_vip_plus_buy);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Runs after the views are bound; the divider below is 8dp tall with color 0, which is
        // transparent, so it only adds spacing between day rows.
        mDayRv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            mDayRv.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getContext())
                            .size(AbViewUtil.dip2px(getContext(), 8.0F))
                            .color(0).build()
            );
        }
        dayAdapter = new DiffDelegateAdapter(false, null);
        VipPlusDayDelegate dayDelegate = new VipPlusDayDelegate();
        // The listener is this fragment, so row taps reach onPriceSelected.
        dayDelegate.setListener(this);
        dayAdapter.delegatesManager.addDelegate(dayDelegate);
        mDayRv.setAdapter(dayAdapter);

        privilegeAdapter = new DiffDelegateAdapter(false, null);
        // Not attached here; refreshUi attaches it after it gives the grid a layout manager sized
        // to the privilege count.
        privilegeAdapter.delegatesManager.addDelegate(new VipPlusHeaderPrivilegeItemDelegate());

        loadApplyInfo();
    }

    @Override
    public void onRetry() {
        loadApplyInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes requests made through vipApi, because their callbacks write to views that are
        // now unbound.
        vipApi.disposeAll();
    }

    @OnClick(R.id.go_btn)
    public void onViewClicked() {
        // Ignores the tap until a price has been loaded or chosen.
        if (selectedPrice == null) {
            return;
        }
        // The literal "9" is passed through unchanged, together with the selected price's id and
        // amount.
        final SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance("9", selectedPrice.getId(), selectedPrice.getPrice());
        dialog.setResultListener(this);
        // The tag is keyed by price id, so each price's dialog gets its own tag.
        String tag = "pay" + selectedPrice.getId();
        // commitAllowingStateLoss lets the dialog be added even after the state has been saved, at
        // the cost of not restoring it.
        getChildFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    private void loadApplyInfo() {
        vipApi.fetchPlusApply(new ApiCallback<VipPlusApplyInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<VipPlusApplyInfo> response) {
                // On failure, the error view's retry leads back to this method through onRetry.
                if (response.hasException()) {
                    stateView.showErrorDefault();
                } else {
                    stateView.showContent();
                    applyInfo = response.getData();

                    refreshUi();
                }
            }
        });
    }

    private void refreshUi() {
        // An empty price list leaves the earlier items and selection unchanged.
        if (!applyInfo.getPrices().isEmpty()) {
            List<VipPlusApplyInfo.PricesEntity> data = applyInfo.getPrices();
            dayAdapter.replaceItems(data);

            // Preselects the first price; the day delegate also highlights the first row it binds
            // while no id has been chosen.
            selectedPrice = data.get(0);
            updatePrice();
        }
        if (!applyInfo.getPrivileges().isEmpty()) {
            List<VipPlusIndexInfo.PrivilegesEntity> data = applyInfo.getPrivileges();
            // 根据权限的数目设置spanCount
            int spanCount = data.size() < 4 ? data.size() : 2;
            // For example, 3 privileges give 3 columns in one row, while 5 give 2 columns over 3
            // rows.
            GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
            mPrivilegesRv.setLayoutManager(manager);
            // The adapter is attached only after the layout manager, so the first layout uses the
            // chosen span count.
            mPrivilegesRv.setAdapter(privilegeAdapter);
            privilegeAdapter.replaceItems(data);
        }
    }

    @Override
    public void onPriceSelected(VipPlusApplyInfo.PricesEntity item) {
        selectedPrice = item;
        updatePrice();
    }

    private void updatePrice() {
        // Shows the price string with a yuan suffix; for example, "98" is shown as "98元".
        mPriceTv.setText(String.format("%s元", selectedPrice.getPrice()));
    }

    @Override
    public void onResult(boolean paySuccess) {
        // A failed payment leaves the activity result untouched.
        if (paySuccess) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }
}
