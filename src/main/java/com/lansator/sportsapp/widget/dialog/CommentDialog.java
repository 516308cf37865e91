/*
 * Lets the user type a comment and sends it as a GET request to an address that buildUrl must
 * supply. submitComment checks the length, shows the activity's progress dialog, sends the request
 * and, on status 1, notifies the optional callback and closes. The context must be an
 * AbstractActivity because the progress dialog is shown and hidden through it. Two static helpers
 * open either a product comment dialog or a separate single-choice list dialog.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.CommentCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ProgressListener;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.AddComment;

import java.util.List;

/**
 * 
 * @描述：评论对话窗
 *
 */
public class CommentDialog extends Dialog {

	protected String url = "";
	protected Context context;// 上下文
	protected int newsId;// 评论的资源id
	protected int targetType;// 评论的目标类型
	protected EditText commentInput;// 评论输入端
	protected AbHttpUtil httpUtil;// http工具类
	protected ImageButton submitButton;// 提交按钮
	protected ImageButton closeButton;// 关闭按钮
	/**
	 * Replaced by each parsed response; its message is what the error toasts show.
	 */
	private AddComment comment = new AddComment();
	protected CommentCallback callback;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param w_num
	 */
	public CommentDialog(Context context, int w_num, int newsId, int targetType) {
		// w_num is passed to Dialog as the theme resource.
		super(context, w_num);
		this.context = context;
		this.newsId = newsId;
		this.targetType = targetType;
	}
	
	public CommentDialog(Context context, int w_num, int newsId, int targetType, CommentCallback callback) {
		super(context, w_num);
		this.context = context;
		this.newsId = newsId;
		this.targetType = targetType;
		this.callback = callback;
	}



	/**
	 * @see android.app.Dialog#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_addcomment);
		// Keeps the keyboard hidden when the dialog opens, and resizes the window when the
		// keyboard appears so the input stays visible.
		getWindow().setSoftInputMode(
				LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initViews();
	}

	/**
	 * @描述：初始化页面资源
	 */
	private void initViews() {
		httpUtil = new AbHttpUtil<>(context);
		commentInput = (EditText) findViewById(R.id.et_comment);
		closeButton = (ImageButton) findViewById(R.id.ib_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		submitButton = (ImageButton) findViewById(R.id.ib_submit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitComment();

			}

		});

	}
	
	

	/**
	 * @描述：提交评论
	 */
	protected void submitComment() {
		// Accepts 1 to 1000 characters. An empty or longer comment shows a hint and sends nothing.
		if (commentInput.getText().toString().length() > 1000
				|| commentInput.getText().toString().length() < 1) {
			ToastUtil.show(context, R.string.comment_tip1, Toast.LENGTH_SHORT);
			return;
		}
		((AbstractActivity) context).showProgressDialog();
		// buildUrl must fill url from the current input before the request is sent; the base
		// version leaves it unchanged.
		buildUrl();
		httpUtil.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {
				((AbstractActivity) context).dismissProgressDialog();

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// A response with status 1 counts as posted. Any other status shows the server's
				// message and keeps the dialog open, so the user can edit and resend.
				comment = JsonHelper.fromJson(
						content, AddComment.class);
				if (1 == comment.getStatus()) {
					if (null != callback) {
						// The callback is always given 1 here.
						callback.onCommentPosted(1);
					}
					dismiss();
					ToastUtil.show(context, R.string.comment_tip2, Toast.LENGTH_SHORT);
				} else {
					ToastUtil.show(context, comment.getMsg(), Toast.LENGTH_SHORT);
				}

			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {

				ToastUtil.show(context, comment.getMsg(), Toast.LENGTH_SHORT);

			}

		});

	}

	/**
	 * @描述：生成提交地址，由子类实现
	 */
	protected void buildUrl() {

	}

	/**
	 * 商品评论：提交到 postProductCommentUrl，发表成功后回调
	 */
	public static CommentDialog show(Activity activity, int theme, int productId, CommentCallback callback) {
		// targetType is fixed at 0. buildUrl sends the product id held in newsId, and sends
		// memberId "0" when no user is signed in.
		CommentDialog dialog = new CommentDialog(activity, theme, productId, 0, callback) {
			@Override
			protected void buildUrl() {
				String memberId = (null == AppState.currentUser) ? "0" : AppState.currentUser.getUserId();
				url = ApiUrls.postProductCommentUrl + "?productId=" + newsId + "&memberId=" + Uri.encode(memberId)
						+ "&message=" + Uri.encode(commentInput.getText().toString());
			}
		};
		dialog.show();
		return dialog;
	}

	/**
	 * 列表选择框（如日期）：selectedIndex 为当前选中项，点中一项后关闭并回调它的下标
	 */
	public static Dialog show(Activity activity, int theme, List<String> items, int selectedIndex,
			final ProgressListener listener) {
		// A plain Dialog holding a single-choice list with selectedIndex pre-checked. The dialog
		// closes before the listener receives the 0-based position of the tapped row.
		final Dialog dialog = new Dialog(activity, theme);
		ListView listView = new ListView(activity);
		listView.setBackgroundColor(Color.WHITE);
		listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setItemChecked(selectedIndex, true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				if (listener != null) {
					listener.onProgress(position);
				}
			}
		});
		dialog.setContentView(listView);
		dialog.show();
		return dialog;
	}
}
