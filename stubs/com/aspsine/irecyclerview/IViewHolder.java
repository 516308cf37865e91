// Stand-in for IRecyclerView com.aspsine.irecyclerview.IViewHolder: a ViewHolder that knows its position in the adapter given to setIAdapter.
package com.aspsine.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class IViewHolder extends RecyclerView.ViewHolder {
    /** Rows an IRecyclerView puts before the caller's rows; set when it creates this holder. */
    int leadingRows;

    public IViewHolder(View itemView) {
        super(itemView);
    }

    /** The adapter position in the caller's adapter: inside an IRecyclerView, its leading rows are not counted. */
    public final int getIAdapterPosition() {
        return shift(getAdapterPosition());
    }

    /** The layout position in the caller's adapter, counted the same way. */
    public final int getILayoutPosition() {
        return shift(getLayoutPosition());
    }

    private int shift(int position) {
        return position == RecyclerView.NO_POSITION ? position : position - leadingRows;
    }
}
