/*
 * Shows the A/H comparison table as a list activity. On create it sends a money-exchange query
 * (function 219) if no rate is cached, and on each resume it requests a page of A/H pairs
 * (function 5005); both replies arrive on mHandler. A 5005 reply refills two index-aligned lists,
 * A-share and H-share stocks, and fillTableData pairs them into AhItem rows for an AhAdapter. A
 * 219 reply stores the parsed rate in the static exchangeRate, which AHView and AhItem's ratio
 * also read, and rewrites the header notice. Reaching either end of the list re-requests from the
 * begin index the base class reports.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsMoneyExchangeQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleAHPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AH 对照表
 */
public class AHActivity extends AbstractListActivity {
	/**
	 * Limits setButtonsNoFocus to the first fill of the table.
	 */
	private boolean isFirstLoad = true;
	
	private List<AhItem> items;
	
	/**
	 * -1 means no rate has been parsed yet. Because it is static and shared, once any reply sets
	 * it, later screens skip the rate request.
	 */
	public static double exchangeRate=-1;
	
	public static final int MENU_MORE = 1;

	// 菜单的类型
	public static final int MENU_PAIXU = 2;
	public static final int MENU_SHICHANG = 3;

	/**
	 * Event id returned by the latest list request, used to drop replies to earlier requests.
	 */
	int mLastSenderId;

    /**
     * Entry i here and entry i in mStocksHK form one table row.
     */
    protected List<Stock> mStocks = new ArrayList<Stock>();
    
    protected List<Stock> mStocksHK = new ArrayList<Stock>();

    private short mBegin = 0;

    private short mCount = PAGE_SIZE;

	protected AhAdapter msla;

	private int scNum;

	protected int mMoreMenuType = MENU_MORE;
	
	TextView notice;
	
	public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            // Messages with no payload, and events with a non-zero return code, are ignored.
            if (msg.obj == null) {
                return;
            }

