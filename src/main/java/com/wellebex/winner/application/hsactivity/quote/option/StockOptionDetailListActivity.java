/*
 * Shows a T-shaped option quote for one underlying stock, taken from the intent. onResume sends a
 * 5017 request for that stock's code, and each returned row becomes a StockOptionModel that the
 * view gets as its tab model. When the view reports a tab change, requestData sends an option sort
 * request for the underlying plus the tab title. The 5016 reply rebuilds the rows in model, sorts
 * them ascending, hands them to the view on the UI thread and subscribes to auto-push for their
 * codes. Later pushes only refresh the view, and onPause undoes the listener and view registration
 * made in onResume.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsOptionSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionObjectView;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteTReportModel;
import com.wellebex.winner.application.hsactivity.quote.option.view.StockOptionDetailListView;
import com.wellebex.winner.application.hsactivity.trade.base.model.TReportItem;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StockOptionDetailListActivity extends AbstractActivity 
			implements AutoPushListener
	{

		StockOptionDetailListView optionQuoteView;
		/**
		 * Rows the view shows; each 5016 reply clears and refills them, and receiveAuto checks
		 * them before refreshing.
		 */
		QuoteTReportModel model=new QuoteTReportModel();
		private Stock objectStock;
		/**
		 * Codes from the latest 5016 reply, returned by getCodeInfos; null until the first reply
		 * arrives.
		 */
		private CopyOnWriteArrayList<StockInfoNew> autoPushList;
		private QuoteOptionObjectView quoteOptionObjectView;
		/**
		 * Field ids set in initData and sent with every sort request.
		 */
		protected byte[] fileds;
		protected int[] sequenceIds;
		protected int marketType;

		private Handler mHandler = new HsHandler() {
			@Override
			public void errorResult() {
			};

			@Override
			public void hsHandleMessage(Message msg) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				if (event.getFunctionId() == 5016) {
					QuoteMacsSortPacket packet = new QuoteMacsSortPacket(
							event.getMessageBody());

					// Items are cleared before the refill, so each 5016 reply replaces the rows of
					// the previous tab, and the codes pushed with them.
					model.getItems().clear();
					autoPushList = new CopyOnWriteArrayList<StockInfoNew>();

					for (int i = 0; i < packet.getDataSize(); i++) {

						packet.setIndex(i);
						// Each row gets a format built from its own code info, so rows can show
						// different decimal places.
						DecimalFormat df = QuoteSimpleInitPacket.getDecimalFormat(packet
								.getCodeInfo());

						OptionInfo optionInfo = (OptionInfo) packet.getField((byte) 117);
						CodeInfo info = packet.getCodeInfo();
						autoPushList.add(new StockInfoNew(info.getCode(), info.getCodeType()));

						 // The price divisor comes from the code type's security type when one is
						 // known, and from the option info otherwise. Because priceUnint is
						 // static, the value from the last row stays in place for every instance.
						 SimpleSecuType secuType = QuoteSimpleInitPacket.getInstance()
						 .getSecuType(info.getCodeType());
						 if(secuType != null)
							 priceUnint = secuType.priceUnit;
						 else
							 priceUnint = optionInfo.getPriceUnit();

						// Raw integer prices are divided by the unit before formatting. For
						// example, an exercise price of 2500 with unit 1000 gives 2.5, which df
						// then renders. Fields 53 and 63 and the contract unit are passed
						// unscaled.
						model.addItem(df.format(Float
								.valueOf(optionInfo.getExercisePrice())
								/ priceUnint),
								"" + optionInfo.getContractUnit(),
								df.format(Float.valueOf(packet
										.getFieldString((byte) 52))
										/ priceUnint),
								packet.getFieldString((byte) 53),
								df.format(Float.valueOf(packet
										.getFieldString((byte) 62))
										/ priceUnint),
								packet.getFieldString((byte) 63), packet
										.getCodeInfo(), packet
										.getFieldString((byte) 1), df
										.format(Float.valueOf(packet
												.getFieldString((byte) 2))
												/ priceUnint),
								df.format(Float.valueOf(packet
										.getFieldString((byte) 77))
										/ priceUnint));
					}
					
					
					// Bubble sort, ascending by the parsed sort value, and equal values keep their
					// order. For 3,1,2 the first pass swaps to 1,3,2 and then 1,2,3, and the
					// second pass makes no swap.
					for (int i = model.getItems().size();i > 0;i--) {
						for (int j = 0;j < i -1;j++) {
							TReportItem current = model.getItems().get(j);
							TReportItem next = model.getItems().get(j + 1);
							if (Tool.parseNumber(current.getSortValue()) > Tool.parseNumber(next.getSortValue()))
								Collections.swap(model.getItems(), j, j + 1);
						}
					}
								
					// The sorted rows are handed to the view from a runnable posted to the UI
					// thread.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							optionQuoteView.setItems(model.getItems());
							
						}
					});
					// Subscribes only after autoPushList holds the new codes, because getCodeInfos
					// is what supplies them.
					orderAutoPush();

				}else if(event.getFunctionId() == 5017)
				{
					TablePacket packet=new TablePacket(event.getMessageBody());
					// Final, so the UI runnable can capture it.
					final ArrayList<StockOptionModel> list=new ArrayList<StockOptionModel>();
					
					for(int i=0;i<packet.getRowCount();i++)
					{
						packet.setRowIndex(i);
						// This local model hides the field of the same name, so the T-report rows
						// are left untouched here.
						StockOptionModel model=new StockOptionModel();
						model.exeDate=packet.getStringValue("exe_date");
						model.expDate=packet.getStringValue("exp_date");
						model.numDate=packet.getStringValue("num_date");
						list.add(model);
						
						packet.getStringValue("exe_date");
						packet.getStringValue("exp_date");
						packet.getStringValue("num_date");
					}
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							optionQuoteView.setTReportModel(list);
							
						}
					});
				}
			}
		};
		/**
		 * Divisor for raw prices, 1000 until a 5016 row sets it.
		 */
		static int priceUnint = 1000;

		@Override
		public void onWellebexCreate(Bundle savedInstanceState) {
			
			setContentView(R.layout.stock_option_detail_list_activity);
			
			optionQuoteView=(StockOptionDetailListView) findViewById(R.id.quote_treport);
			// onResume calls getCode on this, so the extra must be present.
			objectStock = (Stock) getIntent().getSerializableExtra("option_object_stock");
			marketType=getIntent().getIntExtra("option_market_type", 0x7100);
			optionQuoteView.setOnTReportTabChangeListener(new TradeTReportView.OnTReportTabChangeListener() {

				@Override
				public void onTabChange(String title, List<TReportItem> list) {
					// A tab change asks for the quote rows matching that tab's title.
					requestData(title);
					
				}
			});
			optionQuoteView.setOnTReportItemClickListener(new TradeTReportView.OnTReportItemClickListener() {
				
				@Override
				public void onItemClick(Stock stock) {
					List<Stock> stocklist = new ArrayList<Stock>();
					stocklist.add(stock);
					// Sets the app stock list to just the tapped stock before opening its detail
					// screen.
					WinnerApplication.getInstance()
							.setStockList(stocklist);
					ForwardUtils.openStockDetail((Context) StockOptionDetailListActivity.this, stock);
					
				}
				
				@Override
				public void onItemClick(String title) {
					
					
				}
			});
			
			optionQuoteView.setOnTReportItemLongClickListener(new TradeTReportView.OnTReportItemOnLongClickListener() {
				
				@Override
				public void onItemLongClick(Stock stock) {
					// Long press opens a buy order only when the current trade session exists and
					// is an option account; otherwise it shows a toast.
					if (WinnerApplication.getInstance()
							.getTradeManager().getCurrentSession() == null) {
						Tool.showToast("请切换到期权交易账号,再重新操作");
					} else {
						if (!WinnerApplication.getInstance()
								.getTradeManager().getCurrentSession().isOptionAccount()) {
							Tool.showToast("请切换到期权交易账号,再重新操作");
						} else {
							Intent intent = new Intent();
							intent.putExtra("stock_key", stock);
							intent.putExtra("trade_is_buy_key", true);
							intent.putExtra(
									"login_trade_type", String
											.valueOf(4));
							ForwardUtils.forwardWithSession(StockOptionDetailListActivity.this, "1-21-24", intent);
						}
						
					}
					
				}
			});
			quoteOptionObjectView=(QuoteOptionObjectView) findViewById(R.id.quote_object_view);
			
			
			// Runs last, after the views and listeners are set up, so fileds is ready before any
			// tab change can send a request.
			initData();

			
		}
		
		private void requestTitle(String stockCode)
		{
			// Its reply arrives with function id 5017 and becomes the view's tab model.
			TablePacket packet=new TablePacket(109, 5017);
			packet.putString("vc_code", stockCode);
			INetworkEvent event=EventFactory.createNetworkEvent();
			event.setBizPacket(packet);
			MacsNetManager.postPlainEvent(event,mHandler);
		}
		protected void initData() {

			fileds = new byte[] { 52, 62, 53, 63 ,117,1,2,77};

		}
		
		@Override
		protected void onResume() {
			super.onResume();
			// Each resume asks for the tab titles again, so returning to the screen reloads them.
			requestTitle(objectStock.getCode());
			quoteOptionObjectView.setCodeInfo(objectStock);
			AutoPushUtil.addListener(this);
			quoteOptionObjectView.registerAutoPush();
		}

		final void requestData(String title) {
			
			// An empty title sends nothing, but the screen title is set either way.
			if(!TextUtils.isEmpty(title))
			{
				QuoteMacsOptionSortPacket packet = new QuoteMacsOptionSortPacket();
				packet.setMarketType(marketType);
				packet.setBeginIndex((short) 0);
				// Asks for up to 999 rows from index 0, with no sequence id.
				packet.setCount((short) 999);
				packet.setSequenceId(-1);
				packet.setUpDownType((byte) 1);
				packet.setFields(fileds);
				ArrayList<CodeInfo> codelist = new ArrayList<CodeInfo>();
				// The list holds the underlying code first and the tab title second, both under
				// marketType.
				codelist.add(new CodeInfo(objectStock.getCode(), marketType));
				CodeInfo info=new CodeInfo(title, marketType);
				codelist.add(info);
				packet.setCodeInfoList(codelist);
				INetworkEvent event = EventFactory.createNetworkEvent();
				event.setBizPacket(packet);
				MacsNetManager.postPlainEvent(event, mHandler);
				
				}
			setCustomeTitle("期权T型报价行情");

		}

		@Override
		protected void onPause() {
			super.onPause();
			// Mirrors the registrations made in onResume, so pushes stop while the screen is
			// paused.
			AutoPushUtil.removeListener(this);
			quoteOptionObjectView.unregisterAutoPush();
		}

		@Override
		public void receiveAuto(Realtime arg0) {
			HsLog.debug("主推","--StockOptionListActivity----");
			// Pushes that arrive before any rows are loaded are dropped.
			if(model.getItems() == null || model.getItems().size() <=0)
				return;
			
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					optionQuoteView.refresh();
					
				}
				
			});

		}

		@Override
		public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
			return autoPushList;
		}
		final void orderAutoPush() {
			AutoPushUtil.requestAutoPush(this);
		}
		private ImageButton backImage;
		/**
		 * Closes the screen when the back button in the title bar is tapped.
		 */
		View.OnClickListener clickListener=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.left_back_button) {
					finish();
				}
			}
		};
		
		@Override
		protected void createTitleView() {
			super.createTitleView();
			backImage = (ImageButton) findViewById(R.id.left_back_button);
			backImage.setVisibility(View.VISIBLE);
			backImage.setImageResource(R.drawable.home_title_btn_back);
			backImage.setOnClickListener(clickListener);

		}
		
		/**
		 * One 5017 row, holding three date strings read by column name.
		 */
		public class StockOptionModel
		{
			public String exeDate;
			public String expDate;
			public String numDate;
		}

}
