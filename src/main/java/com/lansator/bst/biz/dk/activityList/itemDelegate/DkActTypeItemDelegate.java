/*
 * Shows a DkActivity.TypeWrapper as one row holding a nested four-column grid of type tiles. The
 * delegate passes its fragment manager and click listener into each holder when the holder is
 * created. The holder builds a DkActTypeAdapter for its inner RecyclerView once, and bindItem only
 * hands the wrapper's type list to that adapter.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.dk.activityList.adapter.DkActTypeAdapter;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

public class DkActTypeItemDelegate extends ItemViewDelegate<DkActivity.TypeWrapper, DkActTypeItemDelegate.DkActTypeVH> {

    private FragmentManager fragmentManager;
    /**
     * Captured when a holder is created, so setListener has to be called before rows are created;
     * existing holders keep the listener they were built with.
     */
    private DkActTypeChildItemDelegate.OnTypeClickListener listener;

    public DkActTypeItemDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public DkActTypeVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_dk_act_list_type, parent, false);
        return new DkActTypeVH(view, listener, fragmentManager);
    }

    @Override
    public void bindItem(@NonNull List<?> items, @NonNull DkActivity.TypeWrapper item, @NonNull RecyclerView.Adapter adapter, @NonNull DkActTypeVH holder, int position) {
        // Binding only swaps the type list; the inner adapter, layout manager and decoration are
        // reused.
        holder.setTypes(item.getTypeList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.TypeWrapper;
    }

    public void setListener(DkActTypeChildItemDelegate.OnTypeClickListener listener) {
        this.listener = listener;
    }

    static class DkActTypeVH extends RecyclerView.ViewHolder {

        @BindView(R2.id.type_rv)
        RecyclerView typeRv;
        DkActTypeAdapter adapter;

        public DkActTypeVH(View itemView, DkActTypeChildItemDelegate.OnTypeClickListener listener, FragmentManager fragmentManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // One adapter per holder, created once, so recycling this row does not rebuild the
            // grid.
            adapter = new DkActTypeAdapter(context, listener, fragmentManager);
            typeRv.setLayoutManager(new GridLayoutManager(context, 4));

            // Spacing is given as 12 dp and converted to pixels for the current screen before the
            // decoration is added.
            int spacing = (int) ScreenUtil.dpToPx(context, 12);
            typeRv.addItemDecoration(new SpaceItemDecoration(spacing, true, 0));
            typeRv.setAdapter(adapter);
        }

        public void setTypes(List<DkActivity.TypeBean> types) {
            // A null list is ignored, so the grid keeps whatever types it showed before.
            if (types != null) {
                adapter.setTypes(types);
            }
        }

    }


}
