/*
 * Shows a steward dialog that loads its data as soon as its view is created and lays itself out by
 * the returned status. Status 0 shows the received list, the paused product names, a new-count row
 * and the one-key setting button. Status 1 shows recommended products in a three-column grid. A
 * failed load puts a network-error cover over the root, with a retry that shows progress and
 * requests again. The one-key button sends the paused ids and the ids selected in the received
 * list, and the setting callback closes the dialog with a toast.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.RecommendStewardDialogAdapter;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.StewardAttentionProductAdapter;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecommendStewardDialog extends DialogFragment implements ApiCallbacks.OnStewardListener, ApiCallbacks.OnSettingListener {
    private static final String TAG = RecommendStewardDialog.class.getCanonicalName();
    private static final int TYPE_RECEIVE = 0;//已经领取推荐管家列表
    private static final int TYPE_RECOMMEND = 1;//未领取推荐管家列表
    /**
     * Made in onCreate and used for both the data request and the setting request, with this
     * dialog as the callback for each.
     */
    private PayHelper requester;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.rank_msg_tv)
    TextView rankMsgTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.attention_product_ll)
    LinearLayout attentionProductLl;
    @BindView(R.id.attention_product_rv)
    RecyclerView attentionProductRv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.receive_product_list_ll)
    LinearLayout receiveProductListLl;
    @BindView(R.id.pause_product_list_tv)
    TextView pauseProductListTv;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.new_count_tv)
    TextView newCountTv;
    @BindView(R.id.new_count_msg_tv)
    TextView newCountMsgTv;
    @BindView(R.id.new_count_ll)
    LinearLayout newCountLl;
    private LoadingDialog2 loadingDialog;
    @BindView(R.id.receive_product_list_rv)
    RecyclerView receiveProductListRv;
    @BindView(R.id.grade_bad_ll)
    LinearLayout gradeBadLl;
    @BindView(R.id.one_key_setting)
    TextView oneKeySettingTv;
    @BindView(R.id.progress_ll)
    LinearLayout progressLl;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.grade_good_ll)
    LinearLayout gradeGoodLl;
    @BindView(R.id.pause_product_list_rl)
    RelativeLayout pauseProductListRl;
    /**
     * Built in onViewCreated and handed to the error cover; tapping the cover replaces it with a
     * progress cover and repeats loadData.
     */
    private BlankClickListener retryListener;

    /**
     * Lets the host react to a tap on the new-count row; the dialog does nothing else on that tap.
     */
    public interface NewCountListener {
        void onNewCountClick();
    }

    private RecommendStewardDialogAdapter receiveAdapter; //已领推荐管家的adapter
    private NewCountListener newCountListener;
    /**
     * Set only when the status is 0; otherwise it stays null and is passed that way to the one-key
     * request.
     */
    private String pauseIds; //暂停的商品id
    /**
     * Copied from the received adapter at tap time; if no received list was bound, it keeps its
     * earlier value, which is null at first.
     */
    private String selectedIds; //选中的产品id
    private String jumpUrl; //详情的跳转url

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
        requester = new PayHelper();//API相关的类
        loadingDialog = new LoadingDialog2();//加载过程中显示的dialog
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_recommend_steward, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        receiveProductListRv.setNestedScrollingEnabled(false);//关闭列表的嵌套滑动

        //网络请求失败重试监听器
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, null);
                loadData();
            }
        };
        loadData();//加载接口数据
        showToday(); //显示当前的月份和日期
    }

    //显示当前的月份和日期
    private void showToday() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        // Calendar months count from 0, so 1 is added: March reads 2 and is shown as 3月.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        monthTv.setText(String.format(Locale.CHINESE, "%d月", month));
        // The day is zero-padded to two digits, so the 5th reads 05, while the month is not
        // padded.
        dayTv.setText(String.format(Locale.CHINESE, "%02d", day));
    }

    //加载接口数据
    private void loadData() {
        //请求API的接口，成功或失败的回调为onStewardResult()
        requester.requestSteward(getContext(), TAG, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() == null) return;

        //设置dialog的样式
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The width is 90% of the screen, rounded: 1080 px gives 972 and 1000 px gives 900.
        int width = Math.round(ScreenUtil.getScreenWidth(getContext()) * 0.9F);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //切换加载中布局和内容布局的显示
    private void showLoading(boolean show) {
        // Exactly one of the content layout and the progress layout is visible at a time.
        contentLl.setVisibility(show ? View.GONE : View.VISIBLE);
        progressLl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //API请求的回调
    @Override
    public void onStewardResult(int code, @Nullable RecommendSteward stewardModel) {
        showLoading(false);//隐藏加载中布局
        // The cover is removed before the activity check, so any earlier progress or error cover
        // is cleared even when the result is then ignored.
        CoverViewManager.getInstance().removeCover(rootFl);
        // A result that reaches a finishing or detached activity stops here, after the views have
        // been reset.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (code != 200 || stewardModel == null) { //请求失败
            // A 404 invites a retry, while any other failure, or a 200 with a null body, says
            // there is no data; both use the same retry listener.
            String msg = code == 404 ? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootFl, null, msg, retryListener);
            return;
        }

        bindSteward(stewardModel.getData());//请求成功，显示业务页面
    }

    //绑定从API获取的数据
    private void bindSteward(RecommendSteward.DataBean data) {
        // The status picks the layout; a value other than 0 or 1 still shows the good-grade layout
        // but binds no list.
        int type = NumberUtil.parseInt(data.getStatus()); //请求的数据返回对应的推荐管家列表的类型
        jumpUrl = data.getUrl();

        setGradeVisibility(type); //根据status字段（即推荐管家列表的类型），显示或隐藏对应的等级显示布局
        msgTv.setText(data.getMsg()); //设置提示信息
        rankTv.setText(data.getRanking()); //设置排名
        //设置排名提示
        rankMsgTv.setText(Html.fromHtml(getString(R.string.steward_rank_msg, data.getRanking(), data.getPercent())));

        switch (type) {//根据类型显示对应的布局
            case TYPE_RECEIVE://已领取
                pauseIds = data.getPauseIds(); //暂停的产品id

                //设置新消息数量提示
                boolean newCountEmpty = NumberUtil.parseInt(data.getNewCount()) == 0;
                // The row hides when the count parses to 0, but its texts are still set from the
                // raw value.
                newCountLl.setVisibility(newCountEmpty ? View.GONE : View.VISIBLE);
                newCountTv.setText(data.getNewCount());
                newCountMsgTv.setText(Html.fromHtml(getString(R.string.steward_new_count_msg, data.getNewCount())));

                //暂停的产品
                List<RecommendSteward.DataBean.RecommendBean> pauseList = data.getPause();
                // A null list and an empty list are treated alike here and in the lists below.
                boolean pauseEmpty = pauseList == null || pauseList.isEmpty();
                pauseProductListRl.setVisibility(pauseEmpty ? View.GONE : View.VISIBLE);
                if (!pauseEmpty) { //有暂停的产品
                    String productList = joinProductNames(pauseList); //获取产品名字
                    pauseProductListTv.setText(productList);
                }

                //已领的产品列表
                List<RecommendSteward.DataBean.RecommendBean> receiveList = data.getReceive();
                // The one-key button further down is hidden only when both this list and the
                // paused list are empty.
                boolean receiveEmpty = receiveList == null || receiveList.isEmpty();
                receiveProductListLl.setVisibility(receiveEmpty ? View.GONE : View.VISIBLE);
                if (!receiveEmpty) {
                    // A new adapter is made on each bind and kept in a field, because the one-key
                    // button reads the selected ids from it.
                    receiveAdapter = new RecommendStewardDialogAdapter(getContext());
                    // Received products are laid out in two columns.
                    receiveProductListRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    receiveProductListRv.setAdapter(receiveAdapter);
                    receiveAdapter.setData(receiveList); //接口返回的已领产品数据
                }

                //设置一键设置按钮显示与否
                oneKeySettingTv.setVisibility(pauseEmpty && receiveEmpty ? View.GONE : View.VISIBLE);
                break;
            case TYPE_RECOMMEND: //未领取
                List<RecommendSteward.DataBean.RecommendBean> recommendList = data.getRecommend();
                boolean recommendEmpty = recommendList == null || recommendList.isEmpty();
                attentionProductLl.setVisibility(recommendEmpty ? View.GONE : View.VISIBLE);
                if (!recommendEmpty) {
                    // This adapter stays local, and nothing later reads from it; recommended
                    // products are laid out in three columns.
                    StewardAttentionProductAdapter adapter = new StewardAttentionProductAdapter(getContext());
                    attentionProductRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    attentionProductRv.setAdapter(adapter);
                    adapter.setData(recommendList);
                }
                break;
        }
    }

    //根据type显示或隐藏对应的等级显示布局
    private void setGradeVisibility(int type) {
        // Only status 0 shows the bad-grade layout and every other status shows the good one, so
        // the two are never visible together.
        gradeBadLl.setVisibility(type == TYPE_RECEIVE ? View.VISIBLE : View.GONE);
        gradeGoodLl.setVisibility(type == TYPE_RECEIVE ? View.GONE : View.VISIBLE);
    }

    //获取产品名字
    private String joinProductNames(List<RecommendSteward.DataBean.RecommendBean> productList) {
        if (productList == null || productList.isEmpty())
            return "";

        StringBuilder builder = new StringBuilder();
        for (RecommendSteward.DataBean.RecommendBean bean : productList) {
            // Null entries are skipped and the separator goes only between names, so [A, null, B]
            // gives A, four spaces, then B.
            if (bean == null) continue;

            if (builder.length() > 0)
                builder.append("    ");//名字间隔的空格
            builder.append(bean.getProductName());
        }
        return builder.toString();
    }

    @OnClick({R.id.new_count_ll, R.id.one_key_setting, R.id.look_more_tv, R.id.know_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.new_count_ll) { //新消息点击回调
            if (newCountListener != null)
                newCountListener.onNewCountClick();
        } else if (id == R.id.one_key_setting) { //一键设置按钮
            // The loading dialog is shown as a child of this dialog while the setting request
            // runs.
            loadingDialog.show(getChildFragmentManager(), null);
            if (receiveAdapter != null) {
                selectedIds = receiveAdapter.getSelectedIds();
            }
            //请求一键设置的API接口
            requester.requestStewardSetting(getContext(), TAG, pauseIds, selectedIds, this);
        } else if (id == R.id.look_more_tv) { //查看详情，跳转到网页
            // Without a url the tap does nothing and the dialog stays open.
            if (TextUtils.isEmpty(this.jumpUrl))
                return;

            Intent intent = new Intent(getContext(), MyWebViewActivity.class);
            intent.putExtra("url", jumpUrl);
            intent.putExtra("title", "推介管家");
            startActivity(intent);
            // The dialog closes after the web page has been started.
            dismiss();
        } else if (id == R.id.know_tv) { //关闭弹窗
            dismiss();
        }
    }

    //一键设置请求的回调
    @Override
    public void onSettingResult(int code, @Nullable ABaseModel baseModel) {
        // The dialog closes whatever the code is, also when the screen has saved its state; a
        // result that arrives after the dialog left its activity does nothing. The toast text is
        // built from baseModel, using the given success and failure texts.
        if (getActivity() == null) return;
        dismissAllowingStateLoss();
        String msg = MessageUtils.getResultMessage(baseModel, "设置成功", "设置失败");
        ToastUtil.getInstance(getContext()).showToast(msg);
    }

    /**
     * The listener may be null or never set, and the new-count tap then does nothing.
     */
    public void setNewCountListener(NewCountListener newCountListener) {
        this.newCountListener = newCountListener;
    }
}
