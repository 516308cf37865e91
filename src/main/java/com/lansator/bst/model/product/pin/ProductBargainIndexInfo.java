/*
 * Wraps the list of bargain tips. getBargain never returns null: an unset field comes back as an
 * immutable empty list.
 */
package com.lansator.bst.model.product.pin;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 砍价推介列表
 */
public class ProductBargainIndexInfo {

    private List<TjListItem> bargain;

    public List<TjListItem> getBargain() {
        return bargain == null ? Collections.<TjListItem>emptyList() : bargain;
    }
}
