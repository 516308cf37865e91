// Stand-in for AndBase com.ab.view.listener.AbOnChangeListener: the shown page changed to a position.
package com.ab.view.listener;

public interface AbOnChangeListener {

    void onChange(int position);
}
