/*
 * Holds one advert's fields, all set together by the constructor; only the bitmap can be replaced
 * later, so an image loaded afterwards can be attached to the same object.
 */
package com.wellebex.winner.model;

import android.graphics.Bitmap;

/**
 * 首页广告：样式、图片文件名、图片、链接和名称（标题）。
 */
public class AdvertiseModel {
	private int style;
	private String fileName;
	private Bitmap bitmap;
	private String url;
	private String name;

	public AdvertiseModel(int style, String fileName, Bitmap bitmap, String url, String name) {
		this.style = style;
		this.fileName = fileName;
		this.bitmap = bitmap;
		this.url = url;
		this.name = name;
	}

	/**
	 * Returns the style value passed first to the constructor, under the name getEvt.
	 */
	public int getEvt() {
		return style;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Same value as getFileName.
	 */
	public String getImageName() {
		return fileName;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getLinkUrl() {
		return url;
	}

	/**
	 * getTitle and getText both return the name.
	 */
	public String getTitle() {
		return name;
	}

	public String getText() {
		return name;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
