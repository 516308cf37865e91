/*
 * Generic view contract whose only duty is accepting a presenter of type T.
 */
package com.lansator.bst.base;

/**
 * A view that is handed its presenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

}
