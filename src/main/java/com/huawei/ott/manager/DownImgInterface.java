/*
 * Image callbacks: runbackDownloadImg passes one pid, runbackDownloadImgPid passes a second one
 * too; failures come through the inherited ExceptionInterface methods.
 */
package com.huawei.ott.manager;

import android.graphics.Bitmap;

/**
 * Callbacks of DownloadImgTaskUnit when no runback method is named.
 */
public interface DownImgInterface extends ExceptionInterface {

	public void runbackDownloadImg(Bitmap bitmap, String pid);

	public void runbackDownloadImgPid(Bitmap bitmap, String pid, String secondPid);
}
