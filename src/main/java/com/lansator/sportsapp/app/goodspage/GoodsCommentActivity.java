/*
 * Shows a product's comments in a pull-to-refresh list and opens a dialog for adding one. The
 * product id and comment count arrive as intent extras. Views and the adapter are built before
 * readIntent runs loadComments, so the list exists to be filled. showComments merges each page
 * into comments and uses the count to decide whether load-more stays on.
 */
package com.lansator.sportsapp.app.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ProductCommentAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.model.ProductComment;
import com.lansator.sportsapp.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends AbstractActivity {



	private TextView addCommentButton;
	private List<ProductComment> comments;
	/**
	 * Read from the productId extra; 0 when the extra is absent.
	 */
	private int productId = 0;
	private AbPullListView listView = null;
	private ProductCommentAdapter adapter;
	int page = 1;
	/**
	 * Comment total from the intent, used only to decide whether more pages exist.
	 */
	private int commentCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_commentlist);
		setTitle(R.string.title_comment);
		comments = new ArrayList<ProductComment>();
		initViews();
		readIntent();
		
	}

	private void initViews() {
		listView = (AbPullListView) findViewById(R.id.mListView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		adapter = new ProductCommentAdapter(this, comments);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new CommentRefreshListener(this));

		addCommentButton = (TextView) this.findViewById(R.id.tv_fbpl);
		addCommentButton.setOnClickListener(new AddCommentClickListener(this));
	}

	private void readIntent() {
		Intent data = this.getIntent();
		productId = data.getIntExtra("productId", 0);
		commentCount = data.getIntExtra("commentCount", 0);
		loadComments();
		
	}

	final void loadComments() {
		String url = ApiUrls.PRODUCT_COMMENTS + "?productId="
				+ productId + "&pageIndex=" + page
				+ "&pageSize=" + AppConstants.PAGE_SIZE
				+ AppUtils.getCommonParams(this);
		httpUtil.get(url, new CommentsResponseHandler(this));
	}

	private void showComments(List<ProductComment> list){
		// A null page leaves the current rows in place but still updates load-more and stops the
		// spinner.
		if(list != null){
			if (page == 1) {
				comments.clear();
				
			}
			comments.addAll(list);
		}
		// Load-more turns off once page times page size is greater than count plus one. For
		// example, with a page size of 10 and 25 comments, page 2 gives 20 > 26, which is false,
		// so it stays on; page 3 gives 30 > 26, so it turns off.
		listView.setPullLoadEnable((AppConstants.PAGE_SIZE * page) > (commentCount +1) ? false : true);
		adapter.notifyDataSetChanged();
		if (page != 1) {
			listView.stopLoadMore();
		} else {
			listView.stopRefresh();
		}
	}

	/**
	 * Opens the add-comment dialog for this product, with a CommentDialogCallback that holds this
	 * activity.
	 */
	final void showCommentDialog() {
		CommentDialog.show(this,
				R.style.CustomDialog,
				productId, new CommentDialogCallback(this));
	}

}
