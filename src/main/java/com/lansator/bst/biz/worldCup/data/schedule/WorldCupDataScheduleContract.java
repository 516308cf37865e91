/*
 * Pairs the schedule screen with its presenter. The view receives the raw tag and schedule
 * responses and supplies a context for the API. The presenter is started through execute from
 * ComponentCallback, loads one tag's schedule at a time, and can cancel pending requests.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;

import java.util.List;

public interface WorldCupDataScheduleContract {
    interface ScheduleView extends ComponentRegistrar<SchedulePresenter> {

        void onTagsLoaded(ApiRequestResponse2<List<WorldCupDataScheduleTag>> response);

        void onScheduleLoaded(ApiRequestResponse2<WorldCupDataScheduleInfo> response);

        Context getContext();
    }

    interface SchedulePresenter extends ComponentCallback{

        void loadSchedule(String tag);

        void cancelRequests();
    }
}
