/*
 * Wraps one picture path of a friend circle message so that a list of them can travel in an
 * Intent. Writing and reading the parcel each handle exactly one string, so src is the whole
 * state.
 */
package com.pelvarex.launcher.blog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a friend circle message; src is its path on the media host. Parcelable, as the
 * picture viewer gets the list in the "data" extra.
 */
public class Blog_path implements Parcelable {

	private String src;

	public String getSrc() {
		return src;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The one string written here must match the one readString in createFromParcel; a field
		// added on one side only would shift the parcel.
		dest.writeString(src);
	}

	public static final Parcelable.Creator<Blog_path> CREATOR = new Parcelable.Creator<Blog_path>() {
		@Override
		public Blog_path createFromParcel(Parcel source) {
			Blog_path path = new Blog_path();
			// src is private, but the anonymous Creator sits inside the class, so it can set it
			// directly.
			path.src = source.readString();
			return path;
		}

		@Override
		public Blog_path[] newArray(int size) {
			return new Blog_path[size];
		}
	};
}
