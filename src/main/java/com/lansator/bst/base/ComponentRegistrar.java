/*
 * Lets a component receive a presenter whose type must be a ComponentCallback.
 */
package com.lansator.bst.base;

public interface ComponentRegistrar<T extends ComponentCallback> {

    void setPresenter(T presenter);

}
