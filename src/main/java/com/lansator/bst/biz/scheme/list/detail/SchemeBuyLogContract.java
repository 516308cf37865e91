/*
 * Declares the callback through which subscription log requests report their outcome to the
 * caller.
 */
package com.lansator.bst.biz.scheme.list.detail;

import com.lansator.bst.model.scheme.SchemeBuyLogModel;

/**
 * 合买认购记录
 */
public interface SchemeBuyLogContract {

    interface Callback {
        /** success is false when the request failed */
        void onBuyLogResult(boolean success, String msg, SchemeBuyLogModel model);
    }
}
