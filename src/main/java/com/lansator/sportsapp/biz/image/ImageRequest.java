/*
 * Value object for one image load, filled through its Builder and read back by getters. Its fields
 * are final and copied once from the builder. The builder starts with null references and a zero
 * placeholder, and build copies whatever was set, so any unset value stays null or zero.
 */
package com.lansator.sportsapp.biz.image;

import android.widget.ImageView;

/**
 * 一次图片加载的参数：地址、占位图、目标 ImageView，以及决定加载生命周期的宿主
 * （Activity、Fragment 或 Context，不设时用 ImageView 的 Context）。
 * 交给 com.lansator.bst.image.ImageLoader.load 执行。
 */
public class ImageRequest {

    /**
     * The host's type is not checked here; any object is passed through unchanged.
     */
    private final Object host;
    private final String url;
    /**
     * Placeholder resource id; it is zero when the builder never set one.
     */
    private final int placeholder;
    private final ImageView imageView;

    private ImageRequest(Builder builder) {
        this.host = builder.host;
        this.url = builder.url;
        this.placeholder = builder.placeholder;
        this.imageView = builder.imageView;
    }

    public Object getHost() {
        return host;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public static class Builder {
        private Object host;
        private String url;
        private int placeholder;
        private ImageView imageView;

        public Builder host(Object host) {
            this.host = host;
            return this;
        }

        /**
         * context and fragment are aliases that write the same host field as host, so whichever of
         * the three is called last wins.
         */
        public Builder context(Object context) {
            return host(context);
        }

        public Builder fragment(Object fragment) {
            return host(fragment);
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * target and into are aliases of imageView and write the same field, so the last call
         * wins.
         */
        public Builder target(ImageView imageView) {
            return imageView(imageView);
        }

        public Builder into(ImageView imageView) {
            return imageView(imageView);
        }

        /**
         * build does no validation: a request with a null url or imageView is created as it
         * stands. Later changes to this builder do not affect a request already built.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
