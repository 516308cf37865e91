/*
 * Keeps a 1-based page counter next to a growing list of loaded items for paged loading. Callers
 * add each fetched page through addAllUnique or addUniqueCount, then pass that same page to
 * advancePage, so the counter moves only past pages that held data. resetPage sets the counter
 * back to 1 but leaves the items in place.
 */
package com.lansator.sportsapp.util;

import java.util.ArrayList;
import java.util.List;

public class PagedList<T> {

    // 当前页码
    private int     pageIndex = 1;

    // 已加载的数据
    private List<T> items     = new ArrayList<>();

    /**
     * 重置加载页
     */
    public void resetPage(){
        pageIndex = 1;
    }

    /**
     * 是否是首页
     */
    public boolean isFirstPage(){
        return pageIndex == 1;
    }

    /**
     * 添加数据(去除重复数据)
     *
     * @param list 数据
     */
    public void addAllUnique(List<T> list){
        if (list == null || list.isEmpty()){
            return;
        }
        // contains relies on T's equals and scans the whole list for every item. Items added
        // earlier in this loop are already in the list, so repeats inside the incoming list are
        // dropped as well.
        for (T item : list){
            if (!this.items.contains(item)){
                this.items.add(item);
            }
        }
    }

    /**
     * 添加数据(去除重复数据)
     *
     * @param list 数据
     * @return 本次实际添加的数据长度
     */
    public int addUniqueCount(List<T> list){
        int len = 0;
        if (list == null || list.isEmpty()){
            return len;
        }
        for (T item : list){
            if (!this.items.contains(item)){
                this.items.add(item);
                // For example, with items [a, b] and list [b, c, c], only c is added and the
                // method returns 1.
                len += 1;
            }
        }
        return len;
    }

    /**
     * 更新页码
     *
     * @param list 当前页数据
     */
    public void advancePage(List<T> list){
        // A null or empty page leaves the index unchanged, so an empty last page does not skip
        // past the end.
        if (list != null && !list.isEmpty()){
            this.pageIndex += 1;
        }
    }

    /**
     * 获取当前页码
     *
     * @return 当前页码
     */
    public int getPageIndex(){
        return this.pageIndex;
    }

    /**
     * 获取集合数据
     *
     * @return 数据
     */
    public List<T> getItems(){
        // Returns the field itself, so any change a caller makes to this list changes the stored
        // items.
        return this.items;
    }
}
