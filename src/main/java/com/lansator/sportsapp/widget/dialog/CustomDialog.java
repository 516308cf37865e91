/*
 * Wraps an Android Dialog whose settings are filled in through CustomDialogBuilder and applied in
 * one pass by create(). Unset values are marked by sentinels: -1 for the layout resource, 0 for
 * size, alpha and animations, and 998 for gravity. show() and dismiss() act only on the dialog
 * that create() makes, so they do nothing until create() has run with a non-null context.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lansator.bstapplib.R;

public class CustomDialog {
	private Dialog								dialog;
	private View								view;
	/**
	 * -1 means no layout resource; the builder keeps this and view mutually exclusive.
	 */
	private int									layoutRes	= - 1;

	private Context								context;

	private int									width, height;

	private boolean								cancelable;

	private int									animations;
	private float								alpha;

	private int									gravity		= 998;

	public CustomDialog(Context context) {
		this.context = context;
	}

	public CustomDialog create() {
		if (context != null) {
			dialog = new Dialog(context, R.style.AlertDialogStyle);
			Window window = dialog.getWindow();
			// 取消窗口标题，这一行代码要写在setContentView之前
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (animations != 0) {
				window.setWindowAnimations(animations);
			}
			WindowManager.LayoutParams lp = window.getAttributes();
			// Content comes from whichever of view or layoutRes is set; with neither, no content
			// is set.
			if (view != null && layoutRes == - 1) {
				dialog.setContentView(view);
			} else if (view == null && layoutRes != - 1) {
				dialog.setContentView(layoutRes);
			}
			// A size is applied only when both values are non-zero. Otherwise the window wraps its
			// content, and the context is cast to Activity, so it must be one in that case.
			if (width != 0 && height != 0) {
				lp.width = width; // 宽度
				lp.height = height; // 高度
			} else {
				((Activity) context).getWindowManager().getDefaultDisplay();
				lp = window.getAttributes();// 获取对话框当前的参数值
				lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
			}
			// Only true is applied; false leaves the Dialog's default outside-touch behaviour.
			if (cancelable) {
				dialog.setCanceledOnTouchOutside(cancelable);
			}

			// An alpha of 0 is read as not set and gives a fully opaque window.
			if (alpha == 0) {
				lp.alpha = 1.0f;
			} else {
				lp.alpha = alpha; // 透明度
			}
			if (gravity != 998) {
				window.setGravity(gravity); // 显示的位置
			}
			window.setAttributes(lp);
		}
		return this;
	}

	public CustomDialog show() {
		if (dialog != null) {
			dialog.show();
		}
		return this;
	}

	public CustomDialog dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
		return this;
	}

	public static class CustomDialogBuilder {
		private CustomDialog dialog;

		public CustomDialogBuilder(Context context) {
			dialog = new CustomDialog(context);
		}

		public CustomDialogBuilder setView(View view) {
			dialog.view = view;
			this.dialog.layoutRes = - 1;
			return this;
		}

		public CustomDialogBuilder setAnimations(int id) {
			dialog.animations = id;
			return this;
		}

		public CustomDialogBuilder setLayoutRes(int layoutRes) {
			this.dialog.layoutRes = layoutRes;
			this.dialog.view = null;
			return this;
		}

		public CustomDialogBuilder setSize(int width, int height) {
			this.dialog.height = height;
			this.dialog.width = width;
			return this;
		}

		public CustomDialogBuilder setGravity(int gravity) {
			dialog.gravity = gravity;
			return this;
		}

		public CustomDialogBuilder setCancelable(boolean cancelable) {
			dialog.cancelable = cancelable;
			return this;
		}

		public CustomDialogBuilder setAlpha(float alpha) {
			this.dialog.alpha = alpha;
			return this;
		}

		/**
		 * Must be called before show(), because the builder's show() does not create the dialog.
		 */
		public CustomDialog create() {
			dialog.create();
			return dialog;
		}

		public CustomDialog show() {

			if (dialog != null)
				dialog.show();
			return dialog;
		}
	}
}
