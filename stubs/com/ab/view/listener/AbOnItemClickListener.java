// Stand-in for AndBase com.ab.view.listener.AbOnItemClickListener: click on the page at a position.
package com.ab.view.listener;

public interface AbOnItemClickListener {

    void onClick(int position);
}
