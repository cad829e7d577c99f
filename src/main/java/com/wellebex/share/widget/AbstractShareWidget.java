/*
 * Base for share targets: subclass constructors set name and icon, and setParams loads the content
 * that share later reads. Two widgets are equal when they are of the same class and have the same
 * name, and hashCode uses the name alone, so name must be non-null before either method is used.
 */
package com.wellebex.share.widget;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class AbstractShareWidget {
	protected Context context;
	protected String name;
	protected int icon;
	protected String text;
	protected String description;
	protected String subject;
	protected String url;
	protected String mediaType;
	protected Bitmap image;

	public AbstractShareWidget() {
	}

	public void setParams(Context context, String text, String description,
						  String url, Bitmap image) {
		// Without a media type the content is treated as "webpage".
		setParams(context, text, description, url, image, "webpage");
	}

	public void setParams(Context context, String text, String description,
						  String url, Bitmap image, String mediaType) {
		this.context = context;
		this.text = text;
		this.description = description;
		this.url = url;
		this.image = image;
		this.mediaType = mediaType;
	}

	public String getName() {
		return name;
	}

	public int getIcon() {
		return icon;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;

		if (getClass() == obj.getClass()) {
			AbstractShareWidget o = (AbstractShareWidget) obj;
			if (this.getName().equals(o.getName())) {
				return true;
			}
		}

		return false;
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}
}
