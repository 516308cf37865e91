/*
 * Shows a grid menu of DialogItem entries plus a cancel button, styled by the MenuDialog theme.
 * The context must be an Activity, since it is cast to set the dialog's owner. Taps on grid items
 * go straight to the caller's listener with the usual AdapterView arguments, and that listener
 * must dismiss the dialog itself if the menu should close. The cancel button only dismisses.
 */
package com.lansator.sportsapp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.DialogMenuAdapter;
import com.lansator.sportsapp.model.DialogItem;

import java.util.List;

public class MenuDialog extends Dialog {

	private Context context;
	private GridView gridView;
	private List<DialogItem> items;
	private DialogMenuAdapter adapter;
	private Button cancelButton;
	private AdapterView.OnItemClickListener itemListener;

	/**
	 * @param context
	 */
	public MenuDialog(Context context,List<DialogItem> items,AdapterView.OnItemClickListener listener) {
		super(context, R.style.MenuDialog);
		setOwnerActivity((Activity) context);
		this.context = context;
		this.items = items;
		this.itemListener=listener;
	}

	/**
	 * @see android.app.Dialog#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_menu);
		initViews();
	}

	/**
	 * @描述：初始化页面资源
	 */
	private void initViews() {
		gridView = (GridView) findViewById(R.id.gv_menu);
		adapter = new DialogMenuAdapter(context, items);
		gridView.setAdapter(adapter);
		cancelButton = (Button) findViewById(R.id.btn_cancle);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		gridView.setOnItemClickListener(itemListener);

	}
	
}
