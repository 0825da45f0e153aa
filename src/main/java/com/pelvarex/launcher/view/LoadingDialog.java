/*
 * Builds a modal wait dialog from the dialog_loading layout. setTxt changes its message.
 */
package com.pelvarex.launcher.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelvarex.launcher.R;

/**
 * A small modal "please wait" dialog with a spinner and a line of text.
 */
public class LoadingDialog extends Dialog {

	private TextView mText;

	public LoadingDialog(Context context) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dialog_loading);
		// The lookup has to follow setContentView. setTxt relies on this field, so the layout must
		// contain wait_text.
		mText = (TextView) findViewById(R.id.wait_text);
		setCanceledOnTouchOutside(false);
	}

	public void setTxt(String txt) {
		mText.setText(txt);
	}
}
