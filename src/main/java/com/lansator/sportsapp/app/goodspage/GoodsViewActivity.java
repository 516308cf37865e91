/*
 * Lists goods for a category or a search keyword, in either a list or a grid layout. readIntent
 * takes the request parameters from the intent, lets groupJson override them, sets the title and
 * calls loadProducts. loadProducts builds the URL according to type and hands the response to
 * ProductListCallback. initViews then builds both adapters over the shared productList and shows
 * the one matching isListMode. List rows open through ProductItemClickListener and grid cells
 * through onClick.
 */
package com.lansator.sportsapp.app.goodspage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ab.util.AbStrUtil;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ProductAdapter;
import com.lansator.sportsapp.adapter.ProductGridAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 商品分类的二级页面（点击分类名称后展示的列表）
 *
 */
public class GoodsViewActivity extends AbstractActivity implements View.OnClickListener {

	private AbPullListView productListView;
	
	private int type;
	private int teamId;
	private String keyword;
	private Long cateId;

	List<GoodsTopProducts> productList = null;

	private ProductAdapter productAdapter;
	private ProductGridAdapter gridAdapter;//表格模式适配器

	/**
	 * Chooses the adapter in initViews and decides whether loadProducts attaches the row click
	 * listener.
	 */
	Boolean isListMode=true;//用于记录当前是列表模式还是表格模式，true 表示当前为列表模式；默认为列表模式
	private String requestUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_producte_view);
		

		// Views are bound before readIntent because readIntent ends by loading products into
		// productListView.
		initViews6();
		readIntent();
		addSwitchButton();

	}
	

	private void initViews6() {
		productListView = (AbPullListView) findViewById(R.id.productViewList);
		
		productListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		productListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		productListView.setPullRefreshEnable(true);
	    productListView.setPullLoadEnable(false);
		productListView.onFirstRefersh();
		productListView.setAbOnListViewListener(new ProductRefreshListener(this));
		
	}
	
	/*************************************************************************************************/
	/**
	 * <p>
	 * 参数：{</br> type 决定getExtra方法 </br>
	 * 		cateId 用于请求 {@link ApiUrls#GOODS_BY_CATEGORY} 地址，取决于type=0</br> 
	 * 		TeamId 可选参数 </br>
	 * 		KeyWord 请求{@link ApiUrls#GOODS_BY_KEY}的参数 同时能决定type=1;}<br/>
	 * 
	 */
	private void readIntent() {
		//取出type
		this.type=getIntent().getIntExtra("type", 0);
		// Type 0 reads cateId and teamId, both defaulting to 0; any other value reads only the
		// search keyword "key".
		if(type==0){
			//取出cateId
			this.cateId=getIntent().getLongExtra("cateId", 0);
			//取出teamid
			this.teamId=getIntent().getIntExtra("teamId", 0);
		}else {
			this.keyword=getIntent().getStringExtra("key");
		}
		String FCATEGORYNAME=getIntent().getStringExtra("name");
		//如果对于使用者，FCATEGORYNAME为空，则默认为goodsList
		if(AbStrUtil.isEmpty(FCATEGORYNAME)){
			FCATEGORYNAME=getString(R.string.goodsList);
		}
		//接受消息中心传递参数
		if(groupJson!=null){
				
			try {
				type=groupJson.getInt("type");
				// Adding 0l widens the int id to long so it can be boxed into the Long field.
				cateId=groupJson.getInt("Id")+0l;
				teamId=groupJson.getInt("TeamId");
				keyword=groupJson.getString("KeyWord");
				FCATEGORYNAME=groupJson.getString("FCATEGORYNAME");
				groupJson=null;
			} catch (JSONException e) {
				// 解析失败时沿用已有参数
			}
		}
		setTitle(FCATEGORYNAME);
		
		productList=new ArrayList<GoodsTopProducts>();
		loadProducts(true);
		
		
	}
	
	/**
	 *  
	 *  加载商品数据依据不同的type构建不用的请求url
	 * 
	 */
	final void loadProducts(boolean isrefresh) {
		if(type==0){
			requestUrl = ApiUrls.GOODS_BY_CATEGORY;
			requestUrl +="?cateId="+cateId;
			requestUrl +="&teamId="+teamId;
			requestUrl += AppUtils.getCommonParams(this);
			
		}else {
			requestUrl = ApiUrls.GOODS_BY_KEY;
			// The keyword is URL-encoded; the category and team ids are numeric and appended as
			// they are.
			requestUrl +="?key="+Uri.encode(keyword);
			requestUrl +=AppUtils.getCommonParams(this);
		}
		Logger.debug("aaa","更多商品："+requestUrl);
		// 请求数据
		httpUtil.get(requestUrl,new ProductListCallback(GoodsViewActivity.this, isrefresh));
		// Grid mode relies on onClick from the grid adapter instead of a row listener.
		if(isListMode){
			//添加点击监听
			productListView.setOnItemClickListener(new ProductItemClickListener(this));
		}
		
	}
	
	protected void initViews() {

		productAdapter = new ProductAdapter(GoodsViewActivity.this,productList);
		// Both adapters share productList, so switching modes needs no reload; the list view's tag
		// records which adapter is active.
		gridAdapter=new ProductGridAdapter(GoodsViewActivity.this, productList, this);
		if(isListMode){
			productListView.setAdapter(productAdapter);
			productListView.setTag(productAdapter);
		}else {
			productListView.setAdapter(gridAdapter);
			productListView.setTag(gridAdapter);
			//表格模式下去掉条目的点击效果
			productListView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
		}

		productListView.stopRefresh();
		// Only the list adapter is notified here; in grid mode the grid adapter has just been set
		// and renders the current list.
		productAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 加入切换按钮
	 * 
	 */
	private void addSwitchButton() {
		setRightText("切换", R.drawable.button_gray_xml, new SwitchButtonClickListener(this));
				
	}
	
	// Grid（富文本形式）的事件
	@Override
	public void onClick(View v) {
		
		// Grid cells carry their GoodsTopProducts as the view tag, and its id is passed to the
		// detail screen as "productId".
		GoodsTopProducts product=(GoodsTopProducts) v.getTag();
		Intent i=new Intent(this,GoodsDetailActivity.class);
		i.putExtra("productId", product.getId());
		startActivity(i);
	}
	
	
}