            if (msg.obj instanceof INetworkEvent) {

                INetworkEvent message = (INetworkEvent) msg.obj;

                if (message.getReturnCode() != 0) {
                    return;
                }

                switch (message.getFunctionId()) {
                case 5005:
                	// A reply whose event id is neither 0 nor the latest request's id is treated
                	// as stale and discarded.
                	if (mLastSenderId != message.getEventId()
							&& message.getEventId() != 0) {
						return;
					}
                    QuoteSimpleAHPacket qsap = new QuoteSimpleAHPacket(message.getMessageBody());
                    qsap.setPreviousIndex();
                    if (mStocks == null) {
                        mStocks = new ArrayList<Stock>();
                    } else if (mStocks.size() > 0) {
                        mStocks.clear();
                    }
                    if (mStocksHK == null) {
                        mStocksHK = new ArrayList<Stock>();
                    } else if (mStocksHK.size() > 0) {
                        mStocksHK.clear();
                    }
                    // Each record yields one A-share stock and one H-share stock. Each price is
                    // divided by its security type's priceUnitShort, or by 1 when the type is
                    // unknown.
                    while (qsap.hasNext()) {
                        qsap.next();
                        Stock stock = new Stock();
                        stock.setCodeInfo(qsap.getCodeInfoA());
                        SimpleSecuType type = QuoteSimpleInitPacket.getInstance().getSecuType(stock.getCodeType());
                        stock.setNewPrice(qsap.getPriceA() / (type != null ? type.priceUnitShort : 1));
                        stock.setStockName(qsap.getNameA());
                        
                        Stock stock2 = new Stock();
                        stock2.setCodeInfo(qsap.getCodeInfoH());
                        type = QuoteSimpleInitPacket.getInstance().getSecuType(stock2.getCodeType());
                        stock2.setNewPrice(qsap.getPriceH() / (type != null ? type.priceUnitShort : 1));
                        stock2.setStockName(qsap.getNameH());
                        
                        mStocks.add(stock);
                        mStocksHK.add(stock2);
                    }
                    // Closes the dialog opened by firstRequestData once the lists are rebuilt.
                    dismissProgressDialog();
                    fillTableData(); 

                    break;
                    case 219:
                    	final MacsMoneyExchangeQuery query=new MacsMoneyExchangeQuery(message.getMessageBody());
                    	// If the rate text does not parse, the break leaves both exchangeRate and
                    	// the notice unchanged.
                    	try {
                    		exchangeRate=Double.parseDouble(query.getExchange());
                    	} catch (NumberFormatException e) {
                    		break;
                    	}
                    	// The notice text change is posted to the UI thread.
                    	runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								notice.setText("*注：比价=H股价*"+query.getExchange()+"/A股价15分钟延迟行情");
							}
						});
                    	break;
                }
            }

        }
    };

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quote_hk_ah_activity);
		
		// Requests the rate only while it is unset.
		if(exchangeRate==-1){
			RequestAPI.requestMoneyExchange(mHandler);
		}
		
		loadView();

		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();

		// The scroll, key and touch listeners from the base class drive onFirstListItemDisplayed
		// and onLastListItemDisplayed when autogrow is supported.
		if (isSupportAutogrow()) {
			getListView().setOnScrollListener(getOnScrollListener());
			getListView().setOnKeyListener(getOnKeyListener());
			getListView().setOnTouchListener(getOnTouchListener());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume re-requests the page starting at mBegin, so returning to the screen reloads
		// the page that was last shown.
		firstRequestData(mBegin);
	}

    private void firstRequestData(short begin) {
    	showProgressDialog();
    	mLastSenderId = RequestAPI.requestAHList(mHandler, begin, mCount);
    }
    
    /**
     * Adds a header row with column captions and the ratio notice. The 219 handler replaces the
     * notice text once a rate parses.
     */
    public void loadView(){
		View header=LayoutInflater.from(this).inflate(R.layout.quote_hk_ah_head, null);
		notice=(TextView)header.findViewById(R.id.yijia_notice);
		notice.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		((TextView)header.findViewById(R.id.yijia_tv)).setText("比价");
		((TextView)header.findViewById(R.id.h_tv)).setText("H股报价(港元)");
		((TextView)header.findViewById(R.id.a_tv)).setText("A股报价(人民币)");
		// Passing false makes the header unselectable. It still occupies list position 0.
		getListView().addHeaderView(header,null,false);
		getListView().setHeaderDividersEnabled(true);
    }

	protected void fillTableData() {
		if (isFirstLoad) {
			setButtonsNoFocus();
			isFirstLoad = false;
		}

		if (msla == null) {
			msla = new AhAdapter(this);
		}

		int size=mStocks.size();
		int size2=mStocksHK.size();
		// Uses the smaller of the two list sizes so every row has both an A stock and an H stock.
		size=size>=size2?size2:size;

		items=new ArrayList<AhItem>();
		
		AhItemView aiv=new AhItemView(this);
		for (int i = 0; i < size; i++) {
			AhItem item = new AhItem();
			item.bind(mStocks.get(i),mStocksHK.get(i));
			aiv.setModel(item);
			items.add(item);
		}
		msla.setItems(items);
		setListAdapter(msla);
		// Restores the list position kept in the base class's selectionPosition.
		getListView().setSelection(selectionPosition);
	}

	private void setButtonsNoFocus() {
		((ImageButton) findViewById(R.id.left_back_button)).setFocusable(false);
		((ImageButton) findViewById(R.id.search_button)).setFocusable(false);
	}

	public void setData() {
		setListAdapter(new AhAdapter(getBaseContext()));
	}


	@Override
	public CharSequence getCustomeTitle() {
		return "AH对照表";
	}
	
    @Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
    	// Uses id rather than position because position counts the header row. id comes from
    	// AhAdapter.getItemId, which is the index within the adapter.
    	ForwardUtils.openFenshi(this, ((AhItem)msla.getItem((int) id)).getStockHK());
	}

    @Override
	protected void onLastListItemDisplayed(short begin, int displaySize) {
		mBegin = begin;
		firstRequestData(mBegin);
	}

	@Override
	protected void onFirstListItemDisplayed(short begin, int displaySize) {
		mBegin = begin;
		firstRequestData(mBegin);
	}

	protected int getCurrentListSize() {
		return mStocks.size();
	}

	@Override
	protected int getScNumber() {
		return scNum;
	}
}
