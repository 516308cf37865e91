/*
 * Lets the user reorder a DelegateAdapter's items by dragging in any of four directions; swiping
 * is disabled. Each move reorders the adapter's backing list in place and then notifies the
 * adapter, so the list order matches the screen. A dragged item shows at half opacity until the
 * touch helper clears it.
 */
package com.lansator.bst.biz.home.user.editor;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lansator.adapterDelegate.DelegateAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Des: 栏目item拖动
 */

public class ColumnDragCallback extends ItemTouchHelper.Callback {

    private Context context;
    private DelegateAdapter adapter;

    public ColumnDragCallback(Context context, DelegateAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four drag directions are allowed because the list is laid out as a grid. The swipe
        // flags are 0, so onSwiped is never triggered.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                                         ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The swaps below act directly on the list returned by getItems, so the reorder lasts only
        // if that is the adapter's live list.
        List<?> data = adapter.getItems();
        if (data == null)
            return false;
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动item的原来位置
        int toPosition = target.getAdapterPosition();//得到目标item的位置
        // Adjacent swaps shift every item between the two positions by one, instead of exchanging
        // only the two ends. Example: moving from 1 to 3 in [A,B,C,D] gives [A,C,D,B], not
        // [A,D,C,B].
        if (fromPosition < toPosition) {
            //从头往尾移动
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            //从尾往头移动
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Vibrates for 50 ms each time the touch helper asks this flag, then keeps the default
        // long-press behaviour.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
        return super.isLongPressDragEnabled();
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Any non-idle state (drag here) fades the item to half opacity; clearView restores full
        // opacity when the interaction ends.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setAlpha(0.5f);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
    }
}
