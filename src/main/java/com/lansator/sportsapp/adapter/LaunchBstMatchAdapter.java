/*
 * Serves an ExpandableListView with one group per LaunchBstModel and one child per entry in its
 * match list, using the platform's simple layouts. Selection lives in the adapter's own list: a
 * click on a child row toggles that match and calls notifyDataSetChanged, so every visible
 * checkbox is redrawn from the list. The page reads the result through getSelectedEntity or
 * getSelectedEntities. It should set the mode before the user picks, because a mode change clears
 * the picks.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起推介的赛事列表：按比赛日分组，点一场比赛选中或取消。
 * 选择模式 1 可选多场，-1（大小球、亚盘）只选一场，换模式时清空已选。
 */
public class LaunchBstMatchAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List<LaunchBstModel> groups;
    /**
     * Selected matches in click order; membership is tested with the entity's equals.
     */
    private final List<LaunchBstModel.MatchListEntity> selected = new ArrayList<>();
    /**
     * 1 allows many picks; any other value keeps at most one.
     */
    private int selectMode = 1;

    public LaunchBstMatchAdapter(Context context, List<LaunchBstModel> groups) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    public void setSelectMode(int selectMode) {
        if (this.selectMode != selectMode) {
            // Switching, e.g. from 1 to -1, drops all picks, so a multi-pick list never carries
            // into single mode; setting the same mode keeps them.
            selected.clear();
        }
        this.selectMode = selectMode;
    }

    /** 单选模式下选中的比赛，没有时为 null */
    public LaunchBstModel.MatchListEntity getSelectedEntity() {
        // In multi mode this is the earliest pick still selected.
        return selected.isEmpty() ? null : selected.get(0);
    }

    public List<LaunchBstModel.MatchListEntity> getSelectedEntities() {
        // Returns a copy, so callers cannot change the adapter's selection through it.
        return new ArrayList<>(selected);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getMatchList().size();
    }

    @Override
    public LaunchBstModel getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public LaunchBstModel.MatchListEntity getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getMatchList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids carry no identity across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        LaunchBstModel group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(android.R.id.text1))
                .setText(group.getMatchDate() + "  共" + group.getNumber() + "场");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        final LaunchBstModel.MatchListEntity match = getChild(groupPosition, childPosition);
        final CheckedTextView textView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        textView.setText(match.getNo() + " " + match.getLeagueName() + "  " + match.getTeamHName() + " VS "
                + match.getTeamAName());
        // The checked state always comes from the selection list, never from the recycled view.
        textView.setChecked(selected.contains(match));
        // A new listener on every bind ties the recycled row to the match it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(match)) {
                    selected.remove(match);
                } else {
                    // In single mode, picking a new match first empties the list, so picking B
                    // after A leaves only B.
                    if (selectMode != 1) {
                        selected.clear();
                    }
                    selected.add(match);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
