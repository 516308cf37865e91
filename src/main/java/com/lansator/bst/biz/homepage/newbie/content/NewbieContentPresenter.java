/*
 * Drives the content page's loading: execute fetches the header and passes the result to the view,
 * and only a result without an exception goes on to fetch the list. A failed header therefore
 * never triggers a list request. Both requests go through one HomeServerApi built from the view's
 * context, and cancel disposes everything that object has started.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;

public class NewbieContentPresenter implements NewbieContentContract.Presenter {

    private NewbieContentContract.View view;
    private HomeServerApi api;

    public NewbieContentPresenter(NewbieContentContract.View view) {
        this.view = view;
        // The view must already return a usable context here, because the API object is created
        // once per presenter and reused for every request.
        this.api = new HomeServerApi(view.getContext());
    }

    @Override
    public void cancel() {
        api.disposeAll();
    }

    @Override
    public void loadList() {
        api.getNewbieParkList(new ApiCallback<NewbieParkListData>() {
            @Override
            public void onResult(ApiRequestResponse2<NewbieParkListData> response) {
                view.onListLoaded(response);
            }
        });
    }

    @Override
    public void execute() {
        requestHeader();
    }

    private void requestHeader() {
        api.getNewbieParkHeader(new ApiCallback<NewbieParkHeader>() {
            @Override
            public void onResult(ApiRequestResponse2<NewbieParkHeader> response) {
                view.onHeaderLoaded(response);
                //头请求成功后加载列表
                if(!response.hasException()){
                    loadList();
                }
            }
        });
    }
}
