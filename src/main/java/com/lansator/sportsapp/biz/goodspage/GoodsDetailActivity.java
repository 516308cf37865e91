/*
 * Shows one product: an image carousel, name, sale and market price with a discount, selectable
 * formats with stock, a quantity field and an add-to-cart button. The product id comes from the
 * "productId" intent extra, unless the inherited groupJson is set, in which case its "Id" is used.
 * loadProduct fetches the product. On success, showProductImages and bindProduct fill the views
 * and the title bar gets a share action. This activity is the click listener for the format
 * buttons and the +/- buttons. The selected format sets stock, which limits the quantity, and
 * addToCart sends the selected format's id with that quantity. The comments and cart screens open
 * from here.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ProductFormatAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ProductFormat;
import com.lansator.sportsapp.model.ProductImage;
import com.lansator.sportsapp.model.Products;
import com.lansator.sportsapp.widget.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends AbstractActivity implements View.OnClickListener {
	private static final String PAGE_NAME="GoodsDetailActivity"; 
	private int productId;
	//商品图片轮播:
	private AbSlidingPlayView imagePlayView;
	//商品名称:
	private TextView nameText;
	private TextView priceText;
	private TextView marketPriceText;
	private TextView costPriceLabel;
	private TextView discountText;
	//格式列表:
	private MyGridView sizeGridView;

	private ProductFormatAdapter formatAdapter;

	private List<ProductFormat> formats;
	//库存
	private TextView stockText;
	/**
	 * Stock of the selected format, which is the upper bound that changeQuantity clamps the
	 * quantity to.
	 */
	private int stock;
	//删除按钮
	private Button removeButton;
	//数量
	private EditText countEdit;
	//添加按钮
	private Button addButton;
	//评论
	private LinearLayout commentLayout;
	//评论总数
	private TextView commentCountText;
	//加入购物车按钮
	private Button cartButton;
	//打开购物车按钮
	private ImageButton openCartButton;

	/**
	 * Null until loadProduct succeeds; until then, taps on the comment row are ignored.
	 */
	private Products product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goodsdetail);

		setTitle(R.string.title_goodsdetail);

		// Order matters: findViews finds every view that the load callback started by initData
		// and the listeners set in setListeners use.
		findViews();
		initData();
		setListeners();
	}
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart(PAGE_NAME);
	    MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd(PAGE_NAME);
	    MobclickAgent.onPause(this);
	}
	private void findViews() {

		imagePlayView=(AbSlidingPlayView) findViewById(R.id.mAbSlidingPlayView);

		nameText=(TextView) findViewById(R.id.tv_goodsname);
		priceText=(TextView) findViewById(R.id.tv_price);
		marketPriceText=(TextView) findViewById(R.id.tv_costprice);
		costPriceLabel=(TextView) findViewById(R.id.tv_costpriceName);
		discountText=(TextView) findViewById(R.id.tv_discount);
		commentLayout=(LinearLayout) findViewById(R.id.ll_comment);
		openCartButton=(ImageButton) findViewById(R.id.btn_cart);		

		commentCountText=(TextView) findViewById(R.id.tv_commentcount);
		
		sizeGridView=(MyGridView) findViewById(R.id.mgv_size);

		formats=new ArrayList<ProductFormat>();
		// Passing this activity as the third argument routes format-item clicks to onClick, where
		// R.id.btn_item reads the index from the tag.
		formatAdapter=new ProductFormatAdapter(this,formats,this);
		sizeGridView.setAdapter(formatAdapter);

		removeButton=(Button) this.findViewById(R.id.btn_remove);
		removeButton.setOnClickListener(this);

		addButton=(Button) this.findViewById(R.id.btn_add);
		addButton.setOnClickListener(this);

		countEdit=(EditText) this.findViewById(R.id.et_goodscount);	 
		
		cartButton=(Button) this.findViewById(R.id.btn_shoppingcart);
		cartButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        boolean flag=LoginChecker.ensureLoggedIn(GoodsDetailActivity.this);
		        if(flag){
		            addToCart();
		        }
		    }
		});

		stockText=(TextView) findViewById(R.id.tv_stock);

	}

	private void initData() {

		productId = getIntent().getIntExtra("productId", 0);

		// When groupJson is present, its "Id" overrides the intent extra, and groupJson is then
		// cleared so it is used once. If getInt throws, the intent value stays.
		if(groupJson!=null){
			try {
				productId = groupJson.getInt("Id");
				groupJson=null;
			} catch (JSONException e) {

			}
		}
		loadProduct();
	}

	private void setListeners() {

		openCartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean result = LoginChecker.ensureLoggedIn(GoodsDetailActivity.this);
				if(result){
				    Intent intent = new Intent(GoodsDetailActivity.this, GoodsShopingCartActivity.class);
                    startActivity(intent);
				}
			}
		});

		commentLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(product==null){
					return;
				}
				Intent intent=new Intent(GoodsDetailActivity.this,GoodsCommentActivity.class);
				intent.putExtra("productId", productId);
				intent.putExtra("commentCount", product.getFCOMMENTCOUNT());
				startActivity(intent);
			}
		});
	}

	private void showProductImages() {
		ProductImage thumbnailImage = new ProductImage();
		thumbnailImage.setFPRODUCTPICPATH(product.getFPICPATH());
		thumbnailImage.setFBIGPICPATH(product.getFBIGPICPATH());
		// The main picture is inserted at index 0 of the product's own image list so the carousel
		// starts with it; removeAllViews drops earlier pages before re-adding.
		product.getImages().add(0,thumbnailImage);
		imagePlayView.removeAllViews();
		imagePlayView.setPageLineHorizontalGravity(Gravity.RIGHT);
		for(int i=0;i<product.getImages().size();i++){
			final ProductImage productImage = product.getImages().get(i);
			View view = LayoutInflater.from(this).inflate(R.layout.play_view_item, null);
			ImageView mPlayImage=(ImageView)view.findViewById(R.id.mPlayImage);
			 
			imageLoader.displayImage(productImage.getFPRODUCTPICPATH(), mPlayImage,defaultImageOptions,imageLoadingListener);
			imagePlayView.addView(view);
		}
	}
	private void loadProduct(){
		String requestUrl = ApiUrls.productByIdUrl + "?productId="+productId;
		httpClient.get(requestUrl, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				product = JsonHelper.fromJson(content, Products.class);
				if(product!=null){
					showProductImages();
					bindProduct();
					// The share action is installed only once the product exists, because its
					// listener reads the product name and picture path.
					setRightImageAction(R.drawable.vip_icon_share, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ShareFragment sh = ShareFragment.newInstance(product.getFPRODUCTNAME(),product.getFPRODUCTNAME(), product.getFPICPATH(), ApiUrls.productIndexUrl+productId);
							// commitAllowingStateLoss avoids the IllegalStateException that a
							// plain commit throws after the activity's state has been saved.
							getSupportFragmentManager().beginTransaction().add(sh,"share").commitAllowingStateLoss();
						}
					});
				}else{
					showToast(R.string.operation_fail);
				}
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				ErrorToaster.showError(GoodsDetailActivity.this,error);
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

		});
	}
	private void bindProduct(){
		nameText.setText(product.getFPRODUCTNAME());
		priceText.setText("￥"+product.getFSALEPRICE());
		commentCountText.setText("( "+String.valueOf( product.getFCOMMENTCOUNT())+" )");

		// The market price, its label and the discount are shown only when the sale price differs
		// from the market price; otherwise all three are hidden.
		if(product.getFSALEPRICE()!=product.getFMARKETPRICE()){
			costPriceLabel.setVisibility(View.VISIBLE);
			marketPriceText.setVisibility(View.VISIBLE);
			discountText.setVisibility(View.VISIBLE);

			marketPriceText.setText("￥"+product.getFMARKETPRICE());
			marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			
			double discount=(product.getFSALEPRICE()/product.getFMARKETPRICE())*10;
			// The "0.0" pattern always prints one decimal place, so 8.5 stays "8.5" and 9 becomes
			// "9.0" before "折" is appended.
			String str=new DecimalFormat("0.0").format(discount);
			discountText.setText(str+"折");
		}else{
			costPriceLabel.setVisibility(View.GONE);
			marketPriceText.setVisibility(View.GONE);
			discountText.setVisibility(View.GONE);
		}

		formats.clear();
		formats.addAll(product.getFormats());
		// The first format is preselected so that addToCart has a selection and the stock shows
		// right away. With no formats, nothing is selected and addToCart shows the failure toast.
		if(formats.size()>0){
			formats.get(0).setIsSelected(true);
			showStock(formats.get(0).getStock());
		}
		formatAdapter.notifyDataSetChanged();
	}
	@Override
	public void onClick(View v) {
		int id=v.getId();
		if(id==R.id.btn_item){//格式点击
			// Clearing first keeps at most one format selected.
			clearSelection();
			// The adapter stores the item's index in the button tag, so it is parsed back from
			// text.
			int index=Integer.parseInt(v.getTag().toString());
			ProductFormat format=formats.get(index);

			format.setIsSelected(true);
			showStock(format.getStock());

			formatAdapter.notifyDataSetChanged();
		}else if(id==R.id.btn_add){//添加
			changeQuantity(1);
		}else if(id==R.id.btn_remove){//移除
			changeQuantity(-1);
		}
	}

	private void clearSelection(){

		for(int i=0;i<formats.size();i++){
			formats.get(i).setIsSelected(false);
		}
	}
	private void showStock(int stock){
		this.stock=stock;
		if(stock==0){
			stockText.setText("商品已售完,需要请留言!");			
			// With zero stock the cart button stops reacting to taps until a format with stock is
			// selected.
			cartButton.setClickable(false);
		}else{			
			stockText.setText("库存:"+stock);
			cartButton.setClickable(true);

		}
		// Clamps the quantity again against the new stock without changing it.
		changeQuantity(0);//按新库存重新校正数量
	}

	private void changeQuantity(int num){
		// Empty or non-numeric text in countEdit counts as 0.
		int buyNum=readQuantity()+num;
		// Below 1 the quantity becomes 1; otherwise it is the smaller of buyNum and stock. With
		// stock 5, "5"+1 gives 5 and "1"-1 gives 1. With stock 0, any buyNum of 1 or more gives 0.
		int value=1;				
		if(buyNum>=1){
			value=stock;
			if(buyNum<=stock)
				value=buyNum;
		}

		countEdit.setText(String.valueOf(value));
	}

	private int readQuantity(){
		try{
			return Integer.parseInt(countEdit.getText().toString());
		}catch(NumberFormatException e){
			return 0;
		}
	}
	private void addToCart(){
		ProductFormat selectedFormat=null;

		for(int i=0;i<formats.size();i++){
			if(formats.get(i).getIsSelected()){
				selectedFormat=formats.get(i);
				break;
			}
		}
		// The request is sent only with a selected format and a positive quantity; otherwise just
		// the failure toast appears.
		if(selectedFormat!=null&&readQuantity()>0){
			// All parameters go in a GET query string: productNo carries the selected format's id,
			// and quantity is the field's current text.
			String requestUrl = ApiUrls.addShoppingItemUrl + 
					"?buyerId="+AppState.getCurrentUserId()+
					"&productId="+productId+
					"&productNo="+selectedFormat.getId()+
					"&quantity="+countEdit.getText().toString()+
					"&formatValues="+selectedFormat.getFATTRIBUTENAMES();

			httpClient.get(requestUrl, new AbStringHttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ToastUtil.show(GoodsDetailActivity.this, R.string.ffokaddshoppingsucess, Toast.LENGTH_SHORT);
				}

				@Override
				public void onStart() {
					showProgressDialog();
				}

				@Override
				public void onFailure(int statusCode, String content,
						Throwable error) {
					ErrorToaster.showError(GoodsDetailActivity.this,error);
					// A failure shows both the error toast and the add-to-cart failed toast.
					ToastUtil.show(GoodsDetailActivity.this, R.string.ffokaddshoppingfail, Toast.LENGTH_SHORT);
				}

				@Override
				public void onFinish() {
					dismissProgressDialog();
				}

			});

		}else{
			ToastUtil.show(this, R.string.ffokaddshoppingfail, Toast.LENGTH_SHORT);
		}

	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
