/*
 * OkHttp interceptor that adds shared headers and parameters, supplied by the overridable
 * getParams and getHeaders, to every request. Headers are appended to all requests. Parameters go
 * into a POST body when it is a form or multipart body, and into the query string for every other
 * method. Both maps are empty by default, so the base class only rebuilds and logs the request.
 */
package com.lansator.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;

public class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder;
        RequestBody body;
        Map<String, String> params = getParams();
        Map<String, String> headers = getHeaders();

        Request request = chain.request();
        requestBuilder = request.newBuilder();
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // addHeader appends, so a header the request already has is kept and the common
                // value is added alongside it.
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }
        // A POST body that is neither multipart nor form, such as JSON, is left as it is and gets
        // no common parameters.
        if (TextUtils.equals(request.method(), "POST")) {
            body = request.body();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            //处理上传文件body
            if (body instanceof MultipartBody) {
                MultipartBody b = (MultipartBody) body;
                // The body is rebuilt with the common fields first and the original parts after
                // them, all sent as multipart/form-data.
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                bodyBuilder.setType(MultipartBody.FORM);
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }

                List<MultipartBody.Part> oldParts = b.parts();
                if (oldParts != null && oldParts.size() > 0) {
                    for (MultipartBody.Part part : oldParts) {
                        bodyBuilder.addPart(part);
                    }
                }
                requestBuilder.post(bodyBuilder.build());
            } else if (body instanceof FormBody) {//处理普通的表单body
                FormBody b = (FormBody) request.body();
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    bodyBuilder.add(entry.getKey(), entry.getValue());
                }
                // Existing fields are copied after the common ones, so a name present in both is
                // sent twice.
                for (int i = 0; i < b.size(); i++) {
                    bodyBuilder.add(b.name(i), b.value(i));
                }
                requestBuilder.post(bodyBuilder.build());
            }
        } else {
            HttpUrl.Builder urlBuilder = request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host());
            //把公共参数加到url上
            for (Map.Entry<String, String> param : params.entrySet()) {
                // For example, GET /a?x=1 with a common param t=2 becomes /a?x=1&t=2; existing
                // query parameters are kept.
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            requestBuilder.url(urlBuilder.build());
        }
        Request newRequest = requestBuilder.build();
        Logger.info("request--->" + newRequest.url());

        return chain.proceed(newRequest);
    }

    /**
     * 追加到请求体或url上的公共参数
     */
    protected Map<String, String> getParams() {
        return new ArrayMap<>();
    }

    /**
     * 追加到请求上的公共header
     */
    protected Map<String, String> getHeaders() {
        return new ArrayMap<>();
    }
}
