/*
 * Callback through which ExplosionLoader reports a request's success flag, error message and
 * parsed model.
 */
package com.lansator.bst.biz.product.hot.explosion;

import com.lansator.bst.model.product.expert.ExplosionModel;

public interface ExplosionContract {
    interface ResultCallback {
        void onResult(boolean success, String message, ExplosionModel explosion);
    }

}
