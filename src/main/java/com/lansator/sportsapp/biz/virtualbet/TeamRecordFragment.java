/*
 * Inflates the team record layout and binds two LinearLayouts and a RecyclerView from it with
 * ButterKnife. Each time the fragment resumes, it prints one layout's width and the other's height
 * to standard output. The bound views exist only between onCreateView and onDestroyView.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;

/**
 * A simple {@link Fragment} subclass.
 */
@Deprecated
public class TeamRecordFragment extends LazyLoadFragment {
    @BindView(R.id.history_score_ll)
    LinearLayout historyScoreLl;
    @BindView(R.id.ten_match_ll)
    LinearLayout tenMatchLl;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public TeamRecordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View parentView = inflater.inflate(R.layout.fragment_team_record, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getWidth and getHeight report 0 until the view has been laid out, so the printed numbers
        // depend on whether a layout pass has already run.
        System.out.println("width=" + historyScoreLl.getWidth());
        System.out.println("height=" + tenMatchLl.getHeight());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
