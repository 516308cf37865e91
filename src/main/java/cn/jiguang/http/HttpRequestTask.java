/*
 * Runs one HttpRequest through HttpUtil.httpGet on an AsyncTask background thread. Only the first
 * request passed to execute is used, and a null or empty argument array yields a null response.
 */
package cn.jiguang.http;

import android.content.Context;
import android.os.AsyncTask;

/**
 * The constructor stores the context, which doInBackground passes to httpGet for choosing a proxy.
 */
final class HttpRequestTask extends AsyncTask<HttpRequest, String, HttpResponse> {
    private Context context;
    private HttpCallback listener;

    public HttpRequestTask(Context context, HttpCallback listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected final HttpResponse doInBackground(HttpRequest... requests) {
        return requests != null && requests.length != 0 ? HttpUtil.httpGet(this.context, requests[0]) : null;
    }

    @Override
    protected final void onPostExecute(HttpResponse response) {
    }

    @Override
    protected final void onPreExecute() {
    }
}
