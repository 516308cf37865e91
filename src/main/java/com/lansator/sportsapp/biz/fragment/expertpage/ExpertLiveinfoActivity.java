/*
 * Shows one expert's live room as a single list: a header row, the live entries, then a paged list
 * of reviews filtered by media type. loadLiveInfo fetches one page, caches the expert data and
 * passes both lists to fillList, which rebuilds or extends the shared items list the adapter
 * renders. The adapter calls back through onCallback, either handing over the header ViewHolder,
 * which bindHeader fills from the cached expertInfo, or asking to play a video, switch media type
 * or delete a media item. Follow, signature and delete requests each end by reloading page 1, and
 * a successful follow change makes the back key finish with result code 911.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.ExpertLiveInfoAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveDetailModel;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.pull.SpringFooter;
import com.lansator.sportsapp.pull.SpringHeader;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live-room screen for one expert: a header, the live list and a paged review list. It also
 * receives adapter callbacks through onCallback.
 */
@Deprecated
public class ExpertLiveinfoActivity extends AbstractActivity implements View.OnClickListener, Callback<ArrayMap> {
    /**
     * Intent extra keys read in onCreate; extras are matched by the exact key strings, so callers
     * should pass these constants rather than retyping the literals.
     */
    public static final String EXTRA_EXPERT_ID = "expertId";
    public static final String EXTRA_TITLE = "titie";
    public static final String EXTRA_EXPERT_TYPE = "expertType";
    public static final String EXTRA_AUTHOR_TYPE = "authorType";

    @BindView(R.id.view)
    ImageView view;
    /**
     * 1-based page of the review list: page 1 replaces the list and higher pages append to it.
     * Pull-to-refresh, a follow change and a media-type switch reset it to 1, while load-more
     * increments it.
     */
    int pageIndex = 1;
    private static final String TAG = "ExpertinfoActivity";

    /**
     * 0 means viewing an expert by id: the follow button is shown, expertId is sent and the
     * signature edit icon is hidden. Any other value sends expertId=0 and shows the edit icon.
     */
    private int expertType;
    /**
     * Read only in bindHeader, where together with expertType 0 it decides whether the VIP badge
     * is first made visible.
     */
    private int authorType;
    private ExpertLiveInfoAdapter adapter;
    private Context context;

