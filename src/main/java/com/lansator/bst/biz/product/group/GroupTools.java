/*
 * Toggles SMS recommendation delivery for a group on behalf of an activity or a fragment. It
 * registers with the host's lifecycle so that API calls are disposed on ON_DESTROY. A cancel
 * request is sent at once. A subscribe request first needs confirmation in a tips dialog.
 * requestSmsPush shows a loading dialog and posts groupId, an optional kind and a type code. It
 * then dismisses the loading dialog and reports the outcome through Callback. A successful
 * subscription also shows a success dialog.
 */
package com.lansator.bst.biz.product.group;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.Map;

/**
 * 说明: 短信推介订阅与取消的通用工具类
 */
public class GroupTools implements LifecycleObserver {
    /**
     * Built from the host's context; its requests are disposed in destroy.
     */
    private ProductServerApi api;

    /**
     * Each constructor sets exactly one of these two hosts; the other stays null.
     */
    private FragmentActivity activity;
    private Fragment fragment;

    /**
     * The activity's support manager or the fragment's child manager, used only to show the
     * loading dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Created lazily on first request and reused for later ones.
     */
    private LoadingDialog2 loadingDialog;

    public GroupTools(FragmentActivity activity) {
        this.activity = activity;
        this.api = new ProductServerApi(activity);
        activity.getLifecycle().addObserver(this);
        fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * The API takes fragment.getContext(), which is null if the fragment is not attached, so build
     * this while attached.
     */
    public GroupTools(Fragment fragment) {
        this.fragment = fragment;
        this.api = new ProductServerApi(fragment.getContext());
        fragment.getLifecycle().addObserver(this);
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * recovery true cancels immediately; false subscribes only after the user confirms.
     */
    public void toggleSmsPush(String groupId, String kind, boolean recovery, Callback callback) {
        if (recovery) {
            // 取消
            requestSmsPush(groupId, kind, recovery, callback);
        } else {
            // 订阅
            CommonTipsDialog.Builder builder = createTipsDialog();
            // The builder is null only when neither host is set. In that case no request is made
            // and the callback is never invoked.
            if (builder != null) {
                builder.setTitle("短信推介接收")
                        .setContent("最专业最精准的临场推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）")
                        .setLeftButton("取消", new CommonTipsDialog.OnTipsClickListener() {
                            @Override
                            public void onTipsClick(int id, CommonTipsDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                            }
                        })
                        .setRightButton("确定", new CommonTipsDialog.OnTipsClickListener() {
                            @Override
                            public void onTipsClick(int id, CommonTipsDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                                // The dialog is dismissed before the request starts. Choosing the
                                // left button makes no request and leaves the callback uncalled.
                                requestSmsPush(groupId, kind, recovery, callback);
                            }
                        })
                        .showDialog();
            }
        }

    }

    private void requestSmsPush(String groupId, String kind, boolean recovery, final Callback callback) {
        Map<String, String> params = new ParamMap<>();
        // The type code is "1" for subscribe and "2" for cancel; for example, recovery true sends
        // type "2".
        String type = "1";
        if (recovery) {
            type = "2";
        }
        params.put("groupId", groupId);
        // Kind is left out of the request entirely when null or empty.
        if (!TextUtils.isEmpty(kind)) {
            params.put("kind", kind);
        }
        params.put("type", type);

        // The loading dialog is shown before the call and dismissed first in the result handler,
        // whether the call succeeds or fails.
        showLoading();
        this.api.getPromotionDetail(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> response) {
                dismissLoading();
                if (response.hasException()) {
                    // On failure the callback receives the response's error message instead of a
                    // fixed text.
                    callback.onResult(false, response.getErrorMessage());
                } else {
                    if (recovery) {
                        // 取消
                        callback.onResult(true, "取消成功");
                    } else {
                        // 订阅
                        callback.onResult(true, "设置成功");
                        // Only a successful subscribe shows this dialog, and it comes after the
                        // caller has been notified.
                        showSetSuccess();
                    }
                }
            }
        });
    }

    private void showSetSuccess() {
        CommonTipsDialog.Builder builder = createTipsDialog();
        if (builder != null) {
            builder.setTitle("设置成功")
                    .setContent("最新推介会以短信方式发送到您的手机, 请注意查收!")
                    .setRightButton("朕知道了", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int id, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }).showDialog();
        }
    }

    /**
     * When the activity is set it takes priority; in practice only one host is ever set.
     */
    private CommonTipsDialog.Builder createTipsDialog() {
        if (activity != null) {
            return new CommonTipsDialog.Builder(activity);
        } else if (fragment != null) {
            return new CommonTipsDialog.Builder(fragment);
        } else {
            return null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Disposes this API's requests when the host is destroyed.
        api.disposeAll();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        // Uses the same "loading" tag on every call.
        loadingDialog.show(fragmentManager, "loading");
    }

    private void dismissLoading() {
        // Dismissal is skipped if no request ever created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reports the outcome of one request. msg holds the server error message on failure, or a
     * fixed confirmation text on success.
     */
    public interface Callback {
        /**
         * 回调接口
         *
         * @param success 成功与否
         * @param msg     消息提示
         */
        void onResult(boolean success, String msg);
    }
}
