/*
 * Schedule variant of MatchListFragment. It returns type 1 and match type 0 to the base, redraws
 * on local attention broadcasts and records Umeng page timing. The view, list and adapter all come
 * from the base class.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public class MatchSchedulesFragment extends MatchListFragment {

    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver attentionReceiver;
    private static final String pageName = "MatchSchedulesFM";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates; the base class builds the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter("com.match.attention");
        attentionReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // adapter is inherited from the base class. The broadcast only redraws the rows
                // and fetches nothing.
                adapter.notifyDataSetChanged();
            }

        };
        // Registered here and removed in onDestroyView before the base teardown runs.
        broadcastManager.registerReceiver(attentionReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onDestroyView() {
        broadcastManager.unregisterReceiver(attentionReceiver);
        super.onDestroyView();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getMatchType() {
        return 0;
    }
}
