/*
 * Shows an image full screen in a dialog, where it can be saved to the device's media store or
 * dismissed with a tap. The constructor builds the whole view tree once. The chainable setters
 * load the image, and show should come after them so fitImageToScreen sizes the image actually
 * displayed. dismiss drops the dialog, so an instance cannot be shown again afterwards.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;

public class ImageSaveDialog {
	private Context context;
	private Dialog dialog;
	private RelativeLayout layout;
	private DragAndZoonAbleImageView dragandZoomAbleImageView;
	private Button saveButton;
	private Button copyButton;

	public ImageSaveDialog(Context context) {
		this.context = context;
		initDialog();
	}

	private void initDialog() {
		dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent2);
		layout = new RelativeLayout(context);
		dialog.setContentView(layout);
		saveButton = new Button(context);
		saveButton.setId(R.id.imageviewwindow_save_btn);
		saveButton.setText("保存");
		copyButton = new Button(context);
		copyButton.setId(R.id.imageviewwindow_copy_btn);
		copyButton.setText("复制");
		// The copy button is created and laid out but stays hidden.
		copyButton.setVisibility(View.GONE);

		dragandZoomAbleImageView = new DragAndZoonAbleImageView(context);
		layout.addView(dragandZoomAbleImageView, RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.addView(saveButton, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(copyButton, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The cast holds because addView with a width and height has the RelativeLayout generate
		// RelativeLayout params for the button.
		RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams) saveButton
				.getLayoutParams();
		btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		saveButton.setLayoutParams(btnLayoutParams);

		RelativeLayout.LayoutParams copyButtonParams = (RelativeLayout.LayoutParams) copyButton
				.getLayoutParams();
		copyButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		copyButtonParams.addRule(RelativeLayout.RIGHT_OF, 1);
		copyButton.setLayoutParams(copyButtonParams);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Drawable drawable = dragandZoomAbleImageView.getDrawable();
				BitmapDrawable bmapDrawable = null;
				// Only a BitmapDrawable exposes a bitmap to save; an empty image view or any other
				// drawable type ends with an error toast.
				if (drawable instanceof BitmapDrawable) {
					bmapDrawable = (BitmapDrawable) drawable;
				}
				if (bmapDrawable == null) {
					ToastUtil.getInstance(context).showToast("保存出错, 请重新打开再保存");
					return;
				}
				// insertImage returns the new entry's URI as a string, or null when the insert
				// fails, which gets its own error toast.
				String savedUrl = MediaStore.Images.Media.insertImage(context
								.getContentResolver(), bmapDrawable.getBitmap(),
						"bolo", "image");
				if (savedUrl == null) {
					ToastUtil.getInstance(context).showToast("保存出错");
					return;
				}
				ToastUtil.makeText(context,"已保存").show();
			}
		});
		dragandZoomAbleImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public ImageSaveDialog setImageResource(int resId) {
		dragandZoomAbleImageView.setImageResource(resId);
		return this;
	}

	public ImageSaveDialog setImageDrawable(Drawable drawable) {
		dragandZoomAbleImageView.setImageDrawable(drawable);
		return this;
	}

	public ImageSaveDialog setImageUri(Uri uri) {
		dragandZoomAbleImageView.setImageURI(uri);
		return this;
	}

	/**
	 * 如果要精确显示图片大小, 请先设置好图片，再显示dialog
	 */
	public void show() {
		// Showing is skipped while the hosting Activity is finishing.
		if (context != null && context instanceof Activity) {
			Activity ac = (Activity) context;
			if (ac.isFinishing())
				return;
		}
		// After dismiss the dialog is null, so show displays nothing, though fitImageToScreen
		// still runs.
		if (dialog != null)
			dialog.show();
		dragandZoomAbleImageView.fitImageToScreen();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

}
