/*
 * Feeds an ExpandableListView from a list of string lists, where each inner list is one group and
 * its strings are that group's children. Group rows carry a triangle arrow whose direction follows
 * the expanded state, and child rows are inflated from their own layout. The adapter remembers the
 * group it last saw expand and, through the list view given to its constructor, collapses that
 * group when a different one opens.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.TriangleView;

import java.util.List;

public class RealWinHistoryAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<List<String>> groups;

    /**
     * The list this adapter serves, kept so onGroupExpanded can collapse the group opened before.
     */
    private ExpandableListView listView;

    /**
     * Index of the group most recently expanded through onGroupExpanded, or -1 before any. It is
     * not cleared when a group collapses, so it may name a group that is already closed.
     */
    private int expandedGroup = -1;

    public RealWinHistoryAdapter(Context context, List<List<String>> groups, ExpandableListView expandableListView) {
        this.context = context;
        this.groups = groups;
        listView = expandableListView;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its inner list, so an empty inner list gives a
        // group with no children.
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: a group's id is its index in groups, and a child's id is its
        // index within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has no recycled view to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_real_win_history_group, parent,
                    false);
        }
        TextView periodTv = (TextView) ViewFinder.find(convertView, R.id.period_tv);
        TextView matchTv = (TextView) ViewFinder.find(convertView, R.id.match_tv);
        TextView gradeTv = (TextView) ViewFinder.find(convertView, R.id.grade_tv);
        TextView realWinTv = (TextView) ViewFinder.find(convertView, R.id.real_win_tv);
        TriangleView arrowView = (TriangleView) ViewFinder.find(convertView, R.id.triangle_view);
        // The direction code is passed to TriangleView as is: 2 while the group is open, 4 while
        // it is closed.
        arrowView.setDirection(isExpanded ? 2 : 4);

        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_real_win_history_child, parent, false);
        }

        TextView titleTv = (TextView) ViewFinder.find(convertView, R.id.title_tv);
        TextView matchTv = (TextView) ViewFinder.find(convertView, R.id.match_tv);
        TextView winTv = (TextView) ViewFinder.find(convertView, R.id.win_tv);
        ImageView winIv = (ImageView) ViewFinder.find(convertView, R.id.win_iv);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Opening a group other than the remembered one collapses the remembered one. Re-expanding
        // the same group, or the first expansion, collapses nothing.
        if (expandedGroup != -1 && expandedGroup != groupPosition) {
            listView.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }
}
