/*
 * Lists the comments for one product a page at a time, taking the product id and the total comment
 * count from the launching intent. initData reads these extras and requests page 1. Refresh and
 * load-more set pageIndex and then call loadComments. On success the parsed list goes to
 * showComments, which replaces or appends rows, works out from commentCount whether load-more
 * stays on, and stops the matching spinner. The post button checks login, opens CommentDialog, and
 * reloads from page 1 when the dialog's callback fires.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ProductCommentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.CommentCallback;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ProductComment;
import com.lansator.sportsapp.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城产品评论
 */
public class GoodsCommentActivity extends AbstractActivity{

	/**
	 * Stays 0 if the intent has no "productId" extra, and requests are then sent with productId=0.
	 */
	private int productId =0;
	private TextView commentButton ;
	private List<ProductComment> comments;
	private ProductCommentAdapter commentAdapter;
	// 加载数据
	private AbPullListView listView= null;
	private int pageIndex=1;
	/**
	 * Set once from the intent and never updated here, so comments posted on this screen do not
	 * change the load-more limit.
	 */
	private int commentCount = 0;//产品评论总数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_commentlist);
		setTitle(R.string.title_comment);

		// Created before initViews, which wraps this list in the adapter.
		comments=new ArrayList<ProductComment>();
		// initViews must precede initData: initData starts the first request, and its response
		// uses listView and commentAdapter.
		initViews();
		initData();
	}

	private void initViews() {
		listView = (AbPullListView)findViewById(R.id.mListView);
		listView.setPullRefreshEnable(true);
		// Load-more is off until the first page arrives, and showComments then decides.
		listView.setPullLoadEnable(false);

		// 设置进度条的样式
		listView.getHeaderView()
				.setHeaderProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		commentAdapter = new ProductCommentAdapter(this,comments);
		listView.setAdapter(commentAdapter);
		listView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				pageIndex=1;
				loadComments();
			}

			@Override
			public void onLoadMore() {
				pageIndex++;
				loadComments();
			}
		});
		commentButton = (TextView) findViewById(R.id.tv_fbpl);
		commentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog opens only when ensureLoggedIn returns true.
				boolean result = LoginChecker.ensureLoggedIn(GoodsCommentActivity.this);
				if(result){
					showCommentDialog();
				}
			}
		});

	}

	private void  initData(){
		productId = getIntent().getIntExtra("productId", 0);
		commentCount = getIntent().getIntExtra("commentCount",0);
		loadComments();
	}

	private void loadComments() {
		String requestUrl = ApiUrls.productCommentsPageUrl+"?productId="+productId+"&pageIndex="+pageIndex+"&pageSize="+AppConfig.pageSize;

		httpClient.get(requestUrl, new AbStringHttpResponseListener() {

			@Override
			public void onFailure(int statusCode, String content,
			                      Throwable error) {
				ErrorToaster.showError(GoodsCommentActivity.this,error);
				// A failed later page undoes onLoadMore's increment so the same page is retried; a
				// failed page 1 only stops the refresh.
				if(pageIndex!=1){
					pageIndex--;
					listView.stopLoadMore();
				}else{
					listView.stopRefresh();
				}
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				List<ProductComment> productComments = JsonHelper.parseList(content, ProductComment.class);
				showComments(productComments);
			}

			@Override
			public void onStart() {}

			@Override
			public void onFinish() {}

		});
	}

	private void showComments(List<ProductComment> productComments){
		// A null parse result keeps the current comments, but load-more and the spinner are still
		// updated below.
		if(productComments!=null){
			if(pageIndex==1){
				comments.clear();
			}
			comments.addAll(productComments);
		}
		// Load-more stays on while pageSize*pageIndex <= commentCount+1. With a page size of 10
		// and 25 comments, page 2 gives 20<=26 so it stays on, and page 3 gives 30<=26 so it turns
		// off.
		listView.setPullLoadEnable(AppConfig.pageSize*pageIndex<=commentCount+1?true:false);
		commentAdapter.notifyDataSetChanged();
		if(pageIndex!=1){//加载更多
			listView.stopLoadMore();
		}else{//刷新
			listView.stopRefresh();
		}
	}
	/**
	 * 显示评论框
	 */
	private void showCommentDialog() {
		CommentDialog.show(this, R.style.CustomDialog,productId,new CommentCallback() {
			@Override
			public void onCommentPosted(int status) {
				// Reloads from the first page, whatever status the dialog reports.
				pageIndex=1;
				loadComments();
			}
		});
	}
}
