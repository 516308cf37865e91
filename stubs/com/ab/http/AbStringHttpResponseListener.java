// Stand-in for AndBase com.ab.http.AbStringHttpResponseListener: gets the response body as text.
package com.ab.http;

public class AbStringHttpResponseListener extends AbHttpResponseListener {

    public void onSuccess(int statusCode, String content) {
    }

    @Override
    void success(int statusCode, Object result) {
        onSuccess(statusCode, (String) result);
    }
}
