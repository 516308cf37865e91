/*
 * Hosts one sport-filtered group list inside a lazily loaded tab. onCreate creates a
 * FragmentSwitcher on the child fragment manager that targets container_fl. The type label opens
 * the HotProductTabs sport menu, with this fragment as the listener. Both lazyLoad and a menu pick
 * call onSportChanged, which records the sport and shows a HomeHotGroupFragment built for it.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.hotProduct.HotProductTabs;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

public class HotGroupTabFragment extends LazyLoadFragment implements View.OnClickListener, HotProductTabs.SportChangeListener {
    private TextView typeTv;
    private FragmentSwitcher tabSwitcher;
    private String sport;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before lazyLoad or a menu pick calls onSportChanged.
        tabSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot_group, container, false);
        typeTv = view.findViewById(R.id.type_tv);
        typeTv.setOnClickListener(this);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // sport starts null and TextUtils.equals(null, "") is false, so this first call always
        // passes the guard and shows a list.
        onSportChanged("");
    }

    @Override
    public void onClick(View v) {
        HotProductTabs.showSportMenu(getContext(), v, this);
    }

    @Override
    public void onSportChanged(String sport) {
        // A repeat of the current sport is ignored, so the child is not rebuilt; typeTv is written
        // below, so the view must already exist.
        if (TextUtils.equals(this.sport, sport)) {
            return;
        }

        if (TextUtils.equals(sport, "2")) {
            typeTv.setText("");
        } else {
            typeTv.setText("");
        }

        this.sport = sport;
        // Each sport code yields its own key, e.g. "2" gives the class name followed by 2.
        String fKey = HomeHotGroupFragment.class.getName() + sport;
        Bundle bundle = new Bundle();
        bundle.putString("sport", sport);
        tabSwitcher.showFragment(HomeHotGroupFragment.class, fKey, bundle);
    }
}
