/*
 * Pairs a title and icon with a list of reference-info items; as with the other list holders in
 * this package, getList turns a missing list into an immutable empty one so callers can iterate
 * without a null check.
 */
package com.lansator.bst.model.home.ai;

import java.util.Collections;
import java.util.List;

/**
 * <p/>
 *  产品等下 的 参考资料 信息
 */

public class ProductAIInfo {
    private String title;
    private String icon;
    private List<AIListItem> list;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public List<AIListItem> getList() {
        return list == null?Collections.<AIListItem>emptyList():list;
    }
}
