/*
 * Pairs a view with its skin key; apply asks SkinManager for the drawable under that key and sets
 * it as the background, leaving the view unchanged when none comes back.
 */
package com.wellebex.winner.skin_module.attr;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.wellebex.winner.skin_module.SkinManager;

/**
 * 随皮肤变化的视图：其背景取皮肤资源 key（ResourceKeys 中的名称）在当前皮肤下的图。
 */
public class SkinView {
	private final View view;
	private final String key;

	public SkinView(View view, String key) {
		this.view = view;
		this.key = key;
	}

	public void apply() {
		Drawable drawable = SkinManager.getDrawable(key);
		if (drawable != null) {
			view.setBackgroundDrawable(drawable);
		}
	}
}
