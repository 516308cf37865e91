/*
 * Factory methods that build a comment dialog, show it at once and return it, so the caller can
 * keep a reference. The news variant subclasses CommentDialog inline and supplies buildUrl, which
 * fills the inherited url field from the API address, newsId, the member id and the typed text.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Activity;
import android.net.Uri;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.CommentCallback;

/**
 * 评论输入框：商品（沙龙）评论与资讯评论，发表成功后回调
 */
public class CommentDialogs {

    public static CommentDialog showGoodsCommentDialog(Activity activity, int theme, int newsId, int targetType,
                                                       CommentCallback callback) {
        CommentDialog dialog = new NewsCommentDialog(activity, theme, newsId, targetType, callback);
        dialog.show();
        return dialog;
    }

    public static CommentDialog showNewsCommentDialog(Activity activity, int theme, int newsId, int targetType,
                                                      CommentCallback callback) {
        CommentDialog dialog = new CommentDialog(activity, theme, newsId, targetType, callback) {
            @Override
            protected void buildUrl() {
                // With no signed-in user, the member id sent is "0".
                String memberId = (null == AppState.currentUser) ? "0" : AppState.currentUser.getUserId();
                // The member id and the message go through Uri.encode, so spaces, & and non-ASCII
                // text in the comment cannot break the query string; newsId is an int and needs no
                // encoding.
                url = ApiUrls.addNewsCommentUrl + "?newsId=" + newsId + "&memberId=" + Uri.encode(memberId)
                        + "&message=" + Uri.encode(commentInput.getText().toString());
            }
        };
        dialog.show();
        return dialog;
    }
}
