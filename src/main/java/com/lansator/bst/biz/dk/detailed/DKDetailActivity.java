/*
 * Screen that shows one detail record loaded by id. onCreate wires adapters for the image strip,
 * description list and looping banner, then asks DKDetailPresenter to load. The result comes back
 * through showDetail or showError. showDetail fills the title, HTML body, share data, banner,
 * images, descriptions, labels and sign-up area. A single onClick serves the toolbar share action,
 * label taps, retry on the error view and the two sign-up buttons. The lists and adapters must
 * exist before loadDetail runs, since showDetail writes into them.
 */
package com.lansator.bst.biz.dk.detailed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.dk.activityChat.DkActChatActivity;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineActivity;
import com.lansator.bst.biz.dk.photowall.DkPhotoWallActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.model.dkactvity.DKDetailedModel;
import com.lansator.bst.widget.FlowLayoutView;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖详情页面
 */

public class DKDetailActivity extends BaseActivity implements DKDetailContract.DetailView, View.OnClickListener {

    /**
     * Key for the id extra that newIntent writes and onCreate reads.
     */
    public static final String EXTRA_DETAIL_ID = "Detail_id";

    @BindView(R2.id.multipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R2.id.recyclerViewCircleIndicator)
    RecyclerViewCircleIndicator mRecyclerViewCircleIndicator;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.DescriptionRecyclerView)
    RecyclerView DescriptionRecyclerView;
    @BindView(R2.id.flowLayoutView)
    FlowLayoutView mFlowLayoutView;
    @BindView(R2.id.LooperPageRecyclerView)
    LooperPageRecyclerView mLooperPageRecyclerView;
    @BindView(R2.id.webview)
    WebView webview;
    @BindView(R2.id.toolbar)
    Toolbar mToolBar;
    @BindView(R2.id.sign_price_tv)
    TextView sign_price_tv;
    @BindView(R2.id.many_price_tv)
    TextView many_price_tv;
    @BindView(R2.id.title_dk_detailed)
    TextView title_dk_detailed;
    @BindView(R2.id.is_fencai_view)
    LinearLayout is_fencai_view;
    @BindView(R2.id.signup_view)
    LinearLayout signup_view;

    /**
     * Both sign-up URLs are set only by updateSignUp when is_bao is "1" and stay null until then.
     */
    String singleSignUrl; //单人报名网址
    String multiSignUrl; //多人报名网址

    TopBarHelper topBarHelper;

    String detailId;

    /**
     * Created with the field so the BannerAdapter built in onCreate shares this exact list;
     * updateAds refills it in place.
     */
    ArrayList<String> adUrls = new ArrayList<>(); //轮播图图片地址

    ArrayList<String> extraUrls;

    /**
     * The adapters hold these same list objects, so updates clear and refill them rather than
     * assigning new lists.
     */
    ArrayList<DKDetailedModel.DataBean.lijieimgBean> images;

    ArrayList<DKDetailedModel.DataBean.ZdlistBean> descriptions;

    /**
     * 图片适配器
     */
    DetailImageAdapter imageAdapter;

    DescriptionAdapter descriptionAdapter;
    /**
     * 轮播图片适配器
     */
    BannerAdapter adAdapter;



    public static Intent newIntent(Context context, String detailId) {
        Intent intent = new Intent(context, DKDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_ID, detailId);

        return intent;
    }

    DKDetailPresenter presenter;

    DKDetailedModel.DataBean.fenxiangBean shareInfo; //分享信息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_dk_detailed);
        ButterKnife.bind(this);

        topBarHelper = new TopBarHelper(this, mToolBar, true);

        // The share icon is registered with this activity as listener under the id
        // dk_detailed_share, which onClick dispatches on.
        topBarHelper.addImageAction(R.drawable.icon_chat_room_share, R.id.dk_detailed_share, this);

        detailId = getIntent().getStringExtra(EXTRA_DETAIL_ID);

        // When IntentParams carries group data, its "Detail_id" value replaces the extra,
        // defaulting to "" if absent.
        IntentParams params = new IntentParams(getIntent());
        if (params.hasGroupData()) {
            detailId = params.getString("Detail_id", "");
        }
        presenter = new DKDetailPresenter(this, this);

        // Created before the adapters that wrap them, so each adapter gets the list that later
        // updates fill.
        descriptions = new ArrayList<>();
        images = new ArrayList<>();
        extraUrls = new ArrayList<>();

        imageAdapter = new DetailImageAdapter(this, R.layout.item_dk_detailed, images);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(imageAdapter);

        descriptionAdapter = new DescriptionAdapter(this, R.layout.item_dk_top_description, descriptions);
        DescriptionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DescriptionRecyclerView.setAdapter(descriptionAdapter);

        adAdapter = new BannerAdapter(this, R.layout.item_dk_ad, adUrls);
        mLooperPageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLooperPageRecyclerView.setAdapter(adAdapter);
        // The indicator is attached to the banner here, but its item count is only set once data
        // arrives in showDetail.
        mRecyclerViewCircleIndicator.attachToRecyclerView(0, mLooperPageRecyclerView);

        // The activity is the retry listener; the error-text branch of onClick shows loading again
        // and reloads the same id.
        mMultipleStatusView.setOnRetryClickListener(this);
        // Loading stays visible until the presenter calls showDetail or showError.
        mMultipleStatusView.showLoading();
        presenter.loadDetail(detailId);
    }

    @Override
    public void showDetail(DKDetailedModel model) {
        mMultipleStatusView.showContent();
        updateSignUp(model);
        if (!TextUtils.isEmpty(model.getData().getDetails()))
            webview.loadDataWithBaseURL(null, model.getData().getDetails(), "text/html", "utf-8", null);
        if (model.getData() != null) {
            topBarHelper.setTitleStyle(model.getData().getTitle(), 14, Color.WHITE);
            title_dk_detailed.setText(model.getData().getTitle());
        }
        // A null share block keeps any share info from an earlier load; the share action does
        // nothing while shareInfo is null.
        if (model.getData().getFenxiang() != null)
            shareInfo = model.getData().getFenxiang();
        updateAds(model.getData().getLbimg());
        // Set after updateAds so the indicator count matches the refilled banner list.
        mRecyclerViewCircleIndicator.setItemCount(adUrls.size());

        // The image section is hidden when is_feng is "0" or there are no images; for example,
        // is_feng "1" with 3 images shows it.
        is_fencai_view.setVisibility("0".equals(model.getData().getIs_feng())
                || model.getData().getLijieimg().size() == 0 ? View.GONE : View.VISIBLE);

        updateImages(model.getData().getLijieimg());

        updateDescriptions(model.getData().getZdlist());
        // Labels are appended to the flow layout; existing label views are not removed first.
        addLabels(model.getData().getLabel());
    }

    @Override
    public void showError(String msg) {
        mMultipleStatusView.showError();
    }

    private void updateAds(List<String> ads) {
        adUrls.clear();
        adUrls.addAll(ads);
        adAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife routes the two price views here, while the share action and label views register
     * this activity themselves.
     */
    @OnClick({R2.id.sign_price_tv, R2.id.many_price_tv})
    @Override
    public void onClick(View v) {
        // Built up front but used only by the two sign-up branches, which set its title and url
        // extras.
        Intent intent = new Intent(DKDetailActivity.this, MyWebViewActivity.class);
        int viewId = v.getId();
        if (viewId == R.id.dk_detailed_share) {
            if (shareInfo != null)
                ShareFragment.newInstance(shareInfo.getText(), shareInfo.getText(), shareInfo.getImgurl(), shareInfo.getUrl()).show(getSupportFragmentManager(), "ShareFragment");
        } else if (viewId == R.id.label_view) {
            // Label taps need a logged-in user; when ensureLoggedIn returns false nothing else
            // happens.
            if (LoginChecker.ensureLoggedIn(this)) {
                // The tag was set in addLabels and carries the label's bean.
                DKDetailedModel.DataBean.LabelBean labelBean = (DKDetailedModel.DataBean.LabelBean) v.getTag();
                String u = labelBean.getUrl(), u1 = labelBean.getUrl1();
                // Same rule as the type tiles: a non-empty url opens a web page, with url1
                // preferred when non-empty.
                if (!TextUtils.isEmpty(u)) {
                    Intent i = MyWebViewActivity.createIntent(this, labelBean.getName(), TextUtils.isEmpty(u1) ? u : u1);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    return;
                }

                String id = labelBean.getId();

                Intent i = null;
                // Same fixed ids as the type tiles, but the live id comes from dakaliao_id via
                // parseInt, and an unknown id opens nothing because there is no listener fallback.
                switch (id) {

                    case "1184":
                        i = DkActChatActivity.newIntent(DKDetailActivity.this, id);
                        break;
                    case "1186":
                        i = DKLiveActivity.createIntent(DKDetailActivity.this, NumberUtil.parseInt(labelBean.getDakaliao_id()));
                        break;
                    case "1185":
                        i = new Intent(DKDetailActivity.this, DkOnlineActivity.class);
                        break;
                    case "1175":
                        i = DkPhotoWallActivity.createIntent(DKDetailActivity.this, labelBean.getDid());
                        break;
                    default:
                        break;
                }

                if (i != null) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        } else if (viewId == R.id.default_load_error_text) {
            // Retry repeats the initial load with the same detailId.
            mMultipleStatusView.showLoading();
            presenter.loadDetail(detailId);
        } else if (viewId == R.id.sign_price_tv) { //单人报名
            intent.putExtra("title", "单人报名");
            // The url comes from updateSignUp, so it is null if is_bao was never "1".
            intent.putExtra("url", singleSignUrl);
            startActivity(intent);
        } else if (viewId == R.id.many_price_tv) { //多人报名
            intent.putExtra("title", "多人报名");
            intent.putExtra("url", multiSignUrl);
            startActivity(intent);
        }
    }

    /**
     * Refills the list shared with imageAdapter and redraws the whole strip.
     */
    private void updateImages(ArrayList<DKDetailedModel.DataBean.lijieimgBean> list) {
        images.clear();
        images.addAll(list);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Same clear-and-refill pattern as updateImages, for the description list.
     */
    private void updateDescriptions(List<DKDetailedModel.DataBean.ZdlistBean> list) {
        descriptions.clear();
        descriptions.addAll(list);
        descriptionAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty because onCreate creates the presenter directly.
     */
    @Override
    public void setPresenter(DKDetailContract.DetailPresenter presenter) {
    }

    /**
     * 处理是否可以报名的
     */
    private void updateSignUp(DKDetailedModel model) {
        // "0" hides the sign-up area, "1" shows and fills it, and any other value leaves its
        // visibility as the layout set it; a null value throws in the String switch.
        switch (model.getData().getIs_bao()) {
            case "0": //不报名
                signup_view.setVisibility(View.GONE);
                break;
            case "1":
                signup_view.setVisibility(View.VISIBLE);
                singleSignUrl = model.getData().getOnebm_url();
                multiSignUrl = model.getData().getTwobm_url();
                sign_price_tv.setText(model.getData().getOne_price());
                many_price_tv.setText(model.getData().getTwo_price());
                // Each button is hidden only when its flag is exactly "0"; any other value,
                // including null, shows it.
                sign_price_tv.setVisibility("0".equals(model.getData().getIs_one()) ? View.GONE : View.VISIBLE);
                many_price_tv.setVisibility("0".equals(model.getData().getIs_two()) ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Each label is inflated into its own view, tagged with its bean and clicked through this
     * activity, where the label branch of onClick reads the tag back.
     */
    private void addLabels(List<DKDetailedModel.DataBean.LabelBean> labels) {
        for (int i = 0; i < labels.size(); i++) {
            View v = View.inflate(this, R.layout.dk_detailed_labelview, null);
            TextView label_tv = (TextView) v.findViewById(R.id.label_tv);
            label_tv.setText(labels.get(i).getName());
            v.setTag(labels.get(i));
            v.setOnClickListener(this);
            mFlowLayoutView.addView(v);
        }

    }

}
