/*
 * Wraps a DataBean that holds an image, a url and the product list; getData returns null when it
 * is absent.
 */
package com.lansator.bst.model.product.expert;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

/**
 * 爆款推介: 产品和底部的说明图
 */
public class ExplosionModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String url;
        private List<ProductListItem> products;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public List<ProductListItem> getProducts() {
            // Substitutes the shared empty list for null, so the products can be looped over
            // without a check but cannot be added to.
            return products == null ? Collections.<ProductListItem>emptyList() : products;
        }
    }
}
