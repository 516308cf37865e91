/*
 * Starts Glide image requests in two ways. with passes back Glide's own RequestManager for the
 * caller to chain. from, load and applyDefaults must be called in that order: load stores the url
 * on a new helper, and applyDefaults builds a request that uses the same default drawable as both
 * placeholder and error image.
 */
package com.image.loader;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lansator.bstapplib.R;

/**
 * Image requests through Glide. with(...) hands over Glide's RequestManager for a chained request;
 * from(context).load(url).applyDefaults() is a request that shows the default image while loading
 * and when loading fails.
 */
public class ImageRequestManager {

    private final RequestManager manager;
    private String url;

    private ImageRequestManager(RequestManager manager) {
        this.manager = manager;
    }

    public static RequestManager with(Context context) {
        // Glide ties requests made this way to the lifecycle of the given context.
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        // Requests follow the support fragment's lifecycle.
        return Glide.with(fragment);
    }

    public static ImageRequestManager from(Context context) {
        // Each call makes a new helper, so the url of one request never carries over to another.
        return new ImageRequestManager(Glide.with(context));
    }

    public ImageRequestManager load(String url) {
        this.url = url;
        return this;
    }

    public DrawableRequestBuilder<String> applyDefaults() {
        // The url stored by load is used, so load must come first.
        return manager.load(url).placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault);
    }
}
