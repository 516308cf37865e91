/*
 * Immutable holder for a request's id and Context, built with RequestConfigBuilder and read by
 * HttpManager.execute.
 */
package com.lansator.sportsapp.http;

import android.content.Context;

public final class RequestConfig {

    private final long requestId;
    private final Context context;

    public RequestConfig(RequestConfigBuilder builder) {
        this.requestId = builder.requestId;
        this.context = builder.context;
    }

    public long getRequestId() {
        return requestId;
    }

    public Context getContext() {
        return context;
    }

    public static class RequestConfigBuilder {
        private long requestId;
        private Context context;

        public RequestConfigBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public RequestConfigBuilder setRequestId(long requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Unset fields stay 0 and null; a null context makes RequestTask report the request as a
         * network failure.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
