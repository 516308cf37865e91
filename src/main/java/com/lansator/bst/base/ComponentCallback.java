/*
 * A no-argument action that implementers run through execute.
 */
package com.lansator.bst.base;

public interface ComponentCallback {

    void execute();

}
