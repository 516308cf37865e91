/*
 * Lists injured players for a match analysis screen from an untyped item list. getItemViewType
 * sorts items by class, onCreateViewHolder builds the holder, and bindViewHolder fills player rows
 * only. InjuryInfo.InjuryPlayer items become rows showing name, position, status and join text;
 * Integer items become an error placeholder; anything else, including null, becomes a blank row.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.ErrorViewHolder;
import com.lansator.sportsapp.model.score.InjuryInfo;

public class InjuredAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    private static final int TYPE_CONTENT = 1;
    public static final int TYPE_PLACEHOLDER = 2;

    public InjuredAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_CONTENT:
                v = inflater.inflate(R.layout.item_mr_analysis_injured_info_child, parent, false);
                return new InjuredVH(v);
            case TYPE_PLACEHOLDER:
                return new ErrorViewHolder(getContext());
            default:
                return new BlankViewHolder(getContext());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (null == holder) return;

        if (holder instanceof InjuredVH) {
            InjuredVH vh = (InjuredVH) holder;
            Object o = getItem(position);
            // Items that are not players leave the holder's text untouched.
            if (null != o && o instanceof InjuryInfo.InjuryPlayer) {
                InjuryInfo.InjuryPlayer player = (InjuryInfo.InjuryPlayer) o;
                // A name N, position P and status S give "N(P)  (S)", with two spaces before the
                // status.
                vh.nameTv.setText(String.format("%s(%s)  (%s)", player.getName(), player.getPos(), player.getStatus()));
                vh.upTv.setText(player.getJoin());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (null == o) {
            // -1 is not a declared type, so it falls to onCreateViewHolder's default case and
            // becomes a BlankViewHolder.
            return -1;
        } else if (o instanceof Integer) {
            return TYPE_PLACEHOLDER;
        } else if (o instanceof InjuryInfo.InjuryPlayer) {
            return TYPE_CONTENT;
        } else {

            return -1;
        }
    }

    /**
     * Holder for one player row. ButterKnife binds its fields, so they cannot be private.
     */
    public static class InjuredVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView nameTv;
        @BindView(R.id.txt_up)
        TextView upTv;

        public InjuredVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
