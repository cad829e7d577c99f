/*
 * Holds the Resources, package name and skin name given at construction; the class has no methods,
 * so these values are only stored.
 */
package com.wellebex.winner.skin_module;

import android.content.res.Resources;

/**
 * 按皮肤名取资源：名称为 "<name>_<skin>" 的资源（如 refresh_img_night）。
 */
public class ResourceManager {
	private final Resources resources;
	private final String packageName;
	private final String skinName;

	public ResourceManager(Resources resources, String packageName, String skinName) {
		this.resources = resources;
		this.packageName = packageName;
		this.skinName = skinName;
	}
}
