/*
 * Holds one process-wide instance whose map starts empty and is filled from ObjectCache when the
 * asynchronous load finishes. Until then, isItemVisited sees only ids marked since start.
 */
package com.lansator.bst.common.cache;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.sportsapp.model.home.TjListItem;

/**
 * Ids of the analyses the user has opened, so that their "new" badge stays hidden. The most
 * recent MAX_SIZE ids are kept and stored through ObjectCache.
 */
public final class TjAnalysisIdCache {

    private static final String KEY = "tj_analysis_visited_ids";
    private static final int MAX_SIZE = 500;

    private static TjAnalysisIdCache instance;

    /**
     * Used as a set: each id is stored as both key and value.
     */
    private LruMap<String, String> visited = new LruMap<String, String>(MAX_SIZE);

    private TjAnalysisIdCache(Context context) {
        ObjectCache.load(context, KEY, new ObjectCache.LoadCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onLoaded(Object obj) {
                if (obj instanceof LruMap) {
                    // Ids marked before the stored ones arrived are kept as well.
                    LruMap<String, String> stored = (LruMap<String, String>) obj;
                    // Putting them last also makes them the most recently used, and the stored map
                    // keeps its own size limit.
                    stored.putAll(visited);
                    visited = stored;
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and start only one
     * load.
     */
    public static synchronized TjAnalysisIdCache getInstance(Context context) {
        if (instance == null) {
            instance = new TjAnalysisIdCache(context);
        }
        return instance;
    }

    public void markItemVisited(Context context, TjListItem item) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        visited.put(item.getId(), item.getId());
        // The whole map is saved after every mark, replacing the previous file; marking an id
        // again moves it to most recent.
        ObjectCache.save(context, visited, KEY);
    }

    public boolean isItemVisited(TjListItem item) {
        // containsKey does not change access order, so checking an id never protects it from
        // eviction.
        return item != null && item.getId() != null && visited.containsKey(item.getId());
    }
}
