/*
 * Renders each List of PropItemEntity as its own three-column grid, with a RecyclerView nested
 * inside one row of the outer list, and keeps one selected prop name shared by all grids. Each
 * bind builds a new inner DiffDelegateAdapter whose PropItemDelegate starts from selectedName.
 * When a prop is picked, its name is stored and the outer adapter is refreshed, so every grid is
 * rebound with the new selection and an earlier pick in another group is cleared. getSelectedName
 * lets the owner read the current choice.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecycView.DividerDecoration;

import java.util.List;

public class PropGroupAdapter extends ItemViewDelegate<List<PropItemEntity>, PropGroupAdapter.PropListViewHolder>
{

    private Context context;
    /**
     * Empty means nothing is selected; this is the only selection state that survives a rebind,
     * because the inner delegates are recreated on each bind.
     */
    private String selectedName = "";

    public PropGroupAdapter(Context context)
    {
        this.context = context;
    }

    @NonNull
    @Override
    public PropListViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i)
    {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PropListViewHolder(recyclerView);
    }

    public String getSelectedName()
    {
        return selectedName;
    }

    @Override
    public void bindContent(List<?> items, List<PropItemEntity> propItemEntities, RecyclerView.Adapter adapter, PropListViewHolder vh, int position)
    {
        // A new inner adapter on every bind replaces whatever a recycled holder still had, so a
        // grid never shows items from a group bound to it earlier.
        DiffDelegateAdapter propAdapter = new DiffDelegateAdapter(false, null);
        final PropItemDelegate propDelegate = new PropItemDelegate(context);
        propDelegate.setSelectedId(selectedName);
        propDelegate.setSelectListener(new PropItemDelegate.SelectListener() {
            @Override
            public void onSelected(String name) {
                selectedName = name;
                propDelegate.setSelectedId(name);
                // Refreshes the whole outer list, not just this grid, so the other groups are
                // rebound and lose their old highlight.
                adapter.notifyDataSetChanged();
            }
        });
        propAdapter.delegateManager.addDelegate(propDelegate);
        vh.recyclerView.setAdapter(propAdapter);
        propAdapter.appendItems(propItemEntities);
    }

    @Override
    public boolean isForViewType(@NonNull Object item)
    {
        // Matches any List, whatever its element type, so another delegate for List items in the
        // same outer adapter would compete with this one.
        return item instanceof List;
    }

    static class PropListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        PropListViewHolder(@NonNull RecyclerView itemView) {
            super(itemView);
            recyclerView = itemView;
            // The layout manager and divider are set once per holder here rather than in
            // bindContent, so rebinding does not add another decoration each time.
            this.recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            DividerDecoration itemDecoration = new DividerDecoration.Builder(recyclerView.getContext())
                    .size(1)
                    .color(ContextCompat.getColor(recyclerView.getContext(), R.color.gray4))
                    .build();
            this.recyclerView.addItemDecoration(itemDecoration);
        }
    }
}
