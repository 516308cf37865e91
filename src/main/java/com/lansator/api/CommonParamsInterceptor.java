package com.lansator.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ac;
import okhttp3.ad;
import okhttp3.ae;
import okhttp3.s;
import okhttp3.v;
import okhttp3.w;
import okhttp3.y;

/**
 * Subclasses supply getParams and getHeaders. Both default to empty maps.
 */
public class CommonParamsInterceptor implements w {
    @Override
    public ae intercept(w.a_2 chain) throws IOException {
        ac.a_2 requestBuilder;
        ad body;
        Map<String, String> params = getParams();
        Map<String, String> headers = getHeaders();

        ac request = chain.a();
        requestBuilder = request.f();
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                requestBuilder.b(header.getKey(), header.getValue());
            }
        }
        // Only an exact "POST" gets params in the body. Every other method gets them in the URL.
        if (TextUtils.equals(request.b(), "POST")) {
            body = request.d();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            //处理上传文件body
            if (body instanceof y) {
                // Common params are added before the original parts.
                y b = (y) body;
                y.a_2 bodyBuilder = new y.a_2();
                bodyBuilder.a(y.e);
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    bodyBuilder.a(entry.getKey(), entry.getValue());
                }

                List<y.b_2> oldParts = b.d();
                if (oldParts != null && oldParts.size() > 0) {
                    for (y.b_2 part : oldParts) {
                        bodyBuilder.a(part);
                    }
                }
                requestBuilder.a(bodyBuilder.a());
            } else if (body instanceof s) {//处理普通的表单body
                s b = (s) request.d();
                s.a_2 bodyBuilder = new s.a_2();
                // Common params come first, then the original form fields are copied in order.
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    bodyBuilder.a(entry.getKey(), entry.getValue());
                }
                // POST bodies that are neither multipart nor form pass through without the common
                // params.
                for (int i = 0; i < b.a(); i++) {
                    bodyBuilder.a(b.b(i), b.d(i));
                }
                requestBuilder.a(bodyBuilder.a());
            }
        } else {
            v.a_2 urlBuilder = request.a().v().a(request.a().c()).f(request.a().i());
            //把公共参数加到url上
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.a(param.getKey(), param.getValue());
            }
            requestBuilder.a(urlBuilder.c());
        }
        // The rebuilt request is logged, then passed on.
        ac newRequest = requestBuilder.d();
        Logger.info("request--->" + newRequest.a());

        return chain.a(newRequest);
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
