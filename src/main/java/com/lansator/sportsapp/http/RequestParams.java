/*
 * Collects string form fields and file attachments for one request and renders them as a query
 * string, a path, a sorted string or an OkHttp body. Fields live in a LinkedHashMap, so every
 * rendering except the sorted one keeps insertion order. Files sit in a ConcurrentHashMap keyed by
 * part name. HttpManager fills it with common fields and then calls toQueryString for GET or
 * toRequestBody for POST.
 */
package com.lansator.sportsapp.http;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    /**
     * ConcurrentHashMap rejects null keys, so putFile with a null key throws NullPointerException.
     */
    protected ConcurrentHashMap<String, FileEntry> files = new ConcurrentHashMap<>();
    protected LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /**
     * Null or empty values are stored as "", the same as put does.
     */
    public void putAll(Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(),
                        TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
            }
        }
    }

    public void putAll(JSONObject json) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key whose value cannot be read as a string is logged and skipped; the
                // remaining keys are still copied.
                try {
                    String value = json.getString(key);
                    this.params.put(key, TextUtils.isEmpty(value) ? "" : value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the values in insertion order with no separator, e.g. a=1 then b=xy gives "1xy".
     */
    public String concatValues() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * Keys are sorted in String order, and keys with empty values are left out; for example b=2,
     * a=1, c="" gives "a=1&b=2".
     */
    public String toSortedQueryString() {
        if (params.isEmpty()) return "";
        String[] paramsKeys = params.keySet().toArray(new String[]{});
        StringBuilder stringBuilder = new StringBuilder();
        Arrays.sort(paramsKeys);

        for (String key : paramsKeys) {
            if (!TextUtils.isEmpty(params.get(key))) {
                if (stringBuilder.length() > 0) stringBuilder.append("&");

                stringBuilder.append(key);
                stringBuilder.append("=");
                stringBuilder.append(params.get(key));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * A null or empty value becomes "", so the field is still sent with no value rather than
     * dropped, except by toSortedQueryString.
     */
    public void put(String key, String value) {
        this.params.put(key, TextUtils.isEmpty(value) ? "" : value);
    }

    public void putFile(String key, File file, String mediaType)
            throws FileNotFoundException {
        files.put(key, new FileEntry(file, mediaType));
    }

    public RequestBody toRequestBody() {
        return toRequestBody(null);
    }

    public RequestBody toRequestBody(ProgressRequestBody.ProgressListener listener) {
        RequestBody body;
        // Any file forces multipart: the plain fields become form-data parts, and each file part
        // is wrapped in its own ProgressRequestBody sharing the listener, so progress runs from 0
        // to 100 once per file.
        if (!files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder();

            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, FileEntry> entry : files.entrySet()) {
                FileEntry e = entry.getValue();
                builder.addFormDataPart(entry.getKey(), e.file.getName(),
                        new ProgressRequestBody(
                                RequestBody.create(MediaType.parse(e.mediaType), e.file), listener));
            }

            body = builder.build();
        } else {
            // Without files the fields are sent with FormBody's form encoding, and the listener
            // has no effect.
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            body = builder.build();
        }

        return body;
    }

    /**
     * Keys and values are joined as given, in insertion order; HttpManager.buildUrl appends the
     * result after "?" or "&".
     */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * Keys are dropped: a=5 then b=2 gives "/5/2".
     */
    public String toPathString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append("/");
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * Removes the key from both fields and files, since a name may be in either map.
     */
    public void remove(String key) {
        this.params.remove(key);
        this.files.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        // Files are shown as key=FILE, not as their contents or paths.
        for (Map.Entry<String, FileEntry> entry : files.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append("FILE");
        }
        return sb.toString();
    }

    /**
     * Pairs a file with the media type string that MediaType.parse reads when the body is built.
     */
    private static class FileEntry {
        public File file;
        public String mediaType;

        public FileEntry(File file, String mediaType) {
            this.file = file;
            this.mediaType = mediaType;
        }
    }
}
