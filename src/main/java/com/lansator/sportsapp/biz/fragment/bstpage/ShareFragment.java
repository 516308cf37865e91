/*
 * Bottom-anchored dialog that shows a three-column grid of share platforms; tapping one hands the
 * stored title, text, image URL and target URL to ShareHelper. The factory methods put the
 * content, and optionally a share type and an array of platform codes, into the arguments bundle,
 * and onCreate copies them into fields. onViewCreated builds the helper, then onActivityCreated
 * styles the window, sets up the grid and fills it from the codes, or with four default platforms.
 * Listeners set beforehand are handed to the helper when a tile is tapped, the dismiss listener is
 * told, and the dialog closes.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog fragment listing the social platforms to share to.
 * Use one of the {@code newInstance} factory methods to
 * create an instance of this fragment.
 */
public class ShareFragment extends DialogFragment {
    /**
     * Codes read from the mediaTypes array; bindMediaItems maps 0 to 3 to platforms, and a code
     * with no case there adds no tile.
     */
    public static final int MEDIA_WEIXIN = 0;
    public static final int MEDIA_WEIXIN_CIRCLE = 1;
    public static final int MEDIA_QQ = 2;
    public static final int MEDIA_QZONE = 3;
    public static final int MEDIA_TYPE_SINA = 4;

    /**
     * These equal MEDIA_QZONE (3) and MEDIA_QQ (2).
     */
    public static final int MEDIA_QZONE_ID = 3;
    public static final int MEDIA_QQ_ID = 2;

    /**
     * Bundle keys written by the factory methods and read back in onCreate; the two sides must use
     * the same key.
     */
    private static final String KEY_TYPE = "share_type";
    private static final String KEY_TITLE = "share_title";
    private static final String KEY_TEXT = "share_text";
    private static final String KEY_IMAGE_URL = "share_imageUrl";
    private static final String KEY_TARGET_URL = "share_targetUrl";
    private static final String KEY_MEDIA = "share_media";

    @BindView(R.id.media_list)
    RecyclerView mMediaRv;

    /**
     * Platform codes from the arguments; null or empty selects the default four tiles.
     */
    private int[] mediaTypes;
    /**
     * Passed to ShareHelper on every share; it is 0 when the arguments carry no KEY_TYPE, since
     * Bundle.getInt returns 0 for a missing key.
     */
    int shareType = 0;
    private String shareTitle;
    private String shareText;
    private String shareImageUrl;
    private String shareTargetUrl;

    private ShareDismissListener dismissListener;
    private ShareHelper shareHelper;
    private ShareHelper.ShareDoneListener shareResultListener;
    private ShareHelper.ShareCallback shareListener;

