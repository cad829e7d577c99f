/*
 * Renders quote tables row by row. Each row is a horizontal LinearLayout holding a fixed two-line
 * first column, then a horizontally scrolled strip with the remaining columns. Row data comes from
 * an assembled CodeInfo list when one matches the row count, otherwise from a sort reply packet, a
 * forex query or a global index query. Each setter for one of those three clears the others and
 * resets the count and the position index map. getView gets a DataElement array from getElements
 * (loadElements picks the source), then bindRowView builds or reuses the row view, fills texts,
 * sizes and colours, and scrolls each row to the shared scrollX so columns line up.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.info.InfoForexQuery;
import com.wellebex.armo.sdk.common.busi.info.InfoGlobalStockIndexQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.SortListFactory;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class DataAdapter extends BaseAdapter {
	private static final int backgroundColor = 0xff999fff;

	private QuoteMacsSortPacket sortPacket;

	private ArrayList<CodeInfo> codeInfos;

	protected Context context;

	/** 期汇查询（日内行情）数据包 */
	protected InfoForexQuery forexQuery;

	/** 全球指数接口 */
	protected InfoGlobalStockIndexQuery globalIndexQuery;

	/**
	 * Column definition bytes. Their length sizes code-info rows and the scroll range in
	 * getMaxScrollX.
	 */
	protected byte[] sortBytes;

	/**
	 * 0 or any value above 3 means a quarter of the screen width per column.
	 */
	private int columnsPerScreen;

	/**
	 * One table cell: text "--", white, size 15 and centred unless changed. A non-null subElements
	 * turns the cell into a vertical stack of sub-cells.
	 */
	public static class DataElement {
		String text = "--";
		int color = Color.WHITE;
		float textSize = 15;
		int gravity = Gravity.CENTER; // 默认为居中
		DataElement[] subElements = null;

		public DataElement() {
		}

		public DataElement(String text) {
			super();
			this.text = text;
		}

		public void setGravity(int gravity) {
			this.gravity = gravity;
		}

		public DataElement(String text, int color) {
			this(text);
			this.color = color;
		}

		public DataElement(String text, float textSize) {
			this(text);
			this.textSize = textSize;
		}

		public DataElement(String text, float textSize, int color) {
			this(text, color);
			this.textSize = textSize;
		}

		public String getText() {
			return text;
		}

		public void setSubElements(DataElement[] elements) {
			// Copies only the array; the DataElement objects in it are shared with the caller.
			this.subElements = elements.clone();
		}

		public DataElement[] getSubElements() {
			return subElements.clone();
		}

		public void setText(String text) {
			this.text = text;
		}

		public int getColor() {
			return color;
		}

		public void setColor(int color) {
			this.color = color;
		}

		public float getTextSize() {
			return textSize;
		}

		public void setTextSize(float textSize) {
			this.textSize = textSize;
		}
	}

	/**
	 * Single instance shared by every fixed column, grouped cell and plain scroll cell, so
	 * setWidthReduction changes all of them at once.
	 */
	protected LinearLayout.LayoutParams fullHeightParams;

	protected LinearLayout.LayoutParams weightedParams;

	protected LinearLayout.LayoutParams groupLayoutParams;

	/**
	 * Height 0 with weight 1, so the two fixed-column lines split the column height equally.
	 */
	protected LinearLayout.LayoutParams firstColumnParams;

	/**
	 * Values of 0 or below leave plain scroll cells at their default size when created.
	 */
	private float textSize = -1;

	/**
	 * Maps list position to data row index; it is always filled as the identity here.
	 */
	private int[] indexMap;

	/**
	 * -1 means not yet computed; the first getMaxScrollX result is cached.
	 */
	private int maxScrollX = -1;

	private int scrollX = 0;

	/**
	 * Parts of the last row built or bound; each bind overwrites them.
	 */
	LinearLayout scrollContent = null;
	LinearLayout fixedColumn = null;

	private int columnWidth;

	private int paddingTop = 0;
	private int paddingBottom = 0;
	private int paddingLeft = 0;
	private int paddingRight = 0;

	private int count = 0;

	/**
	 * Element count of the last loaded row. Stored as the row's tag so a recycled row is reused
	 * only for the same column count.
	 */
	private int columnCount = 0;

	private int widthReduction;

	public DataAdapter(Context context, QuoteMacsSortPacket packet, byte[] sortBytes) {
		this(context, packet);
		// The delegated constructor already built the layout params, so they are built again here.
		this.sortBytes = sortBytes.clone();

		initLayoutParams();
	}

	public DataAdapter(Context context) {
		this.context = context;

		initLayoutParams();
	}

	public DataAdapter(Context context, QuoteMacsSortPacket sortPacket) {
		this.context = context;

		this.sortPacket = sortPacket;
		forexQuery = null;
		globalIndexQuery = null;
		codeInfos = null;

		// count is still 0, so the index map is empty and every row shows "--" placeholders until
		// a setter supplies a count.
		this.initIndexMap(count);

		initLayoutParams();
	}

	public DataAdapter(Context context, byte[] sortBytes, int columnsPerScreen) {
		this.context = context;
		// Only this constructor sets columnsPerScreen; the others leave it 0, giving four columns
		// per screen.
		this.sortBytes = sortBytes.clone();
		this.columnsPerScreen = columnsPerScreen;

		initLayoutParams();
	}

	private void initLayoutParams() {

		if (columnsPerScreen == 0 || columnsPerScreen > 3) {
			// Example: on a 1080 px wide screen, columnsPerScreen 0 or 5 gives 270 px columns, and
			// 3 gives 360 px.
			columnWidth = context.getResources().getDisplayMetrics().widthPixels / 4;
		} else {
			columnWidth = context.getResources().getDisplayMetrics().widthPixels / columnsPerScreen;
		}

		fullHeightParams = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.FILL_PARENT);

		weightedParams = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		weightedParams.weight = 1.0f;

		firstColumnParams = new LinearLayout.LayoutParams(columnWidth, 0);
		firstColumnParams.weight = 1.0f;
	}

	/**
	 * 设置行情快返
	 * 
	 * @param sortPacket
	 *            行情快返请求包
	 * @param count
	 *            返回结果数
	 */
	public void setSortPacket(QuoteMacsSortPacket sortPacket, int count) {
		this.sortPacket = sortPacket;
		forexQuery = null;
		globalIndexQuery = null;
		codeInfos = null;
		this.count = count;
		this.initIndexMap(this.count);
	}

	/**
	 * 设置期汇查询（日内行情）
	 * 
	 * @param forexQuery
	 *            期汇查询（日内行情）请求包
	 * @param count
	 *            返回结果数
	 */
	public void setForexQuery(InfoForexQuery forexQuery, int count) {
		this.forexQuery = forexQuery;
		sortPacket = null;
		globalIndexQuery = null;
		codeInfos = null;
		this.count = count;
		this.initIndexMap(this.count);
	}

	public void setGlobalIndexQuery(InfoGlobalStockIndexQuery globalIndexQuery, int count) {
		this.globalIndexQuery = globalIndexQuery;
		sortPacket = null;
		forexQuery = null;
		codeInfos = null;
		this.count = count;
		this.initIndexMap(this.count);
	}

	public void setSortPacket(QuoteMacsSortPacket sortPacket, byte[] sortBytes, int count) {
		this.sortPacket = sortPacket;
		forexQuery = null;
		globalIndexQuery = null;
		codeInfos = null;
		this.count = count;
		this.initIndexMap(this.count);

		this.sortBytes = sortBytes.clone();
	}

	/**
	 * 设置codeinfos
	 * 
	 * @param codeInfos
	 *            组装完毕的codeinfo
	 */
	public void setCodeInfos(ArrayList<CodeInfo> codeInfos) {
		// Does not reset count or clear the other sources. getElements uses this list only while
		// its size equals count.
		this.codeInfos = codeInfos;
	}

	/**
	 * 设置列信息
	 * 
	 * @param newSortBytes
	 */
	public void setSortBytes(byte[] newSortBytes) {
		this.sortBytes = newSortBytes.clone();
	}

	/**
	 * 完成对数据和列显示位置的一一对应的维护
	 * 
	 * @param indexCount
	 */
	private void initIndexMap(int indexCount) {
		indexMap = new int[indexCount];
		for (int i = 0; i < indexMap.length; i++) {
			indexMap[i] = i;
		}
	}

	/**
	 * 创建行View
	 * 
	 * @param view
	 * @param elements
	 * @return
	 */
	protected View createRowView(View view, DataElement[] elements) {
		// Rebuilds when there is nothing to recycle or the recycled row was built for a different
		// column count; otherwise only the padding below is refreshed.
		if (view == null || ((Integer) view.getTag()).intValue() != columnCount) {
			// 底层新建个层级显示，做固定列和滑动列的显示安排
			LinearLayout result = new LinearLayout(context);
			result.setTag(columnCount);

			result.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
			result.setMinimumHeight(Tool.dipToPx(50.0f));
			result.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			result.setGravity(Gravity.CENTER_VERTICAL);

			// 固定列
			fixedColumn = new LinearLayout(context);
			fixedColumn.setLayoutParams(fullHeightParams);
			fixedColumn.setOrientation(LinearLayout.VERTICAL);
			fixedColumn.setGravity(Gravity.CENTER);
			TextView textView1 = new TextView(context);
			textView1.setEllipsize(TextUtils.TruncateAt.END);
			textView1.setLayoutParams(firstColumnParams);
			textView1.setSingleLine(true);
			// elements needs at least two entries; the first two fill the fixed column.
			textView1.setGravity(elements[0].gravity);
			textView1.setPadding(2, 6, 2, 0);
			TextView textView2 = new TextView(context);
			textView2.setEllipsize(TextUtils.TruncateAt.END);
			textView2.setLayoutParams(firstColumnParams);
			textView2.setSingleLine(true);
			textView2.setGravity(elements[1].gravity);
			textView2.setPadding(2, 0, 2, 6);
			fixedColumn.addView(textView1);
			fixedColumn.addView(textView2);
			result.addView(fixedColumn);

			scrollContent = new LinearLayout(context);

			// The strip's params are cached across rows; getElements drops the cache when the
			// column count changes.
			scrollContent.setLayoutParams(getGroupLayoutParams(elements.length));

			// Elements from index 2 on fill the strip, in order. A cell with subElements becomes a
			// vertical group with one weighted TextView per sub-element.
			for (int i = 2; i < elements.length; i++) {
				if (elements[i].subElements != null) {
					LinearLayout group = new LinearLayout(context);
					group.setLayoutParams(fullHeightParams);
					group.setOrientation(LinearLayout.VERTICAL);
					group.setGravity(Gravity.CENTER);

					DataElement[] sub = elements[i].subElements;
					for (int j = 0; j < sub.length; j++) {
						TextView temp = new TextView(context);
						temp.setEllipsize(TextUtils.TruncateAt.END);
						temp.setLayoutParams(weightedParams);
						temp.setGravity(sub[j].gravity);
						temp.setSingleLine(true);
						group.addView(temp);
					}

					scrollContent.addView(group);
				} else {
					TextView temp = new TextView(context);
					temp.setEllipsize(TextUtils.TruncateAt.END);
					temp.setLayoutParams(fullHeightParams);
					temp.setSingleLine(true);
					temp.setGravity(elements[i].gravity);
					// Only plain scroll cells take textSize, and only when it was set above 0.
					if (textSize > 0)
						temp.setTextSize(textSize);
					scrollContent.addView(temp);
				}

			}

			result.addView(scrollContent);

			view = result;

		}

		// Applied to reused rows as well, so a later setPadding shows on the next bind.
		view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

		return view;
	}

	protected DataElement[] getElements(DataElement[] elements, int itemPosition) {
		DataElement[] dataElements;

		int newColumnCount = 2;
		try {

			// 如果存在基于codeinfo的组装结果，则优先显示此
			if (codeInfos != null && codeInfos.size() == count) {
				elements = loadElements(itemPosition);
				if (elements != null) {
					newColumnCount = elements.length;
				}

			} else {
				// Positions past the index map, such as after setCount raised count, get two "--"
				// cells that share one DataElement.
				if (itemPosition < indexMap.length) {
					elements = loadElements(indexMap[itemPosition]);
				} else {
					elements = new DataElement[2];

					DataElement temp = new DataElement("--");
					elements[0] = temp;
					elements[1] = temp;
				}
				if (elements != null) {
					newColumnCount = elements.length;
				}

			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// An out-of-range read while loading gives null, and getView then returns the recycled
			// view unchanged.
			e.printStackTrace();
			return null;
		}

		// 列数变化时需重新计算滑动列的布局参数
		if (newColumnCount != columnCount) {
			groupLayoutParams = null;
		}
		columnCount = newColumnCount;
		if (elements == null) {
			return null;
		}
		dataElements = elements;

		return dataElements;
	}

	@Override
	public View getView(int itemPosition, View view, ViewGroup parent) {

		DataElement[] elements = getElements(null, itemPosition);
		if (elements == null) {
			// No data for this row: the recycled view is handed back as it was.
			return view;
		}
		view = bindRowView(view, elements);
		view.setBackgroundColor(0xffffffff);
		return view;
	}

	/**
	 * 
	 * @param view
	 * @param elements
	 * @return
	 */

	protected View bindRowView(View view, DataElement[] elements) {
		view = this.createRowView(view, elements);

		fixedColumn = (LinearLayout) ((LinearLayout) view).getChildAt(0);// **linearLayout里面两个子类,第一个为fixedColumn(固定列)**
		scrollContent = (LinearLayout) ((LinearLayout) view).getChildAt(1); // ***第二个为滑动列***
		scrollContent.scrollTo(scrollX, 0);
		/*
		 * 上下滑动时,滚动条位置不变
		 */

		for (int i = 0; i < fixedColumn.getChildCount() && i < elements.length; i++) {

			TextView text = (TextView) fixedColumn.getChildAt(i);

			// A blank text hides its line. Hidden views take no weight, so the other line fills
			// the column height.
			if (elements[i].getText().trim().length() == 0) {
				text.setVisibility(View.GONE);
			} else {
				text.setVisibility(View.VISIBLE);
				text.setText(elements[i].getText());
				text.setTextColor(elements[i].getColor());
				if (i == 0) {
					text.setTextSize((Tool.dipToPx(Tool.getDimension(R.dimen.font_small))));
				} else if (i == 1) {
					text.setTextSize((Tool.dipToPx(Tool.getDimension(R.dimen.font_smallest))));
				}
			}
		}
		for (int i = 2; i < elements.length; i++) {
			// Child i - 2 of the strip matches element i because createRowView added the strip's
			// children in element order from index 2.
			if (scrollContent.getChildAt(i - 2) instanceof TextView) {
				TextView text = (TextView) scrollContent.getChildAt(i - 2);
				text.setText(elements[i].getText());
				text.setTextSize(elements[i].getTextSize());
				text.setTextColor(elements[i].getColor());

			} else if (scrollContent.getChildCount() != 0) {
				LinearLayout linearLayout = (LinearLayout) scrollContent.getChildAt(i - 2);

				// Sub TextView j takes sub-element j, so the element needs at least as many
				// sub-elements as the group has children.
				for (int j = 0; j < linearLayout.getChildCount(); j++) {
					TextView text = (TextView) linearLayout.getChildAt(j);
					text.setText(elements[i].subElements[j].getText());
					text.setTextSize(elements[i].subElements[j].getTextSize());
					text.setTextColor(elements[i].subElements[j].getColor());
				}

			}
		}
		return view;
	}

	private ViewGroup.LayoutParams getGroupLayoutParams(int length) {
		if (groupLayoutParams == null) {
			// Width is (columnWidth - widthReduction / 4) times (length - 1). For example, 270 px
			// columns, a reduction of 40 and 8 elements give (270 - 10) * 7 = 1820 px.
			groupLayoutParams = new LinearLayout.LayoutParams((columnWidth - widthReduction / 4) * (length - 1), LinearLayout.LayoutParams.FILL_PARENT);
		}
		return groupLayoutParams;
	}

	public void setScrollX(int scrollX) {
		// Takes effect as rows are next bound, since bindRowView scrolls each strip to this value.
		this.scrollX = scrollX;
	}

	public int getScrollX() {
		return this.scrollX;
	}

	public int getMaxScrollX() {
		// Computed once: forex gives 0, global index gives 11 columns, and sortBytes gives length
		// minus 5 columns, each minus the horizontal padding. For example, 270 px columns and 10
		// bytes with no padding give 1350. Negative results clamp to 0, and later source or
		// padding changes do not alter the cached value.
		if (maxScrollX == -1) {
			if (forexQuery != null) {
				maxScrollX = 0;
			} else if (globalIndexQuery != null) {
				maxScrollX = columnWidth * 11 - paddingRight - paddingLeft;
			} else if (sortBytes != null) {
				maxScrollX = columnWidth * (sortBytes.length - 4 - 1) - paddingRight - paddingLeft;
			}
			if (maxScrollX < 0) {
				maxScrollX = 0;
			}
		}
		return maxScrollX;
	}

	@Override
	public Object getItem(int position) {
		// Returns the shared query object positioned on the row. The sort branch maps the position
		// through indexMap; forex and global queries use it directly. A later call moves that
		// cursor.
		if (sortPacket != null) {
			if (indexMap == null || position >= indexMap.length) {
				return null;
			}

			sortPacket.setIndex(indexMap[position]);

			return sortPacket;
		} else if (forexQuery != null) {
			forexQuery.setRowIndex(position);
			return forexQuery;
		} else if (globalIndexQuery != null) {
			globalIndexQuery.setRowIndex(position);
			return globalIndexQuery;
		}
		return null;
	}

	@Override
	public int getCount() {
		return count;
	}

	/** The sort reply shown, or null. */
	public QuoteMacsSortPacket getData() {
		return sortPacket;
	}

	/** Same as setSortPacket(packet, count). */
	public void setData(QuoteMacsSortPacket packet, int count) {
		setSortPacket(packet, count);
	}

	public void setCount(int count) {
		// A CodeInfo list overrides the given count with its size. A count of 0 drops the forex
		// and global queries but keeps sortPacket. The index map is not rebuilt here.
		if (codeInfos != null) {
			count = codeInfos.size();
		}

		if (count == 0) {
			forexQuery = null;
			globalIndexQuery = null;
		}

		this.count = count;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	/**
	 * 实现列的显示内容，提供给子类实现需要显示的内容
	 * 
	 * @param itemPosition
	 *            位置
	 * @return 返回DataElement数组
	 */
	protected DataElement[] loadElements(int itemPosition) {
		// A non-empty CodeInfo list wins; otherwise the first non-null source is positioned on the
		// row and converted by SortListFactory.
		if (codeInfos != null && codeInfos.size() != 0) {
			return SortListFactory.createCodeInfoElements(codeInfos, itemPosition, sortBytes.length);
		} else if (sortPacket != null) {
			// setIndex and the read that follows both run while holding the packet's monitor.
			synchronized (sortPacket) {
				sortPacket.setIndex(itemPosition);

				return SortListFactory.createSortElements(sortPacket, sortBytes);
			}
		} else if (forexQuery != null) {
			forexQuery.setRowIndex(itemPosition);
			return SortListFactory.createForexElements(forexQuery);
		} else if (globalIndexQuery != null) {
			globalIndexQuery.setRowIndex(itemPosition);
			return SortListFactory.createGlobalIndexElements(globalIndexQuery);
		}

		return null;
	}

	/**
	 * Arguments come in top, bottom, left, right order. getMaxScrollX reads the horizontal values
	 * only on its first computation.
	 */
	public void setPadding(int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
		this.paddingTop = paddingTop;
		this.paddingBottom = paddingBottom;
		this.paddingLeft = paddingLeft;
		this.paddingRight = paddingRight;
	}

	public QuoteMacsSortPacket getSortPacket() {
		return sortPacket;
	}

	/**
	 * 用推送包更新排序数据
	 * 
	 * @param quoteChangePacket
	 * @param marketNo
	 * @param stockCode
	 * @param changeType
	 */
	public void updateSortedData(QuoteRtdAutoPacket quoteChangePacket, byte marketNo, byte stockCode, Integer changeType) {
		CodeInfo codeInfo;

		// Needs a sort packet. Walks every row and hands rows whose code appears in the push
		// packet to SortListFactory. No redraw is requested here.
		for (int i = 0; i < count; i++) {
			sortPacket.setIndex(i);
			codeInfo = sortPacket.getCodeInfo();

			if (quoteChangePacket.containsCode(codeInfo)) {
				SortListFactory.updateSortPacket(sortPacket, quoteChangePacket, sortBytes);
			}
		}
	}

	public void setWidthReduction(int widthToReduce) {
		widthReduction = widthToReduce;
		if (fullHeightParams != null) {
			// Each call subtracts widthReduction / 4 + 1 again from the shared widths. For
			// example, a reduction of 40 removes 11 px per call.
			fullHeightParams.width -= widthReduction / 4 + 1;
		}
		if (fullHeightParams != null) {
			weightedParams.width -= widthReduction / 4 + 1;
		}

		if (groupLayoutParams != null) {
			groupLayoutParams.width -= widthReduction / 4 + 1;
		}
	}

	public ArrayList<CodeInfo> getCodeInfos() {
		return codeInfos;
	}
}
