/*
 * Lists the newest plans for the current member in a full-height list that forms one page of the
 * home pager. It loads on lazy load and again whenever a bstExpertType event with type 1 arrives.
 * After a non-empty load it grows the list to fit its rows and posts a NewBluePrintEvent for index
 * 2, this page's place in the pager, so the parent can resize the pager to match. It is registered
 * on EventBus from view creation until view destruction.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.R;
import com.lansator.sportsapp.adapter.BluePrintAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstNewBluePrint;
import com.lansator.sportsapp.model.NewBluePrintEvent;
import com.lansator.sportsapp.model.evbus.bstExpertType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BstpageNewBluePrintFM extends BaseFragment {

    private static final String TAG = "BstpageNewBluePrintFM";

    @BindView(R.id.lv_new_blue_print)
    ListView mListView;

    @BindView(R.id.iv_nulldata)
    ImageView ivNullData;

    private BluePrintAdapter bluePrintAdapter;
    /**
     * Passed by reference to BluePrintAdapter; loadBluePrints refills this same list in place.
     */
    private List<BstNewBluePrint.DataEntity> bluePrintData = new ArrayList<>();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bstpage_new_blue_print, container, false);
        ButterKnife.bind(this, rootView);

        initList();

        return rootView;
    }

    private void initList() {
        // Paired with the unregister at the start of onDestroyView, so onExpertTypeEvent only runs
        // while the list exists.
        EventBus.getDefault().register(this);


        bluePrintAdapter = new BluePrintAdapter(getActivity(), bluePrintData, mListView);
        mListView.setAdapter(bluePrintAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertTypeEvent(bstExpertType bstExpertType) {
        // Only type 1 triggers a reload; events with any other type are ignored.
        if (bstExpertType.getType() == 1) {
            loadBluePrints();
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadBluePrints();
    }

    public void loadBluePrints() {
        // The request is keyed only by the member id from AppState.
        String loadBluePrintsApi = ApiUrls.todayListUrl + "?memberid=" + AppState.getMemberId();

        httpClient.get(loadBluePrintsApi, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BstNewBluePrint bstNewBluePrint = JsonParser.parseObject(content, BstNewBluePrint.class);

                if (bstNewBluePrint != null) {
                    // Status 1 carries data. Any other status shows the server message, and -1
                    // also clears AppState.currentUser.
                    if (bstNewBluePrint.getStatus() == 1) {
                        List<BstNewBluePrint.DataEntity> data = bstNewBluePrint.getData();
                        // An empty or null data list keeps the previous rows and posts no resize
                        // event.
                        if (data != null && data.size() > 0) {
                            bluePrintData.clear();
                            bluePrintData.addAll(data);
                            bluePrintAdapter.notifyDataSetChanged();
                            // The list height is recomputed after the adapter is notified, so the
                            // measured height includes the new rows that the pager then copies.
                            AbViewUtil.setAbsListViewHeight(mListView, 1, 1);

                            NewBluePrintEvent newBluePrintEvent = new NewBluePrintEvent();
                            // Index 2 is this fragment's page in the home pager, where it is the
                            // third page added.
                            newBluePrintEvent.setPosition(2);
                            EventBus.getDefault().post(newBluePrintEvent);
                        }
                    } else {
                        ToastUtil.showMessage(getActivity(), bstNewBluePrint.getMsg(), Toast.LENGTH_SHORT);
                        if (bstNewBluePrint.getStatus() == -1) {
                            AppState.currentUser = null;
                        }
                    }
                } else {
                    // A response that fails to parse shows a fixed failure message instead of a
                    // server message.
                    ToastUtil.showResource(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("BstpageNewBluePrintFM");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("BstpageNewBluePrintFM");
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching the list while its
        // view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
