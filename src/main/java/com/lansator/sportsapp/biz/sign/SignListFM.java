/*
 * Shows one task list, daily when created with type 1 and weekly with type 2, and claims rewards
 * for tapped rows. newInstance stores the type in the arguments, onCreate reads it back,
 * onActivityCreated builds the list and adapter, and lazyLoad fetches the tasks for the current
 * user. A tap reported by the adapter reaches onCallback, which calls claimTask with that row's
 * FID. On success claimTask notifies the host callback, posts sendPlaySuccess and reloads the
 * list.
 */
package com.lansator.sportsapp.biz.sign;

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
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.SignListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.sign.SignListModel;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到界面—（每日任务、每周任务）列表
 */

public class SignListFM extends LazyLoadFragment implements Callback<Integer> {

    @BindView(R.id.signlist_recycler)
    RecyclerView signlist_recycler;
    SignListAdapter adapter;
    /**
     * Created in onActivityCreated; loadList responses clear and refill this same instance, so it
     * must exist before any response arrives.
     */
    ArrayList<SignListModel.DataEntity> dataList;
    /**
     * Bundle key under which newInstance stores the list type.
     */
    public static String TYPE_KEY = "type";
    /**
     * Stays 0 when no arguments were set, and loadList then keeps the bare taskListUrl.
     */
    int type;
    View rootView;
    /**
     * Starts as the bare endpoint; loadList replaces it for types 1 and 2.
     */
    String url = ApiUrls.taskListUrl;

    public static SignListFM newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        SignListFM fragment = new SignListFM();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Raw-typed host listener; claimTask calls it with 0 after a successful claim.
     */
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null)
            type = (Integer) arg.get(TYPE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.act_signlist, container, false);
        // Binding must happen before onActivityCreated, which configures signlist_recycler.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadList();
    }

    private void loadList() {
        // Both branches build the same URL with the type appended; type 2, for example, adds
        // &type=2 after the member id.
        if (type == 1)
            url = ApiUrls.taskListUrl + "?memberid=" + AppState.getCurrentUserId()
                    + "&type=" + type;
        else if (type == 2)
            url = ApiUrls.taskListUrl + "?memberid=" + AppState.getCurrentUserId()
                    + "&type=" + type;
        Logger.info("aaaa", "每日任务》》" + url);
        // Skips the request while the host activity is finishing.
        if (getActivity().isFinishing())
            return;
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Clears and notifies before parsing, so a response with a non-zero code leaves
                // the list empty.
                dataList.clear();
                adapter.notifyDataSetChanged();
                SignListModel model = JsonHelper.fromJson(content, SignListModel.class);
                if (model.getCode() == 0) {
                    dataList.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataList = new ArrayList<>();
        adapter = new SignListAdapter(getContext(), R.layout.item_signlist, dataList);
        // The adapter reports a tapped row's position through onCallback.
        adapter.setCallback(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        signlist_recycler.setLayoutManager(manager);
        signlist_recycler.setAdapter(adapter);
    }

    @Override
    public void onCallback(Integer integer) {
        // integer is the adapter position of the tapped row, which maps to that task's FID.
        claimTask(dataList.get(integer.intValue()).getFID());
    }

    /**
     * 领取任务接口
     *
     * @param taskID 任务ID
     */
    private void claimTask(int taskID) {
        // Sends the member id and the task FID as query parameters.
        String url = ApiUrls.userGetRewardUrl + "?memberid=" + AppState.getCurrentUserId()
                + "&taskid=" + taskID;
        Logger.info("aaaa", "领取任务》》" + url);
        if (getActivity().isFinishing())
            return;
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", "领取返回数据》》" + content);
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                // Code 0 means success. The host reloads its sign data first, then the event is
                // posted, and the toast and list reload happen only while the fragment still has
                // an activity.
                if (model.getCode() == 0) {
                    if (callback != null)
                        callback.onCallback(0);
                    EventBus.getDefault().post(new sendPlaySuccess());
                    if (getActivity() == null)
                        return;
                    ToastUtil.getInstance(getActivity()).show(model.getMsg());
                    loadList();
                } else if (getActivity() != null) {
                    ToastUtil.getInstance(getActivity()).show(model.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Network failures are silent; nothing is reloaded or shown.
                super.onFailure(statusCode, content, error);
            }
        });
    }
}
