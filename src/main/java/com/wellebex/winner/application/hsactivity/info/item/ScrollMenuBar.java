/*
 * A horizontally scrolling tab bar. setText builds one radio button per title inside a RadioGroup
 * and checks the first one. Each button's id equals its position, so the id doubles as an index
 * into radioButtons. Checking a button runs radioGroupListener, which does four things: it resizes
 * and moves an indicator bar under that button, scrolls the button toward the screen centre,
 * recolours every label and forwards the event to an optional ScrollMenuOnCheckedListenner.
 * Horizontal positions come from adding up the measured widths of the buttons before the checked
 * one.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.wellebex.winner.R;

import java.util.ArrayList;

public class ScrollMenuBar extends LinearLayout {

	/**
	 * Indicator image. Its width, and the left margin of indexLayout, follow the checked button.
	 */
	ImageView indexBar;
	/**
	 * Display width in pixels, read once in initViews and used to centre the checked button when
	 * scrolling.
	 */
	int screenWidth;
	ViewTreeObserver viewTreeObserver;
	HorizontalScrollView horizontalScrollView;
	private RadioGroup radioGroup;
	/**
	 * checkedIndex is read when the pre-draw callback fires, so it reflects the latest check
	 * rather than the one that registered the callback.
	 */
	int itemCount, checkedIndex;
	private int buttonCount;
	Context context;
	/**
	 * Indexed by button id, which createRadioButton sets to the button's position.
	 */
	RadioButton[] radioButtons;
	private LinearLayout menubarLayout;
	LinearLayout indexLayout;
	ScrollMenuOnCheckedListenner checkedListener;
	/**
	 * focColor and defColor hold colour resource ids, not colour values; they are resolved through
	 * getResources().getColor each time the labels are recoloured.
	 */
	int focColor;
	int defColor;
	/**
	 * Default group listener. setRadioGroupListener can replace it, and that drops the indicator,
	 * scrolling, recolouring and forwarding.
	 */
	private OnCheckedChangeListener radioGroupListener = new OnCheckedChangeListener() {

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Returns early when setText has not created any buttons yet.
			if (radioButtons == null || radioButtons.length < checkedId) {
				return;
			}
			checkedIndex = checkedId;
			if (radioButtons[checkedIndex] != null) {
				viewTreeObserver = radioButtons[checkedIndex].getViewTreeObserver();
				// Resizes and moves the indicator before drawing, once the checked button has been
				// measured (once: its new layout params would otherwise ask for a layout every frame).
				viewTreeObserver.addOnPreDrawListener(new OnPreDrawListener() {
					public boolean onPreDraw() {
						radioButtons[checkedIndex].getViewTreeObserver().removeOnPreDrawListener(this);
						int width = radioButtons[checkedIndex].getMeasuredWidth() - radioButtons[checkedIndex].getPaddingLeft() - radioButtons[checkedIndex].getPaddingRight();
						ViewGroup.LayoutParams param = indexBar.getLayoutParams();
						param.width = width / 2;
						indexBar.setLayoutParams(param);
						LinearLayout.LayoutParams layoutParms = (android.widget.LinearLayout.LayoutParams) indexLayout.getLayoutParams();
						// The left margin is offset + paddingLeft + width/4, which centres the
						// half-width bar inside the button's content. For example, with buttons
						// 100 and 120 wide, 20px padding and index 1 checked: content is 80 wide,
						// the bar is 40 and the margin is 100+20+20=140, so the bar spans 140–180
						// and is centred at 160 like the content (120–200).
						layoutParms.setMargins(getButtonOffset(checkedIndex) + radioButtons[checkedIndex].getPaddingLeft() + width / 4, 0, 0, 0);
						indexLayout.setLayoutParams(layoutParms);
						// Returning true lets the current frame draw.
						return true;
					}
				});
			}
			if (checkedListener != null) {
				checkedListener.onCheckedChanged(group, checkedId);
			}
			// Scrolls by the button's offset minus half of the screen space left beside it. For
			// example, offset 900, width 120 and screen 1080 give 900-480=420, which puts the
			// button at 480–600, centred at 540.
			horizontalScrollView.smoothScrollTo(getButtonOffset(checkedId) - (screenWidth - radioButtons[checkedId].getMeasuredWidth()) / 2, 0);
			// Only the button whose id matches checkedId gets focColor; all others get defColor.
			for (RadioButton radioButton : radioButtons) {
				if (radioButton.getId() == checkedId) {
					radioButton.setTextColor(getResources().getColor(focColor));
				} else {
					radioButton.setTextColor(getResources().getColor(defColor));
				}
			}
		}
	};

	public ScrollMenuBar(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public ScrollMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Inflates the bar's layout into this view and looks up its parts. The group listener is
	 * attached before any button exists, so the first check made by setText already goes through
	 * it.
	 */
	private void initViews() {
		String mInflaterService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(mInflaterService);
		inflater.inflate(R.layout.scroll_menu_bar, this);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(radioGroupListener);
		indexBar = (ImageView) findViewById(R.id.indexBar);
		checkedIndex = 0;
		indexLayout = (LinearLayout) findViewById(R.id.index_layout);
		menubarLayout = (LinearLayout) findViewById(R.id.menubar_layout);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		// Both colours start as the same resource, so labels look the same until setFocColor or
		// setDefColor is called.
		focColor = R.color.black;
		defColor = R.color.black;
	}

	public void setRadioGroupListener(OnCheckedChangeListener radioGroupListener) {
		this.radioGroupListener = radioGroupListener;
		radioGroup.setOnCheckedChangeListener(radioGroupListener);
	}

	/**
	 * Replaces all buttons with one per title. A null or empty list leaves the current buttons
	 * untouched.
	 */
	public void setText(ArrayList<String> titles) {
		if (titles != null && titles.size() > 0) {
			// With a single title, menubarLayout fills its FrameLayout parent and is centred
			// horizontally.
			if (titles.size() == 1) {
				FrameLayout.LayoutParams layoutParms = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				layoutParms.gravity = Gravity.CENTER_HORIZONTAL;
				menubarLayout.setLayoutParams(layoutParms);
			}
			// 重置buttons
			radioGroup.removeAllViews();
			// Must be reset before createRadioButton runs, because it uses buttonCount as both the
			// new id and the array slot.
			buttonCount = 0;
			itemCount = titles.size();
			// The array must exist before createRadioButton writes into it.
			radioButtons = new RadioButton[titles.size()];
			for (int i = 0; i < titles.size(); i++) {
				RadioButton button = createRadioButton(titles.get(i));
				radioGroup.addView(button);
			}
			// Checking the first button fires the group listener, which positions the indicator
			// and sets the colours.
			radioButtons[0].setChecked(true);
		}
	}

	public void setText(String[] titles) {
		if (titles != null && titles.length > 0) {
			if (titles.length == 1) {
				FrameLayout.LayoutParams layoutParms = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				layoutParms.gravity = Gravity.CENTER_HORIZONTAL;
				menubarLayout.setLayoutParams(layoutParms);
			}
			// 重置buttons
			radioGroup.removeAllViews();
			buttonCount = 0;
			itemCount = titles.length;
			radioButtons = new RadioButton[titles.length];
			for (int i = 0; i < titles.length; i++) {
				RadioButton button = createRadioButton(titles[i]);
				// Weight 1 on each button splits any spare row width equally. Only this overload
				// applies it.
				button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
				radioGroup.addView(button);
			}
			radioButtons[0].setChecked(true);
			// Runs after the listener has already recoloured the labels, so the first button stays
			// red until another button is checked.
			radioButtons[0].setTextColor(getResources().getColor(R.color.red));
		}
	}

	/**
	 * Inflates one button, gives it id buttonCount, stores it at that index and advances the
	 * counter. The caller must have sized radioButtons to hold it.
	 */
	private RadioButton createRadioButton(String name) {
		String mInflaterService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(mInflaterService);
		RadioButton button = (RadioButton) inflater.inflate(R.layout.radio_button, null);
		button.setId(buttonCount);
		button.setText(name);

		// Label size is fixed at 16sp.
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
		viewTreeObserver = button.getViewTreeObserver();
		// Applies 20px horizontal padding on the first pre-draw of the button.
		viewTreeObserver.addOnPreDrawListener(new OnPreDrawListener() {

			RadioButton widthBut;

			public boolean onPreDraw() {
				widthBut.getViewTreeObserver().removeOnPreDrawListener(this);
				// The indicator code subtracts these paddings, so the bar's width and position
				// depend on them once they are applied.
				widthBut.setPadding(20, 0, 20, 0);
				return true;
			}

			private OnPreDrawListener setWidth(RadioButton widthBut) {
				this.widthBut = widthBut;
				return this;
			}

		}.setWidth(button));
		radioButtons[buttonCount] = button;
		buttonCount++;
		return button;
	}

	/**
	 * Adds up the measured widths of buttons 0 to checkedId-1. For example, widths 100, 120 and 90
	 * with checkedId 2 give 220; checkedId 0 gives 0.
	 */
	private int getButtonOffset(int checkedId) {
		int result = 0;
		for (int i = 0; i <= checkedId - 1; i++) {
			result += radioButtons[i].getMeasuredWidth();
		}
		return result;
	}

	public void setCheckedListener(ScrollMenuOnCheckedListenner checkedListener) {
		this.checkedListener = checkedListener;
	}

	/**
	 * position must be a valid index into radioButtons. Checking the button triggers the group
	 * listener.
	 */
	public void setChecked(int position) {
		checkedIndex = position;
		radioButtons[position].setChecked(true);
	}

	public void setBackground(int resId) {
		horizontalScrollView.setBackgroundResource(resId);
	}

	/**
	 * Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 3dp at
	 * density 1.5 gives 4.5+0.5, which becomes 5.
	 */
	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Rounds to the nearest dp. For example, 5px at density 1.5 gives 3.33+0.5, which becomes 3.
	 */
	public static int pxToDp(Context context, float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (px / scale + 0.5f);

	}

	/**
	 * Takes a colour resource id; it takes effect at the next check.
	 */
	public void setDefColor(int defColor) {
		this.defColor = defColor;
	}

	public void setFocColor(int focColor) {
		this.focColor = focColor;
	}
}
