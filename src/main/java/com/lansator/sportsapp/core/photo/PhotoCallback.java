/*
 * The host implements this, and handleResult calls back into it. Compression in deliver also casts
 * the host to Context, so a host that is not a Context gets showError instead.
 */
package com.lansator.sportsapp.core.photo;

import android.content.Intent;
import android.net.Uri;

/**
 * 选图/拍照（可裁剪）流程的宿主：提供 PhotoHelper，替 PhotoIntentHelper 启动裁剪界面，并接收结果
 */
public interface PhotoCallback {

    /** 裁剪（或未裁剪时原图）完成，uri 指向结果图片 */
    void onCropped(Uri uri);

    /** cropDone 为 true 时，结果再经压缩后从这里交回 */
    void onCompressed(Uri uri);

    /** 用户取消了选图/拍照/裁剪 */
    void onClear();

    void showError(String errorMsg);

    void launchIntent(Intent intent, int requestCode);

    PhotoHelper getPhotoHelper();
}
