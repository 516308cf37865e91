/*
 * Bundles a list of tag filter entries with an odds id into one object. The tag getter returns an
 * immutable empty list when the object was built with null.
 */
package com.lansator.bst.model.home.match;

import java.util.Collections;
import java.util.List;

public class MatchTagFilterEvent {
    private String mOddsId;
    private List<MatchTagFilterInfo.TagListEntity> mTagList;

    public MatchTagFilterEvent(List<MatchTagFilterInfo.TagListEntity> tagList, String oddsId) {
        mTagList = tagList;
        mOddsId = oddsId;
    }

    public List<MatchTagFilterInfo.TagListEntity> getTagList() {
        return null == mTagList ? Collections.<MatchTagFilterInfo.TagListEntity>emptyList() : mTagList;
    }

    public String getOddsId() {
        return mOddsId;
    }
}
