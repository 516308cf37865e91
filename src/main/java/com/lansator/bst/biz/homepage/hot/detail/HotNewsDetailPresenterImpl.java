/*
 * Loads a hot-news item and its comments for the detail view, and handles comment posting and
 * praise. fetchDetail stores the detail, builds the flat row list, resets the cursor and requests
 * the first comment page. lastId is the shared paging cursor: empty means the first page, which
 * bindCommentList lays out in sections, and any other value means the page is a plain append.
 * Write actions bracket their request with showLoading and hideLoading, and every result goes back
 * through the view interface.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.biz.homepage.hot.detail.item.HotCommentTitleDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotCommentTitleHotDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailRelationTitleDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailTitleDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 热点详情页 [实现]
 */
public class HotNewsDetailPresenterImpl implements HotNewsDetailContract.HotNewsDetailPresenter {

    /**
     * Created with the view's context; cancelRequests disposes everything it has in flight.
     */
    private ColumnDetailApi api;

    private HotNewsDetailContract.HotNewsDetailView view;
    /**
     * Last successfully loaded detail; it stays null until then, and reloadComments does nothing
     * while it is null.
     */
    private ColumnDetailInfo columnDetail;
    private String newsId;
    /**
     * Comment paging cursor: an empty string asks for the first page, and each successful page
     * stores the next value.
     */
    private String lastId;

