/*
 * Bounds an access-ordered LinkedHashMap through its eviction hook.
 */
package com.lansator.bst.common.cache;

import java.util.LinkedHashMap;

/**
 * A map that keeps at most maxSize entries and drops the least recently used one when full.
 * Iteration runs from the least to the most recently used entry.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final int maxSize;

    public LruMap(int maxSize) {
        // The final argument, true, orders entries by access, so get and put move a key to the
        // end, and the hook removes the least recently used entry.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
