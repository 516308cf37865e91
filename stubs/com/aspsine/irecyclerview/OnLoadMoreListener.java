// Stand-in for IRecyclerView com.aspsine.irecyclerview.OnLoadMoreListener: told each time the list is scrolled to its end.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
