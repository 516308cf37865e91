/*
 * An ArrayMap whose put stores the empty string in place of null, by an unchecked cast whatever V
 * is.
 */
package com.lansator.bst.image;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

public class ParamMap<K, V> extends ArrayMap<K, V>{
    @Nullable
    @Override
    public V put(K key, V value) {
        return super.put(key, value == null? (V) "":value);
    }
}
