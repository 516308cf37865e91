/*
 * Contract for pages that supply a title and a subtitle used as tab text.
 */
package com.lansator.sportsapp.core;

/**
 * 带标题与副标题的页面（用作分页标签的文字）
 */
public interface Labeled {
    String getTitle();

    String getSubtitle();
}
