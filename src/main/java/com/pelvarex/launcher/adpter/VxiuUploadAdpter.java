/*
 * Lists the V秀 upload categories and shows each one's selected state as a background. Selection
 * lives on the VxiuClassfy items, so a screen changes it there and then refreshes the adapter.
 */
package com.pelvarex.launcher.adpter;

import android.content.Context;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.VxiuClassfy;
import com.pelvarex.launcher.util.Holder;

import java.util.List;

/**
 * The categories to choose from on the V秀 upload screen; the chosen one is marked as the
 * screen's own buttons are (shape_selected / shape_nomal).
 */
public class VxiuUploadAdpter extends AbsAdapter<VxiuClassfy> {

	public VxiuUploadAdpter(Context context, List<VxiuClassfy> list) {
		super(context, list);
	}

	@Override
	public int newView(int position) {
		return R.layout.item_vxiu_upload;
	}

	@Override
	public void bindView(Holder holder, VxiuClassfy item) {
		holder.setText(R.id.tv_name, item.getName());
		// Both branches set a background, so a recycled row never keeps the previous item's
		// highlight.
		holder.getView(R.id.tv_name).setBackgroundResource(item.isSelected() ? R.drawable.shape_selected : R.drawable.shape_nomal);
	}
}
