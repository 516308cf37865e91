/*
 * Fetches the product list for the type, filter, grade and kind fixed at construction, and hands
 * the outcome to the view. execute sends a new request on each call. A successful response goes to
 * showList, and a failure goes to showError with its message.
 */
package com.lansator.bst.biz.product.expert.list;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.promotion.ProductRequest;
import com.lansator.bst.model.product.ProductListTypeModel;

import java.util.Map;

/**
 * 产品列表页
 */
public class ExpertListPresenter implements ProductExpertContract.ProductExpertPresenter {

    private ProductExpertContract.ProductExpertView view;

    private int grade = 0;//等级
    private int filter = 0;//过滤器
    /**
     * These defaults are always overwritten by the constructor.
     */
    private String kind = "";//分类

    String type = "";

    public ExpertListPresenter(ProductExpertContract.ProductExpertView view, String type, int grade, int filter, String kind) {
        this.view = view;

        this.type = type;
        this.grade = grade;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void execute() {

        // Passes the stored type; the other criteria come from the fields.
        fetchList(type);
    }

    @Override
    public void setFilters(Map<String, String> filters) {

    }

    @Override
    public void refresh() {

    }

    private void fetchList(String type) {

        // The request takes filter before grade, the reverse of the constructor's order. The
        // view's Context is used for the call.
        ProductRequest.getProductListByTypeAndSort(view.getContext(), type, filter, grade, kind,
                new ApiCallback<ProductListTypeModel>() {
                    @Override
                    public void onResult(ApiRequestResponse2<ProductListTypeModel> resp) {
                        if (resp.hasException()) {
                            view.showError(resp.getErrorMessage());
                        } else {
                            view.showList(resp.getData());
                        }

                    }
                });
    }
}
