/* Stand-in for ShareSDK's one-key share panel (cn.sharesdk.onekeyshare.OnekeyShare): keeps what
   is to be shared; show() opens no panel and shares nothing. */
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

	private String title;
	private String text;
	private String imagePath;
	private String url;
	private String titleUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void show(Context context) {
	}
}
