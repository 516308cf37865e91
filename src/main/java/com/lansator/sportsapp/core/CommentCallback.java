/*
 * Single-method callback that receives an int status for a posted comment.
 */
package com.lansator.sportsapp.core;

/**
 * 评论发表成功
 */
public interface CommentCallback {
    void onCommentPosted(int status);
}
