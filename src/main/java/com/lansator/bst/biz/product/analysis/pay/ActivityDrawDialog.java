/*
 * Shows a bottom sheet with a four-column grid of gifts. The user taps one gift to draw a prize
 * after paying. Prize info comes from the Parcelable passed to newInstance or, when that is
 * absent, from PayServerApi.fetchPayAfterPrize, and showPrize renders it. A tap calls
 * fetchDrawPrize; the drawn flag then blocks more draws until showPrize resets it. A successful
 * draw reveals the prize image on the tapped holder and posts sendPlaySuccess on the default
 * EventBus. statusHelper switches the wrapped content between loading, error and content. Its
 * retry and the again button both reload prize info through onRetry.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.model.product.DrawPrizeInfo;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.LoadingDialog2;

import org.greenrobot.eventbus.EventBus;

public class ActivityDrawDialog extends BottomSheetDialogFragment implements DrawGiftDelegate.OnGiftClickListener, StatusLayoutManager.OnRetryListener {

    /**
     * Bundle key that newInstance writes the Parcelable prize info under and onCreate reads it
     * back from.
     */
    private static final String ARG_PARAMS_DATA = "params_data";

    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.again_tv)
    TextView mAgainTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.gift_rv)
    RecyclerView mGiftRv;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;

    /**
     * Created in onCreate and has disposeAll called on it in onDestroyView.
     */
    private PayServerApi payApi;

    /**
     * Set from the arguments or replaced by each successful fetchPayAfterPrize result.
     * GiftImageListener also reads it to decide whether the again button shows after a draw.
     */
    private PayAfterPrizeInfo prizeInfo;

    private DiffDelegateAdapter adapter;

    /**
     * Holds the dialog from the latest showLoading call so hideLoading can dismiss it; each
     * showLoading replaces it.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * Built in onCreate before any view exists. It only wraps mContentLl in onViewCreated, so its
     * state switches belong after that point.
     */
    private StatusLayoutManager statusHelper;

    /**
     * The prize info travels in the arguments, so it is restored when the fragment is recreated. A
     * null value makes onActivityCreated fetch it from the server instead.
     */
    public static ActivityDrawDialog newInstance(PayAfterPrizeInfo prizeInfo) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAMS_DATA, prizeInfo);
        ActivityDrawDialog dialog = new ActivityDrawDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new StatusLayoutManager.Builder(getContext()).build();
        // Retry taps from the error layout come back to onRetry.
        statusHelper.setOnRetryListener(this);
        payApi = new PayServerApi(getActivity());
        // With no arguments prizeInfo stays null, which later sends onActivityCreated down the
        // loadPrize path.
        if (null != getArguments()) {
            prizeInfo = getArguments().getParcelable(ARG_PARAMS_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_draw, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            // Looks up the bottom sheet container that the design library's dialog creates. It is
            // expanded so the sheet opens fully rather than at its peek height, and its background
            // is set to the transparent colour.
            View view = getDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            if (null != behavior) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            view.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs mContentLl, which ButterKnife.bind in onCreateView has already set.
        statusHelper.wrapViewDefault(mContentLl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gifts are laid out four per row.
        mGiftRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The only delegate is DrawGiftDelegate, which reports taps back through onGiftClick.
        adapter = new DiffDelegateAdapter(false, null);
        DrawGiftDelegate delegate = new DrawGiftDelegate();
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        mGiftRv.setAdapter(adapter);
        // Info passed in is shown at once; otherwise it is fetched and shown when the response
        // arrives.
        if (null != prizeInfo) {
            showPrize();
        } else {
            loadPrize();
        }
    }

    @Override
    public void onRetry() {
        // Used both by the status layout's retry and by the again button. It shows the loading
        // state, then refetches.
        statusHelper.showLoading();
        loadPrize();
    }

    private void loadPrize() {
        payApi.fetchPayAfterPrize(new ApiCallback<PayAfterPrizeInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<PayAfterPrizeInfo> response) {
                // On error a toast shows the server message and the error layout with retry
                // appears. On success the new info replaces prizeInfo and is rendered.
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                    statusHelper.showErrorDefault();
                } else {
                    statusHelper.showContent();
                    prizeInfo = response.getData();
                    showPrize();
                }
            }
        });
    }

    private void showPrize() {
        // A null prizeInfo, for example when the server returned no data, ends in the error state
        // instead of rendering.
        if (null == prizeInfo) {
            statusHelper.showErrorDefault();
            return;
        } else {
            statusHelper.showContent();
        }
        // Cleared on each render so a freshly loaded gift set can be drawn from again.
        drawn = false;
        if (TextUtils.isEmpty(prizeInfo.getTitle())) {
            mCountTv.setVisibility(View.GONE);
        } else {
            mCountTv.setVisibility(View.VISIBLE);
            mCountTv.setText(prizeInfo.getTitle());
        }

        if (TextUtils.isEmpty(prizeInfo.getDesc())) {
            mDescTv.setVisibility(View.GONE);
        } else {
            mDescTv.setVisibility(View.VISIBLE);
            mDescTv.setText(prizeInfo.getDesc());
        }

        // The again button shows only when the parsed count is above one. For example, "3" gives 3
        // > 1, so it is visible; "1" gives 1, so it is hidden.
        if (NumberUtil.parseInt(prizeInfo.getNum()) > 1) {
            mAgainTv.setVisibility(View.VISIBLE);
        } else {
            mAgainTv.setVisibility(View.GONE);
        }

        // Replaces every grid item with the gifts from the current prize info.
        adapter.replaceItems(prizeInfo.getGift());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called when the view goes, since the request callbacks touch views.
        payApi.disposeAll();
    }

    /**
     * Close uses dismissAllowingStateLoss, so it works even after the host's state is saved. Again
     * reloads the prize info.
     */
    @OnClick({R.id.again_tv, R.id.close_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.again_tv) {
            onRetry();
        }
    }

    /**
     * Set to true only once a draw response succeeds, and reset by showPrize. While true,
     * onGiftClick ignores taps.
     */
    private boolean drawn;


    @Override
    public void onGiftClick(final DrawGiftDelegate.GiftViewHolder holder) {
        // One successful draw per loaded gift set.
        if (drawn) {
            return;
        }
        showLoading();
        // A failure shows a toast and leaves drawn false, so another gift can still be tapped.
        // Success marks drawn, reveals the prize on the tapped holder and posts sendPlaySuccess.
        payApi.fetchDrawPrize(new ApiCallback<DrawPrizeInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DrawPrizeInfo> response) {
                hideLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                } else {
                    drawn = true;
                    // This local shadows the prizeInfo field. It holds the drawn result, not the
                    // gift list.
                    DrawPrizeInfo prizeInfo = response.getData();
                    showGiftItem(holder, prizeInfo);
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }
        });
    }

    private void showLoading() {
        // A new LoadingDialog2 each time, shown in the child fragment manager and tagged with its
        // class name.
        loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    private void hideLoading() {
        // Does nothing if showLoading never ran.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Puts the tapped card into a loading look: the spinner image and the draw image view become
     * visible. The prize text is set but stays hidden until the reveal animation ends. Glide then
     * loads the prize image into drawIv, and GiftImageListener does the reveal.
     */
    private void showGiftItem(DrawGiftDelegate.GiftViewHolder holder, DrawPrizeInfo prizeInfo) {
        holder.loadingIv.setVisibility(View.VISIBLE);
        holder.loadingIv.setImageResource(R.drawable.icon_loading);
        holder.drawIv.setVisibility(View.VISIBLE);
        Spanned spannedText = SpanUtil.colorText(String.format("", prizeInfo.getGift()),
                new int[]{ContextCompat.getColor(getContext(), R.color.red_bounced)});
        holder.giftTv.setText(spannedText);
        holder.giftTv.setVisibility(View.GONE);

        // dontAnimate turns off Glide's own transition, so only the listener's scale and alpha
        // animation plays. The GlideDrawableImageViewTarget with a loop count of 1 plays an
        // animated image once.
        Glide.with(this).load(prizeInfo.getGiftImg()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().listener(new GiftImageListener(holder)).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(holder.drawIv, 1));
    }

    /**
     * Keeps the holder the image belongs to, so the reveal runs on the card that was tapped.
     */
    private class GiftImageListener implements RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

        DrawGiftDelegate.GiftViewHolder holder;

        public GiftImageListener(DrawGiftDelegate.GiftViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // Shows the again button once more when the prize info count is above one.
            if (null != prizeInfo && NumberUtil.parseInt(prizeInfo.getNum()) > 1) {
                mAgainTv.setVisibility(View.VISIBLE);
            }
            // Resource id 0 clears the spinner image now that the prize image is ready.
            holder.loadingIv.setImageResource(0);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_alpha_visible);
            holder.drawIv.startAnimation(animation);
            // Reveals the prize text only after the scale and alpha animation ends.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.giftTv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Returning false lets Glide go on to put the drawable into the target.
            return false;
        }

        @Override
        public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
            // Returning false leaves failure handling to Glide's default target behaviour, so the
            // spinner image stays.
            return false;
        }
    }

}
