/*
 * Shows one loaded page of rows inside a longer list: getCount can report the whole list, while
 * only positions from startIndex to endIndex, both inclusive, are drawn from data by the parent
 * DataAdapter, shifted down by startIndex. Every other position gets a placeholder row whose first
 * fixed cell reads a loading text and whose scroll cells take default elements from
 * SortListFactory. The column set follows which query is present: forexQuery gives 4 elements,
 * globalIndexQuery 16, otherwise the length of sortBytes.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.winner.tools.SortListFactory;

/**
 * <pre>
 *  单页面列表数据填充
 *  灵活填充数据列，支持固定列。
 * </pre>
 */
public class SinglePageDataAdapter extends DataAdapter {
	/**
	 * Both bounds start at 0, so until they are set only position 0 reaches the parent adapter.
	 */
	protected int startIndex = 0;
	protected int endIndex = 0;

	private View emptyView;

	public SinglePageDataAdapter(Context context) {
		super(context);
	}

	public SinglePageDataAdapter(Context context, QuoteMacsSortPacket queryPacket, byte[] sortBytes) {
		super(context, queryPacket, sortBytes);
	}
	
	

	public SinglePageDataAdapter(Context context, byte[] sortBytes, int fixedNumber) {
		super(context, sortBytes, fixedNumber);
	}

	public SinglePageDataAdapter(Context context, QuoteMacsSortPacket queryPacket) {
		super(context, queryPacket);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup p) {
		if (position > endIndex || position < startIndex) {
			if (view == null) {
				// Each out-of-range row that arrives without a recycled view gets a placeholder of
				// its own. Recycled views are cleared in place instead.
				emptyView = bindLoadingView(null);
				return emptyView;
			} else {
				return clearView(view);
			}
		}

		// Maps the list position into the loaded page: with startIndex 20 and endIndex 39,
		// position 25 asks the parent for its row 5.
		return super.getView(position - startIndex, view, p);
	}

	/**
	 * 绑定那个载入数据作为占位符一样
	 * @param rowView
	 * @return
	 */
	protected View bindLoadingView(View rowView) {

		DataAdapter.DataElement[] de = null;

		if (null != forexQuery) {
			de = SortListFactory.getDataElements(4);
		} else if (null != globalIndexQuery) {
			// 国际指数
			de = SortListFactory.getDataElements(16);
		} else {
			de = SortListFactory.getDataElements(sortBytes.length);
		}

		if (rowView == null) {
			rowView = createRowView(null, de);
		}

		// Expects a LinearLayout row whose child 0 is the fixed column and child 1 the scroll
		// area, and stores both in the adapter's shared fixedColumn and scrollContent fields.
		fixedColumn = (LinearLayout) ((LinearLayout) rowView).getChildAt(0);
		scrollContent = (LinearLayout) ((LinearLayout) rowView).getChildAt(1);
		
		//第一排固定列
		for(int i=0;i<fixedColumn.getChildCount();i++){
			TextView textView = (TextView)fixedColumn.getChildAt(i);
			// Only the first fixed cell stays visible, sized 18 and laid out with
			// firstColumnParams; the other fixed cells are hidden.
			if(i!=0){
				textView.setVisibility(View.GONE);
			}else{
				textView.setVisibility(View.VISIBLE);
				textView.setText("载入中... ...");
				textView.setTextSize(18);
				textView.setLayoutParams(firstColumnParams);
			}
				
		}

		// Data elements 0 and 1 are not used here; element i fills scroll child i - 2, so 10
		// elements fill children 0 to 7.
		for (int i = 2; i < de.length; i++) {
			if (scrollContent.getChildAt(i - 2) instanceof TextView) {
				TextView textView = (TextView) scrollContent.getChildAt(i - 2);

				textView.setText(de[i].getText());
				textView.setTextSize(de[i].getTextSize());
				textView.setTextColor(de[i].getColor());
			}else{
				// A child that is not a TextView is taken as a nested LinearLayout whose j-th
				// TextView takes sub-element j.
				if(scrollContent.getChildCount()!=0){
					LinearLayout linearLayout = (LinearLayout)scrollContent.getChildAt(i-2);
					for(int j=0;j<linearLayout.getChildCount();j++){
						TextView textView = (TextView) linearLayout.getChildAt(j);
						textView.setText(de[i].subElements[j].getText());
						textView.setTextSize(de[i].subElements[j].getTextSize());
						textView.setTextColor(de[i].subElements[j].getColor());
					}
				}
			}
		}

		// Tag -1 marks the row as a placeholder.
		rowView.setTag(-1);

		return rowView;

	}

	/**
	 * 传入的view若为空，返回空；如果不为空，将内容删掉
	 * @param rowView
	 * @return
	 */
	protected View clearView(View rowView) {
		// Unlike bindLoadingView, this keeps the visibility and layout of the fixed cells and only
		// resets texts; nested layouts in the scroll area keep their old contents.
		if (rowView == null) {
			return null;
		}

		DataAdapter.DataElement[] de = null;

		if (null != forexQuery) {
			de = SortListFactory.getDataElements(4);
		} else if (null != globalIndexQuery) {
			// 国际指数
			de = SortListFactory.getDataElements(16);
		} else {
			de = SortListFactory.getDataElements(sortBytes.length);
		}

		fixedColumn = (LinearLayout) ((LinearLayout) rowView).getChildAt(0);
		scrollContent = (LinearLayout) ((LinearLayout) rowView).getChildAt(1);
		
		//第一排固定列
		for(int i=0;i<fixedColumn.getChildCount();i++){
			View view = fixedColumn.getChildAt(i);
			if(view instanceof TextView){
				if (i == 0) {
					((TextView)view).setText("载入中... ...");
				} else {
					((TextView)view).setText("");
				}
			}
		}

		for (int i = 2; i < de.length; i++) {
			if (scrollContent.getChildAt(i - 2) instanceof TextView) {
				TextView textView = (TextView) scrollContent.getChildAt(i - 2);

				textView.setText(de[i].getText());
				textView.setTextSize(de[i].getTextSize());
				textView.setTextColor(de[i].getColor());
			}
		}

		rowView.setTag(-1);

		return rowView;
	}

	/** The rows loaded start at position start. */
	public void initIndexMap(int start) {
		setStartIndex(start);
	}

	/** The rows loaded end at position end. */
	public void getGroupLayoutParams(int end) {
		setEndIndex(end);
	}

	private int totalCount;

	/** The number of rows of the whole list (loaded or not). */
	public void setTotalCount(int total) {
		this.totalCount = total;
	}

	@Override
	public int getCount() {
		// A total of 0 or less falls back to the parent's count, so setTotalCount(0) restores it.
		return totalCount > 0 ? totalCount : super.getCount();
	}

	public int getStartIndex() {
		return this.startIndex;
	}

	public void setStartIndex(int index) {
		this.startIndex = index;
	}

	public int getEndIndex() {
		return endIndex;
	}
	
	public void setEndIndex(int index) {
		this.endIndex = index;
	}
}