    /**
     * If this is called before onCreate and arguments are present, onCreate overwrites the value
     * with the bundled one, or 0 when none was bundled.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Bundles the content and the share type but no platform codes, so the default four tiles
     * appear.
     */
    public static ShareFragment newInstanceWithType(int shareType,String title, String text, String imageUrl, String targetUrl) {
        ShareFragment fragment = new ShareFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, shareType);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TEXT, text);
        args.putString(KEY_IMAGE_URL, imageUrl);
        args.putString(KEY_TARGET_URL, targetUrl);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Bundles the content, the share type and the platform codes that choose which tiles appear.
     */
    public static ShareFragment newInstanceWithTypeAndMedia(int shareType,String title, String text, String imageUrl, String targetUrl, int[] mediaTypes) {
        ShareFragment fragment = new ShareFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, shareType);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TEXT, text);
        args.putString(KEY_IMAGE_URL, imageUrl);
        args.putString(KEY_TARGET_URL, targetUrl);
        args.putIntArray(KEY_MEDIA, mediaTypes);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 自定义社交平台显示
     */
    public static ShareFragment newInstanceWithMedia(String title, String text, String imageUrl, String targetUrl, int[] mediaTypes) {
        // No share type is bundled, so onCreate reads 0.
        ShareFragment fragment = new ShareFragment();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TEXT, text);
        args.putString(KEY_IMAGE_URL, imageUrl);
        args.putString(KEY_TARGET_URL, targetUrl);
        args.putIntArray(KEY_MEDIA, mediaTypes);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Neither type nor codes are bundled: the type is 0 and the default tiles are shown.
     */
    public static ShareFragment newInstance(String title, String text, String imageUrl, String targetUrl) {
        ShareFragment fragment = new ShareFragment();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TEXT, text);
        args.putString(KEY_IMAGE_URL, imageUrl);
        args.putString(KEY_TARGET_URL, targetUrl);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The system recreates fragments through this constructor, which is why all content travels in
     * the arguments bundle.
     */
    public ShareFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which onCreate precedes.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
        // Without arguments the content fields stay null and shareType keeps its current value.
        if (getArguments() != null) {
            Bundle args = getArguments();
            shareType = args.getInt(KEY_TYPE);
            shareTitle = args.getString(KEY_TITLE);
            shareText = args.getString(KEY_TEXT);
            shareImageUrl = args.getString(KEY_IMAGE_URL);
            shareTargetUrl = args.getString(KEY_TARGET_URL);
            // getIntArray returns null when the key is absent, as with newInstance, and
            // bindMediaItems then shows the defaults.
            mediaTypes = args.getIntArray(KEY_MEDIA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.test_fragment_share, container, false);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // performShare relies on this helper, and taps can only come once the view exists.
        shareHelper = new ShareHelper(getActivity());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog already exists by onActivityCreated, so getDialog() can be used here.
        setupDialogWindow();

        // A single delegate is registered, and it renders the MediaItem tiles.
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new MediaDelegate());
        mMediaRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        mMediaRv.setAdapter(adapter);

        bindMediaItems(adapter);

    }

    private void bindMediaItems(DiffDelegateAdapter adapter) {
        ArrayList<Object> mediaItems = new ArrayList<>();

        // Tiles follow the array's order, and repeated codes give repeated tiles; for example {3,
        // 0} gives QQ Zone then WeChat, and {2, 4} gives only QQ.
        if (mediaTypes != null && mediaTypes.length != 0) {
            for (int mediaType : mediaTypes) {
                switch (mediaType) {
                    case MEDIA_WEIXIN: {
                        mediaItems.add(new MediaItem(SHARE_MEDIA.WEIXIN, "微信", R.drawable.btn_weixin_green));
                    }
                    break;
                    case MEDIA_WEIXIN_CIRCLE: {
                        mediaItems.add(new MediaItem(SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈", R.drawable.btn_pengyouquan_green));
                    }
                    break;
                    case MEDIA_QQ: {
                        mediaItems.add(new MediaItem(SHARE_MEDIA.QQ, "QQ", R.drawable.btn_qq_bule));
                    }
                    break;
                    case MEDIA_QZONE: {
                        mediaItems.add(new MediaItem(SHARE_MEDIA.QZONE, "QQ空间", R.drawable.btn_qqzone_yellow));
                    }
                    break;
                }
            }
        } else {
            mediaItems.add(new MediaItem(SHARE_MEDIA.WEIXIN, "微信", R.drawable.btn_weixin_green));
            mediaItems.add(new MediaItem(SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈", R.drawable.btn_pengyouquan_green));
            mediaItems.add(new MediaItem(SHARE_MEDIA.QQ, "QQ", R.drawable.btn_qq_bule));
            mediaItems.add(new MediaItem(SHARE_MEDIA.QZONE, "QQ空间", R.drawable.btn_qqzone_yellow));
        }
        // The built list replaces the adapter's current items in one call.
        adapter.replaceItems(mediaItems);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setupDialogWindow() {
        Window window = getDialog().getWindow();

        final WindowManager.LayoutParams wlp = window.getAttributes();
        // Dims the content behind the dialog to 40%; the FLAG_DIM_BEHIND added below turns the
        // dimming on.
        wlp.dimAmount = 0.4f;

        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // -1 is MATCH_PARENT: full width, with the height wrapping the content.
        getDialog().getWindow().setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT);

        final View view = getView();
        // The height cap is added only when a view exists.
        if (view != null) {
            // Limit the dialog to two thirds of the screen height
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Example: a 1920 px screen gives a cap of 1280; content measuring 1500 is cut
                    // to 1280, while 900 keeps wrapping.
                    final int contentHeight = view.getMeasuredHeight();
                    final int maxHeight = getScreenHeight(getContext()) * 2 / 3;
                    if (contentHeight > maxHeight) {
                        getDialog().getWindow().setLayout(-1, maxHeight);
                    }
                    // The listener removes itself after the first layout pass, so the cap is
                    // checked once; newer APIs use the renamed method, older ones the deprecated
                    // one.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }


    /**
     * Full display height in pixels, taken from the resources' DisplayMetrics.
     */
    private int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * One tile: the Umeng platform to share to, its label and its icon drawable.
     */
    private static class MediaItem {
        private SHARE_MEDIA platform;
        private int iconRes;
        private String title;

        MediaItem(SHARE_MEDIA platform, String title, int iconRes) {
            this.platform = platform;
            this.title = title;
            this.iconRes = iconRes;
        }

    }

    /**
     * Holds the icon and label views of one tile, bound by ButterKnife.
     */
    static class MediaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;

        MediaHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflates and binds the tile rows.
     */
    private class MediaDelegate extends ItemViewDelegate<MediaItem, MediaHolder> {

        @Override
        public MediaHolder createMediaHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new MediaHolder(inflater.inflate(R.layout.item_share_fragment_media, parent, false));
        }

        @Override
        public void bindMediaHolder(final List items, final MediaItem item, RecyclerView.Adapter adapter, MediaHolder holder, int position) {
            holder.mIconIv.setImageResource(item.iconRes);
            holder.mNameTv.setText(item.title);
            // The click handler captures this row's item, so a tap shares to that tile's platform.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performShare(item);
                }
            });
        }

        @Override
        public boolean isForViewType(@NonNull Object item) {
            // Claims only MediaItem objects, the one type bindMediaItems adds.
            return item instanceof MediaItem;
        }
    }

    /**
     * Applies the current share type, starts the share for the tapped platform with the stored
     * content, attaches the callbacks, notifies the dismiss listener, and closes the dialog.
     */
    private void performShare(MediaItem item) {
        shareHelper.setShareType(shareType);
        shareHelper.shareContent(item.platform, shareTitle, shareText, shareImageUrl, shareTargetUrl);
        shareHelper.setShareListener(shareListener);
        shareHelper.setDoneListener(shareResultListener);
        // The dismiss listener is optional; when it is null this step is skipped.
        if (null != dismissListener)
            dismissListener.onShared();
        dismiss();
    }

    /**
     * Stored until a tile is tapped, and then passed to the helper.
     */
    public void setShareResultListener(ShareHelper.ShareDoneListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public void setShareListener(ShareHelper.ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    public void setDismissListener(ShareDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Called from performShare just before the dialog is dismissed.
     */
    public interface ShareDismissListener {
        void onShared();
    }
}
