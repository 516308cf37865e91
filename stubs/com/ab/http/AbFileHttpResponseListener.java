// Stand-in for AndBase com.ab.http.AbFileHttpResponseListener: gets the response body saved as a file in the cache folder.
package com.ab.http;

import java.io.File;

public class AbFileHttpResponseListener extends AbHttpResponseListener {

    public void onSuccess(int statusCode, File file) {
    }

    @Override
    void success(int statusCode, Object result) {
        onSuccess(statusCode, (File) result);
    }
}
