/*
 * Keeps an in-memory news search history, saved through ObjectCache under its own key, and offers
 * read, add and clear operations on it. getInstance creates one shared instance on first use, with
 * double-checked locking on a volatile field. Loading is asynchronous: cache is first set to an
 * empty NewsSearchCache and later replaced by whatever the callback delivers, so a history read
 * early can come back empty.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.content.Context;

import com.lansator.bst.common.cache.ObjectCache;
import com.lansator.bst.model.home.column.NewsSearchCache;

import java.util.List;

/**
 * 新闻搜索历史数据缓存管理
 */
public class NewsSearchCacheManager {
    private static final String CACHE_KEY = "news_search_cache";

    private static volatile NewsSearchCacheManager instance;

    private NewsSearchCache cache;

    public static NewsSearchCacheManager getInstance(Context context) {
        if (instance == null)
            synchronized (NewsSearchCacheManager.class) {
                if (instance == null) {
                    instance = new NewsSearchCacheManager(context);
                }
            }
        return instance;
    }

    public NewsSearchCacheManager(Context context) {
        loadCache(context);
    }

    public void loadCache(Context context) {
        // A cache that already holds entries is kept, so repeated calls do not reload; an empty or
        // missing cache starts a fresh load.
        if (cache != null && cache.count() > 0) return;

        cache = new NewsSearchCache();
        ObjectCache.load(context, CACHE_KEY, new ObjectCache.LoadCallback() {
            @Override
            public void onLoaded(Object obj) {
                if (obj instanceof NewsSearchCache) {
                    cache = (NewsSearchCache) obj;
                } else {
                    cache = new NewsSearchCache();
                }
            }

            @Override
            public void onFailure() {
                cache = new NewsSearchCache();
            }
        });
    }

    public List<String> getHistory() {
        return cache.getAllKey();
    }

    public void saveKeyword(Context context, String keyword) {
        if (cache == null) return;

        // Every change writes the whole cache object back under CACHE_KEY.
        cache.putCache(keyword);
        ObjectCache.save(context, cache, CACHE_KEY);
    }

    public void clearHistory(Context context) {
        if (cache == null) return;

        cache.clearAll();
        ObjectCache.save(context, cache, CACHE_KEY);
    }
}
