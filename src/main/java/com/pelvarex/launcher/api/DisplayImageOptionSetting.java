/*
 * Builds Universal Image Loader display options that keep downloaded images on disk but not in
 * memory. Images are downsampled by an integer factor, decoded as RGB_565 and faded in over 100
 * ms.
 */
package com.pelvarex.launcher.api;

import android.graphics.Bitmap;

import com.pelvarex.launcher.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class DisplayImageOptionSetting {

	/**
	 * Holds the options from the most recent build; it stays null until optionsCacheInDisc has run
	 * once.
	 */
	public static DisplayImageOptions options;
	//图片缓存到磁盘，不缓存到内存
	public static DisplayImageOptions optionsCacheInDisc(){
		// Each call builds a new instance and overwrites the static field, while callers already
		// holding the previous instance keep it.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.video_default)
				.showImageForEmptyUri(R.drawable.image_background_empty)// 设置图片Uri为空或是错误的时候显示的图片
				.cacheInMemory(false)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.delayBeforeLoading(0)// 下载前的延迟时间
				.resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
				.displayer(new FadeInBitmapDisplayer(100))// 是否图片加载好后渐入的动画时间
				.build();// 构建完成
		return options;
	}
}
