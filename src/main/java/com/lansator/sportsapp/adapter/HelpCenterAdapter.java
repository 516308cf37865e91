/*
 * Lists help entries in the help-center item layout, one title per row, and reuses recycled rows
 * through a holder stored in the view's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.HelpInfo;

import java.util.List;

public class HelpCenterAdapter extends BaseListAdapter {

	public HelpCenterAdapter(Context context, List<HelpInfo> list) {
		super(context);
		this.items = list;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		HelpInfo info = (HelpInfo)this.getItems().get(position);
		HelpHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_helpcenter_item, null);
			holder = new HelpHolder();
			holder.tvTitle = (TextView)view.findViewById(R.id.tv_title_help);
			view.setTag(holder);
		} else {
			holder = (HelpHolder)view.getTag();
		}
		// Html.fromHtml renders markup in the title, so tags in FTITLE show up as formatting and
		// not as literal text.
		holder.tvTitle.setText(Html.fromHtml(info.getFTITLE()));

		return view;
	}

	private static class HelpHolder {
		TextView tvTitle;
	}
}
