/*
 * Fills menu rows from DialogItem entries, each with an icon and a label. getView inflates
 * dialog_menu_item once per new row and caches its two views in a holder kept as the row's tag, so
 * recycled rows skip findViewById.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.DialogItem;

import java.util.List;

public class DialogMenuAdapter extends SimpleListAdapter {

	public DialogMenuAdapter(Context context, List<DialogItem> items) {
		super(context);
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DialogItem item = (DialogItem) getItems().get(position);
		MenuItemHolder holder;
		// A null convertView means the list has no row to reuse, so one is inflated and tagged;
		// otherwise the tag set here is read back.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.dialog_menu_item, null);
			holder = new MenuItemHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_menuitem);
			holder.label = (TextView) convertView.findViewById(R.id.tv_menuitem);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		// Each item gives two drawables: getBId sets the icon's background, and getRId is drawn
		// over it as the image.
		holder.icon.setBackgroundResource(item.getBId());
		holder.icon.setImageResource(item.getRId());
		holder.label.setText(item.getName());
		return convertView;
	}

	private static class MenuItemHolder {
		ImageView icon;
		TextView label;
	}
}
