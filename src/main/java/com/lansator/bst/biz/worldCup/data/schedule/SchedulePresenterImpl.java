/*
 * Presenter for the schedule page. It owns a WorldCupServerApi built from the view's context and
 * forwards each API response, success or failure, unchanged to the view, which decides how to show
 * it. execute fetches the tag list, loadSchedule fetches the matches for one tag value, and
 * cancelRequests disposes whatever is still pending.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;

import java.util.List;

public class SchedulePresenterImpl implements WorldCupDataScheduleContract.SchedulePresenter {

    private WorldCupDataScheduleContract.ScheduleView view;
    private WorldCupServerApi api;

    public SchedulePresenterImpl(WorldCupDataScheduleContract.ScheduleView view) {
        this.view = view;
        api = new WorldCupServerApi(view.getContext());
    }

    @Override
    public void cancelRequests() {
        api.disposeAll();
    }

    @Override
    public void execute() {
        fetchTags();
    }

    private void fetchTags() {
        api.getScheduleTags(new ApiCallback<List<WorldCupDataScheduleTag>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<WorldCupDataScheduleTag>> response) {
                view.onTagsLoaded(response);
            }
        });
    }

    @Override
    public void loadSchedule(String tag) {
        // The argument is the tag's value, not its display name. The response goes to
        // onScheduleLoaded without any checks here.
        api.getSchedule(tag, new ApiCallback<WorldCupDataScheduleInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<WorldCupDataScheduleInfo> response) {
                view.onScheduleLoaded(response);
            }
        });
    }
}
