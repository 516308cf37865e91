/*
 * Shows one page of faces as a nested RecyclerView grid with six columns. Each page holder owns
 * its own DiffDelegateAdapter holding a FaceItemDelegate, and the holder registers itself as that
 * delegate's listener. A tap therefore travels from the face cell to the page holder, and then to
 * the listener the page delegate copied into the holder at bind time. bindItem pushes the page's
 * id list into the inner adapter only when it differs from the list already shown.
 */
package com.lansator.bst.biz.message.chat.face;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * 描述：聊天表情页Delegate
 *
 */
public class FacePageDelegate extends ItemViewDelegate<List<Integer>, FacePageDelegate.FacePageHolder> {

    private FaceSelectListener listener;

    public void setListener(FaceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any List is claimed and cast to List<Integer> on bind, so the element type is not
        // checked here.
        return item instanceof List;
    }

    @NonNull
    @Override
    public FacePageHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List<?> items, List<Integer> item, RecyclerView.Adapter adapter, FacePageHolder viewHolder, int position) {
        bindItem(items, item, adapter, viewHolder, position);
    }

    static class FacePageHolder extends RecyclerView.ViewHolder implements FaceSelectListener {

        /**
         * The list last given to the inner adapter, kept so a rebind with the same page can skip
         * replaceItems.
         */
        List<Integer> faces;
        /**
         * Created once per holder and reused across every page this holder is bound to.
         */
        private DiffDelegateAdapter adapter;
        private FaceSelectListener listener;

        public FacePageHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            RecyclerView rv = (RecyclerView) itemView;
            // Six columns per row, so a page of 24 ids lays out as four rows.
            rv.setLayoutManager(new GridLayoutManager(context, COLUMNS));
            adapter = new DiffDelegateAdapter(false, null);
            FaceItemDelegate delegate = new FaceItemDelegate();
            // The holder, not the outer listener, is given to the inner delegate, because the
            // outer listener is only known at bind time and may change between binds.
            delegate.setListener(this);
            adapter.delegateManager.addDelegate(delegate);
            rv.setAdapter(adapter);
        }

        @Override
        public void onSelect(int resId) {
            // Null until the first bindItem, so taps made before binding are dropped.
            if (listener != null) {
                listener.onSelect(resId);
            }
        }

        private void updateFaces(List<Integer> faces) {
            //防止重复设值
            if (!ListUtil.isSameList(faces, this.faces)) {
                this.faces = faces;
                adapter.replaceItems(faces);
            }
        }
    }
    /**
     * 列数
     */
    private static final int COLUMNS = 6;

    public FacePageHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        RecyclerView itemView = new RecyclerView(parent.getContext());
        // The height wraps its content, so the page is as tall as the grid rows its faces fill.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FacePageHolder(itemView);
    }


    public void bindItem(List<?> items, List<Integer> item, RecyclerView.Adapter adapter, FacePageHolder viewHolder, int position) {
        // Only the faces update is skipped for an unchanged list; the listener is reassigned on
        // every bind.
        viewHolder.updateFaces(item);
        viewHolder.listener = listener;
    }
}
