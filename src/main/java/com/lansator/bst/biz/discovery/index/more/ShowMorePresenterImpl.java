/*
 * Loads one category's list page by page through DiscoveryServerApi and turns each response into a
 * ListResult for the view. lastId is the paging cursor. execute and refresh clear it so the next
 * request is a first page, while loadMore reuses the cursor saved by the last success. Each
 * response also carries a theme: its name goes to the optional title callback, and its display
 * type decides whether entries are paired into rows.
 */
package com.lansator.bst.biz.discovery.index.more;

import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.discovery.DiscoveryShowListInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowMorePresenterImpl implements ShowMoreContract.ShowMorePresenter {
    private String categoryId;
    /**
     * The cursor is null until execute or refresh runs, and empty for a first page. A failed
     * request leaves it unchanged, so the next loadMore asks for the same page again.
     */
    private String lastId;
    private DiscoveryServerApi api;
    private ShowMoreContract.ShowMoreView view;

    public ShowMorePresenterImpl(ShowMoreContract.ShowMoreView view, String categoryId) {
        this.view = view;
        this.categoryId = categoryId;
        // The view must already return a context when the presenter is constructed.
        api = new DiscoveryServerApi(view.getContext());
    }

    @Override
    public void cancelRequest() {
        api.disposeAll();
    }

    @Override
    public void refresh() {
        lastId = "";
        requestList();
    }

    @Override
    public void loadMore() {
        requestList();
    }

    @Override
    public void execute() {
        lastId = "";
        requestList();
    }

    private void requestList() {
        api.loadShowList(categoryId, lastId, new ApiCallback<DiscoveryShowListInfo>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(ApiRequestResponse2<DiscoveryShowListInfo> response) {
                if (response.hasException()) {
                    // A failure carries an empty list and hasMore false. It counts as a refresh
                    // when the cursor is empty.
                    view.showResult(new ShowMoreContract.ListResult(false, response.getErrorMessage(), TextUtils.isEmpty(lastId), false, Collections.emptyList()));
                } else {
                    DiscoveryShowListInfo data = response.getData();
                    DiscoveryShowListInfo.ThemeEntity theme = data.getTheme();

                    List<Object> items;
                    if (data.getList().isEmpty()) {
                        items = Collections.emptyList();
                    } else {
                        // 展示类型不为2时，每两项合为一行
                        if (theme != null && !TextUtils.equals("2", theme.getDisplayType())) {
                            items = new ArrayList<>();
                            List<ColumnListInfo.ListEntity> list = data.getList();
                            int size = list.size();
                            int count = (size + 1) / 2;
                            for (int i = 0; i < count; i++) {
                                List<ColumnListInfo.ListEntity> subList = new ArrayList<>();
                                subList.add(list.get(2 * i));
                                int index = 2 * i + 1;
                                if (index < size) {
                                    subList.add(list.get(index));
                                }
                                items.add(subList);
                            }
                        } else {
                            items = new ArrayList<>(data.getList());
                        }
                        // A 12dp space item is put at the top of every non-empty page, not only
                        // the first. An empty page gets no space item.
                        items.add(0, new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(view.getContext(), 12f), -1));
                    }

                    // The title is updated on every successful page that has a theme.
                    if (titleCallback != null && theme != null) {
                        titleCallback.setTitle(theme.getName());
                    }

                    view.showResult(new ShowMoreContract.ListResult(true, "", TextUtils.isEmpty(lastId), data.hasNext(), items));
                    // The cursor is updated only after showResult, so the ListResult above judged
                    // isRefresh from the cursor this request used.
                    lastId = data.getLastId();
                }
            }
        });
    }

    /**
     * Optional callback; while it is null, the title is never changed.
     */
    private TitleCallback titleCallback;

    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }

    interface TitleCallback {
        void setTitle(String title);
    }
}
