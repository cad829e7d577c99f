/*
 * Keeps finished lines and the one being dragged as four-float arrays {x1, y1, x2, y2}; onTouch
 * builds and finishes them from the touch sequence, and draw paints the finished ones first, then
 * the one in progress, with one yellow two-pixel paint.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws straight lines on a chart: a line runs from where a finger goes down to where it is
 * lifted, and follows the finger meanwhile. Lines shorter than a few pixels are dropped.
 */
public class LineDrawer extends ShapeDrawer {

	/**
	 * Measured as straight distance with Math.hypot: a drag from (0,0) to (6,8) is 10 and kept,
	 * one to (6,7) is about 9.2 and dropped.
	 */
	private static final float MIN_LENGTH = 10;

	private final View chart;
	private final List<float[]> lines = new ArrayList<float[]>();
	private float[] current;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineDrawer(View chart) {
		this.chart = chart;
		paint.setColor(Color.YELLOW);
		paint.setStrokeWidth(2);
	}

	@Override
	public void draw(Canvas canvas) {
		for (float[] line : lines) {
			canvas.drawLine(line[0], line[1], line[2], line[3], paint);
		}
		if (current != null) {
			canvas.drawLine(current[0], current[1], current[2], current[3], paint);
		}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Start and end begin at the same point, so a tap alone gives a zero-length line until
			// the finger moves.
			current = new float[] { event.getX(), event.getY(), event.getX(), event.getY() };
			break;
		case MotionEvent.ACTION_MOVE:
			if (current != null) {
				current[2] = event.getX();
				current[3] = event.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (current != null && Math.hypot(current[2] - current[0], current[3] - current[1]) >= MIN_LENGTH) {
				lines.add(current);
			}
			current = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture keeps nothing, whatever its length.
			current = null;
			break;
		default:
			break;
		}
		refresh();
		return true;
	}

	@Override
	public void refresh() {
		chart.postInvalidate();
	}
}
