/*
 * Lazily creates one shared instance that writes JSON strings under a key through a
 * BallKingDataLoader. save does nothing when the context is null.
 */
package com.lansator.sportsapp.biz.homepage.cache;

import android.content.Context;

import com.lansator.sportsapp.account.BallKingDataLoader;

/**
 * 首页缓存管理(废弃)
 */
@Deprecated
public class HomeCacheManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HomeCacheManager instance;

    private BallKingDataLoader store;

    private HomeCacheManager() {
        store = new BallKingDataLoader();
    }

    public static HomeCacheManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, keeps two threads from each creating an instance.
        if (instance == null) {
            synchronized (HomeCacheManager.class) {
                if (instance == null) {
                    instance = new HomeCacheManager();
                }
            }
        }
        return instance;
    }

    public void save(Context context, String key, String json) {
        // A null context is ignored silently and nothing is stored.
        if (null == context) {
            return;
        }

        store.save(context, key, json);
    }

}
