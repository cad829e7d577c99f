/*
 * Handles the board's stock search. A message whose what is -2 and whose obj is a code string
 * starts a code query. Network events are routed by function id. Code-query replies (200) are
 * matched to the latest request id, merged with shortcut entries for short inputs, and filtered of
 * hidden codes. They are then written into the board's stockInfos and dataItems before showResults
 * runs. Neighbor-stock replies (218) store the list on the application and open the current
 * stock's detail. For 5015 replies, an option packet is built from the body and setPreviousIndex
 * is called on it.
 */
package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockNeighborQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsOptionObjectPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

class MySoftKeyBoard$14 extends Handler
{
  final MySoftKeyBoard board;
  /**
   * Guards the rebuild of dataItems; the monitor belongs to this handler instance, so it only
   * orders work done through this instance.
   */
  private Object lock = new byte[0];

  MySoftKeyBoard$14(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    // Messages without an obj are dropped, including a -2 request that carries no code.
    if (message.obj == null)
      return;
    if (message.what == -2)
    {
      String code = (String)message.obj;
      // Only the newest request id is kept: the pending map is emptied before the new id and its
      // code are stored, and replies to older ids are ignored in the 200 case.
      this.board.requestId = RequestAPI.requestCodeQuery(this, 0L, code);
      this.board.pendingCodes.clear();
      this.board.pendingCodes.put(this.board.requestId, code);
    }
    else if (message.obj instanceof INetworkEvent)
    {
      INetworkEvent event = (INetworkEvent)message.obj;
      switch (event.getFunctionId())
      {
      case 5015:
        new QuoteMacsOptionObjectPacket(event.getMessageBody()).setPreviousIndex();
        break;
      case 218:
        MacsStockNeighborQuery neighborQuery = new MacsStockNeighborQuery(event.getMessageBody());
        List<Stock> stocks = new ArrayList<Stock>(neighborQuery.getRowCount());
        while (neighborQuery.moveNext())
        {
          Stock stock = new Stock();
          CodeInfo codeInfo = new CodeInfo();
          stock.setStockName(neighborQuery.getStockName());
          codeInfo.setCode(neighborQuery.getStockCode());
          // The type is narrowed to short before it is stored in the CodeInfo.
          codeInfo.setCodeType((short)(int)neighborQuery.getStockType());
          stock.setCodeInfo(codeInfo);
          stocks.add(stock);
        }
        // The whole neighbor list replaces what the application held, then the detail screen opens
        // for the board's currentStock.
        WinnerApplication.getInstance().setNeighborStocks(stocks);
        ForwardUtils.openStockDetail(this.board.activity, this.board.currentStock);
        break;
      case 200:
        if (event.getEventId() != this.board.requestId)
          return;
        MacsCodeQuery codeQuery = new MacsCodeQuery(event.getMessageBody());
        // A single row with an empty name posts a runnable and returns before the pending code is
        // removed, so stockInfos and dataItems keep their previous values.
        if ((codeQuery.getRowCount() == 1) && ("".equals(codeQuery.getStockName())))
        {
          post(new MySoftKeyBoard$14$1(this));
          return;
        }
        String input;
        synchronized (this.board.pendingCodes)
        {
          // Read and removed under the map's own lock; input is null when this id was never
          // stored.
          input = (String)this.board.pendingCodes.get(event.getEventId());
          this.board.pendingCodes.remove(event.getEventId());
        }
        List<String> shortcuts = new ArrayList<String>();
        // Shortcuts are looked up only for non-empty input of one to three characters, so "60"
        // gets them and "6000" does not.
        if (!Tool.isTextEmpty(input) && input.length() < 4)
          shortcuts = MySoftKeyBoard.getShortcutList(input);
        this.board.stockInfos = null;
        // Sized for all shortcuts plus all rows; trimmed to the filled slots once hidden rows are
        // skipped.
        String[] items = new String[codeQuery.getRowCount() + shortcuts.size()];
        this.board.stockInfos = new StockInfoNew[codeQuery.getRowCount() + shortcuts.size()];
        this.board.hasShortcut = false;
        int itemIndex = 0;
        int infoIndex = 0;
        Iterator<String> iterator = shortcuts.iterator();
        // shortcut entries come first in the result list
        while (iterator.hasNext())
        {
          items[itemIndex] = iterator.next();
          StockInfoNew shortcutInfo = new StockInfoNew();
          // Each shortcut slot carries a StockInfoNew named with the fixed marker string, which
          // keeps stockInfos index-aligned with items.
          shortcutInfo.setStockName("kuaijie");
          this.board.stockInfos[infoIndex] = shortcutInfo;
          this.board.hasShortcut = true;
          itemIndex++;
          infoIndex++;
        }
        while (codeQuery.moveNext())
        {
          StockInfoNew stockInfo = new StockInfoNew(codeQuery.getStockCode(), (short)(int)codeQuery.getStockType());
          stockInfo.setStockName(codeQuery.getStockName());
          // Hidden codes are skipped after stockInfo is built, so neither index advances for them.
          if (Tool.isHiddenCode(new CodeInfo(codeQuery.getStockCode(), (short)(int)codeQuery.getStockType())))
            continue;
          // Each visible row becomes text of the form code,name,type.
          items[itemIndex] = stockInfo.getCode() + "," + stockInfo.getStockName() + "," + codeQuery.getStockType();
          this.board.stockInfos[infoIndex] = stockInfo;
          itemIndex++;
          infoIndex++;
        }
        // Example: two shortcuts and three rows, one of them hidden, give arrays of five with four
        // slots filled, and both arrays are trimmed to four.
        items = Arrays.copyOf(items, itemIndex);
        this.board.stockInfos = Arrays.copyOf(this.board.stockInfos, infoIndex);
        synchronized (this.lock)
        {
          // Length is zero only with no shortcuts and no visible rows; dataItems then keeps its
          // previous value.
          if (items.length <= 0)
          {
            post(new MySoftKeyBoard$14$2(this));
            return;
          }
          // items[i] and stockInfos[i] describe the same entry because both indices always advance
          // together.
          this.board.dataItems = new MySoftKeyBoard.MyData[items.length];
          for (int i = 0; i < items.length; i++)
          {
            MySoftKeyBoard.MyData data = new MySoftKeyBoard.MyData();
            data.code = items[i];
            data.info = this.board.stockInfos[i];
            this.board.dataItems[i] = data;
          }
        }
        // Runs after the lock is released.
        this.board.showResults();
        break;
      default:
        break;
      }
    }
  }
}
