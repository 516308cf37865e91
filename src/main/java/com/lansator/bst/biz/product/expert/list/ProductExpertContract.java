/*
 * Declares the view and presenter pair for the product list, along with string keys and values for
 * sports, kind and type. The view shows a list or an error and supplies a Context. The presenter
 * adds filter and refresh hooks to ComponentCallback.
 */
package com.lansator.bst.biz.product.expert.list;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.ProductListTypeModel;

import java.util.Map;

/**
 * 产品列表
 */

public interface ProductExpertContract {

    /**
     * Query key names. The values below are plain strings, such as type "0" through "7".
     */
    String KEY_SPORTS = "sports";
    String KEY_KIND = "kind";
    String KEY_TYPE = "type";

    String SPORTS_0 = "0";
    String SPORTS_1 = "1";
    String SPORTS_2 = "2";

    String TYPE_0 = "0";
    String TYPE_1 = "1";
    String TYPE_2 = "2";
    String TYPE_3 = "3";
    String TYPE_4 = "4";
    String TYPE_5 = "5";
    String TYPE_6 = "6";
    String TYPE_7 = "7";

    /**
     * A view gets its presenter through the setPresenter it inherits from ComponentRegistrar.
     */
    interface ProductExpertView extends ComponentRegistrar<ProductExpertPresenter> {
        void showList(ProductListTypeModel data);

        void showError(String msg);

        /**
         * ExpertListPresenter uses this Context to send its list request.
         */
        Context getContext();
    }

    interface ProductExpertPresenter extends ComponentCallback {

        void setFilters(Map<String, String> filters);

        void refresh();
    }
}
