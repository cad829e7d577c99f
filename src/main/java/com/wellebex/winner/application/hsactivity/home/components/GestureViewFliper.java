/*
 * A ViewFlipper that pauses automatic flipping while a finger is down and resumes it on release or
 * cancel. It also turns horizontal flings of more than 120 px into previous or next page changes.
 * All automatic playback goes through the overridden startFlipping and setAutoStart, which only
 * turn playback on when enableAutoStart is set, so that flag gates both resuming after a touch and
 * swipe navigation. The touch listener passes every event to a GestureDetector whose callbacks are
 * this class. showNext and showPrevious report the new child index to the focus-changed listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.wellebex.winner.R;

public class GestureViewFliper extends ViewFlipper implements GestureDetector.OnGestureListener{
	GestureDetector gestureDetector = null;
	private Context context = null;
	/**
	 * Null until setOnFacousChangedListener is called; showNext and showPrevious skip the callback
	 * while it is null.
	 */
	FlipperFacousChangedListener facousChangedListener = null;
	FlipperOnClickListener flipperOnClickListener = null;

	public boolean isEnableAutoStart() {
		return enableAutoStart;
	}

	/**
	 * While this is false, onFling ignores every swipe and releasing a touch never restarts
	 * flipping, so set it before the view is used.
	 */
	public void setEnableAutoStart(boolean enableAutoStart) {
		this.enableAutoStart = enableAutoStart;
	}

	/**
	 * 是否允许自动播放
	 */
	private boolean enableAutoStart = false; 
	/**
	 * The AttributeSet constructor sets up context and gestureDetector, and the single-argument
	 * constructor delegates to it.
	 */
	public GestureViewFliper(Context context) {
		this(context, null);
	}
	public GestureViewFliper(Context context,AttributeSet attrset) {
		super(context,attrset);
		this.context = context;
		// This view is its own gesture listener, so the detector reports back into onDown, onFling
		// and onScroll below.
		gestureDetector = new GestureDetector(context,this);		
		//使之可以获得长按事件
		setLongClickable(true);
		// Fires the click callback on every ACTION_UP, including the release that ends a fling.
		// The detector sees every event, and the touch is always consumed here.
		setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
					case MotionEvent.ACTION_UP :
						// Resume on release; when enableAutoStart is false both calls leave
						// playback stopped.
						startFlipping();
						setAutoStart(true);
						if(flipperOnClickListener != null) {
							flipperOnClickListener.onFlipperOnClick();
						}
						break;
					case MotionEvent.ACTION_DOWN :
						// Pressing stops playback unconditionally, so the page stays put while the
						// finger is down.
						stopFlipping();
						setAutoStart(false);
						break;
					case MotionEvent.ACTION_CANCEL :
						// A cancelled touch resumes playback like a release, but no click callback
						// is fired.
						startFlipping();
						setAutoStart(true);
						break;
					case MotionEvent.ACTION_MOVE :
						break;
				}
				// The detector runs after the switch, so on ACTION_UP any onFling page change
				// happens after startFlipping and the click callback.
				gestureDetector.onTouchEvent(event);
				return true;
			}
		});
		
	}
	
	/**
	 * 开始自动播放
	 */
	@Override
	public void startFlipping() {
		if(enableAutoStart) {
			// The push_right pair is reloaded on every start because onFling may have swapped in
			// the push_left pair for a right swipe.
			super.startFlipping();
			setInAnimation(AnimationUtils.loadAnimation(context,
			        R.anim.push_right_in));
			setOutAnimation(AnimationUtils.loadAnimation(context,
			        R.anim.push_right_out));
		}
	}

	/**
	 * 设置自动播放。
	 */
	@Override
	public void setAutoStart(boolean autoStart) {
		// Turning auto-start off always reaches ViewFlipper; turning it on is dropped unless
		// enableAutoStart is set.
		if(autoStart) {
			if(enableAutoStart) {
				super.setAutoStart(autoStart);
			}
		}else {
			super.setAutoStart(autoStart);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				stopFlipping();
				setAutoStart(false);
				break;
			case MotionEvent.ACTION_UP :
				startFlipping();
				setAutoStart(true);
				if(flipperOnClickListener != null) {
					flipperOnClickListener.onFlipperOnClick();
				}
				break;
			default :
				break;
		}
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Repeats the ACTION_DOWN pause from the touch listener; returning true marks the down as
		// handled.
		stopFlipping();
		setAutoStart(false);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if(enableAutoStart) {
			// Only horizontal distance decides the direction. With e1.getX()=100 and e2.getX()=300
			// the difference of 200 exceeds 120, so the previous child is shown. A drag of 100 px
			// either way returns false and changes nothing.
			if(e2.getX() - e1.getX() > 120) {
				setInAnimation(AnimationUtils.loadAnimation(context,
						R.anim.push_left_out));
				setOutAnimation(AnimationUtils.loadAnimation(context,
		                R.anim.push_left_in));
				
				// This goes through the showPrevious override, so the focus listener hears the new
				// index before playback restarts.
				this.showPrevious();
				setAutoStart(true);
				startFlipping();
				return true;
			}else if(e2.getX() - e1.getX() < -120) {
				setOutAnimation(AnimationUtils.loadAnimation(context,
								R.anim.push_right_out));
				setInAnimation(AnimationUtils.loadAnimation(context,
				                R.anim.push_right_in));

				this.showNext();
				setAutoStart(true);
				startFlipping();
				return true;
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Every scroll is reported as consumed, but nothing moves while dragging; only a fling on
		// release changes the page.
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public void showNext() {
		// The index is read after super.showNext so the listener gets the child now shown;
		// ViewFlipper wraps around, so stepping past the last child reports 0.
		super.showNext();
		if(facousChangedListener != null) {
			facousChangedListener.onFliperChanged(getDisplayedChild());
		}
	}

	@Override
	public void showPrevious() {
		super.showPrevious();
		if(facousChangedListener != null) {
			facousChangedListener.onFliperChanged(getDisplayedChild());
		}
	}

	/**
	 * 设置焦点改变监听
	 * @param facousChangedListener
	 */
	public void setOnFacousChangedListener(FlipperFacousChangedListener facousChangedListener) {
		this.facousChangedListener = facousChangedListener;
	}
	
	/**
	 * 设置按下监听
	 * @param listener
	 */
	public void setFlipperOnClickListener(FlipperOnClickListener listener) {
		this.flipperOnClickListener = listener;
	}
	
	public static interface FlipperFacousChangedListener {
		/**
		 * view的焦点改变。
		 * @param index 当前view的索引
		 */
		void onFliperChanged(int index);
	}
	
	public static interface FlipperOnClickListener {
		/**
		 * 点击屏幕的回调 
		 */
		void onFlipperOnClick();
	}
}
