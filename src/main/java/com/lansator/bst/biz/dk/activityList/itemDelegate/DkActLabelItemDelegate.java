/*
 * Shows a row of activity type labels as a nested four-column grid inside the activity list. Each
 * DkActLabelVH builds its own grid adapter once, with a single DkActTypeChildItemDelegate that
 * receives the FragmentManager given to this delegate's constructor. bindItem only hands the
 * wrapper's type list to updateTypes, which swaps the grid contents.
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

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

public class DkActLabelItemDelegate extends ItemViewDelegate<DkActivity.LabelWrapper, DkActLabelItemDelegate.DkActLabelVH> {
    /**
     * Held only to pass into each holder, which forwards it to the child delegate.
     */
    private FragmentManager fragmentManager;

    public DkActLabelItemDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public DkActLabelVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_dk_act_list_lable;
        View view = inflater.inflate(layoutId, parent, false);
        return new DkActLabelVH(view, fragmentManager);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.LabelWrapper;
    }

    @Override
    public void bindItem(List<?> items, DkActivity.LabelWrapper item, RecyclerView.Adapter adapter, DkActLabelVH holder, int position) {
        // The holder decides whether the list actually changes the grid, so rebinding the same
        // wrapper is cheap.
        holder.updateTypes(item.getList());
    }


    static class DkActLabelVH extends RecyclerView.ViewHolder {
        @BindView(R.id.label_rv)
        RecyclerView labelRv;
        DiffDelegateAdapter adapter;
        List<DkActivity.TypeBean> typeList;
        public DkActLabelVH(View itemView, FragmentManager fragmentManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // Keeps the inner grid from taking focus and from scrolling by itself, so scroll
            // gestures move the outer list.
            labelRv.setFocusable(false);
            labelRv.setNestedScrollingEnabled(false);
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new DkActTypeChildItemDelegate(context, true, fragmentManager));
            // Four label cells per grid row.
            labelRv.setLayoutManager(new GridLayoutManager(context, 4));
            // 12dp gap between grid cells, converted to pixels.
            int space = (int) ScreenUtil.dip2px(context, 12);
            labelRv.addItemDecoration(new SpaceItemDecoration(space, true, 0));
            labelRv.setAdapter(adapter);
        }

        void updateTypes(List<DkActivity.TypeBean> list) {
            // A null list leaves the labels that are already showing.
            if (list == null) {
                return;
            }
            // ListUtil.isSame decides whether the incoming list matches typeList; on a match the
            // grid is left as it is.
            if (ListUtil.isSame(list, this.typeList)) {
                return;
            }
            adapter.replaceItems(list);

        }
    }
}
