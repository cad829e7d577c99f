/*
 * A horizontally scrolling row of fixed-width tabs that draws a red underline under the selected
 * tab and follows a pager's scroll. setTitles, and setColumnCount if needed, must be called before
 * initTitles. initTitles sizes each tab to the screen width divided by columnCount and tags it
 * with its index. onPageScrolled updates the selection and offset that onDraw uses. Clicks hide
 * the soft keyboard and report the tab index to titleClickListener after a short delay.
 */
package com.wellebex.winner.application.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.List;


public class QuoteMinTitleHscollw extends HorizontalScrollView {

	private List<String> titles;

	private LinearLayout titleLayout;
	private Paint paint;
	private TextView selectedView;

	private int scrollOffset = 0;
	private TextView lastSelectedView;
	private Context context;
	/**
	 * Number of tabs that fit across the screen; initTitles reads it, so a change only affects
	 * tabs built afterwards.
	 */
	private int columnCount = 3;

	public QuoteMinTitleHscollw(Context context) {
		super(context);
		this.context = context;
	}

	public QuoteMinTitleHscollw(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setTitles(List<String> titles) {
		this.titles = titles;
	}

	public void setColumnCount(int count){
		this.columnCount = count;
	}

	public void initTitles() {
		// The context must be an Activity, because the display width is read from its window
		// manager.
		int width = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, Tool
						.dpToPx(40f));
		this.setLayoutParams(params);
		this.setBackgroundColor(this.getContext().getResources()
				.getColor(R.color.white));
		titleLayout = new LinearLayout(context);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				Tool.dpToPx(40f));
		titleLayout.setLayoutParams(params2);
		titleLayout.setGravity(Gravity.CENTER_VERTICAL);
		titleLayout.setMinimumHeight((int) context.getResources()
				.getDimension(R.dimen.quote_title_height));

		paint = new Paint();
		paint.setStrokeWidth(Tool.dpToPx(4f));
		paint.setAntiAlias(true);
		paint.setColor(Color.BLUE);
		for (int i = 0; i < titles.size(); i++) {
			TextView item = new TextView(context);
			item.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					width / columnCount, LayoutParams.WRAP_CONTENT);
			item.setLayoutParams(p);
			item.setGravity(Gravity.CENTER);
			item.setText(titles.get(i));
			item.setPadding(0, 12, 0, 5);

			item.setTag(i + "");
			item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimensionPixelSize(R.dimen.font_smaller));
			item.setTextColor(context.getResources().getColor(
					R.color.list_detail));
			item.setOnClickListener(itemClickListener);
			titleLayout.addView(item);
		}
		selectedView = (TextView) titleLayout.getChildAt(0);
		addView(titleLayout);
		this.setMinimumHeight((int) getResources().getDimension(
				R.dimen.product_detail_button));
		this.setWillNotDraw(false);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		String textStr = selectedView.getText().toString();

		if (null != this.lastSelectedView) {
			this.lastSelectedView.setTextColor(context.getResources().getColor(
					R.color.list_detail));
		}
		selectedView.setTextColor(context.getResources().getColor(R.color.future_red));
		paint.setColor(context.getResources().getColor(R.color.future_red));
		float textLen = p.measureText(textStr);

		paint.setStrokeWidth(Tool.dpToPx(2f));
		// Drawn 1 dp above the bottom edge of this view, centered half a tab width plus
		// scrollOffset from the left.
		canvas.drawLine(selectedView.getWidth() / 2 + scrollOffset
				- Tool.dpToPx(textLen), getHeight() - Tool.dpToPx(1f), selectedView.getWidth()
				/ 2 + scrollOffset + Tool.dpToPx(textLen), getHeight() - Tool.dpToPx(1f), paint);

		paint.setColor(ColorUtils.getColorById(R.color._b3b3b3));
		paint.setStrokeWidth(Tool.dpToPx(0.5f));


		this.lastSelectedView = selectedView;
	}


	View.OnClickListener itemClickListener = new OnClickListener() {
		@Override
		public void onClick(final View v) {
			
			// Clicks are ignored until a listener is set. The listener gets the index 300 ms after
			// the request to hide the keyboard, posted on the clicked view.
			if (titleClickListener != null) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);   
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);      

				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						titleClickListener.onTitleClick(Integer.parseInt(v.getTag().toString()));
					}
				}, 300);


			}
		}
	};

	public void onPageScrolled(int position, float positionOffset) {
		// Same scheme as the fixed title row. The offset comes from the width of the previously
		// selected tab times position plus positionOffset, and then the tab at position is
		// selected.
		scrollOffset = (int) ((position + positionOffset)
				* selectedView
				.getMeasuredWidth());
		selectedView = (TextView) titleLayout.getChildAt(position);
		invalidate();
	}

	public onTitleClickListener getTitleClickListener() {
		return titleClickListener;
	}

	public void setTitleClickListener(
			onTitleClickListener titleClickListener) {
		this.titleClickListener = titleClickListener;
	}

	public interface onTitleClickListener {
		void onTitleClick(int position);
	}

	onTitleClickListener titleClickListener;
}
