/*
 * Builds Intents for common system actions, such as installing a package file, calling, messaging,
 * sharing, picking or capturing images, media scanning and browsing, and starts some of the app's
 * own screens. The call, SMS and browser factories resolve their intent through queryActivities
 * and return null when no activity can handle it, so callers must check for null. The other
 * factories return the intent unchecked. Most open methods start activities themselves, returning
 * early on a null context, an empty URL or a failed login check.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivity1;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.util.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentUtils {

    public static List<ResolveInfo> queryActivities(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT category, the ones
        // startActivity can launch for an implicit intent.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * 创建安装apk的intent
     */
    public static Intent createInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * 创建打电话或拨号intent
     *
     * @param context
     * @param number
     * @param autoCall true（自动打电话）或false则（打开拨号页面）
     * @return
     */
    public static Intent createCallOrDialIntent(Context context, String number, boolean autoCall) {
        Intent intent;
        // For number 123 the data becomes tel:123; ACTION_CALL places the call directly, while
        // ACTION_DIAL only opens the dialer with the number filled in.
        if (autoCall) {
            intent = new Intent(Intent.ACTION_CALL);
        } else {
            intent = new Intent(Intent.ACTION_DIAL);
        }
        intent.setData(Uri.parse("tel:" + number));
        List<ResolveInfo> result = queryActivities(context, intent);
        // null tells the caller that no installed app handles the intent.
        if (result.isEmpty()) {
            return null;
        }
        return intent;
    }

    /**
     * 创建发送短信intent
     *
     * @param context
     * @return
     */
    public static Intent createSmsIntent(Context context, String smsNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);

        // The smsto scheme with ACTION_SENDTO targets messaging apps only, for example smsto:123.
        Uri uri = Uri.parse("smsto:"+smsNumber);
        intent.setData(uri);

        List<ResolveInfo> result = queryActivities(context, intent);
        if (result.isEmpty()) {
            return null;
        }
        return intent;
    }

    /**
     * 在应用市场中打开指定包名的应用详情
     */
    public static Intent createMarketIntent(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        // Callers check resolveActivity themselves and show their own hint when no market is installed.
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * 创建分享文字的intent
     *
     * @return
     */
    public static Intent createShareTextIntent(String textContent, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, textContent);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 创建分享图片的intent
     *
     * @param imageUri
     * @return
     */
    public static Intent createShareImageIntent(Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 创建分享图片和文本的intent
     *
     * @param imageUri
     * @param textContent
     * @param title
     * @return
     */
    public static Intent createShareImageTextIntent(Uri imageUri, String textContent, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, textContent);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 创建分享多张图片的intent
     *
     * @param imageUriList
     * @return
     */
    public static Intent createShareMultipleImagesIntent(ArrayList<Uri> imageUriList) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // Several URIs go under the same EXTRA_STREAM key as a parcelable list, paired with
        // ACTION_SEND_MULTIPLE.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriList);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 创建从媒体文件中选择图片的intent
     *
     * @return
     */
    public static Intent createPickImageIntent() {
        // ACTION_PICK on the external images collection lets the user choose one existing image.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        return intent;
    }

    public static Intent createCaptureImageIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * 创建从照相机拍照并保存到指定Uri的intent
     *
     * @param outputImageUri
     * @return
     */
    public static Intent createCaptureImageToUriIntent(Uri outputImageUri) {
        Intent intent = createCaptureImageIntent();
        // EXTRA_OUTPUT makes the camera app write the full-size photo to the given Uri instead of
        // returning only a small thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputImageUri);
        return intent;
    }

    public static Intent createCaptureImageToFileIntent(File outputFile) {
        Intent intent = createCaptureImageIntent();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        return intent;
    }

    public static Intent createMediaScanIntent(File file) {
        // Asks the media scanner to index the given file so it shows up in media queries.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        return scanIntent;
    }

    public static Intent createBrowserIntent(Context context, String url) {
        // An empty or null url returns null without a toast; only the no-browser case shows one.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        List<ResolveInfo> result = queryActivities(context, intent);
        if (result.isEmpty()) {
            ToastUtil.getInstance(context).showToast("为毛不装浏览器？");
            return null;
        }
        return intent;
    }

    public static void openUserCenter(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, NewUserCenterActivity.class));
        }
    }

    public static void openOtherUserCenter(Context context, String id) {
        if (context == null) {
            return;
        }
        context.startActivity(OtherUserCenterActivity.createIntent(id, context));
    }

    public static void openUserCenterOrOther(Context context, boolean isSelf, String id) {
        if (context == null) {
            return;
        }
        // isSelf chooses the user's own center; otherwise id selects the other user's page.
        if (isSelf) {
            context.startActivity(new Intent(context, NewUserCenterActivity.class));
        } else {
            context.startActivity(OtherUserCenterActivity.createIntent(id, context));
        }
    }

    public static void openChat(Activity ac) {

        // Returns without opening the chat when ensureLoggedIn reports false.
        if (!LoginChecker.ensureLoggedIn(ac)) {
            return;
        }

        ac.startActivity(MessageChatActivity.newIntent(ac, "0", ""));
    }

    public static void openUrl(Context context, String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Paths starting with /group/ or /page/ go to the in-app Router; anything else, such as a
        // full web address, opens in CommonWebActivity, with NEW_TASK since context may not be an
        // Activity.
        if (url.startsWith("/group/") || url.startsWith("/page/")) {
            Router.getDefault().open(url);
        } else {
            Intent intent = CommonWebActivity.createIntent(context, url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 获取首页Intent
     *
     * @param context
     * @return
     */
    public static Intent createHomeIntent(Context context) {
        Intent intent;
        // AppConfig.isLoading selects HomeActivity1 instead of HomeActivity.
        if (AppConfig.isLoading) {
            intent = new Intent(context, HomeActivity1.class);
        } else {
            intent = new Intent(context, HomeActivity.class);
        }
        return intent;
    }

    /**
     * 启动已经安装的app
     *
     * @param context
     * @param packageName 目标Package Name
     * @return
     */
    public static boolean launchApp(Context context, String packageName) {
        // Both checks matter: the package must be installed, and getLaunchIntentForPackage returns
        // null for packages without a launcher activity. true comes back only after the activity
        // was started.
        if (isPackageInstalled(context, packageName)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                return false;
            }
            context.startActivity(launchIntent);
            return true;
        }
        return false;
    }

    /**
     * 判断程序是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Linear scan over every installed package comparing names; a null list or no match gives
        // false.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0); //获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }
}
