/*
 * Shows one expert's profile and their recommendations, from an expert id passed in the Intent.
 * onCreate binds the views and calls initData, which reads the id, sets up the tab strip and the
 * delegate-based list, and starts loading the expert detail through ExpertPresenter. Results come
 * back through onExpertLoaded and onSchemeLoaded. These fill the header through bindExpert and
 * replace the list contents. Tab 0 reloads the expert detail and tab 1 loads the expert's scheme
 * list. The follow button posts a follow or unfollow request and re-renders the header when the
 * server reports success.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpClient;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.biz.scheme.list.SchemeFollowDialog;
import com.lansator.bst.biz.scheme.list.SchemeLotteryItemDelegate;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BstExpertInfo;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：推荐专家
 */
@Deprecated
public class RecommendExpertActivity extends BaseActivity
        implements View.OnClickListener, PromotionListener.OnSchemeListLoadedListener,
        PromotionListener.OnExpertLoadedListener, PagerTitleStrip.OnPageSelectListener {
    /**
     * 专家id参数
     */
    public final static String expertIdKey = "params_expert_id";

    /**
     * Builds the launch Intent. The id is stored under expertIdKey, which initData reads first.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, RecommendExpertActivity.class);
        intent.putExtra(expertIdKey, id);
        return intent;
    }

    /**
     * Created in initData. The presenter is passed this activity as the callback for both the
     * expert and the scheme-list loads.
     */
    ExpertPresenter presenter;
    LoadingDialog3 loadingDialog;

    @BindView(R.id.recommend_expert_info_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recommend_expert_info_img_iv)
    ImageView imgIv;
    @BindView(R.id.recommend_expert_info_name_tv)
    TextView nameTv;
    @BindView(R.id.recommend_expert_info_win_month_tv)
    TextView winMonthTv;
    @BindView(R.id.recommend_expert_info_summary_tv)
    TextView summaryTv;
    @BindView(R.id.recommend_expert_info_attention_tv)
    TextView attentionTv;
    @BindView(R.id.recommend_expert_info_desc_tv)
    TextView descTv;
    @BindView(R.id.recommend_expert_back_btn)
    ImageButton backBtn;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    @BindArray(R.array.referralrank_spinnerPeriorArray)
    String[] tabTitles;
    private DiffDelegateAdapter adapter;
    /**
     * Stays "" when the Intent carries neither source of an id. Both loads and the follow request
     * send this value unchanged.
     */
    private String expertId = "";
    List<ExpertListData> expertList;
    /**
     * Null until the first successful expert load. toggleAttention reads and updates this field's
     * follow flag.
     */
    ExpertDetail.ExpertBean expert;
    /**
     * Reused across loads. Its layout is section-title strings, each followed by that section's
     * entries, so the title delegate can render the headings.
     */
    List<Object> items = new ArrayList<>();
    private boolean initialized = false;
    private BstExpertInfo expertInfo;

    /**
     * 产品id
     */
    public static final String productIdKey = "ProductId";
    public static final String productNameKey = "productname";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lansator.bstapplib.R.layout.activity_recommend_expert);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        // The plain extra is read first. If the Intent also carries IntentParams group data, its
        // "ProductId" value replaces the extra, falling back to "0" when that key is absent.
        if (getIntent().hasExtra(expertIdKey)) {
            expertId = getIntent().getStringExtra(expertIdKey);
        }
        IntentParams intentParams = new IntentParams(getIntent());
        if (intentParams.hasGroupData()) {
            expertId = intentParams.getString(productIdKey, "0");
        }
        adjustStatusBarMargin();
        presenter = new ExpertPresenter();

        loadingDialog = new LoadingDialog3(this);
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Gives each tab a quarter of the screen width. For example, 2 titles on a 1080-px screen
        // give 1080*2/4 = 540 px. The multiplication happens before the integer division, so less
        // precision is lost.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(this) * tabTitles.length / 4;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiffDelegateAdapter(false, null);
        SchemeLotteryItemDelegate schemeLotteryItemDelegate = new SchemeLotteryItemDelegate();

        // A follow click on a scheme row opens a SchemeFollowDialog for that scheme's id and
        // average value.
        schemeLotteryItemDelegate.setFollowListener(new SchemeLotteryItemDelegate.OnFollowClickListener() {
            @Override
            public void onFollowClick(SchemeListInfo.ListEntity entity) {
                SchemeFollowDialog dialog =
                        SchemeFollowDialog.newInstance(entity.getSchemeId(), entity.getAverage());
                // commitAllowingStateLoss avoids an exception if the click arrives after the
                // activity's state has been saved. The cost is that the dialog may be lost on
                // restore.
                getSupportFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
            }
        });
        // RecommendExpertTetelItem accepts String items other than "NULL", so the section titles
        // and the "NULL" placeholder are rendered by different delegates.
        adapter.delegateManager.addDelegate(new RecommendExpertTetelItem());
        adapter.delegateManager.addDelegate(schemeLotteryItemDelegate);
        adapter.delegateManager.addDelegate(new NullDataAdapter());
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(this));

        int color = ContextCompat.getColor(this, com.lansator.bstapplib.R.color.light_gray);
        // The divider is 1 dp converted to pixels and rounded, in the light_gray color.
        int drawableSize = Math.round(ScreenUtil.dip2px(this, 1.0F));

        mRecyclerView.addItemDecoration(new DividerDecoration(RecyclerView.VERTICAL, drawableSize, color));
        mRecyclerView.setAdapter(adapter);

        // The first load does not show the loading dialog. onExpertLoaded still dismisses it,
        // which does nothing when it is not showing.
        loadExpert();
    }

    private void adjustStatusBarMargin() {
        // On API 19 and above, the back button's top margin is set to the status bar height so the
        // button sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight();

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) backBtn.getLayoutParams();
            lp.topMargin = statusBarHeight;

            backBtn.setLayoutParams(lp);
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system has no such dimen, so the method then returns 0
        // and the margin becomes 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void loadExpert() {
        presenter.loadExpertDetail(this, expertId, this);
    }

    private void bindExpert(ExpertDetail.ExpertBean expert) {
        ImageLoader.load(this, expert.getBigImg(), imgIv, com.lansator.bstapplib.R.drawable.imgdefault);
        nameTv.setText(expert.getExpertName());
        // The format string ends with %% to print a literal percent sign. For example, a
        // getWinMonth of "65" is shown as the label followed by "65%".
        winMonthTv.setText(String.format("月胜率: %s%%", expert.getWinMonth()));
        summaryTv.setText(expert.getSummary());
        descTv.setText(expert.getExpertDesc());
        boolean attention = expert.isIsAttention();
        attentionTv.setSelected(attention);
        // bindExpert runs again after each load and each follow toggle. Setting the same listeners
        // again just replaces them.
        backBtn.setOnClickListener(this);
        attentionTv.setOnClickListener(this);
        if (attention) {
            attentionTv.setText("已关注");
        } else {
            attentionTv.setText("+ 关注");
        }

        // The tab strip is shown only when the expert has joint data. When it is hidden, the
        // scheme tab cannot be reached.
        pagerTitle.setVisibility(expert.isHasJoint() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.lansator.bstapplib.R.id.recommend_expert_info_attention_tv) {
            toggleAttention();
        } else if (id == com.lansator.bstapplib.R.id.recommend_expert_back_btn) {
            onBackPressed();
        }
    }

    private void toggleAttention() {
        // Returns early when the user is not logged in. ensureLoggedIn decides any further action,
        // such as prompting a login.
        if (!LoginChecker.ensureLoggedIn(this)) return;

        // Sends "0" when the expert is already followed, to unfollow, and "1" when not, to follow.
        // The value sent is always the opposite of the current state.
        String type = expert.isIsAttention() ? "0" : "1";
        String url = ApiUrls.setExpertAttentionUrl;
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("expertId", expertId);
        // The member id comes from the stored user. This line needs the login check above to have
        // passed.
        params.put("memberId", String.valueOf(UserManager.getInstance().getUser(this).getUserId()));
        AbRequestParams requestParams = new AbRequestParams(params);
        Log.d("aaa 关注专家推介", "url:" + url +
                "\n" + requestParams.toString());
        new AbHttpClient<>(this).post(url, requestParams, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                // A response that JsonHelper cannot turn into a model is ignored without any
                // message to the user.
                if (model == null) return;
                if (model.getStatus() == 1) {
                    // Only status 1 counts as success. The follow flag is then flipped locally and
                    // the header is re-rendered, with no reload from the server. Any other status
                    // shows the server's errMsg.
                    expert.setIsAttention(!expert.isIsAttention());
                    bindExpert(expert);
                } else {
                    Toast.makeText(RecommendExpertActivity.this, model.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(int currentTab) {
        // Each selection shows the loading dialog, and the matching callback dismisses it. Tabs
        // other than 0 and 1 do nothing.
        switch (currentTab) {
            case 0:
                loadingDialog.show();
                loadExpert();
                break;
            case 1:
                loadingDialog.show();
                // Always requests page 1 of the scheme list. No further pages are loaded here.
                presenter.loadSchemeList(this, expertId, 1, this);
                break;

            default:

                break;
        }
    }

    @Override
    public void onSchemeLoaded(boolean success, String msg, SchemeListInfo schemeListInfo) {
        // The dialog is dismissed whether the load succeeds or fails. On failure the list keeps
        // its previous contents and msg is not shown.
        loadingDialog.dismiss();
        if (success) {
            adapter.clearItems();
            // An empty result shows the single "NULL" placeholder instead of an empty list.
            if (schemeListInfo.getList().size() > 0) {
                adapter.replaceItems(schemeListInfo.getList());
            } else {
                adapter.addItem("NULL");
            }
        }
    }

    @Override
    public void onExpertLoaded(boolean success, String msg, ExpertDetail expertDetail) {
        loadingDialog.dismiss();
        if (success) {
            expert = expertDetail.getExpert();
            // When the detail has no expert, the header and list stay as they were.
            if (expert == null) return;
            bindExpert(expert);
            items.clear();
            // A section title is added only when that section has entries. For example, 2
            // top-level entries and 0 in the second section give the items ["绝杀级", a, b].
            if (expertDetail.getJs().size() > 0) {
                items.add("绝杀级");
                items.addAll(expertDetail.getJs());
            }
            if (expertDetail.getJh().size() > 0) {
                items.add("精华级");
                items.addAll(expertDetail.getJh());
            }
            adapter.clearItems();
            if (items.size() > 0) {
                adapter.replaceItems(items);
            } else {
                adapter.addItem("NULL");
            }
        }
    }

}
