/*
 * Declares the contract between the expert screen's view and its presenter. The presenter loads
 * data, either for a sport id or in general, and the view receives the results through showExpert,
 * showNewCount and showAdvertises, or a loading state or an error message.
 */
package com.lansator.bst.biz.product.expert;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface ExpertContract {
    interface ExpertView extends ComponentRegistrar<ExpertPresenter> {
        void showExpert(ProductExpertModel model);

        void showNewCount(SingleNewCount singleNewCount);

        void showError(String error);

        void showAdvertises(List<AdvertiseItem> items);

        void showLoading();

        LazyLoadFragment getStateHelper();
    }

    interface ExpertPresenter extends ComponentCallback {
        void loadExpert(String sportId);

        void loadData();
    }
}
