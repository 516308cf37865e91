/*
 * Hosts one sport-filtered expert list inside a lazily loaded tab. onCreate builds a
 * FragmentSwitcher on the child fragment manager that targets container_fl. onCreateView makes the
 * sport label open the HotProductTabs menu, with this fragment as the listener. Both lazyLoad and
 * a menu pick end in onSportChanged, which records the sport and shows a HomeHotExpertFragment
 * built for it.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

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

public class HotExpertTabFragment extends LazyLoadFragment implements View.OnClickListener, HotProductTabs.SportChangeListener {
    private TextView sportTv;
    private FragmentSwitcher tabSwitcher;
    private String sport;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the child fragment manager so the swapped lists live inside this tab; it is built
        // in onCreate, before any onSportChanged call needs it.
        tabSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot_expert_tab, container, false);
        sportTv = view.findViewById(R.id.sport_tv);
        sportTv.setOnClickListener(this);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Shows the first list through the same path a menu choice takes; sport starts null and
        // TextUtils.equals(null, "") is false, so this first call is not skipped.
        onSportChanged("");
    }

    @Override
    public void onClick(View v) {
        HotProductTabs.showSportMenu(getContext(), v, this);
    }

    @Override
    public void onSportChanged(String sport) {
        // Picking the sport already shown does nothing, so the child is not rebuilt; the method
        // writes sportTv, so onCreateView must have run first.
        if (TextUtils.equals(this.sport, sport)) {
            return;
        }

        if (TextUtils.equals(sport, "2")) {
            sportTv.setText("");
        } else {
            sportTv.setText("");
        }

        this.sport = sport;
        // Class name plus sport code gives each sport its own key, e.g. sport "2" yields the class
        // name followed by 2.
        String fKey = HomeHotExpertFragment.class.getName() + sport;
        Bundle bundle = new Bundle();
        bundle.putString("sport", sport);
        tabSwitcher.showFragment(HomeHotExpertFragment.class, fKey, bundle);
    }
}
