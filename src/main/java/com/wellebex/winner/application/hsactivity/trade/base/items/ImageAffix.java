/*
 * Draws a light background and four random digits, each in its own random dark colour, and keeps
 * those digits so a form can compare the user's entry with getVertyStr. Before the first draw the
 * code is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A picture captcha: four random digits, drawn anew (with a new code) each time the view is
 * drawn; getVertyStr gives the code shown.
 */
public class ImageAffix extends View {
	private final Random random = new Random();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String vertyStr = "";

	public ImageAffix(Context context) {
		super(context);
	}

	public ImageAffix(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getVertyStr() {
		return vertyStr;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		StringBuilder code = new StringBuilder(4);
		for (int i = 0; i < 4; i++) {
			code.append(random.nextInt(10));
		}
		vertyStr = code.toString();
		canvas.drawColor(Color.rgb(230, 236, 245));
		paint.setTextSize(getHeight() * 0.6f);
		// The width is cut into five steps and digit i is drawn at step * (i + 0.6); on a 200 px
		// view the digits start at 24, 64, 104 and 144.
		float step = getWidth() / 5f;
		for (int i = 0; i < 4; i++) {
			// Each channel stays below 120, so the digits stay dark against the light background.
			paint.setColor(Color.rgb(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
			canvas.drawText(String.valueOf(vertyStr.charAt(i)), step * (i + 0.6f), getHeight() * 0.7f, paint);
		}
	}
}
