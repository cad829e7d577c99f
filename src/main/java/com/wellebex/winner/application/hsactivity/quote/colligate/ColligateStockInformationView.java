/*
 * Shows a stock's news index as a pageable list. requestData asks the server for one page starting
 * at requestStart, and the handler parses the function 207 reply into parallel arrays and a list
 * adapter. Paging gestures from MovePageListView call movePrevious or moveNext, which shift
 * requestStart by pageSize and request again. hasNextPage, set from the last reply, decides
 * whether moving forward is allowed. Tapping a row opens one reused InfoContentPopup fed with the
 * current page's arrays. The code info must be set before the view is attached, because attaching
 * fires the first request and requestData does nothing while codeInfo is null.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockInfoIndexPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedAdapter;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.model.ColligateInfoListAdapter;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.other.ViewGroupAdapter;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

public class ColligateStockInformationView extends MovePageListView implements MovePageListView.OnPageMovedListener {

	/**
	 * Values for setType: TYPE_LIST shows one flat list and TYPE_GROUPED shows rows under
	 * send-date headers; type starts at 0, so the flat list is the default.
	 */
	public static final byte TYPE_LIST = 0;
	public static final byte TYPE_GROUPED = 1;

	private InfoContentPopup infoPopup;
	/**
	 * Rows on the current page after the look-ahead row is dropped; it is also passed to the popup
	 * as the page length.
	 */
	int totalCount;
	int selectedIndex;
	/**
	 * Parallel arrays for the current page: index i holds row i of the last non-empty reply, and
	 * the item click handler reads them by list position.
	 */
	String[] names;
	String[] codes;
	String[] dates;
	String[] sources;
	String[] summaries;
	String emptyTip;
	/**
	 * Set from each reply and checked by moveNext before it requests the following page.
	 */
	boolean hasNextPage;
	private boolean canMovePage; //是否可滑动翻页
	/**
	 * Offset of the first row requested; paging moves it in steps of pageSize.
	 */
	private short requestStart;
	private CodeInfo codeInfo;
	GroupedAdapter<MyStockInfoItemView> groupedAdapter;
	private byte type;
	private String endDate;
	
	/**
	 * Receives network replies; only function 207, the news index, is handled, and any other
	 * function id is ignored.
	 */
	private HsHandler handler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			switch (event.getFunctionId()) {
			case 207: {
				MacsStockInfoIndexPacket packet = new MacsStockInfoIndexPacket(event.getMessageBody());
				packet.rewind();
				totalCount = packet.getRowCount();
				// 多请求一条，用于判断是否还有下一页
				if (totalCount == (pageSize + 1)) {
					hasNextPage = true;
					// For example, with pageSize 20 a reply of 21 rows drops row 20, leaving rows
					// 0 to 19 to show and marking that a next page exists.
					packet.deleteRow(pageSize);
					totalCount = pageSize;
				} else {
					hasNextPage = false;
				}
				selectedIndex = 0;
				// On an empty reply the arrays keep the previous page's values while totalCount
				// becomes 0.
				if (packet.getRowCount() > 0) {
					names = new String[totalCount];
					codes = new String[totalCount];
					dates = new String[totalCount];
					sources = new String[totalCount];
					summaries = new String[totalCount];
					for (int i = 0; i < totalCount; i++) {
						packet.setRowIndex(i);
						names[i] = packet.getTitle();
						codes[i] = String.valueOf(packet.getIndexNo());
						dates[i] = packet.getSendDate();
						sources[i] = packet.getStringValue("vc_source");
						summaries[i] = packet.getSubContent();
					}
				}
				if (packet.getRowCount() > 0) {//只有数据大于0，才更新数据
					updateInfoList(packet);
				}else{
					if(emptyTip != null && emptyTip.trim().length() > 0){
						// The tip row is built inside a runnable posted to the handler, so the
						// adapter is swapped on the handler's thread; emptyTip is checked again
						// there because it may have changed in the meantime.
						new Thread(){
							public void run() {
								handler.post(new Runnable() {
									@Override
									public void run() {
										if(emptyTip != null && emptyTip.trim().length() > 0){
											// One list row: the tip layout with its text set.
											android.view.ViewGroup tipRow = (android.view.ViewGroup) android.view.LayoutInflater.from(getContext())
													.inflate(R.layout.quote_stock_tip_view, null);
											TextView view = (TextView) tipRow.findViewById(R.id.tipTv);
											view.setText(emptyTip);
											java.util.List<android.view.ViewGroup> rows = new java.util.ArrayList<android.view.ViewGroup>();
											rows.add(tipRow);
											// Replaces the list's content with the single tip row.
											ViewGroupAdapter adapter = new ViewGroupAdapter(getContext(), rows);
											setAdapter(adapter);
										}
									}
								});
							}
						}.start();
						
					}
				}
				break;
			}
			default:
				break;
			}
		}

		@Override
		public void errorResult() {

		}
	};

	public ColligateStockInformationView(Context context) {
		super(context);
	}

	public ColligateStockInformationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColligateStockInformationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setType(byte type) {
		this.type = type;
	}

	private boolean listExpand = false;
	
	/**
	 * Does nothing unless setListExpand(true) was called and an adapter is set; otherwise it sizes
	 * the view to show every row at once.
	 */
	public void adjustListHeight(){
		ListAdapter adapter = getAdapter();
		if (!listExpand || adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) { 
            View listItem = adapter.getView(i, null, this);
            // Measuring with zero specs lets each row report its natural height, unconstrained by
            // the list.
            listItem.measure(0, 0); 
            totalHeight += listItem.getMeasuredHeight(); 
        }


        ViewGroup.LayoutParams params = getLayoutParams();
        // Dividers sit only between rows, so there are count minus one of them; three rows of 100
        // px with a 2 px divider give 304 px.
        params.height = totalHeight + (getDividerHeight() * (adapter.getCount() - 1));
        setLayoutParams(params);
    }


	/**
	 * Builds a new adapter from the packet, then sets it through a posted runnable; a type other
	 * than the two constants leaves the current adapter in place.
	 */
	final void updateInfoList(MacsStockInfoIndexPacket packet) {
		if (type == TYPE_GROUPED) {
			groupedAdapter = new GroupedAdapter<>(getContext(), MyStockInfoItemView.class);
			groupedAdapter.setGroupTextColor(getResources().getColor(R.color.colligate_stock_infomation));
			groupedAdapter.setGroupBackground(R.drawable.geguzixun_bgd);
			groupedAdapter.setDataWithGroup(packet, new GroupedAdapter.OnGroup() {

				@Override
				public String getGroupField(TablePacket packet) {
					// Rows are grouped by their send-date field, so each distinct date becomes a
					// header.
					return packet.getStringValue("l_send_date");
				}
			});
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					setAdapter(groupedAdapter);
				}
			});
		}else if(type == TYPE_LIST){
			ColligateInfoListAdapter adapter = new ColligateInfoListAdapter(getContext(), ColligateInfoTitleView.class);
			adapter.setData(packet);
			handler.post(new Runnable() {
				@Override
				public void run() {
					setAdapter(adapter);
				}
			});
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnItemClickListener(itemClickListener);
		setOnPageMovedListener(this);
	}

	OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// The position indexes the page arrays, and the popup opens on that entry.
			selectedIndex = position;
			showInfoPopup(names, codes, dates, selectedIndex, totalCount, sources, summaries);
		}
	};
	
	
		
	/**
	 * Rows per page; each request asks for one more than this.
	 */
	private short pageSize = 20;

	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Every attach issues a request, so re-attaching reloads the page at the current
		// requestStart.
		requestData(codeInfo,pageSize);
	}

	/**
	 * The popup is created on first use and then reused, with every field overwritten before each
	 * show.
	 */
	final void showInfoPopup(String[] names, String[] codes, String[] dtaes, int selectedIndex, int totalCount, String[] Sources,
			String[] summaries) {
		if (infoPopup == null) {
			infoPopup = new InfoContentPopup(getContext());
		}
		infoPopup.setDates(dtaes);
		infoPopup.setNames(names);
		infoPopup.setCodes(codes);
		infoPopup.setTotalCount(totalCount);
		infoPopup.setSelectedIndex(selectedIndex);
		infoPopup.setPageable(true);
		infoPopup.setSources(Sources);
		infoPopup.setSummaries(summaries);
		infoPopup.show();
	}

	/**
	 * Stores pageSize and code info, then clears the list with an empty adapter while the reply is
	 * awaited.
	 */
	public void requestData(CodeInfo mCodeinfo , short pageSize) {
		if (mCodeinfo == null || this.pageSize <= 0) {
			return;
		}
		this.pageSize = pageSize;
		this.codeInfo = mCodeinfo;
		ColligateInfoListAdapter adapter = new ColligateInfoListAdapter(getContext(), ColligateInfoTitleView.class);
		setAdapter(adapter);
		
		// The request asks for pageSize + 1 rows so the handler can tell whether another page
		// follows.
		RequestAPI.requestStockInfoIndex(mCodeinfo.getCode(),requestStart,(short)(pageSize+1), handler,endDate);
	}
	
	/**
	 * Only stores the values; the request comes from onAttachedToWindow or from a later
	 * requestData call.
	 */
	public void setCodeInfo(CodeInfo mCodeinfo , short pageSize){
		this.pageSize = pageSize;
		this.codeInfo = mCodeinfo;
	}
	
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	/**
	 * 查询开始位置
	 * @param requestStart
	 */
	public void setRequestStart(short requestStart) {
		this.requestStart = requestStart;
	}
	
	/**
	 * 是否可以拖动翻页
	 * @param canMovePage
	 */
	public void setCanMovePage(boolean canMovePage) {
		this.canMovePage = canMovePage;
	}
	
	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		return false;
	}
	
	@Override
	public void moveStop(int direction, int speed) {
		
	}

	@Override
	public void movePrevious() {
		if(!canMovePage){
			return;
		}
		// An offset of 0 is the first page, so there is nothing earlier to request.
		if(requestStart == 0){ //第一页
			Tool.showToast("已经是第一页了");
			return;
		}
		// For example, with pageSize 20, an offset of 40 becomes 20 and that page is requested.
		requestStart -= pageSize;
		requestData(codeInfo,pageSize);
	}

	@Override
	public void moveNext() {
		if(!canMovePage){
			return;
		}
		if(!hasNextPage){//是最后一页
			Tool.showToast("已经是最后一页了");
			return;
		}
		// The next page starts right after the current one: offset 0 becomes 20 with the default
		// size.
		requestStart += pageSize;
		requestData(codeInfo,pageSize);
		
	}

	public void setEmptyTip(String emptyTip) {
		this.emptyTip = emptyTip;
		
	}

	/**
	 * 把listview的item全部展开
	 * @param listExpand
	 */
	public void setListExpand(boolean listExpand) {
		this.listExpand = listExpand;
	}
}
