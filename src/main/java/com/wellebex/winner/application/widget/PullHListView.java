/*
 * A header row of column titles sits above a pull-to-refresh list, and the titles scroll with the
 * list. The constructor stacks the title row, a thin divider and an HListPullView. HListPullView
 * hands out the shared MyContainner as its list, so adapter, selection and click calls go straight
 * to listContainer. setTitles fills the title row. The first title becomes a left-aligned cell,
 * and the rest become right-aligned cells inside valueLayout. Methods that address a column by
 * index map column n (n ≥ 1) to valueLayout child n-1.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

public class PullHListView extends LinearLayout {
	
	/**
	 * Size in sp, from styled attribute index 3 of HListView. It defaults to the font_small
	 * dimension converted from pixels to sp.
	 */
	private float titleTextSize;
	/**
	 * Color for the title cells after the first, from attribute index 2, with black as the
	 * default; setTitles applies it only when no sortable array is given.
	 */
	private int titleTextColor;
	private float defaultTitleSize;

	public void setTitleTextSize(float titleTextSize) {
		this.titleTextSize = titleTextSize;
		// Reaches only the cells that already exist; a later setTitles builds new cells at the
		// font_smaller pixel size.
		applyTitleSize(titleLayout);
	}

	public void refreshList(){

		pullView.refresh();
	}
	
	public void setTitleTextColor(int titleTextColor) {
		this.titleTextColor = titleTextColor;
		applyTitleColor(titleLayout);
	}
    public void setPageChangListener(PagerListener lis){
    	pullView.setPageChangListener(lis);
    }
	/**
	 * The list under the title row and the same object HListPullView returns as its list, so
	 * pulling and list calls act on one view.
	 */
	MyContainner listContainer;
	HListPullView pullView;
	LinearLayout titleLayout;
	LinearLayout valueLayout;

	/**
	 * Pixel width of one title column; columnParams carries it and is the single LayoutParams
	 * object shared by every title cell.
	 */
	private int columnWidth;
    private LayoutParams columnParams;
    
    /**
     * titleLayout child 1 is valueLayout, so columns here count from 1: column 2 is valueLayout
     * child 1.
     */
    public View getColumnView(int index){
    return	((ViewGroup)titleLayout.getChildAt(1)).getChildAt(index-1);
    }

	public PullHListView(Context c, AttributeSet attrs) {
		super(c, attrs);
		TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.HListView);
		defaultTitleSize=Tool.pxToSp(Tool.getDimension(R.dimen.font_small));
		// Index 3 holds the title text size and index 2 the title text color; index 1, read below,
		// holds the title background.
		titleTextSize=a.getFloat(3, defaultTitleSize);
		titleTextColor = a.getColor(2, c.getResources().getColor(android.R.color.black));
		
		final Drawable titleBG=a.getDrawable(1);
		a.recycle();

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// With DEFAULT_COLUMNS of 4, a 1080-pixel-wide screen gives 270-pixel columns.
		columnWidth = (dm.widthPixels/DEFAULT_COLUMNS);
		columnParams = new LayoutParams(columnWidth, LayoutParams.FILL_PARENT);
		// Built before pullView, because HListPullView's createListView returns this field.
		listContainer = new MyContainner(c, attrs);
		titleLayout = new LinearLayout(c);
		if(titleBG!=null){
			titleLayout.setBackgroundDrawable(titleBG);
		}
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, (int)getResources().getDimension(R.dimen.title_height)));
		
		listContainer.setTitle(titleLayout);
		listContainer.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setOrientation(LinearLayout.VERTICAL);

		// Children are stacked in this order: title row, a one-dp grey divider, then the pull
		// view.
		addView(titleLayout);
		
		View gray = new View(getContext());
		gray.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				Tool.dpToPx(1f)));
		gray.setBackgroundColor(ColorUtils.getColorById(R.color._b3b3b3));
		this.addView(gray);

		pullView = new HListPullView(c, attrs);
		
		// A zero height with weight 1 gives the pull view all the height left after the title row
		// and the divider.
		LayoutParams pullParams  = new LayoutParams(LayoutParams.FILL_PARENT, 0 ,1f);
		
		addView(pullView, pullParams);
		
		// Applies only when layout params are already set; the left and right margins are summed
		// and handed to the list container.
		LayoutParams temp = (LayoutParams) this.getLayoutParams();
		if(temp!=null) listContainer.setMargin(temp.leftMargin+temp.rightMargin);

	}
	public void setPullState(int MDOE,boolean TODOWM,boolean ONLY){
		pullView.setPullState(MDOE,TODOWM,ONLY);
	}

	@Override
	public void setOnCreateContextMenuListener(
			OnCreateContextMenuListener onCreateContextMenuListener) {
		// Sends the context-menu listener to the list rather than to this layout, so long-presses
		// on rows raise the menu.
		listContainer.setOnCreateContextMenuListener(onCreateContextMenuListener);
	}
	public void setTitlePadding(int top,int bottom,int left,int right){
		titleLayout.setPadding(left, top, right, bottom);
		// Shrinks the shared cell params so the columns still fit beside the padding. For example,
		// with a 270-pixel column and 20-pixel left and right padding, 270 - 40/4 - 1 = 259. The
		// divisor stays DEFAULT_COLUMNS even after setcolumn has changed the column count.
		columnParams.width = columnWidth -(left+right)/DEFAULT_COLUMNS -1 ;
		listContainer.applyPadding(top, bottom, left, right);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
	class HListPullView extends PullToRefreshListView {
		public HListPullView(Context context) {
			super(context);
		}

		public HListPullView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public HListPullView(Context context, int refreshMode) {
			super(context, refreshMode);
		}
		/**
		 * The pull-to-refresh base builds around whatever this returns, so the refreshable list is
		 * the outer class's listContainer, tagged with the platform list id.
		 */
		@Override
		protected ListView createListView(Context context, AttributeSet attrs) {
			listContainer.setId(android.R.id.list);
			return listContainer;
		}
		
		@Override
		protected View createRefreshableView(Context context, AttributeSet attrs) {
			return createListView(context, attrs);
		}
	}

	/**
	 * Builds no child views; titleLayout, pullView and listContainer stay null with this
	 * constructor.
	 */
	public PullHListView(Context context) {
		super(context);
	}

	public void setTitleBackgroud(int id){
		titleLayout.setBackgroundResource(id);
	}
	public void setTitleBackgroudColor(int color){
		titleLayout.setBackgroundColor(color);
	}
	public void setTitleBackgroud(Drawable db){
		titleLayout.setBackgroundDrawable(db);
	}
	private static final int DEFAULT_COLUMNS=4;
	public void setTitle(String[] title){
		setTitles(title, null, null);
	}
	/**
	 * Rebuilds the title row from scratch. title needs at least one entry. When click and sortable
	 * are both given, sortable needs an entry for each title index. For example, {"A","B","C"}
	 * gives a left cell "A" and a valueLayout holding "B" and "C", tagged 1 and 2.
	 */
	public void setTitles(String[] title,int[] sortable,OnClickListener click){

		Context context = getContext();
		// A fresh valueLayout replaces the old one on each call, so text set earlier through
		// setColumnText is lost.
		titleLayout.removeAllViews();
			valueLayout = new LinearLayout(context);
			valueLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
			TextView holder = new TextView(context);
			holder.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
			holder.setEllipsize(TruncateAt.END);
			holder.setSingleLine(true);
			holder.setLayoutParams(columnParams);
			holder.setTextColor(ColorUtils.getColorById(R.color._666666));
			holder.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_smaller));
			holder.setText(title[0]);
			titleLayout.addView(holder);
		boolean needClick = click !=null;
		int index=1;
		TextView Title_item;
		// Starts at 1 because title[0] already went into the left-hand cell.
		for (; index < title.length; index++) {
			Title_item= new TextView(context);
			Title_item.setEllipsize(TruncateAt.END);
			Title_item.setSingleLine(true);
			Title_item.setLayoutParams(columnParams);
			Title_item.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			Title_item.setText(title[index]);
			Title_item.setTextColor(titleTextColor);
			Title_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_smaller));
			if (needClick) {
				// The tag stores the title index, so a shared click listener can tell which column
				// was pressed. An entry of -1 in sortable leaves the cell without an underline.
				if(sortable!=null){
					Title_item.setTag(index);
					if(sortable[index]!=-1){
						Title_item.getPaint().setFlags(Title_item.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						Title_item.getPaint().setAntiAlias(true);
					}
					Title_item.setTextColor(ColorUtils.getColorById(R.color._666666));
				}
				Title_item.setOnClickListener(click);
			}
			valueLayout.addView(Title_item);
		}
		// These override any background set through the constructor attribute or
		// setTitleBackgroud.
		titleLayout.setMinimumHeight((int)context.getResources().getDimension(R.dimen.quote_title_height));
		titleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));
		titleLayout.addView(valueLayout);
	}
	/**
	 * Walks nested LinearLayouts and casts every other child to TextView, so the left-hand cell is
	 * recolored along with the value cells.
	 */
	private void applyTitleColor(LinearLayout v){
		if(v==null) return;
		for(int i=0;i<v.getChildCount();i++){
			View child = v.getChildAt(i);
			if(child instanceof LinearLayout){
				applyTitleColor((LinearLayout)child);
			}else{
				TextView tv=(TextView)child;
				tv.setTextColor(titleTextColor);
			}
		}
	}
	private void applyTitleSize(LinearLayout v){
        if(v==null) return;
        for(int i=0;i<v.getChildCount();i++){
            View child = v.getChildAt(i);
            if(child instanceof LinearLayout){
                    applyTitleSize((LinearLayout)child);
            }else{
                    TextView tv=(TextView)child;
                    // setTextSize without a unit reads the value as sp, which matches the sp
                    // default computed in the constructor.
                    tv.setTextSize(titleTextSize);
            }
        }
	}
	/**
	 * The index is taken straight from valueLayout, so clickColumn(0) presses the column that
	 * setColumnText and getColumnView call 1.
	 */
	public void clickColumn(int index){
		valueLayout.getChildAt(index).performClick();
	}
    public int getItems(){
    	// After setTitles, titleLayout holds two direct children, the left cell and valueLayout,
    	// whatever the number of titles.
    	return titleLayout.getChildCount();
    }
    public TextView getTitleTextView(int index){
    	return (TextView)titleLayout.getChildAt(index);
    }
    public void setAdapter(ListAdapter adapter){
    	listContainer.setAdapter(adapter);
    }
    public void setEmptyView(View v){
    	listContainer.setEmptyView(v);
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
    	listContainer.setOnItemClickListener(listener);
    }
    public void setSelection(int position){
    	listContainer.setSelection(position);
    }
    public int getSelectedItemPosition(){
    	return listContainer.getSelectedItemPosition();
    }
    public long getSelectedItemId(){
    	return listContainer.getSelectedItemId();
    }
    public void setTextFilterEnabled(boolean enabled){
    	listContainer.setTextFilterEnabled(enabled);
    }

	/**
	 * Index 0 updates the left cell. Any other index updates valueLayout child index-1, recolors
	 * it with the sortable color and adds the underline flag.
	 */
	public void setColumnText(int index,String text){
		if(index<0||text==null)return;

		if (index==0) {
			int tempPaint = ((TextView) titleLayout.getChildAt(index)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
			((TextView) titleLayout.getChildAt(index)).setText(text);
			((TextView) titleLayout.getChildAt(index)).setPaintFlags(tempPaint);
		} else {
			int tempPaint = ((TextView) (valueLayout.getChildAt(index-1))).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
			((TextView)(valueLayout.getChildAt(index-1))).setText(text);
			((TextView)(valueLayout.getChildAt(index-1))).setTextColor(ColorUtils.getColorById(R.color.quote_title_sortable_color));
			((TextView)(valueLayout.getChildAt(index-1))).setPaintFlags(tempPaint);
		}
	}

	public void setColumnTextAsync(final int index, final String text) {
		final Runnable run = new Runnable() {

			@Override
			public void run() {
				if (index < 0 || text == null) {
					return;
				}

				if (index == 0) {
					// Unlike setColumnText, this clears the underline and uses a fixed color. It
					// can be called from any thread.
					int tempPaint = ((TextView) titleLayout.getChildAt(index)).getPaintFlags()& ~Paint.UNDERLINE_TEXT_FLAG;
					((TextView) titleLayout.getChildAt(index)).setText(text);
					((TextView) titleLayout.getChildAt(index)).setPaintFlags(tempPaint);
				} else {
					int tempPaint = ((TextView) (valueLayout.getChildAt(index - 1))).getPaintFlags()& ~Paint.UNDERLINE_TEXT_FLAG;
					((TextView) (valueLayout.getChildAt(index - 1))).setText(text);
                    ((TextView) (valueLayout.getChildAt(index-1))).setTextColor(0xFFEB3349);
					((TextView) (valueLayout.getChildAt(index - 1))).setPaintFlags(tempPaint);
				}		
			}
		};
		// run directly on the UI thread, otherwise hand over to it
		if(Thread.currentThread().getId()==Looper.getMainLooper().getThread().getId()){
			run.run();
		}else{
			post(run);
		}

	}
	
	public void setcolumn(int c){
		// Accepts only 1 to 3 columns. It replaces columnParams, so only cells built by a later
		// setTitles get the new width, for example 1080/3 = 360 pixels.
		if(c==0||c>3) return;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		columnWidth = (dm.widthPixels/c);
		columnParams = new LayoutParams(columnWidth, LayoutParams.FILL_PARENT);
	}
}
