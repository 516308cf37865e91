// Stand-in for AndBase com.ab.http.AbRequestParams: the text and file parameters of a request.
package com.ab.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AbRequestParams {

    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();
    private final Map<String, String> fileTypes = new LinkedHashMap<String, String>();

    public AbRequestParams() {
    }

    public AbRequestParams(Map<String, String> source) {
        put(source);
    }

    /** a null key or value is left out */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /** a file part; contentType null sends it as application/octet-stream */
    public void put(String key, File file, String contentType) {
        if (key != null && file != null) {
            fileParams.put(key, file);
            fileTypes.put(key, contentType);
        }
    }

    public boolean containsKey(String key) {
        return urlParams.containsKey(key) || fileParams.containsKey(key);
    }

    /** the text parameters as a URL query, e.g. "a=1&b=x%20y" */
    public String getParamString() {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    /** a form body, multipart when there are files */
    RequestBody toRequestBody() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            String type = fileTypes.get(entry.getKey());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                    RequestBody.create(mediaType, entry.getValue()));
        }
        return multipart.build();
    }

    @Override
    public String toString() {
        return getParamString();
    }
}
