/*
 * Keeps recent news search keywords in an LruMap built with 20, mapping each keyword to itself,
 * and lists them in reverse of the map's key order.
 */
package com.lansator.bst.model.home.column;

import android.text.TextUtils;

import com.lansator.bst.common.cache.LruMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description :新闻搜索缓存
 */
public class NewsSearchCache implements Serializable{

    private LruMap<String, String> mMap = new LruMap<String, String>(20);

    /**
     * A keyword already stored with a non-empty value is not put again.
     */
    public void putCache(String keyword){
        if(TextUtils.isEmpty(mMap.get(keyword))){
            mMap.put(keyword, keyword);
        }

    }

    public List<String> getAllKey(){
        // keySet is copied into a new list before reversing, so the map's own order is left
        // untouched.
        List<String> result = new ArrayList<String>(mMap.keySet());
        Collections.reverse(result);
        return result;
    }

    public void clearAll(){
        mMap.clear();
    }

    public int count(){
        return mMap.size();
    }

    public boolean isEmpty(){
        return mMap.isEmpty();
    }

}
