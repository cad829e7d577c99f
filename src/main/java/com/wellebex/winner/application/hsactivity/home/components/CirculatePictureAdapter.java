/*
 * Pager adapter that cycles through a fixed list of ImageViews. With three or more pictures it
 * reports Integer.MAX_VALUE pages and maps each page position back onto the list by remainder,
 * reusing the same ImageView instances. With two or fewer pictures it pages through them normally.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;

public class CirculatePictureAdapter extends PagerAdapter {

	/**
	 * Returned by getCurrentPosition until setPrimaryItem first matches an object; after that it
	 * holds a list index, not a pager position.
	 */
	private int currentPosition = 0x40000000;

	private ArrayList<ImageView> pictures;

	public CirculatePictureAdapter(ArrayList<ImageView> pictures) {
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		if (pictures.size() <= 2) {
			return pictures.size();
		}
		return 0x7fffffff;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Maps the pager position onto the list, e.g. position 7 with 3 pictures gives index 1.
		int index = position % pictures.size();
		if (index < 0) {
			index += pictures.size();
		}
		ImageView image = pictures.get(index);
		// One ImageView backs many positions, so it is detached from its current parent before
		// being added here.
		ViewParent vp = image.getParent();
		if (vp != null) {
			((ViewGroup) vp).removeView(image);
		}
		container.addView(image);

		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// Looks the shown object up in pictures, so the stored value is its list index; an object
		// not in the list leaves the old value.
		int index = pictures.indexOf(object);
		if (index >= 0) {
			currentPosition = index;
		}
	}

	/**
	 * 获取当前位置
	 */
	public int getCurrentPosition() {
		return currentPosition;
	}
}
