/*
 * Three callbacks: showEdit takes a start-time string, doOnScroll a scroll flag.
 */
package com.huawei.android.mediawork.logic;

public interface OnLongClickEditListener
{
	public void showEdit(String startTime);

	public void doProgress();

	public void doOnScroll(boolean onscroll);
}
