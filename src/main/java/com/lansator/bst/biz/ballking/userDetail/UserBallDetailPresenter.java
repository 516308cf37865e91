/*
 * Keeps no state and ignores the Context. Registering a callback calls it once right away, and a
 * null callback is skipped.
 */
package com.lansator.bst.biz.ballking.userDetail;

import android.content.Context;

/**
 * 球王用户详情：页面的回复栏由这里控制显示
 */
public class UserBallDetailPresenter {

    public UserBallDetailPresenter(Context context) {
    }

    /** the page starts with its reply bar shown, replies counted from the first row */
    public void setCallback(Callback callback) {
        // The callback is not stored, so no later change can reach it.
        if (callback != null) {
            callback.setReplyVisible(true, 0);
        }
    }

    public interface Callback {
        /**
         * @param visible whether the reply bar shows
         * @param start   the first row the reply refers to
         */
        void setReplyVisible(boolean visible, int start);
    }
}
