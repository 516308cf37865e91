/*
 * Adapter for a row of activity type choices that tracks one selected type. A click from the child
 * delegate clears the old selection flag, flags the clicked bean, redraws every item and then
 * forwards the bean to the outer listener. setTypes re-applies the selection to a fresh list by
 * matching ids before showing it, so the highlight survives a reload of the types.
 */
package com.lansator.bst.biz.dk.activityList.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTypeChildItemDelegate;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

public class DkActTypeAdapter extends DiffDelegateAdapter {

    /**
     * Starts as a placeholder bean with id "2002", so the first list shown flags the type with
     * that id until a click replaces it.
     */
    private DkActivity.TypeBean selectedType = new DkActivity.TypeBean();

    public DkActTypeAdapter(Context context, final DkActTypeChildItemDelegate.OnTypeClickListener listener, FragmentManager childFragmentManager) {
        super(false, null);
        selectedType.setId("2002");
        DkActTypeChildItemDelegate dkActTypeChildItemDelegate = new DkActTypeChildItemDelegate(context, false, childFragmentManager);
        dkActTypeChildItemDelegate.setListener(new DkActTypeChildItemDelegate.OnTypeClickListener() {
            @Override
            public void onTypeClick(DkActivity.TypeBean typeBean) {
                // Clears the flag on the previously selected bean before the clicked one is
                // stored.
                if (null != selectedType) {
                    selectedType.setSelectd(false);
                }
                selectedType = typeBean;
                typeBean.setSelectd(true);
                // Full redraw, so that both the old and the new selection change appearance.
                DkActTypeAdapter.this.notifyDataSetChanged();
                if (null != listener) {
                    listener.onTypeClick(typeBean);
                }
            }
        });
        delegateManager.addDelegate(dkActTypeChildItemDelegate);

    }

    public void setTypes(List<DkActivity.TypeBean> typeBeanList) {
        if (null != typeBeanList) {
            markSelected(typeBeanList);
            replaceItems(typeBeanList);
        }
    }

    private void markSelected(List<DkActivity.TypeBean> typeBeanList) {
        // Matching uses TextUtils.equals, so two null ids also match. If several beans share the
        // id, each one is flagged and the last of them becomes selectedType.
        if(null == typeBeanList||typeBeanList.isEmpty()||null==selectedType){return;}
        for (DkActivity.TypeBean typeBean : typeBeanList) {
            if (TextUtils.equals(typeBean.getId(), selectedType.getId())) {
                typeBean.setSelectd(true);
                selectedType = typeBean;
            }
        }
    }
}
