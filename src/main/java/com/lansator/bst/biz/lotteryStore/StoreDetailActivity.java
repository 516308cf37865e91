/*
 * Shows one store's details. onCreate sets up the toolbar, a horizontal photo list and a WeChat
 * API handle, reads the store id from the intent, then asks LocationHelper for a position.
 * onLocationResult stores the coordinates as strings and calls requestStoreDetail. Its callback,
 * onResult, either fills the views through showStoreDetail or puts up an error cover with a retry.
 * onViewClicked handles calling, opening WeChat, copying the WeChat account and navigating to the
 * address, using the phone number and view text left by showStoreDetail.
 */
package com.lansator.bst.biz.lotteryStore;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.lottery.LotteryStoreCallbacks;
import com.lansator.bst.api.lottery.LotteryStoreRepository;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.location.LocationHelper;
import com.lansator.bst.biz.lotteryStore.itemDelegate.StorePhotoID;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.lotteryStore.StoreDetail;
import com.lansator.bst.widget.StarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.MessageFormat;
import java.util.List;

/**
 * Shows one store's details. The detail request needs the device position, so it goes out only
 * after a location fix. The progress cover shown in onCreate stays until onResult or onLocationFailed.
 */
public class StoreDetailActivity extends BaseActivity implements LotteryStoreCallbacks.StoreDetailCallback, LocationHelper.LocationCallback {
    /**
     * Extra key that newIntent writes and onCreate reads back, so both sides must use this
     * constant.
     */
    private static final String STORE_DETAIL_KEY = "params:store_detail";
    /**
     * Stays null when the activity is started without the extra, and is then passed to
     * loadStoreDetail unchanged.
     */
    private String storeId;
    private LotteryStoreRepository storePresenter;
    private LocationHelper locationHelper;
    /**
     * Both are null until onLocationResult runs, and requestStoreDetail sends nothing while either
     * one is empty.
     */
    private String latitude, longitude;

