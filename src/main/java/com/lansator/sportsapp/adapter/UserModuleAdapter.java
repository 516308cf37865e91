/*
 * Extends NewsModulesAdapter for the subscribed-module grid with the DragSortable hooks. moveItem
 * reorders the shared modules list, and setHiddenPosition blanks one cell while it is dragged.
 * Every add, remove or real move sets a flag that hasChanged reports.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.model.NewsModules;
import com.lansator.sportsapp.widget.DragSortable;

import java.util.List;

/**
 * 已订阅的新闻模块网格：在 NewsModulesAdapter 的基础上支持拖动排序（正被拖动的格子隐藏），
 * 并记录列表是否被增删或调过顺序（hasChanged）
 */
public class UserModuleAdapter extends NewsModulesAdapter implements DragSortable {

    /**
     * -1 hides no cell.
     */
    private int hiddenPosition = -1;
    /**
     * Never reset here, so it stays true once any edit has happened.
     */
    private boolean changed;

    public UserModuleAdapter(Context context, List<NewsModules> modules) {
        super(context, modules);
    }

    public boolean hasChanged() {
        return changed;
    }

    @Override
    public void addModule(NewsModules module) {
        changed = true;
        super.addModule(module);
    }

    @Override
    public void removeSelectedModule() {
        changed = true;
        super.removeSelectedModule();
    }

    @Override
    public void moveItem(int oldPosition, int newPosition) {
        // A drop on the same cell is not a change and leaves the flag alone.
        if (oldPosition == newPosition) {
            return;
        }
        // Remove and then insert shifts the cells in between, e.g. moving 0 to 2 in [A,B,C] gives
        // [B,C,A]. No redraw is requested here.
        NewsModules moved = modules.remove(oldPosition);
        modules.add(newPosition, moved);
        changed = true;
    }

    @Override
    public void setHiddenPosition(int position) {
        hiddenPosition = position;
        // A full redraw, so the previously hidden cell becomes visible again.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // INVISIBLE keeps the cell's space in the grid. Every other cell, recycled ones included,
        // is set back to VISIBLE.
        view.setVisibility(position == hiddenPosition ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
