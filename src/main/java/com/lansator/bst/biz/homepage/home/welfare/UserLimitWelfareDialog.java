/*
 * Shows a dialog, not closed by outside touches, that pages horizontally through the user's
 * welfare offers received as a UserWelfareItemList argument. onActivityCreated builds up to two
 * pages, one for recommendations and one for offers, and ties a circle indicator to them. A click
 * on an offer comes back through onWelfareClick. A type "2" offer with a link opens that link, and
 * any other offer is claimed through HomeApi behind a loading dialog. A successful claim shows
 * reward tips, disables that offer's button and sets mHasReceived, which makes onDismiss post a
 * sendPlaySuccess event.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserLimitWelfareDialog extends BaseDialogFragment implements UserWelfareItemDelegate.OnWelfareClickListener {
    private static final String KEY_INFO = "info";
    @BindView(R.id.pager_rv)
    LooperPageRecyclerView mPagerRv;
    @BindView(R.id.pager_indicator)
    RecyclerViewCircleIndicator mPagerIndicator;

    private DiffDelegateAdapter mAdapter;
    private UserWelfareItemList mWelfareList;
    /**
     * Set only when a claim returns code 0, and read in onDismiss.
     */
    private boolean mHasReceived = false;
    private HomeApi mApi;
    /**
     * Created on first use and then reused for every later claim.
     */
    private LoadingDialog2 mLoadingDialog;

    public static UserLimitWelfareDialog newInstance(UserWelfareItemList info) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        UserLimitWelfareDialog fragment = new UserLimitWelfareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists; onDestroyView calls disposeAll on it.
        mApi = new HomeApi(getContext());
        if (getArguments() != null) {
            mWelfareList = getArguments().getParcelable(KEY_INFO);
        }
        setTouchOutsideCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_limit_welfare, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null == window || null == getActivity()) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // No size is set here, so the window keeps its existing width and height.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter and both delegates are set up before the null check, so the pager is
        // prepared even when the dialog then closes.
        mPagerRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new DiffDelegateAdapter(false, null);
        UserWelfareDelegate welfareDelegate = new UserWelfareDelegate();
        // Only this delegate reports clicks back to the dialog.
        welfareDelegate.setListener(this);
        mAdapter.delegateManager.addDelegate(welfareDelegate);
        mAdapter.delegateManager.addDelegate(new WelfareRecommendDelegate());
        mPagerRv.setAdapter(mAdapter);

        if (mWelfareList == null) {
            dismissAllowingStateLoss();
        } else {
            // Each non-empty list becomes one whole page, so there are zero, one or two pages;
            // when only offers exist, the offer list is the first page.
            List items = new ArrayList<>();
            if (!mWelfareList.getRecommend().isEmpty()) {
                items.add(mWelfareList.getRecommend());
            }
            if (!mWelfareList.getList().isEmpty()) {
                items.add(mWelfareList.getList());
            }
            mAdapter.replaceItems(items);
            // The indicator receives the page count, for example 2 when both lists are non-empty.
            mPagerIndicator.attachToRecyclerView(items.size(), mPagerRv);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mApi.disposeAll();
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    private void showLoading() {
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog2();
        }
        mLoadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void hideLoading() {
        if (null != mLoadingDialog) {
            // Does nothing if no loading dialog was ever created.
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onWelfareClick(int position, final UserWelfareItem item, final UserWelfareItemDelegate.WelfareHolder holder) {
        // A type "2" offer without a link falls through to the claim request like any other type.
        if (TextUtils.equals(item.getType(), "2") && !TextUtils.isEmpty(item.getUrl())) {
            IntentUtils.openUrl(getContext(), item.getUrl());
        } else {
            showLoading();
            mApi.getBaseInfo(item.getId(), new ApiCallback<BaseModel>() {
                @Override
                public void onResult(ApiRequestResponse2<BaseModel> response) {
                    // The loading dialog closes first, whatever the outcome.
                    hideLoading();
                    // This is the text shown for a success that carries no message of its own.
                    String msg = "领取成功";
                    if (response.hasException()) {
                        msg = response.getErrorMessage();
                    } else {
                        BaseModel data = response.getData();
                        // Only code 0 counts as a claim; it then shows the reward tips and
                        // disables and relabels the button of the tapped cell.
                        if (data.getCode() == 0) {
                            mHasReceived = true;
                            showRewardTips(item.getDesc());
                            holder.mGetTv.setEnabled(false);
                            holder.mGetTv.setText("已领取");
                        }
                        // A non-empty msg replaces the default and a non-empty errMsg replaces
                        // both. For example, code 1 with msg "a" and errMsg "b" shows "b", and
                        // code 0 with both empty shows the default.
                        msg = TextUtils.isEmpty(data.getMsg()) ? msg : data.getMsg();
                        msg = TextUtils.isEmpty(data.getErrMsg()) ? msg : data.getErrMsg();
                    }
                    ToastUtil.getInstance(getContext()).show(msg);
                }
            });
        }
    }

    /**
     * 展示领取成功悬浮窗
     *
     * @param Desc 福利说明
     */
    private void showRewardTips(String Desc) {
        // The description is put in brackets inside the congratulation text and passed with one
        // highlight colour to SpanUtil.highlight.
        Spanned content = SpanUtil.highlight(String.format("恭喜您获得[%s]", Desc), new int[]{Color.parseColor("#803C25")});
        Spanned showDetail = SpanUtil.highlight("[查看推介]", new int[]{Color.parseColor("#803C25")});
        new CommonTipsDialog.Builder(this)
                .setTitle("我的福利")
                .setContent(content)
                .setLeftButton("知道了", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int index, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton(showDetail, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int index, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // Closes both dialogs before routing; closing this one runs onDismiss,
                        // which posts the event because a claim has just succeeded.
                        dismissAllowingStateLoss();
                        PageRouter.getInstance().openPage(20000, null);
                    }
                }).showDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on any dismissal after a successful claim, whichever button closed the dialog.
        if (mHasReceived) {
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }
}
