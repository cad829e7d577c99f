/*
 * Builds the home screen's circular function menu. It inflates a layout holding a CircleLayout and
 * fills it with buttons described by the "desktop_function" config value. Once the main activity's
 * middle container has been measured, it sizes that layout to the container's height minus the
 * advert height. Two static helpers convert between dp and pixels.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.widget.CircleLayout;

public class CircleLayoutWidget extends FunctionWidget {
	CircleLayout circleLayout;
	private Context context;
	private ViewTreeObserver treeObserver;
	/**
	 * Set after the first successful sizing, so later pre-draw passes leave the layout params
	 * alone.
	 */
	boolean layoutApplied = false;
	/**
	 * Pixel height reserved for the advert, read once from resources and subtracted from the
	 * container height.
	 */
	int advertiseHeight;
	private ImageView logonImage;

	public CircleLayoutWidget(Activity activity, Handler handler) {
		super(activity, handler);
		context = activity;
		advertiseHeight = context.getResources().getDimensionPixelSize(
				R.dimen.advertise_height);
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.home_ninecase_button_item;
	}

	@Override
	public void getView(ViewGroup containViewGroup) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup back = (ViewGroup) inflater.inflate(
				R.layout.home_circle_layout, containViewGroup);
		circleLayout = (CircleLayout) back.findViewById(R.id.circle_layout);
		// Casts the activity to HsMainActivity, so this widget only works inside that screen.
		treeObserver = ((HsMainActivity) activity).getMiddleContainer()
				.getViewTreeObserver();
		treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				int topHeight = advertiseHeight;

				// Before measurement the height is 0 and the listener keeps waiting; for example,
				// a 1200 px container with a 300 px advert gives the circle 900 px.
				if (((HsMainActivity) activity).getMiddleContainer()
						.getMeasuredHeight() > 0 && !layoutApplied) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							((HsMainActivity) activity).getMiddleContainer()
									.getMeasuredHeight() - topHeight);
					circleLayout.setLayoutParams(params);
					layoutApplied = true;
				}

				// Returning true lets every frame draw; the listener stays registered but does
				// nothing after the first sizing.
				return true;
			}
		});

		logonImage = (ImageView) back.findViewById(R.id.logon_image);
		logonImage.setPadding(0, 0, SplashActivity.getScreenWidth() / 2, 0);

		String tmp = WinnerApplication.getInstance().getParamConfig()
				.getConfig("desktop_function");
		// Each comma-separated item is read as "first:second". Empty items and items with no colon
		// are skipped. Only the first two colon parts reach createButton, so "a:b:c" uses "a" and
		// "b".
		final String[] functionArray = tmp.split(",");

		for (int i = 0; i < functionArray.length; ++i) {
			String item = functionArray[i];
			if (item == null) {
				continue;
			}

			if (item.length() > 0) {
				if (item.split(":").length >= 2) {
					Button button = createButton(item.split(":")[0],
							item.split(":")[1]);
					// createButton may return null, in which case that item adds no button.
					if (button != null) {
						button.setCompoundDrawablePadding(10);
						circleLayout.addView(button);
					}

				}

			}
		}

	}

	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.5 is 15.0,
		// plus 0.5 gives 15.5, truncated to 15; at density 1.33 it is 13.3 and becomes 13.
		return (int) (dp * scale + 0.5f);
	}

	public static int pxToDp(Context context, float px) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 45 px at density 2 is 22.5, plus 0.5 gives 23.
		return (int) (px / scale + 0.5f);
	}

}
