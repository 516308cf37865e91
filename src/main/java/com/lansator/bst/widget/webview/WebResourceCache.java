/*
 * Builds URL query strings and copies web content between streams, strings and files in the app
 * cache directory. appendQuery gets its query part from encodeQuery. The two stream methods read
 * in 8192-byte chunks and close the stream they are given. No state is shared between calls.
 */
package com.lansator.bst.widget.webview;

import android.content.Context;

import com.lansator.sportsapp.core.Md5Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;

public class WebResourceCache {

    public static String appendQuery(String url, Map<String, Object> params) {
        if (params != null) {
            String query = encodeQuery(params);
            if (!url.contains("?"))
                url += "?" + query;
            else
                url += "&" + query;
        }
        return url;
    }

    /**
     * Keys are appended as they are, and only values are URL-encoded. Pairs follow the map's
     * iteration order, so {a="1 2", b="x"} in that order gives "a=1+2&b=x".
     */
    public static String encodeQuery(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=");
            try {
                // String.valueOf turns a null value into "null". If encoding throws, the "key="
                // part stays with an empty value.
                sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 读取流内容为字符串
     *
     * @param inputStream InputStream
     */
    public static String readStreamAsString(InputStream inputStream) {

        BufferedInputStream in = null;
        ByteArrayOutputStream dataStream = null;

        try {
            dataStream = new ByteArrayOutputStream();
            in = new BufferedInputStream(inputStream);
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            byte[] buf = new byte[8192];
            int size = 0;
            while ((size = in.read(buf)) != -1) {
                dataStream.write(buf, 0, size);
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            return dataStream.toString();
        } catch (Exception e) {

        } finally {

            // Closing the BufferedInputStream also closes the caller's stream, so the caller must
            // not read from it afterwards.
            if (null != dataStream) {
                try {
                    dataStream.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // a failed read still yields what was read so far
        return dataStream != null ? dataStream.toString() : null;
    }

    /**
     * 将流的内容缓存到本地
     *
     * @param context Context
     * @param url     String
     * @param stream  InputStream
     * @return String
     */
    public static String cacheStream(Context context, String url, InputStream stream) {

        // Every failure path returns "" rather than null, so callers test for an empty result.
        if (null == context) {
            return "";
        }

        File cacheFile = context.getCacheDir();
        // url is used as a relative path under the cache directory, not as a hashed name.
        File urlCacheFile = new File(cacheFile, url);

        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            String basePath = cacheFile.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            // Canonical paths resolve ".." and links, so a path such as "../x" that lands outside
            // the cache directory returns "" before anything is written. The separator added above
            // stops a sibling directory whose name starts with the cache directory's name from
            // passing.
            if (!urlCacheFile.getCanonicalPath().startsWith(basePath)) {
                return "";
            }
            // Creates any missing intermediate directories that url names, for example
            // "a/b/page.html".
            urlCacheFile.getParentFile().mkdirs();
            out = new BufferedOutputStream(new FileOutputStream(urlCacheFile));
            in = new BufferedInputStream(stream);
            byte[] buf = new byte[8192];
            int size = 0;
            while ((size = in.read(buf)) != -1) {
                out.write(buf, 0, size);
            }
            // Success returns the absolute path of the written file. The finally block still
            // closes both streams before the value is handed back.
            return urlCacheFile.getAbsolutePath();
        } catch (Exception e) {

        } finally {

            if (null != out) {
                try {
                    out.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when an exception was caught, and a partly written file may remain on disk.
        return "";
    }

    /**
     * 获取图片缓存文件
     *
     * @param context Context
     * @param url     String
     * @return File
     */
    public static File getImageCacheFile(Context context, String url) {
        // Derives the location from Md5Utils.md5Hex(url) plus ".jpg" in the cache directory. It
        // does not create the file or check that it exists.
        File cacheFile = context.getCacheDir();
        String filename = Md5Utils.md5Hex(url) + ".jpg";
        File file = new File(cacheFile, filename);
        return file;
    }

}
