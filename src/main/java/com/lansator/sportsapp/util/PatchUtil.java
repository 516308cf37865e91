/*
 * Manages AndFix hot patches through one static PatchManager. init must run before any other call:
 * it creates the manager for the current app version, loads stored patches and removes them all if
 * the saved app version differs. fetchPatch compares patch info from the server with the info
 * saved in PatchPrefs, then downloads and adds the patch. After a successful add it deletes the
 * download and saves the new info, so the same patch version is not fetched again.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ab.http.AbFileHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.util.AbAppUtil;
import com.alipay.euler.andfix.patch.PatchManager;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.model.PatchInfo;

import java.io.File;
import java.io.IOException;

public class PatchUtil {
    /**
     * Null until init runs; addPatch, removeAllPatches and loadTestPatchFromStorage throw
     * NullPointerException if they are called before it.
     */
    public static PatchManager patchManager;
    private static final String TEST_PATCH_FILE = "bst_test_patch.apatch";
    public static final String LOG_TAG = "patch_util";

    public static void init(Context context) {
        patchManager = new PatchManager(context.getApplicationContext());
        patchManager.init(AbAppUtil.getVersionName(context.getApplicationContext()));
        patchManager.loadPatch();
        checkAppVersion(context);
    }

    /**
     * 检测app版本是否变化,变化则删除补丁文件
     *
     * @param context 上下文
     */
    private static void checkAppVersion(Context context) {
        PatchInfo patchInfo = PatchPrefs.getPatchInfo(context);
        // If no info was ever saved, nothing is removed.
        if (patchInfo == null) {
            return;
        }
        // On a version change, the saved info is replaced by one holding only the new version, so
        // an old patch version can no longer match later checks.
        if (!patchInfo.getAppVersion().equals(AbAppUtil.getVersionName(context))) {
            PatchPrefs.savePatchInfo(context,new PatchInfo(AbAppUtil.getVersionName(context)));
            removeAllPatches();
        }
    }

    /**
     * 添加补丁
     *
     * @param path 补丁路径
     */
    public static boolean addPatch(String path) {
        try {
            patchManager.addPatch(path);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除所有patch
     */
    public static void removeAllPatches() {
        patchManager.removeAllPatch();
    }

    /**
     * 从网上获取最新补丁
     *
     * @param context 上下文
     */
    public static void fetchPatch(final Context context, final PatchInfo patchInfo) {
        final PatchInfo nativePatchInfo = PatchPrefs.getPatchInfo(context);
        // app版本不一致,直接返回
        if (!patchInfo.getAppVersion().equals(AbAppUtil.getVersionName(context))) {
            return;
        }
        // 不需要更新则直接返回
        if (!shouldApplyPatch(patchInfo, nativePatchInfo)) {
            return;
        }
        if (TextUtils.isEmpty(patchInfo.getPatchUrl())) {
            return;
        }
        // 下载patch文件
        AbHttpUtil httpUtil = new AbHttpUtil<>(context);
        // The download is asynchronous, so fetchPatch returns before the patch is applied.
        httpUtil.get(patchInfo.getPatchUrl(), new AbFileHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, File file) {
                super.onSuccess(statusCode, file);
                if (file == null) {
                    return;
                }
                if (!file.exists()) {
                    return;
                }
                // If the add fails, the method returns before deleting the file and saving the
                // info, so a later fetch tries the same patch again.
                if (!addPatch(file.getAbsolutePath())) {    //加载patch
                    return;
                }
                Logger.info(LOG_TAG, "load patch:url -- > " + patchInfo.getPatchUrl());
                ImageFileUtils.deleteFile(file.getAbsolutePath());
                // 保存patch数据
                PatchPrefs.savePatchInfo(context, patchInfo);
            }
        });
    }

    /**
     * 是否需要更新补丁
     *
     * @param newInfo 新补丁信息
     * @param oldInfo 老补丁信息
     * @return 是否需要更新
     */
    private static boolean shouldApplyPatch(PatchInfo newInfo, PatchInfo oldInfo) {
        // 版本一致并且补丁版本不一致
        return (oldInfo != null && newInfo.hasPatch() && newInfo.getAppVersion().equals(oldInfo.getAppVersion()) && !newInfo.getPatchVersion().equals(oldInfo.getPatchVersion()))
                || (oldInfo == null && newInfo.hasPatch());
    }

    /**
     * @return true, 表示加载了存储卡中的测试补丁。false，表示没有找到补丁。
     */
    public static boolean loadTestPatchFromStorage() {
        String filename = Environment.getExternalStorageDirectory() + File.separator
                + TEST_PATCH_FILE;
        File file = new File(filename);
        if (file.isFile()) {
            // The result of addPatch is ignored, so true means only that the file existed.
            addPatch(filename);
            return true;
        }
        return false;
    }

}
