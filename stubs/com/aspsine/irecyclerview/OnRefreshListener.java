// Stand-in for IRecyclerView com.aspsine.irecyclerview.OnRefreshListener: told when the user pulls the list to refresh.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
