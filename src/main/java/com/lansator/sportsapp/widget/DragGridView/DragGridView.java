/*
 * Turns a long press on a grid cell into a drag. The cell is copied into a bitmap, and
 * dispatchDraw draws that bitmap under the finger. Each time the finger crosses into another cell,
 * the adapter moves its data there. The grab offset comes from the ACTION_DOWN coordinates that
 * onInterceptTouchEvent records before the long click fires. While dragBitmap is non-null, every
 * touch is intercepted and handled in onTouchEvent instead of by GridView scrolling. The listener
 * hears start and final positions only when the cell ended somewhere else.
 */
package com.lansator.sportsapp.widget.DragGridView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.lansator.sportsapp.widget.DragSortable;

/**
 * 长按拖动排序的网格：长按一格后它的快照跟随手指，经过别的格子时让适配器（须实现 DragSortable）把数据移过去；
 * 松手时通知 OnDragCompleteListener 起止位置。setNoSortIndex(n) 之前（含 n）的格子固定，不能拖动也不能被挤开
 */
public class DragGridView extends GridView {

    public interface OnDragCompleteListener {
        void onDragComplete(int from, int to);
    }

    /**
     * -1 makes every position sortable, because both checks compare position <= noSortIndex or
     * target > noSortIndex.
     */
    private int noSortIndex = -1;
    private OnDragCompleteListener onDragCompleteListener;

    private Bitmap dragBitmap;
    private final Paint dragPaint = new Paint();
    /**
     * startPosition stays fixed at the grabbed cell, while dragPosition follows the item as
     * moveItem shifts it.
     */
    private int startPosition = INVALID_POSITION;
    private int dragPosition = INVALID_POSITION;
    private float touchX, touchY;
    /**
     * Distance from the cell's top-left corner to the finger, so the snapshot keeps the grab point
     * under the finger.
     */
    private int offsetX, offsetY;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // An alpha of 200 out of 255 makes the floating snapshot slightly see-through.
        dragPaint.setAlpha(200);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(view, position);
            }
        });
    }

    /** 该位置及之前的格子不参与拖动排序 */
    public void setNoSortIndex(int index) {
        this.noSortIndex = index;
    }

    public void setOnDragComplateListener(OnDragCompleteListener listener) {
        this.onDragCompleteListener = listener;
    }

    private DragSortable sortable() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof DragSortable ? (DragSortable) adapter : null;
    }

    private boolean startDrag(View view, int position) {
        DragSortable sortable = sortable();
        // Returning false leaves the long click unconsumed, so fixed cells and non-sortable
        // adapters behave like a plain GridView.
        if (sortable == null || position <= noSortIndex) {
            return false;
        }
        // Both sizes are at least 1 because a bitmap cannot have a zero dimension, for example for
        // a cell not yet laid out.
        dragBitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragBitmap));
        // Example: the finger goes down at x=150 and the cell's left edge is 100, so offsetX=50
        // and dispatchDraw places the bitmap at touchX-50.
        offsetX = (int) touchX - view.getLeft();
        offsetY = (int) touchY - view.getTop();
        startPosition = dragPosition = position;
        // Hides the real cell so only the floating copy is visible during the drag.
        sortable.setHiddenPosition(position);
        invalidate();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        // Once a drag has started this returns true, so children stop getting events and the rest
        // of the gesture arrives at onTouchEvent.
        return dragBitmap != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        if (dragBitmap == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // pointToPosition gives INVALID_POSITION over gaps or outside the cells; such
                // moves only redraw the snapshot.
                int target = pointToPosition((int) touchX, (int) touchY);
                DragSortable sortable = sortable();
                // Fixed cells never move: with noSortIndex 1, hovering over position 0 or 1 is
                // ignored.
                if (sortable != null && target != INVALID_POSITION && target != dragPosition && target > noSortIndex) {
                    // dragPosition is updated after the move so the next move starts from where
                    // the item now sits; for example, dragging 3 over 5 calls moveItem(3,5) and
                    // dragPosition becomes 5.
                    sortable.moveItem(dragPosition, target);
                    dragPosition = target;
                    sortable.setHiddenPosition(target);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
            default:
                break;
        }
        // Consumes every event while dragging so the grid does not scroll underneath.
        return true;
    }

    private void stopDrag() {
        DragSortable sortable = sortable();
        if (sortable != null) {
            sortable.setHiddenPosition(-1);
        }
        dragBitmap = null;
        // from and to are read before the reset below clears both fields.
        int from = startPosition;
        int to = dragPosition;
        startPosition = dragPosition = INVALID_POSITION;
        invalidate();
        // Only the net move is reported. If 3 is dragged to 5 and back to 3, moveItem ran twice
        // but from == to, so no callback fires.
        if (onDragCompleteListener != null && from != INVALID_POSITION && from != to) {
            onDragCompleteListener.onDragComplete(from, to);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            // Drawn after the children so the snapshot lies on top of every cell.
            canvas.drawBitmap(dragBitmap, touchX - offsetX, touchY - offsetY, dragPaint);
        }
    }
}