    public HotNewsDetailPresenterImpl(HotNewsDetailContract.HotNewsDetailView view, String newsId) {
        this.view = view;
        this.newsId = newsId;

        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void loadDetail() {
        fetchDetail();
    }

    @Override
    public void loadComments() {
        fetchComments();
    }

    @Override
    public void cancelRequests() {
        api.disposeAll();
    }

    @Override
    public void sendComment(String content, String id) {
        view.showLoading();
        // id is the reply target's cid, or empty for a top-level comment.
        api.addNewsComment(newsId, content, id, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                view.hideLoading();
                view.onCommentPosted(response);
            }
        });
    }

    @Override
    public void praiseComment(final HotNewsDetailCommentItem item) {
        view.showLoading();
        api.praiseNewsTypeTwo(item.getCid(), new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                view.hideLoading();
                if (response.hasException()) {
                    view.showActionResult(false, response.getErrorMessage());
                } else {
                    // The count goes up only if the item was not already praised; for example "12"
                    // becomes "13" and the praise flag becomes "1". An item that was already
                    // praised keeps its count, but the view still gets a success.
                    if (!item.hasPrainse()) {
                        int newPraise = NumberUtil.toInt(item.getPraise()) + 1;
                        item.setPraise(String.valueOf(newPraise));
                        item.setHadPraise("1");
                    }
                    view.showActionResult(true, "");
                }
            }
        });
    }

    @Override
    public void reloadComments() {
        if (columnDetail != null) {
            // Rebuilding the detail list replaces every row, so the cursor is reset and the first
            // comment page is fetched to append again.
            bindDetailList();
            lastId = "";
            fetchComments();
            // Called right after the request starts, so the posted scroll targets the rows already
            // shown.
            view.scrollToBottom();
        }
    }

    @Override
    public void execute() {
        loadDetail();
    }

    private void fetchDetail() {
        api.getColumnDetail(newsId, new ApiCallback<ColumnDetailInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnDetailInfo> response) {
                if (response.hasException()) {
                    view.showDetailList(false, response.getErrorMessage(), Collections.emptyList());
                } else {
                    columnDetail = response.getData();
                    bindDetailList();
                    // The cursor is reset before the request so the response is handled as a first
                    // page by bindCommentList.
                    lastId = "";
                    fetchComments();
                }
            }
        });
    }

    /**
     * 详情信息
     */
    private void bindDetailList() {
        // Both the share data and the row list are pushed from here, so a refresh also updates
        // what share() uses.
        if (columnDetail != null) {
            view.showColumnDetail(columnDetail);

            List<Object> list = new ArrayList<>();
            list.add(columnDetail);

            //更多热点
            List<ColumnListInfo.ListEntity> news = columnDetail.getMoreNews();
            // getMoreNews must not return null, since isEmpty is called on it directly.
            if (!news.isEmpty()) {
                list.add(new HotNewsDetailTitleDelegate.TitleItem("更多热点", "HOT SPOT"));

                for (int idx = 0; idx < news.size(); idx++) {
                    ColumnListInfo.ListEntity item = news.get(idx);
                    // Only "more news" items get detail type 1; related items are added unchanged.
                    item.setDetailType(1);
                    list.add(item);

                    // Each item is followed by a 1px gray divider with a 16dp bottom value; three
                    // items give a title plus six rows.
                    SpaceItemDelegate.SpaceItem space = new SpaceItemDelegate.SpaceItem(1, ContextCompat.getColor(view.getContext(), R.color.gray_line));
                    space.setBottom(AbViewUtil.dip2px(view.getContext(), 16));
                    list.add(space);
                }

            }

            //间隔16dp
            SpaceItemDelegate.SpaceItem space = new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(view.getContext(), 16), Color.WHITE);
            list.add(space);

            List<ColumnListInfo.ListEntity> relationNews = columnDetail.getRelationNews();
            if (!relationNews.isEmpty()) {
                list.add(new HotNewsDetailRelationTitleDelegate.RelationTitleItem("相关推荐"));

                for (ColumnListInfo.ListEntity item : relationNews) {
                    list.add(item);
                    // Related items get a plain 1px gray divider without the bottom setting.
                    list.add(new SpaceItemDelegate.SpaceItem(1, ContextCompat.getColor(view.getContext(), R.color.gray_line)));
                }

            }

            view.showDetailList(true, "", list);
        }
    }

    private void fetchComments() {
        api.getHotNewsComments(newsId, lastId, new ApiCallback<HotNewsDetailCommentList>() {
            @Override
            public void onResult(ApiRequestResponse2<HotNewsDetailCommentList> response) {
                if (response.hasException()) {
                    view.showCommentList(false, response.getErrorMessage(), Collections.emptyList(), false);
                } else {
                    HotNewsDetailCommentList model = response.getData();
                    // lastId is read when the response arrives: if it is still empty the page is
                    // laid out in sections, otherwise only its plain list is appended.
                    if (TextUtils.isEmpty(lastId)) {
                        bindCommentList(model);
                    } else {
                        List<Object> list = new ArrayList<>();
                        list.addAll(model.getList());

                        view.showCommentList(true, "", list, model.hasNext());
                    }
                    // The cursor moves forward only on success, so a failed page is requested
                    // again with the same lastId.
                    lastId = model.getLastId();
                }
            }
        });
    }

    /**
     * 评论列表
     */
    private void bindCommentList(HotNewsDetailCommentList model) {
        List<Object> list = new ArrayList<>();

        List<HotNewsDetailCommentItem> essence = model.getEssenceList();
        if (!essence.isEmpty()) {
            HotCommentTitleDelegate.CommentTitleItem titleItem = new HotCommentTitleDelegate.CommentTitleItem("网友精评", true);
            list.add(titleItem);

            for (HotNewsDetailCommentItem item : essence) {
                // Essence items are flagged before they are added, so their rows can tell them
                // apart from hot and plain comments.
                item.setEssence(true);
                list.add(item);
            }
        }

        List<HotNewsDetailCommentItem> hot = model.getHotList();
        if (!hot.isEmpty()) {
            HotCommentTitleHotDelegate.HotCommentTitleHotItem titleItem = new HotCommentTitleHotDelegate.HotCommentTitleHotItem();

            list.add(titleItem);

            for (HotNewsDetailCommentItem item : hot) {
                item.setHot(true);
                list.add(item);
            }

            // A 0.5dp red divider closes the hot section and is added only when hot comments
            // exist.
            int height = AbViewUtil.dip2px(view.getContext(), 0.5f);
            int color = ContextCompat.getColor(view.getContext(), R.color.red_bounced);
            SpaceItemDelegate.SpaceItem space = new SpaceItemDelegate.SpaceItem(height, color);
            list.add(space);
        }

        List<HotNewsDetailCommentItem> normal = model.getList();
        if (!normal.isEmpty()) {
            HotCommentTitleDelegate.CommentTitleItem titleItem = new HotCommentTitleDelegate.CommentTitleItem("网友留言", false);
            list.add(titleItem);
            list.addAll(normal);
        }

        // Even when all three lists are empty, an empty list is sent so the footer status still
        // updates from hasNext.
        view.showCommentList(true, "", list, model.hasNext());
    }
}
