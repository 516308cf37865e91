/*
 * Follow or unfollow event for an expert, with public final fields.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：关注或取消关注了一位专家。tag 为发出事件的页面，页面据此忽略自己发出的事件。
 */
public class ExpertAttentionEvent {
    public final String tag;
    public final String expertId;
    public final boolean isAttention;

    /**
     * The short form leaves tag null, so the event matches no page's tag.
     */
    public ExpertAttentionEvent(String expertId, boolean isAttention) {
        this(null, expertId, isAttention);
    }

    public ExpertAttentionEvent(String tag, String expertId, boolean isAttention) {
        this.tag = tag;
        this.expertId = expertId;
        this.isAttention = isAttention;
    }
}
