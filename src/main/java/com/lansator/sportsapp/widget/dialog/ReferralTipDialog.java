/*
 * Shows a tip overlay with a single image chosen by the caller; a tap anywhere on the tip layout
 * closes it.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;

public class ReferralTipDialog extends Dialog {

	private LinearLayout tipLayout;
	private ImageView imageView;
	private int imageRes;

	
	
	
	public ReferralTipDialog(Context context, int theme,int res) {
		super(context, theme);
		// Kept until onCreate, when the image view exists to receive it.
		this.imageRes=res;
	}

	/**
	 * @see android.app.Dialog#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tiprefferral);
		getWindow().setSoftInputMode(
				LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initViews();
	}

	private void initViews() {
		tipLayout = (LinearLayout) findViewById(R.id.ll_tip);
		// An alpha of 100 out of 255 leaves the background about 39% opaque. The layout must have
		// a background drawable, or this call fails.
		tipLayout.getBackground().setAlpha(100);
		imageView = (ImageView) findViewById(R.id.iv_tipimg);
		tipLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		imageView.setImageResource(imageRes);
	}

}
