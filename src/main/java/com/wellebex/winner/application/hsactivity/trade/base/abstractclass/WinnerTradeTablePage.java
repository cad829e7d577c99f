/*
 * A pull-to-refresh list page that loads in pages. onWellebexCreate inflates the layout, binds
 * three header views and the list, and registers the page turner. On every resume, loadData takes
 * a packet from onCreatePacket (by default from the reflectively loaded ITradeList delegate),
 * stores it in mUpdatePacket, and makes the PositionstrPageTurner reload. loadPage stamps
 * position_str and request_num on that same packet and sends it. Responses with the packet's
 * function id go to handleMainEvent, which fills the headers and rows; all other events go to the
 * delegate.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.TradeActivityStruct;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.ITradeList;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListItemDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.base.model.PageTurner;
import com.wellebex.winner.application.hsactivity.trade.base.model.PositionstrPageTurner;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.network.RequestAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 可分页表格页面。
 *
 */
public class WinnerTradeTablePage extends AbstractTradePage {
	protected PullToRefreshListView mListView; // 列表单元
	/**
	 * Three header cells, each showing up to two column titles joined by "/", so at most six
	 * columns are titled.
	 */
	protected TextView[] mTitleTextViews;
	
	/**
	 * Query column indices in the same order as the displayed titles. It is rebuilt by every
	 * fillList call and handed to the adapter together with the query.
	 */
	protected List<Integer> mIndexList;
	
	protected TradeQuery mTradeQuery; // 数据集实现,查询用
	protected TradeListAdapter mAdapter; // list适配器

	private TradeListItemDetailWindow mTradeListItemDetailWindow;

	private PageTurner mPageTurner;
	/**
	 * The latest non-null packet from onCreatePacket. It is changed for each page request, and its
	 * function id identifies main responses in handleEvent.
	 */
	TablePacket mUpdatePacket;

    protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			onItemClicked(position);
		}
    };
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
        // 设置显示界面
        setContentView(getContentView());
        
        mTitleTextViews = new TextView[3];
        mTitleTextViews[0] = (TextView) findViewById(R.id.trade_list_title1);
        mTitleTextViews[1] = (TextView) findViewById(R.id.trade_list_title2);
        mTitleTextViews[2] = (TextView) findViewById(R.id.trade_list_title3);

		//找到显示列表的控件
        mListView = (PullToRefreshListView) findViewById(R.id.trade_list);
        mListView.setOnItemClickListener(itemClickListener);
        mListView.setLoadMode(1, true, true);
        mListView.setPageChangListener(getPageTurner());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Because loadData runs on every resume, returning to the page restarts paging from the
		// beginning.
		loadData();
	}

	/**
	 * 获取显示页面
	 * @return 显示页面
	 */
	protected int getContentView() {

		return R.layout.winner_trade_list_activity;

	}

	private ITradeList tradeList;
	@Override
	protected void initBusiness() {
		// 使用动态加载类
		ActivityStruct struct = getActivityStruct();
		if(struct instanceof TradeActivityStruct) {
			Class<ITradeList> targetClass = ITradeList.class;
			Class pageClass = ((TradeActivityStruct)struct).getPageClass();
			if(targetClass.isAssignableFrom(pageClass)) {
				try {
					tradeList = (ITradeList)pageClass.getConstructor(new Class[]{AbstractTradePage.class}).newInstance(new Object[]{this});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A null packet keeps the previous mUpdatePacket and list. Otherwise reset() followed by
	 * reloadPage() restarts paging with the new packet.
	 */
	protected void loadData() {
		TablePacket packet = onCreatePacket();
		if (packet != null) {
			mUpdatePacket = packet;
			PageTurner pageTurner = getPageTurner();
			pageTurner.reset();
			pageTurner.reloadPage();
		}
	}
	
	/**
	 * Created lazily and kept. loadPage writes into mUpdatePacket, so a page can load only after
	 * loadData has stored a packet.
	 */
	protected PageTurner getPageTurner() {
		if (mPageTurner == null) {
			mPageTurner = new PositionstrPageTurner() {
	
				@Override
				protected void loadPage(int loadMode, String positionStr, String size) {
					// Clears the column index list before each page request, and the paging fields
					// are set on the packet before it is sent.
					fillList(null);
					mUpdatePacket.putString("position_str", positionStr);
					mUpdatePacket.putString("request_num", size);
					RequestAPI.sendTradeQuery(mUpdatePacket, mHandler, true);
					mListView.setLoadMode(loadMode, true, true);
				}
	
				@Override
				protected void onNoPage() {
					mListView.onRefreshComplete();
				}
			};
		}
		return mPageTurner;
	}

	/**
	 * 子类在此方法中创建数据请求包。
	 * @return 请求包对象 ，如果为空就不发包。
	 */
	protected TablePacket onCreatePacket() {
		if(tradeList != null) {
			return tradeList.onCreatePacket();
		} 
		return null;
	}
	
	@Override
	protected void handleEvent(INetworkEvent event) {
		// A null mUpdatePacket routes every event to handleOtherEvent. onRefreshComplete runs only
		// after a main response has been handled.
		if (mUpdatePacket != null && event.getFunctionId() == mUpdatePacket.getFunctionId()) {
			handleMainEvent(event);
			mListView.onRefreshComplete();
		} else {
			handleOtherEvent(event);
		}
	}
	
	/**
	 * 主事件的处理
	 */
	protected void handleMainEvent(INetworkEvent event) {
		mTradeQuery = new TradeQuery(event.getMessageBody());
		// mPageTurner is already set, because onWellebexCreate calls getPageTurner.
		mPageTurner.fillQuery(mTradeQuery);
		fillList(mTradeQuery);
		// Scrolls back to the top after each page is shown.
		mListView.setselection(0);
	}

	protected void handleOtherEvent(INetworkEvent event) {
		if(tradeList != null) {
			tradeList.handleOtherEvent(event);
		}
	}
	
	/**
	 * 向列表填充数据
	 */
	protected void fillList(TradeQuery query) {
		// The capacity of 6 matches the six-title limit below.
		if (mIndexList == null) {
			mIndexList = new ArrayList<Integer>(6);
		} else {
			mIndexList.clear();
		}
		if (query != null) {
			// A negative row count shows a toast and returns before titles or rows change.
			if (query.getRowCount() < 0) {
				showToast("无标题");
				return;
			}
			// 1、填充标题
			int[] columns = query.getFilledColumnsRow2();
			if (columns != null) {
				List<String> titleList = new ArrayList<String>(6);
				for (int i = 0; i < columns.length; i++) {
					String title = query.getSecondRowValue(columns[i]);
					// Null titles are skipped and their columns are not indexed, so mIndexList
					// stays aligned with titleList. The loop stops at six.
					if (title != null) {
						titleList.add(title.trim());
						mIndexList.add(columns[i]);
						if (titleList.size() >= 6) {
							break;
						}
					}
				}
				int size = titleList.size();
				String title;
				// Titles are paired into the header cells. With five titles A to E, cell 0 shows
				// "A/B", cell 1 "C/D" and cell 2 "E". With three titles, cell 2 is hidden by the
				// loop below, which starts at (3+1)/2 = 2.
				for (int i = 0; i < size; i += 2) {
					title = titleList.get(i);
					int next = i + 1;
					if (next < size) {
						title = title + "/" + titleList.get(next);
					}
					mTitleTextViews[i / 2].setVisibility(View.VISIBLE);
					mTitleTextViews[i / 2].setText(title);
				}
				for (int i = (titleList.size() + 1) / 2; i < mTitleTextViews.length; i++) {
					mTitleTextViews[i].setVisibility(View.GONE);
				}
			} else {
				showToast("标题信息返回异常");
			}
			
			// 2、填充空白数据集
			if (mAdapter == null) {
				mAdapter = onCreateAdapter();
				mListView.setAdapter(mAdapter);
			}
			// Zero rows drops the adapter, so the next result creates a fresh one through
			// onCreateAdapter.
			if (query.getRowCount() == 0) {
				showToast("无记录");
				mAdapter = null;
				mListView.setAdapter(null);
				return;
			}

			// 3、填充所有数据
			mAdapter.setQuery(query, mIndexList);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	protected void onItemClicked(int position) {
		showDetail(mTradeQuery, position);
	}

	protected void showDetail(TradeQuery query, int position) {
		if (mAdapter == null) {
			return;
		}
		if (query == null) {
			return;
		}
		if (mTradeListItemDetailWindow == null) {
			mTradeListItemDetailWindow = new TradeListItemDetailWindow(this);
			mTradeListItemDetailWindow.setFocusable(true);
			mTradeListItemDetailWindow.setOutsideTouchable(false);
		}

		// Maps the list position to a query row. A negative value means the click has no record
		// behind it.
		position = mAdapter.getQueryPosition(position);
		if (position < 0)
			return;
		// With a custom title, the popup shows that title followed by "详情"; otherwise it uses the
		// default string resource.
		if (TextUtils.isEmpty(getCustomeTitle())) {
			mTradeListItemDetailWindow.setTitle(R.string.trade_query_detail_title);
		} else {
			mTradeListItemDetailWindow.setTitle(getCustomeTitle() + "详情");
		}

		mTradeListItemDetailWindow.setData(query, position);
		// Only for this one activity id, setPingcangVisible follows whether the config parameter
		// equals "1". Other pages leave the popup's setting untouched.
		if(this.getActivityId() != null&&this.getActivityId().equals("1-21-24-2-3")){
			if("1".equals(WinnerApplication.getInstance().getParamConfig().getParamValue("option_hold_detail_pingcang")))
					mTradeListItemDetailWindow.setPingcangVisible(true);
			else
				mTradeListItemDetailWindow.setPingcangVisible(false);
		}
		mTradeListItemDetailWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	
	protected TradeListAdapter onCreateAdapter() {
		return new TradeListAdapter(this);
	}
	
	/**
	 * 获取已创建的adapter
	 */
	public TradeListAdapter getAdapter(){
		return mAdapter;
	}
	
	/**
	 * Returns null before an adapter exists; otherwise it casts the adapter's item to TradeQuery.
	 */
	public final TradeQuery getDataSet(int position) {
		if (mAdapter == null) {
			return null;
		}
		return (TradeQuery)mAdapter.getItem(position);
	}
}
