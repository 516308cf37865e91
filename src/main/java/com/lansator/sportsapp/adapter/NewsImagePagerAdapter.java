/*
 * Pages through a set of news images, one page per image, with a numbered caption under each. The
 * constructor inflates every page view and its description TextView ahead of time. instantiateItem
 * then reuses the prebuilt view for a position, fills its caption and starts loading the large
 * image. Tapping a photo toggles the activity's title and comment bars and shows or hides every
 * caption at once. The page views, the caption list and the last caption view are shared between
 * setup, page creation and the toggle.
 */
package com.lansator.sportsapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.model.NewsImageSet;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class NewsImagePagerAdapter extends BasePagerAdapter{
	/**
	 * Its size is the page count, so it must be set before initViews runs.
	 */
	private ArrayList<NewsImageSet> images = null;
	private ArrayList<View> pageViews = null;
	private View currentView = null;
	private PhotoViewAttacher photoAttacher = null;
	private Context context = null;
	private AbHttpUtil httpUtil;
	private ArrayList<TextView> textViews = null;
	/**
	 * After setup this holds the last page's caption, and toggleDescription reads its visibility
	 * as the state of all captions.
	 */
	private TextView tvDescription = null;
	private AlertDialog.Builder dialogBuilder = null;




	public NewsImagePagerAdapter(Context context, ArrayList<NewsImageSet> images) {
		super(context);
		this.images = images;
		this.context = context;
		// Runs after images is assigned, because getCount reads images.size().
		initViews();
	}

private void initViews(){
	int len = getCount();
	pageViews = new ArrayList<View>();
	textViews = new ArrayList<TextView>();
	for(int i = 0;i<len;i++){
		// Inflated with no parent; createPageView adds the view to the pager container later.
		currentView = inflater.inflate(R.layout.home_news_image_viewpageitems, null);
		pageViews.add(currentView);
		tvDescription = (TextView)currentView.findViewById(R.id.home_imageset_tv);
		textViews.add(tvDescription);
	}
	httpUtil = new AbHttpUtil(context);
}

	@Override
	public int getCount() {
		return images.size();
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPageView(container, position);
	}
	// shows or hides the description of every page at once
	private void toggleDescription(){
		// All captions are switched together, so the last one's visibility stands for every page.
		int visible = tvDescription.getVisibility();
		if(visible == View.VISIBLE){
			for(int i=0;i<getCount();i++){
				textViews.get(i).setVisibility(View.GONE);
			}
		}else{
			for(int i=0;i<getCount();i++){
				textViews.get(i).setVisibility(View.VISIBLE);
			}
		}
	}
	public View createPageView(ViewGroup container, int position) {
		View tempView = pageViews.get(position);
		PhotoView tempImg = (PhotoView)tempView.findViewById(R.id.news_imageset);
		TextView content = textViews.get(position);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
 		// For example, position 0 of 5 images gives "1/5".
 		String num = (position+1)+"/"+getCount();
		SpannableStringBuilder sbu = new SpannableStringBuilder();
		sbu.append(num);
		int len = num.length();
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2.0f);
		// The span covers only the counter's characters, so just "1/5" is drawn at twice the
		// normal size.
		sbu.setSpan(sizeSpan, 0, len, 0);
		sbu.append("    "+images.get(position).getContent());
		content.setText(sbu);
		// The image loads asynchronously into the PhotoView; the caption is already set.
		imageLoader.displayImage(images.get(position).getBiglImg(), tempImg, options, displayListener);
		container.addView(tempView);

		// A new attacher is made on each call, and the field keeps only the most recent one.
		photoAttacher = new PhotoViewAttacher(tempImg);
		photoAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

			@Override
			public void onViewTap(View view, float x, float y) {
				((NewsImageSetActivity) NewsImagePagerAdapter.this.context)
						.toggleTitleAndCommentBar();
				toggleDescription();
			}
		});
		// The view itself is returned as the page key for the pager.
		return tempView;
	}


}
