/*
 * Runs one URL string through HttpUtil.httpGetUrl on an AsyncTask background thread. Only the
 * first URL passed to execute is used, and a null or empty argument array yields a null response.
 */
package cn.jiguang.http;

import android.content.Context;
import android.os.AsyncTask;

final class HttpStringTask extends AsyncTask<String, String, HttpResponse> {
    private Context context;
    private HttpCallback listener;

    /**
     * The parameter order is listener then context, the reverse of HttpRequestTask.
     */
    public HttpStringTask(HttpCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected final HttpResponse doInBackground(String... urls) {
        return urls != null && urls.length != 0 ? HttpUtil.httpGetUrl(this.context, urls[0]) : null;
    }

    @Override
    protected final void onPostExecute(HttpResponse response) {
    }

    @Override
    protected final void onPreExecute() {
    }
}
