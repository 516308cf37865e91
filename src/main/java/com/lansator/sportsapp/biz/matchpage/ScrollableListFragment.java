/*
 * Fragment showing a scrolling list of 50 placeholder rows labelled with its title. newInstance
 * stores the title in the argument bundle, onCreate reads it back, and onCreateView builds a
 * RecyclerView with a linear layout and hands the rows to StringAdapter.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollableListFragment extends Fragment {
    public static final String ARG_TITLE = "title";

    /**
     * Used only when the fragment has no arguments; if arguments exist without the key, getString
     * returns null and rows read "null -> 0".
     */
    private String title = "Defaut Value";

    private List<String> items = new ArrayList<>();

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_tab, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);

        // LinearLayoutManager lays rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Fills 50 rows, "title -> 0" to "title -> 49". The list is a field, so it is cleared
        // first and each new view shows the same 50.
        items.clear();
        for (int i = 0; i < 50; i++)
            items.add(title + " -> " + i);

        recyclerView.setAdapter(new StringAdapter(getActivity(), R.layout.items, items));

        return view;
    }

    /**
     * The title travels in the argument bundle because the system keeps arguments when it
     * re-creates the fragment.
     */
    public static ScrollableListFragment newInstance(String title) {
        ScrollableListFragment fragment = new ScrollableListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }
}
