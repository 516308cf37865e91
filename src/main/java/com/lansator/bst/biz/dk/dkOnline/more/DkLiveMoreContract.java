/*
 * Pairs a list view that shows paged live-program data with a presenter that either reloads from
 * page one or fetches the next page. Each result or error handed to the View carries the page
 * number it answers.
 */
package com.lansator.bst.biz.dk.dkOnline.more;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.dklive.DkLiveMore;

public interface DkLiveMoreContract {

    interface View extends ComponentRegistrar<Presenter> {

        Context getContext();

        void showData(int page, DkLiveMore dkLiveMore);

        void showError(int page, String msg);
    }

    interface Presenter extends ComponentCallback {

        void refresh();

        void loadMore();
    }
}
