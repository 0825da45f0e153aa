/*
 * Holds a scene's image URL and thumbnail URL read from XML, plus optional decoded images, in a
 * form that can be passed as a Parcel. Images are stored as PNG bytes inside the Serializable
 * MyBitmap wrapper. The setters compress a Bitmap into those bytes, and the getters decode a fresh
 * Bitmap from them on each call. writeToParcel and CREATOR write and read the four values in the
 * same fixed order: scene URL, thumbnail URL, scene bytes, thumbnail bytes.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RichDataSceneElement implements Parcelable,ResponseEntity {

	private String thumbnailUrl;
	private String sceneUrl;
	// image is not supported by parcel.
	private MyBitmap thumbnailBitmap;
	private MyBitmap sceneBitmap;
	public static final Creator<RichDataSceneElement> CREATOR = new Creator<RichDataSceneElement>() {

		@Override
		public RichDataSceneElement createFromParcel(Parcel source) {
			// Reads run in the same order writeToParcel writes, and the constructor takes scene
			// before thumbnail; swapping either order would swap the two URLs or the two images.
			return new RichDataSceneElement(source.readString(),source.readString(),(Serializable)source.readSerializable(),(Serializable)source.readSerializable());
		}

		@Override
		public RichDataSceneElement[] newArray(int size) {

			return new RichDataSceneElement[size];
		}
	};

	public RichDataSceneElement() {

	}
	public RichDataSceneElement(String sceneUrl, String thumbnailUrl, Serializable sceneBitmap,Serializable thumbnailBitmap) {
		this.sceneUrl = sceneUrl;
		this.thumbnailUrl = thumbnailUrl;
		// A null argument casts to null; any Serializable that is not a MyBitmap throws
		// ClassCastException.
		this.sceneBitmap=(MyBitmap)sceneBitmap;
		this.thumbnailBitmap=(MyBitmap)thumbnailBitmap;
	}

	/**
	 * Each call decodes a new Bitmap from the stored bytes; the result is null when no bytes are
	 * set or when BitmapFactory cannot decode them.
	 */
	public Bitmap getSceneBitmap() {
    	Bitmap mBitmap = null;
		if (null != sceneBitmap) {
			try {
				mBitmap = BitmapFactory.decodeByteArray(sceneBitmap.getBitmapBytes(), 0, sceneBitmap.getBitmapBytes().length);
			} catch (Exception e) {
				LogUtil.log(LogUtil.ERROR, "getmBitmap Exception: " + e.toString());
				e.printStackTrace();
			}
		}
		return mBitmap;
	}

	public void setSceneBitmap(Bitmap mBitmap) {
		// A null argument leaves any previously stored bytes unchanged, so this setter cannot
		// clear the image.
		if (null != mBitmap) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 0 has no effect, and a later decode gives back
			// the same pixels.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
			sceneBitmap = new MyBitmap(baos.toByteArray());
		}
	}

	public Bitmap getThumbnailBitmap() {
    	Bitmap mBitmap = null;
		if (null != thumbnailBitmap) {
			try {
				mBitmap = BitmapFactory.decodeByteArray(thumbnailBitmap.getBitmapBytes(), 0, thumbnailBitmap.getBitmapBytes().length);
			} catch (Exception e) {
				LogUtil.log(LogUtil.ERROR, "getmBitmap Exception: " + e.toString());
				e.printStackTrace();
			}
		}
		return mBitmap;
	}

	public void setThumbnailBitmap(Bitmap mBitmap) {
		if (null != mBitmap) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			mBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
			thumbnailBitmap = new MyBitmap(baos.toByteArray());
		}
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	
	public String getSceneUrl() {
		return sceneUrl;
	}

	public void setSceneUrl(String sceneUrl) {
		this.sceneUrl = sceneUrl;
	}

	/**
	 * Only the two URLs come from XML; the images are filled in separately through the bitmap
	 * setters.
	 */
	@Override
    public void parseSelf(Node sceneContentNode) {
		NodeList childList = sceneContentNode.getChildNodes();

		for (int i = 0; i < childList.getLength(); i++) {
			Node node = childList.item(i);
			if ("thumbnailUrl".equalsIgnoreCase(node.getNodeName())) {
				setThumbnailUrl(node.getTextContent());
			} else if ("sceneUrl".equalsIgnoreCase(node.getNodeName())) {
				setSceneUrl(node.getTextContent());
			}
		}
	}

	@Override
    public void setPid(String pid) {

	}

	@Override
    public String getPid() {
		return null;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {

		dest.writeString(sceneUrl);
		dest.writeString(thumbnailUrl);
		dest.writeSerializable(sceneBitmap);
		dest.writeSerializable(thumbnailBitmap);
	}

	/**
	 * Serializable wrapper for the encoded image bytes. The fixed serialVersionUID lets data
	 * written by one build be read by another with the same class shape.
	 */
	static class MyBitmap implements Serializable {

		private static final long serialVersionUID = 568548774L;
		private byte[] bitmapBytes = null;

		public MyBitmap(byte[] bitmapBytes) {
			this.bitmapBytes = bitmapBytes;
		}

		public byte[] getBitmapBytes() {
			return bitmapBytes;
		}

	}
}
