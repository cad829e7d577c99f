/*
 * Receives the replies of the account refresh chain and stores each one on the current trade
 * session. The chain starts with funds (1508), then asks for orders (1503), holdings (1504) and
 * deals (1506). Each request is sent only after the previous reply is stored, so a failed reply or
 * a missing session stops the chain.
 */
package com.wellebex.winner.trade.request;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

final class TradeRequestUtils$1 extends HsHandler
{
    /**
     * All handling is done here; the two HsHandler hooks below are left empty.
     */
    @Override
    public void handleMessage(Message message)
    {
        if ((message.obj instanceof INetworkEvent))
        {
            INetworkEvent event = (INetworkEvent)message.obj;
            // A non-zero return code shows the error text as a toast and ends the chain, since no
            // next request is sent.
            if (event.getReturnCode() != 0)
            {
                Tool.showToast(event.getErrorInfo());
                return;
            }
            // With no current account left, the reply is dropped and the chain ends.
            if (WinnerApplication.getInstance().getTradeManager().getCurrentSession() == null)
            {
                return;
            }
            switch (event.getFunctionId())
            {
            // Once the orders are stored, holdings are requested next.
            case 1503:
                HsLog.debug("交易请求", "1503回包");
                TradeQuery orderQuery = new TradeQuery(event.getMessageBody());
                // A current account must still exist here. It is checked above for each reply.
                WinnerApplication.getInstance().getTradeManager().getCurrentSession().setEntrustQuery(orderQuery);
                TradeRequestUtils.requestHoldingQuery();
                break;
            case 1504:
                HsLog.debug("交易请求", "1504回包");
                TradeQuery holdingQuery = new TradeQuery(event.getMessageBody());
                WinnerApplication.getInstance().getTradeManager().getCurrentSession().setChicangQuery(holdingQuery);
                TradeRequestUtils.requestDealQuery();
                break;
            // Deals are the last step; nothing further is requested.
            case 1506:
                HsLog.debug("交易请求", "1506回包");
                TradeQuery dealQuery = new TradeQuery(event.getMessageBody());
                WinnerApplication.getInstance().getTradeManager().getCurrentSession().setDealQuery(dealQuery);
                break;
            // Funds are parsed with the futures fund packet; this first reply of the chain
            // triggers the order query.
            case 1508:
                HsLog.debug("交易请求", "1508回包");
                FutsClientFundQuery fundQuery = new FutsClientFundQuery(event.getMessageBody());
                WinnerApplication.getInstance().getTradeManager().getCurrentSession().setFundQuery(fundQuery);
                TradeRequestUtils.requestOrderQuery();
            }
        }
    }

    @Override
    public void errorResult()
    {
    }

    @Override
    public void hsHandleMessage(Message message)
    {
    }
}
