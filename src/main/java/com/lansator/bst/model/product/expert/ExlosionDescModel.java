/*
 * Unlike the parsed models, this is built by its constructor from an image and a url, and it has
 * no setters afterwards.
 */
package com.lansator.bst.model.product.expert;

/**
 * 爆款页底部的说明图; a url makes it open that page.
 */
public class ExlosionDescModel {

    private String img;
    private String url;

    public ExlosionDescModel(String img, String url) {
        this.img = img;
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
