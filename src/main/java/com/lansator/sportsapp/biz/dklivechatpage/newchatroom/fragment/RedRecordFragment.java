/*
 * Lists the current user's red-record entries for one live id. They are fetched over HTTP and
 * shown through RedRecordAdapter inside a MultipleStatusView that switches among loading, content,
 * empty and error states. The list loads once when the activity is created and again when the
 * retry text is clicked. It also reloads when a RedDataEvbus event arrives, which
 * GuessingRecordFragment posts after a successful prize claim. Each successful load with rows
 * replaces the whole list.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dkLive.RedRecordAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dklive.RedRecordModel;
import com.lansator.sportsapp.model.evbus.RedDataEvbus;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedRecordFragment extends LazyLoadFragment implements View.OnClickListener {
    public static final String LIVE_ID_ARG = "liveId";

    @BindView(R.id.red_recycler_view)
    RecyclerView mRedRecyclerview;
    @BindView(R.id.multiple_view)
    MultipleStatusView mMultipleStatusView;

    String liveId;

    RedRecordAdapter adapter;
    /**
     * Cleared and refilled in place by loadRecords, after which the adapter is notified.
     */
    ArrayList<RedRecordModel.DataBean> records;

    public RedRecordFragment() {
    }


    public static RedRecordFragment newInstance(String liveId) {
        Bundle args = new Bundle();
        args.putString(LIVE_ID_ARG, liveId);
        RedRecordFragment fragment = new RedRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_red_record, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when an already registered subscriber registers again, and
        // onActivityCreated can run more than once before onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        records = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter is created with the records list, which loadRecords later fills.
        adapter = new RedRecordAdapter(getActivity(), R.layout.item_redrecord, records);
        mRedRecyclerview.setLayoutManager(layoutManager);
        mRedRecyclerview.setAdapter(adapter);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        liveId = bundle.getString(LIVE_ID_ARG);
        // Retry and the loading state are set up only when arguments exist. Without them liveId
        // stays null, nothing loads, and onRedDataEvent ignores every event.
        mMultipleStatusView.setOnRetryClickListener(this);
        mMultipleStatusView.showLoading();

        loadRecords();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedDataEvent(RedDataEvbus evbus) {
        if (liveId == null) {
            return;
        }
        loadRecords();
    }

    private void loadRecords() {
        String url = ApiUrls.redpacketLogUrl;
        AbRequestParams params = new AbRequestParams();
        // The user id and live id are sent as the memberId and liveId query parameters.
        params.put("memberId", AppState.getCurrentUserId());
        params.put("liveId", liveId);
        // The check runs after the params are built but before any request, so a finishing
        // activity starts no network call.
        if (getActivity().isFinishing()){
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RedRecordModel model = JsonHelper.fromJson(content, RedRecordModel.class);
                // A body that cannot be parsed, or any status other than 1, shows the error view so
                // retry is offered.
                if (model == null || model.getStatus() != 1) {
                    mMultipleStatusView.showError();
                    return;
                }
                // A null data field with status 1 changes no view, so the status view keeps its
                // prior state, for example loading on the first load.
                if (model.getData() != null) {
                    if (model.getData().size() > 0) {
                        mMultipleStatusView.showContent();
                        // The list is replaced rather than appended to, so a reload after a claim
                        // shows each record once.
                        records.clear();
                        records.addAll(model.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A successful reply with zero rows shows the empty view and leaves the
                        // old records in the list.
                        mMultipleStatusView.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A network failure shows the error view, whose retry text calls back into
                // onClick.
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the retry text is handled. The loading state is shown again before the new request
        // so the error view does not stay up while it runs.
        if (v.getId() == R.id.default_load_error_text) {
            mMultipleStatusView.showLoading();
            loadRecords();
        }
    }
}
