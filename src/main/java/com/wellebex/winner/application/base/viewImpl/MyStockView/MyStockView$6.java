/*
 * Opens a detail screen when a row of the stock list is tapped. Rows with no StockInfoNew, or with
 * an empty name or code, are ignored. Code type 0 goes to a web page: an intent for
 * QHzhengquandetil gets a URL built from the configured base address plus stock code, product,
 * channel, platform and the view's openId, and is forwarded through ForwardUtils. Any other code
 * type gets a fresh Stock that becomes the application's one-element stock list before
 * ForwardUtils.openStockDetail is called.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QHzhengquandetil;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

class MyStockView$6 implements AdapterView.OnItemClickListener {
   final MyStockView stockView;

   MyStockView$6( MyStockView stockView) {
      this.stockView = stockView;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      StockInfoNew stockInfo = ((Stock)this.stockView.stocks.get(position)).getmCodeInfoNew();
      // The guard checks getCode(), while the web branch below puts getStockCode() into the URL
      // and extras.
      if(stockInfo != null && !Tool.isEmpty(stockInfo.getStockName()) && !Tool.isEmpty(stockInfo.getCode())) {
         if(((Stock)this.stockView.stocks.get(position)).getmCodeInfoNew().getCodeType() == 0) {
            Intent intent = new Intent(this.stockView.context3, QHzhengquandetil.class);
            String baseUrl = WinnerApplication.getInstance().getParamConfig().getConfig("web_stock_market_url");
            // Gives a query like
            // base?stock_code=X&prod=tzyjhtml5&chnl=C&user_impType=android&openid=O. The parameter
            // values are appended without encoding.
            intent.putExtra("URL", new StringBuilder().append(baseUrl).append("?stock_code=").append(((Stock)this.stockView.stocks.get(position)).getmCodeInfoNew().getStockCode()).append("&prod=").append("tzyjhtml5").append("&chnl=").append(Tool.getChannelId()).append("&user_impType=").append("android").append("&openid=").append(this.stockView.openId).toString());
            intent.putExtra("title", ((Stock)this.stockView.stocks.get(position)).getmCodeInfoNew().getStockName());
            intent.putExtra("stock_code", ((Stock)this.stockView.stocks.get(position)).getmCodeInfoNew().getStockCode());
            ForwardUtils.forward(this.stockView.context3, "1-21-31-10", intent);
         } else {
            // The new Stock is built from code and code type only, with the name copied over; the
            // row's price data is not carried across.
            CodeInfo codeInfo = new CodeInfo(stockInfo.getCode(), stockInfo.getCodeType());
            Stock stock = new Stock(codeInfo);
            stock.setStockName(stockInfo.getStockName());
            ArrayList<Stock> stockList = new ArrayList<Stock>();
            stockList.add(stock);
            // The detail screen receives a list containing just this stock, replacing any list
            // held before.
            WinnerApplication.getInstance().setStockList(stockList);
            ForwardUtils.openStockDetail(this.stockView.context3, stock);
         }

      }
   }
}
