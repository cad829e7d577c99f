/*
 * Adds to a query business what the cancel-order page needs for each list row: the confirm-dialog
 * fields, the stock code, a type and message for a reply, and sending the cancel.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.Context;
import android.os.Handler;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.trade.model.TypeName;
import com.wellebex.winner.trade.query.TradeQueryBusiness;

public abstract interface TradeWithdrawBusiness
  extends TradeQueryBusiness
{
  public abstract String[] getDialogFields(int position);

  public abstract String getStockCode(int position);

  public abstract TypeName handleEvent(INetworkEvent event);

  public abstract void withdraw(Context context, int position, Handler handler);
}
