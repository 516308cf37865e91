/*
 * Receives a pack-win fetch result: success flag, error text and model.
 */
package com.lansator.bst.biz.product.win;

import com.lansator.sportsapp.model.product.PackWinModel;

public interface PackWinCallback {
    void onResult(boolean success, String error, PackWinModel model);
}
