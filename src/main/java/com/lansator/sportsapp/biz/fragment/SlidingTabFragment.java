/*
 * Hosts a tab strip over a view pager. The view is inflated, the strip gets default colors, and
 * then the initTabs hook lets a subclass fill the parallel titles and fragments lists and call
 * setupTabs. Titles and fragments are paired by index, so both lists must grow together.
 */
package com.lansator.sportsapp.biz.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.sliding.AbSlidingTabView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SlidingTabFragment extends LazyLoadFragment{
	
	protected AbSlidingTabView tabView;
	protected View rootView;
	protected List<String> titles = new ArrayList<>();
	protected List<Fragment> fragments = new ArrayList<>();
	protected List<Drawable> tabIcons = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_tabbase, container, false);
		initTabView();
		// initTabs runs after initTabView, so a subclass finds tabView ready and can restyle it.
		initTabs();
		return rootView;

	}	
	
	private void initTabView() {
		tabView = (AbSlidingTabView) rootView.findViewById(R.id.mTopTabView);
		tabView.setTabTextColor(Color.BLACK);
		tabView.setTabSelectColor(Color.WHITE);
		tabView.setTabBackgroundResource(R.color.gray_score_bg);
		tabView.setTabLayoutBackgroundResource(R.color.white_timeselect);
	}

	public void setupTabs(){
		tabView.removeAllItemViews();
		// Setting the offscreen limit to the tab count keeps every page alive, so switching tabs
		// never destroys a page's view.
		tabView.getViewPager().setOffscreenPageLimit(titles.size());
		tabView.addItemViews(titles, fragments);
	}

	public void setViewPagerId(int id){
		tabView.getViewPager().setId(id);
	}

	public int getCurrentTab(){
		// Returns 0 before onCreateView has created tabView.
		if(tabView != null)
			return tabView.getViewPager().getCurrentItem();
		else
			return 0;
	}
	
	public void setCurrentTab(int index){
		// The index is ignored unless it is below the number of tab fragments.
		if(index < fragments.size())
			tabView.getViewPager().setCurrentItem(index);
	}
	
	public void initTabs(){
		
	}

}
