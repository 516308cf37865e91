/*
 * Builds a bottom-anchored action sheet dialog: a title, a scrolling column of tappable text rows,
 * and a cancel row. The calls must run in order. The constructor fetches the default display,
 * builder() inflates the layout and creates the dialog, and only then can setTitle and the other
 * setters act on those views. addSheetItem only records items; show() turns them into rows each
 * time it runs, and a tap on a row reports the row's 1-based position to its listener and closes
 * the sheet.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet {

	private Context context;
	private Dialog dialog;
	private TextView txt_title;
	private TextView txt_cancel;
	private LinearLayout lLayout_content;
	private ScrollView sLayout_content;
	/**
	 * Set by setTitle and read by setSheetItems to choose row backgrounds; nothing resets it to
	 * false.
	 */
	private boolean showTitle = false;
	/**
	 * Created on the first addSheetItem and null until then, which setSheetItems treats as nothing
	 * to show.
	 */
	private List<SheetItem> sheetItemList;
	private Display display;
	
	public ActionSheet(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}
	
	/**
	 * Must run before any other method except addSheetItem, since it creates the views and dialog
	 * they use. The sheet is at least the display width and sits bottom-left with zero offsets, so
	 * it lies along the bottom edge.
	 */
	public ActionSheet builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.toast_view_actionsheet, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		// 获取自定义Dialog布局中的控件
		sLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
		txt_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);

		return this;
	}

	/**
	 * The title row appears only once this is called, and it makes the rows below use middle and
	 * bottom backgrounds, leaving the top shape to the title.
	 */
	public ActionSheet setTitle(String title) {
		showTitle = true;
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public ActionSheet setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheet setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * 
	 * @param strItem
	 *            条目名称
	 * @param color
	 *            条目字体颜色，设置null则默认蓝色
	 * @param itemClickListener
	 *            条目点击监听器
	 * @return
	 */
	public ActionSheet addSheetItem(String strItem, ActionSheetColor color,
			SheetItemListener itemClickListener) {
		if (sheetItemList == null) {
			sheetItemList = new ArrayList<SheetItem>();
		}
		sheetItemList.add(new SheetItem(strItem, color, itemClickListener));
		return this;
	}

	// 设置条目布局
	private void setSheetItems() {
		// With no items nothing is added, so the sheet shows only the title, if set, and the
		// cancel row.
		if (sheetItemList == null || sheetItemList.size() <= 0) {
			return;
		}

		int size = sheetItemList.size();

		// 添加条目过多的时候控制高度
		if (size >= 7) {
			// From seven items on, the scroll area is capped at half the display height, e.g. 960
			// px on a 1920 px display, so the extra rows scroll instead of growing the sheet.
			LayoutParams params = (LayoutParams) sLayout_content
					.getLayoutParams();
			params.height = display.getHeight() / 2;
			sLayout_content.setLayoutParams(params);
		}

		// 循环添加条目
		for (int i = 1; i <= size; i++) {
			// Positions run from 1 to size, so the item is read at i - 1 and the listener later
			// receives the 1-based i.
			SheetItem sheetItem = sheetItemList.get(i - 1);
			String strItem = sheetItem.text;
			ActionSheetColor color = sheetItem.color;
			final SheetItemListener itemClickListener = sheetItem.listener;

			TextView textView = new TextView(context);
			textView.setText(strItem);
			textView.setTextSize(18);
			textView.setGravity(Gravity.CENTER);

			// 背景图片
			if (size == 1) {
				// Without a title, one item gets the single shape; otherwise the first is top, the
				// last is bottom and the rest are middle. With a title, every row but the last is
				// middle. Example with a title and three items: rows 1 and 2 middle, row 3 bottom.
				if (showTitle) {
					textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
				} else {
					textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
				}
			} else {
				if (showTitle) {
					if (i >= 1 && i < size) {
						textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}

				} else {

					if (i == 1) {
						textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
					} else if (i < size) {
						textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				}

			}

			// 字体颜色
			if (color == null) {
				// A null color falls back to the Blue constant.
				textView.setTextColor(Color.parseColor(ActionSheetColor.Blue
						.getValue()));
			} else {
				textView.setTextColor(Color.parseColor(color.getValue()));
			}

			// 高度
			float scale = context.getResources().getDisplayMetrics().density;
			// Converts 45 dp to pixels with rounding: at density 2.0, 45 * 2 + 0.5 = 90.5, cast to
			// 90 px.
			int height = (int) (45 * scale + 0.5f);
			textView.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, height));

			// 点击事件
			final int position = i;
			textView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener is called without a null check, so every item needs a non-null
					// listener. The sheet closes after the listener returns.
					itemClickListener.onItemClick(position);
					dialog.dismiss();
				}
			});

			lLayout_content.addView(textView);
		}
	}

	public void show() {
		// show() rebuilds the rows every time, so clearing first keeps a second show from
		// duplicating them.
		lLayout_content.removeAllViews();
		setSheetItems();
		dialog.show();
	}

	public interface SheetItemListener {
		void onItemClick(int position);
	}

	public class SheetItem {
		String text;
		ActionSheetColor color;
		SheetItemListener listener;

		public SheetItem(String text, ActionSheetColor color,
				SheetItemListener listener) {
			this.text = text;
			this.color = color;
			this.listener = listener;
		}
	}

	public enum ActionSheetColor {
		/**
		 * The values are strings for Color.parseColor; the eight-digit form is #AARRGGBB.
		 */
		Blue("#037BFF"), Red("#FD4A2E"),Black2("#90000000")

		;

		private String colorValue;

		private ActionSheetColor(String color) {
			this.colorValue = color;
		}

		public String getValue() {
			return colorValue;
		}

		/**
		 * Enum constants are single shared instances, so this changes the color for every sheet in
		 * the process that uses the constant.
		 */
		public void setValue(String color) {
			this.colorValue = color;
		}
	}
}
