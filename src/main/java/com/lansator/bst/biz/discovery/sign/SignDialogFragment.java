/*
 * Shows sign-in entries in a 4-column grid inside a dialog and submits a sign-in. onCreate builds
 * the status helper and api, onViewCreated finds the views, wraps the list and builds the adapter,
 * and onActivityCreated attaches the adapter and starts the first load. The load result switches
 * the status area between an error, an empty message and the grid, and the status retry reloads.
 * Close reports false and dismisses. A successful submit toasts, posts an event, dismisses and
 * reports true, while a failed one toasts and reports false but leaves the dialog open.
 */
package com.lansator.bst.biz.discovery.sign;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignDialogFragment extends BaseDialogFragment implements View.OnClickListener, StatusLayoutManager.OnRetryListener {

    RecyclerView mListRv;

    FrameLayout mContainerFl;
    private StatusLayoutManager statusHelper;
    private DiscoveryServerApi api;
    private DiffDelegateAdapter adapter;
    /**
     * Optional; every call site checks for null, so the dialog works without one.
     */
    private SignResultListener listener;

    public void setListener(SignResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelOnTouchOutside(false);
        statusHelper = new StatusLayoutManager.Builder(getContext())
                .build();
        statusHelper.setOnRetryListener(this);
        api = new DiscoveryServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_discovery_sign_in, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows. This runs in onStart because the dialog window exists by then.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainerFl = (FrameLayout) view.findViewById(R.id.container_fl);
        mListRv = (RecyclerView) view.findViewById(R.id.list_rv);
        view.findViewById(R.id.get_tv).setOnClickListener(this);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        // Must happen before loadSignInfo, whose callback calls showContent and showError on this
        // helper; onViewCreated runs before onActivityCreated.
        statusHelper.wrapViewDefault(mListRv);

        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new DiscoverySignItemDelegate());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With 4 spans, 7 entries fill one full row and 3 cells of the next.
        mListRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mListRv.setAdapter(adapter);
        // Loads only after the adapter is attached, so the callback's replaceItems has a list to
        // update.
        loadSignInfo();
    }

    @Override
    public void onRetry() {
        loadSignInfo();
    }

    private void loadSignInfo(){
        api.loadSignTasks(new ApiCallback<List<DiscoverySignInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<DiscoverySignInfo>> response) {
                if (response.hasException()){
                    // Failure shows the default error view, whose retry comes back through onRetry
                    // to this method.
                    statusHelper.showErrorDefault();
                }else{
                    final List<DiscoverySignInfo> data = response.getData();
                    if (data.isEmpty()){
                        // An empty list shows a message in place of an empty grid, and the adapter
                        // is left untouched.
                        statusHelper.showError("暂无相关数据");
                    }else{
                        statusHelper.showContent();
                        adapter.replaceItems(data);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request callbacks touch statusHelper, adapter and views, so the api's requests are
        // disposed once the views are gone.
        api.disposeAll();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.close_iv){
            if (listener != null){
                // Closing counts as a failed sign-in for the listener.
                listener.onSignResult(false);
            }
            dismissAllowingStateLoss();
        }else if (viewId == R.id.get_tv){
            submitSign();
        }
    }

    private void submitSign(){
        api.signTask(new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                if (response.hasException()){
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                    // The dialog stays open after a failure, so the user can press get_tv again.
                    if (listener != null){
                        listener.onSignResult(false);
                    }
                }else{
                    ToastUtil.getInstance(getContext()).showToast(response.getData());
                    EventBus.getDefault().post(new sendPlaySuccess());
                    // The listener is told of success after dismissAllowingStateLoss, so the
                    // dialog has already been asked to close when onSignResult(true) runs.
                    dismissAllowingStateLoss();
                    if (listener != null){
                        listener.onSignResult(true);
                    }
                }
            }
        });
    }

    public interface SignResultListener{
        /**
         * 签到回调
         * @param success true:成功，false:失败
         */
        void onSignResult(boolean success);
    }
}
