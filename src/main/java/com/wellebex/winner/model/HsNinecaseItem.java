/*
 * Public mutable fields with no constructor; callers set each one directly.
 */
package com.wellebex.winner.model;

/**
 * 九宫格的一格：标题、图标和标签（页面id等）。
 */
public class HsNinecaseItem {
	public String title;
	public int iconResId;
	public Object tag;
}
