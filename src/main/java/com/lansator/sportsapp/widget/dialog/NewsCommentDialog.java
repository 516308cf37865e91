/*
 * Comment dialog for news replies. It inherits input checking, sending and result handling from
 * CommentDialog and supplies only the request address.
 */
package com.lansator.sportsapp.widget.dialog;

import android.content.Context;
import android.net.Uri;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.CommentCallback;

/**
 * 
 * @描述：新闻评论对话窗
 *
 */
public class NewsCommentDialog extends CommentDialog {


	/**
	 * @param context
	 * @param w_num
	 * @param newsId
	 * @param targetType
	 */
	public NewsCommentDialog(Context context, int w_num, int newsId,
			int targetType) {
		super(context, w_num, newsId, targetType);
	}
	
	public NewsCommentDialog(Context context, int w_num, int newsId,
			int targetType, CommentCallback callback) {
		super(context, w_num, newsId, targetType, callback);
	}
	
	
	@Override
	protected void buildUrl() {
		// Sends member "0" when no user is signed in. The member id and message are URL-encoded,
		// and newsId is appended as an integer.
		String memberId = (null == AppState.currentUser) ? "0"
				: AppState.currentUser.getUserId();
		String message = commentInput.getText().toString();
		url = ApiUrls.addSalonReplyUrl + "?newsId=" + newsId + "&memberId="
				+ Uri.encode(memberId) + "&message=" + Uri.encode(message);
	}
	
	
}