    @BindView(R.id.m_re_view)
    RecyclerView mReView;
    @BindView(R.id.rl_attention)
    RelativeLayout rlAttention;
    ExpertLiveInfoData expertInfo;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.MyPtr)
    SpringView MyPtr;
    /**
     * Lists from the most recent successful response; fillList receives them as arguments rather
     * than reading these fields.
     */
    List<ExpertLiveDetailItem> liveList;
    List<ExpertLiveDetailItem> reviewList;
    private String expertId = "";
    private String title = "活在梦里";
    /**
     * Handed to the adapter at construction; fillList mutates it in place and then calls
     * notifyDataSetChanged, instead of assigning a new list.
     */
    private List<ExpertLiveDetailItem> items = new ArrayList<>();
    /**
     * Follow state as last bound in bindHeader; onClick sends type 0 when it is true and type 1
     * when it is false.
     */
    private boolean attention = false;
    /**
     * Set only after a successful follow toggle; onKeyDown checks it to decide whether to return
     * result 911.
     */
    private boolean changed = false;
    /**
     * Media filter sent with every load; starts at 1 and is replaced by the type 1, 2 or 3 passed
     * through onCallback. It also picks the noun in the delete prompt (3 versus any other value).
     */
    private int mediaType=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertinfo);
        // getStringExtra gives null when the extra is missing, and string concatenation in the
        // request URLs would then send the text null.
        expertId = getIntent().getStringExtra(EXTRA_EXPERT_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        expertType = getIntent().getIntExtra(EXTRA_EXPERT_TYPE, 0);
        authorType = getIntent().getIntExtra(EXTRA_AUTHOR_TYPE, 0);
        // Binding must happen before applyStatusBarPadding and initViews, which use the bound
        // fields.
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        applyStatusBarPadding(view);
        initViews();
        // First load: page 1 of media type 1 with the progress dialog.
        loadLiveInfo(true,mediaType,pageIndex);
    }


    private void initViews() {
        setTitleBarVisible(false);
        MyPtr.setType(SpringView.SpringType.FOLLOW);
        MyPtr.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.info("aaa", "刷新中。。。。");
                // Restarting at page 1 makes fillList clear and rebuild items, including the title
                // rows.
                pageIndex = 1;
                loadLiveInfo(true,mediaType,pageIndex);
            }

            @Override
            public void onLoadMore() {
                // The field is advanced before the request and passed in, so the second page
                // requests pageIndex=2 and fillList appends its reviews.
                pageIndex++;
                loadLiveInfo(true,mediaType,pageIndex);
            }
        });
        MyPtr.setHeader(new SpringHeader(this));
        MyPtr.setFooter(new SpringFooter(ExpertLiveinfoActivity.this));
        // The follow button only applies when viewing an expert by id (expertType 0).
        if (expertType == 0) {
            rlAttention.setVisibility(View.VISIBLE);
        } else {
            rlAttention.setVisibility(View.GONE);
        }

        // Must be set before the adapter and layout manager are created, since both receive it.
        this.context = this;

        adapter = new ExpertLiveInfoAdapter(context, items, expertType, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mReView.setLayoutManager(linearLayoutManager);
        mReView.setAdapter(adapter);
        mReView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically with direction 1 is false once the list cannot move further
                // down, so the back-to-top image is shown only at the bottom and hidden elsewhere,
                // checked on every scroll-state change.
                if(!ViewCompat.canScrollVertically(recyclerView,1)){
                    imag_top.setVisibility(View.VISIBLE);
                }else {
                    imag_top.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Bound in ButterKnife.bind along with the other views, before initViews attaches the scroll
     * listener that reads it.
     */
    @BindView(R.id.imag_top)
    ImageView imag_top;


    /**
     * 加载直播间的基本信息
     */
    private void loadLiveInfo(boolean load, final int type,final int pageIndex) {
        // Parameters type and pageIndex are what is sent; the pageIndex parameter shadows the
        // field, so callers pass the page explicitly. Page size is fixed at 4.
        String url;
        // Example: expertType 0, expertId 7, user 5, type 2, page 3 gives
        // ?expertId=7&memberId=5&mediaType=2&pageIndex=3&pageSize=4. Other expert types send
        // expertId=0 with the same remaining parameters.
        if (expertType == 0) {
            url = ApiUrls.liveExpertDetailV53Url + "?expertId=" + expertId + "&memberId=" + AppState.getCurrentUserId()
                    + "&mediaType=" + type + "&pageIndex=" + pageIndex + "&pageSize=4";
        } else {
            url = ApiUrls.liveExpertDetailV53Url + "?expertId=0&memberId=" + AppState.getCurrentUserId()
                    + "&mediaType="+type+"&pageIndex="+pageIndex+"&pageSize=4";
        }
        Logger.info("aaa","直播详情:"+url);
        // onStart shows the progress dialog only when load is true; onFinish stops the spring
        // refresh and load-more animations and dismisses the dialog.
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                ExpertLiveDetailModel model = JsonHelper.fromJson(content, ExpertLiveDetailModel.class);
                // A body that does not parse, a status other than 1 or missing data leaves items
                // and expertInfo unchanged.
                if (model != null && model.getStatus() == 1 && model.getData() != null) {
                    ExpertLiveInfoData expert = model.getData().getExpert();
                    // Cached for bindHeader, which runs later when the adapter hands back the
                    // header ViewHolder through onCallback.
                    expertInfo = expert;
                    adapter.setLiveInfo(expert);
                    ExpertLiveDetailModel.DataEntity.LiveListEntity liveListEntity = model.getData().getLiveList();
                    // fillList calls size() on both lists, so the response must carry both
                    // entities with non-null lists.
                    liveList = liveListEntity.getList();
                    ExpertLiveDetailModel.DataEntity.ReviewListEntity reviewListEntity = model.getData().getReviewList();
                    reviewList = reviewListEntity.getList();
                    fillList(liveList, reviewList,pageIndex);

                }
            }

            @Override
            public void onStart() {
                if (load) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                MyPtr.finishRefreshAndLoad();
                dismissProgressDialog();
            }
        });

    }


    /**
     * Posts the current member's new signature; onFinish dismisses the edit dialog whatever the
     * outcome, and status 1 reloads page 1 without the progress dialog so the header can show the
     * new text.
     */
    private void updateSignature(String desc, final AlertDialogBuilder dialog) {
        String url = ApiUrls.updateLiveDescUrl;
        AbRequestParams params = new AbRequestParams();

        params.put("memberid", AppState.getCurrentUserId() + "");
        params.put("desc", desc);

        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                if (model != null && model.getStatus() == 1) {
                    ToastUtil.makeText(ExpertLiveinfoActivity.this, "修改信息成功", Toast.LENGTH_LONG);
                    loadLiveInfo(false,mediaType, 1);
                } else {
                    ToastUtil.makeText(ExpertLiveinfoActivity.this, "修改信息失败", Toast.LENGTH_LONG);
                }

            }
        });
    }

    /**
     * Page 1 rebuilds items as a type 4 row, the live entries, a type 3 row, then the reviews, or
     * a type 5 row when there are none. Example: 2 live and 0 reviews give [4, live, live, 3, 5];
     * 1 live and 3 reviews give [4, live, 3, r, r, r]. Later pages only append reviews.
     */
    private void fillList(List<ExpertLiveDetailItem> liveList, List<ExpertLiveDetailItem> reviewList, int pageIndex) {
        if (pageIndex == 1) {
            items.clear();
            ExpertLiveDetailItem title1 = new ExpertLiveDetailItem();
            title1.setType(4);
            items.add(title1);
            if (liveList.size() > 0) {
                items.addAll(liveList);
            }
            if (reviewList.size() > 0) {
                ExpertLiveDetailItem title2 = new ExpertLiveDetailItem();
                title2.setType(3);
                items.add(title2);
                items.addAll(reviewList);
            } else {
                ExpertLiveDetailItem title3 = new ExpertLiveDetailItem();
                title3.setType(3);
                items.add(title3);
                ExpertLiveDetailItem foot2 = new ExpertLiveDetailItem();
                foot2.setType(5);
                items.add(foot2);
            }
        } else {
            // An empty later page shows the toast at the bottom of the list.
            if (reviewList.size() == 0) {
                Logger.info("aaaa", "没有数据了");
                ToastUtil.makeText(ExpertLiveinfoActivity.this, "到底了！", Toast.LENGTH_SHORT).show();
                // An empty later page turns load-more off. Only onCallback with types 1–3 turns it
                // back on.
                MyPtr.setLoadmore(false);
            }
            // Runs for empty pages too, which leaves items unchanged.
            items.addAll(reviewList);
        }


        // Full rebind, so the header row is bound again and can call back through onCallback.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same handler is also wired by the view binding for both ids.
     */
    @OnClick({R.id.rl_attention, R.id.imag_top})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_attention) {
            // Sends the opposite of the current follow state.
            if (attention) {
                toggleAttention(0);
            } else {
                toggleAttention(1);
            }
        } else if (id == R.id.imag_top) {
            // Visible only at the bottom of the list, so a tap elsewhere does nothing.
            if(imag_top.getVisibility()==View.VISIBLE){
                mReView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * On status 1 it marks changed, resets paging and reloads page 1, which rebinds the header and
     * updates attention; any other status shows the server's message, and an unparsable body a
     * generic failure toast.
     */
    private void toggleAttention(int type) {
        String url = ApiUrls.liveSetAttentionUrl + "?expertId=" + expertId + "&memberid=" + AppState.getCurrentUserId() + "&type=" + type;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        changed = true;
                        ExpertLiveinfoActivity.this.pageIndex = 1;
                        String msg = type == 1 ? "关注成功" : "取消关注";
                        ToastUtil.makeText(ExpertLiveinfoActivity.this, msg, Toast.LENGTH_LONG);
                        loadLiveInfo(true,mediaType,  1);
                    } else {
                        ToastUtil.makeText(ExpertLiveinfoActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.makeText(ExpertLiveinfoActivity.this, "操作失败,稍后重试", Toast.LENGTH_LONG);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back presses after a successful follow change are intercepted; every other back
        // press falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && changed) {
            setResult(911);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCallback(ArrayMap callInfo) {
        // One map can carry several keys: LiveVideBack is handled first, then either the header
        // ViewHolder or a type request. Keys that are absent come back null and are skipped.
        LiveVideBack itemtype = (LiveVideBack) callInfo.get("LiveVideBack");
        ViewHolder viewHolder = (ViewHolder) callInfo.get("viewholder");
        final Integer types = (Integer) callInfo.get("type");
        // Must be present when type is 4, since it is unboxed to int when passed to deleteMedia.
        final Integer mediaId = (Integer) callInfo.get("mediaId");
        if (itemtype != null) {
            // Type 2 passes the item to LoginChecker.playLiveVideo; type 3 reloads page 1 with
            // media type 1 but leaves mediaType and pageIndex as they are.
            switch (itemtype.getType()) {
                case 2:
                    LoginChecker.playLiveVideo(this, itemtype.getDetailItem());
                    break;
                case 3:
                    loadLiveInfo(true,1, 1);
                    break;
                    default:break;
            }
        }
        if (viewHolder != null) {//展示基本信息
            Logger.info("aaa", "viewHolder回调完成");
            // expertInfo is null until the first successful load; bindHeader then returns and the
            // header stays empty until the next bind.
            bindHeader(expertInfo, viewHolder);
        } else {
            Logger.info("aaa", "viewHolder是空的");
            Logger.info("aaa", "types>>>" + types);

            if (types != null) {//改变底部列表视频或者相册的列表信息
                // Types 1, 2 and 3 switch the review filter the same way: load-more is re-enabled
                // after an earlier empty page, paging restarts, and the new mediaType is kept for
                // later pages and reloads.
                if (types == 1) {
                    MyPtr.setLoadmore(true);
                    this.pageIndex = 1;
                    mediaType = types;
                    loadLiveInfo(true,mediaType,1);
                } else if (types == 2) {
                    MyPtr.setLoadmore(true);
                    this.pageIndex = 1;
                    mediaType = types;
                    loadLiveInfo(true,mediaType,1);
                } else if (types == 3) {
                    MyPtr.setLoadmore(true);
                    this.pageIndex = 1;
                    mediaType = types;
                    loadLiveInfo(true,mediaType,1);
                } else if (types == 4) {
                    // Type 4 asks for confirmation first; only the positive button calls
                    // deleteMedia, with type 1.
                    new AlertDialogBuilder(this)
                            .builder()
                            .setTitle("删除提示")
                            .setMessage("确定删除选择的" + (mediaType == 3 ? "相册" : "视频") + "?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteMedia(mediaId,1);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();


                }

            }


        }
    }

    //删除相册或视频
    private void deleteMedia(int mediaId,int type) {
        // Posts memberId, the current user's cer value, mediaId and type. Status 1 reloads page 1
        // of the current mediaType and toasts Msg; any other status toasts errMsg; a body that is
        // not JSON is only logged.
        String url = ApiUrls.deleteOrRestoreMediaUrl;
        AbRequestParams params = new AbRequestParams();
        Logger.info("aaa", " memberId>>>" + AppState.getCurrentUserId()
                + ">>>mediaId>>>>" + mediaId + ">>>type>>>" + type);
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("cer", MyApplication.getCurrentUser().getCryptoCer());
        params.put("mediaId", String.valueOf(mediaId));
        params.put("type",String.valueOf(type));
        Logger.info("aaa", "url>>" + url);
        httpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(content);
                    // optInt returns 0 when Status is missing, so such a response takes the error
                    // branch.
                    if (jsonObject.optInt("Status")==1){
                        loadLiveInfo(true,mediaType,1);
                       ToastUtil.makeText(context, jsonObject.optString("Msg"), Toast.LENGTH_SHORT).show();
                    }else {
                        ToastUtil.makeText(context, jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Logger.info("aaa", "删除个人视频" + content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Logger.info("aaa", "开始关闭》》》");
            }

            @Override
            public void onStart() {
                super.onStart();
                Logger.info("aaa", "开始请求》》》");
            }
        });

    }


    /**
     * 加载头部信息的
     */
    private void bindHeader(final ExpertLiveInfoData expert, ViewHolder viewHolder) {
        // Returns without touching the holder when no expert data has loaded yet.
        if (expert == null) {
            Logger.info("aaa", "expert==null");
            return;
        } else {
            Logger.info("aaa", "expert==Nonull" + expert.getLiveCount() + "<<<type" + expertType);
        }
        // The edit icon appears only when expertType is nonzero.
        if (expertType == 0) {
            viewHolder.setVisible(R.id.iv_edit_desc, false);
        } else {
            viewHolder.setVisible(R.id.iv_edit_desc, true).setOnClickListener(R.id.iv_edit_desc, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditText editText = new EditText(ExpertLiveinfoActivity.this);
                    editText.setHint("请输入签名信息");

                    final AlertDialogBuilder dialog = new AlertDialogBuilder(ExpertLiveinfoActivity.this).builder();
                    dialog.setTitle("修改签名信息").setCancelable(true).setCanceledOnTouchOutside(false).setView(editText)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Trimmed first, so whitespace-only input counts as empty and
                                    // keeps the dialog open with an inline error.
                                    if (AbStrUtil.isEmpty(editText.getText().toString().trim())) {
                                        editText.setError(Html.fromHtml("<font color='#FF0000'>请输入签名信息</font>"));
                                        editText.requestFocus();
                                        return;
                                    }
                                    // The dialog is handed over so updateSignature can dismiss it
                                    // when the request finishes.
                                    updateSignature(editText.getText().toString().trim(), dialog);
                                }
                            }, false)
                            .show();

                }
            });
        }
        // Counts are turned into text with + "" because setText with an int would be read as a
        // resource id.
        viewHolder.setImageUrl(R.id.iv_headview, expert.getHeadImg(), R.drawable.login_head)
                .setText(R.id.tv_expert_name, expert.getDesc())
                .setOnClickListener(R.id.tv_expert_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialogBuilder(ExpertLiveinfoActivity.this).builder()
                                .setMessage(expert.getDesc())
                                .setMessageOnly(true)
                                .show();
                    }
                })
                .setText(R.id.tv_live_count, expert.getLiveCount() + "")
                .setText(R.id.tv_attention_count, expert.getAttentionCount() + "")
                .setText(R.id.tv_fans_count, expert.getFansCount() + "")
                .setOnClickListener(R.id.title_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExpertLiveinfoActivity.this.finish();
                    }
                });

        // The follow button sits outside the holder, in the activity layout; its label follows the
        // server's follow state.
        if (expert.isAttention()) {
            tvAttention.setText("取消关注");
        } else {
            tvAttention.setText("关注");
        }
        if (expertType == 0 && this.authorType == 1) {
            viewHolder.setVisible(R.id.imge_vip, true).setImageResource(R.id.imge_vip, expert.isBuyMonth() ? R.drawable.icon_vip_open : R.drawable.icon_vip);
        } else {
            viewHolder.setVisible(R.id.imge_vip, false);
        }
        viewHolder.setVisible(R.id.imge_vip, false);
        // The badge click listener is added only when the month has not been bought; it opens the
        // monthly purchase dialog with the expert's month price and id.
        if (!expert.isBuyMonth()) {
            viewHolder.setOnClickListener(R.id.imge_vip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertLivePresenter mPresenter = new ExpertLivePresenter(context, new AbHttpUtil(context));
                    mPresenter.showMonthlyDialog(expert.getMonthPrice(), String.valueOf(expert.getExpertId()));
                }
            });
        }
        // Synced here so the next follow click sends the opposite of the server's state.
        attention = expert.isAttention();
        // The background image is sized to full screen width with a 2:1 ratio; for example, width
        // 1080 gives height 540 by integer division.
        ViewGroup.LayoutParams layoutParams = viewHolder.getView(R.id.iv_pic).getLayoutParams();
        layoutParams.width = MyApplication.screenWidth;
        layoutParams.height = MyApplication.screenWidth / 2;
        viewHolder.getView(R.id.iv_pic).setLayoutParams(layoutParams);
        // With no background URL nothing is loaded into the image view.
        if (!AbStrUtil.isEmpty(expert.getBgImg())) {
            viewHolder.loadImage(R.id.iv_pic, expert.getBgImg());
        }


    }


}
