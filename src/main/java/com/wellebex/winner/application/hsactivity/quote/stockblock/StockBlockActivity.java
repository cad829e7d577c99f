/*
 * Lists the blocks of a stock in a BaseHList and drills down into a block class or a block's
 * stocks. type selects the request: 0 fetches for mStock's code, 1 for a block class and 2 for a
 * block's stocks, both using the codeInfo built from the clicked row, and requestData routes to
 * the matching BaseHList hook. Clicking a 5012 row changes type and codeInfo and fetches again,
 * other rows open stock detail, and title clicks and page gestures fetch with the list's new sort
 * and position. The first fetch is made when the window attaches, later ones on resume, and the
 * periodic request stops in onPause.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;

import java.util.ArrayList;

public class StockBlockActivity
  extends AbstractStockActivity
{
  private static final byte BLOCK = 1;
  private static final byte BLOCK_STOCK = 2;
  private static final byte STOCK_BLOCK = 0;
  BaseHList baseHList;
  /**
   * Set when the window attaches; until then onResume skips fetching, because onAttachedToWindow
   * makes the first request.
   */
  private boolean canRequest;
  /**
   * Code of the block chosen by a row click, built from the row's field 114 and code type; used by
   * types 1 and 2.
   */
  private CodeInfo codeInfo;
  private ArrayList<Byte> fieldList;
  private byte[] fileds;
  private short marketType;
  /**
   * The list has already updated its sort state, so only a refetch is needed.
   */
  private BaseHList.OnTitleClickedListener onTitleClickedListener = new BaseHList.OnTitleClickedListener()
  {
    public void onTitleClicked(int column, String text)
    {
      StockBlockActivity.this.requestData();
    }
  };
  /**
   * Reads combo replies into mStock: field packets give the previous close and name, realtime
   * packets the new price.
   */
  public Handler mHandler = new HsHandler()
  {
    public void errorResult() {}
    
    public void hsHandleMessage(Message message)
    {
      if ((message.obj != null) && ((message.obj instanceof INetworkEvent)))
      {
        INetworkEvent event = (INetworkEvent)message.obj;
        // Only function id 36862 is read; each sub-packet is built by the factory and handled by
        // its class.
        if (event.getFunctionId() == 36862)
        {
          QuoteComboPacket comboPacket = new QuoteComboPacket(event.getMessageBody());
          if (comboPacket.getAnswerData() != null)
          {
            int count = comboPacket.getComboCount();
            int j = 0;
            while (j < count)
            {
              QuotePacket quotePacket = QuoteReponsePacketFactory.createPacket(comboPacket.getComboData(j));
              if ((quotePacket instanceof QuoteFieldsPacket))
              {
                QuoteFieldsPacket fieldsPacket = (QuoteFieldsPacket)quotePacket;
                if (fieldsPacket.getResponseData() != null)
                {
                  fieldsPacket.loadCode(StockBlockActivity.this.mStock.getCodeInfo());
                  StockBlockActivity.this.mStock.setPrevClosePrice(fieldsPacket.getPreClosePrice());
                  StockBlockActivity.this.mStock.setStockName(fieldsPacket.getStockName());
                  StockBlockActivity.this.loadTitle();
                }
              }
              else if ((quotePacket instanceof QuoteRealTimePacket))
              {
                QuoteRealTimePacket realTimePacket = (QuoteRealTimePacket)quotePacket;
                // Realtime data is applied only when the packet locates mStock's code.
                if ((realTimePacket.getResponseData() != null) && (realTimePacket.locateCode(StockBlockActivity.this.mStock.getCodeInfo())))
                {
                  StockBlockActivity.this.mStock.setNewPrice(realTimePacket.getNewPrice());
                  StockBlockActivity.this.mStock.setAnyPersent(null);
                }
              }
              j += 1;
            }
          }
        }
      }
      // The progress dialog is dismissed for every message, including ones ignored above.
      StockBlockActivity.this.dismissProgressDialog();
    }
  };
  private AdapterView.OnItemClickListener mOnItemClickedListener = new AdapterView.OnItemClickListener()
  {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      DataAdapter adapter = StockBlockActivity.this.baseHList.getAdapter();
      if ((adapter.getItem(position) instanceof QuoteMacsSortPacket))
      {
        QuoteMacsSortPacket item = (QuoteMacsSortPacket)adapter.getItem(position);
        HsLog.print("type........" + StockBlockActivity.this.type);
        // A 5012 row is a block: field 115 equal to 1 goes to loadBlockClass, any other value or a
        // missing field to loadBlockDetail, which also shows field 113 as the title.
        if (item.getFunctionId() == 5012)
        {
          if ((item.getFieldString((byte)115) != null) && (Integer.parseInt(item.getFieldString((byte)115)) == 1))
          {
            StockBlockActivity.this.loadBlockClass(item);
            HsLog.print(".................1..................");
          }
          else
          {
            StockBlockActivity.this.loadBlockDetail(item);
            StockBlockActivity.this.titleTv.setText(item.getFieldString((byte)113));
            // 8 is View.GONE, hiding the child title.
            StockBlockActivity.this.titleChild.setVisibility(8);
            HsLog.print(".................2..................");
          }
        }
        else
        {
          // Any other sort row opens the stock detail view through the list.
          StockBlockActivity.this.baseHList.onStockItemClick(view, position, id);
        }
      }
    }
  };
  private byte[] showFields;
  byte type;
  private int[] sequenceIds;
  private int sequenceId;
  private int sortIndex;
  private String[] titles;
  
  /**
   * Stock column layout: titles and sequenceIds are parallel with -1 marking unsortable columns,
   * and sorting starts on column 3 by field 10057 in market 3840; since that field has a title,
   * setColumns also calls the title listener, which requests data.
   */
  private void initBlockStock()
  {
    this.titles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
    this.sequenceIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122, -1, -1 };
    this.fileds = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 14, 3, 93, 72 };
    this.showFields = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
    this.sequenceId = 10057;
    this.marketType = 3840;
    this.sortIndex = 3;
    this.baseHList.setColumns(this.titles, this.sequenceIds, this.showFields, this.fileds, this.sequenceId, this.sortIndex, this.marketType);
    this.baseHList.setAutoPush(true);
  }
  
  /**
   * Row clicks, title clicks and page gestures all end in requestData through these listeners.
   */
  private void initHlist()
  {
    this.baseHList.setOnItemClickListener(this.mOnItemClickedListener);
    this.baseHList.setOnTitleClickedListener(this.onTitleClickedListener);
    this.baseHList.setOnPageChangeReuqestListener(new BaseHList.OnPageChangeReuqestListener()
    {
      public void requestData()
      {
        StockBlockActivity.this.requestData();
      }
    });
  }
  
  /**
   * Block layout: every sequence id is -1, so no column sorts or shows an arrow, and setColumns
   * makes no listener call; market type is mStock's code type and push updates stay off.
   */
  private void initStockBlock()
  {
    this.type = 0;
    this.titles = new String[] { "板块名称", "加权涨跌", "领涨股", "领涨涨幅", "领跌股", "领跌跌幅" };
    this.sequenceIds = new int[] { -1, -1, -1, -1, -1, -1 };
    this.sequenceId = -1;
    this.fileds = new byte[] { 113, 112, 116, 108, 110, 119, 109, 111, 115, 114 };
    this.showFields = new byte[] { 36, -1, 35, 42, 38, 48, 39 };
    this.sortIndex = 1;
    this.marketType = (short)this.mStock.getCodeInfo().getCodeType();
    this.baseHList.setColumns(this.titles, this.sequenceIds, this.showFields, this.fileds, this.sequenceId, this.sortIndex, this.marketType);
    this.baseHList.setAutoPush(false);
  }
  
  private void initViews()
  {
    this.baseHList = ((BaseHList)findViewById(R.id.base_h_list));
  }
  
  private void initfieldList()
  {
    this.fieldList = new ArrayList();
  }
  
  protected boolean isFlingEnabled()
  {
    return false;
  }
  
  /**
   * Keeps the block layout; setMarketType switches to the class's code type and resets paging to
   * row 0 before fetching.
   */
  final void loadBlockClass(QuoteMacsSortPacket packet)
  {
    this.type = 1;
    this.codeInfo = new CodeInfo(packet.getFieldString((byte)114), packet.getCodeInfo().getCodeType());
    this.baseHList.setMarketType(this.codeInfo.getCodeType());
    requestData();
  }
  
  /**
   * Switches to the stock column layout before fetching the block's stocks.
   */
  final void loadBlockDetail(QuoteMacsSortPacket packet)
  {
    this.type = 2;
    this.codeInfo = new CodeInfo(packet.getFieldString((byte)114), packet.getCodeInfo().getCodeType());
    initBlockStock();
    requestData();
  }
  
  public void loadTitle()
  {
    super.loadTitle();
  }
  
  /**
   * Returns to the block layout with type 0; no request is made here, so the fetch comes from the
   * onResume that follows.
   */
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    initStockBlock();
  }
  
  protected void onNextButtonClicked(Stock stock)
  {
    ForwardUtils.openStockBlock((Context)this, stock);
  }
  
  /**
   * Cancels before calling super so the periodic request stops while the screen is paused.
   */
  protected void onPause()
  {
    this.baseHList.cancelSort();
    super.onPause();
  }
  
  protected void onPreviousButtonClicked(Stock stock)
  {
    ForwardUtils.openStockBlock((Context)this, stock);
  }
  
  protected void onResume()
  {
    super.onResume();
    initfieldList();
    if (this.canRequest) {
      requestData();
    }
  }
  
  /**
   * Makes the first request and allows onResume to request from then on.
   */
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    requestData();
    HsLog.log("ChengjiaomingxiActivity", "onAttachedToWindow  requestData()");
    this.canRequest = true;
  }
  
  /**
   * The list must be found before initStockBlock configures it; listeners are attached afterwards.
   */
  public void onWellebexCreate(Bundle bundle)
  {
    super.onWellebexCreate(bundle);
    setContentView(R.layout.quote_stock_block_activity);
    initViews();
    initStockBlock();
    initHlist();
  }
  
  /**
   * Type 0 uses mStock's code, types 1 and 2 the codeInfo from the last row click; any other value
   * requests nothing.
   */
  final void requestData()
  {
    switch (this.type)
    {
    case 0:
      this.baseHList.onStockBlockRequest(this.mStock.getCodeInfo());
      break;
    case 1:
      this.baseHList.onBlockClassRequest(this.codeInfo);
      break;
    case 2:
      this.baseHList.onBlockDetailRequest(this.codeInfo);
      break;
    default:
      break;
    }
  }
}
