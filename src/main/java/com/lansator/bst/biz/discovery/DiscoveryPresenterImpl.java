/*
 * Loads the discovery index, turns it into the flat item list the discovery view renders, and then
 * fetches ads. execute and refresh both run loadIndex. Its callback reports a failure to the view
 * with an empty list. On success it passes the built items and only then starts loadAdvertise, so
 * ads are requested only after the index items are in place. cancelRequest disposes the requests
 * made through DiscoveryServerApi.
 */
package com.lansator.bst.biz.discovery;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoveryPresenterImpl implements DiscoveryContract.DiscoveryPresenter {

    private DiscoveryServerApi api;
    private DiscoveryContract.DiscoveryView view;


    public DiscoveryPresenterImpl(DiscoveryContract.DiscoveryView view) {
        this.view = view;
        // The api is built from the view's Context, so the view must already have one when this
        // constructor runs.
        this.api = new DiscoveryServerApi(view.getContext());
    }

    @Override
    public void cancelRequest() {
        api.disposeAll();
    }

    @Override
    public void refresh() {
        loadIndex();
    }

    @Override
    public void execute() {
        loadIndex();
    }

    private void loadIndex() {
        api.loadIndex(new ApiCallback<DiscoveryIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DiscoveryIndexInfo> response) {
                if (response.hasException()) {
                    view.showIndex(false, response.getErrorMessage(), Collections.emptyList());
                } else {
                    DiscoveryIndexInfo data = response.getData();
                    view.showIndex(true, "", buildItems(data));
                    // 显示广告
                    loadAdvertise();
                }
            }
        });
    }

    /**
     * Builds the sections in a fixed order: columns, game, sale, video, chat, activities. Each
     * section that is present is followed by an 8dp spacer. The column list is tested only for
     * emptiness, while the other sections may also be null. Example: with only columns and video
     * present the result is [columns, spacer, video, spacer]; with nothing present it is empty,
     * which the view shows as an error page.
     */
    private List<Object> buildItems(DiscoveryIndexInfo data) {
        List<Object> list = new ArrayList<>();
        List<DiscoveryIndexInfo.ColumnEntity> column = data.getColumn();

        // Computed once and shared by every spacer; at a density of 2 it is 16 px.
        int cellMargin = AbViewUtil.dip2px(view.getContext(), 8.0F);

        if (!column.isEmpty()) {
            // The column list is added as a single item, not as its separate entries.
            list.add(column);
            list.add(new SpaceItemDelegate.SpaceItem(cellMargin, 0));
        }
        if (data.getGame() != null && !data.getGame().getList().isEmpty()) {
            list.add(data.getGame());
            list.add(new SpaceItemDelegate.SpaceItem(cellMargin, 0));
        }
        if (data.getSale() != null && !data.getSale().getList().isEmpty()) {
            list.add(data.getSale());
            list.add(new SpaceItemDelegate.SpaceItem(cellMargin, 0));
        }

        if (data.getVideo() != null && !data.getVideo().getList().isEmpty()) {
            list.add(data.getVideo());
            list.add(new SpaceItemDelegate.SpaceItem(cellMargin, 0));
        }

        if (data.getChat() != null && !data.getChat().getList().isEmpty()) {
            list.add(data.getChat());
            list.add(new SpaceItemDelegate.SpaceItem(cellMargin, 0));
        }

        if (data.getAct() != null && !data.getAct().getList().isEmpty()) {
            list.add(data.getAct());
            list.add(new SpaceItemDelegate.SpaceItem(cellMargin, 0));
        }

        return list;
    }

    /**
     * Ad errors and empty ad lists are dropped silently, leaving the page without ads.
     */
    private void loadAdvertise() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                if (!response.hasException()) {
                    List<AdvertiseItem> data = response.getData();
                    if (!data.isEmpty()) {
                        view.showAdvertise(data);
                    }
                }
            }
        });
    }
}
