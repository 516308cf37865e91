/*
 * Renders the whole user column list as one row holding a nested four-column grid. isForViewType
 * accepts a List whose first element is a UserColumn. bindColumns builds a fresh inner adapter
 * with the column and "more" delegates, fills it with the columns and appends a single
 * MoreColumnItem, so the more tile comes last. The two click listeners from the constructor are
 * handed on to the inner delegates.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class UserColumnListDelegate extends ItemViewDelegate {

    Context context;
    UserColumnDelegate.OnColumnClickListener listener;
    MoreColumnDelegate.OnMoreClickListener moreListener;

    public UserColumnListDelegate(Context context, UserColumnDelegate.OnColumnClickListener listener,
                                  MoreColumnDelegate.OnMoreClickListener moreListener) {
        this.context = context;
        this.listener = listener;
        this.moreListener = moreListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked, and an empty list is refused, so an empty column list
        // never reaches bindColumns.
        if (item instanceof List) {
            List list = (List) item;
            if (list != null && list.size() > 0 && list.get(0) instanceof UserColumn) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindColumns(items, (List<UserColumn>) item, adapter, (ViewHolder) holder, position);
    }

    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_item_view, parent, false);
        return new ViewHolder(context, view);
    }

    public void bindColumns(List<?> items, List<UserColumn> item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.user_cloumn_recycler_view);

        // Every bind creates a new layout manager and adapter; e.g. six columns plus the more tile
        // give seven tiles, laid out as rows of 4 and 3.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        DiffDelegateAdapter adapter1 = new DiffDelegateAdapter(false, null);
        adapter1.delegateManager.addDelegate(new UserColumnDelegate(listener));
        adapter1.delegateManager.addDelegate(new MoreColumnDelegate(moreListener));
        recyclerView.setAdapter(adapter1);

        // Columns are appended before the MoreColumnItem, which keeps the more tile at the end.
        adapter1.clearItems();
        adapter1.appendItems(item);
        adapter1.addItem(new MoreColumnItem());
    }

}
