/*
 * Renders a DkActivity.RollMessageType row as an inner vertical LooperPageRecyclerView of messages
 * with a circle indicator. Each holder builds its inner adapter once in its constructor, with
 * DKActRollFlashViewBinder drawing the messages. Binding only hands the message list to the
 * holder, which does nothing when the list is null or ListUtil.isSameList finds it equal to the
 * list shown last.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DKActRollMessage;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class DKActRollMessageDelegate extends ItemViewDelegate<DkActivity.RollMessageType, DKActRollMessageDelegate.ViewHolder> {

    Context context;

    public DKActRollMessageDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dkact_roll_message, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, DkActivity.RollMessageType rollMessageType, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        holder.setRollMessages(rollMessageType.getRollMessageList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.RollMessageType;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its delegate instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rollRecyclerView)
        LooperPageRecyclerView mRollRecyclerView;

        @BindView(R.id.rollIndicator)
        RecyclerViewCircleIndicator mRollIndicator;

        DiffDelegateAdapter rollAdapter;
        /**
         * List shown last, compared in setRollMessages so that a bind with the same messages does
         * not reset the strip.
         */
        List<DKActRollMessage> rollMessages;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            rollAdapter = new DiffDelegateAdapter(false, null);
            rollAdapter.delegateManager.addDelegate(new DKActRollFlashViewBinder(context));
            mRollRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRollRecyclerView.setAdapter(rollAdapter);

            // The indicator is attached once here; its item count is set later in setRollMessages.
            mRollIndicator.attachToRecyclerView(0, mRollRecyclerView);
        }

        public void setRollMessages(List<DKActRollMessage> rollMessages) {
            if (null == rollMessages||(ListUtil.isSameList(rollMessages,this.rollMessages))) {
                return;
            }
            this.rollMessages = rollMessages;
            // The indicator count and the adapter items both come from the same list, so they
            // match after each change.
            mRollIndicator.setItemCount(rollMessages.size());
            rollAdapter.replaceItems(rollMessages);
        }

    }


}
