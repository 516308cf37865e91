package com.lansator.bst.model.home.match;

/**
 * Answer of following or unfollowing a match; callers only look at success.
 */
public class AttentionResultInfo {
}
