/*
 * Shows the discovery index page: a lazily loaded fragment whose view is inflated from the
 * fragment_discovery_index layout, with no data loading or listeners of its own.
 */
package com.lansator.bst.biz.discovery.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;

/**
 * Description: 发现 索引页
 */
public class DiscoveryIndexFragment extends LazyLoadFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery_index, container, false);
    }
}
