/*
 * Callback that receives the NewsItem a user tapped in the news list.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.sportsapp.model.NewsItem;

public interface NewsItemClickListener {
    void onItemClick(NewsItem newsItem);
}
