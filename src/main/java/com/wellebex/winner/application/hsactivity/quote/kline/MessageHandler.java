/*
 * Handles all messages for KlineViewMain: chart commands by message code, data-center items and
 * network replies. The local codes 9999 to 9995 and 6002 are handled first and return. Any other
 * message must carry an INetworkEvent, whose function id decides how its body is parsed. Combo
 * replies are split by the response factory, and each entry is routed by type; single replies go
 * through a second switch. KlineViewMain's package-visible fields are read and written directly.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.HsLog;

import java.util.ArrayList;

class MessageHandler extends Handler {
    final KlineViewMain outer;

    MessageHandler(KlineViewMain outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message m) {
        // dispatchMessage forwards this message to the object stock view and then to the head
        // view.
        if (m.what == 9999) {
            outer.dispatchMessage(m);
            return;
        }

        // In portrait with a stored real-time packet, the stock takes the packet's price and the
        // saved previous close before the head view refreshes. Auto data is then allowed again,
        // and a fresh 9998 message goes to the object stock view.
        if (m.what == 9998) {
            if (outer.realTimePacket != null && !outer.isLand) {
                outer.curStock.setNewPrice(outer.realTimePacket.getFloatValueB());
                outer.curStock.setPrevClosePrice(outer.prevClosePrice);
                outer.curStock.setAnyPersent(null);
                if (outer.headView != null) {
                    outer.headView.setRealTimeData(outer.curStock, outer.realTimePacket);
                }
            }

            if (outer.headView != null) {
                outer.headView.setReceiveAutoData(true);
            }
            if (outer.objectStockView != null) {
                Message msgLocal = new Message();
                msgLocal.what = 9998;
                outer.objectStockView.setPressData(msgLocal);
            }
            return;
        }

        // Stops the head view from taking automatic data.
        if (m.what == 9997) {
            if (outer.headView != null) {
                outer.headView.setReceiveAutoData(false);
            }
            return;
        }

        // arg1 is the history-trend dialog's day step (-1 or 1), passed on with the current period.
        if (m.what == 9996) {
            int scale = m.arg1;
            outer.klineView.onTrendWheel(outer.period, scale);
            return;
        }

        // arg1 and arg2 are passed as the chart range, the same call setKlineRange makes.
        if (m.what == 9995) {
            outer.klineView.operateKline(m.arg1, m.arg2);
            return;

        }

        // Data-center items are copied into a new list and handed to the chart.
        if (m.what == 6002) {
            DataCenterMessage msg = (DataCenterMessage) m.obj;
            ArrayList<StockKline.Item> data = new ArrayList<StockKline.Item>();
            data = msg.getItems(data);
            HsLog.debug("count---" + data.size());
            outer.klineView.set53UpdateData(data);
            return;
        }

        // Remaining messages need an INetworkEvent in obj; anything else is ignored.
        if (m.obj == null) {
            return;
        }

        INetworkEvent event;
        if (m.obj instanceof INetworkEvent) {
            event = (INetworkEvent) m.obj;
        } else {
            return;
        }
        int id = event.getFunctionId();

        QuoteHisTrendPacket qtp;
        QuoteComboPacket cp = null;
        // For a combo reply, each entry is rebuilt by the response factory and routed by type. An
        // entry that yields no packet passes null to setQuoteKlinePacket.
        switch (id) {
        case 36862: // 组合包
            cp = new QuoteComboPacket(event.getMessageBody());
            if (cp.getAnswerData() == null) {
                break;
            }
            int count = cp.getComboCount();
            for (int i = 0; i < count; i++) {
                QuotePacket packets = QuoteReponsePacketFactory
                        .createPacket(cp.getComboData(i));
                if (packets instanceof QuoteKlinePacket) {
                    QuoteKlinePacket klinePacket = (QuoteKlinePacket) packets;
                    HsLog.debug("test", "size---" + klinePacket.getDataSize());
                    outer.setQuoteKlinePacket(klinePacket);
                } else if (packets instanceof QuoteSimpleXR) {
                    QuoteSimpleXR xrData = (QuoteSimpleXR) packets;
                    outer.klineView.setXRData(xrData);
                } else if (packets instanceof QuoteSimpleXRHK) {
                    QuoteSimpleXRHK xrHKData = (QuoteSimpleXRHK) packets;
                    outer.klineView.setXRHKData(xrHKData);
                } else if (packets == null) {
                    outer.setQuoteKlinePacket(null);
                }
            }
            // After all entries are applied, the tab content is refreshed on the UI thread.
            if (outer.tabView != null) {
                outer.refreshTabOnUiThread();
            }
            break;
        }

        // Second switch for single replies; the combo id matches none of its cases.
        switch (id) {
        case 1026: // K线
            QuoteKlinePacket klinepk = new QuoteKlinePacket(
                    event.getMessageBody());
            outer.setQuoteKlinePacket(klinepk);
            break;

        case 772: { // 历史分时
            // History trend data is used only while the chart shows its cursor.
            if (!outer.klineView.hasCursor()) {
                break;
            }
            qtp = new QuoteHisTrendPacket(event.getMessageBody());
            /* packet码表和当前显示码表要一致 */
            boolean setCode = qtp.setCode(outer.curStock.getCodeInfo());
            // The data is applied only when setCode accepts the current stock's code.
            if (setCode) {
                outer.klineView.setHistroyTrendData(qtp);
            }
            break;
        }

        case 1037: // 除权
            QuoteSimpleXR sxr = new QuoteSimpleXR(event.getMessageBody());
            outer.klineView.setXRData(sxr);

            break;

        // Falls into default, which does nothing more.
        case 5014: // 港股除权
            QuoteSimpleXRHK sxrhk = new QuoteSimpleXRHK(event.getMessageBody());
            outer.klineView.setXRHKData(sxrhk);

        default:
            break;
        }
    }
}
