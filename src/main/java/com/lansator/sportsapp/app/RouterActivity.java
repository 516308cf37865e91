/*
 * Receives a link, turns it into a route path, hands it to the Router singleton and then finishes
 * at once with RESULT_OK, without showing anything.
 */
package com.lansator.sportsapp.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lansator.sportsapp.core.Router;

public class RouterActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = null;
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null && bundle.containsKey("url")) {
			path = bundle.getString("url");
		} else {
			Uri uri = intent.getData();
			String schema = uri.getScheme() + "://";
			path = uri.toString().replaceFirst(schema, "");
			if (Router.getInstance().getPendingUrl() != null)
				Router.getInstance().route(Router.getInstance().getPendingUrl(), this);
		}
		Router.getInstance().route(path, this);
		setResult(Activity.RESULT_OK, null);
		finish();
	}

}
