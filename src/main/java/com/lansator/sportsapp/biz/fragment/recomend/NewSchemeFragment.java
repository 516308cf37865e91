/*
 * Shows the current member's list of scheme entries from the server in a RecyclerView, as a lazily
 * loaded, pull-to-refresh page built on the expert base fragment. onCreateView only inflates and
 * binds the views. onLazyLoad builds the adapter over the shared schemes list and then sends the
 * first request, and onRefresh repeats that request. loadSchemes replaces the list contents on a
 * successful, non-empty response and notifies the adapter, shows a toast on a parse failure or a
 * non-1 status, clears the current user on status -1, and ends the refresh in onFinish unless the
 * fragment is detached.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseExpertFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.BstNewBluePrint;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NewSchemeFragment extends BaseExpertFragment {

    @BindView(R.id.recommend_new_scheme_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recommend_new_scheme_null_iv)
    ImageView mNullIv;

    private View rootView;

    private NewSchemeAdapter adapter;

    /**
     * The adapter holds this same list instance, so loadSchemes changes it in place with clear and
     * addAll instead of assigning a new list; otherwise notifyDataSetChanged would leave the
     * adapter showing the old data.
     */
    private List<BstNewBluePrint.DataEntity> schemes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_scheme, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupRecyclerView() {
        // This must run before loadSchemes, because the success callback calls
        // adapter.notifyDataSetChanged; onLazyLoad keeps that order.
        adapter = new NewSchemeAdapter(getActivity(), schemes);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setupRecyclerView();
        loadSchemes();
    }

    @Override
    public void onRefresh() {
        loadSchemes();
    }

    @Override
    public boolean canRefresh() {
        // Pull-to-refresh is allowed only when the list cannot scroll further up, that is, when it
        // sits at its top; before the views are bound this returns true.
        if (mRecyclerView != null) {
            return !PtrDefaultHandler.canChildScrollUp(mRecyclerView);
        }
        return true;
    }

    private void loadSchemes() {
        String url = ApiUrls.todayListUrl + "?memberid=" + AppState.getMemberId();

        LogUtil.d("aaa 最新产品", "url:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A late response after the fragment has detached is dropped here, so getActivity
                // and the adapter are not used on a detached fragment.
                if (isDetached()) return;

                BstNewBluePrint info = JsonHelper.fromJson(content, BstNewBluePrint.class);

                if (info == null) {
                    ToastUtil.show(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);

                    return;
                }

                if (info.getStatus() == 1) {
                    List<BstNewBluePrint.DataEntity> data = info.getData();
                    // A null or empty data list leaves the entries already shown unchanged instead
                    // of clearing them.
                    if (data != null && data.size() > 0) {
                        schemes.clear();
                        schemes.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.show(getActivity(), info.getMsg(), Toast.LENGTH_SHORT);

                    // Status -1 also drops AppState.currentUser after the message is shown; any
                    // other non-1 status only shows the message.
                    if (info.getStatus() == -1) {
                        AppState.currentUser = null;
                    }
                }
            }

            @Override
            public void onFinish() {
                // refreshComplete is skipped when detached, for the same reason as in onSuccess.
                if (isDetached()) return;

                super.onFinish();

                refreshComplete();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
