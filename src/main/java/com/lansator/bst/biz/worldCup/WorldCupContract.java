/*
 * Links the World Cup index screen to its presenter. The presenter loads the index and reports
 * back through showIndexInfo, while the view starts loading, reloads and cancels requests through
 * the presenter.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;

import java.util.List;

public interface WorldCupContract {

    interface WorldCupContractView extends ComponentRegistrar<WorldCupContractPresenter> {
        Context getContext();

        /**
         * On failure the presenter sends an empty list; on success it sends the ordered mixed
         * items the adapter shows.
         */
        void showIndexInfo(boolean isSuccess, String msg, List data);
    }

    interface WorldCupContractPresenter extends ComponentCallback {

        void onStop();

        void loadData();

        void cancelRequest();
    }
}
