/*
 * Holds one page of list entries and whether another page follows; each entry gives a name, a head
 * image, a title and extra text.
 */
package com.lansator.bst.model.freeArea;

import java.util.List;

/**
 * 免费推介列表 (分页)
 */
public class NewFreeModel {

    /**
     * Defaults to false when absent, so an unset flag reads as the last page.
     */
    private boolean hasNext;
    /**
     * May be null on an empty page; the getter passes it through unchanged.
     */
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String expertName;
        private String headImg;
        private String title;
        private String otherInfo;

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTitle() {
            return title;
        }

        public String getOtherInfo() {
            return otherInfo;
        }
    }
}
