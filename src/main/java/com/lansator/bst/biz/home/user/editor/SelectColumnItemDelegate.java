/*
 * Binds UserColumn items in the column editor grids: it loads the icon and title, and sends
 * whole-item clicks to an OnItemClickListener with the column and its bound position. The delete
 * or add icon is set once, when a holder is created, so every holder from one delegate shows the
 * same icon. MyColumnEditorFragment uses one instance with true for the selected grid and one with
 * false for the unselected grid.
 */
package com.lansator.bst.biz.home.user.editor;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des: 选择栏目item代理
 */

public class SelectColumnItemDelegate extends ItemViewDelegate<UserColumn, SelectColumnItemDelegate.ColumnHolder> {

    /**
     * 是否显示删除
     */
    private boolean showDelete;

    private OnItemClickListener listener;

    public SelectColumnItemDelegate(OnItemClickListener listener, boolean showDelete) {
        this.listener = listener;
        this.showDelete = showDelete;
    }

    @Override
    public ColumnHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_column_edit, parent, false);
        ColumnHolder holder = new ColumnHolder(view);
        // The icon depends only on the delegate's showDelete flag, so it is set once here and bind
        // never touches it.
        holder.setOperateMode(showDelete);
        return holder;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(List<?> datas, final UserColumn column, RecyclerView.Adapter adapter, ColumnHolder holder, final int position) {
        ImageLoader.getInstance().load(column.getIcon(), holder.mIconIv);
        holder.mTitleTv.setText(column.getTitle());
        // A new listener is attached on each bind, so a click reports this bind's column and
        // position. The null check makes clicks do nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(column, position);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof UserColumn;
    }


    static class ColumnHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.operate_iv)
        ImageView mOperateIv;
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView  mTitleTv;


        ColumnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setOperateMode(boolean showDelete) {
            mOperateIv.setImageResource(showDelete ? R.drawable.icon_user_column_delete : R.drawable.icon_user_column_add);
        }

    }

    /**
     * Receives the column bound to the clicked view and the adapter position it had when it was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(UserColumn column, int position);
    }

}
