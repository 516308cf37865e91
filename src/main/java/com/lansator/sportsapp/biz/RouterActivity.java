/*
 * Opens a route through Router and finishes at once with RESULT_OK, showing nothing. A url extra
 * is used as is; otherwise the intent data is cut to the part after its scheme, and Router's
 * default scheme, if set, is opened before it.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lansator.util.Router;

/***
 * 表面是声明为<b><i>Activity</i></b>, 实际上只是为了接收协议生成的一个壳
 */

public class RouterActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        String url = "";

        //url 直接放在 bundle 里时不经过 Uri
        if (bundle != null && bundle.containsKey("url")) {
            url = bundle.getString("url");
        } else {
            Uri uri = intent.getData();
            String scheme = uri.getScheme() + "://";
            url = uri.toString().replaceFirst(scheme, "");
            if (Router.getDefault().getScheme() != null) {
                Router.getDefault().open(Router.getDefault().getScheme(), this);
            }
        }
        Router.getDefault().open(url, this);

        setResult(RESULT_OK, null);
        finish();
    }
}
