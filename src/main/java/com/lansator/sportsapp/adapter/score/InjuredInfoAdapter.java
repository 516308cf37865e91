/*
 * Supplies the injury-and-suspension list rows by inflating item_mr_analysis_injured_info_child
 * into holders that hold no views of their own. All row binding is left to BaseRecyclerAdapter:
 * the overridden bindChildViewHolder casts the holder and hands it to the typed overload, which
 * calls the base class. A holder that is not an InjuredInfoViewHolder fails the cast.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;

/**
 * 伤停信息
 */
public class InjuredInfoAdapter extends BaseRecyclerAdapter {

    public InjuredInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
    public void bindChildViewHolder(RecyclerView.ViewHolder viewHolder, int position, View.OnClickListener listener) {
        // The cast makes the call resolve to the InjuredInfoViewHolder overload below rather than
        // to this method, so it does not recurse.
        bindChildViewHolder((InjuredInfoViewHolder) viewHolder, position, listener);
    }

    public InjuredInfoViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mr_analysis_injured_info_child, parent, false);
        return new InjuredInfoViewHolder(view);
    }

    public void bindChildViewHolder(InjuredInfoViewHolder viewHolder, int position, View.OnClickListener listener) {
        super.bindChildViewHolder(viewHolder, position, listener);
    }

    /**
     * Wraps the inflated view and nothing more, and the cast above requires every holder here to
     * be this type.
     */
    public static class InjuredInfoViewHolder extends RecyclerView.ViewHolder {

        public InjuredInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
