/*
 * Routes a tap on an analysis list row. After a login check, a row whose status is "0" opens a
 * PaySelectDialog with this handler as its presenter, while any other status opens the detail
 * screen directly. When the payment dialog reports back through onResult, the detail screen is
 * opened for the returned id and the optional PaySuccessListener is told the flow has finished.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.TjListItem;

/**
 * 分析列表的点击事件的处理器
 * 已解单的直接进入详情界面，未解单的弹出支付选择
 */
public class AnalysisItemClickHandler implements SenAnalysisAdapter.ItemClickListener, PaySelectDialog.PayResultListener {
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * May be null; onResult checks for that before calling it.
     */
    private PaySuccessListener callback;

    public AnalysisItemClickHandler(Context context, FragmentManager fragmentManager, PaySuccessListener callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onItemClick(TjListItem data, int position) {
        // The context is cast to Activity, so the handler must be built with an Activity; a failed
        // login check drops the tap without doing anything else.
        if (!LoginChecker.ensureLoggedIn((Activity) context))
            return;
        // TextUtils.equals is null-safe, so a null status is treated as already unlocked and goes
        // to the detail screen.
        if (TextUtils.equals(data.getStatus(), "0")) {
            // 未解单，进入购买流程
            final PaySelectDialog dialog = PaySelectDialog.newInstance(data.getId(), data.getProductId());
            // Makes this handler the receiver of the dialog's onResult, which is how a finished
            // payment comes back here.
            dialog.setPresenter(this);
            fragmentManager.beginTransaction()
                    .add(dialog, "payDialog")
                    .commitAllowingStateLoss();
        } else {
            // Already unlocked rows skip payment and open the detail screen with the row's id.
            context.startActivity(AnalysisDetailActivity.createIntent(context, data.getId()));
        }
    }

    @Override
    public void onResult(boolean isSuccess, String sid) {
        // 支付结果返回后，直接进入详情
        context.startActivity(AnalysisDetailActivity.createIntent(context, sid));
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Replaces the constructor's callback; passing null turns the notification off.
     */
    public void setCallback(PaySuccessListener callback) {
        this.callback = callback;
    }

    /**
     * 支付结果返回后回调
     */
    public interface PaySuccessListener {
        void onFinished();
    }
}
