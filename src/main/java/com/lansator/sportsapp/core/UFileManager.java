/*
 * Keeps one process-wide registry of upload entries keyed by upload key. A file or photo-album
 * upload starts by registering an UploadBean and then telling it to upload. The class also builds
 * HMAC-SHA1 authorization headers for UFile requests. The shared instance comes from getInstance,
 * and this class only ever adds entries to the registry.
 */
package com.lansator.sportsapp.core;

import android.util.Base64;

import com.ab.http.AbHttpUtil;
import com.lansator.sportsapp.model.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.ucloud.ufilesdk.g;

/**
 * 媒体上传的管理：记下正在上传的条目（按上传 key），发起视频/音频文件上传与相册图片上传，
 * 并给 UFile 请求签名。
 */
public class UFileManager {

    /** 相册的媒体类型（视频 1、音频 2、相册 3） */
    private static final int MEDIA_TYPE_PHOTO = 3;
    /** UFile 的公私钥不随应用提供；为空时请求不带签名 */
    private static final String PUBLIC_KEY = "";
    private static final String PRIVATE_KEY = "";

    /**
     * Created lazily by getInstance while holding the class lock.
     */
    private static UFileManager instance;

    /**
     * Insertion order is kept, so getUploadBeans lists entries in the order their uploads started.
     * Reusing a key replaces the earlier entry. The map itself is not synchronized.
     */
    private final Map<String, UploadBean> uploader = new LinkedHashMap<>();
    private AbHttpUtil httpUtil;

    public static synchronized UFileManager getInstance() {
        if (instance == null) {
            instance = new UFileManager();
        }
        return instance;
    }

    /** 正在上传的条目，key 为上传 key */
    public Map<String, UploadBean> getUploader() {
        return uploader;
    }

    public g getUFileClient() {
        return g.a();
    }

    public AbHttpUtil getHttpUtil() {
        if (httpUtil == null) {
            // Built on first use with the application context rather than any Activity.
            httpUtil = new AbHttpUtil(MyApplication.appContext);
        }
        return httpUtil;
    }

    /** 上传一个视频或音频文件 */
    public void uploadFile(String key, File file, UploadBean bean) {
        bean.setKey_name(key);
        bean.setUploadFile(file);
        // The bean is registered before its upload begins, so a lookup by key finds it from the
        // start.
        uploader.put(key, bean);
        bean.uploadFile();
    }

    /** 上传一组相册图片 */
    public void uploadFiles(String key, String title, File[] files) {
        // The path of the first file, or an empty string when the array is empty, is passed as the
        // bean's path; a null array throws NullPointerException.
        UploadBean bean = new UploadBean(MEDIA_TYPE_PHOTO, files.length > 0 ? files[0].getAbsolutePath() : "", title, new Date(), (File) null);
        bean.setMediaType(MEDIA_TYPE_PHOTO);
        bean.setKey_name(key);
        bean.setUploadFilePaths(files);
        uploader.put(key, bean);
        bean.uploadPhotos();
    }

    /** 某媒体类型下正在上传的条目 */
    public List<UploadBean> getUploadBeans(String mediaType) {
        List<UploadBean> beans = new ArrayList<>();
        for (UploadBean bean : uploader.values()) {
            // Media types are compared as text, so passing "3" selects photo-album entries.
            if (String.valueOf(bean.getMediaType()).equals(mediaType)) {
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * UFile 请求的签名："UCloud 公钥:Base64(HmacSHA1(私钥, 方法\nMD5\n类型\n日期\n/bucket/key))"
     */
    public String getAuthorization(String method, String contentMd5, String contentType, String date, String bucket, String key) {
        if (PRIVATE_KEY.isEmpty()) {
            return "";
        }
        // With method PUT, MD5 m, type application/octet-stream, an empty date, bucket b and key
        // k, the string is PUT\nm\napplication/octet-stream\n\n/b/k.
        String stringToSign = method + "\n" + contentMd5 + "\n" + contentType + "\n" + date + "\n/" + bucket + "/" + key;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(PRIVATE_KEY.getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), Base64.NO_WRAP);
            return "UCloud " + PUBLIC_KEY + ":" + signature;
        } catch (Exception e) {
            // Any failure while building the MAC or encoding returns an empty header instead of
            // throwing.
            return "";
        }
    }
}
