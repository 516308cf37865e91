/*
 * Loads a paged news list for one type and turns each response into rows for the view. refresh
 * resets to page one, while loadMore and execute request the current page. On success, page one
 * also shows the ad, and the items are flattened into a row list with view types. The page
 * advances only when the server reports more. Errors go to showError with the page that failed.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.news.NewsListApi;
import com.lansator.util.RxTransformers;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter implements ApiCallback<News>, NewsContract.Presenter {
    private NewsContract.View view;

    private String type;
    /**
     * The next page to request. It starts at 1 and grows only after a successful load that reports
     * hasNext.
     */
    private int page=1;

    public NewsListPresenter(NewsContract.View view, String type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void loadMore() {
        requestNews();
    }

    @Override
    public void refresh() {
        page = 1;
        requestNews();
    }

    @Override
    public void execute() {
        requestNews();
    }

    private void requestNews() {
        NewsListApi.loadNewsList(view.getLifecycleProvider(), type, page, this);
    }

    @Override
    public void onResult(ApiRequestResponse2<News> response) {
        if (response.hasException()) {
            view.showError(page, response.getErrorMessage());
        } else {
            final News news = response.getData();
            // The ad is shown only for the first page, so later pages don't replace it.
            if (page == 1){
                view.showAd(news);
            }

            Observable.create(new ObservableOnSubscribe<List<NewsItem>>() {
                @Override
                public void subscribe(ObservableEmitter<List<NewsItem>> e) throws Exception {
                    List<NewsItem> list = new ArrayList<>();
                    for (NewsItem item : news.getList()) {
                        applyViewType(item);
                        List<NewsItem> subNews = item.getSubNews();
                        // Items not in display model 10, or with no sub news, become one row each.
                        // A model-10 item with sub news expands to divider, item, each sub item,
                        // divider; for example, two sub items give five rows.
                        if (item.getFDisplayModel() != 10 || subNews.size() == 0) {
                            list.add(item);
                        } else {
                            // wrap the item and its sub news between two dividers
                            NewsItem divider = new NewsItem();
                            NewsItem divider2 = new NewsItem();
                            divider.setViewType(5);
                            divider2.setViewType(5);
                            list.add(divider);
                            list.add(item);
                            for (NewsItem subItem : subNews) {
                                applyViewType(subItem);
                                list.add(subItem);
                            }
                            list.add(divider2);
                        }
                    }

                    e.onNext(list);
                }
            })
                    .compose(RxTransformers.<List<NewsItem>>applySchedulers())
                    .subscribe(new Observer<List<NewsItem>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<NewsItem> newsItems) {
                            // page is bumped only after showNews, so the view receives the number
                            // of the page these rows belong to.
                            view.showNews(page, news.isHasNext(), newsItems);
                            if (news.isHasNext()) {
                                page++;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure while building rows is reported like a request error, with
                            // a fixed message.
                            view.showError(page, "加载失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    private void applyViewType(NewsItem newsItem) {
        // Maps display model to row view type: 10 to 4, 8 to 3, and 0 through 7 and 9 to 1. Any
        // other model keeps the item's existing view type.
        switch (newsItem.getFDisplayModel()) {
            case 10:
                newsItem.setViewType(4);
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 7:
                newsItem.setViewType(1);
                break;
            case 8:
                newsItem.setViewType(3);
                break;
        }
    }
}
