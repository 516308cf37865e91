/*
 * Shows one product with an image slider, prices, discount, size options, stock and a quantity
 * box, and adds the chosen option and quantity to the shopping cart. The product id comes from the
 * intent or from groupJson. loadDetail sends the request, whose handler gets this activity, and
 * showDetail and fillImages then read the product field. Picking a size in the grid marks it
 * selected, shows its stock and re-checks the quantity through changeQuantity, which keeps the box
 * between 1 and that stock. A PayHelper is created at start, receives activity results and is
 * released on destroy.
 */
package com.lansator.sportsapp.app.goodspage;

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

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ProductFormatAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.PayHelper;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ProductFormat;
import com.lansator.sportsapp.model.ProductImage;
import com.lansator.sportsapp.model.Products;
import com.lansator.sportsapp.widget.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GoodsDetailActivity extends AbstractActivity implements
		View.OnClickListener {

	/**
	 * Read by showDetail and fillImages without a null check, so it must be assigned before either
	 * runs.
	 */
	Products product;

	int productId;

	private static final String PAGE_NAME = "GoodsDetailActivity";

	private AbSlidingPlayView imageSlider;
	private TextView nameView;
	private TextView priceView;
	private TextView marketPriceView;
	private TextView marketPriceLabel;
	private TextView discountView;
	private TextView stockView;
	private LinearLayout commentLayout;
	private TextView commentCountView;
	private MyGridView sizeGrid;
	private ProductFormatAdapter formatAdapter;
	private List<ProductFormat> formats;
	private Button removeButton;
	private Button addButton;
	private EditText quantityInput;

	private Button cartButton;
	private ImageButton cartIconButton;

	/**
	 * Stock of the selected option. changeQuantity caps the quantity at this value, and showStock
	 * makes the cart button unclickable when it is 0.
	 */
	private int stock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goodsdetail);
		setTitle(R.string.title_goodsdetail);
		initViews();
		// readIntent runs after initViews because it starts the detail load whose results fill
		// these views.
		readIntent();
		bindListeners();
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

	private void initViews() {
		imageSlider = (AbSlidingPlayView) findViewById(R.id.mAbSlidingPlayView);
		nameView = (TextView) this.findViewById(R.id.tv_goodsname);
		priceView = (TextView) this.findViewById(R.id.tv_price);
		marketPriceView = (TextView) this.findViewById(R.id.tv_costprice);
		marketPriceLabel = (TextView) this.findViewById(R.id.tv_costpriceName);
		discountView = (TextView) this.findViewById(R.id.tv_discount);
		commentLayout = (LinearLayout) this.findViewById(R.id.ll_comment);
		cartIconButton = (ImageButton) this.findViewById(R.id.btn_cart);
		commentCountView = (TextView) this.findViewById(R.id.tv_commentcount);
		sizeGrid = (MyGridView) this.findViewById(R.id.mgv_size);
		formats = new ArrayList<ProductFormat>();
		// The activity is also passed as the click listener, so option buttons reach onClick under
		// R.id.btn_item.
		formatAdapter = new ProductFormatAdapter(this, formats, this);
		sizeGrid.setAdapter(formatAdapter);
		removeButton = (Button) this.findViewById(R.id.btn_remove);
		removeButton.setOnClickListener(this);
		addButton = (Button) this.findViewById(R.id.btn_add);
		addButton.setOnClickListener(this);

		quantityInput = (EditText) this.findViewById(R.id.et_goodscount);
		cartButton = (Button) this.findViewById(R.id.btn_shoppingcart);
		cartButton.setOnClickListener(new CartButtonListener(this));
		stockView = (TextView) this.findViewById(R.id.tv_stock);

	}

	private void readIntent() {
		payHelper = new PayHelper(this);
		Intent data = getIntent();
		productId = data.getIntExtra("productId", 0);
		// A non-null groupJson replaces the intent's productId with its Id and is then set to
		// null, so the replacement applies only once. If Id cannot be read, the intent value
		// stays.
		if (groupJson != null) {
			try {
				productId = groupJson.getInt("Id");
				groupJson = null;
			} catch (JSONException e) {

			}
		}
		loadDetail();
	}

	private void bindListeners() {
		cartIconButton.setOnClickListener(new OpenCartClickListener(this));
		commentLayout.setOnClickListener(new CommentLayoutClickListener(this));
		
	}

	/**
	 * Puts the product's main picture at index 0 of its image list, then rebuilds the slider with
	 * one inflated page per image, so the main picture is shown first.
	 */
	final void fillImages() {
		ProductImage image = new ProductImage();
		image.setFPRODUCTPICPATH(product.getFPICPATH());
		image.setFBIGPICPATH(product.getFBIGPICPATH());
		product.getImages().add(0, image);
		imageSlider.removeAllViews();
		imageSlider.setPageLineHorizontalGravity(Gravity.RIGHT);
		for (int i = 0; i < product.getImages().size(); i++) {
			ProductImage pImage = product.getImages().get(i);
			View realView = LayoutInflater.from(this).inflate(
					R.layout.play_view_item, null);
			ImageView mPlayImage = (ImageView) realView
					.findViewById(R.id.mPlayImage);
			imageLoader.displayImage(pImage.getFPRODUCTPICPATH(), mPlayImage,
					imageOptions, imageListener);
			imageSlider.addView(realView);

		}
	}

	private void loadDetail() {
		String url = ApiUrls.PRODUCT_DETAIL + "?productId=" + productId;
		httpUtil.get(url, new DetailResponseHandler(this));
	}

	final void showDetail() {
		nameView.setText(product.getFPRODUCTNAME());
		priceView.setText("￥" + product.getFSALEPRICE());
		commentCountView.setText("( "
				+ String.valueOf(product.getFCOMMENTCOUNT()) + " )");
		// The market price, its label and the discount are shown only when the sale price and
		// market price differ.
		if (product.getFSALEPRICE() != product.getFMARKETPRICE()) {
			marketPriceLabel.setVisibility(View.VISIBLE);
			marketPriceView.setVisibility(View.VISIBLE);
			discountView.setVisibility(View.VISIBLE);
			marketPriceView.setText("￥" + product.getFMARKETPRICE());
			marketPriceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// The discount is the sale price over the market price, times ten, with one decimal
			// place. For example, 80 against 100 gives 8.0, which is shown followed by 折.
			double discount = (product.getFSALEPRICE() / product
					.getFMARKETPRICE()) * 10;
			DecimalFormat dfs = new DecimalFormat("0.0");
			String dis = dfs.format(discount);
			discountView.setText(dis + "折");
		} else {
			marketPriceLabel.setVisibility(View.GONE);
			marketPriceView.setVisibility(View.GONE);
			discountView.setVisibility(View.GONE);
		}
		formats.clear();
		formats.addAll(product.getFormats());
		// The first option is selected by default, and its stock sets the stock line and the
		// quantity limit.
		if (formats.size() > 0) {
			formats.get(0).setIsSelected(true);
			showStock(formats.get(0).getStock());
		}
		formatAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_remove:
			changeQuantity(-1);
			break;
		case R.id.btn_add:
			changeQuantity(1);
			break;
		case R.id.btn_item:
			// All options are cleared first, so only the tapped one remains marked.
			clearSelection();
			// The option button's tag holds its index in formats as text.
			int tag = Integer.parseInt(v.getTag().toString());
			ProductFormat format = formats.get(tag);
			format.setIsSelected(true);
			showStock(format.getStock());
			formatAdapter.notifyDataSetChanged();
			break;
		}

	}

	private void clearSelection() {
		for (int i = 0; i < formats.size(); i++) {
			formats.get(i).setIsSelected(false);
		}
	}

	private void showStock(int stock) {
		this.stock = stock;
		if (stock == 0) {
			stockView.setText("商品已售完,需要请留言!");
			cartButton.setClickable(false);
		} else {
			stockView.setText("库存:" + stock);
			cartButton.setClickable(true);
		}
		// Re-checks the current quantity against the new stock. For example, a box holding 5
		// becomes 2 when the newly picked option has stock 2.
		changeQuantity(0);
	}

	/**
	 * A quantity box that does not hold an integer counts as 0. Results below 1 become 1, and results above stock
	 * become stock. With stock 3, pressing add at 3 stays 3. With stock 0, a quantity of 2 becomes
	 * 0.
	 */
	private void changeQuantity(int changeValue) {
		int qunatity;
		try {
			qunatity = Integer.parseInt(quantityInput.getText().toString())
					+ changeValue;
		} catch (NumberFormatException e) {
			qunatity = changeValue;
		}
		if (qunatity >= 1) {
			if (qunatity > stock) {
				qunatity = stock;
			}
		} else {
			qunatity = 1;
		}
		quantityInput.setText(String.valueOf(qunatity));
	}

	/**
	 * Uses the first selected option. With no selection, or a quantity not above 0, it shows a
	 * failure toast and sends no request.
	 */
	final void addToCart() {
		ProductFormat format = null;
		for (int i = 0; i < formats.size(); i++) {
			if (formats.get(i).getIsSelected()) {
				format = formats.get(i);
				break;
			}

		}

		if (format != null
				&& Integer.parseInt(quantityInput.getText().toString()) > 0) {
			// Sends the option id as productNo and puts the quantity and the option's attribute
			// names into the query string as they are, followed by the common params.
			String url = ApiUrls.ADD_SHOPPING_CART + "?buyerId="
					+ UserSession.getMemberId()
					+ "&productId=" + productId + "&productNo="
					+ format.getId() + "&quantity="
					+ quantityInput.getText().toString() + "&formatValues="
					+ format.getFATTRIBUTENAMES() + AppUtils.getCommonParams(this);
			httpUtil.get(url, new AddToCartResponseHandler(this));
		} else {
			ToastUtils.show(GoodsDetailActivity.this,
					R.string.ffokaddshoppingfail, Toast.LENGTH_SHORT);
			return;
		}
	}

	/**
	 * Created in readIntent; onActivityResult forwards results to it and onDestroy releases it.
	 */
	PayHelper payHelper;

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (payHelper != null) {
			payHelper.release();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results are passed on to the pay helper whenever one exists.
		if (payHelper != null) {
			payHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

}
