/*
 * Dialog styled with quickdialog that shows upgrade notes rendered from HTML, with an update
 * button and a cancel button. The constructor only stores the listeners and text. The layout is
 * inflated, the text set and the listeners attached in onCreate, which the framework runs when the
 * dialog is first shown.
 */
package com.lansator.sportsapp.widget.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class UpdateDialog extends Dialog {
	private Button updateButton,cancelButton;
	private View.OnClickListener updateListener;
	private View.OnClickListener cancelListener;
	private TextView contentView;
	private String content;
	
	public UpdateDialog(Context context,
			View.OnClickListener updateListener,
			View.OnClickListener cancelListener,
			String content) {
		super(context, R.style.quickdialog);
		this.updateListener = updateListener;
		this.cancelListener = cancelListener;
		this.content = content;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_updateapk);
		
		contentView = (TextView) findViewById(R.id.tv_content);
		updateButton = (Button) findViewById(R.id.btn_update);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		
		contentView.setText(Html.fromHtml(content));
		updateButton.setOnClickListener(updateListener);
		cancelButton.setOnClickListener(cancelListener);
		
	}
}
