/*
 * Same A/H comparison table, built as an embeddable FrameLayout with explicit paging. Construction
 * only inflates and binds views; the owner must call requestData to load. requestData asks for
 * pageSize+1 rows from beginPos, and the extra row only signals that a next page exists.
 * MovePageListView's next and previous callbacks shift beginPos by pageSize and re-request.
 * Replies arrive on handler: 5005 rebuilds two index-aligned stock lists that fillTableData posts
 * to the adapter, and 219 stores the rate in AHActivity.exchangeRate and rewrites the notice.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.macs.MacsMoneyExchangeQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleAHPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AH前端代码
 * 
 */
public class AHView extends FrameLayout {
	private boolean firstLoad = true;

	private List<AhItem> items;

	/**
	 * Event id of the latest list request; replies with another non-zero id are dropped.
	 */
	int requestId;

	protected List<Stock> stocks = new ArrayList<Stock>();

	protected List<Stock> stocksHK = new ArrayList<Stock>();

	/**
	 * First row index of the current page. It starts at 0, moves in steps of pageSize, and is not
	 * lowered below 0 because movePrevious stops at 0.
	 */
	short beginPos = 0;

	short pageSize = 20;

	TextView notice;
	protected AhAdapter adapter;
	MovePageListView listView;
	/**
	 * Recomputed on every list reply from whether the extra row came back.
	 */
	boolean hasMore;// 是否有下一页

	public AHView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AHView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.quote_hk_ah_activity, this);
		bindViews();

	}

	private void bindViews() {
		listView = (MovePageListView) findViewById(android.R.id.list);

		listView.setOnPageMovedListener(new MovePageListView.OnPageMovedListener() {

			@Override
			public void moveStop(int position, int size) {
			}

			@Override
			public void moveNext() {
				// With no next page, a toast is shown and beginPos stays put. Otherwise, for
				// example, 0 becomes 20 and that page is requested.
				if (!hasMore) {
					showToast("已经是最后一页了");
					return;
				}
				beginPos += pageSize;
				requestData();
			}

			@Override
			public void movePrevious() {
				// Only page 0 has beginPos 0, so this stops paging back before the start.
				if (beginPos == 0) {
					showToast("已经是第一页了");
					return;
				}
				beginPos -= pageSize;
				requestData();
			}
		});
		adapter = new AhAdapter(getContext());

		notice = (TextView) findViewById(R.id.yijia_notice);
		notice.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		((TextView) findViewById(R.id.yijia_tv)).setText("比价");
		((TextView) findViewById(R.id.h_tv)).setText("H股报价(港元)");
		((TextView) findViewById(R.id.a_tv)).setText("A股报价(人民币)");
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast means this view must be placed in an Activity context for row taps to
				// work.
				ForwardUtils.openFenshi((android.app.Activity) getContext(),
						((AhItem) adapter.getItem((int) id)).getStockHK());
			}
		});
	}

	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.obj == null) {
				return;
			}

			if (msg.obj instanceof INetworkEvent) {

				final INetworkEvent message = (INetworkEvent) msg.obj;

				if (message.getReturnCode() != 0) {
					return;
				}

				switch (message.getFunctionId()) {
				case 5005:
					// Event id 0 always passes; any other id must match the latest request.
					if (requestId != message.getEventId()
							&& message.getEventId() != 0) {
						return;
					}
					QuoteSimpleAHPacket qsap = new QuoteSimpleAHPacket(
							message.getMessageBody());
					qsap.setPreviousIndex();
					if (stocks == null) {
						stocks = new ArrayList<Stock>();
					} else if (stocks.size() > 0) {
						stocks.clear();
					}
					if (stocksHK == null) {
						stocksHK = new ArrayList<Stock>();
					} else if (stocksHK.size() > 0) {
						stocksHK.clear();
					}
					// For example, requesting 21 rows with pageSize 20 and getting 21 back sets
					// hasMore, and the loop stops when i reaches 20, keeping 20 rows. With 20 or
					// fewer returned, every row is kept.
					if (qsap.getDataSize() > pageSize) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					int i=0;
					// precision persists across records. When a type lookup returns null, the last
					// found unit is reused, and it starts at 1.
					int precision=1;
					while (qsap.hasNext()) {
						// 多请求的一条只用来判断是否有下一页
						if(hasMore && i==qsap.getDataSize()-1){
							break;
						}
						qsap.next();
						Stock stock = new Stock();
						stock.setCodeInfo(qsap.getCodeInfoA());
						SimpleSecuType type = QuoteSimpleInitPacket.getInstance()
								.getSecuType(stock.getCodeType());
						if (type != null) {
							precision = type.priceUnitShort;
						}
						// Float.valueOf forces float division: a raw price of 1234 with a unit of
						// 100 gives 12.34.
						stock.setNewPrice(Float.valueOf(qsap.getPriceA()) / precision);
						stock.setStockName(qsap.getNameA());

						Stock stock2 = new Stock();
						stock2.setCodeInfo(qsap.getCodeInfoH());
						type = QuoteSimpleInitPacket.getInstance()
								.getSecuType(stock2.getCodeType());
						if (type != null) {
							precision = type.priceUnitShort;
						}
						stock2.setNewPrice(Float.valueOf(qsap.getPriceH()) / precision);
						stock2.setStockName(qsap.getNameH());

						stocks.add(stock);
						stocksHK.add(stock2);
						
						i++;
					}
					fillTableData();
					break;
				case 219:
					final MacsMoneyExchangeQuery query = new MacsMoneyExchangeQuery(
							message.getMessageBody());
					String exchange = query.getExchange();
					// An empty rate string is skipped. A parse failure is only logged, so both the
					// stored rate and the notice stay unchanged.
					if (exchange.length() > 0) {
						try {
							AHActivity.exchangeRate = Double
									.parseDouble(exchange);
							// post runs the notice change on this view's UI thread.
							post(new Runnable() {

								@Override
								public void run() {
									notice.setText("*注：比价=H股价*"
											+ query.getExchange()
											+ "/A股价15分钟延迟行情");
								}
							});
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}

		}
	};

	final void showToast(String msg) {
		Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public void refreshData() {
	}

	public void requestData() {
		// 汇率
		if (AHActivity.exchangeRate == -1) {
			RequestAPI.requestMoneyExchange(handler);
		}
		// One more row than pageSize is requested so the reply shows whether a next page exists.
		requestId = RequestAPI.requestAHList(handler, beginPos,
				(short) (pageSize + 1));
	}

	protected void fillTableData() {
		if (firstLoad) {
			firstLoad = false;
		}

		int size = stocks.size();
		int size2 = stocksHK.size();
		// The smaller of the two list sizes keeps every row paired.
		size = size >= size2 ? size2 : size;

		items = new ArrayList<AhItem>();

		AhItemView aiv = new AhItemView(getContext());
		for (int i = 0; i < size; i++) {
			AhItem item = new AhItem();
			item.bind(stocks.get(i), stocksHK.get(i));
			aiv.setModel(item);
			items.add(item);
		}
		// The adapter swap and the jump back to the top run on the handler's thread after each
		// page loads.
		handler.post(new Runnable() {

			@Override
			public void run() {
				adapter.setItems(items);
				listView.scrollTo(0, 0);
			}
		});
	}

	public CharSequence getCustomeTitle() {
		return "AH对照表";
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
	}
}
