/*
 * Start and stop hooks for a component that follows its host's lifecycle.
 */
package com.lansator.bst.biz.product.win;

public interface PackWinLifecycle {
    void onStart();

    void onStop();
}
