/*
 * Shows a row's action button only when the row's value for a chosen key does not occur in a
 * filter packet. setFilter stores that packet and key. shouldShowButton reads the key from the
 * row, and containsValue scans the filter packet for an equal value.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 六条委托以及成交查询的明细
 */

public class SixTradeButtonFliterView extends SixTradeButtonView {

    public TablePacket packet;
    private String keyName = "";

    public SixTradeButtonFliterView(Context context) {
        super(context);
    }

    /**
     * 是否显示按钮
     */
    @Override
    protected boolean shouldShowButton(TablePacket packet) {
        // The parameter shadows the packet field: the row's value comes from the argument, while
        // the search runs over the stored filter packet.
        return !containsValue(packet.getStringValue(keyName));
    }


    /**
     * 判断指定搜索值是否存在
     */
    private boolean containsValue(String value) {
        // An empty value or a missing filter counts as not found, so the button shows. rewind and
        // moveNext move the shared filter packet's cursor on each call.
        if (!TextUtils.isEmpty(value) && null != packet) {
            packet.rewind();
            while (packet.moveNext()) {
                String val = packet.getStringValue(keyName);
                if (null != val) {
                    if (val.equals(value)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 设置需要过滤的数据及字段名
     */
    public void setFilter(TablePacket packet,String key) {
        this.packet = packet;
        keyName = key;
    }
}