    public static Intent newIntent(Context context, String storeId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra(STORE_DETAIL_KEY, storeId);
        return intent;
    }

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.store_logo_iv)
    ImageView storeLogoIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.store_info_tv)
    TextView storeInfoTv;
    @BindView(R.id.attention_count_tv)
    TextView attentionCountTv;
    @BindView(R.id.star_view)
    StarView starView;
    @BindView(R.id.store_address_tv)
    TextView storeAddressTv;
    @BindView(R.id.we_chat_account_tv)
    TextView weChatAccountTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.business_time_tv)
    TextView businessTimeTv;
    @BindView(R.id.store_photo_title_ll)
    LinearLayout storePhotoTitleLl;

    private ViewGroup contentView;
    /**
     * Top inset for every progress and error cover, so the covers start 48 dp below the top of the
     * content view.
     */
    private Rect contentPadding;
    private IWXAPI wxApi;
    /**
     * Filled by showStoreDetail; while it is empty, the call button only shows a toast.
     */
    private String phone;
    private DiffDelegateAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolBar, true);
        topBarHelper.setTitleText("店铺详细");

        // Horizontal, so the store photos scroll sideways in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new DiffDelegateAdapter(false, null);
        photoAdapter.delegateManager.addDelegate(new StorePhotoID(this));
        // Gap between photos, rounded to whole pixels; for example, if dpToPx returns 20.5,
        // Math.round gives 21.
        int dividerSize = Math.round(ScreenUtil.dpToPx(this, 8));
        DividerDecoration itemDecoration = new DividerDecoration(0, dividerSize, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(photoAdapter);

        contentPadding = new Rect(0, Math.round(ScreenUtil.dpToPx(this, 48)), 0, 0);
        // android.R.id.content is the window's content frame, so covers placed there sit over the
        // whole layout.
        contentView = (ViewGroup) findViewById(android.R.id.content);

        locationHelper = new LocationHelper();
        // Registers the app id once here so the contact button can later open WeChat through this
        // same handle.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);

        Intent intent = getIntent();
        // getExtras() can be null even when the intent exists, so both are checked before the id
        // is read.
        if (intent != null && intent.getExtras() != null) {
            storeId = intent.getExtras().getString(STORE_DETAIL_KEY);
        }
        storePresenter = new LotteryStoreRepository();
        // The progress cover goes up before locating starts and is removed in onResult or onLocationFailed.
        CoverViewManager.getInstance().showProgress(contentView, contentPadding);
        // 先请求定位
        locationHelper.requestLocation(getApplicationContext(), "bd09ll",this);
    }

    /**
     * Sends the detail request only when both coordinate strings are non-empty; before a location
     * fix it does nothing.
     */
    private void requestStoreDetail() {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            storePresenter.loadStoreDetail(this, storeId, latitude, longitude, this);
        }
    }

    /**
     * One handler serves four views and picks its action by the clicked view's id.
     */
    @OnClick({R.id.call_tv, R.id.store_address_tv, R.id.copy_tv, R.id.contact_store_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.call_tv) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getInstance(this).show("无电话号码");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            // Without the CALL_PHONE permission the method returns with no call and no message.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                return;
            }
            startActivity(intent);
        } else if (id == R.id.contact_store_tv) {
            if (wxApi != null) {
                wxApi.openWXApp();
            }
        } else if (id == R.id.copy_tv) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the WeChat account view shows, which is empty text until
            // showStoreDetail runs.
            ClipData clipData = ClipData.newPlainText(null, weChatAccountTv.getText().toString());
            cm.setPrimaryClip(clipData);
            ToastUtil.getInstance(this).show("复制成功");
        } else if (id == R.id.store_address_tv) {
            // Uses the address text already on screen, so nothing happens before the detail loads;
            // the coordinate type string matches the one used for locating.
            String address = storeAddressTv.getText().toString();
            if (!TextUtils.isEmpty(address)) {
                locationHelper.navigate(this, "bd09ll", address);
            }
        }
    }

    @Override
    public void onResult(boolean success, StoreDetail detail) {
        // The progress cover is removed first, so it is gone on both outcomes.
        CoverViewManager.getInstance().removeCover(contentView);
        if (success && detail != null) {
            showStoreDetail(detail);
        } else {
            // This is the same error cover used for a location failure, but its retry reuses the
            // stored coordinates instead of locating again.
            CoverViewManager.getInstance().showNetworkError(contentView, contentPadding, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestStoreDetail();
                }
            });
        }
    }

    private void showStoreDetail(StoreDetail detail) {
        // When the data is missing, the views keep whatever they showed before.
        if (detail == null || detail.getData() == null) {
            return;
        }
        StoreDetail.StoreDetailData data = detail.getData();
        phone = data.getPhone();
        storeNameTv.setText(data.getRemark_name());
        storeAddressTv.setText(data.getAddress());
        distanceTv.setText(data.getRange());
        storeInfoTv.setText(data.getKefu_desc());
        ImageLoader.getInstance().load(data.getCover(), storeLogoIv);
        weChatAccountTv.setText(data.getWeixin());
        // For example, a start of "09:00" and an end of "21:00" give "09:00-21:00".
        businessTimeTv.setText(MessageFormat.format("{0}-{1}", data.getTc_start_time(), data.getTc_end_time()));
        // MessageFormat applies locale number formatting to numeric arguments, so a focus value of
        // the number 1234 shows as "1,234" in an English locale; a string value is inserted as it
        // is.
        attentionCountTv.setText(MessageFormat.format("{0}人关注", data.getFocus()));
        // The int cast truncates, so a converted value of 4.5 gives 4 stars.
        starView.setStarCount((int) NumberUtil.toFloat(data.getStar_num()));
        List<String> imgs = data.getImgs();
        // With no photos, both the list and its title are hidden.
        if (imgs == null || imgs.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            storePhotoTitleLl.setVisibility(View.GONE);
        } else {
            photoAdapter.replaceItems(data.getImgs());
        }
    }

    @Override
    public void onLocationResult(double latitude, double longitude, String address, BDLocation bdLocation) {
        // String concatenation turns the doubles into decimal strings, for example 39.9 becomes
        // "39.9", the form that loadStoreDetail takes.
        this.latitude = "" + latitude;
        this.longitude = "" + longitude;
        requestStoreDetail();
    }

    @Override
    public void onLocationFailed() {
        CoverViewManager.getInstance().removeCover(contentView);
        // The retry hides the error cover, brings back the progress cover and starts locating
        // again, so the whole flow restarts from the location step.
        CoverViewManager.getInstance().showNetworkError(contentView, contentPadding, "暂无数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().removeCover(contentView);
                CoverViewManager.getInstance().showProgress(contentView, contentPadding);
                locationHelper.requestLocation(getApplicationContext(), "bd09ll", StoreDetailActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the location request started in onCreate or by a retry.
        locationHelper.stopLocation();
    }
}
