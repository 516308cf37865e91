/*
 * Binds one user header view to a MasterAnalysisUserInfo and handles its follow button. bind fills
 * the avatar, name, optional trend strip and follow state; a click on the subscribe view checks
 * login, sends setAttention asking for the opposite of the current follow flag, and shows a
 * loading dialog until the reply. On success the flag is flipped locally and the button repainted
 * only if the same info object is still bound. The info field is shared by bind and the click
 * path, so a rebind during a request is allowed for.
 */
package com.lansator.bst.biz.master.item;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.HashMap;
import java.util.Map;

public class MasterUserHolder {
    private View rootView;
    @BindView(R.id.img_iv)
    CircleImageView mImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.trend_view)
    RecommendWinTrendView mTrendView;
    @BindView(R.id.near_ll)
    LinearLayout mNearLl;
    @BindView(R.id.subscribe_tv)
    TextView mSubscribeTv;

    /**
     * The currently bound user; null before the first bind and after bind(null), in which case
     * clicks do nothing.
     */
    private MasterAnalysisUserInfo info;

    private FragmentManager fragmentManager;

    private Context context;
    private LoadingDialog2 loadingDialog;

    private AnalysisServerApi analysisApi;

    public MasterUserHolder(View itemView, FragmentManager fragmentManager) {
        this.rootView = itemView;
        ButterKnife.bind(this, rootView);

        Map<String, Integer> map = new HashMap<>();
        map.put("1", R.drawable.shape_red_circle);
        map.put("0", R.drawable.shape_circle_green);
        map.put("-1", R.drawable.shape_circle_blue);
        mTrendView.setMapRes(map);

        this.fragmentManager = fragmentManager;
        // Captured once here; the follow action only runs when this context is an Activity.
        this.context = itemView.getContext();
        analysisApi = new AnalysisServerApi(itemView.getContext());
    }

    public void bind(MasterAnalysisUserInfo info) {
        this.info = info;

        // bind(null) clears info but leaves the previous user's avatar, name and trend on screen.
        if (null == this.info)
            return;

        ImageLoader.loadImage(info.getImg(), mImgIv);
        mNameTv.setText(info.getName());

        // getWinInfo must not be null; an empty list hides the trend row.
        if (info.getWinInfo().isEmpty()) {
            mNearLl.setVisibility(View.GONE);
        } else {
            mNearLl.setVisibility(View.VISIBLE);
            mTrendView.setWinTrend(info.getWinInfo());
        }

        refreshFollowState();
    }

    private void refreshFollowState() {
        // Both the selected state and the label follow the flag, so the button style and text
        // always change together.
        if (info.isIsFollow()) {
            mSubscribeTv.setSelected(true);
            mSubscribeTv.setText("取消");
        } else {
            mSubscribeTv.setSelected(false);
            mSubscribeTv.setText("关注");
        }
    }

    @OnClick(R.id.subscribe_tv)
    public void onViewClick() {
        // The Activity check comes first, so LoginChecker.ensureLoggedIn is only reached with a
        // real Activity; if it returns false nothing is sent.
        if (context instanceof Activity && LoginChecker.ensureLoggedIn((Activity) context)) {
            if (null != info) {
                final String action;

                // The action asks for the opposite state: a followed user sends "0", an unfollowed
                // one sends "1".
                if (info.isIsFollow()) {
                    action = "0";
                } else {
                    action = "1";
                }

                // Captured so the reply updates the user that was clicked, even if bind swaps info
                // before the callback runs.
                final MasterAnalysisUserInfo requested = info;
                showLoading();
                analysisApi.setAttention(action, info.getId(), new ApiCallback<AnalysisModels.AttentionResult>() {
                    @Override
                    public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                        dismissLoading();
                        if (response.hasException()) {
                            // On failure the flag stays unchanged and the server's error message
                            // is shown as a toast.
                            ToastUtil.getInstance(context).show(response.getErrorMessage());
                        } else {
                            // The flag is flipped locally rather than read from the result:
                            // followed true sends "0" and, on success, becomes false.
                            requested.setFollow(!requested.isIsFollow());
                            // If another user was bound meanwhile, only the old object is updated
                            // and the views are left as they are.
                            if (requested == info) {
                                refreshFollowState();
                            }
                        }
                    }
                });
            }
        }
    }

    private void showLoading() {
        // Created lazily on the first click and reused afterwards, always shown under the tag
        // "loading".
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog2();
        }

        loadingDialog.show(fragmentManager, "loading");
    }

    private void dismissLoading() {
        // Skips dismissal if no dialog was ever created.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }
}
