package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Draws the shapes a user puts on a chart in drawing mode: it takes the chart's touches while that
 * mode is on, and draws its shapes over the chart.
 */
public abstract class ShapeDrawer {

	protected int width;
	protected int height;

	/** The size of the chart area the shapes are drawn on. */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public abstract void draw(Canvas canvas);

	/** Handles a touch of the chart; true when it was used. */
	public abstract boolean onTouch(MotionEvent event);

	/** Redraws the chart the shapes are on. */
	public abstract void refresh();
}
