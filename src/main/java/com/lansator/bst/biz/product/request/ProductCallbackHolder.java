/*
 * Declares an empty public class with no fields or methods.
 */
package com.lansator.bst.biz.product.request;

public class ProductCallbackHolder {
}
