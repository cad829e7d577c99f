/*
 * A fixed row of equal-width tabs that draws a colored underline under the selected tab and
 * follows a pager's scroll. setTitles must be called before initTitles, which builds one TextView
 * per title with its index as a string tag. onPageScrolled moves the selection and offset, and
 * onDraw recolors the previous and current tabs before drawing the underline. A tab click is
 * passed to titleClickListener as its index.
 */
package com.wellebex.winner.application.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class QuoteMianTitle extends LinearLayout {

    private List<String> titles;
    
    private LinearLayout titleLayout;
    private Paint paint;
    private TextView selectedView;

    /**
     * Horizontal pixel offset added to the underline's center, set from the pager position in
     * onPageScrolled.
     */
    private int scrollOffset = 0;
    private TextView lastSelectedView;
    private Context context;

    public QuoteMianTitle(Context context) {
        super(context);
        this.context = context;
    }

    public QuoteMianTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

	public void initTitles() {
    	// This view and titleLayout share one 40-dp-high, full-width params object.
    	LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, Tool.dpToPx(40f));
    	 this.setLayoutParams(params);
    	 this.setOrientation(VERTICAL);
    	 this.setBackgroundColor(this.getContext().getResources().getColor(R.color.white_list_bg));
    	titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(HORIZONTAL);
        titleLayout.setLayoutParams(params);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setMinimumHeight((int)context.getResources().getDimension(R.dimen.quote_title_height));
        

        paint = new Paint();
        paint.setStrokeWidth(Tool.dpToPx(4f));
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
        for (int i = 0; i < titles.size(); i++) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            p.weight = 1f;
            item.setLayoutParams(p);
            item.setGravity(Gravity.CENTER);
            item.setText(titles.get(i));
            item.setPadding(0, 12, 0, 5);
            // The index is stored as a string, and the click listener parses it back into an int.
            item.setTag(i + "");
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
            item.setTextColor(context.getResources().getColor(R.color.list_detail));
            item.setOnClickListener(itemClickListener);
            titleLayout.addView(item);
        }
        // The first tab starts as the selected one, so titles must not be empty.
        selectedView = (TextView) titleLayout.getChildAt(0);
        addView(titleLayout);
        this.setMinimumHeight((int) getResources().getDimension(R.dimen.product_detail_button));
        // Layouts skip onDraw by default, and without this call the underline would never be
        // drawn.
        this.setWillNotDraw(false);
    }

    @SuppressLint("DrawAllocation")
	@Override
    protected void onDraw(Canvas canvas) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        String textStr = selectedView.getText().toString();

        // Resets the previously drawn tab before highlighting the current one, so only one tab
        // keeps the highlight color.
        if (null != this.lastSelectedView) {
            this.lastSelectedView
                    .setTextColor(context.getResources().getColor(
                            R.color.list_detail));
        }
        selectedView.setTextColor(context.getResources().getColor(
                R.color._b4a46b));
        paint.setColor(context.getResources().getColor(R.color._b4a46b));
        // Measured with a fresh default Paint rather than the tab's own text size. The length is
        // then passed through dpToPx and used as the underline's half-length.
        float textLen = p.measureText(textStr);

        paint.setStrokeWidth(Tool.dpToPx(2f));
        // The center is half a tab width plus scrollOffset. With 270-pixel tabs and an offset of
        // 270, the line is centered at 405, under the second tab.
        canvas.drawLine(selectedView.getWidth() / 2 + scrollOffset
                - Tool.dpToPx(textLen), selectedView.getHeight()
                + Tool.dpToPx(10f), selectedView.getWidth() / 2 + scrollOffset + Tool.dpToPx(textLen),
                selectedView.getHeight() + Tool.dpToPx(10f), paint);
        
        
        paint.setColor(ColorUtils.getColorById(R.color._b3b3b3));
        paint.setStrokeWidth(Tool.dpToPx(0.5f));
        
        // The grey full-width divider, and the layout's own drawing, happen only while the
        // selected tab shows this exact label.
        if("沪深".equals(selectedView.getText())){
        canvas.drawLine(0, selectedView.getHeight() + Tool.dpToPx(11f), SplashActivity.getScreenWidth(),
                selectedView.getHeight() + Tool.dpToPx(11f), paint);
        
        super.onDraw(canvas);
        }
        this.lastSelectedView = selectedView;
    }

    onTitleClickListener titleClickListener;

    View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab index comes back from the string tag set in initTitles.
            titleClickListener.onTitleClick(Integer.parseInt(v
                    .getTag().toString()));
        }
    };

    public void onPageScrolled(int position, float positionOffset) {
        // The offset uses the width of the tab selected before this call. For example, position 1
        // with offset 0.5 and a 270-pixel tab gives 405, and then the tab at position becomes
        // selected.
        scrollOffset = (int) ((position + positionOffset) * selectedView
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
}
