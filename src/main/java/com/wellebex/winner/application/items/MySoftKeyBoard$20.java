/*
 * Handles the board's confirm key. Outside list mode it moves focus to the next enabled view below
 * and hides the board. In list mode it takes the first stock row of the result list and records it
 * in the search history. It then either opens a web quote page for security types or opens the
 * stock detail through openStock. With no usable row it hides the board and reports it closed.
 */
package com.wellebex.winner.application.items;

import android.content.Intent;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QHzhengquandetil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.Map;

class MySoftKeyBoard$20
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$20(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.board.listMode)
    {
      // move focus to the next enabled view below
      View current = this.board.activity.getCurrentFocus();
      // 130 is View.FOCUS_DOWN; disabled views are passed over until an enabled one is found or
      // the search runs out.
      for (View next = current == null ? null : current.focusSearch(130); next != null; next = next.focusSearch(130))
        if (next.isEnabled())
        {
          next.requestFocus();
          break;
        }
      this.board.hideKeyboard();
      return;
    }
    // searchInput is built on demand; if it is still null afterwards, nothing at all happens.
    if (this.board.searchInput == null)
      this.board.initSearchInput();
    if (this.board.searchInput != null)
    {
      // Only the first stock row is used (past the code prefixes); with none or no adapter the board
      // is hidden and the listener told it closed.
      int first = this.board.firstStockRow();
      if ((first >= 0) && (this.board.resultList.getCount() > first) && (this.board.resultList.getAdapter() != null))
      {
        Map item = (Map)this.board.resultList.getAdapter().getItem(first);
        if ((item != null) && (((String)item.get("codeAndName")).split(",") != null))
        {
          // parts[0] is used as the code, parts[1] as the name, and the last part as the type
          // tested by isSecurityType.
          String[] parts = ((String)item.get("codeAndName")).split(",");
          Stock stock = new Stock();
          CodeInfo codeInfo = new CodeInfo(parts[0], 0);
          // stockInfos[first] describes the same row as list item first.
          stock.setmCodeInfoNew(this.board.stockInfos[first]);
          stock.setStockName(parts[1]);
          stock.setCodeInfo(codeInfo);
          // The history entry is added before either branch, so it is recorded even when a
          // security type is web-quote-excluded and nothing further opens.
          WinnerApplication.getInstance().getSearchHistory().addStock(stock);
          if (Tool.isSecurityType(parts[(parts.length - 1)]))
          {
            if (!Tool.isWebQuoteExcluded(parts[(parts.length - 1)]))
            {
              Intent intent = new Intent(this.board.activity, QHzhengquandetil.class);
              String suffix = "";
              // XSHG maps to the .SS suffix and XSHE to .SZ; any other type code leaves the code
              // without a suffix.
              if (this.board.stockInfos[first].getStockTypeCode().contains("XSHG"))
                suffix = ".SS";
              else if (this.board.stockInfos[first].getStockTypeCode().contains("XSHE"))
                suffix = ".SZ";
              String url = WinnerApplication.getInstance().getConfigManager().getValue("web_stock_market_url") + "?prod=tzyjhtml5&chnl=" + Tool.getChannelId() + "&stock_code=" + parts[0] + suffix + "&user_impType=android&openid=" + this.board.openId;
              // skinType 1 selects the white skin; every other value selects black.
              intent.putExtra("URL", ColorUtils.skinType == 1 ? url + "&skinColor=white" : url + "&skinColor=black");
              intent.putExtra("title", parts[1]);
              intent.putExtra("stock_code", parts[0]);
              intent.putExtra("stock_key", stock);
              ForwardUtils.forward(this.board.activity, "1-21-31-10", intent);
              return;
            }
          }
          else
          {
            // Non-security rows get a fresh Stock whose CodeInfo is rebuilt from the
            // StockInfoNew's code and type, then openStock is called with the code text.
            Stock detailStock = new Stock();
            StockInfoNew stockInfo = this.board.stockInfos[first];
            CodeInfo detailCodeInfo = new CodeInfo(stockInfo.getCode(), stockInfo.getStockType());
            detailStock.setCodeInfo(this.board.stockInfos[first]);
            detailStock.setmCodeInfoNew(stockInfo);
            detailStock.setCodeInfo(detailCodeInfo);
            this.board.openStock(parts[0], detailStock);
          }
        }
      }
      else
      {
        this.board.hideKeyboard();
        if (this.board.statusListener != null)
          this.board.statusListener.statusKeyBoard(false);
      }
    }
  }
}
