/*
 * Shared request plumbing for the account helpers. Subclasses pick a URL and a model class, build
 * parameters with params, and send through get or post. Those resolve a Context from any host and
 * wrap the caller's Result in an HttpCallback. That callback turns each parsed response into a
 * code through codeOf, so callers only ever see an int code plus a possibly null model.
 */
package com.lansator.sportsapp.account;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.http.HttpCallback;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.http.RequestParams;
import com.lansator.sportsapp.model.ABaseModel;

import java.lang.reflect.Type;

/**
 * 请求的公共部分：经 HttpManager 发出（带公共参数，按 tag 可取消），把结果解析成 type，
 * 再以 code 交回：200 成功，400 接口返回失败（code 不为 0）或结果为空，404 请求或解析失败。
 */
abstract class HttpLoader {

    /**
     * Single callback for every request: data is always null with 404, is null with 400 when the
     * body was empty, and is otherwise the parsed model.
     */
    interface Result<T> {
        void deliver(int code, @Nullable T data);
    }

    /**
     * An Activity or any other Context is used as is, and a Fragment only while it is attached,
     * because a detached one returns null. Anything else, including a null host, falls back to the
     * application context.
     */
    static Context contextOf(Object host) {
        if (host instanceof Context) {
            return (Context) host;
        }
        if (host instanceof android.support.v4.app.Fragment && ((android.support.v4.app.Fragment) host).getContext() != null) {
            return ((android.support.v4.app.Fragment) host).getContext();
        }
        return MyApplication.appContext;
    }

    /**
     * 按 key、value 交替给出的参数；value 为 null 时记为空串。
     */
    static RequestParams params(Object... keyValues) {
        RequestParams params = new RequestParams();
        // Stepping by two and stopping when no value follows drops a trailing key: with three
        // arguments only the first pair is put. A null key becomes the text "null" through
        // String.valueOf.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            params.put(String.valueOf(keyValues[i]), value == null ? "" : String.valueOf(value));
        }
        return params;
    }

    static int codeOf(Object data) {
        // A non-null result that is not an ABaseModel always counts as 200. A model whose code is,
        // say, 5 yields 400.
        if (data == null || data instanceof ABaseModel && ((ABaseModel) data).getCode() != 0) {
            return 400;
        }
        return 200;
    }

    static <T> void get(Object host, String tag, String url, RequestParams params, Type type, Result<T> result) {
        HttpManager.getInstance().get(contextOf(host), 0, tag, url, params, type, callback(result));
    }

    static <T> void post(Object host, String tag, String url, RequestParams params, Type type, Result<T> result) {
        HttpManager.getInstance().post(contextOf(host), 0, tag, url, params, type, callback(result));
    }

    private static <T> HttpCallback<T> callback(final Result<T> result) {
        return new HttpCallback<T>() {
            @Override
            public void onSuccess(long requestId, T response, String originResponse) {
                result.deliver(codeOf(response), response);
            }

            @Override
            public void onError(long requestId, String code, String originResponse) {
                result.deliver(404, null);
            }
        };
    }
}
