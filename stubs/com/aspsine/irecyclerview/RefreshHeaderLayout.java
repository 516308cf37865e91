// Stand-in for IRecyclerView com.aspsine.irecyclerview.RefreshHeaderLayout: the container of the refresh header, as tall as the pull.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.widget.FrameLayout;

public class RefreshHeaderLayout extends FrameLayout {
    public RefreshHeaderLayout(Context context) {
        super(context);
    }
}
