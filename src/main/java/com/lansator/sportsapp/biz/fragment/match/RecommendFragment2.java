/*
 * Lists referrals from the shared AppState.referralList and, after a login check, opens the
 * product detail for the tapped one. The static handler is the only link from outside: any message
 * posted to it makes the adapter redraw from the shared list. The handler exists only between
 * onCreateView and onDestroyView.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.sportsapp.adapter.ReferralAdapter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.Referral;

/**
 * 推介页签：显示轮询收到的推介（AppState.referralList），点“付费查看”打开产品详情。
 * 后台服务收到新推介时通过 handler 让列表刷新。
 */
public class RecommendFragment2 extends Fragment {

    /** 有新推介时发任意消息刷新列表；页面不在时为 null */
    public static Handler handler;

    private ReferralAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ReferralAdapter(getContext(), AppState.referralList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    // The referral is read from the clicked view's tag, so the adapter must tag
                    // that view with its Referral or the cast fails.
                    Referral referral = (Referral) v.getTag();
                    startActivity(BstProductDetailActivity.createIntent(getActivity(), referral.getProductId()));
                }
            }
        });
        listView.setAdapter(adapter);
        // Replaced each time the view is created, so messages always reach the adapter of the
        // current list.
        handler = new RefreshHandler(adapter);
        return listView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that senders see null once the view is gone and the old adapter is no longer
        // held.
        handler = null;
        super.onDestroyView();
    }

    @SuppressLint("HandlerLeak")
    private static class RefreshHandler extends Handler {
        private final ReferralAdapter adapter;

        RefreshHandler(ReferralAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            adapter.notifyDataSetChanged();
        }
    }
}
