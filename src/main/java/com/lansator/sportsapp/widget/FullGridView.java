/*
 * A GridView that always reports the full height of its rows instead of a clipped, scrolling
 * height.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FullGridView extends GridView {

	public FullGridView(Context context) {
		super(context);
	}

	public FullGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 
     * 设置不滚动 
     */  
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  
    {  
  
        // Integer.MAX_VALUE >> 2 keeps the size inside the 30 bits a MeasureSpec holds for size;
        // with AT_MOST, the grid measures tall enough for every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  


}
