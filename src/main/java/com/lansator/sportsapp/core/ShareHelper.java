/*
 * Sends a title, text and link, or an image URL alone, through ACTION_SEND to a platform's known
 * package, falling back to the system chooser when that package cannot handle it. showSharePopup
 * lets the user pick a platform in a dialog before calling shareContent. The outcome is posted to
 * the main thread and reaches shareListener and doneListener, which are read only when the post
 * runs.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享到社交平台：把标题、文字和链接用系统分享交给对应平台的应用（未安装时让用户选择应用）。
 * 分享界面打开后回调 ShareCallback.onShareSuccess，打不开时回调 onShareError；
 * 结果在 shareContent 返回后才发出，之后再设置的监听也能收到。
 */
public class ShareHelper {

    /** 分享类型：0 图文链接，1 只分享图片 */
    private static final int TYPE_IMAGE = 1;

    /**
     * PLATFORMS and PLATFORM_NAMES are parallel arrays: the dialog shows the names, and the tapped
     * index picks the platform at the same position, so both arrays must keep the same order and
     * length.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
    private static final String[] PLATFORM_NAMES = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博"};

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShareCallback shareListener;
    private ShareDoneListener doneListener;
    /**
     * Defaults to 0, which shares text; only TYPE_IMAGE switches to the image URL.
     */
    private int shareType;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void setShareListener(ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    public void setDoneListener(ShareDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * 先让用户选平台，再分享。
     */
    public void showSharePopup(final String title, final String imageUrl, final String text, final String targetUrl) {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, used directly as an index into PLATFORMS.
                        shareContent(PLATFORMS[which], title, text, imageUrl, targetUrl);
                    }
                })
                .show();
    }

    public void share(SHARE_MEDIA platform, String title, String text, String imageUrl, String targetUrl) {
        shareContent(platform, title, text, imageUrl, targetUrl);
    }

    public void shareContent(final SHARE_MEDIA platform, String title, String text, String imageUrl, String targetUrl) {
        StringBuilder content = new StringBuilder();
        if (shareType == TYPE_IMAGE) {
            // In image mode only the image URL goes into the text, while the title is still sent
            // as EXTRA_SUBJECT.
            content.append(imageUrl);
        } else {
            // Non-empty parts are joined with newlines, so title "A", empty text and link "u" give
            // "A\nu".
            for (String part : new String[]{title, text, targetUrl}) {
                if (!TextUtils.isEmpty(part)) {
                    content.append(content.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        // A platform with no known package leaves the intent open to any app that accepts it.
        String pkg = packageOf(platform);
        if (pkg != null) {
            intent.setPackage(pkg);
        }
        Throwable error = null;
        try {
            if (pkg != null && intent.resolveActivity(activity.getPackageManager()) == null) {
                intent.setPackage(null);
                activity.startActivity(Intent.createChooser(intent, "分享到"));
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // A missing handler is recorded rather than thrown, and it is reported as an error
            // through the listeners.
            error = e;
        }
        final Throwable failure = error;
        // Posting to the main looper runs the callbacks on the UI thread after shareContent
        // returns. Success here only means a share screen was started, not that anything was
        // actually shared.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    if (shareListener != null) {
                        shareListener.onShareError(platform, failure);
                    }
                    // A doneListener that is a ShareCallback gets the same error callback; a plain
                    // ShareDoneListener hears nothing on failure.
                    if (doneListener instanceof ShareCallback) {
                        ((ShareCallback) doneListener).onShareError(platform, failure);
                    }
                    return;
                }
                if (shareListener != null) {
                    shareListener.onShareSuccess(platform);
                }
                // A ShareCallback doneListener gets onShareSuccess instead of onDone; any other
                // doneListener gets onDone.
                if (doneListener instanceof ShareCallback) {
                    ((ShareCallback) doneListener).onShareSuccess(platform);
                } else if (doneListener != null) {
                    doneListener.onDone();
                }
            }
        });
    }

    private static String packageOf(SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        // Both WEIXIN targets map to one package, and so do QQ and QZONE. Any other platform
        // returns null and leaves the intent open.
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    /**
     * 分享完成
     */
    public interface ShareDoneListener {
        void onDone();
    }

    /**
     * 分享结果，按需覆盖。作为 ShareDoneListener 交给 ShareHelper 时收到的也是这几个回调。
     */
    public static class ShareCallback implements ShareDoneListener {
        public void onShareSuccess(SHARE_MEDIA platform) {
        }

        public void onShareError(SHARE_MEDIA platform, Throwable throwable) {
        }

        public void onShareCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onDone() {
        }
    }
}
