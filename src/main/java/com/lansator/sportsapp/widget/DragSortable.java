/*
 * Contract the drag grid calls on its adapter: move data between positions and hide one cell.
 */
package com.lansator.sportsapp.widget;

/**
 * 可拖动排序的列表适配器：拖动网格（widget.DragGridView.DragGridView）在拖动过程中让适配器移动数据，
 * 并隐藏正被拖着的那一格（-1 表示不隐藏）
 */
public interface DragSortable {

    void moveItem(int oldPosition, int newPosition);

    void setHiddenPosition(int position);
}
