/*
 * Defines the news list screen contract. The presenter loads pages on refresh or loadMore. The
 * view shows news, errors or the page-one ad, and supplies the fragment passed along with
 * requests.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

public interface NewsContract {
    interface View extends ComponentRegistrar<Presenter> {
        void showError(int page, String message);

        void showNews(int page, boolean hasNext, List<NewsItem> newsItems);

        void showAd(News news);

        LazyLoadFragment getLifecycleProvider();
    }

    interface Presenter extends ComponentCallback {
        void loadMore();

        void refresh();
    }
}
