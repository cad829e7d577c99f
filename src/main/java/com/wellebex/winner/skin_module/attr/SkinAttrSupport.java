/*
 * Walks a view tree depth-first from the activity's content view and collects a SkinView for each
 * view whose tag is a String, in visiting order. Views with any other tag, or no tag, are passed
 * over, but their children are still visited.
 */
package com.wellebex.winner.skin_module.attr;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 找出视图树中随皮肤变化的视图：标签（tag）为皮肤资源 key 的视图。
 */
public class SkinAttrSupport {

	public static List<SkinView> getSkinViews(Activity activity) {
		List<SkinView> skinViews = new ArrayList<SkinView>();
		addSkinViews(activity.findViewById(android.R.id.content), skinViews);
		return skinViews;
	}

	public static void addSkinViews(View view, List<SkinView> skinViews) {
		// A null view, such as a missing content view, adds nothing.
		if (view == null) {
			return;
		}
		if (view.getTag() instanceof String) {
			skinViews.add(new SkinView(view, (String) view.getTag()));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				addSkinViews(group.getChildAt(i), skinViews);
			}
		}
	}
}
